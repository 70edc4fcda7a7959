/*
 * Builds the request bodies and a few page URLs for the app's server calls. All helpers are static
 * and share no state. Most methods start from a base map from ParamsUtil (getCommonParams or
 * getCommonParams4), add endpoint-specific keys, and pass the map to paramsToJsonObject, returning
 * a JSONObject for the caller to send. A second group posts synchronously through HttpUtils.doPost
 * to a fixed endpoint and turns the response text into a bean with parse, which yields null on any
 * parse error. Passwords, phone numbers and bank details pass through RSADefault.encrypt before
 * entering the map, and region codes are read from SpManager at call time.
 */
package com.fenremex.broker.rong.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.function.addition.AppProperty;
import com.fenremex.broker.rong.function.addition.SpManager;
import com.fenremex.broker.rong.function.addition.UserAccountManager;
import com.fenremex.broker.rong.function.business.home.bank.request.BankInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.BuildingInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.CalculatorRateInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.PeriodLoanInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.RoomInfo;
import com.fenremex.broker.rong.function.business.home.bank.request.UsedHouseInfo;
import com.fenremex.broker.rong.net.HttpUtils;
import com.fenremex.broker.rong.net.ParamsUtil;
import com.fenremex.broker.rong.request.bean.BaseResutInfo;
import com.fenremex.broker.rong.request.bean.CalculatorDetailInfo;
import com.fenremex.broker.rong.request.bean.ChaDangDetailInfo;
import com.fenremex.broker.rong.request.bean.ChaDangInfo;
import com.fenremex.broker.rong.request.bean.DefautlRateInfo;
import com.fenremex.broker.rong.request.bean.DocSearchAddInfo;
import com.fenremex.broker.rong.request.bean.DocSearchInfo;
import com.fenremex.broker.rong.request.bean.HouseQueryDetailInfo;
import com.fenremex.broker.rong.request.bean.RatesInfo;
import com.fenremex.broker.rong.request.bean.TransferPriceInfo;
import com.fenremex.broker.rong.utils.MD5;
import com.fenremex.broker.rong.utils.RSADefault;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so each method's output depends only on its arguments and on what ParamsUtil,
 * AppProperty, SpManager and UserAccountManager return at the moment of the call.
 */
public class RequestParameter {

    /**
     * Used by every method that posts directly. fastjson maps the response text onto clazz, and
     * any exception is caught and logged together with the raw text. Callers therefore get null
     * instead of an exception and have to null-check the result.
     */
    private static <T> T parse(String content, Class<T> clazz) {
        T t = null;
        try {
            t = JSON.parseObject(content, clazz);
        } catch (Exception e) {
            Log.e("RequestAction", "解析出错啦 :" + e + content);
        }
        return t;
    }

    /**
     * Round-trips the map through a JSON string so the result is a fastjson JSONObject. fastjson
     * leaves null values out when serializing by default, so a key put with null, e.g.
     * {"start":0,"keyWord":null}, comes out as {"start":0}.
     */
    public static JSONObject paramsToJsonObject(Map<String, Object> params) {
        String param = JSON.toJSONString(params);
        JSONObject JsonParams = JSON.parseObject(param);
        return JsonParams;
    }

