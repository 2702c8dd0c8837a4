/*
 * Shows a confirmation screen with the amount, name and address from intent extras, plus a method
 * label chosen by payType, and then leads on to MyOrderActivity. ButterKnife binds the views in
 * onCreate and initView fills them. A tv_kan click opens the order list with state 2, and
 * rl_go_back calls onBackKey.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.my.MyOrderActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

public class PaymentSuccessfulActivity extends BaseActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_payType)
    TextView tvPayType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private String money,name,address;
    private int payType;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        money = getIntent().getStringExtra("money");
        name = getIntent().getStringExtra("name");
        address = getIntent().getStringExtra("address");
        // Defaults to 0 when the extra is absent. Only 0, 1 and 2 set a label, so any other value
        // keeps the layout's text in tvPayType.
        payType = getIntent().getIntExtra("payType", 0);
        // Absent string extras are null and show as empty text.
        tvMoney.setText(money);
        tvName.setText(name);
        tvAddress.setText(address);
        switch (payType) {
            case 0:
                tvPayType.setText("0元订单");
                break;
            case 1:
                tvPayType.setText("微信支付");
                break;
            case 2:
                tvPayType.setText("支付宝支付");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_kan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_kan:
                // The order screen opens only when UtilsDwon.isFastClick() returns true.
                if (UtilsDwon.isFastClick()) {
                    Intent intent =new Intent(this, MyOrderActivity.class);
                    // This path always sends state 2, while PaymentResultsActivity also sends 1.
                    intent.putExtra("state", 2);
                    goActivity(intent);
                    finishAnim();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_successful;
    }
}
