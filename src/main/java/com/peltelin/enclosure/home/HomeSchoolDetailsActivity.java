/*
 * Shows the details of one event in the app: onResume asks the server for the event named by the
 * intent's "id" extra, and onCompleteData draws its HTML detail in the WebView, sets the sign-up
 * and view buttons from its type, status, quota and join state, and sets the favourite icon.
 * Button clicks send favourite, join and cancel requests through API, and every reply comes back
 * to onCompleteData, chosen by its tag. A successful join or cancel requests the details again so
 * the buttons are redrawn. Sharing builds a web share from the loaded activitiesInfo, and
 * shareListener reports a finished share to the server. Links inside the page stay in the WebView,
 * and the back key steps back through its history.
 */
package com.peltelin.enclosure.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.ActivitiesInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.HtmlFormat;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

/**
 * 活动详情界面
 */
public class HomeSchoolDetailsActivity extends BaseActivity {

    @BindView(R.id.img_shoucang)
    ImageView imgShoucang;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_baoming)
    TextView tvBaoming;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;

    /**
     * Last URL passed to shouldOverrideUrlLoading, or null before the first link inside the page
     * is followed; onKeyDown checks it for "login" to decide whether back steps through web
     * history.
     */
    private String webUrl;
    /**
     * Event id from the launching intent. It is sent with every API request and passed on to
     * ParticipateActivity and DynamicDetailsActivity.
     */
    private String id;
    private String schoolId;
    /**
     * Whether the event is currently a favourite, as last reported by a detail, favourite or
     * unfavourite reply; it is false until the first detail reply. onClick reads it to choose
     * between the unfavourite and favourite requests.
     */
    private boolean isTure;
    /**
     * Stays null until the first detail response with code "0". The share board callback shares
     * nothing while it is null. shareListener.onResult reads it without a null check.
     */
    ActivitiesInfo activitiesInfo;
    SslErrorHandler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_school_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates HomeSchoolDetailsActivity_ViewBinding, which fills the @BindView fields and
        // routes clicks to onClick; those fields are null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"));
        StatusUtil.setSystemStatus(this, true, true);//黑色字体
        id = getIntent().getStringExtra("id");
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
        // Draws page text at 250 percent of its normal size.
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
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);//打开浏览器的插件功能
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().supportMultipleWindows();
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        //优先使用缓存
        webView.getSettings().setCacheMode(1);
        //其他细节操作
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webView.getSettings().setAppCacheEnabled(true);//开启 Application Caches 功能
        //设置文件访问权限
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.canGoBack();
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                handler.proceed();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
        // This client handles every link followed inside the page; shouldOverrideUrlLoading below
        // decides where each URL goes.
        webView.setWebViewClient(new WebViewClient() { //Html页面上所有跳转

            /**
             * 防止加载网页时调起系统浏览器
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Stores the URL in webUrl before branching, so onKeyDown sees the newest one,
                // including non-web links.
                Log.e("url", url);
                webUrl = url;
                try {
                    // A link whose scheme is not http or https, such as "mailto:", goes to the
                    // system as an ACTION_VIEW intent. When no app can handle it, the exception is
                    // swallowed and the link is simply dropped, and the method returns true so the
                    // WebView never tries to load it.
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        } catch (ActivityNotFoundException ignored) {

                        }
                        return true;
                    }
                } catch (Exception ignore) {
                    // If the checks themselves throw, returning false lets the WebView load the
                    // URL by its own default handling.
                    return false;
                }
                // Web links are loaded in this same WebView, and returning true cancels the
                // default load so no external browser opens.
                webView.loadUrl(url);
                return true;
            }


        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The details are requested again on every resume, so coming back from ParticipateActivity
        // or SignInActivity shows fresh join and favourite state. onCompleteData closes this
        // dialog when the reply arrives.
        loadingDialog.show();
        new API(this, ActivitiesInfo.getClassType()).activitiesInfo(id);
    }

    //增加处理 实现 后退 网页而不是退出应用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back one page in the WebView unless it has no history or the last followed
        // URL contained "login"; otherwise the screen closes. The key is consumed in both cases,
        // and every other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack() && (webUrl == null || !webUrl.contains("login"))) {//WebView的对象  检查webview是否可以后退
                webView.goBack();//执行后退操作
            } else {
                finishAnim();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the share board held in mShareAction, if one is set, when the configuration
        // changes.
        if (mShareAction != null) {
            mShareAction.close();
        }
    }

    private ShareAction mShareAction;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity after the base class has torn down.
        UMShareAPI.get(this).release();
    }

    @OnClick({R.id.img_shoucang, R.id.rl_go_back, R.id.tv_baoming, R.id.tv_chakan, R.id.img_share})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens a share board that lists only WeChat and WeChat Moments. The board callback
            // shares the loaded event rather than the placeholder text.
            case R.id.img_share:
                new ShareAction(this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // Until a detail reply with code "0" has set activitiesInfo,
                                // tapping a platform on the board does nothing.
                                if (activitiesInfo == null) {
                                    return;
                                }
                                UMWeb web = new UMWeb(activitiesInfo.getLinkUrl());
                                web.setTitle(activitiesInfo.getActivityName());//标题
                                web.setDescription(activitiesInfo.getBrief());//描述
                                // Uses the first gallery image as the thumbnail only when the
                                // gallery has at least one entry; otherwise the link is shared
                                // without a thumbnail.
                                if (activitiesInfo.getGallery().size() != 0) {
                                    web.setThumb(new UMImage(HomeSchoolDetailsActivity.this, activitiesInfo.getGallery().get(0)));
                                }
                                // Each tap on the board starts a new share to the chosen platform,
                                // and shareListener handles its result.
                                new ShareAction(HomeSchoolDetailsActivity.this).withMedia(web)
                                        .setPlatform(share_media)
                                        .setCallback(shareListener).share();
                            }
                        })
                        .setCallback(shareListener).open();
                break;
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.img_shoucang:
                // The favourite button only acts when UtilsDwon.isFastClick() returns true. isTure
                // decides the direction: true sends unfavourite, false sends favourite, and the
                // icon changes only when the reply arrives.
                if (UtilsDwon.isFastClick()) {
                    if (isTure) {
                        new API(this, Base.getClassType()).activitiesUnCollect(id);
                    } else {
                        new API(this, Base.getClassType()).activitiesCollect(id);
                    }
                }
                break;
            case R.id.tv_baoming:
                if (UtilsDwon.isFastClick()) {
                    // The action is chosen by the button's current label, which onCompleteData
                    // sets. The open-registration label joins an offline event, the
                    // cancel-registration label leaves it, the join-in label opens
                    // ParticipateActivity for an online event, and the cancel-participation label
                    // leaves an online event. Labels such as not started, full or ended match no
                    // branch, so the tap does nothing.
                    if (tvBaoming.getText().equals("报名中")) {
                        new API(this, Base.getClassType()).activitiesJoin(id);
                    } else if (tvBaoming.getText().equals("取消报名")) {
                        new API(this, Base.getClassType()).removeJoin(id);
                    } else if (tvBaoming.getText().equals("我要参与")) {
                        Intent intent = new Intent(this, ParticipateActivity.class);
                        intent.putExtra("id", id);
                        goActivity(intent);
                    } else if (tvBaoming.getText().equals("取消参与")) {
                        new API(this, Base.getClassType()).onlineRemoveJoin(id);
                    }
                }

                break;
            case R.id.tv_chakan:
                // The view button appears only for online events the user has joined. It opens
                // DynamicDetailsActivity for this event with type 0.
                Intent intent2 = new Intent(this, DynamicDetailsActivity.class);
                intent2.putExtra("id", id);
                intent2.putExtra("type", 0);
                goActivity(intent2);
                break;
        }
    }

    @Override
    public void onCompleteData(Base model, int tag) {
        super.onCompleteData(model, tag);
        // The loading dialog is closed on every reply, whatever its tag or code.
        closeLoadingDialog();
        switch (tag) {
            case 100069://活动详情
                // Code "0" is success. Code "401" shows the server message and opens
                // SignInActivity, and any other code only shows the message; the same three-way
                // check is repeated for each tag below.
                if (model.getCode().equals("0")) {
                    activitiesInfo = (ActivitiesInfo) model.getData();
                    //显示活动详情内容
                    if (activitiesInfo.getDetail() != null) {
                        // The detail HTML is loaded with no base URL, after
                        // HtmlFormat.getNewContent has rewritten it. When the detail is null, the
                        // page keeps its previous content.
                        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(activitiesInfo.getDetail()), "text/html", "UTF-8", null);
                    }
                    //线下活动
                    if (activitiesInfo.getType() == 2) {
                        // Offline event (type 2): the view button is always hidden and the sign-up
                        // button always shown, and only statuses 1 to 5 change its label. Blue
                        // #4AADFF marks a label that acts when tapped or a not-yet-open state, and
                        // grey #999999 marks a final state.
                        tvBaoming.setVisibility(View.VISIBLE);
                        tvChakan.setVisibility(View.GONE);
                        switch (activitiesInfo.getActivityStatus()) {
                            case 1: //未开始
                                tvBaoming.setText("报名未开始");
                                tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));
                                break;
                            case 2://报名中
                                // A limitNum of 0 means there is no cap, so the quota is not
                                // checked. For example, with limitNum 10, a countJoin of 9 still
                                // lets the user register, but a countJoin of 10 shows the grey
                                // full label. A user who has already joined always sees the cancel
                                // label in statuses 2 and 3.
                                if (activitiesInfo.getLimitNum() == 0) {
                                    if (activitiesInfo.getIfJoin() == true) {
                                        tvBaoming.setText("取消报名");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));
                                    } else {
                                        tvBaoming.setText("报名中");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));
                                    }
                                } else if (activitiesInfo.getCountJoin() < activitiesInfo.getLimitNum()) {
                                    if (activitiesInfo.getIfJoin() == true) {
                                        tvBaoming.setText("取消报名");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));
                                    } else {
                                        tvBaoming.setText("报名中");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));
                                    }
                                } else {
                                    if (activitiesInfo.getIfJoin() == true) {
                                        tvBaoming.setText("取消报名");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));
                                    } else {
                                        tvBaoming.setText("名额已满");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#999999"));
                                    }
                                }
                                break;
                            case 3://报名结束
                                if (activitiesInfo.getIfJoin() == true) {
                                    tvBaoming.setText("取消报名");
                                    tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));
                                } else {
                                    tvBaoming.setText("报名结束");
                                    tvBaoming.setBackgroundColor(Color.parseColor("#999999"));
                                }
                                break;
                            case 4://活动进行中

                                // During and after the event (statuses 4 and 5), the label is grey
                                // and matches no branch in onClick, even for a user who has
                                // joined.
                                tvBaoming.setText("活动进行中");
                                tvBaoming.setBackgroundColor(Color.parseColor("#999999"));

                                break;
                            case 5://活动结束

                                tvBaoming.setText("活动结束");
                                tvBaoming.setBackgroundColor(Color.parseColor("#999999"));

                                break;
                        }
                    } else if (activitiesInfo.getType() == 3) {//线上活动

                        // Online event (type 3): the view button is shown only when getIfJoin() is
                        // true, and joining goes through ParticipateActivity instead of a direct
                        // request.
                        tvBaoming.setVisibility(View.VISIBLE);

                        switch (activitiesInfo.getActivityStatus()) {
                            case 1://未开始
                                tvChakan.setVisibility(View.GONE);

                                tvBaoming.setText("报名未开始");
                                tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));

                                break;
                            case 2://报名中
                                // Uses the same quota rule as offline events, but the labels are
                                // the online join-in and cancel-participation labels that onClick
                                // matches.
                                if (activitiesInfo.getLimitNum() == 0) {
                                    if (activitiesInfo.getIfJoin() == true) {
                                        //显示已报名
                                        tvChakan.setVisibility(View.VISIBLE);


                                        tvBaoming.setText("取消参与");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));

                                    } else {//报名
                                        //显示报名
                                        tvChakan.setVisibility(View.GONE);


                                        tvBaoming.setText("我要参与");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));

                                    }
                                } else if (activitiesInfo.getCountJoin() < activitiesInfo.getLimitNum()) {
                                    if (activitiesInfo.getIfJoin() == true) {
                                        //显示已报名
                                        tvChakan.setVisibility(View.VISIBLE);


                                        tvBaoming.setText("取消参与");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));

                                    } else {//报名
                                        //显示报名
                                        tvChakan.setVisibility(View.GONE);


                                        tvBaoming.setText("我要参与");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));

                                    }
                                } else {
                                    if (activitiesInfo.getIfJoin() == true) {
                                        //显示已报名
                                        tvChakan.setVisibility(View.VISIBLE);


                                        tvBaoming.setText("取消参与");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));

                                    } else {//报名
                                        //显示报名
                                        tvChakan.setVisibility(View.GONE);


                                        tvBaoming.setText("名额已满");
                                        tvBaoming.setBackgroundColor(Color.parseColor("#999999"));

                                    }
                                }
                                break;
                            case 3://报名结束
                                if (activitiesInfo.getIfJoin() == true) {
                                    //显示已报名
                                    tvChakan.setVisibility(View.VISIBLE);

                                    tvBaoming.setText("取消参与");
                                    tvBaoming.setBackgroundColor(Color.parseColor("#4AADFF"));

                                } else {
                                    //显示报名
                                    tvChakan.setVisibility(View.GONE);

                                    tvBaoming.setText("报名结束");
                                    tvBaoming.setBackgroundColor(Color.parseColor("#999999"));

                                }
                                break;
                            case 4://活动进行中
                                // A joined user sees only the view button while the event runs,
                                // because the sign-up button is hidden.
                                if (activitiesInfo.getIfJoin() == true) {
                                    //显示已报名
                                    tvChakan.setVisibility(View.VISIBLE);

                                    tvBaoming.setVisibility(View.GONE);

                                } else {
                                    //显示报名
                                    tvChakan.setVisibility(View.GONE);

                                    tvBaoming.setText("活动进行中");
                                    tvBaoming.setBackgroundColor(Color.parseColor("#999999"));

                                }
                                break;
                            case 5://活动结束
                                // A joined user with status 5 gets no label change, so the sign-up
                                // button stays visible with whatever label it had before.
                                if (activitiesInfo.getIfJoin() == true) {
                                    //显示已报名
                                    tvChakan.setVisibility(View.VISIBLE);

                                } else {
                                    //显示报名
                                    tvChakan.setVisibility(View.GONE);

                                    tvBaoming.setText("活动结束");
                                    tvBaoming.setBackgroundColor(Color.parseColor("#999999"));

                                }
                                break;
                        }


                    } else if (activitiesInfo.getType() == 1) {
                        // Type 1 hides both buttons. For any other type, their visibility is left
                        // unchanged.
                        tvChakan.setVisibility(View.GONE);
                        tvBaoming.setVisibility(View.GONE);

                    }

                    // Both branches copy getIfCollect() into isTure, so the next favourite tap
                    // sends the opposite request; the icon is shouch when it is a favourite and
                    // shouc when it is not.
                    if (activitiesInfo.getIfCollect() == true) {
                        isTure = activitiesInfo.getIfCollect();
                        imgShoucang.setImageResource(R.mipmap.shouch);
                    } else {
                        isTure = activitiesInfo.getIfCollect();
                        imgShoucang.setImageResource(R.mipmap.shouc);
                    }


                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }

                break;
            case 100070://收藏活动

                // A successful favourite reply sets isTure and the filled icon directly, without
                // asking for the details again.
                if (model.getCode().equals("0")) {
                    isTure = true;
                    imgShoucang.setImageResource(R.mipmap.shouch);
                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;
            case 100071://取消收藏活动服务
                if (model.getCode().equals("0")) {
                    isTure = false;
                    imgShoucang.setImageResource(R.mipmap.shouc);
                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;

            case 100072://报名服务
                // A successful join shows a message through initReturnBack and then asks for the
                // details again, so the reply under tag 100069 redraws the button with its cancel
                // label.
                if (model.getCode().equals("0")) {
                    initReturnBack("报名成功");
                    new API(this, ActivitiesInfo.getClassType()).activitiesInfo(id);
                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;
            case 100091://成功后刷新活动详情
                // After a successful reply for this tag, the details are requested again so the
                // buttons show the new join state. The loading dialog is not reopened for this
                // request.
                if (model.getCode().equals("0")) {
                    new API(this, ActivitiesInfo.getClassType()).activitiesInfo(id);

                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }


                break;
            case 100121://成功后刷新活动详情

                if (model.getCode().equals("0")) {
                    new API(this, ActivitiesInfo.getClassType()).activitiesInfo(id);
                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;


        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // After each successful share, the event's activityId is reported to the server
            // through activitiesShare and a toast is shown. This reads activitiesInfo, which the
            // board callback has already checked is set.
            new API(HomeSchoolDetailsActivity.this, Base.getClassType()).activitiesShare(activitiesInfo.getActivityId());
            Toast.makeText(HomeSchoolDetailsActivity.this,"成功了",Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(HomeSchoolDetailsActivity.this,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(HomeSchoolDetailsActivity.this,"取消了",Toast.LENGTH_LONG).show();
        }
    };


}
