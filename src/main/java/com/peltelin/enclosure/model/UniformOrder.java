/*
 * Holds one page of uniform orders: pages is an int and list holds the orders. Each order combines
 * order data with the student, class and school it belongs to and the uniform's id, name,
 * thumbnail and chosen spec values. amount and price are strings here, and ifUpdate is the only
 * boolean.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class UniformOrder {
    /**
     * Reads 0 when the reply has no pages key.
     */
    private int pages;
    private List<ListBean> list;

    /**
     * Keeps the Base<UniformOrder> type argument for parsing.
     */
    public static Type getClassType() {
        return new TypeToken<Base<UniformOrder>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String amount;
        private String className;
        private String createTime;
        private String gradeName;
        /**
         * A primitive boolean, so it reads false when the key is missing.
         */
        private boolean ifUpdate;
        private String orderId;
        private String orderOrBuy;
        private String payType;
        private String price;
        private String schoolName;
        private String specValues;
        private String studentName;
        private String thumbnailUrl;
        private String uniformId;
        private String uniformName;
        /**
         * userScore is kept as text, like the other numeric-looking fields.
         */
        private String userScore;

        public String getAmount() {
            return amount;
        }

        public String getClassName() {
            return className;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGradeName() {
            return gradeName;
        }

        public boolean getIfUpdate() {
            return ifUpdate;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderOrBuy() {
            return orderOrBuy;
        }

        public String getPayType() {
            return payType;
        }

        public String getPrice() {
            return price;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getSpecValues() {
            return specValues;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getUniformId() {
            return uniformId;
        }

        public String getUniformName() {
            return uniformName;
        }

        public String getUserScore() {
            return userScore;
        }
    }
}
