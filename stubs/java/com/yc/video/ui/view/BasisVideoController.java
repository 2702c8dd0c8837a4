/*
 * Stand-in for YCVideoPlayer, which no registry serves: the overlay of a VideoPlayer. It shows a
 * play/pause mark; a tap pauses a playing player and starts one that is not.
 */
package com.yc.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yc.video.player.VideoPlayer;

public class BasisVideoController extends FrameLayout {
    private final TextView mark;
    private VideoPlayer player;

    public BasisVideoController(Context context) {
        this(context, null);
    }

    public BasisVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        mark = new TextView(context);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(36);
        mark.setText("▶");
        addView(mark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (player == null) {
                return;
            }
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
        });
    }

    /** Called by VideoPlayer.setController. */
    public void setPlayer(VideoPlayer player) {
        this.player = player;
    }

    /** Called by VideoPlayer when play starts or stops. */
    public void onPlayStateChanged(boolean playing) {
        mark.setText(playing ? "❚❚" : "▶");
    }
}
