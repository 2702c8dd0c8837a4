/*
 * Lets a user reset a forgotten password by phone number. The send-code button checks the phone
 * number and asks the server for a verification code. The submit button checks the phone, code and
 * both password fields before sending the reset request. Server replies arrive in onCompleteData
 * by request code: a successful code reply starts a one-second countdown on the send-code label,
 * and a successful reset opens sign-in. The time field is shared by the countdown and sendCode,
 * which will not send while time is non-zero, and onDestroy stops the timer and any pending label
 * update.
 */
package com.peltelin.enclosure.signin;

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

import crossoverone.statuslib.AndroidBug5497Workaround;
import crossoverone.statuslib.StatusUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_phone_ForgetPasswordActivity)
    EditText etPhone;
    @BindView(R.id.et_code_ForgetPasswordActivity)
    EditText etCode;
    @BindView(R.id.tv_sendCode_ForgetPasswordActivity)
    TextView tvSendCode;
    @BindView(R.id.et_psw1_ForgetPasswordActivity)
    EditText etPsw1;
    @BindView(R.id.et_psw2_ForgetPasswordActivity)
    EditText etPsw2;
    /**
     * Seconds left before another code may be requested, with 0 meaning no countdown is running;
     * set to 59 on a successful code reply and lowered by codeRun once per tick.
     */
    private int time = 0;
    private Timer timer;
    /**
     * Bound to the main looper so that the Timer's background thread can hand label updates over
     * to the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main thread once per tick: starting from 59 the label shows 58S, 57S and so on,
     * until the 59th tick brings time to 0, restores the send-code text and cancels the timer, so
     * the wait lasts 59 seconds.
     */
    private Runnable codeRun = new Runnable() {
        @Override
        public void run() {
            time--;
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
        // Fills the @BindView fields; this must happen before any click handler or reply reads
        // etPhone or tvSendCode.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        AndroidBug5497Workaround.assistActivity(this);
    }

    @OnClick({R.id.img_close_ForgetPasswordActivity, R.id.tv_sendCode_ForgetPasswordActivity, R.id.tv_ForgetPasswordActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ForgetPasswordActivity://忘记密码
                forgetPsw();
                break;
            case R.id.tv_sendCode_ForgetPasswordActivity://发送验证码
                sendCode();
                break;
            case R.id.img_close_ForgetPasswordActivity://关闭页面
                onBackKey();
        }
    }

    /**
     * 忘记密码
     */
    private void forgetPsw() {
        // A null result from Tool.getTextViewContent counts as an empty field in the checks below.
        String phone = Tool.getTextViewContent(etPhone);
        String psw1 = Tool.getTextViewContent(etPsw1);
        String psw2 = Tool.getTextViewContent(etPsw2);
        String code = Tool.getTextViewContent(etCode);
        // Checks stop at the first failure and show its message, and nothing is sent until every
        // check passes.
        if (phone == null) {
            initReturnBack("手机号不能为空");
            return;
        }
        if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
            return;
        }
        if (code == null) {
            initReturnBack("验证码不能为空");
            return;
        }
        if (psw1 == null) {
            initReturnBack("密码不能为空");
            return;
        }
        // Length must lie in 8..16 inclusive: 7 characters fail here, 17 fail at the next check,
        // and 8 or 16 pass.
        if (psw1.length() < 8) {
            initReturnBack("密码长度小于8位");
            return;
        }
        if (psw1.length() > 16) {
            initReturnBack("密码长度大于16位");
            return;
        }
        if (!Tool.isLetterDigit(psw1)) {
            initReturnBack("密码必须包含数字和字母");
            return;
        }
        if (psw2 == null || !psw2.equals(psw1)) {
            initReturnBack("两次密码不一致");
            return;
        }
        // psw2 equals psw1 at this point; the loading dialog shown next is closed when the reply
        // reaches onCompleteData.
        new API(this, Base.getClassType()).forgetPassword(phone, psw2, code);
        loadingDialog.show();
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = Tool.getTextViewContent(etPhone);
        if (phone == null) {
            initReturnBack("手机号不能为空");
            return;
        }
        if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
            return;
        }
        // While a countdown runs, the request is dropped silently, after the phone checks have
        // already passed.
        if (time != 0) return;
        new API(this, Base.getClassType()).sendCode(phone);
        loadingDialog.show();
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // Closed for every reply, success or failure, because both send paths show the dialog.
        closeLoadingDialog();
        switch (requestCode) {
            case 100003:
                if (base.getCode().equals("0")) {
                    showToast("密码修改成功");
                    goActivity(SignInActivity.class);
                    finishAnim();
                } else
                    showToast(base.getMsg());
                break;
            case 100005:
                if (base.getCode().equals("0")) {
                    showToast("验证码已发送");
                    // The label is set here straight away to match time, so the first tick one
                    // second later shows 58.
                    time = 59;
                    tvSendCode.setText(time + "S后重新发送");
                    timer = new Timer();
                    // The Timer fires on its own thread, first after 1000 ms and then every 1000
                    // ms; posting codeRun through handler keeps view changes on the main thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(codeRun);
                        }
                    }, 1000, 1000);
                } else
                    showToast(base.getMsg());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks and drops a queued codeRun, so the label is not touched after the
        // activity is destroyed.
        if (timer != null) timer.cancel();
        handler.removeCallbacks(codeRun);
        super.onDestroy();
    }
}
