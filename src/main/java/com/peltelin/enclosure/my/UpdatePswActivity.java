/*
 * Lets the user set or reset a payment password, confirmed with a verification code. initView
 * picks the title from the "type" extra and shows the stored phone value masked. Tapping send-code
 * requests a code. A successful reply under tag 100085 starts a 59-second countdown: a Timer
 * thread posts codeRun to a main-looper Handler once per second, and codeRun updates the button
 * label. Confirm validates the inputs and sends the MD5 of the password with the code. A
 * successful reply under tag 100058 stores a flag and closes the screen. onDestroy stops the timer
 * and drops any queued tick.
 */
package com.peltelin.enclosure.my;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;

import crossoverone.statuslib.StatusUtil;

import java.util.Timer;
import java.util.TimerTask;

public class UpdatePswActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone_UpdatePswActivity)
    TextView tvPhone;
    @BindView(R.id.et_code_UpdatePswActivity)
    EditText etCode;
    @BindView(R.id.tv_sendCode_UpdatePswActivity)
    TextView tvSendCode;
    @BindView(R.id.et_psw1_UpdatePswActivity)
    EditText etPsw1;
    @BindView(R.id.et_psw2_UpdatePswActivity)
    EditText etPsw2;
    private String phone;

    /**
     * Seconds left in the resend countdown; 0 means no countdown is running and sendCode may fire.
     */
    private int time = 0;
    private int type;
    private Timer timer;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main thread because the TimerTask only posts it to handler, so it may update
     * tvSendCode. Starting from 59, the first tick gives 58; after the 59th tick time reaches 0,
     * the label resets and the timer is cancelled.
     */
    private Runnable codeRun = new Runnable() {
        @Override
        public void run() {
            time = time - 1;
            if (time == 0) {
                tvSendCode.setText("获取验证码");
                timer.cancel();
            } else {
                tvSendCode.setText(time + "S后重新发送");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // A missing extra defaults to 0, so any type other than 1 shows the reset title.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvTitle.setText("设置支付密码");
        } else {
            tvTitle.setText("重置支付密码");
        }
        phone = MySharedPreferences.getValueByKey(this, "phone");
        // Keeps characters 0–2 and 7–10 around four asterisks, so "abcdefghijk" is shown as
        // "abc****hijk". The stored value must be non-null and at least 11 characters long.
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
    }

    private void sendCode() {
        // While a countdown runs, repeated taps send nothing.
        if (time != 0) return;
        API api = new API(this, Base.getClassType());
        api.sendpswcode();
        // The dialog is closed in onCompleteData once the reply arrives.
        loadingDialog.show();
    }

    @OnClick({R.id.tv_sendCode_UpdatePswActivity, R.id.rl_go_back, R.id.tv_UpdatePswActivity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendCode_UpdatePswActivity:
                sendCode();
                break;
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_UpdatePswActivity:
                updatePayPsw();
                break;
        }
    }

    private void updatePayPsw() {
        phone = MySharedPreferences.getValueByKey(this, "phone");
        String code = Tool.getTextViewContent(etCode);
        String psw1 = Tool.getTextViewContent(etPsw1);
        String psw2 = Tool.getTextViewContent(etPsw2);
        // The checks run in order and stop at the first failure. The password must be exactly 6
        // characters long and equal to the second entry.
        if (code == null) {
            initReturnBack("验证码不能为空");
            return;
        } else if (psw1 == null) {
            initReturnBack("密码不能为空");
            return;
        } else if (psw1.length() != 6) {
            initReturnBack("密码长度不足6位");
            return;
        } else if (psw1 == null || !psw1.equals(psw2)) {
            initReturnBack("两次密码不一致");
            return;
        }
        API api = new API(this, Base.getClassType());
        // Only the MD5 digest of the password is sent, together with the code as entered.
        api.updatePayPsw(Tool.getMD5(psw1), code);
        loadingDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_psw;
    }

    @Override
    protected void onDestroy() {
        // timer stays null until a code has been sent successfully.
        if (timer != null) {
            timer.cancel();
        }
        // Drops a tick already queued on the main looper, so codeRun cannot run after the views
        // are gone.
        handler.removeCallbacks(codeRun);
        super.onDestroy();
    }

    @Override
    public void onCompleteData(Base object, int tag) {
        super.onCompleteData(object, tag);
        closeLoadingDialog();
        switch (tag) {
            case 100058://修改支付密码
                // Code "0" means success, "401" sends the user to sign-in, and any other code
                // shows the server message. The send-code case below uses the same pattern.
                if (object.getCode().equals("0")) {
                    MySharedPreferences.save(UpdatePswActivity.this, "ifPayPassword", "true");
                    showToast("修改成功");
                    finishAnim();
                } else if (object.getCode().equals("401")) {
                    showToast(object.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(object.getMsg());
                }
                break;
            case 100085://发送验证码
                if (object.getCode().equals("0")) {
                    showToast("验证码已发送");
                    // The label shows 59 at once. The timer then ticks after 1000 ms and every
                    // 1000 ms after that.
                    time = 59;
                    tvSendCode.setText(time + "S后重新发送");
                    // A new Timer is created only here. The guard in sendCode keeps a second one
                    // from starting while a countdown is running.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                                       @Override
                                       public void run() {
                                           handler.post(codeRun);
                                       }
                                   },
                            1000, 1000);
                } else if (object.getCode().equals("401")) {
                    showToast(object.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(object.getMsg());
                }
                break;
        }
    }
}
