/*
 * Screen with three image buttons and a back button, all handled by one onClick that switches on
 * the clicked view's id. Only img1 acts: it opens the page titled "在线客服" (online customer service)
 * in WebViewActivity. img2 and img3 do nothing, and back calls onBackKey.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

import crossoverone.statuslib.StatusUtil;

public class Home1Activity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home1;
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

    @OnClick({R.id.rl_go_back,R.id.img1,R.id.img2,R.id.img3})
    public void onClick(View view) {
        Intent intent;
        // view is the clicked view passed on by the binding class, so its id picks the branch; any
        // other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.img1:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url","https://TENANT_ID.kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID");
                intent.putExtra("title","在线客服");
                goActivity(intent);
            break;
            case R.id.img2:
                break;
            case R.id.img3:
                break;
            case R.id.rl_go_back:
                onBackKey();
                break;
            default:
                break;

        }

    }
}
