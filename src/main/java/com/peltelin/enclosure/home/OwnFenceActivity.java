/*
 * Shows the activity_own_fence layout through BaseActivity and does no setup of its own.
 */
package com.peltelin.enclosure.home;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

public class OwnFenceActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_own_fence;
    }

    @Override
    protected void initView() {

    }


}
