/*
 * Sends an ID card photo to Baidu's ID card OCR REST endpoint and turns the JSON reply into an
 * IDCardResult or a Chinese error message. The path-based recognize reads the file and delegates
 * to the byte-array recognize, which builds a form-encoded body on a new thread, fetches an access
 * token through AuthService, posts with HttpUtil and hands the reply to handleResult. handleResult
 * checks image_status first and only then reads words_result, filling front or back fields by the
 * side string. Network results reach OcrCallback on that worker thread; only a file-read failure
 * is reported on the calling thread.
 */
package com.fenremex.broker.rong.function.external.baiduocr.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.function.external.baiduocr.bean.BDImageStatus;
import com.fenremex.broker.rong.function.external.baiduocr.bean.IDCardFiled;
import com.fenremex.broker.rong.function.external.baiduocr.bean.IDCardResult;
import com.fenremex.broker.rong.function.external.baiduocr.bean.WordResult;

import java.io.IOException;
import java.net.URLEncoder;

public class IDCardHelper {
    private static final String ID_CARD_OCR_API = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard";
    /**
     * These are sent as id_card_side and compared again in handleResult; any other string still
     * sends the request, but a normal reply then fills no fields and yields an empty IDCardResult.
     */
    public static final String PARAM_ID_CARD_SIDE_FRONT = "front";
    public static final String PARAM_ID_CARD_SIDE_BACK = "back";

    /**
     * If the file cannot be read, the IOException is printed and reported through onFailure.
     */
    public static void recognize(@NonNull String imageFilePath,
                                                   @NonNull final String idCardSide,
                                                   @NonNull final OcrCallback callback) {
        try {
            // The whole file is read into memory on the calling thread before the worker thread
            // starts.
            final byte[] imgData = FileUtil.readFileByBytes(imageFilePath);
            recognize(imgData, idCardSide, callback);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailure(e.toString());
        }
    }


