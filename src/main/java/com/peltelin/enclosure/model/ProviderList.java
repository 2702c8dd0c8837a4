/*
 * Describes one provider entry with a name, a school id, a vote count, an expiry time, a thumbnail
 * and an ifVote flag, with getClassType giving the Base<ProviderList> generic type for parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Unlike most of the classes beside it, this class is not Serializable, so it cannot go through
 * Java object serialization as it is.
 */
public class ProviderList {

    private String expireTime;
    /**
     * ifVote is a primitive, so an unset value reads as false, while votes is kept as text.
     */
    private boolean ifVote;
    private String providerName;
    private String providerSchoolId;
    private String votes;
    private String thumbnailUrl;

    public static Type getClassType() {
        return new TypeToken<Base<ProviderList>>(){}.getType();
    }

    public String getProviderSchoolId() {
        return providerSchoolId;
    }

    public void setProviderSchoolId(String providerSchoolId) {
        this.providerSchoolId = providerSchoolId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getVotes() {
        return votes;
    }

    public void setVotes(String votes) {
        this.votes = votes;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isIfVote() {
        return ifVote;
    }

    public void setIfVote(boolean ifVote) {
        this.ifVote = ifVote;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
