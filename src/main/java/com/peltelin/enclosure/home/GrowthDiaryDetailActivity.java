/*
 * Shows one diary's detail page. initView reads the diary id from the launching intent, sends an
 * info request and configures the web view; onCompleteData later renders the returned HTML and
 * sets the collect icon. The collect button sends a collect request, and a successful reply
 * triggers a fresh info request, so the icon is redrawn from the server's state rather than
 * toggled on the device. Sharing opens a share board for two platforms and, once one is picked,
 * shares a web link built from the loaded diaryInfo.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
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
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.DiaryInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.HtmlFormat;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

public class GrowthDiaryDetailActivity extends BaseActivity {

    /**
     * onCompleteData matches the incoming type against these codes to tell info replies from
     * collect replies.
     */
    private final int DIARY_INFO = 100113;
    private final int DIARY_COLLECT = 100114;
    /**
     * Diary id from the "id" intent extra; every info and collect request uses it.
     */
    private String id;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    /**
     * Last successfully loaded diary; it stays null until the first info reply succeeds, and until
     * then the share callback does nothing.
     */
    DiaryInfo diaryInfo;
    private boolean isTure;

    protected int getLayoutId() {
        return R.layout.activity_growth_diary_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.img_share, R.id.img_shoucang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.img_share:
                // This outer action only opens the board. The actual share is a second
                // ShareAction, built in the click callback with the web link and sent to the
                // platform the user picked.
                new ShareAction(this)
                        .withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (diaryInfo == null) {
                                    return;
                                }
                                // Link, title and brief come from diaryInfo; a thumbnail is added
                                // only when the gallery is non-empty, and it uses the first image.
                                UMWeb web = new UMWeb(diaryInfo.getLinkUrl());
                                web.setTitle(diaryInfo.getTitle());//标题
                                web.setDescription(diaryInfo.getBrief());//描述
                                if (diaryInfo.getGallery().size() != 0) {
                                    web.setThumb(new UMImage(GrowthDiaryDetailActivity.this, diaryInfo.getGallery().get(0)));
                                }
                                new ShareAction(GrowthDiaryDetailActivity.this)
                                        .withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(shareListener)
                                        .share();
                            }
                        })
                        .setCallback(shareListener).open();
                break;
            case R.id.img_shoucang:
                // A collect request is sent only when UtilsDwon.isFastClick returns true; its
                // reply comes back through onCompleteData.
                if (UtilsDwon.isFastClick()){
                    API api = new API(GrowthDiaryDetailActivity.this, Base.getClassType());
                    api.diarycollect(id);
                }
                break;
        }
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The id is read before the request that needs it, and the loading dialog is shown before
        // that request so that onCompleteData can close it.
        id = getIntent().getStringExtra("id");
        loadingDialog.show();
        API api = new API(GrowthDiaryDetailActivity.this, DiaryInfo.getClassType());
        api.diaryInfo(id);
        // Setting a plain WebViewClient keeps link navigation inside this web view instead of
        // handing URLs to another app.
        webView.setWebViewClient(new WebViewClient());
        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //缩放操作
        webSettings.setSupportZoom(true);
        //设置自适应屏幕，两者合用
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);// 不允许访问文件数据
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Renders page text at 250% of its normal size.
        webView.getSettings().setTextZoom(250);
        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);// 不允许访问文件数据
        webSettings.setBuiltInZoomControls(true);
        webView.setWebChromeClient(new WebChromeClient());
        //启用localStorage
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBlockNetworkImage(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.supportMultipleWindows();
        webSettings.setNeedInitialFocus(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Uses cached resources when they are present and goes to the network only when they are
        // not.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.canGoBack();

    }

    /**
     * Closes the loading dialog on every reply, then handles info and collect replies: code "0" is
     * success, "401" shows the message and opens sign-in, and any other code only shows the
     * message.
     */
    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);
        closeLoadingDialog();
        switch (type) {
            case DIARY_INFO:
                if (base.getCode().equals("0")) {
                    diaryInfo = (DiaryInfo) base.getData();
                    if (diaryInfo.getDetail() != null) {
                        // The detail HTML goes through HtmlFormat.getNewContent and is loaded with
                        // a null base URL; when detail is null, the web view keeps whatever it was
                        // showing.
                        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(diaryInfo.getDetail()), "text/html", "UTF-8", null);
                    }
                    // The icon follows the server's collect flag: shouch when collected, shouc
                    // when not.
                    if (diaryInfo.getIfCollect()) {
                        imgShoucang.setImageResource(R.mipmap.shouch);
                    } else {
                        imgShoucang.setImageResource(R.mipmap.shouc);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case DIARY_COLLECT:
                if (base.getCode().equals("0")) {
                    // A successful collect reloads the diary info, so the icon is redrawn from the
                    // server's flag; this reload does not show the loading dialog again.
                    API api = new API(GrowthDiaryDetailActivity.this, DiaryInfo.getClassType());
                    api.diaryInfo(id);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }

    /**
     * Reports the share outcome with a long toast for success, for error (with the exception's
     * message) and for cancel; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(GrowthDiaryDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(GrowthDiaryDetailActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GrowthDiaryDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

}
