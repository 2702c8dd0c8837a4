/*
 * Holds the detail of one uniform: gallery images, spec groups and SKU rows. Each SpecsBean pairs
 * a spec name with its values. The selection state on those beans is the only part with setters,
 * so a screen can mark values as selectable or selected in place. The whole tree implements
 * Serializable, so it can travel in an Intent extra as long as the list objects are serializable.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class UniformInfo implements Serializable {
    private String detail;
    private String fare;
    private List<String> gallery;
    /**
     * ifNeedPay is a string, not a boolean, so test its text.
     */
    private String ifNeedPay;
    private String name;
    private String price;
    private List<SkusBean> skus;
    private List<SpecsBean> specs;
    private String thumbnailUrl;
    /**
     * Reads 0 when the key is absent.
     */
    private int totalAmount;
    private String uniformId;

    public static Type getClassType() {
        return new TypeToken<Base<UniformInfo>>(){}.getType();
    }

    public String getDetail() {
        return detail;
    }

    public String getFare() {
        return fare;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public String getIfNeedPay() {
        return ifNeedPay;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getUniformId() {
        return uniformId;
    }

    public static class SpecsBean implements Serializable {
        /**
         * isSelected is a String, unlike the boolean flags in SpecValuesBean, and its setter lets
         * a screen overwrite it after parsing.
         */
        private String isSelected;
        private String specName;
        private List<SpecValuesBean> specValues;

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public String getSpecName() {
            return specName;
        }

        public List<SpecValuesBean> getSpecValues() {
            return specValues;
        }

        public static class SpecValuesBean implements Serializable {
            private String specId;
            private String value;
            /**
             * canSelect and select start false when missing from the JSON and change only through
             * their setters.
             */
            private boolean canSelect;
            private boolean select;

            public String getSpecId() {
                return specId;
            }

            public String getValue() {
                return value;
            }

            public boolean isCanSelect() {
                return canSelect;
            }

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

    public static class SkusBean implements Serializable {
        /**
         * specIds and specValues are single flat strings, not a list like SpecsBean.specValues;
         * this class never splits them.
         */
        private String specIds;
        private String specValues;
        private String price;
        private String url;
        /**
         * This amount belongs to one SKU row and is separate from UniformInfo.totalAmount.
         */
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
}
