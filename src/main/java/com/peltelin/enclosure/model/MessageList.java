/*
 * Holds one page of a message list: a pages count and entries that each carry text content, a
 * creation time string and an ifSelf flag. The nested list type is kept by the Base TypeToken from
 * getClassType.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class MessageList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<MessageList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        /**
         * Times are kept as raw strings; nothing here parses or orders them.
         */
        private String createTime;
        /**
         * Gson matches the JSON key ifSelf, not the accessor name isIfSelf, and the field reads
         * false when no value was set.
         */
        private boolean ifSelf;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isIfSelf() {
            return ifSelf;
        }
    }
}
