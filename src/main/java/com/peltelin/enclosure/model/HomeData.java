/*
 * Holds two lists parsed together: activities and carousel entries (carouses). Each CarousesBean
 * has an image, a link, an int type and a nested ParamsBean carrying merchantId, institutionId and
 * istType. getClassType gives Gson the Base<HomeData> type so both lists parse into their beans.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HomeData {
    private List<ActivitiesBean> activities;
    private List<CarousesBean> carouses;

    public static Type getClassType() {
        return new TypeToken<Base<HomeData>>(){}.getType();
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public List<CarousesBean> getCarouses() {
        return carouses;
    }

    public static class ActivitiesBean {
        private String activityId;
        private String activityUrl;
        /**
         * showFirst and video are strings, the same pair that DiaryList.ListBean and
         * HomeSchool.ListBean carry.
         */
        private String showFirst;
        private String video;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getShowFirst() {
            return showFirst;
        }

        public String getVideo() {
            return video;
        }
    }

    public static class CarousesBean {
        private String imageUrl;
        private String linkUrl;
        private ParamsBean params;
        /**
         * type is an int that reads 0 when absent, so a missing type cannot be told apart from an
         * explicit 0.
         */
        private int type;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * params is null when absent, so reading its ids needs a null check first.
         */
        public ParamsBean getParams() {
            return params;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * All three fields are strings, including istType, so callers compare its text rather than a
     * number.
     */
    public static class ParamsBean {
        private String merchantId;
        private String institutionId;
        private String istType;

        public String getMerchantId() {
            return merchantId;
        }

        public String getInstitutionId() {
            return institutionId;
        }

        public String getIstType() {
            return istType;
        }
    }
}
