/*
 * Holds one page of orders for a listing. Each entry has an id, a status string, a shop name, a
 * total, invoice flags with an invoice id, and its own list of goods. The inner goods bean is a
 * separate type from the goods beans in OrderDetails and RefundInfo even where the fields match,
 * so values cannot be passed between them without copying.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class OrderList {
    private int pages;
    private List<ListBean> list;

    public static Type getClassType() {
        return new TypeToken<Base<OrderList>>(){}.getType();
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * ifCanInvoice and ifHaveInvoice are independent booleans, each false when unset; nothing
         * here enforces any relation between them or invoiceId.
         */
        private boolean ifCanInvoice;
        private boolean ifHaveInvoice;
        /**
         * Likely null when no invoice exists; the class never ties it to ifHaveInvoice.
         */
        private String invoiceId;
        private List<OrderGoodsBean> orderGoods;
        private String orderId;
        /**
         * A String here but an int in OrderDetails, so the same status must be matched as text in
         * one place and as a number in the other.
         */
        private String orderStatus;
        private String shopName;
        private String totalMoney;

        public boolean isIfCanInvoice() {
            return ifCanInvoice;
        }

        public boolean isIfHaveInvoice() {
            return ifHaveInvoice;
        }

        public String getInvoiceId() {
            return invoiceId;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        /**
         * Nested inside ListBean, so its full name is OrderList.ListBean.OrderGoodsBean; unlike
         * OrderDetails' version it has no orderGoodsId and is not Serializable.
         */
        public static class OrderGoodsBean {
            private String amount;
            private String goodsName;
            private String price;
            private String refundStatus;
            private String specValues;
            private String thumbnail;

            public String getAmount() {
                return amount;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPrice() {
                return price;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public String getSpecValues() {
                return specValues;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
