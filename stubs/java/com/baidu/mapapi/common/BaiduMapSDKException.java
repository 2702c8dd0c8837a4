// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: thrown by SDKInitializer.initialize.
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
