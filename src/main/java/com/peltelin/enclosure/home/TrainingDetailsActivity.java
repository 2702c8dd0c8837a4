/*
 * Builds the detail page for one training or tutoring institution. initView reads the "type" and
 * "id" extras, shows the loading dialog, starts two requests for that id and sets up the WebView,
 * two horizontal lists and the goods list. Each response comes back through onCompleteData: the
 * 100148 branch reads an IstInfo for the header, tags, banner and HTML detail, and the 100149
 * branch reads an IstRecommends for the media, member and goods sections. Values saved from the
 * IstInfo reply (institutionId, logo, labelList) are read later by the click handlers, so a tap
 * before that reply arrives passes a null institutionId or logo.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstInfo;
import com.peltelin.enclosure.model.IstRecommends;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.HorizontalRecycleview;
import com.peltelin.enclosure.utils.HtmlFormat;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import crossoverone.statuslib.StatusUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//培训/辅导详情
public class TrainingDetailsActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recycleview_TrainingDetailsActivity)
    NestedRecyclerView rvTDetail;
    @BindView(R.id.tv_gengduo)
    TextView tvGengduo;
    @BindView(R.id.hrecyclerview1)
    HorizontalRecycleview hrecyclerview1;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.hrecyclerview2)
    HorizontalRecycleview hrecyclerview2;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Shared by every click handler below, and each handler replaces it before calling goActivity.
     */
    Intent intent;
    /**
     * Comes from the "type" extra, defaulting to 1, and is passed unchanged to CurriculumActivity
     * and GoodsListsActivity.
     */
    private int type;
    /**
     * id is the institution id sent with both requests; logo is set only by a successful IstInfo
     * reply and is passed to TeacherDetailsActivity.
     */
    private String id,logo;
    /**
     * Set by the IstInfo reply and passed to GoodsListsActivity by the "more" link; null until
     * that reply succeeds.
     */
    private String institutionId;
    PzzHorAdapter pzzHorAdapter;
    PzzHorAdapter1 pzzHorAdapter1;

    /**
     * Copies of the member and media lists given to the two horizontal adapters, filled from the
     * same lists so that a click position from an adapter indexes the matching entry here.
     */
    List<IstRecommends.MembersBean> membersBeanList = new ArrayList<>();
    List<IstRecommends.MediasBean> mediasBeanList = new ArrayList<>();
    private String km;
    /**
     * Copy of the institution tags forwarded to TeacherDetailsActivity; it is an ArrayList, so the
     * Serializable cast holds.
     */
    List<String> labelList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to views in this activity's window;
        // those fields stay null until this returns.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, 0xFFffffff);
        StatusUtil.setSystemStatus(this, true, true);
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        // closeLoadingDialog runs on every response, so whichever of the two replies arrives first
        // closes the dialog while the other may still be pending.
        loadingDialog.show();
        // The two requests run separately, and their replies can arrive in either order;
        // onCompleteData tells them apart by transNum.
        new API(this, IstInfo.getClassType())
                .istInfo(id);
        new API(this, IstRecommends.getClassType())
                .istRecommends(id);


        // With a WebViewClient set, links clicked in the detail HTML load inside this WebView
        // rather than being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        //启用可响应js的window.open事件
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false); // 禁止访问文件
        webView.getSettings().setBuiltInZoomControls(true); // 启用内置缩放
        webView.getSettings().setSupportZoom(true); // 支持缩放
        // Scales page text to 250 percent of its default size.
        webView.getSettings().setTextZoom(250);
        webView.getSettings().setSupportZoom(true); // 支持缩放
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false); // 禁止访问文件
        webView.getSettings().setBuiltInZoomControls(true); // 启用内置缩放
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
        // Uses cached resources whenever they exist, even stale ones, and goes to the network only
        // on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.canGoBack();


        // Each RecyclerView needs its own LayoutManager instance, so two horizontal managers are
        // created.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        hrecyclerview1.setLayoutManager(manager);
        hrecyclerview2.setLayoutManager(manager1);
        pzzHorAdapter = new PzzHorAdapter();
        pzzHorAdapter1 = new PzzHorAdapter1();
        hrecyclerview1.setAdapter(pzzHorAdapter);
        hrecyclerview2.setAdapter(pzzHorAdapter1);

        // Opens the teacher page and passes the shop name, tags, address and logo shown here,
        // along with the member id at the tapped position in membersBeanList.
        pzzHorAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.linear) {
                    intent = new Intent(TrainingDetailsActivity.this, TeacherDetailsActivity.class);
                    intent.putExtra("shopName", tvShopName.getText().toString());
                    intent.putExtra("labels",(Serializable)labelList);
                    intent.putExtra("address", tvAddress.getText().toString());
                    intent.putExtra("id", membersBeanList.get(position).getMemberId());
                    intent.putExtra("logo", logo);
                    goActivity(intent);
                }
            }
        });
        // Opens the video player with the tapped media's video URL and its cover image URL.
        pzzHorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.linear) {
                    intent = new Intent(TrainingDetailsActivity.this, VideoPlayerActivity.class);
                    intent.putExtra("url", mediasBeanList.get(position).getMediaUrl());
                    intent.putExtra("urlbg", mediasBeanList.get(position).getMediaImgUrl());
                    goActivity(intent);
                }
            }
        });
        rvTDetail.setAdapter(R.layout.item_recyclerview_trainingdetails, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(final BaseViewHolder holder, Object item) {
                // Items come from the list passed to rvTDetail.setData in the recommendations
                // reply, so each one is a GoodsBean.
                final IstRecommends.GoodsBean goodsBean = (IstRecommends.GoodsBean) item;
                ImageView ivGoodIm = holder.getView(R.id.goodsImg);
                // The zwct image shows while the thumbnail loads, and the result is drawn with
                // corners rounded by 10 pixels.
                Glide.with(TrainingDetailsActivity.this)
                        .load(goodsBean.getGoodsThumbnailUrl())
                        .thumbnail(Glide.with(TrainingDetailsActivity.this).load(R.mipmap.zwct))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                        .into(ivGoodIm);
                holder.setText(R.id.tv_goodsname, goodsBean.getGoodsName());
                // Sales volume and price are shown after fixed text prefixes; for example, a price
                // of 99 displays as "￥99".
                holder.setText(R.id.tv_goodsNum, "年售卖" + goodsBean.getSalesVolume());
                holder.setText(R.id.tv_goodsprice, "￥" + goodsBean.getPresentPrice());

                // Only the tv_up child opens the course page, passing the goods id and this page's
                // type.
                holder.setOnClickListener(R.id.tv_up, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(TrainingDetailsActivity.this, CurriculumActivity.class);
                        intent.putExtra("id", goodsBean.getGoodsId());
                        intent.putExtra("type", type);
                        goActivity(intent);
                    }
                });
            }
        });


    }

    /**
     * Bound to the back button and the "more" link, which opens the full goods list for this
     * institution.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_gengduo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_gengduo:
                intent = new Intent(this, GoodsListsActivity.class);
                intent.putExtra("institutionId", institutionId);
                intent.putExtra("type", type);
                goActivity(intent);
                break;
        }
    }


    @Override
    public void onCompleteData(Base base, int transNum) {
        // The base handling runs first, and the loading dialog is closed for every transNum and
        // every result code.
        super.onCompleteData(base, transNum);
        closeLoadingDialog();
        switch (transNum) {
            case 100148:
                if (base.getCode().equals("0")) {
                    IstInfo istInfo = (IstInfo) base.getData();
                    institutionId = istInfo.getInstitutionId();
                    tvShopName.setText(istInfo.getName());
                    tvTitle.setText(istInfo.getName());
                    labels.setLabels(istInfo.getTags());
                    // The list is cleared before adding, so a repeated reply replaces the tags
                    // rather than appending to them.
                    labelList.clear();
                    labelList.addAll(istInfo.getTags());
                    // Formats as address followed by the route in brackets; address "A" with route
                    // "B" shows "A(B)", and a null route prints as "null" through string
                    // concatenation.
                    tvAddress.setText(istInfo.getAddress() + "(" + istInfo.getRoute() + ")");
                    logo=istInfo.getLogoUrl();
                    // When detail is null the WebView keeps whatever it showed before; otherwise
                    // the HTML goes through HtmlFormat.getNewContent and loads with no base URL.
                    if (istInfo.getDetail() != null) {
                        webView.loadDataWithBaseURL(null, HtmlFormat.
                                getNewContent(istInfo.getDetail()), "text/html", "UTF-8", null);
                    }

                    // Each carousel URL becomes one banner page loaded by Glide with the zwft
                    // placeholder; the lifecycle observer ties playback to this activity, and the
                    // false flag keeps the indicator out of the banner's own layout.
                    banner.setAdapter(new BannerImageAdapter<String>(istInfo.getCarouselUrls()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, String s, int position, int size) {
                            Glide.with(TrainingDetailsActivity.this)
                                    .load(s)
                                    .thumbnail(Glide.with(TrainingDetailsActivity.this).load(R.mipmap.zwft))
                                    .into(holder.imageView);
                        }

                    }).addBannerLifecycleObserver(this).setIntercept(false).setIndicator(new CircleIndicator(this), false);

                } else if (base.getCode().equals("401")) {
                    // On a "401" code the message is shown and the sign-in screen is opened; this
                    // activity is not finished.
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100149:
                if (base.getCode().equals("0")) {
                    IstRecommends istRecommends = (IstRecommends) base.getData();

                    // The "more" link appears only when the reply reports other goods beyond those
                    // listed.
                    if (istRecommends.getOtherCount() > 0) {
                        tvGengduo.setVisibility(View.VISIBLE);
                    } else {
                        tvGengduo.setVisibility(View.GONE);
                    }
                    // Each section's divider, title, container and list are shown or hidden
                    // together, depending on whether the reply has items.
                    if (istRecommends.getMedias().size() == 0) {
                        view1.setVisibility(View.GONE);
                        tv1.setVisibility(View.GONE);

                        linear1.setVisibility(View.GONE);
                        hrecyclerview1.setVisibility(View.GONE);
                    } else {
                        view1.setVisibility(View.VISIBLE);
                        tv1.setVisibility(View.VISIBLE);

                        linear1.setVisibility(View.VISIBLE);
                        hrecyclerview1.setVisibility(View.VISIBLE);
                        // Clearing with setNewData(null) and then adding replaces the adapter
                        // contents, and mediasBeanList is refilled in the same order so click
                        // positions line up.
                        pzzHorAdapter.setNewData(null);
                        pzzHorAdapter.addData(istRecommends.getMedias());
                        mediasBeanList.clear();
                        mediasBeanList.addAll(istRecommends.getMedias());
                        pzzHorAdapter.notifyDataSetChanged();
                    }
                    if (istRecommends.getMembers().size() == 0) {

                        view2.setVisibility(View.GONE);
                        tv2.setVisibility(View.GONE);
                        linear2.setVisibility(View.GONE);
                        hrecyclerview2.setVisibility(View.GONE);
                    } else {
                        view2.setVisibility(View.VISIBLE);
                        tv2.setVisibility(View.VISIBLE);
                        linear2.setVisibility(View.VISIBLE);
                        hrecyclerview2.setVisibility(View.VISIBLE);
                        // Refilled before the adapter so that teacher click positions index the
                        // current members.
                        membersBeanList.clear();
                        membersBeanList.addAll(istRecommends.getMembers());

                        pzzHorAdapter1.setNewData(null);
                        pzzHorAdapter1.addData(istRecommends.getMembers());
                        pzzHorAdapter1.notifyDataSetChanged();
                    }


                    // When goods is null the list keeps its previous rows.
                    if (istRecommends.getGoods() != null) {
                        rvTDetail.setData(istRecommends.getGoods());
                    }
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
