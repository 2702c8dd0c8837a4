/*
 * Stand-in for the maker's base library (com.base), which no registry serves: the dialogs shared
 * by BaseActivity and BaseFragment.
 */
package com.base.baseClass;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.util.DialogStringInfo;
import com.peltelin.enclosure.R;

final class BaseDialogs {
    private BaseDialogs() {
    }

    /** The spinner shown while a request runs; back closes it, outside taps do not. */
    static Dialog loading(Context context) {
        Dialog dialog = new Dialog(context, R.style.base_dialog);
        dialog.setContentView(R.layout.base_dialog_loading);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * A title, a message and buttons. buttons 2: left 取消 and right 确定; otherwise only 确定.
     * A button click closes the dialog, then calls back (callBack may be null).
     */
    static Dialog message(Context context, String title, final String msg, final DialogStringInfo callBack, int buttons) {
        final Dialog dialog = new Dialog(context, R.style.base_dialog);
        dialog.setContentView(R.layout.base_dialog_message);
        ((TextView) dialog.findViewById(R.id.base_dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.base_dialog_message)).setText(msg);
        View left = dialog.findViewById(R.id.base_dialog_left);
        if (buttons != 2) {
            left.setVisibility(View.GONE);
            dialog.findViewById(R.id.base_dialog_divider).setVisibility(View.GONE);
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.leftBtnClick(v);
                }
            }
        });
        dialog.findViewById(R.id.base_dialog_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callBack != null) {
                    callBack.rightBtnClick(v, msg);
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
