/*
 * Holds a member's head image URL and a list of title and content pairs in DetailBean, decoded
 * from JSON through the Base<IstMemberInfo> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class IstMemberInfo {
    private List<DetailBean> detail;
    private String headImgUrl;

    public static Type getClassType() {
        return new TypeToken<Base<IstMemberInfo>>(){}.getType();
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    /**
     * Pairs keep the order of the JSON array; nothing here sorts them or removes repeated titles.
     */
    public static class DetailBean {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
