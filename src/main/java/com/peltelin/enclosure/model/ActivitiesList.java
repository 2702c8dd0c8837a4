/*
 * One page of activity summaries plus the total page count, parsed by Gson through the
 * Base<ActivitiesList> type from getClassType.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ActivitiesList {
    /**
     * Total number of pages; 0 when the key is absent.
     */
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<ActivitiesList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    /**
     * Null when the response carries no list key.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String activityBrief;
        private String activityId;
        private String activityName;
        /**
         * Unlike ActivitiesInfo, where activityStatus is an int, the status here is a String, so
         * values from the two classes cannot be compared directly.
         */
        private String activityStatus;
        private String backImg;
        private String endTime;
        private String startTime;

        public String getActivityBrief() {
            return activityBrief;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public String getBackImg() {
            return backImg;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
