/*
 * Reads JSON link payloads. getAction pulls the "action" string out, the four is* checks compare
 * it with fixed action names, and getPretrialData turns the nested "data" value into a bean. The
 * single lazily created instance holds no changing state.
 */
package com.fenremex.broker.rong.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class MLinkHelper {
    private final String ACTION_MINE_PRETRIAL_PEND = "minePretrialPend";
    private final String ACTION_MINE_PRETRIAL_PROCESSED = "minePretrialProcessed";
    private final String ACTION_CHANNLE_PRETRIAL_PEND = "channlePretrialPend";
    private final String ACTION_CHANNLE_PRETRIAL_PROCESSED = "channlePretrialProcessed";

    private static MLinkHelper sSingleton;

    private MLinkHelper() {
        // nothing to do
    }

    public static MLinkHelper getInstance() {
        if (sSingleton == null) {
            synchronized (MLinkHelper.class) {
                if (sSingleton == null) {
                    sSingleton = new MLinkHelper();
                }
            }
        }

        return sSingleton;
    }

    /**
     * Never returns null: empty input, a null parse result or a missing "action" all give "". Text
     * that is not valid JSON is not caught here, so the parser's exception reaches the caller.
     */
    public String getAction(String targetUrl) {
        if (TextUtils.isEmpty(targetUrl)) {
            return "";
        }

        String action;
        JSONObject jo = JSONObject.parseObject(targetUrl);
        if (jo == null) {
            action = "";
        } else {
            action = jo.getString("action");
            if (action == null) {
                action = "";
            }
        }

        return action;
    }

    public boolean  isMinePretrialPend(String action) {
        // TextUtils.equals accepts null, so a null action simply gives false.
        return TextUtils.equals(action, ACTION_MINE_PRETRIAL_PEND);
    }

    public boolean  isMinePretrialProcessed(String action) {
        return TextUtils.equals(action, ACTION_MINE_PRETRIAL_PROCESSED);
    }

    public boolean  isChannelPretrialPend(String action) {
        return TextUtils.equals(action, ACTION_CHANNLE_PRETRIAL_PEND);
    }

    public boolean  isChannelPretrialProcessed(String action) {
        return TextUtils.equals(action, ACTION_CHANNLE_PRETRIAL_PROCESSED);
    }

    /**
     * Returns null when the input is empty, parses to null, or has no "data". getString returns a
     * nested object as its JSON text, so {"data":{"name":"x","type":1}} yields a bean with name
     * "x" and type 1.
     */
    public MLinkExtraDataPretrial getPretrialData(String mLinkExtra) {
        MLinkExtraDataPretrial dataPretrial = null;

        if (!TextUtils.isEmpty(mLinkExtra)) {
            JSONObject joParent = JSONObject.parseObject(mLinkExtra);
            if (joParent != null) {
                String data = joParent.getString("data");
                if (!TextUtils.isEmpty(data)) {
                    dataPretrial = JSONObject.parseObject(data, MLinkExtraDataPretrial.class);
                }
            }
        }

        return dataPretrial;
    }

    /**
     * fastjson fills this through its setters; a missing type stays 0.
     */
    public static class MLinkExtraDataPretrial {
        private String idCardNo;
        private String name;
        private String mobile;
        private int type;

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
