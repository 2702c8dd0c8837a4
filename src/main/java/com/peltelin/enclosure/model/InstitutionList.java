/*
 * Models one page of institution summaries: an int page count plus a list of ListBean rows, each
 * with an id, text fields and a tag list, filled by Gson through the Base<InstitutionList> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class InstitutionList {
    /**
     * An int, so a response without pages yields 0 rather than null.
     */
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<InstitutionList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Static nested, so Gson can create rows without an enclosing InstitutionList instance.
     */
    public static class ListBean {
        private String brief;
        private String healthInstitutionId;
        private String location;
        private String logo;
        private String name;
        private List<String> tags;

        public String getBrief() {
            return brief;
        }

        public String getHealthInstitutionId() {
            return healthInstitutionId;
        }

        public String getLocation() {
            return location;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}
