/*
 * Stand-in for the maker's base library (com.base), which no registry serves: the base of every
 * screen. Written from its 140 subclasses.
 */
package com.base.baseClass;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;
import com.base.util.ActivityManager;
import com.base.util.DialogStringInfo;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity implements SNRequestDataListener {
    /**
     * Set before super.onCreate by screens with a picture or video at the top: the content then
     * draws under a transparent status bar.
     */
    protected boolean isFragment;
    /** Shown by the screens before a request, closed by closeLoadingDialog. */
    protected Dialog loadingDialog;
    /** The last two-button dialog of initReturnBack(title, msg, callBack, buttons). */
    protected Dialog dialogVersion;

    protected abstract int getLayoutId();

    /** Runs at the end of onCreate, with the layout set and the @BindView fields bound. */
    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getAppManager().addActivity(this);
        if (isFragment) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        loadingDialog = BaseDialogs.loading(this);
        initView();
    }

    /** Every request reply arrives here (on the main thread); subclasses override and call super. */
    @Override
    public void onCompleteData(Base base, int requestId) {
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void goActivity(Intent intent) {
        startActivity(intent);
    }

    protected void goActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** A message with one 确定 button that closes it. */
    protected void initReturnBack(String msg) {
        BaseDialogs.message(this, "温馨提示", msg, null, 1);
    }

    /** A dialog kept in dialogVersion; buttons 2 shows 取消 (leftBtnClick) and 确定 (rightBtnClick). */
    protected void initReturnBack(String title, String msg, DialogStringInfo callBack, int buttons) {
        dialogVersion = BaseDialogs.message(this, title, msg, callBack, buttons);
    }

    protected void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Closes the screen with the back animation. */
    protected void finishAnim() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /** The back button of the title bar and the system back key: hides the keyboard and closes the screen. */
    protected void onBackKey() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        finishAnim();
    }

    @Override
    public void onBackPressed() {
        onBackKey();
    }

    /** Mainland China mobile number: 11 digits, 1 then 3–9. */
    protected boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    @Override
    protected void onDestroy() {
        closeLoadingDialog();
        if (dialogVersion != null && dialogVersion.isShowing()) {
            dialogVersion.dismiss();
        }
        ActivityManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
