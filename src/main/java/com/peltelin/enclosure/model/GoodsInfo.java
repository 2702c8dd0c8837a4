/*
 * Holds the detail of one reserve goods: name, price string, detail text, image gallery and
 * reserveGoodsId. getClassType supplies the Base<GoodsInfo> type, and gallery is null rather than
 * empty when the JSON omits it.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GoodsInfo {
    private String detail;
    private List<String> gallery;
    private String name;
    private String price;
    private String reserveGoodsId;

    public static Type getClassType() {
        return new TypeToken<Base<GoodsInfo>>(){}.getType();
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getReserveGoodsId() {
        return reserveGoodsId;
    }
}
