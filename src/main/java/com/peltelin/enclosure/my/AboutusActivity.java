/*
 * Shows the app version and opens two web pages, with a back control. initView colours the status
 * bar white and writes the version name into tvVersion. Each of the two text taps starts
 * WebViewActivity with a url read from MySharedPreferences and a fixed title. The back tap calls
 * onBackKey.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

public class AboutusActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    /**
     * Shared by both web-page cases; each tap builds a fresh Intent and stores it here before
     * launching.
     */
    Intent intent;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        tvVersion.setText("当前版本" + Tool.getAppVersionName(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills tvVersion and attaches onClick to the three ids listed in the @OnClick annotation;
        // until this runs, tvVersion is null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_zhengce_AboutusActivity, R.id.tv_yonghu_AboutusActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_zhengce_AboutusActivity:
                // The page opens only when UtilsDwon.isFastClick() returns true; otherwise the tap
                // does nothing. The url is the string stored under "yinsi", and the next case
                // repeats the pattern with "xieyi".
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url",MySharedPreferences.getValueByKey(this,"yinsi"));
                    intent.putExtra("title","隐私政策");
                    goActivity(intent);
                }
                break;
            case R.id.tv_yonghu_AboutusActivity:
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url",MySharedPreferences.getValueByKey(this,"xieyi"));
                    intent.putExtra("title","用户注册协议");
                    goActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }
}
