/*
 * Shows one institution's details, looked up by the "id" string extra. initView shows the loading
 * dialog, requests the record and configures the WebView. onCompleteData then fills the image
 * banner, the HTML description and the favourite icon from a reply handled under 100126. The
 * favourite button sends a collect request, and a successful reply under 100127 re-requests the
 * record, so the icon is redrawn from fresh server data rather than toggled locally. Sharing reads
 * the record kept in institutionInfo, so it does nothing until a detail reply has arrived, and a
 * "401" code in either reply shows the message and opens SignInActivity.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.InstitutionInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.HtmlFormat;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

/**
 * 机构详情
 */
public class MechanismDetailsActivity extends BaseActivity {

    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.web_vote)
    WebView webView;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Institution id from the launching intent, reused by the collect request and by the reload
     * after it; null if the extra is absent, and passed on as is.
     */
    private String id;
    /**
     * Last record received under 100126; null until then, and replaced on each reload.
     */
    InstitutionInfo institutionInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mechanism_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21){
            isFragment = true;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // Closed by onCompleteData, which calls closeLoadingDialog for every reply whatever its
        // request code.
        loadingDialog.show();
        new API(this, InstitutionInfo.getClassType()).institutionInfo(id);



        // A plain WebViewClient makes links clicked inside the page load in this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());

        // JavaScript and script-opened windows are enabled; wide viewport with overview mode fits
        // the page width to the screen, and pinch zoom works with the on-screen zoom buttons
        // hidden.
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

        // Text is drawn at 250 percent of the default size, on top of the page's own styles.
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


        // Default WebChromeClient; DOM storage and database storage let page scripts keep data.
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().supportMultipleWindows();
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Cached resources are used even when expired, and the network only when nothing is
        // cached, so a changed remote asset may keep showing its old copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);






        webView.canGoBack();


    }
    @OnClick({R.id.img_shoucang, R.id.img_share, R.id.rl_go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shoucang:
                // The collect request is sent only when UtilsDwon.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (UtilsDwon.isFastClick()) {
                    new API(this, Base.getClassType()).institutionCollect(id);
                }

                break;
            case R.id.img_share:
                // Opens a share board limited to the WEIXIN and WEIXIN_CIRCLE targets; the "hello"
                // text is not what gets shared, because picking a platform starts a second
                // ShareAction with web media for that platform only.
                new ShareAction(MechanismDetailsActivity.this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // Before the detail reply arrives there is nothing to share, so a
                                // board click then does nothing.
                                if (institutionInfo == null) {
                                    return;
                                }
                                // The shared link is the record's link URL, titled with its name,
                                // described by its brief, with the logo URL as thumbnail.
                                UMWeb web = new UMWeb(institutionInfo.getLinkUrl());
                                web.setTitle(institutionInfo.getName());//标题
                                web.setDescription(institutionInfo.getBrief());//描述
                                UMImage thumb =  new UMImage(MechanismDetailsActivity.this, institutionInfo.getLogo());
                                web.setThumb(thumb);  //缩略图
                                new ShareAction(MechanismDetailsActivity.this)
                                        .withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(shareListener)
                                        .share();
                            }
                        })
                        .setCallback(shareListener).open();
                break;
            case R.id.rl_go_back:
                onBackKey();
                break;
        }

    }
    /**
     * Receives results from both the board's ShareAction and the per-platform one; onStart is left
     * empty, and the other three show a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MechanismDetailsActivity.this,"成功了",Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // String concatenation turns a null message into the text null.
            Toast.makeText(MechanismDetailsActivity.this,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MechanismDetailsActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // Runs before the switch, so the dialog closes even for a failed or unexpected reply.
        closeLoadingDialog();
        switch (requestCode) {
            case 100126:
                if (base.getCode().equals("0")) {
                    institutionInfo = (InstitutionInfo) base.getData();

                    // A new adapter is built from the gallery URL list each time a record arrives,
                    // including the reload after a collect; each slide loads its URL with Glide,
                    // showing the zwct image while it loads, and addBannerLifecycleObserver ties
                    // the banner to this activity's lifecycle.
                    banner.setAdapter(new BannerImageAdapter<String>(institutionInfo.getGallery()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                            Glide.with(ContextUtil.getContext())
                                    .load(url)
                                    .thumbnail(Glide.with(ContextUtil.getContext())
                                            .load(R.mipmap.zwct))
                                    .into(holder.imageView);
                        }
                    }).addBannerLifecycleObserver(this)
                            .setIntercept(false)
                            .setBannerRound(10)//指示器，可以直接配自带的，或者自己写一个
                            .setIndicator(new CircleIndicator(ContextUtil.getContext()));
                    // The HTML goes through HtmlFormat.getNewContent and loads with no base URL,
                    // so relative links in it have nothing to resolve against; with no detail the
                    // WebView keeps what it showed before.
                    if (institutionInfo.getDetail() != null) {
                        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(institutionInfo.getDetail()), "text/html", "UTF-8", null);
                    }

                    // shouch marks a collected institution and shouc one not collected; the icon
                    // is only changed here, from server data.
                    if (institutionInfo.getIfCollect()) {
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
            case 100127:
                if (base.getCode().equals("0")) {
                    // Success re-fetches the record instead of flipping the icon, so its ifCollect
                    // flag decides the new icon; the loading dialog is not shown for this reload.
                    new API(this, InstitutionInfo.getClassType()).institutionInfo(id);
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
