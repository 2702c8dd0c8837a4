/*
 * Holds four order counts (waiting for payment, waiting for shipping, waiting for receipt, and on
 * sale) as primitive ints, and getClassType returns the Base<MyOrderNum> generic type for parsing
 * a wrapped response.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class MyOrderNum implements Serializable{
    /**
     * Primitive ints default to 0, so an unset count reads as zero rather than null.
     */
    private int waitForPay;
    private int waitForSend;
    private int waitForReceive;
    private int onSale;

    public static Type getClassType() {
        return new TypeToken<Base<MyOrderNum>>(){}.getType();
    }

    public int getWaitForPay() {
        return waitForPay;
    }

    public void setWaitForPay(int waitForPay) {
        this.waitForPay = waitForPay;
    }

    public int getWaitForSend() {
        return waitForSend;
    }

    public void setWaitForSend(int waitForSend) {
        this.waitForSend = waitForSend;
    }

    public int getWaitForReceive() {
        return waitForReceive;
    }

    public void setWaitForReceive(int waitForReceive) {
        this.waitForReceive = waitForReceive;
    }

    public int getOnSale() {
        return onSale;
    }

    public void setOnSale(int onSale) {
        this.onSale = onSale;
    }
}
