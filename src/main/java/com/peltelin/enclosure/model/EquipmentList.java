/*
 * Models one page of equipment entries, each with a name, a mobile number, a URL and an isOnBuy
 * value. getClassType returns the Base<EquipmentList> type so list parses into ListBean.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class EquipmentList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<EquipmentList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String equipmentName;
        /**
         * isOnBuy is an int rather than a boolean and reads 0 when absent, so callers compare it
         * against specific values.
         */
        private int isOnBuy;
        private String mobile;
        private String url;

        public String getEquipmentName() {
            return equipmentName;
        }

        public int getIsOnBuy() {
            return isOnBuy;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUrl() {
            return url;
        }
    }
}
