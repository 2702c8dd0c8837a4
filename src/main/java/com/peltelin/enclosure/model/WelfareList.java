/*
 * Holds one page of welfare entries. Besides the time range and text fields, each entry carries an
 * ifGet flag, surplusAmount and useDay as strings, and an int useType. The primitives ifGet and
 * useType read false and 0 when missing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class WelfareList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<WelfareList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String endTime;
        private boolean ifGet;
        private String instructions;
        private String name;
        private String startTime;
        /**
         * surplusAmount is text, not a number, so parse it before comparing.
         */
        private String surplusAmount;
        private String useCondition;
        private String useDay;
        /**
         * A missing key also gives 0, so a useType of 0 cannot be told apart from an absent one.
         */
        private int useType;
        private String welfareId;

        public String getEndTime() {
            return endTime;
        }

        public boolean getIfGet() {
            return ifGet;
        }

        public String getInstructions() {
            return instructions;
        }

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSurplusAmount() {
            return surplusAmount;
        }

        public String getUseCondition() {
            return useCondition;
        }

        public String getUseDay() {
            return useDay;
        }

        public int getUseType() {
            return useType;
        }

        public String getWelfareId() {
            return welfareId;
        }
    }
}
