/*
 * Stand-in for the maker's base library (com.base), which no registry serves: result of
 * QRCodeUtils.scan. Written from its caller.
 */
package com.base.interfaces;

public interface OnQRCodeBackCall {
    void success(String result);

    void error(String error);
}
