/*
 * Models a page of refund rows, each with refund order id, refund money, refund status, spec
 * values, thumbnail and uniformName, decoded through the Base<MallList> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MallList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<MallList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String refundMoney;
        private String refundOrderId;
        /**
         * refundStatus is a String, unlike the int orderStatus in MallOrderInfo, so compare it as
         * text; refundMoney above is unparsed text as well.
         */
        private String refundStatus;
        private String specValues;
        private String thumbnailUrl;
        private String uniformName;

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getRefundOrderId() {
            return refundOrderId;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getSpecValues() {
            return specValues;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getUniformName() {
            return uniformName;
        }
    }
}
