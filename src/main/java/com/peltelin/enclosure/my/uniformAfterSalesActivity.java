/*
 * Shows one ordered uniform item, with its name, spec, price, quantity and thumbnail taken from
 * the MallOrderInfo in the "goodsBean" extra. It offers a back button and an entry to
 * UniformApplyForRefundActivity. initView reads the extras into fields, and onClick later forwards
 * orderId and goodsBean to the refund screen.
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
import com.peltelin.enclosure.model.MallOrderInfo;

import crossoverone.statuslib.StatusUtil;

public class uniformAfterSalesActivity extends BaseActivity {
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
    private String orderId;
    private String mchId;
    Intent intent;
    private String shopName;
    private MallOrderInfo goodsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uniform_after_sales;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        orderId = getIntent().getStringExtra("orderId");
        mchId = getIntent().getStringExtra("mchId");
        // The caller must supply a MallOrderInfo under "goodsBean"; the lines below dereference it
        // without a check.
        goodsBean = (MallOrderInfo) getIntent().getSerializableExtra("goodsBean");
        tvGoodName.setText(goodsBean.getUniformName());
        tvGuige.setText("规格：" + goodsBean.getSpecValues());
        tvPrice.setText("￥" + goodsBean.getMoney());
        tvNum.setText("x" + goodsBean.getAmount());
        // A local image is shown while the thumbnail loads.
        Glide.with(this).load(goodsBean.getThumbnailUrl()).thumbnail(Glide.with(this).load(R.mipmap.zwft)).into(img);

    }

    @OnClick({R.id.rl_go_back,R.id.linear_thtk})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.linear_thtk:
                // Only orderId and goodsBean are passed on; mchId, read in initView, is not
                // forwarded.
                intent = new Intent(this, UniformApplyForRefundActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("goodsBean", goodsBean);
                goActivity(intent);
                // finishAnim is called right after the refund screen is started.
                finishAnim();
                break;
        }
    }

}
