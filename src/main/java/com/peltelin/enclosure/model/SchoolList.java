/*
 * Holds one page of schools for a listing, each with an id, name, brief, nature, recruited grades
 * and a four-part address. The entries carry fewer fields than SchoolInfo, so a detail view needs
 * its own fetch keyed by schoolId.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SchoolList {
    /**
     * Page count as an int; 0 when absent.
     */
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<SchoolList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String addressDetail;
        private String city;
        private String county;
        /**
         * nature and recruitGrades are both single strings, with no separate option type.
         */
        private String nature;
        private String province;
        private String recruitGrades;
        private String schoolBrief;
        /**
         * The only id in the entry, kept as a String, so it must be compared with equals.
         */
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
