/*
 * Holds a list of score records with a total count; unlike the other list models it has total, not
 * pages. Each record gives a time, an int score amount and a use description.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RecordList {
    /**
     * A count of records rather than pages, so paging code written for the pages field does not
     * carry over.
     */
    private int total;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<RecordList>>(){}.getType();
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String recordTime;
        /**
         * An int, unlike most amounts in these models, so it can be summed directly; a missing
         * value reads 0.
         */
        private int scoreAmount;
        private String use;

        public String getRecordTime() {
            return recordTime;
        }

        public int getScoreAmount() {
            return scoreAmount;
        }

        public String getUse() {
            return use;
        }
    }
}
