/*
 * Stand-in for the maker's base library (com.base), which no registry serves: a full-width popup
 * built from a layout and shown below an anchor view. Written from its caller.
 */
package com.base.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

public class PopWindows {
    private final View contentView;
    private final PopupWindow popupWindow;

    public interface PopWindowsViewOnCallBack {
        /** Called once with the inflated layout, to find its views and set listeners. */
        void initView(View view);
    }

    public PopWindows(Activity activity, @LayoutRes int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void initPopWindows(PopWindowsViewOnCallBack callBack) {
        callBack.initView(contentView);
    }

    /** Shows the popup below anchor, filling the width and the rest of the screen. */
    public void showView(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void close() {
        popupWindow.dismiss();
    }
}
