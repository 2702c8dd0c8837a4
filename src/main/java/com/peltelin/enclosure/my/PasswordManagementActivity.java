/*
 * Shows a password screen whose pay-password entry reads "set payment password" or "reset payment
 * password" depending on the ifPayPassword intent extra. Taps on its views lead to the
 * login-password, pay-password or account-cancellation screens. initView stores the extra in a
 * field that onClick reads again later, so the label and the mode sent on stay in agreement.
 */
package com.peltelin.enclosure.my;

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

import crossoverone.statuslib.StatusUtil;

public class PasswordManagementActivity extends BaseActivity {
    @BindView(R.id.tv_setPaypsw_PasswordManagementActivity)
    TextView tvSetPaypsw;

    Intent intent;
    private String ifPayPassword;

    @Override
    protected void initView() {

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // Only the exact string "1" selects the "set" label; any other value selects "reset".
        ifPayPassword = getIntent().getStringExtra("ifPayPassword");
        if (ifPayPassword.equals("1")) {
            tvSetPaypsw.setText("设置支付密码");
        } else {
            tvSetPaypsw.setText("重置支付密码");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_setLogPsw_PasswordManagementActivity, R.id.tv_setPaypsw_PasswordManagementActivity, R.id.tv_delete_PasswordManagementActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_setLogPsw_PasswordManagementActivity:
                goActivity(UpdateLogPswActivity.class);
                finishAnim();
                break;
            case R.id.tv_setPaypsw_PasswordManagementActivity:
                // The type extra sent to UpdatePswActivity follows the same test as the label: 1
                // when ifPayPassword is "1", otherwise 2.
                if (ifPayPassword.equals("1")) {
                    intent = new Intent(this, UpdatePswActivity.class);
                    intent.putExtra("type", 1);
                    goActivity(intent);
                } else {
                    intent = new Intent(this, UpdatePswActivity.class);
                    intent.putExtra("type", 2);
                    goActivity(intent);
                }

                // Both password branches call finishAnim after launching, but the
                // account-cancellation branch does not.
                finishAnim();
                break;
            case R.id.tv_delete_PasswordManagementActivity:
                goActivity(CancelAccountActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_management;
    }
}
