/*
 * Models a page of join entries; each ListBean carries the same fields as JoinInfo plus
 * voteAccount, and the outer object adds the page count, decoded through Base<JoinsList>.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class JoinsList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<JoinsList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Only ListBean implements Serializable, not JoinsList, so single rows can be serialized on
     * their own but the page wrapper cannot; the pics list must be serializable at runtime too.
     */
    public static class ListBean implements Serializable {
        private String content;
        private String customerName;
        private String dynamicJoinId;
        private String headImg;
        private String joinTime;
        private List<String> pics;
        private String sysId;
        /**
         * voteAccount is a String, so vote counts are not parsed here.
         */
        private String voteAccount;

        public String getContent() {
            return content;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getDynamicJoinId() {
            return dynamicJoinId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public List<String> getPics() {
            return pics;
        }

        public String getSysId() {
            return sysId;
        }

        public String getVoteAccount() {
            return voteAccount;
        }
    }
}
