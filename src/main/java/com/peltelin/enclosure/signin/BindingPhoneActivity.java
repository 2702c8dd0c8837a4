/*
 * Binds a phone number and password to an identity passed in through the starting Intent. Tapping
 * the send-code view first asks the server, through isRegister, whether the number is already
 * bound. onCompleteData receives each API result by request code; it calls sendCode when the
 * number is not bound and starts a 59-second resend countdown when the code is sent. The bind view
 * validates every input in binDing and sends it, with the Intent fields, to wechatBind; on success
 * the returned user is stored and MainActivity opens. The countdown value time is shared by a
 * background Timer, the main-thread codeRun and sendCode's guard.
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

import cn.jpush.android.api.JPushInterface;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.MainActivity;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IsRegister;
import com.peltelin.enclosure.model.UserInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.utils.MySharedPreferences;

import crossoverone.statuslib.StatusUtil;

import java.util.Timer;
import java.util.TimerTask;

public class BindingPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone_BindingPhoneActivity)
    EditText etPhone;
    @BindView(R.id.et_code_BindingPhoneActivity)
    EditText etCode;
    @BindView(R.id.tv_sendCode_BindingPhoneActivity)
    TextView tvSendCode;
    @BindView(R.id.et_psw1_BindingPhoneActivity)
    EditText etPsw1;
    @BindView(R.id.et_psw2_BindingPhoneActivity)
    EditText etPsw2;

    private Timer timer;
    /**
     * Seconds left before another code may be requested; 0 means no countdown is running.
     */
    private int time = 0;
    /**
     * Bound to the main looper so that codeRun, posted from the Timer's thread, can update
     * tvSendCode.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private String openid;
    private String unionid;
    private String name;
    private String gender;
    private String iconurl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // These five extras are forwarded unchanged to wechatBind, and unionid is also sent with
        // the registration check.
        openid = getIntent().getStringExtra("openid");
        unionid = getIntent().getStringExtra("unionid");
        name = getIntent().getStringExtra("name");
        gender = getIntent().getStringExtra("gender");
        iconurl = getIntent().getStringExtra("iconurl");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the Timer and drops any codeRun already posted, so no text update reaches a
        // destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacks(codeRun);
        super.onDestroy();
    }

    private Runnable codeRun = new Runnable() {
        @Override
        public void run() {
            // Runs once a second on the main thread. Starting from 59, time reaches 0 after 59
            // runs, which restores the button text and cancels the Timer.
            time--;
            if (time == 0) {
                tvSendCode.setText("获取验证码");
                timer.cancel();
            } else {
                tvSendCode.setText(time + "S后重新发送");
            }
        }
    };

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

        // A running countdown silently blocks a new code request.
        if (time != 0) return;

        API api = new API(this, Base.getClassType());
        api.sendCode(phone);
        loadingDialog.show();
    }

    private void isRegister() {
        String phone = Tool.getTextViewContent(etPhone);
        if (phone == null) {
            initReturnBack("手机号不能为空");
            return;
        }
        if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
            return;
        }
        // The result returns to onCompleteData, which continues to sendCode only for a number not
        // yet bound.
        API api = new API(this, IsRegister.getClassType());
        api.isRegister(phone, unionid);
        loadingDialog.show();
    }

    @OnClick({R.id.img_close_BindingPhoneActivity, R.id.tv_sendCode_BindingPhoneActivity, R.id.tv_BindingPhoneActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close_BindingPhoneActivity:
                onBackKey();
                goActivity(SignInActivity.class);
                break;
            case R.id.tv_sendCode_BindingPhoneActivity:
                isRegister();
                break;
            case R.id.tv_BindingPhoneActivity:
                binDing();
                break;
        }
    }

    private void binDing() {
        String phone = Tool.getTextViewContent(etPhone);
        String code = Tool.getTextViewContent(etCode);
        String psw1 = Tool.getTextViewContent(etPsw1);
        String psw2 = Tool.getTextViewContent(etPsw2);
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
        // Passwords must be 8 to 16 characters long and pass Tool.isLetterDigit; a 7-character
        // entry, for example, stops here.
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
        // A null confirmation counts as a mismatch.
        if (psw2 == null || !psw2.equals(psw1)) {
            initReturnBack("两次密码不一致");
            return;
        }
        API api = new API(this, UserInfo.getClassType());
        api.wechatBind(phone, psw2, code, openid, unionid, name, gender, iconurl);
        loadingDialog.show();

    }

    @Override
    public void onCompleteData(Base base, int code) {
        // Every result closes the loading dialog shown when its request was sent.
        super.onCompleteData(base, code);
        closeLoadingDialog();
        switch (code) {
            case 100007://三方绑定
                if (base.getCode().equals("0")) {
                    UserInfo userInfo = (UserInfo) base.getData();
                    // On success, the push alias is set to the customer id. The user is then kept
                    // in EnclosureApplication, and the token, phone and pay-password flag are
                    // saved before MainActivity opens.
                    JPushInterface.setAlias(this, 0, userInfo.getCustomerId());
                    if (userInfo != null)
                        EnclosureApplication.setUserInfo(userInfo);
                    MySharedPreferences.save(this, "token", userInfo.getToken());
                    MySharedPreferences.save(this, "phone", userInfo.getMobile());
                    // The boolean is saved as the string "true" or "false".
                    MySharedPreferences.save(this, "ifPayPassword", userInfo.isIfPayPassword() + "");
                    goActivity(MainActivity.class);
                    finishAnim();
                } else {
                    closeLoadingDialog();
                    showToast(base.getMsg());
                }
                break;
            case 100005:
                if (base.getCode().equals("0")) {
                    showToast("验证码已发送");
                    // Starts the countdown: the text shows 59 at once, then the Timer posts
                    // codeRun after one second and every second after that.
                    time = 59;
                    tvSendCode.setText(time + "S后重新发送");
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(codeRun);
                        }
                    }, 1000, 1000);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100004:
                if (base.getCode().equals("0")) {
                    IsRegister isRegister = (IsRegister) base.getData();
                    // Only a number not yet bound gets a code; for a bound number the user is told
                    // to log in instead.
                    if (!isRegister.isWechatIsBindMobile()) {
                        sendCode();
                    } else {
                        showToast("该手机号已注册，请登录");
                    }
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }
}
