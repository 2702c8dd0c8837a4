/*
 * Stand-in for YCVideoPlayer, which no registry serves. There is no media renderer: the player
 * keeps the URL and the play state (idle, playing, paused, released) and shows its controller,
 * but plays nothing. It never goes full screen, so onBackPressed leaves Back to the activity.
 */
package com.yc.video.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yc.video.ui.view.BasisVideoController;

public class VideoPlayer extends FrameLayout {
    private static final int IDLE = 0, PLAYING = 1, PAUSED = 2, RELEASED = 3;
    private BasisVideoController controller;
    private String url;
    private int state = IDLE;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setController(BasisVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            controller.setPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setUrl(String url) {
        this.url = url;
        state = IDLE;
    }

    /** Starts (or restarts) play of the URL set; without one nothing happens. */
    public void start() {
        if (url != null && !url.isEmpty()) {
            setState(PLAYING);
        }
    }

    public void pause() {
        if (state == PLAYING) {
            setState(PAUSED);
        }
    }

    public void resume() {
        if (state == PAUSED) {
            setState(PLAYING);
        }
    }

    public void release() {
        setState(RELEASED);
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    /** @return true if Back was used up by the player (leaving full screen); never, here. */
    public boolean onBackPressed() {
        return false;
    }

    private void setState(int newState) {
        state = newState;
        if (controller != null) {
            controller.onPlayStateChanged(state == PLAYING);
        }
    }
}
