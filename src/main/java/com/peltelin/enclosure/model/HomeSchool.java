/*
 * Models one page of activities: pages is the page count and list holds ListBean rows with names,
 * status, enrollment and event times, counts, media and a like flag. getClassType supplies the
 * Base<HomeSchool> type so Gson parses the rows into ListBean. Only ifLike has a setter, making it
 * the one field callers change on a parsed row.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HomeSchool {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<HomeSchool>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String activityId;
        private String activityName;
        private String activityStatus;
        private String brief;
        /**
         * countJoin, countLike and countShare are strings, so changing a count locally needs
         * parsing and re-formatting. Flipping ifLike alone leaves countLike as it was.
         */
        private String countJoin;
        private String countLike;
        private String countShare;
        private String endTime;
        private String enrollEndTime;
        /**
         * enrollStartTime, enrollEndTime, startTime and endTime are unparsed strings, so ordering
         * them needs conversion.
         */
        private String enrollStartTime;
        private List<String> gallery;
        private boolean ifLike;
        /**
         * limitNum is an int that reads 0 when absent, so 0 cannot be told apart from a missing
         * limit here.
         */
        private int limitNum;
        private String linkUrl;
        private String showFirst;
        private String startTime;
        private String type;
        private String video;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public String getBrief() {
            return brief;
        }

        public String getCountJoin() {
            return countJoin;
        }

        public String getCountLike() {
            return countLike;
        }

        public String getCountShare() {
            return countShare;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEnrollEndTime() {
            return enrollEndTime;
        }

        public String getEnrollStartTime() {
            return enrollStartTime;
        }

        public List<String> getGallery() {
            return gallery;
        }

        public boolean isIfLike() {
            return ifLike;
        }

        /**
         * The setter changes only this row inside the parsed list, so any holder of the same
         * instance sees the new state.
         */
        public void setIfLike(boolean ifLike) {
            this.ifLike = ifLike;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getShowFirst() {
            return showFirst;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getType() {
            return type;
        }

        public String getVideo() {
            return video;
        }
    }
}
