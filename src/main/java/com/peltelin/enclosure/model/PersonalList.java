/*
 * Holds one page of course entries, each with an id, name, album and thumbnail links, and a study
 * count as a string. The entry fields match PromoteInfo.RelatedCourseBean, but the two are
 * separate types and cannot be used in place of each other.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PersonalList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<PersonalList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String album;
        /**
         * The study count is text, not an int, so numeric comparison needs parsing.
         */
        private String countStudy;
        private String courseName;
        /**
         * The id each entry exposes; it is a String, so two ids must be compared with equals, not
         * ==.
         */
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
}
