/*
 * Runs the launch screen. It always asks the server for document links, and the "FIRST" flag in
 * the "login" preferences picks the path. On first launch a consent dialog appears; agreeing
 * starts the push, analytics, crash-report, sharing and map SDKs, clears the flag, restores the
 * saved user and opens StartActivity. Later launches run onMain, which waits two seconds on a pool
 * thread, then refreshes the token if a user is stored or opens sign-in if not. onCompleteData
 * handles both the token reply and the document reply and saves their results into preferences.
 */
package com.peltelin.enclosure.signin;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.base.util.LoginManager;
import com.base.util.ThreadPoolProxy;
import com.base.util.Tool;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.MainActivity;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.model.DocInfo;
import com.peltelin.enclosure.model.UserInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.peltelin.enclosure.utils.UmInitConfig;

import java.util.List;

/**
 * 启动页
 */
public class LodingActivity extends BaseActivity {
    /**
     * The "login" preferences, read in initView and written in grantedPermission.
     */
    SharedPreferences setting;
    /**
     * Reused by both link handlers to hold the intent for WebViewActivity.
     */
    Intent intent;
    private ViewGroup container;
    private TextView mAgreementContent;
    private TextView mAgreementDisagreeBtn;
    private TextView mAgreementAgreeBtn;
    private boolean loadAdOnly = false;
    long fetchSplashADTime;
    private Dialog dialog;
    private TextView tvUserAgreement;
    private TextView tvPrivacy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loding;
    }

    @Override
    protected void initView() {
        setting = getSharedPreferences("login", 0);
        // A missing key defaults to true, so a fresh install takes the consent path.
        Boolean isFirst = setting.getBoolean("FIRST", true);
        container = findViewById(R.id.splash_container);
        // Sent before the branch, so the link URLs are saved on either path.
        new API(this, DocInfo.getClassType()).docInfo();
        if (isFirst) {
            // Marks consent as pending; the agree handler changes it to "1".
            MySharedPreferences.save(this, "one", "0");
            dialog = new Dialog(this, R.style.dialog03);
            dialog.setContentView(R.layout.dialog_loding);
            // The dialog cannot be cancelled, so the user has to choose agree or disagree.
            dialog.setCancelable(false);
            mAgreementContent = dialog.findViewById(R.id.agreement_content);
            mAgreementDisagreeBtn = dialog.findViewById(R.id.agreement_disagree_btn);
            mAgreementAgreeBtn = dialog.findViewById(R.id.agreement_agree_btn);
            tvUserAgreement = dialog.findViewById(R.id.tv_UserAgreement);
            tvPrivacy = dialog.findViewById(R.id.tv_Privacy);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Stretches the dialog to the screen width held in BPConfig.
            attributes.width = BPConfig.screenWidth;
            dialog.getWindow().setAttributes(attributes);
            mAgreementDisagreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Declining ends the whole process before any of the SDKs below has been
                    // started.
                    System.exit(0);
                }
            });
            mAgreementAgreeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    MySharedPreferences.save(LodingActivity.this, "one", "1");
                    // 友盟初始化
                    new UmInitConfig().UMinit(getApplicationContext());
                    // SDK setup runs only inside this handler, so nothing from these libraries
                    // starts before the user agrees.
                    UMConfigure.init(LodingActivity.this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE,
                            "");
                    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                    //以下为app同意隐私协议后进行的操作，极光推送的初始化等
                    JPushInterface.setDebugMode(false);
                    JPushInterface.init(LodingActivity.this);
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

                    //百度地图隐私权
                    SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
                    // An exception from the map SDK's initialisation is caught and ignored, so the
                    // coordinate type and the move on still happen.
                    try {
                        SDKInitializer.initialize(getApplicationContext());
                    } catch (BaiduMapSDKException e) {
                    }
                    SDKInitializer.setCoordType(CoordType.BD09LL);
                    // Runs last, so the app moves on only after the SDK calls above.
                    grantedPermission();
                }
            });
            tvUserAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(LodingActivity.this, WebViewActivity.class);
                    // The URL is read from the "xieyi" key, which the document reply fills from
                    // type "1" entries; the privacy link reads "yinsi" the same way.
                    intent.putExtra("url", MySharedPreferences.getValueByKey(LodingActivity.this, "xieyi"));
                    intent.putExtra("title", "用户注册协议");
                    goActivity(intent);
                }
            });

            tvPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    intent = new Intent(LodingActivity.this, WebViewActivity.class);
                    intent.putExtra("url", MySharedPreferences.getValueByKey(LodingActivity.this, "yinsi"));
                    intent.putExtra("title", "隐私政策");
                    goActivity(intent);
                }
            });
            dialog.show();
        } else {
            onMain();
        }

    }


    private void grantedPermission() {
        // commit writes the flag synchronously before navigation, so the next launch takes the
        // onMain path.
        setting.edit().putBoolean("FIRST", false).commit();
        ((EnclosureApplication) getApplication()).init();
        // readUserInfo is called twice, and only a non-null result is cast to UserInfo and stored
        // on the application.
        if (LoginManager.getInstance().readUserInfo() != null) {
            EnclosureApplication.setUserInfo((UserInfo) LoginManager.getInstance().readUserInfo());
        }
        goActivity(StartActivity.class);
    }

    public void onMain() {
        ((EnclosureApplication) getApplication()).init();
        if (LoginManager.getInstance().readUserInfo() != null) {
            EnclosureApplication.setUserInfo((UserInfo) LoginManager.getInstance().readUserInfo());
        }
        // The two-second wait runs on a pool thread, so the main thread keeps drawing the splash
        // layout meanwhile.
        ThreadPoolProxy.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    // The refresh reply comes back through onCompleteData, which decides between
                    // the main screen and sign-in.
                    if (EnclosureApplication.getUserInfo() != null) {
                        new API(LodingActivity.this, Base.getClassType()).refreshToken();
                    } else {
                        goActivity(SignInActivity.class);
                        finishAnim();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        switch (requestCode) {
            // On code "0" the returned token replaces the user's token in memory and in
            // preferences, and the main screen opens. On "401" sign-in opens. Any other code only
            // shows the message and stays here.
            case 100016:
                if (base.getCode().equals("0")) {
                    EnclosureApplication.getUserInfo().setToken(base.getDatas());
                    MySharedPreferences.save(this, "token", base.getDatas());
                    goActivity(MainActivity.class);
                    finishAnim();
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                    finishAnim();
                } else
                    showToast(base.getMsg());
                break;
            case 100084:
                // "hf" is written for every reply, whatever its code: the first ten characters of
                // the server timestamp go to Tool.compareDate against a fixed value, and a true
                // result stores "1", otherwise "2".
                String timestamp = base.getTimestamp();
                if (Tool.compareDate(timestamp.substring(0, 10), "2023-02-20")) {
                    MySharedPreferences.save(this, "hf", "1");
                } else {
                    MySharedPreferences.save(this, "hf", "2");
                }
                if (base.getCode().equals("0")) {
                    List<DocInfo> listData = base.getListData();
                    // Each entry's link URL is stored under a key chosen by its type ("1" xieyi,
                    // "2" yinsi, "3" jifen, "4" women); other types are skipped, and a later entry
                    // of the same type overwrites an earlier one.
                    for (int i = 0; i < listData.size(); i++) {
                        if (listData.get(i).getType().equals("1")) {
                            MySharedPreferences.save(this, "xieyi", listData.get(i).getLinkUrl());
                        } else if (listData.get(i).getType().equals("2")) {
                            MySharedPreferences.save(this, "yinsi", listData.get(i).getLinkUrl());
                        } else if (listData.get(i).getType().equals("3")) {
                            MySharedPreferences.save(this, "jifen", listData.get(i).getLinkUrl());
                        } else if (listData.get(i).getType().equals("4")) {
                            MySharedPreferences.save(this, "women", listData.get(i).getLinkUrl());
                        }
                    }
                } else if (base.getCode().equals("401")) {
                    // This 401 path opens sign-in without calling finishAnim, unlike the token
                    // reply's 401 path.
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else
                    showToast(base.getMsg());
                break;
        }
    }

}
