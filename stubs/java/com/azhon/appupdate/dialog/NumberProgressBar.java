/*
 * Stand-in for azhon's AppUpdate (3.x), which no registry serves: the download progress bar, here
 * a plain horizontal ProgressBar (setMax/setProgress).
 */
package com.azhon.appupdate.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class NumberProgressBar extends ProgressBar {

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
