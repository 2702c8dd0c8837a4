/*
 * Holds the result of starting a direct payment: an aliOrderInfo string, an ifZeroBuy flag and a
 * nested WxBean. Which of these carry values depends on the response; the class does not pick
 * between them.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PayDirect {
    private String aliOrderInfo;
    /**
     * Reads false when absent; nothing in the class ties this flag to whether aliOrderInfo or wx
     * is filled.
     */
    private boolean ifZeroBuy;
    /**
     * Null when the response has no wx object, so callers must check for null before reading its
     * fields.
     */
    private WxBean wx;

    public static Type getClassType() {
        return new TypeToken<Base<PayDirect>>(){}.getType();
    }

    public String getAliOrderInfo() {
        return aliOrderInfo;
    }

    public boolean getIfZeroBuy() {
        return ifZeroBuy;
    }

    public WxBean getWx() {
        return wx;
    }

    /**
     * Every value here, timeStamp included, is a String and is returned exactly as parsed, so
     * passing them on unchanged keeps their original text form.
     */
    public static class WxBean {
        private String appId;
        private String nonceStr;
        /**
         * Named packageValue, so Gson fills it only from a JSON key spelled packageValue.
         */
        private String packageValue;
        private String partnerId;
        private String prepayId;
        private String sign;
        private String timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }
    }
}
