/*
 * Holds three lists of filter options: comprehensive, school type and distance. The three bean
 * classes have the same two fields and the same methods but are distinct types, so code must
 * handle each one separately. Each option shows its name through getPickerViewText and is
 * identified by selectKey.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SchoolType {
    /**
     * Each list is null when the response lacks its key, independently of the other two.
     */
    private List<ComprehensiveSelectBean> comprehensiveSelect;
    private List<SchoolTypeSelectsBean> schoolTypeSelects;
    private List<DistanceSelectBean> distanceSelect;

    public static Type getClassType() {
        return new TypeToken<Base<SchoolType>>(){}.getType();
    }

    public List<ComprehensiveSelectBean> getComprehensiveSelect() {
        return comprehensiveSelect;
    }

    public List<SchoolTypeSelectsBean> getSchoolTypeSelects() {
        return schoolTypeSelects;
    }

    public List<DistanceSelectBean> getDistanceSelect() {
        return distanceSelect;
    }

    public static class ComprehensiveSelectBean {
        private String selectKey;
        private String selectName;

        /**
         * The only accessor for selectName, so an option's label is read through this method.
         */
        public String getPickerViewText() {
            return selectName;
        }

        /**
         * The key that identifies the option, separate from the displayed name.
         */
        public String getSelectKey() {
            return selectKey;
        }
    }

    public static class SchoolTypeSelectsBean {
        private String selectKey;
        private String selectName;

        /**
         * Same pattern as the comprehensive options: the name is read only through this method.
         */
        public String getPickerViewText() {
            return selectName;
        }

        public String getSelectKey() {
            return selectKey;
        }
    }

    public static class DistanceSelectBean {
        private String selectKey;
        private String selectName;

        /**
         * Returns the distance label text; nothing here converts it into a number.
         */
        public String getPickerViewText() {
            return selectName;
        }

        public String getSelectKey() {
            return selectKey;
        }
    }
}
