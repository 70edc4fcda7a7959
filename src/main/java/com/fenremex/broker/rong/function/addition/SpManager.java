/*
 * Wraps SPUtil reads and writes for a fixed set of SharedPreferences keys: app version code,
 * chosen city, invitation code, frequent chat phrases, city-dialog date, poster timestamp and
 * customer-service flag. Each getter passes a default whose type decides the cast of the stored
 * value, so a key must always be written with the same type it is read with. isNewVersion both
 * reads and writes, and saving an empty phrase list stops the built-in phrases from coming back.
 */
package com.fenremex.broker.rong.function.addition;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.broker.rong.request.bean.FrequnetWord;
import com.fenremex.broker.rong.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：SharedPreferences 数据存取管理
 */

public class SpManager {

    private final static String SP_VERSION_CODE = "sp_version_code";//本地设置的版本code
    private final static String SP_CURRENT_CITY_NAME = "sp_current_city_name";//本地设置当前切换的城市名称
    private final static String SP_CURRENT_CITY_CODE = "sp_current_city_code";//本地设置当前切换的城市code


    private final static String SP_INVITATION_CODE = "sp_invitation_code";//本地存储的邀请码
    private final static String SP_LOCAL_FREQUENT_WORD = "sp_local_frequent_word";//本地存储的常用语
    private final static String SP_DATE_OF_SWITCH_CITY_DIALOG_SHOW_UP = "sp_date_of_switch_city_dialog_show_up";//切换城市弹窗显示的日期
    private final static String SP_HAS_CUSTOM_SERVICE_WORKING = "sp_has_custom_service_working";//是否有客服在线
    private final static String SP_LAST_POSTER_SHOW_TIMESTAMP = "sp_last_poster_show_timestamp";//上次海报弹窗显示的时间戳

    /**
     * Built lazily in getInstance; the class keeps no other state, and every value lives in
     * SharedPreferences.
     */
    public static SpManager sSpManager;

    public static SpManager getInstance() {
        if (sSpManager == null) {
            synchronized (SpManager.class) {
                if (sSpManager == null) {
                    sSpManager = new SpManager();
                }
            }
        }
        return sSpManager;
    }

    private SpManager() {

    }

    /**
     * 描述：判断是否有过更新，有更新时保存新的版本号
     *
     * @return boolean
     */
    public boolean isNewVersion() {
        boolean flag = false;
        // A missing key reads as 0, so on a first install any positive version counts as new.
        int oldVersionCode = (int) SPUtil.get(SP_VERSION_CODE, 0);
        int currentVersionCode = AppProperty.getVersion();
        // Example: stored 12 and current 13 gives true and stores 13, so the next call returns
        // false; a lower current version returns false and leaves the stored 12 unchanged.
        if (currentVersionCode > oldVersionCode) {//当上一次的版本号小于当前版本
            SPUtil.put(SP_VERSION_CODE, currentVersionCode);//保存新的版本号
            flag = true;
        }
        return flag;
    }

    /**
     * 描述：获取保存的邀请码
     *
     * @return String
     */
    public String getInvitationCode() {
        return (String) SPUtil.get(SP_INVITATION_CODE, "");
    }

    /**
     * 描述：保存邀请码
     *
     * @param invitationCode 邀请码
     */
    public void saveInvitationCode(String invitationCode) {
        SPUtil.put(SP_INVITATION_CODE, invitationCode);
    }

    /**
     * 描述：移除邀请码
     */
    public void removeInvitationCode() {
        SPUtil.remove(SP_INVITATION_CODE);
    }

