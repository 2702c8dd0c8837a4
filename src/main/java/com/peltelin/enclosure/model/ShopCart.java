/*
 * Maps a cart reply into two lists. On-sale entries are grouped per shop, and each group holds its
 * goods lines. Off-sale entries form a flat list with only a name, a thumbnail and a cart id. Gson
 * fills every field by reflection, so a list missing from the JSON stays null rather than empty.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ShopCart {
    private List<OnSaleListBean> onSaleList;
    private List<OffSaleListBean> offSaleList;

    /**
     * Returns Base<ShopCart> as a full generic Type so the parser can build the nested lists; a
     * class literal would drop the type argument.
     */
    public static Type getClassType() {
        return new TypeToken<Base<ShopCart>>(){}.getType();
    }

    public List<OnSaleListBean> getOnSaleList() {
        return onSaleList;
    }

    public List<OffSaleListBean> getOffSaleList() {
        return offSaleList;
    }

    /**
     * One shop group: mchId and shopName identify the shop, and cartGoodsList holds its lines.
     */
    public static class OnSaleListBean {
        private List<CartGoodsListBean> cartGoodsList;
        private String mchId;
        private String shopName;

        public List<CartGoodsListBean> getCartGoodsList() {
            return cartGoodsList;
        }

        public String getMchId() {
            return mchId;
        }

        public String getShopName() {
            return shopName;
        }

        public static class CartGoodsListBean {
            /**
             * amount and storeAmount are separate ints, and each reads 0 when its key is missing.
             */
            private int amount;
            private String goodsId;
            private String goodsName;
            /**
             * The price is kept as text, so parse it before any arithmetic.
             */
            private String presentPrice;
            private String shoppingCartId;
            private String specificationsTags;
            private int storeAmount;
            private String thumbnail;

            public int getAmount() {
                return amount;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPresentPrice() {
                return presentPrice;
            }

            public String getShoppingCartId() {
                return shoppingCartId;
            }

            public String getSpecificationsTags() {
                return specificationsTags;
            }

            public int getStoreAmount() {
                return storeAmount;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }

    /**
     * Off-sale entries carry no price or quantity, only what is needed to show and identify the
     * line.
     */
    public static class OffSaleListBean {
        private String goodsName;
        private String shoppingCartId;
        private String thumbnail;

        public String getGoodsName() {
            return goodsName;
        }

        public String getShoppingCartId() {
            return shoppingCartId;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
