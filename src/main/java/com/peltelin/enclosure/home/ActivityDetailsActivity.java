/*
 * Shows the activity_details layout and, in initView, sets a white status bar through StatusUtil;
 * nothing else is bound or loaded.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

import crossoverone.statuslib.StatusUtil;

public class ActivityDetailsActivity extends BaseActivity {

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }
}
