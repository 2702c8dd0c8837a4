/*
 * Models one page of fence access records: pages gives the page count and list holds entries whose
 * accessTime, accessType and fenceName are plain strings with no parsing. getClassType returns the
 * Base<FencAccessRecord> type. list is null when absent, so check it before iterating.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class FencAccessRecord {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<FencAccessRecord>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String accessTime;
        private String accessType;
        private String fenceName;

        public String getAccessTime() {
            return accessTime;
        }

        public String getAccessType() {
            return accessType;
        }

        public String getFenceName() {
            return fenceName;
        }
    }
}
