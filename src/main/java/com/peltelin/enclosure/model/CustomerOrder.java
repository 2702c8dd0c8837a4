/*
 * Models one page of customer orders: pages gives the page count and list holds the order rows.
 * Each ListBean combines the reserved goods' name, brief, thumbnail and price with the student's
 * school, grade and class and the apply time. getClassType supplies the Base<CustomerOrder> type,
 * so the nested rows parse as ListBean rather than as maps.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CustomerOrder {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<CustomerOrder>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * All fields are read-only; a row missing a value from the JSON keeps null for strings and 0
     * for payType.
     */
    public static class ListBean {
        private String applyTime;
        private String brief;
        private String className;
        private String gradeName;
        /**
         * payType is the only numeric field and reads 0 when absent. price and useScore are
         * strings, so convert them before summing or comparing.
         */
        private int payType;
        private String price;
        private String reserveGoodsName;
        private String schoolName;
        private String studentName;
        private String thumbnailUrl;
        private String useScore;

        public String getApplyTime() {
            return applyTime;
        }

        public String getBrief() {
            return brief;
        }

        public String getClassName() {
            return className;
        }

        public String getGradeName() {
            return gradeName;
        }

        public int getPayType() {
            return payType;
        }

        public String getPrice() {
            return price;
        }

        public String getReserveGoodsName() {
            return reserveGoodsName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getUseScore() {
            return useScore;
        }
    }
}
