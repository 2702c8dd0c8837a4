/*
 * Stand-in for azhon's AppUpdate (3.x), which no registry serves: the update dialog's button
 * callback. This stand-in shows no dialog, so it is never called.
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {
    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
