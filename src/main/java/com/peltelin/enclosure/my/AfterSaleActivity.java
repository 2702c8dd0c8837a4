/*
 * Shows one item of an order and offers two refund paths. initView reads orderId, mchId, the shop
 * name and the goods item from the intent, then fills the shop name, item name, spec, price,
 * quantity and image. Each of the two choices opens ApplyForRefundActivity with the same data plus
 * a "type" value, then calls finishAnim.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.OrderDetails;

import crossoverone.statuslib.StatusUtil;

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.tv_shopName_AfterSaleActivity)
    TextView tvShopName;
    @BindView(R.id.img_AfterSaleActivity)
    ImageView img;
    @BindView(R.id.tv_goodName)
    TextView tvGoodName;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    private String mchId;
    private String orderId;
    private String shopName;
    /**
     * Must be supplied as the "goodsBean" extra, since initView dereferences it at once.
     */
    private OrderDetails.OrderGoodsBean goodsBean;
    Intent intent;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        orderId = getIntent().getStringExtra("orderId");
        mchId = getIntent().getStringExtra("mchId");
        shopName = getIntent().getStringExtra("shopName");
        goodsBean = (OrderDetails.OrderGoodsBean) getIntent().getSerializableExtra("goodsBean");

        tvShopName.setText(shopName);
        tvGoodName.setText(goodsBean.getGoodsName());
        tvGuige.setText("规格：" + goodsBean.getSpecValues());
        // For example, price 12.5 and amount 2 show as "￥12.5" and "x2".
        tvPrice.setText("￥" + goodsBean.getPrice());
        tvNum.setText("x" + goodsBean.getAmount());
        // R.mipmap.zwft is loaded as a Glide thumbnail request, so it shows until the item's own
        // thumbnail arrives.
        Glide.with(this).load(goodsBean.getThumbnail())
                .thumbnail(Glide.with(this).load(R.mipmap.zwft)).into(img);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.linear_thtk, R.id.linear_tk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            // Both choices pass the same extras and differ only in "type": linear_thtk sends 2 and
            // linear_tk sends 1. The shop name is read back from the displayed text, which is the
            // shopName extra, or an empty string when that extra was absent.
            case R.id.linear_thtk:
                intent = new Intent(this, ApplyForRefundActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("goodsBean", goodsBean);
                intent.putExtra("type", 2);
                intent.putExtra("mchId", mchId);
                intent.putExtra("shopName", tvShopName.getText().toString());
                goActivity(intent);
                finishAnim();
                break;
            case R.id.linear_tk:
                intent = new Intent(this, ApplyForRefundActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("goodsBean", goodsBean);
                intent.putExtra("type", 1);
                intent.putExtra("mchId", mchId);
                intent.putExtra("shopName", tvShopName.getText().toString());
                goActivity(intent);
                finishAnim();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

}
