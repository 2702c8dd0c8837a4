/*
 * Supplies activity_add_device as the layout BaseActivity uses for this screen, with no view setup
 * of its own.
 */
package com.peltelin.enclosure.home;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

public class AddDeviceActivity extends BaseActivity
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_add_device;
    }

    @Override
    protected void initView()
    {
    }
}