    /**
     * 描述：保存地址信息
     *
     * @param cityName 城市名称
     * @param cityCode 城市代码
     */
    public void saveLocationCityInformation(@NonNull String cityName, @NonNull String cityCode) {
        // TextUtils.isEmpty treats null as empty, so a null or empty value throws here and nothing
        // is stored; both keys are written together only when both values are non-empty.
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityCode)) {
            throw new IllegalArgumentException("the name or code is empty");
        }
        SPUtil.put(SP_CURRENT_CITY_NAME, cityName);
        SPUtil.put(SP_CURRENT_CITY_CODE, cityCode);
    }

    /**
     * 描述：获取本地保存的城市名称
     * @return String
     */
    public String getLocationCityName() {
        // This default and the code default of 340 are returned when nothing was saved or after
        // removeLocationCityInformation.
        return (String) SPUtil.get(SP_CURRENT_CITY_NAME, "深圳");
    }

    /**
     * 描述：获取本地保存的城市代码
     * @return String
     */
    public String getLocationCityCode() {
        return (String) SPUtil.get(SP_CURRENT_CITY_CODE, "340");
    }

    /**
     * 描述：移除本地保存的城市数据
     */
    public void removeLocationCityInformation() {
        SPUtil.remove(SP_CURRENT_CITY_NAME);
        SPUtil.remove(SP_CURRENT_CITY_CODE);
    }

    /**
     * 描述：保存切换城市弹窗显示的日期
     * @param date 日期
     */
    public void saveDateOfSwitchCityDialogShowUp(String date) {
        // Null or empty dates are ignored silently, leaving any earlier date in place.
        if (!TextUtils.isEmpty(date)) {
            SPUtil.put(SP_DATE_OF_SWITCH_CITY_DIALOG_SHOW_UP, date);
        }
    }


    /**
     * 描述：获取切换城市弹窗显示的日期
     * @return 日期
     */
    public String getDateOfSwitchCityDialogShowUp() {
        return (String) SPUtil.get(SP_DATE_OF_SWITCH_CITY_DIALOG_SHOW_UP, "");
    }


    /**
     * 描述：保存常用语
     * @param list 常用语
     */
    public void saveLocalFrequentWord(List<FrequnetWord> list) {
        // Both branches write JSON; a null or empty list is stored as an empty JSON array, not
        // removed.
        if (null == list || list.size() == 0) {
            list = new ArrayList<>();
            SPUtil.put(SP_LOCAL_FREQUENT_WORD, JSONObject.toJSONString(list));
        } else {
            SPUtil.put(SP_LOCAL_FREQUENT_WORD, JSONObject.toJSONString(list));
        }
    }


    /**
     * 描述：获取常用语保存的内容，未保存过时返回默认常用语
     * @return list
     */
    public List<FrequnetWord> getLocalFrequentWord() {
        // The six defaults, ids 1 to 6 with flag 1, are rebuilt on every call and used only when
        // the key is missing or holds empty text.
        List<FrequnetWord> listSource = new ArrayList<>();
        FrequnetWord word = new FrequnetWord();
        word.setWordId(1L);
        word.setContent("请问这款产品都需要什么资料？");
        word.setFlag(1);
        listSource.add(word);
        FrequnetWord word1 = new FrequnetWord();
        word1.setWordId(2L);
        word1.setContent("这款产品手续费是多少？");
        word1.setFlag(1);
        listSource.add(word1);
        FrequnetWord word2 = new FrequnetWord();
        word2.setWordId(3L);
        word2.setContent("请问提供代扣吗？");
        word2.setFlag(1);
        listSource.add(word2);
        FrequnetWord word3 = new FrequnetWord();
        word3.setWordId(4L);
        word3.setContent("请问这款产品征信有哪些要求？");
        word3.setFlag(1);
        listSource.add(word3);
        FrequnetWord word4 = new FrequnetWord();
        word4.setWordId(5L);
        word4.setContent("我还需要补齐哪些资料？");
        word4.setFlag(1);
        listSource.add(word4);
        FrequnetWord word5 = new FrequnetWord();
        word5.setWordId(6L);
        word5.setContent("我暂时没有想要了解的，感谢您的回答！");
        word5.setFlag(1);
        listSource.add(word5);
        List<FrequnetWord> list;
        String json = (String) SPUtil.get(SP_LOCAL_FREQUENT_WORD, "");
        // An empty list saved earlier is stored as [] and is not empty text, so it comes back as
        // an empty list rather than the defaults.
        if (TextUtils.isEmpty(json)) {
            list = listSource;
        } else {
            list = JSONObject.parseArray(json, FrequnetWord.class);
        }
        return list;
    }


    /**
     * 描述：获取上次弹窗显示的时间戳
     *
     * @return 获取上次弹窗显示的时间戳
     */
    public long getLastPosterShowTimestamp() {
        // The cast needs a long stored under this key; 0 is returned when no timestamp has been
        // saved.
        return (long) SPUtil.get(SP_LAST_POSTER_SHOW_TIMESTAMP, 0L);
    }

    /**
     * 描述：更新时间戳
     *
     * @param timestamp 时间戳
     */
    public void updateLastPosterShowTimestamp(long timestamp) {
        SPUtil.put(SP_LAST_POSTER_SHOW_TIMESTAMP, timestamp);
    }


    /**
     * 描述：查询是否有客服在线
     * @return 是否有客服在线
     */
    public boolean getCustomServiceFlag(){
        // Returns false until saveCustomServiceFlag has stored a value.
        return (boolean) SPUtil.get(SP_HAS_CUSTOM_SERVICE_WORKING, false);
    }


    /**
     * 描述：保存客服是否在线
     * @param flag 是否客服在线的标志
     */
    public void saveCustomServiceFlag(boolean flag){
        SPUtil.put(SP_HAS_CUSTOM_SERVICE_WORKING, flag);
    }
}
