/*
 * Shows a payment-failed screen with a white status bar. Back leaves the screen. The tv_goPay
 * button opens MyOrderActivity with "state" set to 1 and closes this screen.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.my.MyOrderActivity;

import crossoverone.statuslib.StatusUtil;

/**
 * 功能:支付失败
 */
public class PaymentFailedActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_failed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the two click targets through PaymentFailedActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_goPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_goPay:
                Intent intent = new Intent(this, MyOrderActivity.class);
                // MyOrderActivity reads the int extra "state"; this screen always sends 1.
                intent.putExtra("state", 1);
                goActivity(intent);
                // Closes this screen, so back from the order list does not return to it.
                finishAnim();
                break;
        }
    }
}
