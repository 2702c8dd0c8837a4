/*
 * Models one page of call records: pages carries the page count and list holds ListBean entries.
 * Each entry has callState, callerName, receiverName, createTime and keepTime, all kept as
 * unparsed strings. getClassType returns the Base<CallRecords> type, so the wrapper and the nested
 * list parse in one Gson call.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CallRecords {
    /**
     * pages stays 0 and list stays null when the response omits them, so check list before
     * iterating.
     */
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<CallRecords>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String callState;
        private String callerName;
        private String createTime;
        private String keepTime;
        private String receiverName;

        public String getCallState() {
            return callState;
        }

        public String getCallerName() {
            return callerName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getKeepTime() {
            return keepTime;
        }

        public String getReceiverName() {
            return receiverName;
        }
    }
}
