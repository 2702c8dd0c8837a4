/*
 * Settings screen that shows the app version and cache size, toggles message push, logs out,
 * clears the local cache and opens related screens. The starting values for the push switch and
 * the payment-password flag come from intent extras. Each push toggle sends a request at once. If
 * that request fails, onCompleteData flips the switch back under the revertingSwitch guard, so the
 * revert sends no second request.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.base.util.ActivityManager;
import com.base.util.DialogStringInfo;
import com.base.util.Tool;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CleanDataUtils;
import com.peltelin.enclosure.utils.MySharedPreferences;

import crossoverone.statuslib.StatusUtil;

public class SetActivity extends BaseActivity {
    @BindView(R.id.tv_switch_SetActivity)
    Switch tvSwitch;
    @BindView(R.id.tv_Version_SetActivity)
    TextView tvVersion;
    @BindView(R.id.tv_Clear_SetActivity)
    TextView tvClear;
    Intent intent;
    /**
     * Both extras are read in initView. ifAllowPush must be present, since equals is called on it;
     * ifPayPassword is only passed on to the password screen.
     */
    private String ifPayPassword, ifAllowPush;
    /**
     * True only while onCompleteData flips the switch back, so the change listener ignores that
     * change made in code.
     */
    private boolean revertingSwitch;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, 0xFFFFFFFF);
        StatusUtil.setSystemStatus(this, true, true);
        ifPayPassword = getIntent().getStringExtra("ifPayPassword");
        ifAllowPush = getIntent().getStringExtra("ifAllowPush");
        tvVersion.setText("当前版本" + Tool.getAppVersionName(this));
        // If the cache size cannot be computed, the exception is swallowed and the label keeps its
        // layout text.
        try {
            String totalCacheSize = CleanDataUtils.getTotalCacheSize(this);
            tvClear.setText(totalCacheSize);
        } catch (Exception e) {
        }
        // Only "1" starts the switch on; any other value starts it off. The checked state is set
        // before the listener is attached, so setting it sends no request.
        if (ifAllowPush.equals("1")) {
            tvSwitch.setChecked(true);
        } else {
            tvSwitch.setChecked(false);
        }
        tvSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (revertingSwitch) {
                    return;
                }
                // On sends "1" and off sends "2", the same values that ifAllowPush is read as.
                if (isChecked) {
                    new API(SetActivity.this, Base.getClassType()).msgPushSet("1");
                } else {
                    new API(SetActivity.this, Base.getClassType()).msgPushSet("2");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The switch's id is listed but has no case below; its toggling is handled by the change
     * listener.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_address_SetActivity, R.id.tv_switch_SetActivity, R.id.tv_outLog_SetActivity,
            R.id.tv_Clear_SetActivity, R.id.tv_psw_SetActivity, R.id.tv_Aboutus_SetActivity, R.id.tv_Feedback_SetActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_address_SetActivity:
                goActivity(ReceivingAddressActivity.class);
                break;
            case R.id.tv_outLog_SetActivity:
                // Logout runs only when user info is held. It clears that info, sets the push
                // alias to an empty string, blanks the saved token and phone, opens sign-in and
                // finishes all tracked activities.
                if (EnclosureApplication.getUserInfo() != null) {
                    EnclosureApplication.setUserInfo(null);
                    JPushInterface.setAlias(this, 0, "");
                    MySharedPreferences.save(this, "token", "");//清空token
                    MySharedPreferences.save(this, "phone", "");//清空账户
                    goActivity(SignInActivity.class);
                    ActivityManager.getAppManager().finishAllActivity();
                }
                break;
            case R.id.tv_psw_SetActivity:
                intent = new Intent(this, PasswordManagementActivity.class);
                intent.putExtra("ifPayPassword", ifPayPassword);
                goActivity(intent);
                break;
            case R.id.tv_Clear_SetActivity:
                //  提示
                initReturnBack("温馨提示", "您是否要清理本地缓存!", new DialogStringInfo() {
                    @Override
                    public void leftBtnClick(View view) {
                        dialogVersion.dismiss();
                    }

                    @Override
                    public void rightBtnClick(View view, String inputText) {
                        Tool.deleteAllFiles(BPConfig.CACHE_IMG_PATH);
                        Tool.deleteAllFiles(BPConfig.CACHE_LOG_PATH);
                        CleanDataUtils.clearAllCache(SetActivity.this);
                        tvClear.setText("0.0M");
                        dialogVersion.dismiss();
                    }
                }, 2);
                break;
            case R.id.tv_Aboutus_SetActivity:
                goActivity(AboutusActivity.class);
                break;
            case R.id.tv_Feedback_SetActivity:
                goActivity(FeedbackActivity.class);
                break;
        }

    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // Only failures are handled here, since on success the switch already shows the new state.
        // Code "401" also opens sign-in.
        if (requestCode == 100060) {
            if (!base.getCode().equals("0")) {
                // The flag is set only around the flip, so onCheckedChanged returns early instead
                // of sending the opposite setting.
                revertingSwitch = true;
                tvSwitch.setChecked(!tvSwitch.isChecked());
                revertingSwitch = false;
                if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
            }
        }
    }


}
