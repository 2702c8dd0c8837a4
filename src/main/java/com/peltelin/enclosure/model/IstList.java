/*
 * Models one page of institution rows, each with id, name, address, logo, tags and a distance
 * string, alongside the page count; Gson fills it through Base<IstList>.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class IstList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<IstList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String address;
        /**
         * distance is a String, so any unit or formatting in the response is kept as is and must
         * be parsed before rows can be compared by it.
         */
        private String distance;
        private String institutionId;
        private String logoUrl;
        private String name;
        private List<String> tags;

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getInstitutionId() {
            return institutionId;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
