/*
 * Carries a single merchant's shop name, logo and cover links, follow count and an ifFollow flag,
 * plus the Base-wrapped Type used to parse it.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MerchantInfo {
    private String countFollow;
    private String coverUrl;
    /**
     * A primitive boolean has no null state, so this reads false whenever no value was set.
     */
    private boolean ifFollow;
    private String logoUrl;
    private String shopName;

    public static Type getClassType() {
        return new TypeToken<Base<MerchantInfo>>(){}.getType();
    }

    public String getCountFollow() {
        return countFollow;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Gson binds by field name, so renaming this getter does not affect parsing, but renaming the
     * field does.
     */
    public boolean getIfFollow() {
        return ifFollow;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getShopName() {
        return shopName;
    }
}
