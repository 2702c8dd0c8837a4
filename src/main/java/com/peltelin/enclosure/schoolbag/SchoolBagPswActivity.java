/*
 * Resets the password of a schoolbag or electron device in two steps: the user requests a
 * verification code, then submits that code with a new password typed twice. The integer extra
 * type picks the request family, 0 for the schoolbag calls and any other value for the electron
 * calls, and the id extra is passed to every request. Requests finish asynchronously in
 * onCompleteData, which closes the loading dialog, starts a 59-second resend countdown after a
 * code is sent, and closes the screen after a successful reset. The countdown is shared state:
 * codeRun decrements time on the main thread, and sendCode refuses new requests while time is
 * nonzero.
 */
package com.peltelin.enclosure.schoolbag;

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
import com.peltelin.enclosure.utils.MySharedPreferences;

import crossoverone.statuslib.AndroidBug5497Workaround;
import crossoverone.statuslib.StatusUtil;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 重置密码
 * */
public class SchoolBagPswActivity extends BaseActivity {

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
     * time holds the seconds left before another code may be requested; 0 means no countdown is
     * running.
     */
    private int type, time = 0;
    private String id;
    /**
     * A new Timer is created for each successful code response, and it is cancelled when the
     * countdown reaches zero or the activity is destroyed.
     */
    private Timer timer;
    /**
     * Bound to the main looper so that Timer ticks, which run on the timer's own thread, can
     * update views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs once per second on the main thread. With time at 59, the first tick shows 58, and the
     * 59th tick reaches 0, restores the send label and cancels the timer.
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
        return R.layout.activity_school_bag_psw;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        AndroidBug5497Workaround.assistActivity(this);
        id = getIntent().getStringExtra("id");
        phone = MySharedPreferences.getValueByKey(SchoolBagPswActivity.this, "phone");
        type = getIntent().getIntExtra("type", 0);
        // Masks the middle of the stored phone, so 12345678901 becomes 123****8901; the value
        // needs at least 11 characters, and anything after the eleventh is dropped.
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity after super.onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Stops the countdown and drops any tick already queued, so codeRun cannot touch views
        // after destruction.
        handler.removeCallbacks(codeRun);
        super.onDestroy();
    }

    private void forgetPsw() {
        phone = MySharedPreferences.getValueByKey(SchoolBagPswActivity.this, "phone");
        String psw1 = Tool.getTextViewContent(etPsw1);
        String psw2 = Tool.getTextViewContent(etPsw2);
        String code = Tool.getTextViewContent(etCode);
        // A null from Tool.getTextViewContent counts as an empty field. Checks run in the order
        // code, first password, confirmation, and stop at the first failure with a message.
        if (code == null) {
            initReturnBack("验证码不能为空");
            return;
        }

        if (psw1 == null) {
            initReturnBack("密码不能为空");
            return;
        } else if (psw1.length() < 6) {
            initReturnBack("密码长度小于6位");
            return;
        } else if (psw1.length() > 16) {
            initReturnBack("密码长度大于16位");
            return;
        }

        if (psw2 == null || !psw2.equals(psw1)) {
            initReturnBack("两次密码不一致");
        } else {
            // psw2 is the value sent, and it equals psw1 at this point.
            if (type == 0) {
                new API(this, Base.getClassType()).schoolbagUpdatePassword(id, psw2, code);
            } else {
                new API(this, Base.getClassType()).electronUpdatePassword(id, psw2, code);
            }
            // The dialog stays up until onCompleteData closes it.
            loadingDialog.show();
        }
    }

    private void sendCode() {
        phone = MySharedPreferences.getValueByKey(SchoolBagPswActivity.this, "phone");
        // Ignores taps while a countdown is running.
        if (time != 0) {
            return;
        }
        if (type == 0) {
            new API(this, Base.getClassType()).schoolbagCaptcha(id);
        } else {
            new API(this, Base.getClassType()).electronCaptcha(id);
        }
        loadingDialog.show();

    }

    @OnClick({R.id.rl_go_back, R.id.tv_UpdatePswActivity, R.id.tv_sendCode_UpdatePswActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_sendCode_UpdatePswActivity:
                sendCode();
                break;
            case R.id.tv_UpdatePswActivity:
                forgetPsw();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompleteData(Base response, int requestCode) {
        super.onCompleteData(response, requestCode);
        // The dialog is closed for every request code, including codes this switch does not
        // handle.
        closeLoadingDialog();
        switch (requestCode) {
            // This case and 100234 are handled the same way: code "0" shows success and finishes
            // the screen, and any other code shows the server message and keeps the screen open.
            case 100208:// 重置密码
                if (response.getCode().equals("0")) {
                    showToast("密码修改成功");
                    finishAnim();
                } else {
                    showToast(response.getMsg());
                }
                break;
            case 100209:// 发送验证码
                if (response.getCode().equals("0")) {
                    showToast("验证码已发送");
                    // The countdown starts at 59 and is shown at once; the first tick comes one
                    // second later and then every second after, each posted to the main thread
                    // through handler.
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
                    showToast(response.getMsg());
                }
                break;
            // Starts the same countdown as 100209 for the other code-sending response.
            case 100233:// 发送验证码
                if (response.getCode().equals("0")) {
                    showToast("验证码已发送");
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
                    showToast(response.getMsg());
                }
                break;
            case 100234:// 重置密码
                if (response.getCode().equals("0")) {
                    showToast("密码修改成功");
                    finishAnim();
                } else {
                    showToast(response.getMsg());
                }
                break;
        }
    }
}
