/*
 * Shows one product's details and lets the user pick a spec combination, then confirm it, add it
 * to the cart or buy it. initView requests the details for the "id" extra. onCompleteData stores
 * the returned ById in thingsDetails, along with shareUrl, shopId and goodsID, and calls onData to
 * fill the banner, prices, texts and HTML detail. showShopDialog reads thingsDetails and writes
 * the shared fields price, sum, countNum, guge and gugeID. The cart and purchase buttons reuse
 * those fields directly, without the dialog, while guge is non-null. Collecting and sharing rely
 * on goodsID and shareUrl, so they only have their values once the details response has arrived.
 */
package com.peltelin.enclosure.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.ById;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BigDecimalUtils;
import com.peltelin.enclosure.utils.ClipBoardUtil;
import com.peltelin.enclosure.utils.HtmlFormat;
import com.peltelin.enclosure.utils.ImageUtils;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared by every branch that starts another activity; each use overwrites it before calling
     * goActivity.
     */
    Intent intent;
    /**
     * Product id from the launching intent; used for the details request and for every cart add.
     */
    private String id;
    private String telephone;
    /**
     * Two-decimal price string passed to the order screen; set to the goods' present price when
     * the dialog opens and replaced by the matched SKU's price.
     */
    private String price;
    @BindView(R.id.tv_name_ProductDetailsActivity)
    TextView tvName;
    @BindView(R.id.tv_yuanjia_ProductDetailsActivity)
    TextView tvYuanjia;
    @BindView(R.id.tv_xianjia_ProductDetailsActivity)
    TextView tvXianjia;
    @BindView(R.id.tv_jianjie_ProductDetailsActivity)
    TextView tvJianjie;
    @BindView(R.id.tv_jifen_ProductDetailsActivity)
    TextView tvJiFen;
    @BindView(R.id.banner_ProductDetailsActivity)
    Banner banner;
    /**
     * guge holds the spec values of the last matched SKU and gugeID its comma-separated spec ids.
     * guge is set on a match in the dialog and cleared by the close button, by cancelling the
     * dialog and by a successful cart add.
     */
    private String guge;
    /**
     * Unlike guge, gugeID is never reset by the close button, by cancelling or by a successful
     * cart add, so it keeps the ids of the last matched SKU.
     */
    private String gugeID;
    @BindView(R.id.web_vote_ProductDetailsActivity)
    WebView webView;
    /**
     * Goods id from the details response, sent to the collect and uncollect calls; it stays null
     * until that response succeeds.
     */
    private String goodsID;
    /**
     * Details response. The dialog changes the select and canSelect flags of its spec entries in
     * place, so those flags outlive a single dialog opening unless close or confirm resets them.
     */
    private ById thingsDetails;
    private String shareUrl;
    @BindView(R.id.tv_collection_ProductDetailsActivity)
    TextView tvCollect;
    /**
     * Current collected state; picks uncollect when true and collect when false, and changes only
     * on a success code from the server.
     */
    private boolean isTrue;
    @BindView(R.id.tv_logistics_ProductDetailsActivity)
    TextView tvLogistics;
    @BindView(R.id.tv_isjifen_ProductDetailsActivity)
    TextView tvIsJiFen;
    @BindView(R.id.tv_Spec_ProductDetailsActivity)
    TextView tvSpec;
    private String shopId;
    /**
     * Stock cap for the plus button: the goods' total amount when the dialog opens, the matched
     * SKU's amount after a match, and 0 after a failed match, which also blocks confirm.
     */
    private int sum = 0;
    /**
     * Quantity, starting at 1. It is not reset when the dialog reopens, only when a SKU matches,
     * so it carries over between openings.
     */
    private int countNum = 1;
    /**
     * Group position to chosen spec id, at most one entry per group. Its size is compared with the
     * adapter's item count, and the adapter is filled from the spec group list.
     */
    private HashMap<Integer, String> map;
    private ShareAction mShareAction;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(ProductDetailsActivity.this, Color.WHITE);
        StatusUtil.setSystemStatus(ProductDetailsActivity.this, true, true);

        // The loading dialog shown here is closed in onCompleteData, which every response passes
        // through.
        id = getIntent().getStringExtra("id");
        loadingDialog.show();
        new API(ProductDetailsActivity.this, ById.getClassType()).getById(id);


        //设置WebView支持js
        webView.setWebViewClient(new WebViewClient());
        // Several settings below are set more than once; for each setting, the last call made is
        // the one in effect.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 排版适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // File access stays off here and again below, including from file URLs, since the page
        // content is server HTML loaded from a string.
        webView.getSettings().setAllowFileAccess(false);// 不允许访问本地文件
        webView.getSettings().setBuiltInZoomControls(true);// 设置支持缩放
        webView.getSettings().setSupportZoom(true); // 支持缩放，默认为true。

        // Text zoom is a percentage, so 250 draws the detail text at two and a half times its
        // normal size.
        webView.getSettings().setTextZoom(250);
        //其他细节操作
        webView.getSettings().setSupportZoom(true);  //支持缩放，默认为true。
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webView.getSettings().setDisplayZoomControls(false);//隐藏webview缩放按钮
        webView.getSettings().setJavaScriptEnabled(true);// 支持js
        webView.getSettings().setAllowFileAccess(false);// 不允许访问本地文件
        webView.getSettings().setBuiltInZoomControls(true);// 设置支持缩放
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setDomStorageEnabled(true);// 开启DomStorage缓存
        webView.getSettings().setDatabaseEnabled(true);// 开启database storage API功能
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON); //支持插件
        webView.getSettings().setBlockNetworkImage(false); // 允许加载网络图片
        // 地理定位
        webView.getSettings().setGeolocationEnabled(true);
        // 查询是否支持多窗口（返回值未使用）
        webView.getSettings().supportMultipleWindows();
        // 焦点
        webView.getSettings().setNeedInitialFocus(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        // 优先使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.canGoBack();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes any open share board when the configuration changes.
        if (mShareAction != null) {
            mShareAction.close();
        }
    }

    /**
     * 在onDestroy的时候需要销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * 选择规格弹窗
     */
    private void showShopDialog(int transit) {
        // Needs thingsDetails from the details response and opens nothing without it. transit
        // picks what confirm does: 0 only shows the chosen values, 1 adds to the cart, 2 opens
        // order confirmation. A fresh map on each opening means earlier choices never count
        // towards the every-group check.
        if (thingsDetails == null) {
            return;
        }
        // Before any click, the map is empty, so the every-group check fails until one spec per
        // group is chosen.
        map = new HashMap<>();
        Dialog dialog = new Dialog(this, R.style.DialogWindowStyle_Shop_bg);

        View root = LayoutInflater.from(this).inflate(R.layout.shop_dialog, (ViewGroup) findViewById(android.R.id.content), false);
        // 设置contentView
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
        dialog.setCancelable(true);
        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowStyle); // 添加动画
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height both match the parent; together with bottom gravity and a transparent
        // background, the window covers the screen and the layout decides where the sheet appears.
        int[] ss = new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT};
        lp.width = ss[0]; // 宽度
        lp.height = ss[1]; // 高度
        window.setAttributes(lp);

        // A newly built dialog is never already showing, so this always shows it.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        ImageView ivImage = root.findViewById(R.id.iv_image);
        TextView tvMoney = root.findViewById(R.id.tv_money);
        TextView tvGoodsName = root.findViewById(R.id.tv_name);
        LinearLayout llClose = root.findViewById(R.id.ll_close);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);

        ImageView ivSub = root.findViewById(R.id.iv_sub);
        TextView etGoodNum = root.findViewById(R.id.et_good_num);
        ImageView ivAdd = root.findViewById(R.id.iv_add);
        Button btnSure = root.findViewById(R.id.btn_sure);

        // Without a thumbnail URL, the image view keeps whatever the layout gives it.
        if (thingsDetails.getThumbnailUrl() != null) {
            ImageUtils.setImageBitmap(thingsDetails.getThumbnailUrl(), ivImage);
        }
        tvGoodsName.setText(thingsDetails.getGoodsName());
        // The stock cap and the price start at the goods' own, so the quantity buttons work before
        // any SKU is matched and goods without specs reach the order screen with their price.
        sum = thingsDetails.getTotalAmount();
        price = BigDecimalUtils.toDecimal(thingsDetails.getPresentPrice(), 2);
        tvMoney.setText("\u00A5 " + price);
        // Shows the countNum left from an earlier opening, which may be above 1.
        etGoodNum.setText("" + countNum);

        CustomLinearLayoutManager mLinearLayoutManager = new CustomLinearLayoutManager(ProductDetailsActivity.this);
        mLinearLayoutManager.setScrollEnabled(false);//禁止列表滚动
        recyclerView.setLayoutManager(mLinearLayoutManager);
        ChooseGoodsAdapter chooseGoodsAdapter = new ChooseGoodsAdapter();
        recyclerView.setAdapter(chooseGoodsAdapter);

        chooseGoodsAdapter.addData(thingsDetails.getSpecificationsAndKey());

        // Each opening makes every spec clickable first; the pass below then disables specs that
        // appear in no SKU.
        for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
            for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {
                thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).setCanSelect(true);
            }
        }
        //判断总共有多少种情况，先筛选出粗略的规格
        List<String> delSkus = new ArrayList<>();
        List<String> delSkus2 = new ArrayList<>();
        List<String> allKindSkus = new ArrayList<>();

        for (int j = 0; j < thingsDetails.getSkus().size(); j++) {
            for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {
                    allKindSkus.add(thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).getSpecificationId());
                    if (thingsDetails.getSkus().get(j).getSpecIds().contains(thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).getSpecificationId())) {
                        delSkus.add(thingsDetails.getSkus().get(j).getSpecIds());
                    }
                }
            }
        }
        // Splits the collected SKU strings into single ids. Example: with groups {1,2} and {3,4}
        // and SKUs "1,3" and "2,3", the result holds 1, 2 and 3 but never 4.
        for (int a = 0; a < delSkus.size(); a++) {
            List<String> list = Arrays.asList(delSkus.get(a).split(","));
            for (String s : list) {
                delSkus2.add(s);
            }

        }
        // removeAll drops every copy of each id found in a SKU, so the example leaves only 4s.
        // With no SKUs at all, allKindSkus stays empty and nothing is disabled.
        allKindSkus.removeAll(delSkus2);
        for (int b = 0; b < allKindSkus.size(); b++) {
            for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {

                    // Exact test, as in the click handler: a leftover id disables only the spec
                    // with that id.
                    if (allKindSkus.get(b).equals(thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).getSpecificationId())) {
                        thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).setCanSelect(false);
                    }
                }
            }
        }
        //以上为粗略的规格删选
        chooseGoodsAdapter.setTagItemOnClickListener(new ChooseGoodsAdapter.TagItemOnClick() {
            @Override
            public void onItemClick(View view, int position, int fatherPostion) {
                // Taps on a disabled spec change no state; the list is still refreshed and logged
                // below.
                if (thingsDetails.getSpecificationsAndKey().get(fatherPostion).getGoodsSpecifications().get(position).isCanSelect()) {
                    // Selecting replaces this group's map entry and clears the other selections in
                    // the group, so a group holds at most one selected spec.
                    if (!thingsDetails.getSpecificationsAndKey().get(fatherPostion).getGoodsSpecifications().get(position).isSelect()) {
                        map.put(fatherPostion, thingsDetails.getSpecificationsAndKey().get(fatherPostion).getGoodsSpecifications().get(position).getSpecificationId());//把点击的数据添加或更新进Map里

                        for (int j = 0; j < thingsDetails.getSpecificationsAndKey().get(fatherPostion).getGoodsSpecifications().size(); j++) {
                            thingsDetails.getSpecificationsAndKey().get(fatherPostion).getGoodsSpecifications().get(j).setSelect(false);
                        }
                        thingsDetails.getSpecificationsAndKey().get(fatherPostion).getGoodsSpecifications().get(position).setSelect(true);

                    } else {//如果当前点击的位置是true，说明要将这个数据移除
                        // Tapping the selected spec again removes the group's entry, which makes
                        // the every-group check fail until it is chosen again.
                        map.remove(fatherPostion);//点击完成移除之前余留的数据
                        thingsDetails.getSpecificationsAndKey().get(fatherPostion).getGoodsSpecifications().get(position).setSelect(false);
                    }
                    // A SKU is looked up only when every group has a choice; partial choices skip
                    // straight to the availability update.
                    if (map.size() == chooseGoodsAdapter.getItemCount()) {
                        Log.v("规格", "开始匹配");
                        //按顺序和倒序拼接map中的规格ID
                        String guige = "";
                        String guige2 = "";

                        for (int b = 0; b < map.size(); b++) {
                            guige += (map.get(b) + ",");
                        }

                        if (map.size() >= 1) {
                            for (int i = map.size() - 1; i >= 0; i--) {
                                guige2 += (map.get(i) + ",");
                            }
                        }

                        // Set to 1 on any match; it decides whether the no-stock branch runs.
                        int biaoji2 = 0;
                        for (int i = 0; i < thingsDetails.getSkus().size(); i++) {
                            String specIds = thingsDetails.getSkus().get(i).getSpecIds();
                            // A SKU matches when its comma-separated specIds are exactly the
                            // chosen ids, in any stored order. If several SKUs match,
                            // the last one in the list sets the image, price, stock and ids shown.
                            if (new HashSet<>(Arrays.asList(specIds.split(","))).equals(new HashSet<>(map.values()))) {
                                Log.v("规格", "匹配到了");
                                //匹配到了
                                ImageUtils.setImageBitmap(thingsDetails.getSkus().get(i).getUrl(), ivImage);
                                tvMoney.setText("\u00A5 " + BigDecimalUtils.toDecimal(thingsDetails.getSkus().get(i).getPrice(), 2));
                                price = BigDecimalUtils.toDecimal(thingsDetails.getSkus().get(i).getPrice(), 2);
                                guge = thingsDetails.getSkus().get(i).getSpecValues();
                                sum = thingsDetails.getSkus().get(i).getAmount();
                                gugeID = thingsDetails.getSkus().get(i).getSpecIds();
                                // The quantity restarts at 1 on each match, so it never starts
                                // above the new SKU's stock.
                                countNum = 1;
                                etGoodNum.setText("" + countNum);
                                biaoji2 = 1;
                            }
                        }
                        // With no match, the image and shown price fall back to the goods' own.
                        // sum becomes 0, so plus and confirm both refuse. The price, guge and
                        // gugeID fields keep whatever an earlier match set.
                        if (biaoji2 == 0) {
                            //没匹配到
                            ImageUtils.setImageBitmap(thingsDetails.getThumbnailUrl(), ivImage);
                            tvMoney.setText("\u00A5 " + BigDecimalUtils.toDecimal(thingsDetails.getPresentPrice(), 2));
                            sum = 0;
                            showToast("该规格没库存了");
                        }
                    }

                    //第一型  遍历出所有规格信息
                    for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                        for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {
                            thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).setCanSelect(true);
                        }
                    }
                    //判断总共有多少种情况sku的集合
                    List<String> theLastSkus = new ArrayList<>();
                    List<String> theLastSkus2 = new ArrayList<>();
                    List<String> theLastAllKinds = new ArrayList<>();
                    // suum is the number of possible combinations: for example, 2 colours times 3
                    // sizes gives 6. When the SKU count equals that, the code treats every
                    // combination as existing and takes the full-list branch.
                    int suum = 1;
                    for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                        suum = suum * (thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size());//算出来sku总共有多少种情况
                    }
                    int biaoji = 1;
                    if (suum == thingsDetails.getSkus().size()) {
                        //如果相等，不做处理
                        biaoji = 0;
                    }
                    // Collects each SKU holding a chosen id, using an exact match after splitting,
                    // once per chosen id it holds; duplicates do no harm, since the ids are only
                    // used for removal.
                    for (int j = 0; j < thingsDetails.getSkus().size(); j++) {
                        for (Map.Entry<Integer, String> entry : map.entrySet()) {
                            if (Arrays.asList(thingsDetails.getSkus().get(j).getSpecIds().split(",")).contains(entry.getValue())) {
                                theLastSkus.add(thingsDetails.getSkus().get(j).getSpecIds());
                            }
                        }
                    }
                    // Nothing chosen, as after deselecting the last spec, also takes the full-list
                    // branch.
                    if (map.size() == 0) {
                        biaoji = 0;
                    }
                    // Restricted branch: it disables every spec id that appears in no SKU sharing
                    // a chosen id. Example: chosen {0:"1"} with SKUs "1,3" and "2,4" keeps 1 and 3
                    // and disables 2 and 4, including the other value in the chosen group.
                    if (biaoji != 0) {
                        //判断并且改变所有规格点选状态
                        for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                            for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {
                                theLastAllKinds.add(thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).getSpecificationId());
                            }
                        }

                        for (int a = 0; a < theLastSkus.size(); a++) {
                            List<String> list = Arrays.asList(theLastSkus.get(a).split(","));
                            for (String s : list) {
                                theLastSkus2.add(s);
                            }
                        }

                        theLastAllKinds.removeAll(theLastSkus2);
                        for (int b = 0; b < theLastAllKinds.size(); b++) {
                            for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                                for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {

                                    // The test is String.equals, so a leftover id disables only
                                    // the spec id equal to it; a leftover "12" does not hit "1"
                                    // or "2".
                                    if (theLastAllKinds.get(b).equals(thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).getSpecificationId())) {
                                        thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).setCanSelect(false);
                                    }
                                }
                            }
                        }

                        // Logs each spec id with its clickable flag after the restricted pass.
                        for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                            for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {
                                Log.v("规格打印", thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).getSpecificationId() + ":" + thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).isCanSelect());
                            }
                        }
                    } else {
                        //如果是0，先把所有的规格都改为可选
                        for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                            for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {
                                thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).setCanSelect(true);
                            }
                        }
                        //只判断 点击的位置有多少种情况
                        List<String> theLastSkus3 = new ArrayList<>();
                        List<String> theLastAllKinds3 = new ArrayList<>();
                        List<String> theLastSkus4 = new ArrayList<>();

                        for (int j = 0; j < thingsDetails.getSkus().size(); j++) {
                            for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                                for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {
                                    //以下代码的目的是为了将规格的ID全部添加到同一个集合中

                                    theLastAllKinds3.add(thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).getSpecificationId());
                                    //以下代码的目的是将skus里面的规格ID添加到集合
                                    if (thingsDetails.getSkus().get(j).getSpecIds().contains(thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).getSpecificationId())) {
                                        theLastSkus3.add(thingsDetails.getSkus().get(j).getSpecIds());
                                    }
                                }
                            }
                        }
                        for (int a = 0; a < theLastSkus3.size(); a++) {
                            List<String> list = Arrays.asList(theLastSkus3.get(a).split(","));
                            for (String s : list) {
                                theLastSkus4.add(s);
                            }

                        }


                        //从总的规格集合中剔除sku中出现过的
                        theLastAllKinds3.removeAll(theLastSkus4);

                        for (int b = 0; b < theLastAllKinds3.size(); b++) {
                            for (int i = 0; i < thingsDetails.getSpecificationsAndKey().size(); i++) {
                                for (int a = 0; a < thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().size(); a++) {
                                    if (theLastAllKinds3.get(b).equals(thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).getSpecificationId())) {
                                        thingsDetails.getSpecificationsAndKey().get(i).getGoodsSpecifications().get(a).setCanSelect(false);
                                    }
                                }
                            }
                        }

                    }
                }
                // Refreshes the list after every tap so the select and canSelect flags show, even
                // when the tapped spec was disabled.
                chooseGoodsAdapter.notifyDataSetChanged();
                Log.v("规格", "" + thingsDetails.getSpecificationsAndKey().get(fatherPostion).getGoodsSpecifications().get(position).isSelect());
                Log.v("规格", fatherPostion + "," + map.get(fatherPostion));
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close clears guge, so the next cart or purchase tap opens the dialog again. It
                // resets every flag, while sum, countNum, price and gugeID are left as they are.
                guge = null;
                for (int j = 0; j < thingsDetails.getSpecificationsAndKey().size(); j++) {
                    for (int i = 0; i < thingsDetails.getSpecificationsAndKey().get(j).getGoodsSpecifications().size(); i++) {
                        thingsDetails.getSpecificationsAndKey().get(j).getGoodsSpecifications().get(i).setSelect(false);
                        thingsDetails.getSpecificationsAndKey().get(j).getGoodsSpecifications().get(i).setCanSelect(true);
                    }
                }


                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Back or an outside tap does what the close button does.
                llClose.performClick();
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops at the stock cap. With sum 3 the quantity goes 1, 2, 3 and then shows
                // the toast; with sum 0 the first tap already shows it.
                if (countNum < sum) {
                    countNum++;
                    etGoodNum.setText("" + countNum);
                } else {
                    showToast("不能再加啦!");
                }
            }
        });
        ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus never goes below 1.
                if (countNum > 1) {
                    countNum--;
                    etGoodNum.setText("" + countNum);
                } else {
                    showToast("不能再减啦!");
                }
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs one choice per group. The flags are reset before any branch, so
                // even the no-stock return leaves the dialog's specs unselected and clickable.
                if (map.size() == chooseGoodsAdapter.getItemCount()) {
                    for (int j = 0; j < thingsDetails.getSpecificationsAndKey().size(); j++) {
                        for (int i = 0; i < thingsDetails.getSpecificationsAndKey().get(j).getGoodsSpecifications().size(); i++) {
                            thingsDetails.getSpecificationsAndKey().get(j).getGoodsSpecifications().get(i).setSelect(false);
                            thingsDetails.getSpecificationsAndKey().get(j).getGoodsSpecifications().get(i).setCanSelect(true);
                        }
                    }

                    if (gugeID == null && gugeID == "") {
                        showToast("请重新选择规格!");
                    } else {
                        // Blocks confirming when the last lookup found no SKU, or when the goods'
                        // own stock is below 1 and nothing was matched.
                        if (sum < 1) {
                            showToast("该规格暂无库存,请重新选择!");
                            return;
                        }
                        if (transit == 0) {
                            //确定
                            if (guge != null || guge != "") {
                                tvSpec.setText(guge);
                            }
                            dialog.dismiss();
                        } else if (transit == 1) {
                            //加入购物车
                            if (guge != null || guge != "") {
                                tvSpec.setText(guge);
                            }
                            loadingDialog.show();
                            // Sends the quantity and the matched spec ids. The answer arrives in
                            // onCompleteData, which closes the loading dialog and clears guge on
                            // success.
                            new API(ProductDetailsActivity.this, Base.getClassType()).addShopCart(id, "" + countNum, gugeID);
                            dialog.dismiss();
                        } else if (transit == 2) {
                            //购买
                            if (guge != null || guge != "") {
                                tvSpec.setText(guge);
                            }

                            // The order screen gets the whole details object, plus the quantity
                            // read from the dialog's text, the price, the spec values and the spec
                            // ids.
                            intent = new Intent(ProductDetailsActivity.this, ConfirmOrder1Activity.class);
                            intent.putExtra("goods", thingsDetails);
                            intent.putExtra("amount", "" + etGoodNum.getText().toString());
                            intent.putExtra("price", price);
                            intent.putExtra("guge", guge);
                            intent.putExtra("specificationIds", gugeID);
                            dialog.dismiss();
                            goActivity(intent);
                            finishAnim();
                        }
                    }
                } else {
                    showToast("请选择商品规格!");
                }
            }
        });
    }

    /**
     * Shares a fixed text straight to WeChat and reports the outcome through shareListener.
     */
    public void shareText() {
        new ShareAction(this)
                .withText("学子姬")
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Fills the page from the details response. The detail HTML, when present, goes through
     * HtmlFormat and is loaded with a null base URL, so links inside it that are not absolute have
     * nothing to resolve against.
     */
    public void onData(ById data) {
        if (data.getDetail() != null) {
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(data.getDetail()), "text/html", "UTF-8", null);
        }
        banner.setAdapter(new BannerImageAdapter<String>(data.getGallery()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // The local placeholder image loads as a thumbnail request and shows until the
                // gallery image replaces it.
                Glide.with(ProductDetailsActivity.this).load(data).thumbnail(Glide.with(ProductDetailsActivity.this).load(R.mipmap.zwft)).into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(ProductDetailsActivity.this)//添加生命周期观察者
                .setIntercept(false)
                .setIndicator(new CircleIndicator(ProductDetailsActivity.this), false);//设置指示器
        tvXianjia.setText("￥" + data.getPresentPrice());
        // The original price is shown struck through only when it is non-empty; otherwise the view
        // keeps its layout text.
        if (data.getOriginalPrice() != null && !"".equals(data.getOriginalPrice())) {
            tvYuanjia.setText("￥" + data.getOriginalPrice());
            tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        tvName.setText(data.getGoodsName());
        tvJianjie.setText(data.getBrief());
        tvJiFen.setText("购买获得" + data.getScore() + "积分");

        // The score-buy label is hidden when the flag is "1" and shown for any other value.
        if (data.getIsScoreBuy().equals("1")) {
            tvIsJiFen.setVisibility(View.GONE);
        } else {
            tvIsJiFen.setVisibility(View.VISIBLE);
        }
        tvLogistics.setText(data.getLogistics());
    }

    /**
     * Reports share outcomes as toasts; the start callback does nothing, and the error toast
     * includes the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {


        /**
         * @descrption 分享开始的回调
         * @param :platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享成功的回调
         * @param :platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ProductDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param :platform 平台类型 error 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ProductDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param :platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ProductDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    @OnClick({R.id.rl_go_back, R.id.tv_purchase_ProductDetailsActivity, R.id.tv_shopCart_ProductDetailsActivity, R.id.tv_myshop_ProductDetailsActivity, R.id.tv_customer_ProductDetailsActivity, R.id.tv_collection_ProductDetailsActivity, R.id.tv_share_ProductDetailsActivity, R.id.tv_Spec_ProductDetailsActivity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go_back://返回
                onBackKey();
                break;
            case R.id.tv_shopCart_ProductDetailsActivity://加入购物车
                if (UtilsDwon.isFastClick()) {
                    // With no remembered spec values, the tap opens the dialog in cart mode.
                    // Otherwise it adds the remembered quantity and gugeID directly, and a
                    // successful add clears guge, so the next tap opens the dialog again.
                    if (guge == null) {

                        showShopDialog(1);
                    } else {
                        loadingDialog.show();
                        new API(ProductDetailsActivity.this, Base.getClassType()).addShopCart(id, "" + countNum, gugeID);
                    }
                }
                break;
            case R.id.tv_myshop_ProductDetailsActivity://我的商家
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(ProductDetailsActivity.this, MyShopActivity.class);
                    intent.putExtra("shopId", shopId);
                    goActivity(intent);
                }
                break;
            case R.id.tv_customer_ProductDetailsActivity://在线客服
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(ProductDetailsActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "https://YOUR_TENANT_ID.kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID");
                    intent.putExtra("title", "在线客服");
                    goActivity(intent);
                }
                break;
            case R.id.tv_collection_ProductDetailsActivity://收藏
                if (UtilsDwon.isFastClick()) {
                    // The request sent depends on the current state; isTrue and the icon change
                    // only when onCompleteData receives a success code.
                    if (isTrue) {
                        new API(ProductDetailsActivity.this, Base.getClassType()).goodsunCollect(goodsID);
                    } else {
                        new API(ProductDetailsActivity.this, Base.getClassType()).goodsCollect(goodsID);
                    }
                }
                break;
            case R.id.tv_share_ProductDetailsActivity://分享


                // Opens a share board with WeChat, WeChat moments and a custom copy-link button.
                // The button is recognised by its shown word and copies shareUrl; any other
                // platform receives a web share of shareUrl with a fixed title, description and
                // logo.
                new ShareAction(ProductDetailsActivity.this).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .addButton("复制链接", "umeng_sharebutton_custom", "info_icon_1", "info_icon_1")
                        .setShareboardclickCallback(new ShareBoardlistener() {

                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (snsPlatform.mShowWord.equals("复制链接")) {//判断自定义按钮的标识
                                    ClipBoardUtil.copy(ProductDetailsActivity.this, shareUrl);
                                } else {
                                    String url = shareUrl;//分享的链接地址
                                    UMWeb web = new UMWeb(url);//跳转链接
                                    web.setTitle("学子笈");//分享标题
                                    web.setDescription("一个专注于服务孩子的APP");//分享描述
                                    web.setThumb(new UMImage(ProductDetailsActivity.this, R.mipmap.logo));//图标
                                    //直接分享
                                    new ShareAction(ProductDetailsActivity.this).withMedia(web)
                                            .setPlatform(share_media)//传入平台
                                            .setCallback(shareListener)//回调监听器
                                            .share();
                                }
                            }
                        })
                        .setCallback(shareListener)//回调监听器

                        .open();


                break;
            case R.id.tv_purchase_ProductDetailsActivity://购买
                if (UtilsDwon.isFastClick()) {
                    // With no remembered spec values, the tap opens the dialog in purchase mode.
                    // Otherwise it goes straight to the order screen with countNum and the
                    // remembered price, spec values and ids.
                    if (guge == null) {
                        showShopDialog(2);

                    } else {
                        intent = new Intent(ProductDetailsActivity.this, ConfirmOrder1Activity.class);
                        intent.putExtra("goods", thingsDetails);
                        intent.putExtra("amount", "" + countNum);
                        intent.putExtra("price", price);
                        intent.putExtra("guge", guge);
                        intent.putExtra("specificationIds", gugeID);
                        goActivity(intent);
                        finishAnim();
                    }
                }
                break;
            case R.id.tv_Spec_ProductDetailsActivity://选择规格
                if (UtilsDwon.isFastClick()) {
                    showShopDialog(0);
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base data, int type) {
        // Each response first closes the loading dialog. Code "0" means success; "401" shows the
        // message and opens sign-in, and any other code only shows the message.
        super.onCompleteData(data, type);
        closeLoadingDialog();
        switch (type) {
            case 100095://商品收藏
                if (data.getCode().equals("0")) {
                    isTrue = true;
                    Drawable bottomDrawable = getResources().getDrawable(R.mipmap.shouch);
                    bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                    tvCollect.setCompoundDrawables(null, bottomDrawable, null, null);
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100097://商品取消收藏
                if (data.getCode().equals("0")) {
                    isTrue = false;
                    Drawable bottomDrawable = getResources().getDrawable(R.mipmap.collection);
                    bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                    tvCollect.setCompoundDrawables(null, bottomDrawable, null, null);
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100012://精品商品详情
                if (data.getCode().equals("0")) {
                    // The details fields are stored before onData runs, so the dialog, share, shop
                    // and collect actions can use them from this point on.
                    ById byId = (ById) data.getData();
                    thingsDetails = byId;
                    shareUrl = byId.getLinkUrl();
                    shopId = byId.getMerchantId();
                    onData(byId);
                    telephone = byId.getServicePhone();
                    goodsID = byId.getGoodsId();
                    // The collect icon and isTrue are taken from the response, so the page opens
                    // showing the server's collected state.
                    if (byId.isIfCollect()) {
                        isTrue = byId.isIfCollect();
                        Drawable bottomDrawable = getResources().getDrawable(R.mipmap.shouch);
                        bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                        tvCollect.setCompoundDrawables(null, bottomDrawable, null, null);
                    } else {
                        isTrue = byId.isIfCollect();
                        Drawable bottomDrawable = getResources().getDrawable(R.mipmap.collection);
                        bottomDrawable.setBounds(0, 0, bottomDrawable.getMinimumWidth(), bottomDrawable.getMinimumHeight());
                        tvCollect.setCompoundDrawables(null, bottomDrawable, null, null);
                    }
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100013://加入进购物车
                if (data.getCode().equals("0")) {
                    // Clearing guge makes the next cart or purchase tap reopen the dialog; gugeID,
                    // countNum and price are left as they were.
                    guge = null;
                    showToast("加入购物车成功");
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
        }
    }
}
