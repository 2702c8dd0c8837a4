/*
 * Holds one page of welfare entries keyed by welfareCustomerId. Each entry has a name,
 * instructions, a use condition and start and end times, all strings.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class WelfareCus {
    /**
     * Reads 0 when absent.
     */
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<WelfareCus>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String endTime;
        private String instructions;
        private String name;
        private String startTime;
        private String useCondition;
        /**
         * Entries here carry welfareCustomerId rather than the welfareId that WelfareList entries
         * use.
         */
        private String welfareCustomerId;

        public String getEndTime() {
            return endTime;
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

        public String getUseCondition() {
            return useCondition;
        }

        public String getWelfareCustomerId() {
            return welfareCustomerId;
        }
    }
}