    /**
     * 识别身份证
     * @param imgData            身份证照片
     * @param idCardSide        正面 or 反面
     * @param callback          识别结果回调
     */
    public static void recognize(@NonNull final byte[] imgData, @NonNull final String idCardSide,
                                                   @NonNull final OcrCallback callback){
        // A new thread per call; recognize returns right after start, so results always arrive
        // later through the callback.
        final Thread ocrThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 调用身份证接口
                    String imgStr = Base64Util.encode(imgData);
                    // Only the image key and value are URL-encoded because Base64 output can
                    // contain '+', '/' and '='; idCardSide goes in raw, which is fine for the two
                    // side constants. A front request builds
                    // "id_card_side=front&detect_direction=true&image=" followed by the encoded
                    // Base64 text.
                    String params = "id_card_side=" + idCardSide + "&detect_direction=true&" +
                            URLEncoder.encode("image", "UTF-8") + "=" + URLEncoder.encode(imgStr, "UTF-8");

                    // A token is fetched on every call before the post; if this throws, the post
                    // is skipped and the catch reports the failure.
                    String accessToken = AuthService.getAuth();
                    String result = HttpUtil.post(ID_CARD_OCR_API, accessToken, params);
                    // handleResult runs on this worker thread, so its onSuccess and onFailure
                    // calls do too.
                    handleResult(result, idCardSide, callback);

                } catch (Exception e) {
                    // Any failure here (encoding, token, network, or an exception from
                    // handleResult) is printed and reported through onFailure.
                    e.printStackTrace();
                    callback.onFailure(e.toString());

                }
            }
        });
        ocrThread.start();
    }

    /**
     * 解析百度ocr身份证识别结果
     * @param result         ocr返回结果 json格式
     * @param idCardSide   正面 or 反面
     * @param callback       识别结果回调
     */
    private static void handleResult(String result, String idCardSide, OcrCallback callback) {
        // A null or empty reply is reported without attempting to parse it.
        if(TextUtils.isEmpty(result)){
            callback.onFailure("百度返回的结果为空");
            return;
        }

        //先解析整体的json
        JSONObject resultJson = JSONObject.parseObject(result);
        // Malformed JSON throws rather than returning null, so that case ends in the catch above,
        // which reports it through onFailure.
        if(resultJson == null){
            callback.onFailure("身份证识别结果JSON解析失败");
            return;
        }
        //先获取image_status,判断识别是否正常
        String imageStatus = resultJson.getString(IDCardFiled.IMAGE_STATUS);
        if(TextUtils.equals(imageStatus, BDImageStatus.NORMAL)){
            //识别正常
            IDCardResult idCardResult = new IDCardResult();
            //解析身份证的各个字段
            JSONObject wordsResult = resultJson.getJSONObject(IDCardFiled.WORDS_RESULT);
            // If words_result is absent, wordsResult is null, both side branches skip their fields
            // and onSuccess still fires with an empty result.
            if(TextUtils.equals(idCardSide, IDCardHelper.PARAM_ID_CARD_SIDE_FRONT)){
                if(wordsResult != null){
                    // Each entry is read as a JSON string and parsed again into WordResult, whose
                    // getWords value is stored; an entry missing from the reply leaves that
                    // property of IDCardResult unset rather than failing.
                    String jsonName = wordsResult.getString(IDCardFiled.NAME);
                    if(!TextUtils.isEmpty(jsonName)){
                        WordResult wr = JSONObject.parseObject(jsonName, WordResult.class);
                        if(wr != null)
                            idCardResult.setName(wr.getWords());
                    }
                    String jsonGender = wordsResult.getString(IDCardFiled.GENDER);
                    if(!TextUtils.isEmpty(jsonGender)){
                        WordResult wr = JSONObject.parseObject(jsonGender, WordResult.class);
                        if(wr != null)
                            idCardResult.setGender(wr.getWords());
                    }
                    String jsonNation = wordsResult.getString(IDCardFiled.NATION);
                    if(!TextUtils.isEmpty(jsonNation)){
                        WordResult wr = JSONObject.parseObject(jsonNation, WordResult.class);
                        if(wr != null)
                            idCardResult.setNation(wr.getWords());
                    }
                    String jsonBirthday = wordsResult.getString(IDCardFiled.BIRTHDAY);
                    if(!TextUtils.isEmpty(jsonBirthday)){
                        WordResult wr = JSONObject.parseObject(jsonBirthday, WordResult.class);
                        if(wr != null)
                            idCardResult.setBirthday(wr.getWords());
                    }
                    String jsonAddress = wordsResult.getString(IDCardFiled.ADDRESS);
                    if(!TextUtils.isEmpty(jsonAddress)){
                        WordResult wr = JSONObject.parseObject(jsonAddress, WordResult.class);
                        if(wr != null)
                            idCardResult.setAddress(wr.getWords());
                    }
                    String jsonIdCardNumber = wordsResult.getString(IDCardFiled.ID_CARD_NUMBER);
                    if(!TextUtils.isEmpty(jsonIdCardNumber)){
                        WordResult wr = JSONObject.parseObject(jsonIdCardNumber, WordResult.class);
                        if(wr != null)
                            idCardResult.setIdCardNumber(wr.getWords());
                    }
                }
            }
            // A separate if rather than else; since the two side strings differ, at most one of
            // the two branches runs for a given call.
            if(TextUtils.equals(idCardSide, IDCardHelper.PARAM_ID_CARD_SIDE_BACK)){
                if(wordsResult != null){
                    //解析反面信息
                    String jsonIssueOrgan = wordsResult.getString(IDCardFiled.ISSUE_ORGAN);
                    if(!TextUtils.isEmpty(jsonIssueOrgan)){
                        WordResult wr = JSONObject.parseObject(jsonIssueOrgan, WordResult.class);
                        if(wr != null)
                            idCardResult.setIssueOrgan(wr.getWords());
                    }
                    String jsonSignDate = wordsResult.getString(IDCardFiled.SIGN_DATE);
                    if(!TextUtils.isEmpty(jsonSignDate)){
                        WordResult wr = JSONObject.parseObject(jsonSignDate, WordResult.class);
                        if(wr != null)
                            idCardResult.setSignDate(wr.getWords());
                    }
                    String jsonExpire = wordsResult.getString(IDCardFiled.EXPIRE);
                    if(!TextUtils.isEmpty(jsonExpire)){
                        WordResult wr = JSONObject.parseObject(jsonExpire, WordResult.class);
                        if(wr != null)
                            idCardResult.setExpire(wr.getWords());
                    }
                }

            }

            // Called whenever the status is normal, even if no field was filled, so callers need
            // to check the fields they rely on.
            callback.onSuccess(idCardResult, idCardSide);

        }else{
            //识别失败
            if(TextUtils.equals(imageStatus, BDImageStatus.REVERSED_SIDE)){
                // Each known failure status maps to its fixed message; normal never reaches this
                // branch, and "unknown" or any unlisted value falls to the final else.
                callback.onFailure(BDImageStatus.REVERSED_SIDE_MSG);
            }else if(TextUtils.equals(imageStatus, BDImageStatus.BLURRED)){
                callback.onFailure(BDImageStatus.BLURRED_MSG);
            }else if(TextUtils.equals(imageStatus, BDImageStatus.NON_IDCARD)){
                callback.onFailure(BDImageStatus.NON_IDCARD_MSG);
            }else if(TextUtils.equals(imageStatus, BDImageStatus.OVER_EXPOSURE)){
                callback.onFailure(BDImageStatus.OVER_EXPOSURE_MSG);
            }else{
                //未知错误
                callback.onFailure(BDImageStatus.UNKNOWN_MSG);
            }
        }
    }

    /**
     * Called from the worker thread; a caught exception is reported through onFailure.
     */
    public interface OcrCallback {
        /**
         * idCardSide echoes the argument given to recognize, so one callback can tell front
         * results from back results.
         */
        void onSuccess(IDCardResult idCardResult, String idCardSide);
        /**
         * The message is either a fixed Chinese status text from BDImageStatus or handleResult, or
         * the toString of a caught exception.
         */
        void onFailure(String errorMessage);
    }
}
