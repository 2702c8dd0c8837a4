/*
 * An activity that only supplies activity_last_position as its layout to BaseActivity; initView
 * sets nothing up.
 */
package com.peltelin.enclosure.home;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

public class LastPositionActivity extends BaseActivity {



    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_last_position;
    }
}
