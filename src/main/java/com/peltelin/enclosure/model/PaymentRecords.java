/*
 * Holds one page of payment records, each giving a creation time, a money amount and a package
 * name as strings.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PaymentRecords {
    /**
     * Page count as an int; a missing value reads 0, which callers can read as no further pages.
     */
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<PaymentRecords>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String createTime;
        /**
         * Money as text; summing records needs parsing each value, and a null would make the parse
         * throw.
         */
        private String money;
        private String packageName;

        public String getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
