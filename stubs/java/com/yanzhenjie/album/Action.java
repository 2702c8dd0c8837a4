/*
 * Stand-in for yanzhenjie's Album, which no registry serves: the result callback of a selection.
 */
package com.yanzhenjie.album;

public interface Action<T> {
    void onAction(T result);
}
