/*
 * Stand-in for yanzhenjie's Album, which no registry serves: a small cancelable dialog with a
 * spinning progress indicator.
 */
package com.yanzhenjie.album.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progress = new ProgressBar(context);
        int pad = Math.round(24 * context.getResources().getDisplayMetrics().density);
        progress.setPadding(pad, pad, pad, pad);
        setContentView(progress);
    }
}
