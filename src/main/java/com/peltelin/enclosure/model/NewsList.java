/*
 * Holds one page of news items, each with a title, brief, full content, thumbnail link, creation
 * time, an id and an ifTop flag. The pages count and list arrive together from one parse of Base
 * wrapping this class.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class NewsList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<NewsList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String brief;
        /**
         * Content is held as a single string whatever markup it carries; nothing here renders or
         * cleans it.
         */
        private String content;
        private String createTime;
        private String eduNewsId;
        /**
         * Reads false when no value was set, so items without the key are treated as not top.
         */
        private boolean ifTop;
        private String thumbnailUrl;
        private String title;

        public String getBrief() {
            return brief;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEduNewsId() {
            return eduNewsId;
        }

        /**
         * Uses a get prefix rather than is for a boolean; Gson ignores accessor names, so this is
         * only a Java-side naming choice.
         */
        public boolean getIfTop() {
            return ifTop;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
