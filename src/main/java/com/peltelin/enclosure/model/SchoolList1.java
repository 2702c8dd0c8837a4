/*
 * A second paged school listing whose entries hold an id, name, thumbnail, tag strings and an
 * address, and are Serializable so one school can be passed on by Java serialization. It differs
 * in fields from SchoolList, so the two listing types are not interchangeable.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Unlike its items, SchoolList1 itself is not Serializable.
 */
public class SchoolList1 {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<SchoolList1>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String addressDetail;
        private String city;
        private String county;
        private String province;
        private String schoolId;
        private String schoolName;
        /**
         * A list of strings, or null when the key is missing, so rendering tags needs a null
         * check.
         */
        private List<String> tags;
        private String thumbnail;

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getProvince() {
            return province;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
