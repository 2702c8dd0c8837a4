/*
 * Shows the open-screen layout under a white status bar and reads the "type" intent extra, which
 * defaults to 2 when absent. onCompleteData handles one reply code the same way as the launch
 * screen's token branch: "0" stores the new token on the user and in preferences and opens the
 * main screen, "401" opens sign-in, and any other code only shows the message.
 */
package com.peltelin.enclosure.signin;

import android.graphics.Color;
import android.os.Handler;
import android.view.ViewGroup;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.MainActivity;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.MySharedPreferences;

import crossoverone.statuslib.StatusUtil;

/**
 * 开屏页
 */
public class OpenScreenActivity extends BaseActivity {
    private ViewGroup container;
    long fetchSplashADTime;
    private int type;
    private boolean loadAdOnly = false;
    Handler mHandler = new Handler();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_screen;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        type = getIntent().getIntExtra("type", 2);
        container = this.findViewById(R.id.splash_container);
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        switch (requestCode) {
            case 100016:
                if (base.getCode().equals("0")) {
                    // getUserInfo is used without a null check, so a user must already be set on
                    // the application when this reply arrives.
                    EnclosureApplication.getUserInfo().setToken(base.getDatas());
                    MySharedPreferences.save(this,"token",base.getDatas());
                    goActivity(MainActivity.class);
                    // Closes this screen after the main screen opens; the 401 path does the same
                    // after opening sign-in.
                    finishAnim();

                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                    finishAnim();
                } else showToast(base.getMsg());
                break;
        }
    }
}
