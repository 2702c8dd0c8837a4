/*
 * Shows one merchant's store page: a header with logo, cover, name, follower count and follow
 * state, and a paged, searchable product list. initView requests the merchant info at once and
 * starts the list, and product requests for refresh, load-more and search all go through
 * merchantListByParams. These requests share the page and keywords fields. Every response returns
 * through onCompleteData, keyed by request type. The merchant info case fills the header. The
 * product case either replaces the list or appends to it. The follow case requests the merchant
 * info again, so the header shows the new state.
 */
package com.peltelin.enclosure.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.HomeGood;
import com.peltelin.enclosure.model.MerchantInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.ClearEditTextView;
import com.peltelin.enclosure.utils.ImageUtils;
import com.peltelin.enclosure.utils.ShapeImageView;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 店铺
 */
public class MyShopActivity extends BaseActivity {


    @BindView(R.id.et_search_MyShopActivity)
    ClearEditTextView etSearch;

    @BindView(R.id.shopLog)
    ShapeImageView shopLog;

    @BindView(R.id.tv_shopName)
    TextView tvShopName;

    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;

    @BindView(R.id.img_xin)
    ImageView imgXin;

    @BindView(R.id.tv_state)
    TextView tvState;

    @BindView(R.id.linear_guanzhu)
    LinearLayout linearGuanzhu;

    @BindView(R.id.recyclerview_MyShopActivity)
    RefreshRecyclerView rvMyShop;
    @BindView(R.id.linearno)
    LinearLayout linearno;

    @BindView(R.id.linear_shopbg)
    LinearLayout shopBg;

    /**
     * Taken from the "shopId" intent extra and sent with every merchant, product and follow
     * request.
     */
    private String shopId;
    /**
     * Current product page, starting at 1; refresh and search reset it to 1, and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Total page count from the last product response; it stays 0 until then, so onLoadMore sends
     * nothing before the first page arrives (0 > 1 is false).
     */
    private int pages;
    /**
     * Last submitted search text, starting empty; refresh and load-more also send it, so paging
     * stays within the current search.
     */
    private String keywords="";


