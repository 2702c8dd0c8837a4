/*
 * Shows the details of one promoted item handed over by the list screen, and opens its product,
 * jump and shop pages through the Kepler SDK's web-view service. initView reads the serialized
 * bean, fills the price, name, shop and coupon views from it at once, and asks API.spreadInfo for
 * more data. onCompleteData later stores the jump and shop URLs and fills the banner and the
 * detail-image list. The link clicks in onClick read those URLs, so they rely on that reply having
 * arrived. The SDK reports progress through openAppAction, which drives a cancelable loading
 * dialog and holds mKelperTask so cancelling the dialog can cancel the task.
 */
package com.peltelin.enclosure.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerAttachException;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.yanzhenjie.album.widget.LoadingDialog;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.SpreadInfo;
import com.peltelin.enclosure.model.SpreadList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.DensityUtil;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import crossoverone.statuslib.StatusUtil;

import org.json.JSONException;

public class ThreePartyMallDetailsActivity extends BaseActivity {
    @BindView(R.id.banner_ThreePartyMallDetailsActivity)
    Banner banner;
    @BindView(R.id.tv_xianjia_ThreePartyMallDetailsActivity)
    TextView tvXianjia;
    @BindView(R.id.tv_yuanjia_ThreePartyMallDetailsActivity)
    TextView tvYuanjia;
    @BindView(R.id.tv_num_ThreePartyMallDetailsActivity)
    TextView tvNum;
    @BindView(R.id.tv_name_ThreePartyMallDetailsActivity)
    TextView tvName;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_quanTime)
    TextView tvQuanTime;
    @BindView(R.id.recyclerview)
    NestedRecyclerView rvProduct;
    @BindView(R.id.img_shoplogo)
    ImageView shopLogo;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;

    /**
     * Set once in initView from the extra under the key "listBean"; every view filled there reads
     * from it.
     */
    private SpreadList.ListBean listBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_three_party_mall_details;
    }

    @Override
    protected void initView() {
        //设置状态栏颜色
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        //设置状态栏模式
        StatusUtil.setSystemStatus(this, true, true);

        // The customer id is attached to the SDK parameters only when the signed-in user has one;
        // attach errors are only logged and the page carries on without it.
        try {
            if (EnclosureApplication.getUserInfo().getCustomerId() != null) {
                mKeplerAttachParameter.putKeplerAttachParameter("id", EnclosureApplication.getUserInfo().getCustomerId());
            }
        } catch (KeplerBufferOverflowException e) {
            e.printStackTrace();
        } catch (KeplerAttachException e) {
            e.printStackTrace();
        }

        // Created here so it is bound to the looper of the thread running initView; openAppAction
        // posts to it, so it must exist before any link is clicked.
        mHandler = new Handler();

        listBean = (SpreadList.ListBean) getIntent().getSerializableExtra("listBean");
        loadingDialog.show();
        // With the best-coupon flag set, the coupon link is sent with the request; otherwise an
        // empty string takes its place.
        if (listBean.getIfBestCoupon()) {
            new API(this, SpreadInfo.getClassType()).spreadInfo(listBean.getSkuId(), 3, listBean.getCoupLink(),listBean.getShopUrl());
        } else {
            new API(this, SpreadInfo.getClassType()).spreadInfo(listBean.getSkuId(), 3, "",listBean.getShopUrl());
        }

        tvXianjia.setText("￥" + listBean.getLowerPrice());

        if (listBean.getPrice() != null && !listBean.getPrice().isEmpty()) {
            tvYuanjia.setText("￥" + listBean.getPrice());
            // Strikethrough is ORed into the existing paint flags, keeping the others; with no
            // price the view is left unchanged.
            tvYuanjia.getPaint().setFlags(tvYuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        tvShopName.setText(listBean.getShopName());
        tvNum.setText("已售" + listBean.getSalesVolume());

        tvName.setText(listBean.getGoodsName());
        Glide.with(this).load(listBean.getShopUrl()).thumbnail(Glide.with(this).load(R.mipmap.zwjxt)).into(shopLogo);


        // Without a coupon only the no-coupon text is set and tvQuanTime is left unchanged.
        if (listBean.getIfCoupon()) {
            tvQuan.setText("券" + "￥" + listBean.getCouponDiscount() + "优惠券");
            tvQuanTime.setText(listBean.getCoupStartTime() + "-" + listBean.getCoupEndTime());
        } else {
            tvQuan.setText("暂无优惠券");
        }

        // Each row item is one detail-image URL string, scaled to the screen width once loaded.
        rvProduct.setAdapter(R.layout.item_productdetails, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                String url= (String) o;
                ImageView imageView = holder.getView(R.id.image);

                // Loaded as a bitmap into a custom target so the view size can follow the image's
                // own proportions; the memory cache is skipped while the disk cache keeps all
                // versions.
                Glide.with(ThreePartyMallDetailsActivity.this)
                        .asBitmap()
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                                // The cast needs the image's parent in item_productdetails to be a
                                // LinearLayout.
                                LinearLayout.LayoutParams aa = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                aa.width= DensityUtil.getScreenWidth(ThreePartyMallDetailsActivity.this);
                                // Height keeps the aspect ratio, e.g. a 750x1500 image on a
                                // 1080-pixel-wide screen gives 1500/750*1080 = 2160; the int cast
                                // drops any fraction.
                                aa.height =  (int)( (float)resource.getHeight()/(float)resource.getWidth()*(DensityUtil.getScreenWidth(ThreePartyMallDetailsActivity.this)));
                                imageView.setLayoutParams(aa);   //按屏幕宽度等比设置该控件的大小
                                Bitmap bitmap = DensityUtil.zoomImg(resource, aa.width, aa.height);
                                imageView.setImageBitmap(bitmap);
                            }
                        });


            }
        });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Shared by all three SDK calls in onClick; initView adds the customer id to it.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();

    /**
     * Created on the first status 1 and reused afterwards.
     */
    LoadingDialog dialog;

    Handler mHandler;

    /**
     * Cancelling the dialog marks the current SDK task cancelled, if one is still held.
     */
    private void dialogShow() {
        if (dialog == null) {
            dialog = new LoadingDialog(ThreePartyMallDetailsActivity.this);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mKelperTask != null) {
                        mKelperTask.setCancel(true);
                    }
                }
            });
        }
        dialog.show();
    }

    private void dialogDiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Each status is posted to mHandler, so the dialog and any navigation run on the handler's
     * thread.
     */
    OpenAppAction openAppAction = new OpenAppAction() {
        @Override
        public void onStatus(final int status, final String url) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 状态为1时显示加载框，其余状态关闭
                    if (status == 1) {
                        dialogShow();
                    } else {
                        // Any status other than 1 ends the task: the reference is dropped so a
                        // later dialog cancel does not touch it, and the dialog closes.
                        mKelperTask = null;
                        dialogDiss();
                    }
                    // Status 3 also opens the returned URL in WebViewActivity, after the branch
                    // above has already closed the dialog.
                    if (status == 3) {
                        Intent intent = new Intent(ThreePartyMallDetailsActivity.this, WebViewActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("title", "京东商城");
                        goActivity(intent);
                    }
                }
            });
        }
    };
    KelperTask mKelperTask;

    private String url;


    private String shopUrl;
    /**
     * All four views come here; the three link cases differ only in the URL they open.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_purchase_ProductDetailsActivity,R.id.linear,R.id.tv_goShop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_purchase_ProductDetailsActivity:
                try {
                    // The product URL is the jump URL with the sku id and ".html" appended, e.g.
                    // jump URL U and sku 100 give U100.html.
                    mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(ThreePartyMallDetailsActivity.this,
                            url + listBean.getSkuId() + ".html",
                            mKeplerAttachParameter, openAppAction, 1, new OpenSchemeCallback() {
                                @Override
                                public void callback(String arg0) {
                                    Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + arg0);
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.linear:
                try {
                    // Opens the jump URL as returned, without the sku suffix.
                    mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(ThreePartyMallDetailsActivity.this,
                            url,
                            mKeplerAttachParameter, openAppAction, 1, new OpenSchemeCallback() {
                                @Override
                                public void callback(String arg0) {
                                    Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + arg0);
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_goShop:
                try {
                    // Opens the shop URL from the details reply, not the one from the list bean.
                    mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(ThreePartyMallDetailsActivity.this,
                            shopUrl,
                            mKeplerAttachParameter, openAppAction, 1, new OpenSchemeCallback() {
                                @Override
                                public void callback(String arg0) {
                                    Log.e("StartActivityForUnion", "openAppWebViewPage 返回结果Scheme callback：" + arg0);
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // The loading dialog closes for any reply, but only request code 100143 is handled below.
        closeLoadingDialog();
        // 商品推广详情
        if (requestCode == 100143) {
            if (base.getCode().equals("0")) {
                SpreadInfo spreadInfo = (SpreadInfo) base.getData();
                // These two fields feed the link clicks in onClick.
                url = spreadInfo.getJumpUrl();
                shopUrl = spreadInfo.getShopUrl();
                // One banner slide per image URL, each with the placeholder as thumbnail; the
                // banner follows this activity's lifecycle.
                banner.setAdapter(new BannerImageAdapter<String>(spreadInfo.getGoodsImgUrls()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        Glide.with(ThreePartyMallDetailsActivity.this).load(data)
                                .thumbnail(Glide.with(ThreePartyMallDetailsActivity.this).load(R.mipmap.zwft)).into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this).setIntercept(false).setIndicator(new CircleIndicator(this), false);

                // The detail-image URLs become the rows bound by the adapter set up in initView.
                rvProduct.setData(spreadInfo.getDetailImages());
            } else if (base.getCode().equals("401")) {
                showToast(base.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(base.getMsg());
            }
        }
    }
}
