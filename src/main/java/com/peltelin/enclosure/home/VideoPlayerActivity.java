/*
 * Loads a cover image from extra "urlbg" into img_bg and plays the URL from extra "url" as soon as
 * the view is set up. The player follows the activity's lifecycle: it resumes in onResume, pauses
 * in onPause and is released in onDestroy. The on-screen back control calls onBackPressed, so it
 * gets the same handling as the system back key.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.ImageView;

import com.base.baseClass.BaseActivity;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.BasisVideoController;

/**
 * 视频播放：播放 extra "url"，extra "urlbg" 是视频的封面图。
 */
public class VideoPlayerActivity extends BaseActivity {
    private VideoPlayer videoPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        Glide.with(this).load(getIntent().getStringExtra("urlbg"))
                .thumbnail(Glide.with(this).load(R.mipmap.zwct))
                .into((ImageView) findViewById(R.id.img_bg));
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setController(new BasisVideoController(this));
        // start is called in initView, so playback begins without a tap.
        videoPlayer.setUrl(getIntent().getStringExtra("url"));
        videoPlayer.start();
        findViewById(R.id.rl_go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers lifecycle calls made while the field is still unset.
        if (videoPlayer != null) videoPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) videoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) videoPlayer.release();
    }

    @Override
    public void onBackPressed() {
        // 全屏时返回键先退出全屏，播放器不处理时才关闭页面。
        if (videoPlayer == null || !videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
