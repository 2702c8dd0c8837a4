/*
 * Stand-in for the maker's base library (com.base), which no registry serves: the button
 * callbacks of the two-button dialog that BaseActivity/BaseFragment.initReturnBack shows.
 */
package com.base.util;

import android.view.View;

public interface DialogStringInfo {
    /** The left (cancel) button. */
    void leftBtnClick(View view);

    /** The right (confirm) button; text is the dialog's message. */
    void rightBtnClick(View view, String text);
}
