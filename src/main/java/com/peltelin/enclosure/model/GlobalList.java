/*
 * Models one page of a combined result holding three independent lists: goods, promoted courses
 * and schools. Any of the lists may be null when the JSON omits it, so each needs its own check.
 * getClassType gives Gson the Base<GlobalList> type so every nested list parses into its bean
 * class.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GlobalList {
    /**
     * pages is a single int for the whole response rather than one per list, and it stays 0 when
     * absent.
     */
    private int pages;
    private List<GoodsListBean> goodsList;
    private List<PromoteCourseListBean> promoteCourseList;
    private List<SchoolListBean> schoolList;

    public static Type getClassType() {
        return new TypeToken<Base<GlobalList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<PromoteCourseListBean> getPromoteCourseList() {
        return promoteCourseList;
    }

    public List<SchoolListBean> getSchoolList() {
        return schoolList;
    }

    /**
     * GoodsListBean has the same fields as HomeGood.ListBean but is a separate class, so an item
     * of one type cannot be passed where the other is expected without copying.
     */
    public static class GoodsListBean {
        private String goodsId;
        private String goodsName;
        private String originalPrice;
        private String presentPrice;
        private List<String> tags;
        private String thumbnailUrl;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }
    }

    /**
     * countStudy is a string, so parse it before comparing or summing. album and thumbnail are
     * strings as well and null when absent.
     */
    public static class PromoteCourseListBean {
        private String album;
        private String countStudy;
        private String courseName;
        private String promoteCourseId;
        private String thumbnail;

        public String getAlbum() {
            return album;
        }

        public String getCountStudy() {
            return countStudy;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getPromoteCourseId() {
            return promoteCourseId;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    /**
     * Location is split into province, city, county and addressDetail, the same split GetAddress
     * uses. nature and recruitGrades are free strings with no enum behind them in this class.
     */
    public static class SchoolListBean {
        private String addressDetail;
        private String city;
        private String county;
        private String nature;
        private String province;
        private String recruitGrades;
        private String schoolBrief;
        private String schoolId;
        private String schoolName;

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getNature() {
            return nature;
        }

        public String getProvince() {
            return province;
        }

        public String getRecruitGrades() {
            return recruitGrades;
        }

        public String getSchoolBrief() {
            return schoolBrief;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }
    }
}
