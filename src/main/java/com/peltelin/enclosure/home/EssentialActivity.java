/*
 * Supplies activity_essential as the layout BaseActivity uses for this screen, with no view setup
 * of its own.
 */
package com.peltelin.enclosure.home;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

public class EssentialActivity extends BaseActivity
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_essential;
    }

    @Override
    protected void initView()
    {
    }
}
