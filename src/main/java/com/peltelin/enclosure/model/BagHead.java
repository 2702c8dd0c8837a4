/*
 * Pairs an image string with a boolean flag isck; the flag is a primitive, so a new instance
 * starts with it false.
 */
package com.peltelin.enclosure.model;

import java.io.Serializable;

public class BagHead implements Serializable{
    private String img;
    private boolean isck;

    public BagHead() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public boolean isIsck() {
        return isck;
    }

    public void setIsck(boolean isck) {
        this.isck = isck;
    }
}
