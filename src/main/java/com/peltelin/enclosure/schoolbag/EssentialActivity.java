/*
 * Shows the settings of one device and reloads them from the server on every resume. initView
 * reads the device id, a type and an ifself flag from the launch intent, and hides the password
 * row when ifself is false. onResume sends one of two info requests, chosen by type.
 * onCompleteData fills every label and the avatar from the returned SchoolBagInfo and keeps it.
 * onClick opens the name, password or avatar editor with the same id and type, so edits made there
 * appear when this screen resumes.
 */
package com.peltelin.enclosure.schoolbag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.SchoolBagInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CircleImageView;

import crossoverone.statuslib.StatusUtil;

/**
 * Description:基本设置
 */

public class EssentialActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_IMEI)
    TextView tvIMEI;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_psw)
    TextView tvPsw;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_iccid)
    TextView tvIccid;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.linear_psw)
    LinearLayout linearpsw;

    /**
     * Shared by every click branch; only the Intent built by the latest tap is held.
     */
    Intent intent;

    /**
     * Device id sent with both info requests and passed to every editor screen.
     */
    private String id;
    /**
     * Defaults to true when the extra is absent, so the password row shows unless the caller
     * explicitly passes false.
     */
    private boolean ifself;
    /**
     * 0, the default, selects the schoolbagInfo request; any other value selects electronInfo. It
     * is also forwarded unchanged to each editor.
     */
    private int type;
    /**
     * Null until the first successful 100205 or 100237 response arrives.
     */
    SchoolBagInfo schoolBagInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_essential;
    }

    @Override
    protected void initView() {
        // Sets a white status bar before the extras are read.
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        ifself = getIntent().getBooleanExtra("ifself", true);
        // The password row and the separate view are always shown or hidden together.
        if (ifself) {
            view.setVisibility(View.VISIBLE);
            linearpsw.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            linearpsw.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from the name, password or avatar
        // screen reloads whatever was changed there. Both requests parse their reply as
        // SchoolBagInfo and answer through onCompleteData.
        if (type == 0) {
            new API(this, SchoolBagInfo.getClassType()).schoolbagInfo(id);
        } else {
            new API(this, SchoolBagInfo.getClassType()).electronInfo(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler from the current view tree;
        // those fields are null until this call.
        ButterKnife.bind(this);

    }

    /**
     * rl_go_back has no field here; it is wired only for clicks and just goes back.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_name, R.id.tv_psw, R.id.img_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_name://名称
                intent = new Intent(this, UpdateBagNameActivity.class);
                intent.putExtra("id", id);
                // Sends the name as currently shown, which is the last loaded value, or the
                // layout's own text if no response has arrived yet.
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("type", type);
                goActivity(intent);
                break;
            case R.id.tv_psw://密码
                intent = new Intent(this, SchoolBagPswActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                goActivity(intent);
                break;
            case R.id.img_head:
                intent = new Intent(this, ShoolBagHeadActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                // Hands over schoolBagInfo as it stands, so a tap before the first successful load
                // passes null to the avatar screen.
                intent.putExtra("schoolBagInfo", schoolBagInfo);
                goActivity(intent);
                break;
        }
    }

    /**
     * Both request codes fill the same views the same way and keep the result. Code
     * "0" is success. "401" opens sign-in and still shows the server message. Any other code only
     * shows the message.
     */
    @Override
    public void onCompleteData(Base base, int requestCode) {
        // The base class handles every response first; the views are filled only after it returns.
        super.onCompleteData(base, requestCode);
        switch (requestCode) {
            case 100205:
                if (base.getCode().equals("0")) {
                    // A "0" reply must carry a SchoolBagInfo in getData, or this cast throws.
                    schoolBagInfo = (SchoolBagInfo) base.getData();
                    tvType.setText(schoolBagInfo.getType());
                    tvIMEI.setText(schoolBagInfo.getImei());
                    tvName.setText(schoolBagInfo.getName());
                    // A null or empty icon falls back to nan1. A non-empty key shows the mipmap of
                    // the same name, for the twenty keys listed. There is no default case, so an
                    // unknown key leaves the avatar as it was. Example: "nv3" shows R.mipmap.nv3,
                    // "" shows nan1, and "abc" keeps the previous image.
                    if (schoolBagInfo.getIcon() != null && !schoolBagInfo.getIcon().equals("")) {
                        switch (schoolBagInfo.getIcon()) {
                            case "nan1":
                                imgHead.setImageResource(R.mipmap.nan1);
                                break;
                            case "nan2":
                                imgHead.setImageResource(R.mipmap.nan2);
                                break;
                            case "nan3":
                                imgHead.setImageResource(R.mipmap.nan3);
                                break;
                            case "nan4":
                                imgHead.setImageResource(R.mipmap.nan4);
                                break;
                            case "nan5":
                                imgHead.setImageResource(R.mipmap.nan5);
                                break;
                            case "nan6":
                                imgHead.setImageResource(R.mipmap.nan6);
                                break;
                            case "nan7":
                                imgHead.setImageResource(R.mipmap.nan7);
                                break;
                            case "nan8":
                                imgHead.setImageResource(R.mipmap.nan8);
                                break;
                            case "nan9":
                                imgHead.setImageResource(R.mipmap.nan9);
                                break;
                            case "nv1":
                                imgHead.setImageResource(R.mipmap.nv1);
                                break;
                            case "nv2":
                                imgHead.setImageResource(R.mipmap.nv2);
                                break;
                            case "nv3":
                                imgHead.setImageResource(R.mipmap.nv3);
                                break;
                            case "nv4":
                                imgHead.setImageResource(R.mipmap.nv4);
                                break;
                            case "nv5":
                                imgHead.setImageResource(R.mipmap.nv5);
                                break;
                            case "nv6":
                                imgHead.setImageResource(R.mipmap.nv6);
                                break;
                            case "nv7":
                                imgHead.setImageResource(R.mipmap.nv7);
                                break;
                            case "nv8":
                                imgHead.setImageResource(R.mipmap.nv8);
                                break;
                            case "nv9":
                                imgHead.setImageResource(R.mipmap.nv9);
                                break;
                            case "nv10":
                                imgHead.setImageResource(R.mipmap.nv10);
                                break;
                            case "nan10":
                                imgHead.setImageResource(R.mipmap.nan10);
                                break;
                        }
                    } else {
                        imgHead.setImageResource(R.mipmap.nan1);
                    }
                    // State 1 shows 在线 (online), 2 shows 离线 (offline) and 3 shows 休眠 (dormant).
                    // Any other value leaves the label with its previous text, which may be the
                    // layout default or an earlier response's state.
                    switch (schoolBagInfo.getState()) {
                        case 1:
                            tvState.setText("在线");
                            break;
                        case 2:
                            tvState.setText("离线");
                            break;
                        case 3:
                            tvState.setText("休眠");
                            break;
                    }
                    // Version and ICCID are set even when the icon or the state matched nothing.
                    tvBanben.setText(schoolBagInfo.getVersions());
                    tvIccid.setText(schoolBagInfo.getIccid());
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100237:
                if (base.getCode().equals("0")) {
                    // The chained assignment stores the result in the field for the avatar editor
                    // and gives this branch a local alias to the same object.
                    SchoolBagInfo data = schoolBagInfo = (SchoolBagInfo) base.getData();
                    tvType.setText(data.getType());
                    tvIMEI.setText(data.getImei());
                    tvName.setText(data.getName());
                    // Same icon rule as under 100205: null or empty shows nan1, a listed key shows
                    // its mipmap, and an unknown key changes nothing.
                    if (data.getIcon() != null && !data.getIcon().equals("")) {
                        switch (data.getIcon()) {
                            case "nan1":
                                imgHead.setImageResource(R.mipmap.nan1);
                                break;
                            case "nan2":
                                imgHead.setImageResource(R.mipmap.nan2);
                                break;
                            case "nan3":
                                imgHead.setImageResource(R.mipmap.nan3);
                                break;
                            case "nan4":
                                imgHead.setImageResource(R.mipmap.nan4);
                                break;
                            case "nan5":
                                imgHead.setImageResource(R.mipmap.nan5);
                                break;
                            case "nan6":
                                imgHead.setImageResource(R.mipmap.nan6);
                                break;
                            case "nan7":
                                imgHead.setImageResource(R.mipmap.nan7);
                                break;
                            case "nan8":
                                imgHead.setImageResource(R.mipmap.nan8);
                                break;
                            case "nan9":
                                imgHead.setImageResource(R.mipmap.nan9);
                                break;
                            case "nv1":
                                imgHead.setImageResource(R.mipmap.nv1);
                                break;
                            case "nv2":
                                imgHead.setImageResource(R.mipmap.nv2);
                                break;
                            case "nv3":
                                imgHead.setImageResource(R.mipmap.nv3);
                                break;
                            case "nv4":
                                imgHead.setImageResource(R.mipmap.nv4);
                                break;
                            case "nv5":
                                imgHead.setImageResource(R.mipmap.nv5);
                                break;
                            case "nv6":
                                imgHead.setImageResource(R.mipmap.nv6);
                                break;
                            case "nv7":
                                imgHead.setImageResource(R.mipmap.nv7);
                                break;
                            case "nv8":
                                imgHead.setImageResource(R.mipmap.nv8);
                                break;
                            case "nv9":
                                imgHead.setImageResource(R.mipmap.nv9);
                                break;
                            case "nv10":
                                imgHead.setImageResource(R.mipmap.nv10);
                                break;
                            case "nan10":
                                imgHead.setImageResource(R.mipmap.nan10);
                                break;
                        }
                    } else {
                        imgHead.setImageResource(R.mipmap.nan1);
                    }
                    // Same state mapping as above; unmatched values keep the old text.
                    switch (data.getState()) {
                        case 1:
                            tvState.setText("在线");
                            break;
                        case 2:
                            tvState.setText("离线");
                            break;
                        case 3:
                            tvState.setText("休眠");
                            break;
                    }
                    // Filled last, as in the other branch.
                    tvBanben.setText(data.getVersions());
                    tvIccid.setText(data.getIccid());
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }
}
