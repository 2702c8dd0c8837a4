/*
 * Shows a menu of six reading entries; each image opens WebViewActivity on a fixed web address
 * with a fixed title. Clicks on the back button and all six images go to one onClick, which
 * switches on the view id. initView only styles the status bar, and onCreate binds the click
 * handlers through ButterKnife.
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

/**
 * 在线阅读
 */
public class OnlineReadingActivity extends BaseActivity {

    /**
     * Shared by every click and overwritten by each one, so it holds only the most recent intent.
     */
    Intent intent;


    /**
     * 界面初始化
     */
    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this,Color.parseColor("#FFFFFF"));
        StatusUtil.setSystemStatus(this,true,true);
    }

    /**
     * 界面创建重写方法
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 界面点击方法
     */
    @OnClick({R.id.rl_go_back,R.id.img1,R.id.img2,R.id.img3,R.id.img4,R.id.img5,R.id.img6})
    public void onClick(View view) {
        // The back button leaves the screen, and each image case builds a new intent for
        // WebViewActivity.
        switch (view.getId()){
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.img1:
                // Every image case passes the target page under "url" and the header text under
                // "title".
                intent = new Intent(OnlineReadingActivity.this,WebViewActivity.class);//https://weread.qq.com/
                intent.putExtra("url","https://weread.qq.com");
                intent.putExtra("title","微信读书");
                goActivity(intent);
                break;
            case R.id.img2:
                intent = new Intent(OnlineReadingActivity.this,WebViewActivity.class);//https://www.ximalaya.com/
                intent.putExtra("url","https://www.ximalaya.com");
                intent.putExtra("title","喜马拉雅");
                goActivity(intent);
                break;
            case R.id.img3:
                intent = new Intent(OnlineReadingActivity.this,WebViewActivity.class);//https://www.ituring.com.cn/
                intent.putExtra("url","https://www.ituring.com.cn");
                intent.putExtra("title","图灵读书");
                goActivity(intent);
                break;
            case R.id.img4:
                intent = new Intent(OnlineReadingActivity.this,WebViewActivity.class);//http://www.漢川草廬.tw/index.php
                intent.putExtra("url","http://www.漢川草廬.tw/index.php");
                intent.putExtra("title","汉川草庐");
                goActivity(intent);
                break;
            case R.id.img5:
                intent = new Intent(OnlineReadingActivity.this,WebViewActivity.class);//https://cnkgraph.com/Book/經部/禮類
                intent.putExtra("url","https://cnkgraph.com/Book/經部/禮類");
                intent.putExtra("title","知识图谱");
                goActivity(intent);
                break;
            case R.id.img6:
                intent = new Intent(OnlineReadingActivity.this,WebViewActivity.class);//https://www.dushu365.com/home
                intent.putExtra("url","https://www.dushu365.com/home");
                intent.putExtra("title","樊登读书");
                goActivity(intent);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        // The base class inflates this layout, and the ButterKnife binding in onCreate looks up
        // its views.
        return R.layout.activity_online_reading;
    }
}
