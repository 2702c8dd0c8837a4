/*
 * Holds a shipment trace: company name and logo, express number, a result flag, a state string and
 * DatasBean entries each pairing a time with its text, decoded through Base<Logistics>.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class Logistics {
    private String companyLogo;
    private String companyName;
    private List<DatasBean> datas;
    private String expressNo;
    /**
     * result is a primitive boolean, so a response without it reads as false.
     */
    private boolean result;
    private String state;

    public static Type getClassType() {
        return new TypeToken<Base<Logistics>>(){}.getType();
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public boolean getResult() {
        return result;
    }

    public String getState() {
        return state;
    }

    public static class DatasBean {
        /**
         * time is a raw string; entries keep the JSON array order and are not sorted by it.
         */
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
