/*
 * Shows the activity_home_committee_cloud layout under a white status bar; its only behavior is
 * the back control, which calls the base class's onBackKey.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.view.View;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

import crossoverone.statuslib.StatusUtil;

/**
 * 家委云：家委会信息页。
 */
public class HomeCommitteeCloudActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_committee_cloud;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // rl_go_back must exist in this layout, or findViewById returns null and this line throws.
        findViewById(R.id.rl_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
    }
}
