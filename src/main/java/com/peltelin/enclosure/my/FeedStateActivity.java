/*
 * A feedback-status screen that sets a white status bar and binds the back button, which returns
 * through onBackKey.
 */
package com.peltelin.enclosure.my;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

import crossoverone.statuslib.StatusUtil;

public class FeedStateActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_state;
    }

    @Override
    protected void initView() {
        // The two true flags go to StatusUtil.setSystemStatus.
        StatusUtil.setUseStatusBarColor(this,Color.WHITE);
        StatusUtil.setSystemStatus(this,true,true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.rl_go_back)
    public void onClick() {
        // The back button works only after ButterKnife.bind has run in onCreate.
        onBackKey();
    }
}
