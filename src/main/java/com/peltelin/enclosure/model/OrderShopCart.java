/*
 * Models a cart split into named entries, each with a kid, a name, a checked flag and a list of
 * MealMenuData goods. MealMenuData holds one good's image, name, quantity, weekname, check flag,
 * ids, price, stock and store id. Both classes are Serializable and the nested class is static, so
 * a whole cart can be serialized as long as the List implementations it holds are serializable
 * too. Neither class has a no-argument constructor; each is built through its constructor and then
 * filled in with setters.
 */
package com.peltelin.enclosure.model;

import java.io.Serializable;
import java.util.List;

public class OrderShopCart implements Serializable {
    private List<MealMenuData> goodList;
    private Boolean isChecked;
    private String kid;
    private String name;

    /**
     * The list is stored by reference, not copied, so the caller and this cart share it.
     */
    public OrderShopCart(List<MealMenuData> goodList, Boolean isChecked, String kid, String name) {
        this.goodList = goodList;
        this.isChecked = isChecked;
        this.kid = kid;
        this.name = name;
    }

    public List<MealMenuData> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<MealMenuData> goodList) {
        this.goodList = goodList;
    }

    /**
     * The boxed isChecked field is exposed as getChecked and setChecked; it is null until given,
     * so unboxing it in a condition needs a null check first.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class MealMenuData implements Serializable{
        private String weekname;
        private Boolean isCheck;
        private String img;
        private String name;
        /**
         * number and specStock are boxed Integers, so comparing a quantity with the stock needs
         * both to be non-null first.
         */
        private Integer number;
        private String myGoodId;
        private String goodId;
        private Integer specStock;

        private String price;
        private String storeId;

        /**
         * Sets only img, name, number and weekname; isCheck, both ids, price, storeId and
         * specStock stay null until their setters run.
         */
        public MealMenuData(String img, String name, Integer number, String weekname) {
            this.img = img;
            this.name = name;
            this.number = number;
            this.weekname = weekname;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Boolean getCheck() {
            return isCheck;
        }

        public void setCheck(Boolean check) {
            isCheck = check;
        }

        public String getMyGoodId() {
            return myGoodId;
        }

        public void setMyGoodId(String myGoodId) {
            this.myGoodId = myGoodId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getNumber() {
            return number;
        }

        public void setNumber(Integer number) {
            this.number = number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Integer getSpecStock() {
            return specStock;
        }

        public void setSpecStock(Integer specStock) {
            this.specStock = specStock;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getWeekname() {
            return weekname;
        }

        public void setWeekname(String weekname) {
            this.weekname = weekname;
        }
    }

}