    /**
     * Adds the pair only for a non-null value. An empty string still goes in, and a primitive
     * argument is autoboxed first, so an int such as 0 is never skipped.
     */
    private static void checkNull(Map map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    // 通用请求参数
    public static JSONObject getSimpleCommonParam() {
        // Returns nothing but the getCommonParams4 base map, for calls that need no extra keys.
        Map<String, Object> map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    // 闪屏图
    public static JSONObject RxSplashScreen(int resolution) {
        // Starts from a new empty HashMap rather than a ParamsUtil base, so the payload holds only
        // the type key, which carries the resolution argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("type", resolution);
        return RequestParameter.paramsToJsonObject(map);
    }

    /**
     * 登录接口（明文密码）
     *
     * @param mobile
     * @param pwd
     * @return
     */
    public static JSONObject Login1(String mobile, String pwd) {
        // Builds on getCommonParams and puts mobile and pwd exactly as passed. login420 is the
        // variant that runs pwd through RSADefault first.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        map.put("mobile", mobile);
        map.put("pwd", pwd);
        return paramsToJsonObject(map);
    }

    /**
     * 登录接口
     *
     * @param mobile
     * @param pwd
     * @return
     */
    public static JSONObject login420(String mobile, String pwd) {
        Map map = ParamsUtil.getCommonParams();
        map.put("mobile", mobile);
        // Starts as the empty string so that a value is always put under pwd. When
        // RSADefault.encrypt throws, the trace is printed and "" is what gets sent.
        String pwdRSA = "";
        try {
            pwdRSA = RSADefault.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("pwd", pwdRSA);
        // Goes through checkNull, so the version key appears only when AppProperty.getVersion()
        // returns a non-null value.
        checkNull(map, "version", AppProperty.getVersion());
        return paramsToJsonObject(map);
    }

    /**
     * 忘记密码接口
     *
     * @param mobile
     * @return
     */
    public static BaseResutInfo sendForgetPwdSMS(String mobile) {
        BaseResutInfo resutInfo = null;
        // The method waits for HttpUtils.doPost to return the response text, logs it, and parses
        // it into BaseResutInfo, returning null if parsing fails.
        String url = "https://api.lending.example/estate/agent/v/phoneCode";
        Map map = ParamsUtil.getCommonParams4();
        map.put("mobile", mobile);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 忘记密码发送验证码= " + content);
        resutInfo = parse(content, BaseResutInfo.class);
        return resutInfo;
    }

    /**
     * 快速登录发送验证码
     *
     * @param mobile
     * @return
     */
    public static BaseResutInfo sendFastLoginSMS(String mobile) {
        BaseResutInfo resutInfo = null;
        // Same request shape as sendForgetPwdSMS: the getCommonParams4 base plus the plain mobile.
        // Only the endpoint path differs, and the result is null whenever parse fails.
        String url = "https://api.lending.example/estate/agent/v/getPhoneLoginCode";
        Map map = ParamsUtil.getCommonParams4();
        map.put("mobile", mobile);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 快速登录发送验证码= " + content);
        resutInfo = parse(content, BaseResutInfo.class);
        return resutInfo;
    }

    public static BaseResutInfo helpSendFastSms(String mobile) {
        BaseResutInfo resutInfo = null;
        // Identical to sendFastLoginSMS except that the endpoint path sits under user rather than
        // v. The log label is the same, so log lines alone do not tell the two calls apart.
        String url = "https://api.lending.example/estate/agent/user/phoneCode";
        Map map = ParamsUtil.getCommonParams4();
        map.put("mobile", mobile);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 快速登录发送验证码= " + content);
        resutInfo = parse(content, BaseResutInfo.class);
        return resutInfo;
    }

    public static JSONObject getRegisterSmsCode(final String mobile) {
        Map map = ParamsUtil.getCommonParams();
        String mobileRSA = "";
        try {
            // The mobile is encrypted before it is put. If encryption throws, mobileRSA keeps its
            // empty initial value and the key is still sent.
            mobileRSA = RSADefault.encrypt(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("mobile", mobileRSA);
        return paramsToJsonObject(map);
    }

    public static JSONObject registerAgent(String mobile, String verifyCode, String pwd, String trueName,
                                           String inviteCode, String authCode) {
        Map map = ParamsUtil.getCommonParams4();
        String mobileRSA = "";
        String pwdRSA = "";
        // Both values share one try block. If encrypting mobile throws, the password is never
        // attempted, and both keys carry the empty initial strings.
        try {
            mobileRSA = RSADefault.encrypt(mobile);
            pwdRSA = RSADefault.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("mobile", mobileRSA);
        map.put("verifyCode", verifyCode);
        map.put("password", pwdRSA);
        map.put("trueName", trueName);
        // The invitation code is optional and added only when non-empty. verifyCode, trueName and
        // authCode are always put, and a null among them is dropped later by serialization.
        if (!TextUtils.isEmpty(inviteCode)) {
            map.put("invitationCode", inviteCode);
        }
        map.put("authCode", authCode);
        return paramsToJsonObject(map);
    }

    public static JSONObject phoneCode(String deviceId, String mobile) {
        // Sends the mobile in plain form on the getCommonParams4 base, unlike getRegisterSmsCode,
        // which encrypts it.
        Map map = ParamsUtil.getCommonParams4();
        map.put("mobile", mobile);
        return paramsToJsonObject(map);
    }

    /**
     * 快速登录
     *
     * @param mobile
     * @param verifyCode
     * @return
     */
    public static JSONObject FastLogin(String mobile, String verifyCode) {
        Map<String, Object> map = ParamsUtil.getCommonParams();
        try {
            // Encryption happens inside the put. When it throws, the mobile key is absent
            // altogether, unlike login420, where an empty string is still sent.
            map.put("mobile", RSADefault.encrypt(mobile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("verifyCode", verifyCode);
        checkNull(map, "version", AppProperty.getVersion());
        return paramsToJsonObject(map);
    }

    public static BaseResutInfo Forget(String mobile, String pwd, String verifycode) {
        BaseResutInfo resutInfo = null;
        // Posts synchronously and returns the parsed BaseResutInfo or null. The key here is
        // spelled verifycode, in contrast to verifyCode in Register, and JSON keys are case
        // sensitive.
        String url = "https://api.lending.example/estate/agent/v/resetpwd";
        Map map = ParamsUtil.getCommonParams4();
        map.put("mobile", mobile);
        map.put("pwd", pwd);
        map.put("verifycode", verifycode);

        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 找回密码= " + content);
        resutInfo = parse(content, BaseResutInfo.class);
        return resutInfo;
    }

    public static JSONObject Register(String mobile, String pwd, String verifycode) {
        // Uses getCommonParams and sends mobile, pwd and verifyCode as passed, with no encryption
        // step.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        map.put("mobile", mobile);
        map.put("pwd", pwd);
        map.put("verifyCode", verifycode);
        return paramsToJsonObject(map);
    }

    public static JSONObject HelpRegister(String name, String mobile, String pwd, String verifycode, String invitationCode) {
        // The invitation code travels under estateInvitationCode, not under invitationCode as in
        // registerAgent and bindInvitationCode.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("pwd", pwd);
        map.put("verifyCode", verifycode);
        map.put("estateInvitationCode", invitationCode);
        return paramsToJsonObject(map);
    }

    public static JSONObject loginOut(String deviceId, String uid) {
        // Returns only the getCommonParams4 base map.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    public static JSONObject modifyAgentInfo(String deviceId, String uid, String cover, String intro, String mobile,
                                             String trueName) {
        // Each field goes through checkNull, so only non-null fields are sent. For example,
        // passing null for cover and intro sends just mobile and trueName, while an empty string
        // would still be sent as "".
        Map map = ParamsUtil.getCommonParams4();
        checkNull(map, "cover", cover);
        checkNull(map, "intro", intro);
        checkNull(map, "mobile", mobile);
        checkNull(map, "trueName", trueName);
        return paramsToJsonObject(map);
    }

    public static JSONObject setupNameAndPassword(String deviceId, String uid, String password, String trueName,
                                                  String cover, String invitationCode) {
        Map map = ParamsUtil.getCommonParams4();
        // Unlike most builders here, deviceId and uid are put explicitly, each skipped when null.
        checkNull(map, "deviceId", deviceId);
        checkNull(map, "uid", uid);
        checkNull(map, "trueName", trueName);
        checkNull(map, "cover", cover);
        checkNull(map, "invitationCode", invitationCode);
        // The put sits inside the try, so if encryption throws, the password key is left out
        // entirely.
        try {
            checkNull(map, "password", RSADefault.encrypt(password));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsToJsonObject(map);
    }

    /**
     * 个人信息 经纪人排行榜
     *
     * @return
     */
    public static JSONObject Wages() {
        // Wages, CompanyMan and CompanyReport produce the same payload, the getCommonParams base
        // alone, so their names are the only difference between them.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        return paramsToJsonObject(map);
    }

    /**
     * 个人信息 经纪公司列表
     *
     * @return
     */
    public static JSONObject CompanyMan() {
        Map<String, Object> map = ParamsUtil.getCommonParams();
        return paramsToJsonObject(map);
    }

    /**
     * 个人信息 经纪公司列表举报message
     *
     * @return
     */
    public static JSONObject CompanyReport() {
        Map<String, Object> map = ParamsUtil.getCommonParams();
        return paramsToJsonObject(map);
    }

    /**
     * 获取深圳区域名称
     *
     * @return
     */
    public static UsedHouseInfo getListArea() {
        UsedHouseInfo info = null;
        // Passes null instead of a map, so no common parameters are built for this call. The
        // result is the parsed UsedHouseInfo, or null when parsing fails.
        String url = "https://api.lending.example//ds/order/foreclosure/v/listArea";
        String content = HttpUtils.doPost(url, null);
        Log.e("this", "content 深圳分区= " + content);
        info = parse(content, UsedHouseInfo.class);
        return info;
    }

    /**
     * 贷款计算器 获取银行信息
     *
     * @return
     */
    public static BankInfo GetBank() {
        BankInfo info = null;
        // Like getListArea, posts with a null map and parses into BankInfo, returning null on a
        // parse failure.
        String url = "https://api.lending.example//ds/tools/enquiry/v/getBanks";
        String content = HttpUtils.doPost(url, null);
        Log.e("this", "content 按揭银行= " + content);
        info = parse(content, BankInfo.class);
        return info;
    }


    /**
     * 贷款计算器 获取银行支行
     *
     * @return
     */
    public static BankInfo getBranchBank(String id) {
        BankInfo info = null;
        String url = "https://api.lending.example//ds/tools/enquiry/v/getSubBanks";
        // Sends the parent bank's id as bankId and parses the reply into the same BankInfo type
        // used for the bank list.
        Map map = ParamsUtil.getCommonParams4();
        map.put("bankId", id);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 银行支行= " + content);
        info = parse(content, BankInfo.class);
        return info;
    }

    public static PeriodLoanInfo PersiodLoan(String id, String loanTypeId) {
        PeriodLoanInfo periodLoanInfo = null;
        String url = "https://api.lending.example//ds/sec/v/selProduceConfig";
        Map map = ParamsUtil.getCommonParams4();
        // Both ids arrive as strings and are converted with Integer.parseInt. A null or
        // non-numeric value such as "12a" throws NumberFormatException before any request is made,
        // while "12" becomes the integer 12.
        map.put("id", Integer.parseInt(id));
        map.put("loanTypeId", Integer.parseInt(loanTypeId));
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 获取贷款期限= " + content);
        periodLoanInfo = parse(content, PeriodLoanInfo.class);
        return periodLoanInfo;
    }


    public static PeriodLoanInfo ConfigfieldList(int productId, int loanTypeId, String field) {
        PeriodLoanInfo periodLoanInfo = null;
        // productId and loanTypeId are ints here, while field is passed as given. The reply is
        // parsed into PeriodLoanInfo, the same type PersiodLoan returns.
        String url = "https://api.lending.example//ds/product/configFieldList";
        Map map = ParamsUtil.getCommonParams4();
        map.put("productId", productId);
        map.put("loanTypeId", loanTypeId);
        map.put("field", field);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 申请贷款参数类型= " + content);
        periodLoanInfo = parse(content, PeriodLoanInfo.class);
        return periodLoanInfo;
    }


    public static PeriodLoanInfo getLoanPercent(int id) {
        PeriodLoanInfo periodLoanInfo = null;
        // The int argument travels under loanType. getLoanYear differs only in its endpoint, and
        // both parse into PeriodLoanInfo.
        String url = "https://api.lending.example/estate/agent/plus/tools/calc/v/getLoanPercent";
        Map map = ParamsUtil.getCommonParams4();
        map.put("loanType", id);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 按揭成数= " + content);
        periodLoanInfo = parse(content, PeriodLoanInfo.class);
        return periodLoanInfo;
    }


    public static PeriodLoanInfo getLoanYear(int id) {
        PeriodLoanInfo periodLoanInfo = null;
        // Same single loanType key as getLoanPercent, so both need the same loan type code from
        // the caller.
        String url = "https://api.lending.example/estate/agent/plus/tools/calc/v/getLoanYear";
        Map map = ParamsUtil.getCommonParams4();
        map.put("loanType", id);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 按揭年数= " + content);
        periodLoanInfo = parse(content, PeriodLoanInfo.class);
        return periodLoanInfo;
    }


    /**
     * 贷款利率
     *
     * @param id
     * @return
     */
    public static CalculatorRateInfo getLoanRate(int id) {
        CalculatorRateInfo info = null;
        // Same loanType request as getLoanPercent, but parsed into CalculatorRateInfo.
        String url = "https://api.lending.example//estate/agent/plus/tools/calc/v/baseData";
        Map map = ParamsUtil.getCommonParams4();
        map.put("loanType", id);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 贷款利率= " + content);
        info = parse(content, CalculatorRateInfo.class);
        return info;
    }

    public static JSONObject RxSearchProperty(String keyWord) {
        // Builds on getCommonParams rather than getCommonParams4, with the search text under
        // keyWord.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        map.put("keyWord", keyWord);
        return paramsToJsonObject(map);
    }


    public static BuildingInfo SearchBuilding(String id) {
        BuildingInfo buildingInfo = null;
        // Sends the property id as propertyId and returns the parsed BuildingInfo. getBuilding
        // builds the same key as a payload without posting.
        String url = "https://api.lending.example/estate/agent/plus/tools/enquiry/v/getBuilding";
        Map map = ParamsUtil.getCommonParams4();
        map.put("propertyId", id);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 获取楼栋= " + content);
        buildingInfo = parse(content, BuildingInfo.class);
        return buildingInfo;
    }

    /**
     * "贷款计算器-获取房号
     *
     * @param id
     * @return
     */
    public static RoomInfo SearchHouse(String id) {

        RoomInfo roomInfo = null;
        // Posts the building id under buildingId and parses a RoomInfo. getHouses builds the same
        // key but returns the payload instead of posting it.
        String url = "https://api.lending.example/estate/agent/plus/tools/enquiry/v/getHouses";
        Map map = ParamsUtil.getCommonParams4();
        map.put("buildingId", id);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 获取房号= " + content);
        roomInfo = parse(content, RoomInfo.class);
        return roomInfo;
    }

    public static JSONObject getAgentHouses(String deviceId, String uid, int owner, int houseType, String storeId,
                                            String priceScope, String roomType, String areaScope, String tagIds,
                                            String yearScope, String attrValIds, String orderType, String sequenceType,
                                            String uptownId, int start, int pagesize) {
        // checkNull on an int never skips, because autoboxing yields a non-null Integer. owner,
        // houseType, start and pagesize are therefore always sent; e.g. owner 0 still appears as
        // "owner":0.
        Map map = ParamsUtil.getCommonParams4();
        checkNull(map, "owner", owner);
        checkNull(map, "houseType", houseType);
        // String filters go in only when non-null. A filter left null is absent, while an empty
        // string is sent as "".
        checkNull(map, "storeId", storeId);
        checkNull(map, "priceScope", priceScope);
        checkNull(map, "roomType", roomType);
        checkNull(map, "areaScope", areaScope);
        checkNull(map, "tagIds", tagIds);
        checkNull(map, "yearScope", yearScope);
        checkNull(map, "attrValIds", attrValIds);
        checkNull(map, "orderType", orderType);
        checkNull(map, "sequenceType", sequenceType);
        checkNull(map, "uptownId", uptownId);
        checkNull(map, "start", start);
        checkNull(map, "pagesize", pagesize);
        return paramsToJsonObject(map);
    }

    public static JSONObject getStores(String deviceId, String uid) {
        // Payload is the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    public static JSONObject getAttributes(String deviceId, String uid, int type) {
        Map map = ParamsUtil.getCommonParams4();
        // Adds the attribute type as an int on the getCommonParams4 base.
        map.put("type", type);
        return paramsToJsonObject(map);
    }

    public static JSONObject getAgentCard(String deviceId, String uid) {
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    public static JSONObject getEverydayBulletin(String deviceId, String uid) {
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    public static JSONObject getCarouselAdvert() {
        // Same bare base map as getStores and getAgentCard.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    public static JSONObject getAgentOrders(String deviceId, String uid, int status, String keyWord, int start,
                                            int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // status is put directly and keyWord is skipped when null. start and pageSize pass through
        // checkNull, but as ints they are always present.
        map.put("status", status);
        checkNull(map, "keyWord", keyWord);
        checkNull(map, "start", start);
        checkNull(map, "pageSize", pageSize);
        return paramsToJsonObject(map);
    }

    public static JSONObject getAgentAllOrderCount(String deviceId, String uid, String keyWord) {
        // keyWord is added only when non-null, so passing null yields the bare base map.
        Map map = ParamsUtil.getCommonParams4();
        checkNull(map, "keyWord", keyWord);
        return paramsToJsonObject(map);
    }

    public static JSONObject RxQueryHouse(Map<String, Object> map) {
        // The caller's map is serialized as it is, with no base parameters added here.
        return paramsToJsonObject(map);
    }

    /**
     * 房产询价详情
     *
     * @param enquiryId
     * @return
     */
    public static HouseQueryDetailInfo QueryHouseDetail(int enquiryId) {
        HouseQueryDetailInfo info = null;
        String url = "https://api.lending.example/estate/agent/plus/tools/enquiry/v/enquiryDetail";
        Map map = ParamsUtil.getCommonParams4();
        // Concatenating with "" turns the int into its decimal string, so 42 becomes "42" and
        // enquiryId is sent as a JSON string rather than a number.
        map.put("enquiryId", enquiryId + "");
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 房产询价详情= " + content);
        info = parse(content, HouseQueryDetailInfo.class);
        return info;
    }

    /**
     * 房产询价记录删除
     *
     * @param ids
     * @return
     */
    public static BaseResutInfo DelInquiry(String ids) {
        BaseResutInfo info = null;
        String url = "https://api.lending.example/estate/agent/plus/tools/enquiry/v/enquiryDel";
        Map map = ParamsUtil.getCommonParams4();
        // The ids string goes under the singular key enquiryId unchanged, and the reply is parsed
        // into BaseResutInfo or null.
        map.put("enquiryId", ids);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 询价记录删除= " + content);
        info = parse(content, BaseResutInfo.class);
        return info;
    }


    /**
     * 筛查询
     *
     * @param estateType
     * @param type
     * @param identityNo
     * @param estateNo
     * @param yearNo
     * @return
     */
    public static JSONObject freeQueryRx(int estateType, int type, String identityNo, String estateNo, String yearNo) {
        // estateType, type, identityNo and estateNo are always put; yearNo follows only when
        // non-empty.
        Map map = ParamsUtil.getCommonParams4();
        map.put("estateType", estateType);
        map.put("type", type);
        map.put("identityNo", identityNo);
        map.put("estateNo", estateNo);
        if (!TextUtils.isEmpty(yearNo)) {
            map.put("yearNo", yearNo);
        }
        return paramsToJsonObject(map);
    }


    /**
     * 查档查询列表
     */
    public static ChaDangInfo ChaDangList(int currSize, int pageSize) {
        ChaDangInfo chaDangInfos = null;
        // This overload pages with currSize. The three-argument overload uses start instead, posts
        // to a different endpoint, and passes uid to doPost.
        String url = "https://api.lending.example/estate/agent/plus/tools/archive/v/findAllArchive";
        Map map = ParamsUtil.getCommonParams4();
        map.put("currSize", currSize);
        map.put("pageSize", pageSize);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 查档列表信息= " + content);
        chaDangInfos = parse(content, ChaDangInfo.class);
        return chaDangInfos;
    }


    public static ChaDangInfo ChaDangList(int currSize, int pageSize, String uid) {
        ChaDangInfo chaDangInfos = null;
        String url = "https://api.lending.example/estate/agent/plus/user/v/archiveList";
        Map map = ParamsUtil.getCommonParams4();
        map.put("start", currSize);
        map.put("pageSize", pageSize);
        // The uid goes to HttpUtils.doPost as a third argument rather than into the map.
        String content = HttpUtils.doPost(url, map, uid);
        Log.e("this", "content 查档列表信息= " + content);
        chaDangInfos = parse(content, ChaDangInfo.class);
        return chaDangInfos;
    }


    /**
     * 查档记录删除
     *
     * @param ids
     * @return
     */
    public static BaseResutInfo DelChadang(String ids) {
        BaseResutInfo baseResutInfo = null;
        String url = "https://api.lending.example/estate/agent/plus/tools/archive/v/delArchive";
        Map map = ParamsUtil.getCommonParams4();
        // The record id travels as archiveId. The two-argument overload posts the same map to the
        // same endpoint but also hands uid to doPost.
        map.put("archiveId", ids);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 查档记录删除= " + content);
        baseResutInfo = parse(content, BaseResutInfo.class);
        return baseResutInfo;
    }


    public static BaseResutInfo DelChadang(String ids, String uid) {
        BaseResutInfo baseResutInfo = null;
        String url = "https://api.lending.example/estate/agent/plus/tools/archive/v/delArchive";
        Map map = ParamsUtil.getCommonParams4();
        map.put("archiveId", ids);
        String content = HttpUtils.doPost(url, map, uid);
        Log.e("this", "content 查档记录删除= " + content);
        baseResutInfo = parse(content, BaseResutInfo.class);
        return baseResutInfo;
    }

    /**
     * 过户价查询-------------------- start
     */
    public static JSONObject transferPriceAuthCode(String version) {
        // Builds on getCommonParams with the version supplied by the caller rather than read from
        // AppProperty.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        map.put("version", version);
        return paramsToJsonObject(map);
    }


    public static JSONObject transferPriceQuery(String version,
                                                String method,
                                                int type,
                                                String imgCodeUrl,
                                                String obligee,
                                                String residenceType,
                                                String estateType,
                                                String year,
                                                String range,
                                                String onlyHouse,
                                                String firstHouse,
                                                String identityNo,
                                                String unitName,
                                                String estateNo,
                                                String area,
                                                String regPrice,
                                                String authCode) {
        // All seventeen values are put without checks, and type is the only int among them. Any
        // null string disappears when paramsToJsonObject serializes the map.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        map.put("version", version);
        map.put("method", method);
        map.put("type", type);
        map.put("imgCodeUrl", imgCodeUrl);
        map.put("obligee", obligee);
        map.put("residenceType", residenceType);
        map.put("estateType", estateType);
        map.put("year", year);
        map.put("range", range);
        map.put("onlyHouse", onlyHouse);
        map.put("firstHouse", firstHouse);
        map.put("identityNo", identityNo);
        map.put("unitName", unitName);
        map.put("estateNo", estateNo);
        map.put("area", area);
        map.put("regPrice", regPrice);
        map.put("authCode", authCode);
        return paramsToJsonObject(map);
    }


    public static JSONObject transferPriceDetail(String id) {
        // A single id key on the getCommonParams base.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        map.put("id", id);
        return paramsToJsonObject(map);
    }

    public static JSONObject queryTransferPrice(String version,
                                                String method,
                                                String type,
                                                String obligee,
                                                String residenceType,
                                                String estateType,
                                                String range,
                                                String onlyHouse,
                                                String firstHouse,
                                                String regPrice,
                                                String id) {
        // Eleven keys, all put unconditionally. type is a String here, whereas transferPriceQuery
        // sends it as an int, so the same value appears as "1" here rather than 1.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        map.put("version", version);
        map.put("method", method);
        map.put("type", type);
        map.put("obligee", obligee);
        map.put("residenceType", residenceType);
        map.put("estateType", estateType);
        map.put("range", range);
        map.put("onlyHouse", onlyHouse);
        map.put("firstHouse", firstHouse);
        map.put("regPrice", regPrice);
        map.put("id", id);
        return paramsToJsonObject(map);
    }

    public static JSONObject TransferPrice(int start, int pageSize) {
        // The page size is sent under lowercase pagesize, unlike the pageSize key used by many
        // other list builders in this class.
        Map<String, Object> map = ParamsUtil.getCommonParams();
        map.put("start", start);
        map.put("pagesize", pageSize);
        return paramsToJsonObject(map);
    }

    public static TransferPriceInfo TransferPrice(int start, int pageSize, String userUid) {
        TransferPriceInfo transferPriceInfo = null;
        // Unlike the two-argument overload, this one posts synchronously and puts userUid into the
        // map, parsing the reply into TransferPriceInfo.
        String url = "https://api.lending.example/estate/agent/plus/user/v/transferPriceList";
        Map map = ParamsUtil.getCommonParams4();
        map.put("userUid", userUid);
        map.put("start", start);
        map.put("pagesize", pageSize);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 过户价记录= " + content);
        transferPriceInfo = parse(content, TransferPriceInfo.class);
        return transferPriceInfo;
    }

    /**
     * 过户价查询-------------------- end
     */


    public static JSONObject DocSearch(String deviceId, String uid, String docNo) {
        // The document number goes under docNo on the getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        map.put("docNo", docNo);
        return paramsToJsonObject(map);
    }

    /**
     * 办文记录查询
     *
     * @param start
     * @param pageSize
     * @return
     */
    public static DocSearchInfo DocSearch(int start, int pageSize) {
        DocSearchInfo docSearchInfos = null;
        // Posts synchronously with start and lowercase pagesize, returning the parsed
        // DocSearchInfo or null.
        String url = "https://api.lending.example/estate/agent/plus/tools/docSearch/v/page";
        Map map = ParamsUtil.getCommonParams4();

        map.put("start", start);
        map.put("pagesize", pageSize);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 办文记录= " + content);
        docSearchInfos = parse(content, DocSearchInfo.class);
        return docSearchInfos;
    }

    public static DocSearchInfo DocSearch(int start, int pageSize, String userUid) {
        DocSearchInfo docSearchInfos = null;
        // Same keys as the two-argument overload plus userUid, sent to a different endpoint path.
        String url = "https://api.lending.example/estate/agent/plus/user/v/docSearchList";
        Map map = ParamsUtil.getCommonParams4();
        map.put("userUid", userUid);
        map.put("start", start);
        map.put("pagesize", pageSize);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 办文记录= " + content);
        docSearchInfos = parse(content, DocSearchInfo.class);
        return docSearchInfos;
    }

    /**
     * 再次查询办文
     *
     * @param id
     * @return
     */
    public static DocSearchAddInfo ReDocSearch(String id) {
        DocSearchAddInfo docSearchInfo = null;
        // ReDocSearch and MyDocSearch send the same single id key and both parse into
        // DocSearchAddInfo; only the endpoint differs.
        String url = "https://api.lending.example/estate/agent/plus/tools/docSearch/v/reAdd";
        Map map = ParamsUtil.getCommonParams4();
        map.put("id", id);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 再次查询办文= " + content);
        docSearchInfo = parse(content, DocSearchAddInfo.class);
        return docSearchInfo;
    }


    /**
     * 我的办文查询
     *
     * @param id
     * @return
     */
    public static DocSearchAddInfo MyDocSearch(String id) {
        DocSearchAddInfo docSearchInfo = null;
        // Returns null when the reply cannot be parsed, so callers cannot tell a failed request
        // from a malformed reply by this value alone.
        String url = "https://api.lending.example/estate/agent/plus/tools/docSearch/v/detail";
        Map map = ParamsUtil.getCommonParams4();
        map.put("id", id);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 我的办文查询= " + content);
        docSearchInfo = parse(content, DocSearchAddInfo.class);
        return docSearchInfo;
    }

    public static DefautlRateInfo DefaultRate(int loanType) {
        DefautlRateInfo rateInfo = null;
        // loanType is sent as an int and the reply is parsed into DefautlRateInfo.
        String url = "https://api.lending.example/estate/agent/plus/tools/calc/v/defaultRate";
        Map map = ParamsUtil.getCommonParams4();
        map.put("loanType", loanType);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 房贷计算器默认利率= " + content);
        rateInfo = parse(content, DefautlRateInfo.class);
        return rateInfo;
    }

    public static RatesInfo CalculatorRate(int id, int year, int rateIndex) {
        RatesInfo calculatorRateInfo = null;
        // Sends three ints, loanType, year and rateIndex, and parses the result into RatesInfo.
        String url = "https://api.lending.example/estate/agent/plus/tools/calc/v/calcRate";
        Map map = ParamsUtil.getCommonParams4();
        map.put("loanType", id);
        map.put("year", year);
        map.put("rateIndex", rateIndex);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 计算利率= " + content);
        calculatorRateInfo = parse(content, RatesInfo.class);
        return calculatorRateInfo;
    }

    public static CalculatorDetailInfo CalculatorSameBx(Map<String, Object> map) {
        CalculatorDetailInfo calculatorDetailInfo = null;
        // The caller supplies the whole map and nothing from ParamsUtil is added here, so the
        // request carries exactly the caller's entries.
        String url = "https://api.lending.example/estate/agent/plus/tools/calc/v/samebx";

        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 等额本息= " + content);
        calculatorDetailInfo = parse(content, CalculatorDetailInfo.class);
        return calculatorDetailInfo;
    }
    public static CalculatorDetailInfo CalculatorSameBj(Map<String, Object> map) {
        CalculatorDetailInfo calculatorDetailInfo = null;
        // Same contract as CalculatorSameBx, differing only in endpoint path and log label. Both
        // return CalculatorDetailInfo or null.
        String url = "https://api.lending.example/estate/agent/plus/tools/calc/v/samebj";
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 等额本金= " + content);
        calculatorDetailInfo = parse(content, CalculatorDetailInfo.class);
        return calculatorDetailInfo;
    }


    /**
     * 再次查档
     *
     * @param id
     * @return
     */
    public static BaseResutInfo AgainQuery(String id) {
        BaseResutInfo baseResutInfo = null;
        // Sends the archive record id as id and returns the parsed BaseResutInfo, or null when
        // parsing fails.
        String url = "https://api.lending.example/estate/agent/plus/tools/archive/v/addArchiveAgain";
        Map map = ParamsUtil.getCommonParams4();
        map.put("id", id);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 再次查档= " + content);
        baseResutInfo = parse(content, BaseResutInfo.class);
        return baseResutInfo;
    }


    /**
     * 查档记录详情
     *
     * @param id
     * @param start
     * @param pagesize
     * @return
     */
    public static ChaDangDetailInfo FreeQueryDetail(String id, String start, String pagesize) {
        ChaDangDetailInfo chaDangDetailInfo = null;
        // start and pagesize are strings here, so they are sent as JSON strings, e.g. "0" rather
        // than 0.
        String url = "https://api.lending.example/estate/agent/plus/tools/archive/v/getArchiveResult";
        Map map = ParamsUtil.getCommonParams4();
        map.put("id", id);
        map.put("start", start);
        map.put("pagesize", pagesize);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 免费查档详情= " + content);
        chaDangDetailInfo = parse(content, ChaDangDetailInfo.class);
        return chaDangDetailInfo;
    }


    public static ChaDangDetailInfo FreeQueryDetail(String id, String start, String pagesize, String archiveId) {
        ChaDangDetailInfo chaDangDetailInfo = null;
        // Same endpoint and keys as the three-argument overload, plus archiveId.
        String url = "https://api.lending.example/estate/agent/plus/tools/archive/v/getArchiveResult";
        Map map = ParamsUtil.getCommonParams4();
        map.put("id", id);
        map.put("start", start);
        map.put("pagesize", pagesize);
        map.put("archiveId", archiveId);
        String content = HttpUtils.doPost(url, map);
        Log.e("this", "content 免费查档详情= " + content);
        chaDangDetailInfo = parse(content, ChaDangDetailInfo.class);
        return chaDangDetailInfo;
    }

    /**
     * 取消预约
     */
    public static JSONObject RxAppointCancel(int id) {
        // Builds on getCommonParams and sends the id as an int.
        Map map = ParamsUtil.getCommonParams();
        map.put("id", id);
        return paramsToJsonObject(map);
    }

    /**
     * 预约记录删除
     */

    public static JSONObject RxAppointRecordListDel(String delId) {
        Map map = ParamsUtil.getCommonParams();
        // The delId argument is sent under the plural key detailIds.
        map.put("detailIds", delId);
        return paramsToJsonObject(map);
    }

    /**
     * 预约记录列表
     *
     * @param currPage
     * @param pageSize
     * @return
     */
    public static JSONObject RxAppointRecordList(int currPage, int pageSize) {
        // Pages by currPage. The three-argument overload pages by start instead and adds userUid.
        Map map = ParamsUtil.getCommonParams();
        map.put("pageSize", pageSize);
        map.put("currPage", currPage);
        return paramsToJsonObject(map);
    }

    public static JSONObject RxAppointRecordList(int start, int pageSize, String userUid) {
        // Shares the getCommonParams base with the two-argument overload but keys the page offset
        // as start.
        Map map = ParamsUtil.getCommonParams();
        map.put("userUid", userUid);
        map.put("pageSize", pageSize);
        map.put("start", start);
        return paramsToJsonObject(map);
    }


    /**
     * 赎楼申请
     *
     * @param loanPeriod
     * @param name
     * @param mobile
     * @param loanAmount
     * @param type
     * @param houseName
     * @param dealPrice
     */
    public static JSONObject applyAgentRedeemHouseOrder(String deviceId, String uid, String loanPeriod, String name,
                                                        String mobile, double loanAmount, int type, String houseName, double dealPrice) {
        // loanAmount and dealPrice are doubles and serialize as JSON numbers, while loanPeriod
        // stays a string.
        Map map = ParamsUtil.getCommonParams4();
        map.put("loanPeriod", loanPeriod);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("loanAmount", loanAmount);
        map.put("type", type);
        map.put("houseName", houseName);
        map.put("dealPrice", dealPrice);
        return paramsToJsonObject(map);
    }

    /**
     * 修改赎楼申请订单
     *
     * @param loanPeriod
     * @param name
     * @param mobile
     * @param loanAmount
     * @param type
     * @param orderNo
     * @param houseName
     * @param dealPrice
     */
    public static JSONObject modificationAgentRedeemHouseOrder(String deviceId, String uid, String loanPeriod, String name,
                                                               String mobile, double loanAmount, int type, String orderNo, String houseName, double dealPrice) {
        // Same keys as applyAgentRedeemHouseOrder, plus orderNo naming the order being changed.
        Map map = ParamsUtil.getCommonParams4();
        map.put("loanPeriod", loanPeriod);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("loanAmount", loanAmount);
        map.put("type", type);
        map.put("orderNo", orderNo);
        map.put("houseName", houseName);
        map.put("dealPrice", dealPrice);
        return paramsToJsonObject(map);
    }

    /**
     * 共享委托模块
     */
    /**
     * 通过或驳回委托申请
     *
     * @param deviceId
     * @param uid
     * @param publishId
     * @param content
     */
    public static JSONObject processedUserHouseEntrust(String deviceId, String uid, int publishId, String content) {
        // publishId identifies the entrust request and content holds the accompanying text; both
        // are always put.
        Map map = ParamsUtil.getCommonParams4();
        map.put("publishId", publishId);
        map.put("content", content);
        return paramsToJsonObject(map);
    }

    /**
     * 共享委托列表接口
     *
     * @param deviceId
     * @param uid
     * @param state
     * @param start
     * @param pageSize
     * @param keyWord
     */
    public static JSONObject getUserPublishHouseEntrust(String deviceId, String uid, int state, int start, int pageSize, String keyWord) {
        // All four keys are put. A null keyWord vanishes at serialization, while an empty one is
        // sent as "".
        Map map = ParamsUtil.getCommonParams4();
        map.put("state", state);
        map.put("start", start);
        map.put("pageSize", pageSize);
        map.put("keyWord", keyWord);
        return paramsToJsonObject(map);
    }

    /**
     * 房源详情
     *
     * @param deviceId
     * @param uid
     * @param houseId
     * @param type
     */
    public static JSONObject getAgentHouseDetail(String deviceId, String uid, int houseId, int type) {
        // houseId and type are both sent as ints.
        Map map = ParamsUtil.getCommonParams4();
        map.put("houseId", houseId);
        map.put("type", type);
        return paramsToJsonObject(map);
    }


    /**
     * 获取订单详情
     *
     * @param orderNo
     * @param type
     */
    public static JSONObject getOrderDetail(String orderNo, int type) {
        // orderNo is a string and type an int.
        Map map = ParamsUtil.getCommonParams4();
        map.put("orderNo", orderNo);
        map.put("type", type);
        return paramsToJsonObject(map);
    }

    /**
     * 新增按揭申请贷款订单
     *
     * @param houseName        房源名称
     * @param houseArea        房产面积
     * @param mortgagePrice    每平方单价
     * @param dealPrice        成交价
     * @param loanAmount       贷款金额
     * @param loanPeriod       贷款年数
     * @param shenHu           是否缴纳审户贷费 1是2否
     * @param sheBao           是否附带匹配网站欠缴社保或公积金方案 1是2否
     * @param isForeclosure    是否有赎楼需求 1是2否
     * @param estateName       业主姓名
     * @param estateMobile     业主手机号
     * @param estateIdCardNo   业主身份证号
     * @param estateHouseNo    业主房产证号
     * @param estateIdCardImg  业主身份证
     * @param estateSalesContractImg 业主售楼合同
     * @param estateDepositReceiptImg 业主定金收据
     * @param estatePropertyHouseImg   房产证
     * @param bankDebit        旧按揭所属银行
     * @param oldDebitBankId   旧按揭所属银行id
     */
    public static JSONObject addAgentLoanOrderMortgageOrder(String uid, String deviceId, String houseName, String houseArea,
                                                            String mortgagePrice, String dealPrice, String loanAmount, String loanPeriod, int shenHu, int sheBao,
                                                            int isForeclosure, String estateName, String estateMobile, String estateIdCardNo, String estateHouseNo,
                                                            String estateIdCardImg, String estatePropertyHouseImg, String estateSalesContractImg, String estateDepositReceiptImg,
                                                            String bankDebit, int oldDebitBankId) {
        // Nineteen keys are put unconditionally, and null strings drop out at serialization. The
        // three yes/no flags are ints following the 1-yes, 2-no convention.
        Map map = ParamsUtil.getCommonParams4();
        map.put("houseName", houseName);
        map.put("houseArea", houseArea);
        map.put("mortgagePrice", mortgagePrice);
        map.put("dealPrice", dealPrice);
        map.put("loanAmount", loanAmount);
        map.put("loanPeriod", loanPeriod);
        map.put("shenHu", shenHu);
        map.put("sheBao", sheBao);
        map.put("isForeclosure", isForeclosure);
        map.put("estateName", estateName);
        map.put("estateMobile", estateMobile);
        map.put("estateIdCardNo", estateIdCardNo);
        map.put("estateHouseNo", estateHouseNo);
        map.put("estateIdCardImg", estateIdCardImg);
        map.put("estatePropertyHouseImg", estatePropertyHouseImg);
        map.put("estateSalesContractImg", estateSalesContractImg);
        map.put("estateDepositReceiptImg", estateDepositReceiptImg);
        map.put("bankDebit", bankDebit);
        map.put("oldDebitBankId", oldDebitBankId);
        return paramsToJsonObject(map);
    }

    /**
     * 处理经纪人按揭贷款订单
     *
     * @param orderNo  订单号
     * @param uid
     * @param deviceId
     * @param houseName
     * @param houseArea
     * @param mortgagePrice
     * @param dealPrice
     * @param loanAmount
     * @param loanPeriod
     * @param shenHu
     * @param sheBao
     * @param isForeclosure
     * @param estateName
     * @param estateMobile
     * @param estateIdCardNo
     * @param estateHouseNo
     * @param estateIdCardImg
     * @param estatePropertyHouseImg
     * @param estateSalesContractImg
     * @param estateDepositReceiptImg
     * @param bankDebit
     * @param oldDebitBankId
     */
    public static JSONObject disposeAgentMortgageOrder(String orderNo, String uid, String deviceId, String houseName, String houseArea,
                                                       String mortgagePrice, String dealPrice, String loanAmount, String loanPeriod, int shenHu, int sheBao,
                                                       int isForeclosure, String estateName, String estateMobile, String estateIdCardNo, String estateHouseNo,
                                                       String estateIdCardImg, String estatePropertyHouseImg, String estateSalesContractImg, String estateDepositReceiptImg,
                                                       String bankDebit, int oldDebitBankId) {
        // Same fields as addAgentLoanOrderMortgageOrder, plus orderNo and deviceId, which this
        // method also puts into the map.
        Map map = ParamsUtil.getCommonParams4();
        map.put("orderNo", orderNo);
        map.put("deviceId", deviceId);
        map.put("houseName", houseName);
        map.put("houseArea", houseArea);
        map.put("mortgagePrice", mortgagePrice);
        map.put("dealPrice", dealPrice);
        map.put("loanAmount", loanAmount);
        map.put("loanPeriod", loanPeriod);
        map.put("shenHu", shenHu);
        map.put("sheBao", sheBao);
        map.put("isForeclosure", isForeclosure);
        map.put("estateName", estateName);
        map.put("estateMobile", estateMobile);
        map.put("estateIdCardNo", estateIdCardNo);
        map.put("estateHouseNo", estateHouseNo);
        map.put("estateIdCardImg", estateIdCardImg);
        map.put("estatePropertyHouseImg", estatePropertyHouseImg);
        map.put("estateSalesContractImg", estateSalesContractImg);
        map.put("estateDepositReceiptImg", estateDepositReceiptImg);
        map.put("bankDebit", bankDebit);
        map.put("oldDebitBankId", oldDebitBankId);
        return paramsToJsonObject(map);
    }

    /**
     * 按类型获取数据字典
     *
     * @param deviceId
     * @param uid
     * @param type     1-期房地址 2-楼层 3-还款方式 4-业主是否能按时还款  5-要求理由 6-贷款期限（年） 7-渠道经纪人报单无效原因 8-业主是否能接受购房定金约束 9-自主查询原因
     *                 12-香港费用类型 13-会员申请失败原因
     */
    public static JSONObject getDictsByType(String deviceId, String uid, int type) {
        // The dictionary type code is sent as an int; for example, 6 selects loan period years per
        // the list above.
        Map map = ParamsUtil.getCommonParams4();
        map.put("type", type);
        return paramsToJsonObject(map);
    }

    /**
     * 获取经纪人客户详情
     *
     * @param userUid
     */
    public static JSONObject getAgentUserDetail(String userUid) {
        // userUid selects the customer whose detail is wanted.
        Map map = ParamsUtil.getCommonParams4();
        map.put("userUid", userUid);
        return paramsToJsonObject(map);
    }


    /**
     * 获取经纪人跟进记录
     *
     * @param deviceId
     * @param uid
     * @param userUid
     */
    public static JSONObject getUserTrails(String deviceId, String uid, String userUid) {
        // Carries the same single userUid key as getAgentUserDetail.
        Map map = ParamsUtil.getCommonParams4();
        map.put("userUid", userUid);
        return paramsToJsonObject(map);
    }

    /**
     * 设置客户昵称
     *
     * @param userUid
     * @param nickName
     */
    public static JSONObject settingsAgentUserNickName(String deviceId, String uid, String userUid, String nickName) {
        // userUid selects the customer and nickName carries the new value; both are always put.
        Map map = ParamsUtil.getCommonParams4();
        map.put("userUid", userUid);
        map.put("nickName", nickName);
        return paramsToJsonObject(map);
    }

    /**
     * 撤回订单
     *
     * @param orderNo
     * @param orderType
     * @param backout
     */
    public static JSONObject backoutOrder(String deviceId, String uid, String orderNo, int orderType, String backout) {
        // orderType is an int while backout is free text.
        Map map = ParamsUtil.getCommonParams4();
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        map.put("backout", backout);
        return paramsToJsonObject(map);
    }

    /**
     * 添加经纪人跟进记录
     *
     * @param deviceId
     * @param uid
     * @param userUid
     * @param content
     */
    public static JSONObject addAgentUserTrail(String deviceId, String uid, String userUid, String content) {
        // userUid and content are both always put, so a null content is dropped at serialization.
        Map map = ParamsUtil.getCommonParams4();
        map.put("userUid", userUid);
        map.put("content", content);
        return paramsToJsonObject(map);
    }

    /**
     * 获取询价列表
     *
     * @param deviceId
     * @param start
     * @param pagesize
     * @param uid
     * @param status
     * @return
     */
    public static JSONObject enquiryList(String deviceId, int start, int pagesize, String uid, int status) {
        // Uses lowercase pagesize, with status as an int.
        Map map = ParamsUtil.getCommonParams4();
        map.put("start", start);
        map.put("pagesize", pagesize);
        map.put("status", status);
        return paramsToJsonObject(map);
    }

    /**
     * 获取产品押品（红单）列表
     *
     * @param productId 产品id
     * @param isWise    是否是智选车贷
     */
    public static JSONObject getAgentLoanProductNewPledgeDetail(long productId, boolean isWise) {
        // productId goes as a long and isWise becomes a JSON boolean.
        Map map = ParamsUtil.getCommonParams4();
        map.put("productId", productId);
        // regionCode is read from SpManager's stored location city code at call time, so it
        // reflects whichever city is current then.
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        map.put("isWise", isWise);
        return paramsToJsonObject(map);
    }

    /**
     * @param productId      产品id
     */
    public static JSONObject getAgentLoanProductNewIssueList(long productId, int start, int pageSize) {
        // Unlike the pledge call, this list does not add regionCode, and it keys the page size as
        // pageSize.
        Map map = ParamsUtil.getCommonParams4();
        map.put("productId", productId);
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }

    public static JSONObject submitAgentLoanProductNewIssue(long productId, String title) {
        // title plus the current city regionCode.
        Map map = ParamsUtil.getCommonParams4();
        map.put("productId", productId);
        map.put("title", title);
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }

    /**
     * 修改密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     */
    public static JSONObject modificationPassword(String oldPassword, String newPassword) {
        Map map = ParamsUtil.getCommonParams4();
        // Each encrypted value starts empty, and both encryptions share one try. If the new
        // password fails after the old one succeeded, oldpwd is sent encrypted and newpwd empty.
        String oldPwdRSA = "";
        String newPwdRSA = "";
        try {
            oldPwdRSA = RSADefault.encrypt(oldPassword);
            newPwdRSA = RSADefault.encrypt(newPassword);
        } catch (Exception e) {
            // 加密失败时提交空字符串
        }
        map.put("oldpwd", oldPwdRSA);
        map.put("newpwd", newPwdRSA);
        return paramsToJsonObject(map);
    }

    /**
     * 意见反馈（投诉）
     *
     * @param content 留言内容
     */
    public static JSONObject userFeedback(String content) {
        // content is put as given.
        Map map = ParamsUtil.getCommonParams4();
        map.put("content", content);
        return paramsToJsonObject(map);
    }

    /**
     * 绑定银行卡账户
     *
     * @param name   户主名
     * @param account 银行卡号
     * @param certID  身份证号
     * @param mobile  手机号
     */
    public static JSONObject bindBankAccount(String name, String account, String certID, String mobile) {
        Map map = ParamsUtil.getCommonParams4();
        // The four fields are encrypted in the order name, account, certID, mobile inside one try.
        // A failure part-way leaves the later values as empty strings, and all four keys are put
        // regardless.
        String nameRSA = "";
        String accountRSA = "";
        String certRSA = "";
        String mobileRSA = "";
        try {
            nameRSA = RSADefault.encrypt(name);
            accountRSA = RSADefault.encrypt(account);
            certRSA = RSADefault.encrypt(certID);
            mobileRSA = RSADefault.encrypt(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("name", nameRSA);
        map.put("account", accountRSA);
        // The parameter certID is sent under the key certId.
        map.put("certId", certRSA);
        map.put("mobile", mobileRSA);
        return paramsToJsonObject(map);
    }

    /**
     * 绑定邀请码
     *
     * @param code 推荐经纪人的邀请码
     */
    public static JSONObject bindInvitationCode(String code) {
        Map map = ParamsUtil.getCommonParams4();
        // The code is sent as is under invitationCode, unlike getFinCollegeShare, which hashes it
        // first.
        map.put("invitationCode", code);
        return paramsToJsonObject(map);
    }

    /**
     * 经纪人申请断约
     *
     * @param reason 自主断约理由
     */
    public static JSONObject unbindAgency(String reason) {
        Map map = ParamsUtil.getCommonParams();
        // version is put directly rather than through checkNull, and reason is sent as given.
        map.put("version", AppProperty.getVersion());
        map.put("reason", reason);
        return paramsToJsonObject(map);
    }

    /**
     * 确认受邀信息
     *
     * @param invitationCode 推荐码
     */
    public static JSONObject confirmInvitation(String invitationCode) {
        Map map = ParamsUtil.getCommonParams();
        // Uses the getCommonParams base, not getCommonParams4.
        map.put("invitationCode", invitationCode);
        return paramsToJsonObject(map);
    }

    /**
     * 分享统计
     *
     * @param expandId 分享提交返回的expandId
     */
    public static JSONObject countExpandShare(long expandId) {
        Map map = ParamsUtil.getCommonParams();
        // expandId is sent as a long.
        map.put("expandId", expandId);
        return paramsToJsonObject(map);
    }

    /**
     * 获取单据详情
     * @param orderNo 订单号
     * @param type    查看单据类型，1-改状态详情时查看；0-未改状态详情时查看
     */
    public static JSONObject orderBillDetail(String orderNo, String type){
        Map map = ParamsUtil.getCommonParams();
        // type is a String, "1" or "0" per the comment above, and version is read from
        // AppProperty.
        map.put("version", AppProperty.getVersion());
        map.put("orderNo", orderNo);
        map.put("type", type);
        return paramsToJsonObject(map);
    }

    /**
     * 获取团队成员列表
     *
     * @param type
     * @param keyWord
     * @return
     */
    public static JSONObject listTeamMember(int type, String keyWord) {
        Map map = ParamsUtil.getCommonParams4();
        // A negative type, e.g. -1, leaves the key out, while 0 and above are sent. keyWord is
        // always put.
        if (type >= 0) {
            map.put("type", type);
        }
        map.put("keyWord", keyWord);
        return paramsToJsonObject(map);
    }

    /**
     * 获取我的好友列表
     *
     * @param keyWord
     * @param orderBy
     * @return
     */
    public static JSONObject listMineFriends(String keyWord, int orderBy) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("keyWord", keyWord);
        // orderBy follows the same rule as listTeamMember's type: it is sent only when 0 or
        // greater.
        if (orderBy >= 0) {
            map.put("orderBy", orderBy);
        }
        return paramsToJsonObject(map);
    }

    public static JSONObject getProductOrderNode(Long productId, String orderNo, int productType) {
        Map map = ParamsUtil.getCommonParams();
        // productId is a boxed Long, so passing null leads to no productId key after
        // serialization.
        map.put("version", AppProperty.getVersion());
        map.put("productId", productId);
        map.put("orderNo", orderNo);
        map.put("productType", productType);
        return paramsToJsonObject(map);
    }

    public static JSONObject getFriends(String accounts) {
        Map map = ParamsUtil.getCommonParams();
        // accounts is sent as one string.
        map.put("version", AppProperty.getVersion());
        map.put("accounts", accounts);
        return paramsToJsonObject(map);

    }

    public static JSONObject favoriteProduct(long productId) {
        Map map = ParamsUtil.getCommonParams();
        // favoriteProduct and listShareUser build identical payloads: version plus productId.
        map.put("version", AppProperty.getVersion());
        map.put("productId", productId);
        return paramsToJsonObject(map);
    }

    /**
     * 获取分享好友列表
     *
     * @param productId
     * @return
     */
    public static JSONObject listShareUser(long productId) {
        Map map = ParamsUtil.getCommonParams();
        map.put("version", AppProperty.getVersion());
        map.put("productId", productId);
        return paramsToJsonObject(map);
    }

    /**
     * 查询物业名称
     *
     * @param keyword
     * @return
     */
    //试算
    public static JSONObject getPropertyName(String keyword) {
        Map map = ParamsUtil.getCommonParams();
        // The keyword parameter is sent under the camel-case key keyWord.
        map.put("keyWord", keyword);
        return paramsToJsonObject(map);
    }

    /**
     * 获取楼栋
     *
     * @param propertyId
     * @return
     */
    //试算
    public static JSONObject getBuilding(String propertyId) {
        Map map = ParamsUtil.getCommonParams();
        // Same propertyId key as SearchBuilding, but on the getCommonParams base and returned as a
        // payload rather than posted.
        map.put("propertyId", propertyId);
        return paramsToJsonObject(map);
    }

    /**
     * 获取房号
     *
     * @param buildingId
     * @return
     */
    //试算
    public static JSONObject getHouses(String buildingId) {
        Map map = ParamsUtil.getCommonParams();
        // Same buildingId key as SearchHouse, returned as a payload.
        map.put("buildingId", buildingId);
        return paramsToJsonObject(map);
    }

    /**
     * 检测是否意向跟进
     *
     * @param type       1-推荐进件订单；2-试算供参考订单
     * @param productType 产品类型；1-一抵消费车贷；2-一抵经营车贷；3-车辆抵押混合贷；4-赎楼贷； 5-有车无房按揭（按揭）；6-有车无房（商按）；7-有车按揭申请贷款'
     * @param matchNo    匹配流水号(用于匹配进件时唯一的匹配方案)
     */
    public static JSONObject getLoanMatch(int type,int productType, String matchNo) {
        Map map = ParamsUtil.getCommonParams();
        // Adds version, then type, productType and matchNo, all unconditionally.
        map.put("version", AppProperty.getVersion());
        map.put("type", type);
        map.put("productType", productType);
        map.put("matchNo", matchNo);
        return paramsToJsonObject(map);
    }

    /**
     *  获取搜索时热点列表
     *
     * @param keyword   搜索关键词
     * @param regionCode  地区编码
     */
    public static JSONObject listSearchProductSuggestion(String keyword, String regionCode) {

        Map map = ParamsUtil.getCommonParams();
        // A null or empty keyword is replaced by "", so keyWord is always present in the JSON as
        // an empty string, instead of being dropped as a null would be.
        map.put("keyWord", TextUtils.isEmpty(keyword) ? "" :keyword);
        map.put("regionCode", regionCode);
        return paramsToJsonObject(map);
    }

    /**
     *  新增错误日志记录
     *
     * @param reason        日志描述
     * @param type          日志类型；0：其他，1：网络异常，2：应用启动异常
     * @param sversion      崩溃堆栈
     */
    public static JSONObject addErrorLog(String reason, String  type, String  sversion) {

        Map map = ParamsUtil.getCommonParams();
        // type and sversion are both strings. sversion carries the stack text, per the comment
        // above.
        map.put("version",  AppProperty.getVersion());
        map.put("reason", reason);
        map.put("type", type);
        map.put("sversion", sversion);
        return paramsToJsonObject(map);
    }


    /**
     * 获取进件贷款中介公司筛选条件
     * @param productType  1-一抵消费车贷；2-一抵经营车贷；3-车辆抵押混合贷；4-赎楼贷； 5-房抵消费贷；6-房抵经营贷
     */
    public static JSONObject getSearchLoanAgencyConditions(int productType) {
        Map map = ParamsUtil.getCommonParams4();
        // productType plus the current city regionCode.
        map.put("productType", productType);
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }
    /**
     * 获取进件贷款中介公司列表
     * @param productType  1-一抵消费车贷；2-一抵经营车贷；3-车辆抵押混合贷；4-赎楼贷； 5-有车无房按揭（按揭）；6-有车无房（商按）
     */
    public static JSONObject listLoanAgencies(Integer productType) {
        Map map = ParamsUtil.getCommonParams4();
        // productType is a boxed Integer, so null leaves no productType key.
        map.put("productType", productType);
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }
    /**
     * 获取符合进件条件的产品列表
     * @param productTypes  产品类型集合：1-车辆按揭；2-房屋按揭；3-车辆抵押；4-车辆抵押 5- 车务代办；6-一抵消费车贷；7-一抵经营车贷；8-车辆抵押混合贷；9-赎楼贷 （参照产品类型pro_type）
     * @param loanAgencyTypes 机构类别集合：1-银行；2-典当行；3-中介
     * @param tagIds        标签id集合 (标签id数据字典)
     * @param loanAgencyIds  贷款中介公司ids
     * @param sequence  更多筛选时点击查看时0，产品方案时点击查看时1，保存贷款中介公司时点击查看2
     * @param loanAmount  输入金额
     * @param loanPeriod 输入期限
     * @param start       0
     * @param pageSize    20
     * @param keyWord     关键词
     */
    public static JSONObject getCoincideProducts460(String productTypes, String tagIds, String loanAgencyTypes, String loanAgencyIds, int sequence, double loanAmount, int loanPeriod, int start, int pageSize, String keyWord) {
        Map map = ParamsUtil.getCommonParams4();
        // Each id-list string is added only when non-empty, so an empty filter is absent rather
        // than sent as "".
        if (!TextUtils.isEmpty(productTypes))
            map.put("productTypes", productTypes);
        if (!TextUtils.isEmpty(tagIds))
            map.put("tagIds", tagIds);
        if (!TextUtils.isEmpty(loanAgencyTypes))
            map.put("loanAgencyTypes", loanAgencyTypes);
        if (!TextUtils.isEmpty(loanAgencyIds))
            map.put("loanAgencyIds", loanAgencyIds);
        map.put("sequence", sequence);
        // Zero or negative amounts and periods count as not given. loanAmount 0.0 and loanPeriod 0
        // leave their keys out, while 50.0 and 12 are put.
        if (loanAmount > 0)
            map.put("loanAmount", loanAmount);
        if (loanPeriod > 0)
            map.put("loanPeriod", loanPeriod);
        map.put("start", start);
        map.put("pageSize", pageSize);
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        // keyWord is put without a check, so null drops out at serialization but an empty string
        // is sent.
        map.put("keyWord",keyWord);
        return paramsToJsonObject(map);
    }

    /**
     * 获取智选车贷筛选结果
     * @param productTypes  产品类型集合：1-车辆按揭；2-房屋按揭；3-车辆抵押；4-车辆抵押 5- 车务代办；6-一抵消费车贷；7-一抵经营车贷；8-车辆抵押混合贷；9-赎楼贷 （参照产品类型pro_type）
     * @param tagIds        标签id集合 (标签id数据字典)
     */
    public static JSONObject getCoincideProductCount(String productTypes, String tagIds, String loanAgencyIds, String productIds, double loanAmount, int loanPeriod, String keyWord) {
        Map map = ParamsUtil.getCommonParams4();
        // productTypes is always put here, unlike getCoincideProducts460, where it is optional.
        // keyWord, by contrast, is added only when non-empty.
        map.put("productTypes", productTypes);
        if (!TextUtils.isEmpty(tagIds))
            map.put("tagIds", tagIds);
        if (!TextUtils.isEmpty(loanAgencyIds))
            map.put("loanAgencyIds", loanAgencyIds);
        if (!TextUtils.isEmpty(productIds))
            map.put("productIds", productIds);
        if (loanAmount > 0)
            map.put("loanAmount", loanAmount);
        if (loanPeriod > 0)
            map.put("loanPeriod", loanPeriod);
        if (!TextUtils.isEmpty(keyWord))
            map.put("keyWord", keyWord);
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }


    /**
     * 获取我的匹配记录列表
     * @param start         startPage
     * @param pageSize      pageSize
     * @return
     */
    public static JSONObject getMineMatchRecords(int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams();
        // Adds version from AppProperty along with the paging pair.
        map.put("version",  AppProperty.getVersion());
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }


    /**
     * 删除我的匹配记录列表
     * @param matchNos      匹配流水号集合 (多个以逗号隔开)
     * @return
     */
    public static JSONObject deleteMineMatchRecodes(String matchNos)     {
        Map map = ParamsUtil.getCommonParams();
        map.put("version",  AppProperty.getVersion());
        // matchNos is one comma-separated string, as described above.
        map.put("matchNos", matchNos);
        return paramsToJsonObject(map);
    }



    /***
     * 免费推产品列表
     * @param start         startPage
     * @param productId     产品Id
     * @param agencyId     //渠道Id
     */
    public static  JSONObject listProductInformation(int start, long productId,int agencyId) {
      Map map = ParamsUtil.getCommonParams();
        map.put("version", AppProperty.getVersion());
        // productId and agencyId are each sent only when positive, so 0 leaves the key out.
        // regionCode is always put.
        if (productId > 0) {
            map.put("productId", productId);
        }
        if (agencyId>0) {
            map.put("agencyId",agencyId);
        }
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }

    public static JSONObject getTemplates() {
        // getTemplates and getSystemComplains both return the bare getCommonParams4 base.
        return paramsToJsonObject(ParamsUtil.getCommonParams4());
    }

    public static JSONObject getSystemComplains() {
        return paramsToJsonObject(ParamsUtil.getCommonParams4());
    }

    /**
     * 经纪人申请公司协助服务
     *
     * @param easeMobAccount  环信账户
     * @param complainId 申请理由(数据字典)
     */
    public static JSONObject applyAgentComplain(
            @NonNull int complainId,
            @NonNull String easeMobAccount) {
        Map map = ParamsUtil.getCommonParams4();
        // complainId is the dictionary id of the reason and goes as an int.
        map.put("complainId", complainId);
        map.put("easeMobAccount", easeMobAccount);
        return paramsToJsonObject(map);
    }

    /**
     * 获取聊天中的环信账户
     */
    public static JSONObject getIMEaseMobAccounts() {
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     * 获取我的常用语
     */
    public static JSONObject getFreqWords() {
        Map map = ParamsUtil.getCommonParams4();
        // The page is fixed at start 1 and pageSize 100 whatever the caller wants; start 1 differs
        // from the 0 default used by other list builders.
        map.put("start", 1);
        map.put("pageSize", 100);
        return paramsToJsonObject(map);
    }

    /**
     * 添加常用语
     */
    public static JSONObject addFreqWord(@NonNull String content) {
        Map map = ParamsUtil.getCommonParams4();
        // content is put as given.
        map.put("content", content);
        return paramsToJsonObject(map);
    }

    /**
     * 删除常用语
     */
    public static JSONObject deleteFreqWord(long wordId) {
        Map map = ParamsUtil.getCommonParams4();
        // wordId is sent as a long.
        map.put("wordId", wordId);
        return paramsToJsonObject(map);
    }

    /**
     * 获取产品信息
     *
     * @param productId     产品Id
     */
    public static JSONObject getProductBasicInfo(long productId) {
        Map map = ParamsUtil.getCommonParams4();
        // productId is the only extra key.
        map.put("productId", productId);
        return paramsToJsonObject(map);
    }


    /**
     * 获取模糊查询城市列表
     *
     * @param cityName
     * @return
     */
    public static JSONObject getCityList(String cityName) {
        Map map = ParamsUtil.getCommonParams4();
        // cityName is added only when non-empty, so an empty name sends just the base map.
        if (!TextUtils.isEmpty(cityName)) {
            map.put("cityName", cityName);
        }
        return paramsToJsonObject(map);
    }

     /**
     * 经纪人取消订单
     *
     *  @param orderNo
     *  @param orderType
     *  @param reason
     *  @param status
     */
    public static JSONObject cancelOrder(String orderNo, int orderType, String reason,int status){
        Map map = ParamsUtil.getCommonParams4();
        // All four keys are always put; status is an int.
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        map.put("reason", reason);
        map.put("status", status);
        return paramsToJsonObject(map);
    }

    /**
     * 经纪人单据终止
     *
     * @param orderNo
     * @param orderType
     * @param reason
     */
    public static JSONObject failOrderProgress(String orderNo, int orderType, String reason) {
        Map map = ParamsUtil.getCommonParams4();
        // orderNo, orderType and reason are always put.
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        map.put("reason", reason);
        return paramsToJsonObject(map);
    }

    /**
     * 获取下单/强制接单模式
     */
    public static  JSONObject getChannelRestMode() {
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     * 经纪人完成订单
     *
     * @param orderNo   订单号
     * @param orderType 订单类型：1-车类；2-新盘；3-一抵；4-房贷；5-咨询（参照订单类型order_type）
     * @param reason    原因
     */
    public static JSONObject completeOrderProgress(String orderNo, int orderType, String reason) {
        Map map = ParamsUtil.getCommonParams4();
        // Same three keys as failOrderProgress.
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        map.put("reason", reason);
        return paramsToJsonObject(map);
    }


    /**
     * 获取订单列表，针对分配了渠道经理的渠道
     *
     */
    public static JSONObject getAgentOrdersWithChannel(String easeMobAccount) {
        Map map = ParamsUtil.getCommonParams4();
        // The account string is the only extra key.
        map.put("easeMobAccount", easeMobAccount);
        return paramsToJsonObject(map);
    }

    /**
     *  app切换地区信息记录
     *
     * @param regionCode
     */
    public static JSONObject recordRegion (int regionCode) {
        Map map = ParamsUtil.getCommonParams4();
        // regionCode arrives as an int argument here, whereas most builders read it from
        // SpManager.
        map.put("regionCode", regionCode);
        return paramsToJsonObject(map);
    }

    /**
     * 检测版本
     */
    public static JSONObject getAppVersion() {
        Map map = ParamsUtil.getCommonParams4();
        // The platform key is spelled plantform, with the fixed value android.
        map.put("plantform", "android");
        return paramsToJsonObject(map);
    }

    /**
     * 状态灯做已读
     *
     * @param unifyType
     * @param unifyNo
     * @param notifyType
     */
    public static JSONObject sendUnifyOrderUnReadNotify(int unifyType, String unifyNo, int notifyType) {
        Map map = ParamsUtil.getCommonParams4();
        // All three keys are always put.
        map.put("unifyType", unifyType);
        map.put("unifyNo", unifyNo);
        map.put("notifyType", notifyType);
        return paramsToJsonObject(map);
    }

    public static JSONObject calcChannelManagerResponseTime(String orderNos) {
        Map map = ParamsUtil.getCommonParams4();
        // orderNos is sent as one string.
        map.put("orderNos", orderNos);
        return paramsToJsonObject(map);
    }

    /**
     * 用户登录状态检测
     *
     */
    public static JSONObject checkLoginStatus() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /***
     * 闪屏图
     *
     */
    public static JSONObject getSplash() {
        Map map = ParamsUtil.getCommonParams4();
        // getSplash and getAdverts build identical payloads: the base plus the current city
        // regionCode.
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }

    /**
     * 获取广告推广列表
     *
     */
    public static JSONObject getAdverts() {
        Map map = ParamsUtil.getCommonParams4();
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }

    /*------------------------------------------云盘 start--------------------------------------------*/
    /**
     * 获取云盘列表
     *
     * @param keyWord keyWord
     * @param folderPid folderPid
     * @param sequence sequence
     */
    public static JSONObject listTrayFile(@Nullable String keyWord, @Nullable long folderPid, @Nullable int sequence) {
        Map map = ParamsUtil.getCommonParams4();
        // keyWord is sent only when non-empty.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyWord", keyWord);
        }
        // A folderPid of 0 or less leaves the key out.
        if (folderPid > 0) {
            map.put("folderPid", folderPid);
        }
        // sequence is sent for 0 and above, so -1 is the value that omits it.
        if (sequence > -1) {
            map.put("sequence", sequence);
        }
        return paramsToJsonObject(map);
    }

    /**
     *添加文件夹
     * @param folderPid folderPid
     * @param folderName folderName
     */
    public static JSONObject trayAddFolder(@Nullable long folderPid, @NonNull String folderName) {
        Map map = ParamsUtil.getCommonParams4();
        // The parent id is sent only when positive, so 0 creates the folder with no folderPid key.
        if (folderPid > 0) {
            map.put("folderPid", folderPid);
        }
        map.put("folderName", folderName);
        return paramsToJsonObject(map);
    }

    /**
     * 重命名文件夹
     *
     * @param folderName folderName
     * @param folderId folderId
     */
    public static JSONObject trayRenameFolder(@NonNull String folderName, @NonNull long folderId) {
        Map map = ParamsUtil.getCommonParams4();
        // folderName and folderId are both always put.
        map.put("folderName", folderName);
        map.put("folderId", folderId);
        return paramsToJsonObject(map);
    }

    /**
     * 移动文件夹
     *
     * @param folderId folderId
     * @param folderPid folderPid
     */
    public static JSONObject trayMoveFolder(long folderId, long folderPid) {
        Map map = ParamsUtil.getCommonParams4();
        // Both ids are always sent, including a folderPid of 0, unlike trayAddFolder, which omits
        // non-positive parents.
        map.put("folderId", folderId);
        map.put("folderPid", folderPid);
        return paramsToJsonObject(map);
    }

    /**
     * 删除文件夹
     *
     * @param folderId folderId
     */
    public static JSONObject trayDeleteFolder(@NonNull long folderId) {
        Map map = ParamsUtil.getCommonParams4();
        // folderId is the only extra key.
        map.put("folderId", folderId);
        return paramsToJsonObject(map);
    }

    /**
     * 保存文件
     *
     * @param folderId folderId
     * @param fileAliName fileAliName
     * @param fileName fileName
     * @param fileSize 文件大小:B为单位
     * @param fileLink fileLink
     */
    public static JSONObject trayAddFile(
            @NonNull String fileAliName,
            @NonNull String fileName,
            @NonNull double fileSize,
            @NonNull String fileLink,
            @Nullable long folderId) {

        Map map = ParamsUtil.getCommonParams4();
        map.put("fileAliName", fileAliName);
        map.put("fileName", fileName);
        // fileSize is a double in bytes; e.g. a 2 KB file goes as 2048.0.
        map.put("fileSize", fileSize);
        map.put("fileLink", fileLink);
        // folderId is sent only when positive.
        if (folderId > 0) {
            map.put("folderId", folderId);
        }
        return paramsToJsonObject(map);
    }

    /**
     * 重命名文件
     *
     * @param fileName fileName
     * @param fileId 文件Id
     */
    public static JSONObject trayRenameFile(String fileName, long fileId) {
        Map map = ParamsUtil.getCommonParams4();
        // fileName and fileId are both always put.
        map.put("fileName", fileName);
        map.put("fileId", fileId);
        return paramsToJsonObject(map);
    }

    /**
     * 移动文件
     *
     * @param folderId folderId
     * @param fileId fileId
     */
    public static JSONObject trayMoveFile(long fileId, long folderId) {
        Map map = ParamsUtil.getCommonParams4();
        // The argument order is fileId then folderId. The order of the puts has no effect, because
        // each value has its own key.
        map.put("folderId", folderId);
        map.put("fileId", fileId);
        return paramsToJsonObject(map);
    }

    /**
     * 删除文件
     *
     * @param fileId 文件Id
     */
    public static JSONObject trayDeleteFile(long fileId) {
        Map map = ParamsUtil.getCommonParams4();
        // fileId is the only extra key.
        map.put("fileId", fileId);
        return paramsToJsonObject(map);
    }

    /*------------------------------------------云盘 end--------------------------------------------*/

    /**
     * 经纪人收益汇总
     */
    public static JSONObject mineEarningSummarize() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

/**
     * 添加用户账户
     *
     * @params name
     * @params account
     * @params mobile
     *
     */
    public static JSONObject addBankAccount(String name, String account, String mobile) {
        Map map = ParamsUtil.getCommonParams4();
        // All three encryptions and puts share the try. If any encryption throws, none of name,
        // account or mobile is put and only the base map is returned.
        try {
            String rasName=RSADefault.encrypt(name);
            String rsaAccount=RSADefault.encrypt(account);
            String rsaMobile=RSADefault.encrypt(mobile);

            map.put("name", rasName);
            map.put("account", rsaAccount);
            map.put("mobile", rsaMobile);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsToJsonObject(map);
    }

    /**
     * 获取我的银行账户列表
     *
     *
     */
    public static JSONObject listMyBankAccount() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }


    /**
     * 删除我的银行账户
     *
     * @params accountId
     *
     */
    public static JSONObject deleteBankAccount(long accountId) {
        Map map = ParamsUtil.getCommonParams4();
        // accountId is sent as a long.
        map.put("accountId", accountId);
        return paramsToJsonObject(map);
    }

    /**
     * 获取经纪人提现历史列表
     *
     * @params start
     * @params pageSize
     *
     */
    public static JSONObject getWithdrawRecords(int start,int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // Paging pair only.
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }


    /**
     * 经纪人提交提现申请接口
     *
     * @params applyAmount
     * @params bankAccountId
     *
     */
    public static JSONObject submitWithDrawApply(double applyAmount,long bankAccountId) {
        Map map = ParamsUtil.getCommonParams4();
        // applyAmount is a double and bankAccountId a long.
        map.put("applyAmount", applyAmount);
        map.put("bankAccountId", bankAccountId);
        return paramsToJsonObject(map);
    }

    /**
     * 获取我的提现金额
     *
     */

    public static JSONObject getMyWithdrawalsAmount() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     * 获取收益详情
     *
     */

    public static JSONObject getMineEarningsDetail(String  settlementNo) {
        Map map = ParamsUtil.getCommonParams4();
        // settlementNo is the only extra key.
        map.put("settlementNo", settlementNo);
        return paramsToJsonObject(map);
    }

    /**
     * 获取月收益详情
     *
     */
    public static JSONObject getMineEarningsDetails(String  month, int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // month is passed through as a string, with start and pageSize as ints.
        map.put("month", month);
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }

    public static JSONObject getMineInformation () {
        Map map = ParamsUtil.getCommonParams4();
        // Adds only the current city regionCode.
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }


    /**
     * 获取我的报单
     *
     * @param productId 产品Id
     * @param pretrialNo 报单流水号
     */
    public static JSONObject getPretrials (Long productId, String pretrialNo) {
        Map map = ParamsUtil.getCommonParams4();
        // productId is a boxed Long, so null leaves only pretrialNo.
        map.put("productId", productId);
        map.put("pretrialNo", pretrialNo);
        return paramsToJsonObject(map);
    }
    /**
     * 获取我的报单
     *
     * @param custName 客户姓名
     * @param start    分页参数
     * @param pageSize 条数
     * @param type     报单类型, 0 现金贷，1 车贷
     */
    public static JSONObject getMinePretrials(@Nullable String custName, @NonNull int type, int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // custName is added only when non-empty.
        if (!TextUtils.isEmpty(custName)) {
            map.put("custName", custName);
        }
        map.put("start", start);
        map.put("pageSize", pageSize);
        map.put("type", type);
        return paramsToJsonObject(map);
    }


    /**
     * 获取我的报单汇总
     *
     *@param idCardNo 客户身份证
     * @param start    分页参数
     * @param pageSize 条数
     * @param type     报单类型, 0 现金贷，1 车贷
     */
    public static JSONObject getMinePretrialSummarizes (@NonNull String idCardNo, int type, int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // idCardNo, type and the paging pair are always put.
        map.put("idCardNo", idCardNo);
        map.put("type", type);
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }


    /**
     * 获取我的客户
     *
     *@param cusrName 客户姓名
     */
    public static JSONObject getMineCustomers (@Nullable String cusrName) {
        Map map = ParamsUtil.getCommonParams4();
        // The key is spelled cusrName and is added only when non-empty.
        if (!TextUtils.isEmpty(cusrName)) {
        map.put("cusrName", cusrName);
      }
        return paramsToJsonObject(map);
    }


    /**
     * 我的报单 一键催单
     *
     *@param pretrialNo 报单流水号
     *@param type 报单类型 报单类型(0：现金贷；1：汽车)
     */
    public static JSONObject urgeMinePretrialNotify (@NonNull String pretrialNo, @NonNull int type) {
        Map map = ParamsUtil.getCommonParams4();
        // pretrialNo and the int type are always put.
        map.put("pretrialNo", pretrialNo);
        map.put("type", type);
        return paramsToJsonObject(map);
    }

    /**
     * 预提交再次申请单
     *
     * @param pretrialNo 被申请的报单流水号
     * @param channleMobile 渠道经理手机号
     */
    public static JSONObject applyPretrialAgain(String pretrialNo, String channleMobile) {
        Map map = ParamsUtil.getCommonParams4();
        // The manager's number goes under the key channleMobile, spelled as shown.
        map.put("pretrialNo", pretrialNo);
        map.put("channleMobile", channleMobile);
        return paramsToJsonObject(map);
    }

    /**
     * 获取经纪人预审单列表
     *
     * @param start    分页参数
     * @param pageSize 条数
     * @param keyWord  关键字
     * @param type     预审类型(由预审类型数据字典获得)
     */
    public static JSONObject getAgentPretrialSummarizes(int start, int pageSize, @Nullable String keyWord, @NonNull int type) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("start", start);
        map.put("pageSize", pageSize);
        // keyWord is put directly, so null drops at serialization while "" is sent.
        map.put("keyWord", keyWord);
        map.put("type", type);
        return paramsToJsonObject(map);
    }

    /**
     * 获取历史预审单列表
     *
     * @param start    分页参数
     * @param pageSize 条数
     * @param keyWord  关键字
     */
    public static JSONObject getAgentHistoryPretrialSummarizes(int start, int pageSize, @Nullable String keyWord) {
        Map map = ParamsUtil.getCommonParams4();
        // Same keys as getAgentPretrialSummarizes, without type.
        map.put("start", start);
        map.put("pageSize", pageSize);
        map.put("keyWord", keyWord);
        return paramsToJsonObject(map);
    }

    /**
     * 获取预审通过，拒单，的理由
     *
     * @param type 报单类型(由预审类型数据字典获得)
     */
    public static JSONObject getSystemPretrialReplyReasons(@NonNull int type) {
        Map map = ParamsUtil.getCommonParams4();
        // type is the only extra key.
        map.put("type", type);
        return paramsToJsonObject(map);
    }

    /**
     * 经纪人预审回复
     *
     * @param pretrialNo 报单流水号
     * @param status      审核状态
     */
    public static JSONObject submitPretrialReply(String pretrialNo, int status, double loanAmount, String opinion, int reasonId) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("pretrialNo", pretrialNo);
        map.put("status", status);
        // The extra fields depend on status. 0 adds loanAmount and opinion; 1 adds opinion and,
        // when reasonId is positive, reasonId; any other status sends only pretrialNo and status.
        // For example, status 1 with reasonId 0 sends pretrialNo, status and opinion.
        if (status == 0) {
            map.put("loanAmount", loanAmount);
            map.put("opinion", opinion);
        } else if (status == 1) {
            if (reasonId > 0) {
                map.put("reasonId", reasonId);
            }
            map.put("opinion", opinion);
        }

        return paramsToJsonObject(map);
    }

    /**
     * 我的报单详情
     *
     * @param pretrialNo 报单流水号
     */
    public static JSONObject getMinePretrialDetail(String pretrialNo) {
        Map map = ParamsUtil.getCommonParams4();
        // getMinePretrialDetail and getAgentPretrialDetail build identical payloads.
        map.put("pretrialNo", pretrialNo);
        return paramsToJsonObject(map);
    }

    /**
     * 预审详情
     *
     * @param pretrialNo 预审单流水号（设置方法见报单详情）
     */
    public static JSONObject getAgentPretrialDetail(String pretrialNo) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("pretrialNo", pretrialNo);
        return paramsToJsonObject(map);
    }

    /**
     *  申请回复
     * @param pretrialNo 报单流水号
     * @param msg       审核留言
     */
    public static JSONObject applyPretrialMsg(String pretrialNo, String msg) {
        Map map = ParamsUtil.getCommonParams4();
        // pretrialNo and msg are both always put.
        map.put("pretrialNo", pretrialNo);
        map.put("msg", msg);
        return paramsToJsonObject(map);
    }

    /**
     * 确认贷款
     * @param pretrialNo 预审单流水号
     */
    public static JSONObject affirmLoanPretrial(String pretrialNo) {
        Map map = ParamsUtil.getCommonParams4();
        // affirmLoanPretrial, reserveInterView and repealMinPretrial each send only pretrialNo on
        // the base map.
        map.put("pretrialNo", pretrialNo);
        return paramsToJsonObject(map);
    }

    /**
     * 预约面谈
     * @param pretrialNo 预审单流水号
     */
    public static JSONObject reserveInterView(String pretrialNo) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("pretrialNo", pretrialNo);
        return paramsToJsonObject(map);
    }

    /**
     * 撤销贷款
     * @param pretrialNo 预审单流水号
     */
    public static JSONObject repealMinPretrial(String pretrialNo) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("pretrialNo", pretrialNo);
        return paramsToJsonObject(map);
    }

    /**
     * 获取我的同一客户的报单
     * @param productId 产品Id
     * @param idCardNo  客户身份证号
     */
    public static JSONObject getMineCustPretrials (long productId, String idCardNo) {
        Map map = ParamsUtil.getCommonParams4();
        // productId as a long plus idCardNo.
        map.put("productId", productId);
        map.put("idCardNo", idCardNo);
        return paramsToJsonObject(map);
    }


    /**
     * 我的收益
     *
     */
    public static JSONObject getMineEarnings () {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     * 获取我的订单
     *
     * @param start    分页参数
     * @param pageSize 条数
     * @param status   进度状态
     *  @param keyWord  关键字
     */
    public static JSONObject getMineOrderSummarizes(@Nullable int start, @Nullable int pageSize, @NonNull int status,@Nullable String keyWord) {
        Map map = ParamsUtil.getCommonParams4();
        // start, pageSize and status are always sent. A null keyWord drops at serialization.
        map.put("start",start);
        map.put("pageSize", pageSize);
        map.put("status", status);
        map.put("keyWord", keyWord );
        return paramsToJsonObject(map);
    }

    /**
     * 撤销订单
     *
     * @param orderNo   订单号
     * @param reasonId  原因id
     * @param opinion   原因
     */
    public static JSONObject repealOrder(String orderNo, int reasonId, String opinion) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("orderNo", orderNo);
        // Exactly one of reasonId and opinion is sent. A positive reasonId wins and the opinion
        // text is dropped; with reasonId 0 the opinion goes instead.
        if (reasonId > 0) {
            map.put("reasonId", reasonId);
        }else {
            map.put("opinion", opinion);
        }
        return paramsToJsonObject(map);
    }
    /**
     * 评价订单
     *
     * @param orderNo   订单号
     * @param services  接单及时性
     * @param majors    专业水平
     * @param attitudes 工作态度
     * @param opinion   文字建议
     */
    public static JSONObject evaluateOrder(String orderNo, int services, int majors, int attitudes, String opinion) {
        Map map = ParamsUtil.getCommonParams4();
        // The three ratings are ints and opinion is free text; all are always put.
        map.put("orderNo", orderNo);
        map.put("services", services);
        map.put("majors", majors);
        map.put("attitudes", attitudes);
        map.put("opinion", opinion);
        return paramsToJsonObject(map);
    }



    /**
     * 渠道经理获取我的订单
     *
     * @param start    分页参数
     * @param pageSize 条数
     * @param status   进度状态
     *  @param keyWord  关键字
     */
    public static JSONObject getMineChannelOrderSummarizes(@Nullable int start, @Nullable int pageSize, @NonNull int status,@Nullable String keyWord) {
        Map map = ParamsUtil.getCommonParams4();
        // Builds the same keys as getMineOrderSummarizes.
        map.put("start",start);
        map.put("pageSize", pageSize);
        map.put("status", status);
        map.put("keyWord", keyWord );
        return paramsToJsonObject(map);
    }

    /**
     * 渠道经理完成订单
     *
     * @param orderNo   订单号
     * @param reason    完成订单原因
     * @param provePics 凭证
     * @param amount    放款金额
     */
    public static JSONObject completeOrderProgressV430(String orderNo, String reason, double amount, String provePics) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("orderNo", orderNo);
        map.put("reason", reason);
        map.put("provePics",provePics);
        // An amount of 0 is still sent; only a negative value, e.g. -1, leaves it out.
        if (amount>=0)
            map.put("amount",amount);
        return paramsToJsonObject(map);
    }

    /**
     * 渠道经理终止订单
     *
     * @param orderNo   订单号
     * @param orderType 订单类型( 4:车类；3:房贷；2:新盘；1:一抵，0:咨询)
     * @param reason    终止原因
     * @param reasonId  数据字典id
     */
    public static JSONObject failOrderProgressV430(String orderNo, int orderType, String reason,int reasonId) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        // The same either/or as repealOrder: a positive reasonId replaces the reason text.
        if (reasonId > 0){
            map.put("reasonId", reasonId);
        }else {
            map.put("reason", reason);
        }

        return paramsToJsonObject(map);
    }

    /**
     * 经纪人获取订单详情 包含赎楼投资
     *
     * @param orderNo   订单号
     * @param orderType 订单类型 单据类型：1-车类申请贷款\2-新盘询价\3-一抵申请贷款\4-按揭申请贷款\5-公务咨询\6-赎楼申请\7-投房贷申请\8-巨量贷申请\9-过桥资金\10-留债投资\11-疑难杂症
     */
    public static JSONObject getNewOrderDetail(String orderNo, int orderType) {
        Map map = ParamsUtil.getCommonParams4();
        // orderNo plus the int orderType code listed above.
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        return paramsToJsonObject(map);
    }


    /**
     * 渠道经理获取订单详情
     *
     * @param orderNo   订单号
     * @param orderType 　订单类型：1-车类；2-新盘；3-一抵；4-房贷；5-咨询（参照订单类型order_type）
     */
    public static JSONObject getChannelOrderDetailV430(String orderNo, int orderType) {
        Map map = ParamsUtil.getCommonParams4();
        // Same keys as getNewOrderDetail.
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        return paramsToJsonObject(map);
    }

    /*------------------------------------------智能匹配 start--------------------------------------------*/
    /**
     * 获取智选车贷开关
     */
    public static JSONObject canUseIntelligentMatch() {
        Map map = ParamsUtil.getCommonParams4();
        // Adds only the current city regionCode.
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }

    /**
     * 生成智选车贷匹配结果
     *
     * @param sequence      筛选动作：1-计算匹配结果；2-标签筛选结果；3-贷款内容查看；4-红单信息查看； (参照筛选动作数据字典)
     * @param productTypes  产品类型集合：1-车辆按揭；2-房屋按揭；3-车辆抵押；4-车辆抵押 5- 车务代办；6-一抵消费车贷；7-一抵经营车贷；8-车辆抵押混合贷；9-赎楼贷 （参照产品类型pro_type）
     * @param productIds    产品ids（多个以逗号隔开）
     * @param loanAmount    融资金额（万元为单位）
     * @param matchNo       匹配流水号(用于查看筛选结果时)
     */
    public static JSONObject getIntelligentMatchFilterLoanProducts(int sequence, int productTypes, String productIds, double loanAmount, String matchNo) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("sequence", sequence);
        // productTypes goes as a single int. loanAmount is a double in units of ten thousand, per
        // the comment above.
        map.put("productTypes", productTypes);
        map.put("productIds", productIds);
        map.put("loanAmount", loanAmount);
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        // matchNo is added only when non-empty.
        if (!TextUtils.isEmpty(matchNo))
            map.put("matchNo", matchNo);
        return paramsToJsonObject(map);
    }

    /**
     * 批量获取报单
     *
     * @param productIds 产品Id
     */
    public static JSONObject getBatchPretrials(String productIds) {
        Map map = ParamsUtil.getCommonParams4();
        // productIds is one string.
        map.put("productIds", productIds);
        return paramsToJsonObject(map);
    }
    /**
     * 批量缓存过的同一个客户的报单
     * @param productIds 产品Id
     * @param idCardNo   客户身份证号
     */
    public static JSONObject getMineBatchCustPretrials(String productIds, String idCardNo) {
        Map map = ParamsUtil.getCommonParams4();
        // productIds and idCardNo are both always put.
        map.put("productIds", productIds);
        map.put("idCardNo", idCardNo);
        return paramsToJsonObject(map);
    }

    /*------------------------------------------智能匹配 完--------------------------------------------*/

    /**
     * 渠道经理删除订单
     * @param orderNo 订单号
     */
    public static JSONObject channelDeleteOrder(String orderNo) {
        Map map = ParamsUtil.getCommonParams4();
        // channelDeleteOrder and agentDeleteOrder build identical payloads.
        map.put("orderNo", orderNo);
        return paramsToJsonObject(map);
    }

    /**
     * 经纪人删除订单
     * @param orderNo 订单号
     */
    public static JSONObject agentDeleteOrder(String orderNo) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("orderNo", orderNo);
        return paramsToJsonObject(map);
    }


    /**
     * 经纪人删除报单
     * @param pretrialNo 报单流水号
     */
    public static JSONObject agetDeletePretrialRecord (String pretrialNo)
    {
        Map map = ParamsUtil.getCommonParams4();
        // pretrialNo is the only extra key.
        map.put("pretrialNo", pretrialNo);
        return paramsToJsonObject(map);
    }



    /*------------------------------------------产品要求 start--------------------------------------------*/
    /**
     *
     * 楼盘匹配
     *
     *
     **@param projectName 楼盘名称
     * @param projectId 楼盘ID
     * @param buildingId 楼栋id
     * @param houseName
     * @param buildingName
     * @param buildArea 建筑面积
     * @param houseId 房号id
     */
    public static JSONObject queryEnquiry(String projectName, String projectId,
                                   String buildingName, String buildingId,
                                   String houseName, String houseId, String buildArea) {
        Map map = ParamsUtil.getCommonParams4();
        // The parameters arrive in name/id pairs but are put in a different order, which has no
        // effect because each value has its own key. buildArea stays a string.
        map.put("projectName", projectName);
        map.put("projectId", projectId);
        map.put("buildingId", buildingId);
        map.put("houseName", houseName);
        map.put("buildingName", buildingName);
        map.put("buildArea", buildArea);
        map.put("houseId", houseId);
        return paramsToJsonObject(map);
    }


    /*------------------------------------------产品要求 end--------------------------------------------*/

    /**
     * 获取图形验证码
     *
     * @param mobile
     * @return
     */
    public static JSONObject getPicVerifyCode(String mobile) {
        Map map = ParamsUtil.getCommonParams();
        // A null or empty mobile skips encryption and is put unchanged. An empty one is then sent
        // as "", and a null one leaves no mobile key.
        if (!TextUtils.isEmpty(mobile)) {
            try {
                mobile = RSADefault.encrypt(mobile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        map.put("mobile", mobile);
        return paramsToJsonObject(map);
    }

/**
     * 付费升级跳转链接
     */
    public static String getPayToUpgradeUrl() {
        String url = "https://api.lending.example/estate/agent/h5/member/center/v/index";
        String code = "";
        // When no account data is loaded, the invitation code parameter stays an empty string.
        if (UserAccountManager.getInstance().getData() != null) {
            code = MD5.simpleMD5(UserAccountManager.getInstance().getData().getInvitationCode());
        }
        // The query has the form ?device=android&version=V&invitationCode=H&regionCode=R, where H
        // is the MD5.simpleMD5 result.
        String params = "?device=android"
                + "&version=" + AppProperty.getVersion()
                + "&invitationCode=" + code
                + "&regionCode=" + SpManager.getInstance().getLocationCityCode();
        // TextUtils.concat returns a CharSequence, hence the toString.
        return TextUtils.concat(url, params).toString();
    }

    /**
     * 获取我喜欢的金融产品列表
     *
     * @param productType 产品类型：1-车辆按揭；2-房屋按揭；3-车辆抵押；4-车辆抵押 5- 车务代办；6-一抵消费车贷；7-一抵经营车贷；8-车辆抵押混合贷；9-赎楼贷 （参照产品类型pro_type）
     * @param productName 模糊查询的产品名称
     * @param start       0
     * @param pageSize    10
     */
    public static JSONObject getMineFavoriteProducts(int productType, String productName, int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // productName is added only when non-empty, and regionCode is taken from SpManager.
        map.put("productType", productType);
        if (!TextUtils.isEmpty(productName)) {
            map.put("productName", productName);
        }
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }

    /**
     * 获取我的订单类型总览
     */
    public static JSONObject getMineOrderSummarizesCount() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     * 删除我的客户
     * @param idCardNo  客户身份证号
     */
    public static JSONObject deleteMineCustomer(String idCardNo) {
        Map map = ParamsUtil.getCommonParams4();
        // idCardNo is the only extra key.
        map.put("idCardNo", idCardNo);
        return paramsToJsonObject(map);
    }

    /**
     * 获取产品政策
     * @param productId  产品Id
     * @param elementId  要素Id
     */
    public static JSONObject getProductPolicy(long productId, long elementId) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("productId", productId);
        // elementId is sent only when positive, so 0 requests the product without it.
        if (elementId > 0) {
            map.put("elementId", elementId);
        }
        return paramsToJsonObject(map);
    }


    /**
     * 获取产品政策发布
     * @param productId 产品id
     */
    public static JSONObject getProductPolicyReleases(long productId) {
        Map map = ParamsUtil.getCommonParams4();
        // productId is the only extra key.
        map.put("productId", productId);
        return paramsToJsonObject(map);
    }

    /**
     * 获取产品媒体
     * @param mediaId 媒体id
     */
    public static JSONObject getProductMediaById(long mediaId) {
        Map map = ParamsUtil.getCommonParams4();
        // mediaId is sent as a long.
        map.put("mediaId", mediaId);
        return paramsToJsonObject(map);
    }

    public static JSONObject getTeamSummary() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }


    /**
     * 我的团队汇总
     * @param recently     0
     * @param type     1
     */
    public static JSONObject getTeamStatistics(int recently, int type) {
        Map map = ParamsUtil.getCommonParams4();
        // recently and type are both ints.
        map.put("recently", recently);
        map.put("type", type);
        return paramsToJsonObject(map);
    }


    /**
     * 获取团队报单列表
     * @param start       0
     * @param type     1
     * @param pageSize   5
     */
    public static JSONObject getTeamPretrialList(int type, String keyWord, int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("type", type );
        map.put("start", start);
        map.put("pageSize", pageSize);
        // keyWord is added only when non-empty.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyWord", keyWord);
        }
        return  paramsToJsonObject(map);
    }


    /**
     * 获取团队报单历史
     *
     * @param start       0
     * @param pageSize    5
     *
     */
    public static JSONObject getTeamPretrialHistory(int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }


    /**
     * 获取团队订单列表
     * @param start       0
     * @param pageSize    5
     * @param  status     1、待处理 2 已处理 3 挂起 4 已取消 5 经办人拒绝 6 渠道拒绝 7 渠道受理 8 经纪人完成 9 渠道中止 10 经纪人中止
     *
     */
    public static JSONObject getTeamOrderList(int status, String keyWord, int start, int pageSize) {
        // status is one of the codes 1 to 10 listed above; keyWord is added only when non-empty.
        Map map = ParamsUtil.getCommonParams4();
        map.put("status", status);
        map.put("start", start);
        map.put("pageSize", pageSize);

        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyWord", keyWord);
        }
        return paramsToJsonObject(map);
    }


    /**
     * 团队订单详情
     *
     * @param orderNo   订单号
     * @param orderType 单据类型(与订单列表接口一致)
     */
    public static JSONObject getTeamOrderDetail(String orderNo, int orderType) {
        Map map = ParamsUtil.getCommonParams4();
        // orderNo and orderType are always put.
        map.put("orderNo", orderNo);
        map.put("orderType", orderType);
        return paramsToJsonObject(map);
    }


    /**
     * 获取团队产品列表
     * @param start  0
     * @param pageSize pageSize
     *
     */
    public static JSONObject getMyChannelProduct(int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // Paging pair only.
        map.put("start",start);
        map.put("pageSize",pageSize);
        return  paramsToJsonObject(map);
    }


    /**
     * 团队成员列表查看
     *
     */
    public static JSONObject getManagerOrderCase() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return  paramsToJsonObject(map);
    }

    /**
     * 获取渠道经理App启动广告
     *
     */
    public static JSONObject getChannelManagerAdverts() {
        Map map = ParamsUtil.getCommonParams4();
        // Adds only the current city regionCode.
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }

    /**
     * 获取渠道订单分类总览
     *
     * @param regionCode  产品地区
     */
    public static JSONObject getLoanOrderUnifyCase(String regionCode) {
        Map map = ParamsUtil.getCommonParams4();
        // regionCode comes from the caller here, not from SpManager.
        map.put("regionCode", regionCode );
        return paramsToJsonObject(map);
    }

    /**
     * 浏览产品记录
     * @param start 开始数
     * @param pageSize 每页显示条数
     * @param regionCode  产品地区
     */
    public static JSONObject getBrowseProducts(int start, int pageSize, String regionCode) {
        Map map = ParamsUtil.getCommonParams4();
        // Paging pair plus the caller's regionCode.
        map.put("start", start);
        map.put("pageSize", pageSize);
        map.put("regionCode", regionCode);
        return paramsToJsonObject(map);
    }

    /**
     * 经纪人删除订单
     * @param unifyType 类型：1-购房;2-车贷;3-赎楼;4-疑难杂症;5-过桥资金;6-房产抵押贷;7-投资贷;8-巨量贷;9-留债投资;10-抵押方案
     * @param unifyNo 查询编号
     */
    public static JSONObject deleteOrderUnify(int unifyType, String unifyNo) {
        Map map = ParamsUtil.getCommonParams4();
        // unifyType and unifyNo are always put.
        map.put("unifyType", unifyType);
        map.put("unifyNo", unifyNo);
        return paramsToJsonObject(map);
    }

    /**
     * 获取我的订单
     *
     * @param type 订单类型
     * @param start 开始数
     * @param pageSize 每页显示条数
     * @param regionCode  产品地区
     */
    public static JSONObject getUnifyOrderSummarizes(int type, String regionCode, String keyWord, int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // keyWord is put directly, so null drops at serialization.
        map.put("type", type);
        map.put("regionCode", regionCode );
        map.put("keyWord", keyWord );
        map.put("start", start);
        map.put("pageSize", pageSize );
        return paramsToJsonObject(map);
    }

    /**
     * 按渠道向经纪人通知甩单
     * @param productId  产品ID
     * @param regionCode  产品地区
     */
    public static JSONObject getChannelManagerByProId(long productId, String regionCode) {
        Map map = ParamsUtil.getCommonParams4();
        // productId and the caller's regionCode are always put.
        map.put("productId", productId);
        map.put("regionCode", regionCode);
        return paramsToJsonObject(map);
    }

    /**
     * 渠道经纪人获取订单列表
     *
     * @param start        分页参数
     * @param keyWord      关键字
     * @param type        类型：0-待推单两个月和推单两个月内已处理订单;1-推单两个月以前的订单;2-疑难杂症;3-过桥资金(车贷);4-房产抵押贷;5-投资贷;6-巨量贷;7-留债投资单据;8-抵押方案
     */
//     sort       排序(1 为根据下单时间大排序 2为根据状态排序)
//     valid     单据状态 0 待受理 1 已受理 2 已完成
    public static JSONObject getChannelUnifyOrderList(
            @NonNull int type,
            @Nullable String keyWord,
            int start,
            int sort,
            int valid
            ) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("type", type);
        // keyWord is added only when non-empty.
        if (!TextUtils.isEmpty(keyWord))
            map.put("keyWord", keyWord);
        map.put("start", start);
        // The page size is fixed at 10 whatever the caller wants.
        map.put("pageSize", 10);
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        // sort and valid are sent as given, using the codes in the comments above.
        map.put("sort", sort);
        map.put("valid",valid);
        return paramsToJsonObject(map);
    }


    /**
     *渠道经纪人删除订单
     * @param unifyType 订单表单类型：1-购房;2-车贷;3-赎楼;4-疑难杂症;5-过桥资金;6-房产抵押贷;7-投资贷;8-巨量贷;9-留债投资;10-抵押方案
     * @param unifyNo

     */
    public static JSONObject deleteChannelOrder(int unifyType, String  unifyNo) {
        Map map = ParamsUtil.getCommonParams4();
        // unifyType and unifyNo are always put.
        map.put("unifyType", unifyType);
        map.put("unifyNo", unifyNo);
        return paramsToJsonObject(map);
    }


     /**
     * 更多筛选
     * @param productType  产品类型：-1-全部;1-车辆按揭;2-房屋按揭;3-车辆抵押;4-车辆抵押;5-车务代办;6-一抵消费车贷;7-一抵经营车贷;8-车辆抵押混合贷;9-赎楼贷 (参照产品类型pro_type)
     */
    public static JSONObject getMoreCondition460(int productType){
        Map map = ParamsUtil.getCommonParams4();
        // productType -1 stands for all types, per the comment above.
        map.put("productType", productType);
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }


    /**
     * 本月业务汇总
     */
    public static JSONObject getMonthPretrials() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     * 资格检测
     */
    public static String getPurchaseLoanApplyCountUrlWithParams() {
        // Uses the same guard as getPayToUpgradeUrl, so the hash stays empty without account data.
        String invitationCodeMD5 = "";
        if (UserAccountManager.getInstance().getData() != null) {
            invitationCodeMD5 = MD5.simpleMD5(UserAccountManager.getInstance().getData().getInvitationCode());
        }
        // Appends the same four query parameters, in the same order, as getPayToUpgradeUrl.
        StringBuffer sbf = new StringBuffer("https://api.lending.example/estate/agent/h5/loan/pretrial/res/v/index");
        sbf.append("?device=android");
        sbf.append("&version=").append(AppProperty.getVersion());
        sbf.append("&invitationCode=").append(invitationCodeMD5);
        sbf.append("&regionCode=").append(SpManager.getInstance().getLocationCityCode());
        return sbf.toString();
    }


    /**
    * 获取我的邀请列表
    */
    public static JSONObject getInviteList(int start, int pageSize) {
        // Paging pair only.
        Map map = ParamsUtil.getCommonParams4();
        map.put("start",start);
        map.put("pageSize",pageSize);
        return paramsToJsonObject(map);
    }

    /**
     * 获取动态邀请链接
     */
    public static String getInviteAgentUrlWithParams() {
        String md5InvitationCode = MD5.simpleMD5(UserAccountManager.getInstance().getData().getInvitationCode());

        String device = "android";
        String version = String.valueOf(AppProperty.getVersion());
        String host = "https://api.lending.example/estate/agent/h5/register/v/invite";
        // v carries the current time in milliseconds, so each call yields a different URL. version
        // is converted with String.valueOf.
        String url = TextUtils.concat(host, "?invitationCode=", md5InvitationCode, "&device=", device, "&version=", version, "&v=", String.valueOf(System.currentTimeMillis())).toString();
        return url;
    }

    /**
     * 邀请好友地址
     */
    public static String getInviteFriendWithParams() {
        // Built the same way as getInviteAgentUrlWithParams; only the host path differs.
        String md5InvitationCode = MD5.simpleMD5(UserAccountManager.getInstance().getData().getInvitationCode());

        String device = "android";
        String version = String.valueOf(AppProperty.getVersion());
        String host = "https://api.lending.example/estate/agent/h5/register/v/oauth2";
        String url = TextUtils.concat(host, "?invitationCode=", md5InvitationCode, "&device=", device, "&version=", version, "&v=", String.valueOf(System.currentTimeMillis())).toString();
        return url;
    }

    /**
     * 客户经理获取背景图和金句
     *
     * @param invitationCode
     * @param regionCode
     * @return
     */
    public static JSONObject getFinCollegeShare(String invitationCode, String regionCode) {
        Map map = ParamsUtil.getCommonParams4();
        // The invitation code is hashed with MD5.simpleMD5 before it is put, unlike
        // bindInvitationCode, which sends it unchanged.
        map.put("invitationCode", MD5.simpleMD5(invitationCode));
        map.put("regionCode", regionCode);
        return paramsToJsonObject(map);
    }

    /**
     * 精选分享
     *
     * @param start      默认0
     * @param pageSize   默认10
     * @param invitationCode
     * @param regionCode
     * @param type
     * @return
     */
    public static JSONObject getFinCollegeElectSum(int start, int pageSize, String invitationCode, String regionCode, int type) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("start", start);
        map.put("pageSize", pageSize);
        // Hashes the invitation code the same way as getFinCollegeShare.
        map.put("invitationCode", MD5.simpleMD5(invitationCode));
        map.put("regionCode", regionCode);
        map.put("type", type);
        return paramsToJsonObject(map);
    }

    /**
     * 我的课程链接
     *
     */
    public static String getMineCourseH5 () {
        String md5InvitationCode = MD5.simpleMD5(UserAccountManager.getInstance().getData().getInvitationCode());
        String device = "android";
        String version = String.valueOf(AppProperty.getVersion());
        String host = "https://api.lending.example/estate/agent/h5/college/course/v/getMineCourse";
        // Uses the same four query parameters as getInviteAgentUrlWithParams, including the
        // millisecond v value.
        String url = TextUtils.concat(host,
                "?invitationCode=", md5InvitationCode,
                "&device=", device,
                "&version=", version,
                "&v=", String.valueOf(System.currentTimeMillis())).toString();
        return url;
    }


    /**
     * 获取群组成员列表
     *
     * @param groupId
     * @return
     */
    public static JSONObject getGroupAgentMobs(String groupId) {
        Map map = ParamsUtil.getCommonParams4();
        // groupId is the only extra key.
        map.put("groupId", groupId);
        return paramsToJsonObject(map);
    }

    /**
     * 获取任务奖励列表
     *
     * @param type     类型：1-报单类型，2-入职类型 ,3-终极类型
     * @param start
     * @param pageSize
     */
    public static JSONObject getAgentTaskReward(int type, int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("type", type);
        map.put("start", start);
        map.put("pageSize", pageSize);
        // regionCode is read from SpManager after the paging keys.
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }

    public static JSONObject getTaskRewardDetail(String rewardId) {
        // rewardId is sent as a string here, while getTaskRewardTeamContributions sends it as a
        // long.
        Map map = ParamsUtil.getCommonParams4();
        map.put("rewardId", rewardId);
        return paramsToJsonObject(map);
    }

    /***
     * 获取最新任务
     * */
    public static JSONObject checkNewestRewardTask() {
        Map map = ParamsUtil.getCommonParams4();
        // Adds only the current city regionCode.
        map.put("regionCode", SpManager.getInstance().getLocationCityCode());
        return paramsToJsonObject(map);
    }

    /**
     * 获取奖励任务达成记录
     *
     * @param rewardType
     * @param start      默认0
     * @param pageSize   默认10
     * @return
     */
    public static JSONObject listRewardMissionAchievedRecord(int rewardType, int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // rewardType and the paging pair are always put.
        map.put("rewardType", rewardType);
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }

    /**
     * 屏蔽群消息
     *
     * @param groupId
     * @return
     */
    public static JSONObject shieldEasemobGroup(String groupId) {
        Map map = ParamsUtil.getCommonParams4();
        // groupId is the only extra key.
        map.put("groupId", groupId);
        return paramsToJsonObject(map);
    }

    /**
     * 获取被屏蔽的群组ids
     *
     * @return
     */
    public static JSONObject getShieldEasemobGroups() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     * 获取任务奖励团队贡献
     *
     * @param rewardId
     * @param start
     * @param pageSize
     * @return
     */
    public static JSONObject getTaskRewardTeamContributions(long rewardId, int start, int pageSize) {
        Map map = ParamsUtil.getCommonParams4();
        // rewardId is sent as a long with the paging pair.
        map.put("rewardId", rewardId);
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }

    public static JSONObject getMineTeamSummarize() {
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    public static JSONObject getMineTeamReport(int recently, int type, int kind) {
        Map map = ParamsUtil.getCommonParams4();
        // All three ints are always put.
        map.put("recently", recently);
        map.put("type", type);
        map.put("kind", kind);
        return paramsToJsonObject(map);
    }

    public static JSONObject getMineTeamMember(int memberType, String levelNo, String keyWord) {
        Map map = ParamsUtil.getCommonParams4();
        // levelNo is put directly, while keyWord goes through checkNull; in the JSON a null in
        // either is absent.
        map.put("memberType", memberType);
        map.put("levelNo", levelNo);
        checkNull(map, "keyWord", keyWord);
        return paramsToJsonObject(map);
    }

    /**
     * 获取团队成员详情
     *
     * @param mobile      团队成员手机号
     * @param agentUid    代理人编号
     * @return
     */
    public static JSONObject getMineTeamMemberDetail(String mobile, String agentUid) {
        Map map = ParamsUtil.getCommonParams4();
        // Both keys go through checkNull, so either may be omitted.
        checkNull(map, "mobile", mobile);
        checkNull(map, "agentUid", agentUid);
        return paramsToJsonObject(map);
    }

    /**
     * 编辑经纪机备注
     *
     * @param mobile      经纪人手机
     * @param markName    备注
     * @return
     */
    public static JSONObject editMineTeamMemberMark(String mobile, String markName) {
        Map map = ParamsUtil.getCommonParams4();
        map.put("mobile", mobile);
        // markName is added only when non-empty, so an empty mark sends only mobile.
        if (!TextUtils.isEmpty(markName))
            map.put("markName", markName);
        return paramsToJsonObject(map);
    }

    /**
     * 获取报单列表
     *
     * @param start 默认0
     * @param pageSize 默认10
     * @param kind 经纪人类型 1-直属经纪人，2-间接经纪人
     * @param agentName 经纪人名称
     * @return
     */
    public static JSONObject getMineTeamOrderUnify(int start, int pageSize, int kind, String agentName) {
        Map map = ParamsUtil.getCommonParams4();
        // agentName is put directly, so null drops at serialization.
        map.put("start", start);
        map.put("pageSize", pageSize);
        map.put("kind", kind);
        map.put("agentName", agentName);
        return paramsToJsonObject(map);
    }

    /**
     * 获取团队报单统计
     *
     * @param agentName 经纪人名称
     * @return
     */
    public static JSONObject getMineTeamOrderUnifyCount(String agentName) {
        Map map = ParamsUtil.getCommonParams4();
        // agentName is the only extra key.
        map.put("agentName", agentName);
        return paramsToJsonObject(map);
    }

    /**
     * 获取团队订单详情
     *
     * @param unifyNo 订单号
     * @param orderType  订单类型 订单类型：1-车类；2-新盘；3-一抵；4-房贷；5-咨询  8-巨量贷申请 9-过桥资金 10-留债投资 11-其他
     * @return
     */
    public static JSONObject getTeamOrderDetail465(String unifyNo, int orderType) {
        Map map = ParamsUtil.getCommonParams4();
        // The order number goes under unifyNo here, whereas getTeamOrderDetail uses orderNo.
        map.put("unifyNo", unifyNo);
        map.put("orderType", orderType);
        return paramsToJsonObject(map);
    }

    /**
     *经纪人获取团队成员报单详情
     *
     * @param unifyNo 流水号
     * @return
     */
    public static JSONObject getMineTeamPretrialDetail(String unifyNo) {
        Map map = ParamsUtil.getCommonParams4();
        // unifyNo is the only extra key.
        map.put("unifyNo", unifyNo);
        return paramsToJsonObject(map);
    }
    /**
     * 获取VIP特权地址
     *
     * @return
     */
    public static String getVipPrivilegeHtml() {
        // Same guard as getPayToUpgradeUrl: the code stays empty when no account data exists.
        String code="";
        if (UserAccountManager.getInstance().getData()!=null){
            code= MD5.simpleMD5(UserAccountManager.getInstance().getData().getInvitationCode());
        }
        String params = "?device=android"
                + "&version=" + AppProperty.getVersion()
                + "&invitationCode=" + code
                + "&regionCode=" + SpManager.getInstance().getLocationCityCode();
        // Joins host and query with plain string concatenation, yielding the same four parameters
        // as getPayToUpgradeUrl.
        return "https://api.lending.example/estate/agent/h5/member/ship/fee/v/memberPrivilegeView"+params;
    }

    /**
     *经纪人获取微信二维码
     *
     */
    public static JSONObject getWeiChatServiceQrCode(){
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
            return paramsToJsonObject(map);
    }

    /**
     * 解绑公众号
     */
    public static JSONObject unBindWeiChat(){
        // Returns the bare getCommonParams4 base.
        Map map = ParamsUtil.getCommonParams4();
        return paramsToJsonObject(map);
    }

    /**
     * 换绑手机验证码
     *
     * @param  mobile
     * @param  type
     * @return
     */
    public static JSONObject getChangePhoneAuthCode(String mobile,int type){
        Map map = ParamsUtil.getCommonParams4();
        // mobile is sent in plain form together with the int type.
        map.put("mobile", mobile);
        map.put("type", type);
        return paramsToJsonObject(map);

    }
    /**
     * 验证验证码正确性
     *
     * @param  verifyCode
     * @return
     */
    public static JSONObject verifyAuthCode(String verifyCode){
        Map map = ParamsUtil.getCommonParams4();
        // verifyCode is the only extra key.
        map.put("verifyCode", verifyCode);
        return paramsToJsonObject(map);
    }

    /**
     * 换绑手机号
     *
     * @param  mobile
     * @param  verifyCode
     * @return
     */
    public static JSONObject changePhone(String mobile, String verifyCode){//mobile 是新手机号 verifyCode是新手机号验证码
        Map map = ParamsUtil.getCommonParams4();
        // mobile and verifyCode are both always put.
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        return paramsToJsonObject(map);
    }

    /**
     * 获取说说列表
     *
     * @param  start
     * @param  pageSize
     * @return
     */
    public static JSONObject getAgentCircleSpeaks(int start, int pageSize){
        Map map = ParamsUtil.getCommonParams4();
        // Paging pair only.
        map.put("start", start);
        map.put("pageSize", pageSize);
        return paramsToJsonObject(map);
    }

    /**
     * 说说详情
     *
     * @param id
     * @return
     */
    public static String getAgentCircleSpeaksDetail(long id) {
        // Appends the id as a decimal string, so id 15 yields a URL ending in ?id=15.
        return TextUtils.concat("https://api.lending.example/estate/h5/app/home/v/circle/spark/detail", "?id=", String.valueOf(id)).toString();
    }


}
