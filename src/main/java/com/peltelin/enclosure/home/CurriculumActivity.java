/*
 * Loads one course by the "id" extra through API.istGoodsInfo, and onCompleteData fills in the
 * name, price, score tag, gallery banner and HTML detail. The loaded IstGoodsInfo is kept so the
 * purchase click can pass it, with the "type" extra, to GroupPaymentActivity. Code 401 sends the
 * user to sign-in, and other failures show the server message.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstGoodsInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.HtmlFormat;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import crossoverone.statuslib.StatusUtil;

/**
 * 机构课程详情：extra "id" 课程id，"type" 原样传给购买页 GroupPaymentActivity。
 */
public class CurriculumActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_bq)
    ImageView imgBq;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Defaults to 1 when the launching intent has no "type" extra, and is passed on unchanged.
     */
    private int type;
    private IstGoodsInfo istGoodsInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_curriculum;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        type = getIntent().getIntExtra("type", 1);
        // closeLoadingDialog runs on every response, including those with other request codes.
        loadingDialog.show();
        new API(this, IstGoodsInfo.getClassType()).istGoodsInfo(getIntent().getStringExtra("id"));
    }

    /**
     * Handles the back and purchase views by id; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_purchase:
                // 详情未加载成功时不能购买。
                if (istGoodsInfo != null && UtilsDwon.isFastClick()) {
                    Intent intent = new Intent(this, GroupPaymentActivity.class);
                    intent.putExtra("istGoodsInfo", istGoodsInfo);
                    intent.putExtra("type", type);
                    goActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        // Only the course detail request is handled past this point.
        if (requestCode != 100152) {
            return;
        }
        if (base.getCode().equals("0")) {
            // Saved here, and until this succeeds the purchase click does nothing.
            istGoodsInfo = (IstGoodsInfo) base.getData();
            tvName.setText(istGoodsInfo.getGoodsName());
            tvPrice.setText("￥" + istGoodsInfo.getPresentPrice());
            // 可用积分购买的课程显示积分标签。
            imgBq.setImageResource(R.mipmap.jfen);
            imgBq.setVisibility(istGoodsInfo.getIfScoreBuy() ? View.VISIBLE : View.GONE);
            // The banner is set up only when a gallery exists; otherwise it stays empty.
            if (istGoodsInfo.getGallery() != null) {
                banner.setAdapter(new BannerImageAdapter<String>(istGoodsInfo.getGallery()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                        Glide.with(CurriculumActivity.this).load(data)
                                .thumbnail(Glide.with(CurriculumActivity.this).load(R.mipmap.zwft))
                                .into(holder.imageView);
                    }
                }).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
            }
            if (istGoodsInfo.getDetail() != null) {
                // The detail HTML goes through HtmlFormat.getNewContent and is loaded with a null
                // base URL, so relative links in it have no base to resolve against.
                webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(istGoodsInfo.getDetail()), "text/html", "UTF-8", null);
            }
        } else if (base.getCode().equals("401")) {
            showToast(base.getMsg());
            goActivity(SignInActivity.class);
        } else {
            showToast(base.getMsg());
        }
    }
}
