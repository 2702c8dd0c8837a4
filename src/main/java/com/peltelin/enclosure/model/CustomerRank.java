/*
 * Describes one customer's place in a ranking: name, head image, vote count, system id, rank order
 * and an ifJoin flag. The vote count and the rank order are strings, so ordering by them needs a
 * numeric parse, and ifJoin is a boxed Boolean that can be null. getClassType returns the
 * Base<CustomerRank> generic type for parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class CustomerRank implements Serializable{
    private String customerName;
    private String headImg;
    private String voteAccount;
    private String sysId;
    private String rankOrder;
    private Boolean ifJoin;

    public static Type getClassType() {
        return new TypeToken<Base<CustomerRank>>(){}.getType();
    }

    public Boolean getIfJoin() {
        return ifJoin;
    }

    public void setIfJoin(Boolean ifJoin) {
        this.ifJoin = ifJoin;
    }

    /**
     * If compared as text, rankOrder would sort "10" before "9".
     */
    public String getRankOrder() {
        return rankOrder;
    }

    public void setRankOrder(String rankOrder) {
        this.rankOrder = rankOrder;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getVoteAccount() {
        return voteAccount;
    }

    public void setVoteAccount(String voteAccount) {
        this.voteAccount = voteAccount;
    }

    public String getSysId() {
        return sysId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}
