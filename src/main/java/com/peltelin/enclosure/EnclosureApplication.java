/*
 * Holds process-wide state. onCreate stores the application as a static Context and initialises
 * BPConfig, while init runs separately to set up UmInitConfig and to create and register the
 * WeChat API object. The current user is cached in a static field and handed to LoginManager on
 * every set.
 */
package com.peltelin.enclosure;

import android.app.Application;
import android.content.Context;

import com.base.config.BPConfig;
import com.base.util.LoginManager;
import com.peltelin.enclosure.model.UserInfo;
import com.peltelin.enclosure.utils.UmInitConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 应用入口：保存全局的 Context、微信接口和当前登录用户
 */
public class EnclosureApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static Context context;
    /**
     * Null until init() has run; any reader that comes earlier gets null.
     */
    public static IWXAPI wxApi;
    private static UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        BPConfig.init(this);
    }

    /**
     * 用户同意隐私协议后、每次启动时调用：预初始化友盟，注册微信
     */
    public void init() {
        new UmInitConfig().UMinit(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * 保存当前用户，下次启动时自动登录；传 null 即退出登录
     */
    public static void setUserInfo(UserInfo user) {
        userInfo = user;
        // The in-memory copy changes first, then LoginManager stores the same object, so
        // getUserInfo and the stored login agree after the call.
        LoginManager.getInstance().saveUserInfo(user);
    }
}
