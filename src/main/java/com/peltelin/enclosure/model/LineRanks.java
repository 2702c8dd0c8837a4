/*
 * Models a page of ranking rows, each with customer name, head image, sysId, voteAccount and an
 * int rankOrder, next to the page count, decoded through Base<LineRanks>.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class LineRanks {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<LineRanks>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String customerName;
        private String headImg;
        /**
         * rankOrder is taken as sent; rows are not sorted by it here, so the list keeps the
         * response order.
         */
        private int rankOrder;
        private String sysId;
        private String voteAccount;

        public String getCustomerName() {
            return customerName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getRankOrder() {
            return rankOrder;
        }

        public String getSysId() {
            return sysId;
        }

        public String getVoteAccount() {
            return voteAccount;
        }
    }
}
