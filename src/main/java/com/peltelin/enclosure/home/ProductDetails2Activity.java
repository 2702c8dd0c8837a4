/*
 * Shows a product detail screen. It requests the product by the "id" intent extra, then fills the
 * name, price, fare, an image banner and an HTML description in a WebView, and keeps the reply in
 * thingsDetails. A bottom spec dialog lets the user pick one value per spec group. Once every
 * group has a value, the chosen spec ids are compared as a set with each SKU's ids to fix the
 * price, stock limit, image and spec text, and values that no SKU can supply are marked
 * unselectable. The matched SKU and quantity then go to the cart API or to the order confirmation
 * screen. Server replies arrive in onCompleteData, which closes the loading dialog and passes
 * product data to onData.
 */
package com.peltelin.enclosure.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.UniformInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BigDecimalUtils;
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

public class ProductDetails2Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.web_vote_ProductDetailsActivity)
    WebView webView;


    @BindView(R.id.tv_logistics_ProductDetailsActivity)
    TextView tvFare;
    @BindView(R.id.tv_Spec_ProductDetailsActivity)
    TextView tvSpec;//规格
    @BindView(R.id.tv_name_ProductDetailsActivity)
    TextView tvName;
    @BindView(R.id.tv_jianjie_ProductDetailsActivity)
    TextView tvJianjie;
    /**
     * Current dialog selection: the key is the spec group's position in getSpecs(), the value is
     * the chosen value's specId. At most one entry per group.
     */
    private HashMap<Integer, String> map;
    private ShareAction mShareAction;
    private String telephone;
    private boolean isTrue;
    private String shopId;
    Intent intent;
    private String shareUrl;
    private String id;
    private UniformInfo thingsDetails;
    private String price;  //价格
    /**
     * Stock limit for the quantity stepper. It is set to the product's total amount when the
     * dialog opens, to the matched SKU's amount on a match, and to 0 when the full selection
     * matches no SKU.
     */
    private int sum = 0;//总数量
    /**
     * Kept across dialog openings. Only a successful SKU match resets it to 1.
     */
    private int countNum = 1;//止步器数据
    /**
     * Spec value text of the last matched SKU. Null means no usable choice is held, which makes
     * the purchase button open the dialog instead of going straight to confirmation.
     */
    private String guge;//规格
    /**
     * Comma-separated spec ids of the last matched SKU, sent to the cart API and to order
     * confirmation.
     */
    private String gugeID;//规格id
    private String goodsID;
    /**
     * Fare string from the loaded product, passed to order confirmation.
     */
    private String fare;//运费

    @BindView(R.id.banner_ProductDetailsActivity)
    Banner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details2;
    }

    /**
     * Starts the product request before the WebView is configured. The reply is handled later in
     * onCompleteData, so the page stays empty until it arrives.
     */
    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getStringExtra("id");
        // Stays visible until onCompleteData calls closeLoadingDialog.
        loadingDialog.show();
        new API(this, UniformInfo.getClassType()).uniformInfo(id);
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        // File access is turned off here and again below, along with file-URL access, so the
        // description HTML cannot read local files.
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        // Renders page text at 250% of the default size.
        webView.getSettings().setTextZoom(250);
        webView.getSettings().setSupportZoom(true);//可以缩放
        webView.getSettings().setUseWideViewPort(true);// 将图片调整到适合webview的大小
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
        webView.getSettings().setUseWideViewPort(true);// 将图片调整到适合webview的大小
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setBlockNetworkImage(false);//是否显示网络图像(false)
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().supportMultipleWindows();
        webView.getSettings().setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点上的焦点「默认为真」
        webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
        // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, and goes to the
        // network only when nothing is cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存模式
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);//设置优先级
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.canGoBack();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mShareAction != null) {
            mShareAction.close();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the resources UMShareAPI holds for this activity.
        super.onDestroy();
        UMShareAPI.get(this).release();
    }


    /**
     * Spec picker dialog. type 0 only shows the chosen spec, type 1 adds to the cart, and type 2
     * opens order confirmation. Nothing opens until onCompleteData has loaded thingsDetails.
     * map is recreated on every open, but the select and canSelect flags live on thingsDetails
     * and persist until close, cancel or confirm resets them.
     */
    private void showShopDialog(int type) {
        if (thingsDetails == null) {
            return;
        }
        // A fresh map means every group must be chosen again in this dialog before a match can
        // happen, even if spec values still carry select flags.
        map = new HashMap<>();
        Dialog dialog = new Dialog(this, R.style.DialogWindowStyle_Shop_bg);
        View view = LayoutInflater.from(this).inflate(R.layout.shop_dialog, (ViewGroup) findViewById(android.R.id.content), false);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowStyle);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        int[] outPoint = new int[2];
        // Both dimensions are MATCH_PARENT, so the window fills the screen. With bottom gravity,
        // the content layout decides where the visible panel sits.
        lp.width = outPoint[0] = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = outPoint[1] = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        if (!dialog.isShowing()) {
            dialog.show();
        }

        ImageView ivImage = view.findViewById(R.id.iv_image);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvName = view.findViewById(R.id.tv_name);
        LinearLayout llClose = view.findViewById(R.id.ll_close);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        ImageView ivSub = view.findViewById(R.id.iv_sub);
        TextView etGoodNum = view.findViewById(R.id.et_good_num);
        ImageView ivAdd = view.findViewById(R.id.iv_add);
        Button btnSure = view.findViewById(R.id.btn_sure);
        if (thingsDetails.getThumbnailUrl() != null) {
            ImageUtils.setImageBitmap(thingsDetails.getThumbnailUrl(), ivImage);
        }
        tvName.setText(thingsDetails.getName());
        // Until a SKU is matched, the plus button is capped by the product's total stock, not by
        // any one SKU's stock.
        sum = thingsDetails.getTotalAmount();
        tvMoney.setText("¥ " + BigDecimalUtils.toDecimal(thingsDetails.getPrice(), 2));
        // Shows the quantity left from an earlier opening, because countNum is a field.
        etGoodNum.setText(countNum + "");
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(customLinearLayoutManager);
        ChooseGoods1Adapter chooseGoodsAdapter = new ChooseGoods1Adapter();
        recyclerView.setAdapter(chooseGoodsAdapter);
        //先把规格全部给adapter 用来看有多少个标签和规格
        chooseGoodsAdapter.addData(thingsDetails.getSpecs());

        // Marks every value selectable, so the pass below starts from a clean state.
        for (int j = 0; j < thingsDetails.getSpecs().size(); j++) {
            for (int k = 0; k < thingsDetails.getSpecs().get(j).getSpecValues().size(); k++) {
                thingsDetails.getSpecs().get(j).getSpecValues().get(k).setCanSelect(true);
            }
        }
        List<String> list = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        List<String> sb = new ArrayList<>();
        // For each SKU, sb gets every spec id once, so it holds duplicates. list gets the SKU's id
        // string once for each spec id found inside it. Example: specs colour {r,b} and size {s,m}
        // with SKUs "r,s" and "b,s" give sb r,b,s,m twice and list "r,s" twice and "b,s" twice.
        for (int i = 0; i < thingsDetails.getSkus().size(); i++) {
            for (int j = 0; j < thingsDetails.getSpecs().size(); j++) {
                for (int k = 0; k < thingsDetails.getSpecs().get(j).getSpecValues().size(); k++) {
                    sb.add(thingsDetails.getSpecs().get(j).getSpecValues().get(k).getSpecId());

                    if (thingsDetails.getSkus().get(i).getSpecIds().contains(thingsDetails.getSpecs().get(j).getSpecValues().get(k).getSpecId())) {
                        list.add(thingsDetails.getSkus().get(i).getSpecIds());//规格编号

                    }

                }
            }

        }

        // Splits each matched id string into single ids. In the example, strings becomes
        // r,s,r,s,b,s,b,s.
        for (int i = 0; i < list.size(); i++) {
            String[] test3 = list.get(i).split(",");
            for (String s : Arrays.asList(test3)) {
                strings.add(s);
            }
        }
        //剩下的是没有任何sku用到的规格值
        sb.removeAll(strings);

        // Each id still left in sb is disabled. In the example, size m cannot be chosen because no
        // SKU uses it.
        for (int z = 0; z < sb.size(); z++) {

            for (int j = 0; j < thingsDetails.getSpecs().size(); j++) {
                for (int k = 0; k < thingsDetails.getSpecs().get(j).getSpecValues().size(); k++) {
                    if (sb.get(z).equals(thingsDetails.getSpecs().get(j).getSpecValues().get(k).getSpecId())) {
                        thingsDetails.getSpecs().get(j).getSpecValues().get(k).setCanSelect(false);
                    }
                }
            }


        }

        chooseGoodsAdapter.setTagItemOnClickListener(new ChooseGoods1Adapter.TagItemOnClick() {
            // position is the value's index inside its group, and parentPosition is the group's
            // index in getSpecs() and the key used in map.
            @Override
            public void onItemClick(View view, int position, int parentPosition) {
                //允许被选择
                if (thingsDetails.getSpecs().get(parentPosition).getSpecValues().get(position).isCanSelect()) {
                    //判断是否有选中
                    if (thingsDetails.getSpecs().get(parentPosition).getSpecValues().get(position).isSelect()) {
                        // Tapping the selected value again deselects it and removes its group from
                        // map, so the selection is no longer complete.
                        map.remove(parentPosition);
                        thingsDetails.getSpecs().get(parentPosition).getSpecValues().get(position).setSelect(false);
                    } else {
                        //一个标签只能选择一个标签值
                        map.put(parentPosition, thingsDetails.getSpecs().get(parentPosition).getSpecValues().get(position).getSpecId());
                        // Clears every sibling first, so a group never has two selected values.
                        for (int i = 0; i < thingsDetails.getSpecs().get(parentPosition).getSpecValues().size(); i++) {
                            thingsDetails.getSpecs().get(parentPosition).getSpecValues().get(i).setSelect(false);
                        }
                        thingsDetails.getSpecs().get(parentPosition).getSpecValues().get(position).setSelect(true);
                    }

                    /*选择完成进行匹配,例如1,2,3升序 或2,1,3无序*/
                    if (map.size() == chooseGoodsAdapter.getItemCount()) {
                        Log.v("规格", "开始匹配");
                        String str1 = "";
                        for (int i = 0; i < map.size(); i++) {
                            str1 += map.get(i) + ",";
                        }
                        String str = "";
                        if (map.size() >= 1) {
                            for (int i = map.size() - 1; i >= 0; i--) {
                                str += map.get(i) + ",";
                            }
                        }

                        boolean mathSuccess = false;
                        // The comparison uses sets, so the order of ids does not matter. Example:
                        // SKU ids "3,7" and map {0:"7",1:"3"} both give {3,7} and match. Values
                        // are not bounded-checked, and each matching SKU overwrites the fields in
                        // turn.
                        for (int i = 0; i < thingsDetails.getSkus().size(); i++) {
                            if (new HashSet<>(Arrays.asList(thingsDetails.getSkus().get(i).getSpecIds().split(","))).equals(new HashSet<>(map.values()))) {
                                Log.v("规格", "匹配到了");
                                mathSuccess = true;

                                ImageUtils.setImageBitmap(thingsDetails.getSkus().get(i).getUrl(), ivImage);

                                tvMoney.setText("¥ " + BigDecimalUtils.toDecimal(thingsDetails.getSkus().get(i).getPrice(), 2));
                                price = BigDecimalUtils.toDecimal(thingsDetails.getSkus().get(i).getPrice(), 2);
                                guge = thingsDetails.getSkus().get(i).getSpecValues();
                                sum = thingsDetails.getSkus().get(i).getAmount();
                                gugeID = thingsDetails.getSkus().get(i).getSpecIds();
                                // The quantity goes back to 1 because the stock limit has just
                                // changed to this SKU's amount.
                                countNum=1;
                                etGoodNum.setText("1");
                            }
                        }
                        // With sum at 0, the plus button cannot raise the quantity (countNum < 0
                        // is false) and confirm is refused. gugeID and guge keep their earlier
                        // values.
                        if (!mathSuccess) {
                            ImageUtils.setImageBitmap(thingsDetails.getThumbnailUrl(), ivImage);
                            tvMoney.setText("¥ " + BigDecimalUtils.toDecimal(thingsDetails.getPrice(), 2));
                            sum = 0;
                            showToast("该规格没库存了");
                        }

                    }

                    //选择完成后看应该是可选的，判断下面标签值是否应该可选
                    for (int i = 0; i < thingsDetails.getSpecs().size(); i++) {
                        for (int j = 0; j < thingsDetails.getSpecs().get(i).getSpecValues().size(); j++) {
                            thingsDetails.getSpecs().get(i).getSpecValues().get(j).setCanSelect(true);
                        }
                    }
                    List<String> list = new ArrayList<>();
                    List<String> list1 = new ArrayList<>();
                    List<String> strings = new ArrayList<>();
                    int countThings = 1;

                    // countThings is the number of possible combinations. Example: 2 colours times
                    // 3 sizes gives 6. With only 5 SKUs, some combination has no SKU and
                    // hasMissingSku is true.
                    for (int i = 0; i < thingsDetails.getSpecs().size(); i++) {
                        countThings *= thingsDetails.getSpecs().get(i).getSpecValues().size();

                    }
                    boolean hasMissingSku = false;
                    if (countThings != thingsDetails.getSkus().size()) {
                        hasMissingSku = true;//并非所有规格组合都有对应的sku

                    }
                    // Collects each SKU's id string once for every selected value it contains.
                    // SKUs that share no value with the selection are left out.
                    for (int i = 0; i < thingsDetails.getSkus().size(); i++) {
                        for (Map.Entry<Integer, String> entry : map.entrySet()) {

                            if (Arrays.asList(thingsDetails.getSkus().get(i).getSpecIds().split(",")).contains(entry.getValue())) {
                                list.add(thingsDetails.getSkus().get(i).getSpecIds());

                            }
                        }
                    }

                    // Narrowing by the current selection happens only when something is selected
                    // and some combination lacks a SKU. Otherwise the else branch repeats the
                    // opening pass.
                    if (map.size() == 0 ? false : hasMissingSku) {
                        for (int i = 0; i < thingsDetails.getSpecs().size(); i++) {
                            for (int j = 0; j < thingsDetails.getSpecs().get(i).getSpecValues().size(); j++) {
                                list1.add(thingsDetails.getSpecs().get(i).getSpecValues().get(j).getSpecId());
                            }
                        }

                        for (int i = 0; i < list.size(); i++) {
                            String[] test3 = list.get(i).split(",");
                            for (String s : Arrays.asList(test3)) {
                                strings.add(s);
                            }
                        }
                        // Whatever is not in any SKU compatible with the selection becomes
                        // unselectable. Example: with SKUs "r,s" and "b,s", choosing r keeps only
                        // r and s, so b and m are disabled until r is deselected.
                        list1.removeAll(strings);

                        for (int z = 0; z < list1.size(); z++) {

                            for (int j = 0; j < thingsDetails.getSpecs().size(); j++) {
                                for (int k = 0; k < thingsDetails.getSpecs().get(j).getSpecValues().size(); k++) {
                                    if (list1.get(z).equals(thingsDetails.getSpecs().get(j).getSpecValues().get(k).getSpecId())) {
                                        thingsDetails.getSpecs().get(j).getSpecValues().get(k).setCanSelect(false);
                                    }
                                }
                            }


                        }
                        // Debug log of each value's selectable state after narrowing.
                        for (int i = 0; i < thingsDetails.getSpecs().size(); i++) {
                            for (int j = 0; j < thingsDetails.getSpecs().get(i).getSpecValues().size(); j++) {
                                Log.v("规格打印", thingsDetails.getSpecs().get(i).getSpecValues().get(j).getSpecId() + ":" + thingsDetails.getSpecs().get(i).getSpecValues().get(j).isCanSelect());
                            }
                        }
                    } else {
                        // Same computation as when the dialog opens: only values that no SKU uses
                        // at all are disabled.
                        for (int i = 0; i < thingsDetails.getSpecs().size(); i++) {
                            for (int j = 0; j < thingsDetails.getSpecs().get(i).getSpecValues().size(); j++) {
                                thingsDetails.getSpecs().get(i).getSpecValues().get(j).setCanSelect(true);
                            }
                        }
                        List<String> list2 = new ArrayList<>();
                        List<String> strings2 = new ArrayList<>();
                        List<String> list3 = new ArrayList<>();
                        for (int i = 0; i < thingsDetails.getSkus().size(); i++) {
                            for (int j = 0; j < thingsDetails.getSpecs().size(); j++) {
                                for (int k = 0; k < thingsDetails.getSpecs().get(j).getSpecValues().size(); k++) {
                                    list3.add(thingsDetails.getSpecs().get(j).getSpecValues().get(k).getSpecId());
                                    if (thingsDetails.getSkus().get(i).getSpecIds().contains(thingsDetails.getSpecs().get(j).getSpecValues().get(k).getSpecId())) {

                                        list2.add(thingsDetails.getSkus().get(i).getSpecIds());//规格编号

                                    }

                                }
                            }

                        }

                        for (int i = 0; i < list2.size(); i++) {
                            String[] test3 = list2.get(i).split(",");
                            for (String s : Arrays.asList(test3)) {
                                strings2.add(s);
                            }
                        }
                        list3.removeAll(strings2);

                        for (int z = 0; z < list3.size(); z++) {

                            for (int j = 0; j < thingsDetails.getSpecs().size(); j++) {
                                for (int k = 0; k < thingsDetails.getSpecs().get(j).getSpecValues().size(); k++) {
                                    if (list3.get(z).equals(thingsDetails.getSpecs().get(j).getSpecValues().get(k).getSpecId())) {
                                        thingsDetails.getSpecs().get(j).getSpecValues().get(k).setCanSelect(false);
                                    }
                                }
                            }


                        }

                    }
                }
                // Redraws the tags for every tap, including taps on unselectable values, so the
                // select and canSelect changes above appear.
                chooseGoodsAdapter.notifyDataSetChanged();
                Log.v("规格", thingsDetails.getSpecs().get(parentPosition).getSpecValues().get(position).isSelect() + "");
                Log.v("规格", parentPosition + "," + map.get(parentPosition));
            }
        });
        //关闭弹窗
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing guge makes the purchase button open the dialog again. gugeID, price and
                // countNum keep their values.
                guge = null;
                // Resets the flags stored on thingsDetails, so the next opening starts with
                // nothing selected.
                for (int i = 0; i < thingsDetails.getSpecs().size(); i++) {
                    for (int j = 0; j < thingsDetails.getSpecs().get(i).getSpecValues().size(); j++) {

                        thingsDetails.getSpecs().get(i).getSpecValues().get(j).setSelect(false);

                        thingsDetails.getSpecs().get(i).getSpecValues().get(j).setCanSelect(true);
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
        //加号
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加法
                if (countNum < sum) {
                    countNum++;
                    etGoodNum.setText(countNum + "");
                } else {

                    showToast("不能再加啦!");
                }

            }
        });
        //减号
        ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Quantity never goes below 1.
                if (countNum > 1) {
                    countNum--;
                    etGoodNum.setText(countNum + "");
                } else {

                    showToast("不能再减啦!");
                }

            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //先判断规格是否都选中，再判断是否还有库存
                if (map.size() == chooseGoodsAdapter.getItemCount()) {
                    // Flags are reset before any outcome, so the next opening starts unselected
                    // even when a toast below refuses the confirm.
                    for (int i = 0; i < thingsDetails.getSpecs().size(); i++) {
                        for (int j = 0; j < thingsDetails.getSpecs().get(i).getSpecValues().size(); j++) {
                            thingsDetails.getSpecs().get(i).getSpecValues().get(j).setSelect(false);
                            thingsDetails.getSpecs().get(i).getSpecValues().get(j).setCanSelect(true);
                        }
                    }
                    // gugeID is set only by a successful match, so a full selection made without
                    // any match ever happening is refused here.
                    if (gugeID == null || gugeID.isEmpty()) {
                        showToast("请重新选择规格!");
                    } else {
                        //判断商品数量是否大于1
                        if (sum < 1) {
                            showToast("该规格暂无库存,请重新选择!");
                        } else {
                            // Only fills the spec text and closes. guge stays set, so a later
                            // purchase tap skips the dialog.
                            if (type == 0) {
                                //选择规格 选择好了之后点确定返回规格和数量id
                                if (guge != null || guge != "") {
                                    tvSpec.setText(guge);
                                }
                                dialog.dismiss();

                            } else if (type == 1) {
                                //加入购物车
                                //调用接口
                                if (guge != null || guge != "") {
                                    tvSpec.setText(guge);
                                }
                                loadingDialog.show();
                                // Sends product id, quantity and matched spec ids. The reply
                                // reaches onCompleteData, which closes the loading dialog shown
                                // just above.
                                new API(ProductDetails2Activity.this, Base.getClassType()).addShopCart(id, countNum + "", gugeID);
                                dialog.dismiss();
                            } else if (type == 2) {
                                //直接购买或者确认下单
                                if (guge != null || guge != "") {
                                    tvSpec.setText(guge);
                                }
                                // The amount is read from the displayed count, which always
                                // mirrors countNum.
                                intent=new Intent(ProductDetails2Activity.this, ConfirmOrder3Activity.class);
                                intent.putExtra("goods", thingsDetails);
                                intent.putExtra("amount", etGoodNum.getText().toString());
                                intent.putExtra("price", price);
                                intent.putExtra("guge", guge);
                                intent.putExtra("specificationIds", gugeID);
                                intent.putExtra("fare",fare);
                                dialog.dismiss();
                                goActivity(intent);
                                finishAnim();

                            }
                        }


                    }


                } else {

                    showToast("请选择商品规格!");
                }


            }
        });
    }


    /**
     * Fills the page from a product reply. The description HTML is passed through
     * HtmlFormat.getNewContent and loaded with a null base URL.
     */
    public void onData(UniformInfo info) {
        if (info.getDetail() != null) {
            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(info.getDetail()), "text/html", "UTF-8", null);
        }

        // Each gallery URL becomes a banner page loaded with Glide, with R.mipmap.zwft loaded as
        // the thumbnail request while the image loads.
        banner.setAdapter(new BannerImageAdapter<String>(info.getGallery()) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(ProductDetails2Activity.this)
                        .load(data)
                        .thumbnail(Glide.with(ProductDetails2Activity.this).load(R.mipmap.zwft))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIntercept(false)
                .setIndicator(new CircleIndicator(this), false);

        tvName.setText(info.getName());
        // The price string is shown in the tvJianjie view.
        tvJianjie.setText(info.getPrice());
        tvFare.setText(info.getFare()+"元");
        // Stored so the order confirmation intents can pass it on.
        fare =info.getFare();
    }

    @Override
    @OnClick({R.id.rl_go_back, R.id.tv_myshop_ProductDetailsActivity, R.id.tv_customer_ProductDetailsActivity, R.id.tv_purchase_ProductDetailsActivity})
    public void onClick(View v) {
        // The @OnClick annotation routes taps on back, shop, customer service and purchase to this
        // switch.
        switch (v.getId()) {

            case R.id.rl_go_back:
                onBackKey();
                break;

            case R.id.tv_Spec_ProductDetailsActivity:
                // Each action runs only when UtilsDwon.isFastClick() returns true.
                if (UtilsDwon.isFastClick()) {
                    showShopDialog(0);
                }
                break;

            case R.id.tv_myshop_ProductDetailsActivity:
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(ProductDetails2Activity.this, MyShopActivity.class);
                    // shopId is passed as it stands when the shop screen opens.
                    intent.putExtra("shopId", shopId);
                    goActivity(intent);
                }
                break;
            case R.id.tv_customer_ProductDetailsActivity:
                if (UtilsDwon.isFastClick()) {
                    // Opens the customer service chat page in WebViewActivity with its title.
                    intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", "https://YOUR_TENANT_ID.kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID");
                    intent.putExtra("title", "在线客服");
                    goActivity(intent);
                }

                break;

            case R.id.tv_purchase_ProductDetailsActivity:
                if (UtilsDwon.isFastClick()) {

                    // guge is null until a spec has been matched, and it is cleared again when the
                    // dialog is closed or cancelled. In that case the dialog opens in buy mode;
                    // otherwise the last matched choice goes straight to order confirmation.
                    if (guge == null) {
                        showShopDialog(2);
                    } else {
                        // Uses the quantity, price and spec ids left from the last confirmed or
                        // matched dialog choice, without showing the dialog.
                        intent = new Intent(this, ConfirmOrder3Activity.class);

                        intent.putExtra("goods", thingsDetails);
                        intent.putExtra("amount", "" + countNum);
                        intent.putExtra("price", price);
                        intent.putExtra("guge", guge);
                        intent.putExtra("specificationIds", gugeID);
                        intent.putExtra("fare",fare);
                        goActivity(intent);
                        finishAnim();
                    }
                }

                break;

        }
    }

    @Override
    public void onCompleteData(Base base, int what) {
        super.onCompleteData(base, what);
        closeLoadingDialog();
        if (what == 100162) {
            // Code "0" stores the product in thingsDetails, which is what allows showShopDialog to
            // open, and then fills the page.
            if (base.getCode().equals("0")) {

                thingsDetails = (UniformInfo) base.getData();
                onData((UniformInfo) base.getData());

            } else if (base.getCode().equals("401")) {
                showToast(base.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(base.getMsg());
            }

        }
    }
}
