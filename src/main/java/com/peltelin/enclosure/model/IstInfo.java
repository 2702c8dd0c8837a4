/*
 * Holds the full record of one institution: address, route, detail text, logo, carousel image URLs
 * and tags, decoded through the Base<IstInfo> type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class IstInfo {
    private String address;
    /**
     * Both list fields, carouselUrls and tags, stay null rather than empty when the response
     * leaves them out.
     */
    private List<String> carouselUrls;
    private String detail;
    private String institutionId;
    private String logoUrl;
    private String name;
    private String route;
    private List<String> tags;

    public static Type getClassType() {
        return new TypeToken<Base<IstInfo>>(){}.getType();
    }

    public String getAddress() {
        return address;
    }

    public List<String> getCarouselUrls() {
        return carouselUrls;
    }

    public String getDetail() {
        return detail;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getRoute() {
        return route;
    }

    public List<String> getTags() {
        return tags;
    }
}
