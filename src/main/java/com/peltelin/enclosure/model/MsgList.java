/*
 * Holds one page of messages, each with an id, title, content, publish time and read status, all
 * as strings. Items can be handed on alone through Java serialization, but the page wrapper
 * cannot.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class MsgList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<MsgList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only the item class is Serializable; MsgList itself does not implement it, so writing a
     * whole page with Java serialization fails.
     */
    public static class ListBean implements Serializable {
        private String msgContent;
        private String msgId;
        private String msgTitle;
        private String publishTime;
        /**
         * The read status is a String, not a boolean, so callers compare against the exact value
         * the server sends.
         */
        private String readStatus;

        public String getMsgContent() {
            return msgContent;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getReadStatus() {
            return readStatus;
        }
    }
}
