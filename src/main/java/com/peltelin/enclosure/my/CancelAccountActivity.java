/*
 * Deletes the signed-in account after SMS verification. The stored phone number is shown, a tap on
 * the send label requests a code, and a confirmation dialog then sends the typed code to logOff. A
 * successful code request starts a 59-second countdown: a Timer thread posts codeRun to the main
 * thread each second, and sendCode refuses to send again until it ends. A successful logoff clears
 * the user info, push alias and saved credentials, then opens sign-in and closes all activities.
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

import cn.jpush.android.api.JPushInterface;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.ActivityManager;
import com.base.util.DialogStringInfo;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;

import crossoverone.statuslib.StatusUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注销账号
 */
public class CancelAccountActivity extends BaseActivity {
    @BindView(R.id.tv_phone_CancelAccountActivity)
    TextView tvPhone;
    @BindView(R.id.et_code_CancelAccountActivity)
    EditText etCode;
    @BindView(R.id.tv_sendCode_CancelAccountActivity)
    TextView tvSendCode;

    private String phone;

    /**
     * Seconds left before another code may be requested; 0 means no countdown is running.
     */
    private int time = 0;
    private Timer timer;
    /**
     * Bound to the main looper because the timer task runs on the Timer's own thread, while the
     * label may only be changed from the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable codeRun = new Runnable() {
        @Override
        public void run() {
            // Example: starting at 59, the tick after one second shows "58S后重新发送"; the 59th tick
            // brings time to 0, which restores the label and stops the timer.
            time--;
            if (time == 0) {
                tvSendCode.setText("获取验证码");
                timer.cancel();
            } else
                tvSendCode.setText(time + "S后重新发送");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
    }


    private void sendCode() {
        // Blocks resending while the countdown runs; time becomes nonzero only after a send
        // succeeds.
        if (time != 0)
            return;

        new API(this, Base.getClassType()).sendpswcode();
        loadingDialog.show();
    }


    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);//第二个参数是否需要沉浸,第三个参数是否是深色字体
        // The phone number from preferences is only displayed; the code request itself passes no
        // number.
        phone = MySharedPreferences.getValueByKey(this, "phone");
        tvPhone.setText(phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and drops any posted tick, so codeRun does not run after the activity is
        // destroyed.
        if (timer != null)
            timer.cancel();
        handler.removeCallbacks(codeRun);
        super.onDestroy();
    }

    @OnClick({R.id.rl_go_back, R.id.tv_CancelAccountActivity, R.id.tv_sendCode_CancelAccountActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_CancelAccountActivity:
                initReturnBack("温馨提示", "您确定要注销此账号吗？", new DialogStringInfo() {
                    @Override
                    public void leftBtnClick(View view) {
                        dialogVersion.dismiss();
                    }

                    @Override
                    public void rightBtnClick(View view, String content) {
                        // The dialog is closed first; an empty code shows a prompt instead of
                        // sending the request.
                        dialogVersion.dismiss();
                        if (etCode.getText().toString() != null && !etCode.getText().toString().equals(""))
                            new API(CancelAccountActivity.this, Base.getClassType()).logOff(etCode.getText().toString());
                        else
                            initReturnBack("请输入验证码");
                    }
                }, 2);
                break;
            case R.id.tv_sendCode_CancelAccountActivity:
                sendCode();
                break;
        }
    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        super.onCompleteData(data, requestCode);
        closeLoadingDialog();
        switch (requestCode) {
            case 100085: // 发送验证码
                if (data.getCode().equals("0")) {
                    showToast("验证码已发送");
                    // The countdown starts only on success, and the first tick is scheduled one
                    // second later, so 59 stays visible for that second.
                    time = 59;
                    tvSendCode.setText(time + "S后重新发送");
                    timer = new Timer();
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
            case 100108: // 注销账号
                if (data.getCode().equals("0")) {
                    showToast("注销成功");

                    // Session data is cleared only when user info is present; otherwise the toast
                    // appears and the screen stays.
                    if (EnclosureApplication.getUserInfo() != null) {
                        EnclosureApplication.setUserInfo(null);
                        // The empty alias unbinds this device from the account's push alias.
                        JPushInterface.setAlias(CancelAccountActivity.this, 0, "");
                        // Token, phone and payment-password flag are overwritten with empty
                        // strings rather than removed.
                        MySharedPreferences.save(CancelAccountActivity.this, "token", "");
                        MySharedPreferences.save(CancelAccountActivity.this, "phone", "");
                        MySharedPreferences.save(CancelAccountActivity.this, "ifPayPassword", "");

                        goActivity(SignInActivity.class);
                        // Sign-in is started before all activities are finished.
                        ActivityManager.getAppManager().finishAllActivity();
                    }
                } else if (data.getCode().equals("401")) {
                    // On "401" the user is sent to sign-in without this screen being closed.
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
        }
    }
}
