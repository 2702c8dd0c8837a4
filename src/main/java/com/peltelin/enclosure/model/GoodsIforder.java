/*
 * Holds two boxed Boolean flags, ifOrderMilk and ifOrderMeal, each null until set, and
 * getClassType supplies the Base<GoodsIforder> generic type for parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class GoodsIforder implements Serializable{
    private Boolean ifOrderMilk;
    private Boolean ifOrderMeal;

    public static Type getClassType() {
        return new TypeToken<Base<GoodsIforder>>(){}.getType();
    }

    /**
     * Returns null, not false, when the value was never set.
     */
    public Boolean getIfOrderMeal() {
        return ifOrderMeal;
    }

    public void setIfOrderMeal(Boolean ifOrderMeal) {
        this.ifOrderMeal = ifOrderMeal;
    }

    public Boolean getIfOrderMilk() {
        return ifOrderMilk;
    }

    public void setIfOrderMilk(Boolean ifOrderMilk) {
        this.ifOrderMilk = ifOrderMilk;
    }
}
