/*
 * Holds one goods detail record parsed from JSON. The top-level fields describe the item, skus
 * lists its purchasable variants, and specificationsAndKey groups selectable specification values
 * under their keys. getClassType gives Gson the generic type it needs to parse the Base wrapper
 * around the record. Only GoodsSpecificationsBean has setters, so its canSelect and select flags
 * are the only state callers change after parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class ById implements Serializable {
    private String brief;
    private String detail;
    private List<String> gallery;
    private String goodsId;
    private String goodsName;
    /**
     * isScoreBuy is a String rather than a boolean, so callers compare its text; it is null when
     * the JSON omits it.
     */
    private String isScoreBuy;
    /**
     * A boolean field the JSON leaves out stays false, so a missing ifCollect looks the same as an
     * explicit false.
     */
    private boolean ifCollect;
    private String linkUrl;
    private String logistics;
    private String merchantId;
    /**
     * Both prices are strings with no parsing here, so they must be converted before any
     * comparison or arithmetic.
     */
    private String originalPrice;
    private String presentPrice;
    private String score;
    private String servicePhone;
    private String shopName;
    private List<SkusBean> skus;
    private List<SpecificationsAndKeyBean> specificationsAndKey;
    private String thumbnailUrl;
    /**
     * totalAmount is an int that reads 0 when absent, so 0 cannot be told apart from a missing
     * value.
     */
    private int totalAmount;

    /**
     * The anonymous TypeToken subclass keeps the type argument of Base<ById>, which erasure would
     * drop from a plain class literal. Without it, Gson would parse the payload into generic maps
     * instead of ById.
     */
    public static Type getClassType() {
        return new TypeToken<Base<ById>>(){}.getType();
    }

    public String getBrief() {
        return brief;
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

    public String getIsScoreBuy() {
        return isScoreBuy;
    }

    public boolean isIfCollect() {
        return ifCollect;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLogistics() {
        return logistics;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public String getScore() {
        return score;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getShopName() {
        return shopName;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public List<SpecificationsAndKeyBean> getSpecificationsAndKey() {
        return specificationsAndKey;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    /**
     * Every nested bean also implements Serializable, because serializing a ById walks into skus
     * and specificationsAndKey and throws NotSerializableException on any element class that does
     * not.
     */
    public static class SkusBean implements Serializable {
        private String specIds;
        private String specValues;
        private String price;
        private String url;
        private int amount;

        public String getSpecIds() {
            return specIds;
        }

        public String getSpecValues() {
            return specValues;
        }

        public String getPrice() {
            return price;
        }

        public String getUrl() {
            return url;
        }

        public int getAmount() {
            return amount;
        }
    }

    /**
     * Pairs one key string with its list of specification values; the list is null rather than
     * empty when the JSON omits it.
     */
    public static class SpecificationsAndKeyBean implements Serializable {
        private String key;
        private List<GoodsSpecificationsBean> goodsSpecifications;

        public String getKey() {
            return key;
        }

        public List<GoodsSpecificationsBean> getGoodsSpecifications() {
            return goodsSpecifications;
        }
    }

    public static class GoodsSpecificationsBean implements Serializable {
        private String specificationId;
        private String specificationValue;
        private boolean canSelect;
        private boolean select;

        public String getSpecificationId() {
            return specificationId;
        }

        public String getSpecificationValue() {
            return specificationValue;
        }

        public boolean isCanSelect() {
            return canSelect;
        }

        /**
         * canSelect and select start false after parsing. These setters change the same instances
         * held in the parent list, so the new state shows through ById.getSpecificationsAndKey
         * without rebuilding anything.
         */
        public void setCanSelect(boolean canSelect) {
            this.canSelect = canSelect;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
