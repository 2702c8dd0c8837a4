/*
 * Describes one order as two nested parts: OrderGoodsBean with the goods, price, score and Ist
 * contact fields, and OrderInfoBean with id, times, status, pay type and ticket code. Gson fills
 * both from the keys orderGoods and orderInfo when decoding the Base<IstOrderInf> type from
 * getClassType.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class IstOrderInf {
    /**
     * Either part is null if its key is absent, so a call such as getOrderGoods().getGoodsName()
     * needs the part checked first.
     */
    private OrderGoodsBean orderGoods;
    private OrderInfoBean orderInfo;

    public static Type getClassType() {
        return new TypeToken<Base<IstOrderInf>>(){}.getType();
    }

    public OrderGoodsBean getOrderGoods() {
        return orderGoods;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    /**
     * Money and score fields such as goodsTotalPrice and giveScore are Strings, so their text
     * arrives unparsed.
     */
    public static class OrderGoodsBean {
        private String businessHours;
        private String giveScore;
        private String goodsName;
        private String goodsThumbnailUrl;
        private String goodsTotalPrice;
        private String istAddress;
        private String istName;
        private String istServicePhone;
        private String istType;
        /**
         * notes keeps the order of the JSON array and is null if the key is missing.
         */
        private List<String> notes;

        public String getBusinessHours() {
            return businessHours;
        }

        public String getGiveScore() {
            return giveScore;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsThumbnailUrl() {
            return goodsThumbnailUrl;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public String getIstAddress() {
            return istAddress;
        }

        public String getIstName() {
            return istName;
        }

        public String getIstServicePhone() {
            return istServicePhone;
        }

        public String getIstType() {
            return istType;
        }

        public List<String> getNotes() {
            return notes;
        }
    }

    /**
     * orderStatus and payType are primitive ints that read as 0 when missing, while the four time
     * fields are unparsed strings.
     */
    public static class OrderInfoBean {
        private String createTime;
        private String expireTime;
        private String orderId;
        private int orderStatus;
        private String payTime;
        private int payType;
        private String ticketCode;
        private String useScore;

        public String getCreateTime() {
            return createTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPayType() {
            return payType;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public String getUseScore() {
            return useScore;
        }
    }
}
