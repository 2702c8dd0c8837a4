/*
 * Models one page of diary entries: pages is the page count and list holds ListBean rows with an
 * id, title, brief, image gallery and video string. getClassType returns the Base<DiaryList> type
 * so the rows parse into ListBean.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class DiaryList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<DiaryList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String brief;
        private String diaryId;
        private List<String> gallery;
        private String showFirst;
        private String title;
        private String video;

        public String getBrief() {
            return brief;
        }

        public String getDiaryId() {
            return diaryId;
        }

        public List<String> getGallery() {
            return gallery;
        }

        /**
         * showFirst is a String, not a boolean, so callers compare its text; it and video are null
         * when absent.
         */
        public String getShowFirst() {
            return showFirst;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }
    }
}
