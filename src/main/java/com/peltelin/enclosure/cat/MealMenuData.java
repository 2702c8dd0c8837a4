/*
 * Holds one menu or cart entry in the ordering flow as plain public fields, each also reachable
 * through a getter and setter that read or write it without checks. It implements Serializable so
 * an instance can travel through Java serialization, for example inside an Android Bundle or
 * Intent extra. toString prints every field for logging. Nothing here ties fields together, so
 * callers must keep number within specStock and keep isCheck in step with the cart.
 */
package com.peltelin.enclosure.cat;

import java.io.Serializable;

/**
 * 点餐状态下的购物车，外卖等信息
 */
public class MealMenuData implements Serializable {

    /**
     * Price is kept as text, so any sum or comparison must parse it first; nothing here checks its
     * format.
     */
    public String price;//价格
    public String name;//商品名称
    public String weekname;//周几
    public String goodId;//商品id
    public String myGoodId;//我的商品id
    public int specStock;// 时价商品规格库存，动态库存
    public String storeId;//店铺id
    public String img;//商品图片
    public boolean isCheck;//是否选中
    public int number;//商品数量
    /**
     * Like every object field here, this stays null until assigned, and toString then prints the
     * word null for it.
     */
    public String shoppingCartId;

    @Override
    public String toString() {
        return "MealMenuData{" +
                "price='" + price + '\'' +
                ", name='" + name + '\'' +
                ", weekname='" + weekname + '\'' +
                ", goodId='" + goodId + '\'' +
                ", myGoodId='" + myGoodId + '\'' +
                ", specStock=" + specStock +
                ", storeId='" + storeId + '\'' +
                ", img='" + img + '\'' +
                ", isCheck=" + isCheck +
                ", number=" + number +
                ", shoppingCartId=" + shoppingCartId +
                '}';
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeekname() {
        return weekname;
    }

    public void setWeekname(String weekname) {
        this.weekname = weekname;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getMyGoodId() {
        return myGoodId;
    }

    public void setMyGoodId(String myGoodId) {
        this.myGoodId = myGoodId;
    }

    public int getSpecStock() {
        return specStock;
    }

    public void setSpecStock(int specStock) {
        this.specStock = specStock;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The setter is named setCheck to match the isCheck getter, so code that maps fields by bean
     * naming sees a property called check, not isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
