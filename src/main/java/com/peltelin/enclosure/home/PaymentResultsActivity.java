/*
 * Shows the result of a payment from two intent extras, "money" and "payType", and leads the user
 * on to GroupBuyActivity. onCreate binds the views through ButterKnife. initView fills the title,
 * method label, image, state text and button text according to payType. onClick reads the same
 * payType field to choose the "state" extra for the next screen. Cases 0 to 2 share one look and
 * differ only in the method label, while case 3 uses the paymentf image and hides the amount.
 */
package com.peltelin.enclosure.home;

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
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.my.GroupBuyActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

public class PaymentResultsActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_kan)
    TextView tvKan;
    @BindView(R.id.tv_payState)
    TextView tvPayState;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read once in initView and kept, so onClick branches on the same payType that chose the
     * texts.
     */
    private String money;
    private int payType;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        money = getIntent().getStringExtra("money");
        // A missing payType extra defaults to 0, which shows as the first success case. Any value
        // outside 0..3 matches no case and leaves the layout's own texts and image in place.
        payType = getIntent().getIntExtra("payType", 0);

        // If the "money" extra is absent this is null, and TextView.setText(null) shows empty
        // text.
        tvMoney.setText(money);
        // 0: points, 1: WeChat Pay, 2: Alipay, 3: payment failed
        switch (payType) {
            case 0:
                tvTitle.setText("支付成功");
                tvPayType.setText("积分支付");
                img.setImageResource(R.mipmap.hduigou);
                tvPayState.setText("订单支付成功");
                tvKan.setText("查看订单");
                tvMoney.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvTitle.setText("支付成功");
                tvPayType.setText("微信支付");
                img.setImageResource(R.mipmap.hduigou);
                tvPayState.setText("订单支付成功");
                tvKan.setText("查看订单");
                tvMoney.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvTitle.setText("支付成功");
                tvPayType.setText("支付宝支付");
                img.setImageResource(R.mipmap.hduigou);
                tvPayState.setText("订单支付成功");
                tvKan.setText("查看订单");
                tvMoney.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTitle.setText("支付失败");
                tvPayType.setText("重新支付");
                img.setImageResource(R.mipmap.paymentf);
                tvPayState.setText("订单支付失败");
                tvKan.setText("去支付");
                // GONE rather than INVISIBLE, so the hidden amount also gives up its space in the
                // layout.
                tvMoney.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates PaymentResultsActivity_ViewBinding, which fills the @BindView
        // fields and routes clicks on rl_go_back and tv_kan to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_kan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_kan:
                // Cases 0 to 2 open GroupBuyActivity with state 2 and case 3 with state 1. Any
                // other payType makes the tv_kan click do nothing.
                switch (payType) {
                    case 0:
                        // Navigation happens only when UtilsDwon.isFastClick() returns true;
                        // otherwise the click is dropped.
                        if (UtilsDwon.isFastClick()) {
                            Intent intent =new Intent(this, GroupBuyActivity.class);
                            intent.putExtra("state",2);
                            goActivity(intent);
                            finishAnim();
                        }
                        break;
                    case 1:
                        if (UtilsDwon.isFastClick()) {
                            Intent intent =new Intent(this, GroupBuyActivity.class);
                            intent.putExtra("state",2);
                            goActivity(intent);
                            finishAnim();
                        }
                        break;
                    case 2:
                        if (UtilsDwon.isFastClick()) {
                            Intent intent =new Intent(this, GroupBuyActivity.class);
                            intent.putExtra("state",2);
                            goActivity(intent);
                            finishAnim();
                        }
                        break;
                    case 3:
                        if (UtilsDwon.isFastClick()) {
                            Intent intent =new Intent(this, GroupBuyActivity.class);
                            intent.putExtra("state",1);
                            goActivity(intent);
                            finishAnim();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_results;
    }
}
