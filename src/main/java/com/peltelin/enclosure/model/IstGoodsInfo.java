/*
 * Holds the detail of one goods item: id, name, price text, description, image gallery and notes,
 * plus the ifScoreBuy flag, decoded from JSON through the Base<IstGoodsInfo> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Serializable, so the gallery and notes lists must also be serializable at runtime; the List
 * interface itself does not guarantee that.
 */
public class IstGoodsInfo implements Serializable {
    private String detail;
    private List<String> gallery;
    private String goodsId;
    private String goodsName;
    private boolean ifScoreBuy;
    private List<String> notes;
    private String presentPrice;

    public static Type getClassType() {
        return new TypeToken<Base<IstGoodsInfo>>(){}.getType();
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public boolean getIfScoreBuy() {
        return ifScoreBuy;
    }

    public List<String> getNotes() {
        return notes;
    }

    public String getPresentPrice() {
        return presentPrice;
    }
}