    /**
     * 界面初始化
     */
    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this,Color.parseColor("#FFFFFF"));
        StatusUtil.setSystemStatus(this,true,true);

        shopId = getIntent().getStringExtra("shopId");

        // Merchant info is requested separately from the product list, and its reply fills the
        // header.
        new API(MyShopActivity.this, MerchantInfo.getClassType()).merchantInfo(shopId);

        rvMyShop.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object object) {
                HomeGood.ListBean<?> bean = (HomeGood.ListBean) object;
                holder.setText(R.id.tv_xianjia,"￥"+bean.getPresentPrice());
                TextView tvyuan = holder.getView(R.id.tv_yuanjia);
                // The original price is shown struck through only when it is neither null nor
                // empty; otherwise the text is cleared so a recycled row does not keep an earlier
                // price.
                if (bean.getOriginalPrice()!=null && !"".equals(bean.getOriginalPrice())){
                    tvyuan.setText("￥"+bean.getOriginalPrice());
                    tvyuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                }else {
                    tvyuan.setText("");
                }

                ImageView img = holder.getView(R.id.img);
                // The product image loads from its thumbnail URL, with the local zwjxt image
                // requested as the thumbnail shown first.
                Glide.with(MyShopActivity.this).load(bean.getThumbnailUrl())
                        .thumbnail(Glide.with(MyShopActivity.this).load(R.mipmap.zwjxt))
                        .into(img);

                holder.setText(R.id.tv_name,bean.getGoodsName());
                LabelsView labels = holder.getView(R.id.labels);
                labels.setLabels(bean.getTags());

                holder.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The details screen opens only when UtilsDwon.isFastClick() returns true,
                        // and the goods id is passed under "id".
                        if (UtilsDwon.isFastClick()){
                            Intent intent = new Intent(MyShopActivity.this,ProductDetailsActivity.class);
                            intent.putExtra("id",bean.getGoodsId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvMyShop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh returns to page 1 but keeps the current keywords.
                page = 1;
                loadingDialog.show();
                new API(MyShopActivity.this, HomeGood.getClassType()).merchantListByParams(page, shopId,keywords);
            }

            @Override
            public void onLoadMore() {
                // The next page is requested only while pages exceeds page; for example, with
                // pages 3 and page 2 it requests page 3, and at page 3 it does nothing.
                if (pages>page){
                    page++;
                    loadingDialog.show();
                    new API(MyShopActivity.this, HomeGood.getClassType()).merchantListByParams(page, shopId,keywords);
                }
            }
        });
        // The refreshing state is cleared in onCompleteData when any response arrives.
        rvMyShop.setRefreshing(true);

        initEdit();

    }

    //点击搜索触发操作
    private void initEdit(){
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed by returning true;
                // other actions return false and are left to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    // Empty text clears keywords and reloads page 1 without touching the keyboard;
                    // non-empty text first hides the keyboard, then searches the same way.
                    if ("".equals(etSearch.getText().toString())){
                        keywords = etSearch.getText().toString();
                        loadingDialog.show();
                        page = 1;
                        Type tClass = HomeGood.getClassType();
                        new API(MyShopActivity.this, tClass).merchantListByParams(page, shopId,keywords);
                    }else {
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        keywords = etSearch.getText().toString();
                        loadingDialog.show();
                        page = 1;
                        Type tClass = HomeGood.getClassType();
                        new API(MyShopActivity.this, tClass).merchantListByParams(page, shopId,keywords);
                    }

                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 界面创建重写方法
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 界面点击方法
     */
    @OnClick({R.id.rl_go_back,R.id.linear_guanzhu})
    public void onClick(View view) {
        // Back leaves the screen; the follow area sends a follow request whose reply arrives as
        // the follow case in onCompleteData.
        switch (view.getId()){
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.linear_guanzhu:
                new API(MyShopActivity.this, Base.getClassType()).merchantFollow(shopId);
                break;
        }
    }

    /**
     * 获取网络数据成功请求
     */
    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);

        // The loading dialog is closed for every response type, matching the product requests that
        // show it.
        closeLoadingDialog();

        if (rvMyShop != null){
            rvMyShop.setRefreshing(false);
        }

        switch (type){
            case 100131://获取商户信息
                if (base.getCode().equals("0")){
                    MerchantInfo bean = (MerchantInfo) base.getData();
                    // A null or empty logo URL falls back to the bundled logo image.
                    if (bean.getLogoUrl() != null && !bean.getLogoUrl().equals("")){
                        ImageUtils.setImageBitmap(bean.getLogoUrl(), shopLog);
                    }else {
                        shopLog.setImageResource(R.mipmap.logo);
                    }
                    // The cover image is loaded asynchronously and set as the header layout's
                    // background when Glide delivers it.
                    Glide.with(MyShopActivity.this).load(bean.getCoverUrl()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            shopBg.setBackgroundDrawable(resource);
                        }
                    });
                    tvShopName.setText(bean.getShopName());
                    tvGuanzhu.setText(bean.getCountFollow() + "人关注");
                    // The follow flag chooses the header background, the label text and whether
                    // the heart icon is shown.
                    if (bean.getIfFollow()){// 是否关注过
                        linearGuanzhu.setBackgroundResource(R.mipmap.qianred);
                        tvState.setText("已关注");
                        imgXin.setVisibility(View.GONE);
                    }else {
                        linearGuanzhu.setBackgroundResource(R.mipmap.shenred);
                        tvState.setText("关注");
                        imgXin.setVisibility(View.VISIBLE);
                    }
                }else if (base.getCode().equals("401")){
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                }else {
                    showToast(base.getMsg());
                }
                break;
            case 100132://获取商户下商品
                if (base.getCode().equals("0")){
                    HomeGood bean = (HomeGood)base.getData();
                    // The page count is stored so onLoadMore knows when to stop.
                    pages = bean.getPages();
                    List<HomeGood.ListBean<?>> mlist = bean.getList();
                    List<Object> list = new ArrayList<>();
                    list.addAll(mlist);

                    // The empty placeholder is chosen from the size of the page just received, and
                    // this check runs for every page.
                    if (list.size()==0){
                        linearno.setVisibility(View.VISIBLE);
                        rvMyShop.setVisibility(View.GONE);
                    }else {
                        linearno.setVisibility(View.GONE);
                        rvMyShop.setVisibility(View.VISIBLE);
                    }

                    // Page 1 replaces the list and later pages are appended; the flag is true
                    // while this is not the last page, for example page 1 of 3 gives true and page
                    // 3 of 3 gives false.
                    if (page==1){
                        rvMyShop.setData(list,page != pages);
                    }else {
                        rvMyShop.addData(list,page != pages);
                    }
                }else if (base.getCode().equals("401")){
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                }else {
                    showToast(base.getMsg());
                }
                break;
            case 100133://商户关注
                if (base.getCode().equals("0")){
                    // A successful follow re-requests merchant info, so the follower count and
                    // follow state are refreshed from the server.
                    new API(MyShopActivity.this, MerchantInfo.getClassType()).merchantInfo(shopId);
                }else if (base.getCode().equals("401")){
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                }else {
                    showToast(base.getMsg());
                }
                break;
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shop;
    }
}
