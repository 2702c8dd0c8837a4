/*
 * Runs the phone-number sign-up screen: it checks input locally, sends requests through API, and
 * handles the replies in onCompleteData. Tapping the send-code text first asks whether the number
 * is already registered; sendCode is called only from the 100004 branch when it is not, and a
 * 100005 success starts a countdown. That countdown shares time, timer, handler and codeRun, and a
 * nonzero time makes sendCode refuse a new request. register validates every field in turn and
 * submits; a 100002 success opens SignInActivity and finishes this screen.
 */
package com.peltelin.enclosure.signin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.model.IsRegister;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.utils.MySharedPreferences;

import crossoverone.statuslib.AndroidBug5497Workaround;
import crossoverone.statuslib.StatusUtil;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone_RegisterActivity)
    EditText etPhone;
    @BindView(R.id.et_psw_RegisterActivity)
    EditText etPsw;
    @BindView(R.id.tv_sendCode_RegisterActivity)
    TextView tvSendCode;
    @BindView(R.id.et_psw1_RegisterActivity)
    EditText etPsw1;
    @BindView(R.id.et_psw2_RegisterActivity)
    EditText etPsw2;
    @BindView(R.id.checkbox_RegisterActivity)
    CheckBox checkBox;
    /**
     * Mirrors the checkbox state; each tap on the box flips it and pushes it back with setChecked.
     */
    private boolean isSave;
    /**
     * Seconds left before another code can be requested; 0 means no countdown is running.
     */
    private int time = 0;
    private Timer timer;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted to the main-thread handler once per timer tick, so the label is only changed on the
     * UI thread. With time starting at 59, the 59th tick brings it to 0, restores the send-code
     * label and cancels the timer.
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
    /**
     * Shared by both web-page links and rebuilt on every tap.
     */
    Intent intent;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(RegisterActivity.this, Color.WHITE);
        StatusUtil.setSystemStatus(RegisterActivity.this, true, true);
        AndroidBug5497Workaround.assistActivity(RegisterActivity.this);
    }

    /**
     * 注册
     */
    private void register() {
        // Field names differ from their content: etPsw holds the verification code, and etPsw1 and
        // etPsw2 hold the two password entries. Checks run in a fixed order and stop at the first
        // failure, showing its message through initReturnBack. The order is phone, phone format,
        // code, password, length 8 to 16 inclusive (8 passes, 17 fails), letter-and-digit rule,
        // second entry, match, and then the agreement checkbox.
        String phone = Tool.getTextViewContent(etPhone);//手机号
        String psw = Tool.getTextViewContent(etPsw1);//密码
        String psw1 = Tool.getTextViewContent(etPsw2);//第二次输入密码
        String code = Tool.getTextViewContent(etPsw);//验证码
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
        if (psw == null) {
            initReturnBack("密码不能为空");
            return;
        }
        if ((psw.length() < 8)) {
            initReturnBack("密码长度小于8位");
            return;
        }
        if ((psw.length() > 16)) {
            initReturnBack("密码长度大于16位");
            return;
        }
        if (!Tool.isLetterDigit(psw)) {
            initReturnBack("密码必须包含数字和字母");
            return;
        }
        // A missing second entry is reported as a mismatch, not as an empty field.
        if (psw1 == null) {
            initReturnBack("两次密码不一致");
            return;
        }
        if (!psw1.equals(psw)) {
            initReturnBack("两次密码不一致");
            return;
        }
        if (!checkBox.isChecked()) {
            initReturnBack("请阅读并勾选《用户注册协议》和《隐私政策》");
            return;
        }


        // The second entry is sent, which equals psw after the check above. The dialog stays open
        // until onCompleteData closes it.
        new API(RegisterActivity.this, Base.getClassType()).register(phone, psw1, code);
        loadingDialog.show();
    }


    /**
     * The phone is checked again here because this runs later, after the registration reply
     * arrives. It returns silently while a countdown runs, so no second code is requested early.
     */
    private void sendCode() {
        String phone = Tool.getTextViewContent(etPhone);//手机号
        if (phone == null) {
            initReturnBack("手机号不能为空");
            return;
        }
        if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
            return;
        }
        if (time != 0)            return;


        new API(RegisterActivity.this, Base.getClassType()).sendCode(phone);
        loadingDialog.show();
    }

    /**
     * 验证手机号是否已注册
     */
    private void isRegister() {
        // First step of the send-code tap: it validates the phone and asks the server about it,
        // with the reply typed as IsRegister and handled in onCompleteData.
        String phone = Tool.getTextViewContent(etPhone);//手机号
        if (phone == null) {
            initReturnBack("手机号不能为空");
            return;
        }
        if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
            return;
        }

        new API(RegisterActivity.this, IsRegister.getClassType()).isRegister(phone, "");
        loadingDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // RegisterActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_sendCode_RegisterActivity, R.id.tv_RegisterActivity, R.id.checkbox_RegisterActivity, R.id.tv_UserAgreement_RegisterActivity, R.id.tv_Privacy_RegisterActivity, R.id.img_close_RegisterActivity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_RegisterActivity:
                onBackKey();
                break;
            case R.id.checkbox_RegisterActivity:
                isSave = !isSave;
                checkBox.setChecked(isSave);

                break;
            case R.id.tv_sendCode_RegisterActivity:
                // Send-code does not request a code directly; it checks registration first.
                isRegister();
                break;
            case R.id.tv_RegisterActivity:
                register();
                break;
            case R.id.tv_UserAgreement_RegisterActivity:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", MySharedPreferences.getValueByKey(this, "xieyi"));
                intent.putExtra("title", "用户注册协议");
                goActivity(intent);
                break;
            case R.id.tv_Privacy_RegisterActivity:
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", MySharedPreferences.getValueByKey(this, "yinsi"));
                intent.putExtra("title", "隐私政策");
                goActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * Dispatches server replies by the request code what. In every branch, a code of "0" is
     * success; anything else shows the server message. The loading dialog opened by the request is
     * closed first.
     */
    @Override
    public void onCompleteData(Base n, int what) {
        super.onCompleteData(n, what);
        closeLoadingDialog();
        switch (what) {
            case 100002:
                if (n.getCode().equals("0")) {
                    goActivity(SignInActivity.class);
                    finishAnim();
                } else {
                    showToast(n.getMsg());
                }
                break;
            case 100004:
                if (n.getCode().equals("0")) {
                    // The data is cast to IsRegister, matching the type passed in isRegister().
                    if (!((IsRegister) n.getData()).isMobileIsRegister()) {
                        sendCode();
                    } else {
                        showToast("该手机号已注册，请登录");
                    }
                } else {
                    showToast(n.getMsg());
                }
                break;
            case 100005:
                if (n.getCode().equals("0")) {
                    showToast("验证码已发送");
                    // Starts the countdown: the first tick comes one second later and shows 58,
                    // and each later tick follows one second apart.
                    time = 59;
                    tvSendCode.setText(time + "S后重新发送");
                    // TimerTask runs off the main thread, so each tick only posts codeRun to
                    // handler instead of touching the view.
                    timer = new Timer();

                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(codeRun);
                        }
                    }, 1000, 1000);
                } else {
                    showToast(n.getMsg());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and drops any pending tick, so codeRun does not touch views after
        // the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacks(codeRun);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }
}
