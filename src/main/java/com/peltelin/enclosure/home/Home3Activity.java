/*
 * Screen on the activity_home3 layout with a submit image and a back button: tapping img1 shows
 * "提交成功" and closes with finishAnim, and the back button calls onBackKey.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

import crossoverone.statuslib.StatusUtil;

public class Home3Activity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home3;
    }

    @Override
    protected void initView() {
        // Sets a white status bar when the screen opens.
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.rl_go_back,R.id.img1})
    public void onClick(View view) {
        // The clicked view's id picks the branch; any other id is ignored.
        switch (view.getId()) {
            case R.id.img1:
                showToast("提交成功");
                finishAnim();
                break;
            case R.id.rl_go_back:
                onBackKey();

                break;
            default:
                break;

        }

    }
}
