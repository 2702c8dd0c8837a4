/*
 * Supplies activity_view_track as the layout BaseActivity uses for this screen, with no view setup
 * of its own.
 */
package com.peltelin.enclosure.home;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

public class ViewTrackActivity extends BaseActivity
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_view_track;
    }

    @Override
    protected void initView()
    {
    }
}
