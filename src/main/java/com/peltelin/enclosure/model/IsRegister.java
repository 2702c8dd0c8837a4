/*
 * Holds three flags about a mobile number's registration and its WeChat binding, with getClassType
 * giving the Base<IsRegister> generic type for parsing.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class IsRegister implements Serializable{
    /**
     * The flags are primitives, so a flag that was never set reads as false, and callers cannot
     * tell an unset flag from a false one.
     */
    private boolean mobileIsRegister;
    private boolean mobileIsBindWechat;
    private boolean wechatIsBindMobile;

    public static Type getClassType() {
        return new TypeToken<Base<IsRegister>>(){}.getType();
    }

    public boolean isMobileIsRegister() {
        return mobileIsRegister;
    }

    public void setMobileIsRegister(boolean mobileIsRegister) {
        this.mobileIsRegister = mobileIsRegister;
    }

    public boolean isMobileIsBindWechat() {
        return mobileIsBindWechat;
    }

    public void setMobileIsBindWechat(boolean mobileIsBindWechat) {
        this.mobileIsBindWechat = mobileIsBindWechat;
    }

    public boolean isWechatIsBindMobile() {
        return wechatIsBindMobile;
    }

    public void setWechatIsBindMobile(boolean wechatIsBindMobile) {
        this.wechatIsBindMobile = wechatIsBindMobile;
    }
}
