/*
 * Lets the user change the login password using a verification code. The phone number is read from
 * MySharedPreferences and shown masked. sendCode requests a code; after a successful response,
 * onCompleteData starts a 59-second countdown in which a Timer posts codeRun to the main thread
 * once a second. updateLogPsw validates the code and both password fields, then sends the hashed
 * password together with the code. onDestroy stops the timer and drops any queued ticks.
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

public class UpdateLogPswActivity extends BaseActivity {

    @BindView(R.id.tv_phone_UpdateLogPswActivity)
    TextView tvPhone;
    @BindView(R.id.et_code_UpdateLogPswActivity)
    EditText etCode;
    @BindView(R.id.et_psw1_UpdateLogPswActivity)
    EditText etPsw1;
    @BindView(R.id.et_psw2_UpdateLogPswActivity)
    EditText etPsw2;
    @BindView(R.id.tv_sendCode_UpdateLogPswActivity)
    TextView tvSendCode;

    /**
     * Seconds left in the resend countdown; 0 means no countdown is running and a new code may be
     * requested.
     */
    private int time = 0;
    private String phone;
    private Timer timer;
    /**
     * Bound to the main looper so that codeRun, which changes tvSendCode, runs on the UI thread
     * even though the Timer fires on its own thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each tick decrements time; at 0 it restores the send label and cancels the timer. Starting
     * from 59, the label reads 58S, 57S and so on, and the 59th tick resets it.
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
    protected int getLayoutId() {
        return R.layout.activity_update_log_psw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);//沉浸式
        StatusUtil.setSystemStatus(this, true, true);

        phone = MySharedPreferences.getValueByKey(this, "phone");
        // Keeps the first three and last four characters, so 12345678901 shows as 123****8901. A
        // stored value shorter than 11 characters makes substring throw.
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
    }

    @OnClick({R.id.rl_go_back, R.id.tv_sendCode_UpdateLogPswActivity, R.id.tv_UpdateLogPswActivity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_sendCode_UpdateLogPswActivity:
                sendCode();
                break;
            case R.id.tv_UpdateLogPswActivity:
                updateLogPsw();
                break;
        }
    }

    //获取验证码
    private void sendCode() {
        // Ignores taps while a countdown is still running.
        if (time != 0) return;

        new API(this, Base.getClassType()).sendpswcode();
        // The dialog stays open until a response arrives, because onCompleteData closes it for
        // every response type.
        loadingDialog.show();
    }

    private void updateLogPsw() {
        phone = MySharedPreferences.getValueByKey(this, "phone");
        String code = Tool.getTextViewContent(etCode);
        String psw1 = Tool.getTextViewContent(etPsw1);
        String psw2 = Tool.getTextViewContent(etPsw2);

        // The checks run in order and stop at the first failure, each showing its own message
        // through initReturnBack.
        if (code == null) {
            initReturnBack("验证码不能为空");
            return;
        }
        if (psw1 == null) {
            initReturnBack("密码不能为空");
            return;
        } else if (psw1.length() < 8) {
            initReturnBack("密码长度小于8位");
            return;
        } else if (psw1.length() > 16) {
            initReturnBack("密码长度大于16位");
            return;
        } else if (!Tool.isLetterDigit(psw1)) {
            initReturnBack("密码必须包含数字和字母");
            return;
        }

        if (psw1 != null) {
            if (psw1.equals(psw2)) {
                // The password goes through Tool.getMD5 before sending, while the code is sent as
                // entered. If psw2 is null, equals returns false and the mismatch message appears.
                new API(this, Base.getClassType()).updateLogPsw(Tool.getMD5(psw1), code);
                loadingDialog.show();
            } else {
                initReturnBack("两次密码不一致");
                return;
            }
        }

    }

    @Override
    public void onCompleteData(Base data, int type) {
        super.onCompleteData(data, type);
        // Closes the loading dialog for any response, including types not handled below.
        closeLoadingDialog();
        switch (type) {
            case 100085:
                if (data.getCode().equals("0")) {
                    showToast("验证码已发送");
                    // The countdown starts only after a successful send response, not when the
                    // button is tapped.
                    time = 59;
                    tvSendCode.setText(time + "S后重新发送");
                    timer = new Timer();
                    // The first tick comes after one second and then every second, so the label
                    // set above stays for a full second before 58 appears.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(codeRun);
                        }
                    }, 1000, 1000);
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100059:
                if (data.getCode().equals("0")) {
                    showToast("修改成功");
                    finishAnim();
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before callbacks are removed, so no new tick can be posted after
        // the queue is cleared.
        if (timer != null) timer.cancel();
        handler.removeCallbacks(codeRun);
        super.onDestroy();
    }

}
