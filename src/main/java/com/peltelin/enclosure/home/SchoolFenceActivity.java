/*
 * Shows the activity_school_fence layout and nothing else, since initView is empty.
 */
package com.peltelin.enclosure.home;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

public class SchoolFenceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_fence;
    }

    @Override
    protected void initView() {

    }
}
