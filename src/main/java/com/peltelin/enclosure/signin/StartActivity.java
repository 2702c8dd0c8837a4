/*
 * Shows a four-image guide banner and, when its enter button is tapped, opens SignInActivity and
 * finishes itself. initView wires the enter button and then loads the images, and onResume gives
 * the banner a white background each time the screen returns.
 */
package com.peltelin.enclosure.signin;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;

public class StartActivity extends BaseActivity {
    @BindView(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the superclass sees it while it runs; below Lollipop it is
        // left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            isFragment = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Requires bannerGuideBackground to be bound before initView runs.
        setListener();
        processLogic();
    }

    private void setListener() {
        // Registers btn_guide_enter as the banner's enter view; tapping it moves to sign-in and
        // closes this screen.
        bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                goActivity(SignInActivity.class);
                finishAnim();
            }
        });
    }

    /**
     * Loads the four guide images, center-cropped, using the size hints in BGALocalImageSize.
     */
    private void processLogic() {
        // 设置数据
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // 设置数据源
        bannerGuideBackground.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.img01, R.mipmap.img02, R.mipmap.img03, R.mipmap.img04);
        bannerGuideBackground.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.mipmap.img01, R.mipmap.img02, R.mipmap.img03, R.mipmap.img04);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerGuideBackground.setBackgroundResource(android.R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }
}
