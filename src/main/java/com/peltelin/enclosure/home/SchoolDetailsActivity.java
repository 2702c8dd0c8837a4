/*
 * Shows one school's details for the "id" passed in the intent. initView shows the loading dialog
 * and sends a schoolInfo request. The answer arrives in onCompleteData, which fills the text
 * views, sets the image icon and the isTure flag, starts the video when a URL is present and loads
 * the rich text into the WebView. Tapping the image sends schoolFalse or schoolTrue depending on
 * isTure, and only a "0" reply flips the flag and icon. The share board builds its link from the
 * loaded schoolInfo, and the video player follows the activity's resume, pause, destroy and back
 * events.
 */
package com.peltelin.enclosure.home;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.video.player.VideoPlayer;
import com.yc.video.ui.view.BasisVideoController;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.SchoolInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.HtmlFormat;
import com.peltelin.enclosure.utils.UtilsDwon;

public class SchoolDetailsActivity extends BaseActivity {
    @BindView(R.id.video_player)
    VideoPlayer videoPlayer;
    /**
     * Created in initVideoPlayer and attached to the player; it stays null until a response with a
     * video URL arrives.
     */
    private BasisVideoController controller;
    @BindView(R.id.img_shoucang_PromotionDetailsActivity)
    ImageView imgShoucang;
    /**
     * School id from the "id" intent extra; it is the argument of every request this screen sends:
     * schoolInfo, promoteStudy, schoolFalse and schoolTrue.
     */
    private String id;
    /**
     * True while the icon shows shouch; set from getIfCollect when details load, and flipped only
     * when a toggle reply has code "0". It decides which request the image click sends.
     */
    private boolean isTure;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolname;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_xingzhi)
    TextView tvXingzhi;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs; below API 21 it is left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            isFragment = true;
        }
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler against this activity's
        // window.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_details;
    }

    @Override
    protected void initView() {
        // If the extra is missing this is null, and it is still passed to the request unchanged.
        id = getIntent().getStringExtra("id");
        // Closed again in onCompleteData, which calls closeLoadingDialog for every reply whatever
        // its code.
        loadingDialog.show();
        // The reply comes back later through onCompleteData; the WebView settings below are
        // applied before any content is loaded into it.
        new API(this, SchoolInfo.getClassType()).schoolInfo(id);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Text is drawn at 250 percent of its normal size, on top of the zoom and wide-viewport
        // settings.
        webView.getSettings().setTextZoom(250);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().supportMultipleWindows();
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        // Cached resources are used even when expired, and the network is only used when nothing
        // is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.canGoBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks cover the case where the binding has not filled the field; resume
        // continues playback stopped in onPause.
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
        // The player is released after super.onDestroy and is not used again by this activity.
        if (videoPlayer != null) videoPlayer.release();
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled the back press, the activity stays open;
        // otherwise normal back handling runs.
        if (videoPlayer == null || !videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Called only from onCompleteData when getVideoUrl is non-null; each call makes a new
     * controller and sets it on the player.
     */
    private void initVideoPlayer(String url) {
        controller = new BasisVideoController(this);
        videoPlayer.setController(controller);
        videoPlayer.setUrl(url);
        videoPlayer.start();
        // A second start is posted to the player's queue to run 300 ms later, so start is called
        // twice for one URL.
        videoPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoPlayer.start();
            }
        }, 300);

        // Sent each time a video is set up, with the same school id as the detail request.
        new API(this,Base.getClassType()).promoteStudy(id);
    }

    @OnClick({R.id.img_shoucang_PromotionDetailsActivity, R.id.rl_go_back,R.id.img_share_PromotionDetailsActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.img_shoucang_PromotionDetailsActivity:
                // When isFastClick returns false the click is dropped and no request is sent.
                if (UtilsDwon.isFastClick()) {
                    // Only the request is sent here; flag and icon wait for the reply in
                    // onCompleteData.
                    if (isTure) {
                        new API(this, Base.getClassType()).schoolFalse(id);
                    } else {
                        new API(this, Base.getClassType()).schoolTrue(id);
                    }
                }
                break;
            case R.id.img_share_PromotionDetailsActivity:
                // The board lists WEIXIN and WEIXIN_CIRCLE; the real share is built in the board
                // callback for the platform the user picks.
                new ShareAction(SchoolDetailsActivity.this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // schoolInfo is only set after a successful detail reply, so
                                // picking a platform before then does nothing.
                                if (schoolInfo == null) return;
                                UMWeb web = new UMWeb(schoolInfo.getLinkUrl());
                                web.setTitle(schoolInfo.getSchoolName());//标题
                                web.setDescription(schoolInfo.getSchoolBrief());//描述
                                web.setThumb(new UMImage(SchoolDetailsActivity.this,schoolInfo.getSchoolLogo()));
                                new ShareAction(SchoolDetailsActivity.this)
                                        .withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(shareListener)
                                        .share();
                            }
                        }).setCallback(shareListener).open();

                break;
        }
    }

    /**
     * Used by both the board and the inner share action: onStart does nothing, while result, error
     * (with the throwable's message) and cancel each show a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(SchoolDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SchoolDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SchoolDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }

    };

    /**
     * Set only in the 100063 branch when the code is "0"; the share callback reads it for link,
     * title, description and logo.
     */
    SchoolInfo schoolInfo;

    @Override
    public void onCompleteData(Base base, int coder) {
        // The dialog is closed for every reply, including codes that no case below handles.
        super.onCompleteData(base, coder);
        closeLoadingDialog();
        switch (coder) {
            // On "0" the item is marked with shouch and isTure; on "401" the message is shown and
            // SignInActivity opens; any other code only shows the message. The other two cases
            // follow the same three-way pattern.
            case 100064:
                if (base.getCode().equals("0")) {
                    isTure=true;
                    imgShoucang.setImageResource(R.mipmap.shouch);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }

                break;
            case 100065:
                if (base.getCode().equals("0")) {
                    isTure=false;
                    imgShoucang.setImageResource(R.mipmap.shoucb);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }

                break;
            case 100063:
                if (base.getCode().equals("0")) {
                    schoolInfo = (SchoolInfo) base.getData();
                    // Both branches copy getIfCollect into isTure; they differ only in the icon,
                    // shouch for true and shoucb for false.
                    if (schoolInfo.getIfCollect()) {
                        isTure=schoolInfo.getIfCollect();
                        imgShoucang.setImageResource(R.mipmap.shouch);
                    } else {
                        isTure=schoolInfo.getIfCollect();
                        imgShoucang.setImageResource(R.mipmap.shoucb);
                    }
                    tvSchoolname.setText(schoolInfo.getSchoolName());
                    tvState.setText(schoolInfo.getRecruitGrades());
                    tvXingzhi.setText("办学性质："+schoolInfo.getNature());
                    // The four parts are joined with no separator, e.g. "A", "B", "C", "D" gives
                    // "ABCD".
                    tvAddress1.setText(schoolInfo.getProvince()+schoolInfo.getCity()+schoolInfo.getCounty()+schoolInfo.getAddressDetail());
                    tvAddress2.setText(schoolInfo.getRoute());
                    // Without a URL the player gets no controller and nothing is started.
                    if (schoolInfo.getVideoUrl() != null)
                        initVideoPlayer(schoolInfo.getVideoUrl());
                    // The rich text goes through HtmlFormat.getNewContent and is loaded with a
                    // null base URL as UTF-8 HTML; a null rich text leaves the WebView empty.
                    if(schoolInfo.getRichText()!=null)  webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(schoolInfo.getRichText()),
                            "text/html", "UTF-8", null);

                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }

                break;
        }
    }
}
