// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the share platforms' app keys
// (nothing here talks to the platforms, so they are only accepted).
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

}
