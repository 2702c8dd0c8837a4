/*
 * Drives the sign-in screen: the user picks password or SMS-code mode, the phone and secret are
 * checked locally and sent through API, and each server reply comes back in onCompleteData keyed
 * by a request type code. Every successful login takes the same path: it tags the push alias,
 * stores the user app-wide and in preferences, then opens MainActivity. WeChat sign-in first
 * fetches the profile, keeps it in fields, and reuses it when the server says no phone is bound.
 * On start the screen also asks for the app version and starts an update download when the
 * server's version is newer. It also runs a countdown on the send-code label.
 */
package com.peltelin.enclosure.signin;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.MainActivity;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.model.UserInfo;
import com.peltelin.enclosure.model.Version;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.utils.MySharedPreferences;

import crossoverone.statuslib.StatusUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SignInActivity extends BaseActivity implements OnButtonClickListener {
    @BindView(R.id.et_phone_SignInActivity)
    EditText etPhone;
    @BindView(R.id.et_psw_SignInActivity)
    EditText etPsw;
    @BindView(R.id.checkbox_SignInActivity)
    CheckBox checkBox;
    @BindView(R.id.tv_pswSing)
    TextView tvPswSing;
    @BindView(R.id.tv_codeSing)
    TextView tvCodeSing;
    @BindView(R.id.tv_singType)
    TextView tvSingType;
    @BindView(R.id.linear_code)
    LinearLayout linearCode;
    @BindView(R.id.et_code_SignInActivity)
    EditText etCode;
    @BindView(R.id.tv_sendCode_SignInActivity)
    TextView tvSendCode;
    /**
     * Current login mode. 1 sends phone and password through login(); any other value (the code
     * tab sets 2) sends phone and SMS code through register() when the sign-in button is tapped.
     */
    private int SingType = 1;
    private String phone;
    private String password;
    /**
     * Flipped on each checkbox click and then pushed back into the checkbox, so the shown
     * agreement state follows this flag, which starts false.
     */
    private boolean isSave;
    /**
     * gender, openid, name, iconurl and unionid hold the WeChat profile from the last successful
     * authorization; the WeChat-login reply reuses them to fill BindingPhoneActivity's extras.
     */
    private String gender;
    private String openid;
    private String name;
    private String iconurl;
    private String unionid;
    private DownloadManager manager;
    private NumberProgressBar progressBar;
    /**
     * Background timer that ticks once a second during the resend countdown; it is replaced on
     * each successful send and cancelled when the count hits zero or the activity is destroyed.
     */
    private Timer timer;
    /**
     * Seconds left before a new code may be requested; set to 59 when a send succeeds.
     */
    private int time = 0;
    /**
     * Bound to the main looper so codeRun, posted from the timer thread, changes tvSendCode on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable codeRun = new Runnable() {
        @Override
        public void run() {
            // Decrements first, then tests. From 59 the label shows 58, 57 and so on, and the 59th
            // tick reaches 0, restores the send label and stops the timer.
            time--;
            if (time == 0) {
                tvSendCode.setText("获取验证码");
                timer.cancel();
            } else {
                tvSendCode.setText(time + "S后重新发送");
            }
        }
    };
    Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void onDestroy() {
        // Stops the ticking and drops any codeRun already queued, so no tick touches views after
        // the activity is torn down.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacks(codeRun);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The progress bar is created here for the download listener, which writes percentages
        // into it. The version request that follows is answered in onCompleteData and may call
        // startUpdate.
        progressBar = new NumberProgressBar(this);
        //获取App版本
        new API(this, Version.getClassType()).version(Tool.getAppVersionCode(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Password login checks in order: null phone, phone format, agreement box, then empty
     * password. Only the first failure is shown through initReturnBack. When all checks pass it
     * sends the request and shows the loading dialog, which onCompleteData closes.
     */
    private void login() {
        phone = Tool.getTextViewContent(etPhone);
        password = Tool.getTextViewContent(etPsw);

        if (phone == null) {
            initReturnBack("手机号不能为空");
        } else if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
        } else if (!checkBox.isChecked()) {
            initReturnBack("请阅读并勾选《用户注册协议》和《隐私政策》");
        } else if (password == null || password.equals("")) {
            initReturnBack("密码不能为空");
        } else {
            new API(this, UserInfo.getClassType()).Login(phone, password);
            loadingDialog.show();
        }
    }

    @OnClick({R.id.tv_pswSing, R.id.tv_codeSing, R.id.tv_register_SignInActivity, R.id.tv_SignInActivity,
            R.id.tv_Forgetpassword_SignInActivity, R.id.img_wechat_SignInActivity, R.id.tv_UserAgreement_SignInActivity,
            R.id.tv_Privacy_SignInActivity, R.id.checkbox_SignInActivity, R.id.tv_sendCode_SignInActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pswSing://密码登录
                // Password tab: its label turns bold and dark, the other label turns plain, the
                // password field is shown and the code row hidden.
                SingType = 1;
                tvPswSing.setTextColor(getResources().getColor(R.color.color333));
                tvPswSing.setTypeface(null, Typeface.BOLD);
                tvCodeSing.setTextColor(getResources().getColor(R.color.color666));
                tvCodeSing.setTypeface(null, Typeface.NORMAL);
                etPsw.setVisibility(View.VISIBLE);
                linearCode.setVisibility(View.GONE);
                tvSingType.setText("密码");
                break;
            case R.id.tv_codeSing://验证码登录
                // Code tab: the mirror of the password tab, hiding the password field and showing
                // the code row with its send button.
                SingType = 2;
                tvPswSing.setTextColor(getResources().getColor(R.color.color666));
                tvCodeSing.setTypeface(null, Typeface.BOLD);
                tvCodeSing.setTextColor(getResources().getColor(R.color.color333));
                tvPswSing.setTypeface(null, Typeface.NORMAL);
                etPsw.setVisibility(View.GONE);
                linearCode.setVisibility(View.VISIBLE);
                tvSingType.setText("验证码");
                break;
            case R.id.tv_register_SignInActivity://注册
                goActivity(RegisterActivity.class);
                break;
            case R.id.tv_SignInActivity://登录
                // Dispatches by mode: 1 goes to password login, anything else to code login.
                if (SingType == 1)
                    login();
                else
                    register();
                break;
            case R.id.tv_Forgetpassword_SignInActivity://忘记密码
                goActivity(ForgetPasswordActivity.class);
                break;
            case R.id.img_wechat_SignInActivity://微信登录
                // WeChat login is refused until the agreement box is ticked; otherwise the profile
                // request runs asynchronously and its result arrives in the listener below.
                if (!checkBox.isChecked())
                    initReturnBack("请阅读并勾选《用户注册协议》和《隐私政策》");
                else {
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            Log.d("sss", "onStart " + "授权开始");
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                            Log.d("sss", "onComplete " + map.keySet());
                            // The profile is stored in fields so the bind-phone screen can receive
                            // it later if the server reports no bound mobile.
                            openid = map.get("openid");
                            unionid = map.get("unionid");
                            name = map.get("name");
                            gender = map.get("gender");
                            iconurl = map.get("iconurl");
                            // Maps the WeChat value to the form sent to the server: "0" becomes
                            // "1" and any other value becomes "2".
                            if (gender.equals("0"))
                                gender = "1";
                            else
                                gender = "2";
                            // The reply arrives in onCompleteData under the WeChat-login type.
                            new API(SignInActivity.this, UserInfo.getClassType()).wechatLogin(openid, unionid, name, gender, iconurl);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                            Log.d("sss", "onError " + "授权失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media, int i) {
                            Log.d("sss", "onCancel " + "授权取消");
                        }
                    });
                }
                break;
            case R.id.tv_UserAgreement_SignInActivity://用户协议
                intent = new Intent(this, WebViewActivity.class);
                // The agreement and privacy pages take their URL from preferences under the keys
                // xieyi and yinsi, and whatever is stored there is passed on as the url extra.
                intent.putExtra("url", MySharedPreferences.getValueByKey(this, "xieyi"));
                intent.putExtra("title", "用户注册协议");
                goActivity(intent);
                break;
            case R.id.tv_Privacy_SignInActivity://隐私政策
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", MySharedPreferences.getValueByKey(this, "yinsi"));
                intent.putExtra("title", "隐私政策");
                goActivity(intent);
                break;
            case R.id.checkbox_SignInActivity:
                isSave = !isSave;
                checkBox.setChecked(isSave);
                break;
            case R.id.tv_sendCode_SignInActivity://发送验证码
                // Requests a verification code; a successful reply starts the resend countdown in
                // onCompleteData.
                isRegister();
                break;
        }
    }


    /**
     * Code login runs the same checks as login(), but it reads the secret from the code field and
     * checks the agreement box after it. When all checks pass it calls verifyCodeLogin.
     */
    private void register() {
        String phone = Tool.getTextViewContent(etPhone);
        String password = Tool.getTextViewContent(etCode);
        if (phone == null) {
            initReturnBack("手机号不能为空");
        } else if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
        } else if (password == null) {
            initReturnBack("验证码不能为空");
        } else if (!checkBox.isChecked()) {
            initReturnBack("请阅读并勾选《用户注册协议》和《隐私政策》");
        } else {
            new API(this, UserInfo.getClassType()).verifyCodeLogin(phone, password);
            loadingDialog.show();
        }
    }

    /**
     * Validates the phone only, then asks the server to send a code; the reply goes to the
     * send-code branch of onCompleteData.
     */
    private void isRegister() {
        String phone = Tool.getTextViewContent(etPhone);
        if (phone == null) {
            initReturnBack("手机号不能为空");
        } else if (!isMobileNO(phone)) {
            initReturnBack("请输入正确的手机号");
        } else {
            new API(this, Base.getClassType()).verifyCode(phone);
            loadingDialog.show();
        }
    }

    /**
     * @param command 需要下载的连接
     * @param type    是否需要强制更新
     * @param text    描述
     */
    private void startUpdate(String command, boolean type, String text, int versionCode) {
        // The forced-upgrade flag follows type; dialog button clicks go to this activity's
        // onButtonClick and progress goes to listenerAdapter.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setOnDownloadListener(listenerAdapter)
                .setShowNotification(true)
                .setShowBgdToast(false)
                //设置强制更新
                .setForcedUpgrade(type)
                .setButtonClickListener(this);
        //下载对象管理
        manager = DownloadManager.getInstance(this);
        // Downloads the APK from command under a fixed file name, with versionCode as the new
        // version and text as the description.
        manager.setApkName("学子笈.apk")
                .setApkUrl(command)
                .setSmallIcon(R.mipmap.logo)
                .setShowNewerToast(true)
                .setConfiguration(configuration)
                .setApkVersionCode(versionCode)
                .setApkVersionName(Tool.getAppVersionName(this))
                .setApkDescription(text)
                .download();
    }

    /**
     * 下载的监听
     */
    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {
        @Override
        public void downloading(int max, int progress) {
            // Converts to a percentage: progress 512 of max 2048 gives 512.0 / 2048 * 100 = 25.
            // The double cast keeps integer division from yielding 0 before the end.
            progressBar.setMax(100);
            //当前的进度
            progressBar.setProgress((int) ((double) progress / max * 100));
        }
    };


    /**
     * Update dialog button clicks need no handling here.
     */
    @Override
    public void onButtonClick(int id) {
    }

    @Override
    public void onCompleteData(Base baseData, int type) {
        super.onCompleteData(baseData, type);
        // Closing the dialog before the switch means every reply type, success or not, ends the
        // loading state.
        closeLoadingDialog();
        UserInfo userInfo;
        switch (type) {
            // The server signals success with code "0"; any other code shows the server's message
            // as a toast.
            case 100001://登录
                if (baseData.getCode().equals("0")) {
                    userInfo = (UserInfo) baseData.getData();
                    // This success path is repeated in the WeChat and code branches. It tags the
                    // push alias with the customer id, keeps the user in the application, saves
                    // the token, the phone and the pay-password flag as "true" or "false", then
                    // leaves for MainActivity.
                    JPushInterface.setAlias(this, 0, userInfo.getCustomerId());
                    EnclosureApplication.setUserInfo(userInfo);
                    MySharedPreferences.save(this, "token", userInfo.getToken());
                    MySharedPreferences.save(this, "phone", userInfo.getMobile());
                    MySharedPreferences.save(this, "ifPayPassword", userInfo.isIfPayPassword() + "");
                    goActivity(MainActivity.class);
                    finishAnim();
                }else{
                    closeLoadingDialog();
                    showToast(baseData.getMsg());
                }
                break;
            case 100006://微信登录
                if (baseData.getCode().equals("0")) {
                    userInfo = (UserInfo) baseData.getData();
                    // Without a bound mobile the user is not logged in but sent to
                    // BindingPhoneActivity with the profile kept from the WeChat callback.
                    if (!userInfo.isBindMobile()) {
                        Intent intent = new Intent(this, BindingPhoneActivity.class);
                        intent.putExtra("openid", openid);
                        intent.putExtra("unionid", unionid);
                        intent.putExtra("name", name);
                        intent.putExtra("gender", gender);
                        intent.putExtra("iconurl", iconurl);
                        goActivity(intent);
                        finishAnim();
                    } else {
                        JPushInterface.setAlias(this, 0, userInfo.getCustomerId());
                        EnclosureApplication.setUserInfo(userInfo);
                        MySharedPreferences.save(this, "token", userInfo.getToken());
                        MySharedPreferences.save(this, "phone", userInfo.getMobile());
                        MySharedPreferences.save(this, "ifPayPassword", userInfo.isIfPayPassword() + "");
                        goActivity(MainActivity.class);
                        finishAnim();
                    }
                }else{
                    closeLoadingDialog();
                    showToast(baseData.getMsg());
                }
                break;
            case 100228://发送验证码
                if (baseData.getCode().equals("0")) {
                    showToast("验证码已发送");
                    // Restarts the countdown. Any earlier timer and pending tick are cleared
                    // first, so two timers never decrement time at once.
                    time = 59;
                    tvSendCode.setText(time + "S后重新发送");
                    if (timer != null)
                        timer.cancel();
                    handler.removeCallbacks(codeRun);
                    timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            handler.post(codeRun);
                        }
                    };
                    // The first tick comes after one second, then one every second; until then the
                    // label shows 59.
                    timer.schedule(task, 1000, 1000);
                }else{
                    closeLoadingDialog();
                    showToast(baseData.getMsg());
                }
                break;
            case 100229://验证码登录
                if (baseData.getCode().equals("0")) {
                    userInfo = (UserInfo) baseData.getData();
                    JPushInterface.setAlias(this, 0, userInfo.getCustomerId());
                    EnclosureApplication.setUserInfo(userInfo);
                    MySharedPreferences.save(this, "token", userInfo.getToken());
                    MySharedPreferences.save(this, "phone", userInfo.getMobile());
                    MySharedPreferences.save(this, "ifPayPassword", userInfo.isIfPayPassword() + "");
                    goActivity(MainActivity.class);
                    finishAnim();
                }else{
                    closeLoadingDialog();
                    showToast(baseData.getMsg());
                }
                break;
            case 100107://获取版本
                if (baseData.getCode().equals("0")) {
                    Version version = (Version) baseData.getData();
                    // An update starts only when the server's version code is greater than the
                    // installed one, for example 12 over 11; an equal or lower code does nothing.
                    if (version.getVersion() > Tool.getAppVersionCode(this)) {
                        String text = "";
                        // Joins the remarks one per line with a trailing newline, so ["a", "b"]
                        // gives a, newline, b, newline; an empty list gives an empty description.
                        for (int i = 0; i < version.getRemarks().size(); i++) {
                            text = text + version.getRemarks().get(i) + "\n";
                        }
                        startUpdate(version.getAndroidDownUrl(), version.getIfForce(), text, version.getVersion());
                    }
                }else closeLoadingDialog();
                break;
        }
    }
}
