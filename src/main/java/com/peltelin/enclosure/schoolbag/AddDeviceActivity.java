/*
 * Lets the user register a schoolbag or an electronic student card by IMEI, name and password,
 * with the IMEI optionally filled in from a QR code scan. The intent's type extra picks the device
 * kind. submit checks the fields, shows the loading dialog and sends the request, and
 * onCompleteData handles each reply by request code. When the device is already taken by another
 * user, a confirm dialog sends a bind application that reuses the IMEI and password from that
 * submit.
 */
package com.peltelin.enclosure.schoolbag;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnQRCodeBackCall;
import com.base.model.Base;
import com.base.qrcode.QRCodeUtils;
import com.base.util.DialogStringInfo;
import com.base.util.PermissionManager;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

public class AddDeviceActivity extends BaseActivity {
    @BindView(R.id.et_IMEI)
    EditText etIMEI;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_psw)
    EditText etPsw;
    /**
     * Refreshed by a permission query on each scan tap, and set to true once a request result
     * grants everything.
     */
    private boolean isCamera;//是否授权了照相机

    /**
     * Kept as fields because the bind-application dialog, shown after the reply arrives, resends
     * these values.
     */
    String IMEI, psw;
    private int type; //0-书包  1-电子手环

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_device;
    }


    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // A missing extra gives 0, the bag case; submit sends any other value down the electronic
        // card path.
        type = getIntent().getIntExtra("type", 0);
    }

    private void grantedPermission() {
        // Without permission this only starts the request with code 1; the scan then runs from
        // onRequestPermissionsResult once it is granted.
        if (!isCamera) {
            PermissionManager.granted(this, PermissionManager.CAMERA, 1);
        } else {
            QRCodeUtils.getInstance().scan(this, new OnQRCodeBackCall() {
                @Override
                public void success(String result) {
                    // A successful scan replaces whatever was typed in the IMEI field; nothing is
                    // submitted automatically.
                    etIMEI.setText(result);
                }

                @Override
                public void error(String error) {
                    showToast(error);
                }
            });
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up the views here and throws if a required id is absent, so the
        // @BindView fields are null until this line has run.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_submit, R.id.rl_go_back, R.id.imgcode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.imgcode:
                // Queried fresh on every tap, so a permission revoked in system settings is
                // noticed.
                isCamera = PermissionManager.query(this, PermissionManager.CAMERA);//取权限
                grantedPermission();
                break;
        }
    }

    //权限回调---------------------------------------------------------------------------
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // An empty result, as when the request is cancelled, leaves isCamera unchanged and
                // starts no scan.
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        // One denied entry stops the flow; every permission must be granted before
                        // the scan starts.
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            showToast("必须允许照相机权限才能使用本软件！");
                            return;
                        }
                    }
                    isCamera = true;
                    grantedPermission();
                }
            }
        }

    }
//----------------------------------------------------------------------------------设备信息处理

    /**
     * 提交数据
     */
    private void submit() {
        IMEI = Tool.getTextViewContent(etIMEI);
        String name = Tool.getTextViewContent(etName);
        psw = Tool.getTextViewContent(etPsw);
        // Checks run in field order and stop at the first failure, so one prompt is shown; for
        // example, an empty IMEI and an empty name give only the IMEI prompt.
        if (IMEI == null || IMEI.equals("")) {
            initReturnBack("请输入IMEI号");
        } else if (name == null || name.equals("")) {
            initReturnBack("请输入设备名称");
        } else if (psw == null || psw.equals("")) {
            initReturnBack("请输入密码");
        } else if (psw.length() < 6) {
            initReturnBack("请输入6-12为密码");
        } else {
            // onCompleteData closes this dialog for every request code before it looks at the
            // reply.
            loadingDialog.show();//加载动画进度条
            if (type == 0) {
                new API(this, Base.getClassType()).addBag(IMEI, name, psw);
            } else {
                new API(this, Base.getClassType()).addElectron(IMEI, name, psw);
            }
        }

    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        DialogStringInfo info;
        switch (requestCode) {
            case 100191://  添加书包
                // Code "0" with datas "1" means the device was added directly; any other datas on
                // success leads to the bind-application prompt.
                if (base.getCode().equals("0")) {
                    if (base.getDatas().equals("1")) {//可以直接绑定
                        showToast("书包添加成功");
                        finishAnim();
                    } else {//申请绑定
                        info = new DialogStringInfo() {
                            @Override
                            public void leftBtnClick(View view) {
                                dialogVersion.dismiss();
                            }

                            @Override
                            public void rightBtnClick(View view, String string) {
                                dialogVersion.dismiss();
                                // Sends the IMEI and psw from the last submit, not the current
                                // field contents, even if those were edited while the dialog was
                                // open.
                                new API(AddDeviceActivity.this, Base.getClassType()).schoolbagApply(IMEI, psw);
                            }
                        };
                        initReturnBack("温馨提示", "该设备已被其他用户添加，请确定是否绑定", info, 2);
                    }
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100230:  //  添加电子手环
                if (base.getCode().equals("0")) {
                    if (base.getDatas().equals("1")) { //可以直接绑定
                        showToast("电子学生证添加成功");
                        finishAnim();
                    } else {//申请绑定
                        info = new DialogStringInfo() {
                            @Override
                            public void leftBtnClick(View view) {
                                dialogVersion.dismiss();
                            }

                            @Override
                            public void rightBtnClick(View view, String string) {
                                dialogVersion.dismiss();
                                new API(AddDeviceActivity.this, Base.getClassType()).electronApply(IMEI, psw);
                            }
                        };
                        initReturnBack("温馨提示", "该设备已被其他用户添加，请确定是否绑定", info, 2);
                    }
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100192:// 书包绑定申请
                // An application reply only reports status; the activity stays open, unlike a
                // direct add, which finishes it.
                if (base.getCode().equals("0")) {
                    showToast("绑定申请已提交,等待审核");
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100232: // 电子手环绑定申请
                if (base.getCode().equals("0")) {
                    showToast("绑定申请已提交,等待审核");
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
