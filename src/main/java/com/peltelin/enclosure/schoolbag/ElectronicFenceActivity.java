/*
 * Manages the fences of one device passed in as bagList: it lists them, toggles each on or off,
 * deletes them, opens one for viewing and starts adding a new one. type chooses between two
 * parallel sets: FenceList with fenceList, updateStatus and fenceRemove for 0, and Electron with
 * the electron variants otherwise. Every branch in the adapter, the add button and onCompleteData
 * follows this choice. Loading is gated on location permission: onResume checks it and calls
 * grantedPermission, which either asks once or loads the list, and onRequestPermissionsResult
 * loads after a grant. Because onResume runs each time the screen returns, the list is refreshed
 * after coming back from the add and view screens.
 */
package com.peltelin.enclosure.schoolbag;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.PermissionManager;
import com.base.view.NestedRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.model.Electron;
import com.peltelin.enclosure.model.FenceList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

public class ElectronicFenceActivity extends BaseActivity {
    @BindView(R.id.recyclerview_ElectronicFenceActivity)
    NestedRecyclerView rvElFence;
    /**
     * Required intent extra: initView and every list request read it directly, so the caller must
     * pass "bagList".
     */
    BagList bagList;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Holds the intent for the most recent add-screen launch.
     */
    Intent intent;
    private int type;
    /**
     * Mirrors whether location permission is held; it is refreshed on each onResume.
     */
    private boolean isLocation;
    /**
     * Stops a repeated permission prompt for the life of this activity instance.
     */
    private boolean permissionRequested;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        type = getIntent().getIntExtra("type", 0);
        // The label shows a prefix followed by the device name.
        tvName.setText("设备：" + bagList.getName());
        rvElFence.setAdapter(R.layout.item_recyclerview_electronicfence, new RefreshViewAdapterListener() {
                    @Override
                    public void setHolder(BaseViewHolder helper, Object item) {
                        // The cast depends on type, so the list given to setData must hold
                        // FenceList items for type 0 and Electron items otherwise.
                        if (type == 0) {
                            FenceList fenceList = (FenceList) item;
                            Switch ed_id = helper.getView(R.id.tv_switch);
                            helper.setText(R.id.tv_fenceName, fenceList.getFenceName());
                            // drop the listener of a recycled row so setChecked does not update another fence
                            ed_id.setOnCheckedChangeListener(null);
                            // Status "1" shows the switch on, and any other value shows it off.
                            if (fenceList.getStatus().equals("1")) {
                                ed_id.setChecked(true);
                            } else {
                                ed_id.setChecked(false);
                            }
                            ed_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    // Sends "1" when the switch is turned on and "2" when it is
                                    // turned off, keyed by the fence id; the reply is only checked
                                    // for errors.
                                    if (b) {
                                        new API(ElectronicFenceActivity.this, Base.getClassType()).updateStatus(fenceList.getFenceId(),
                                                "1");
                                    } else {
                                        new API(ElectronicFenceActivity.this, Base.getClassType()).updateStatus(fenceList.getFenceId(),
                                                "2");
                                    }
                                }
                            });
                            helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Deletes at once, with no confirmation; a successful reply
                                    // reloads the list.
                                    new API(ElectronicFenceActivity.this, Base.getClassType()).fenceRemove(fenceList.getFenceId());
                                }
                            });
                            helper.setOnClickListener(R.id.tv_seeFen, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens the fence for viewing and passes the whole FenceList
                                    // as an extra.
                                    Intent intent = new Intent(ElectronicFenceActivity.this, NewFence1Activity.class);
                                    intent.putExtra("fenceList", fenceList);
                                    goActivity(intent);
                                }
                            });
                        } else {
                            Electron electron = (Electron) item;
                            Switch ed_id = helper.getView(R.id.tv_switch);
                            helper.setText(R.id.tv_fenceName, electron.getFenceName());
                            // drop the listener of a recycled row so setChecked does not update another fence
                            ed_id.setOnCheckedChangeListener(null);
                            if (electron.getStatus().equals("1")) {
                                ed_id.setChecked(true);
                            } else {
                                ed_id.setChecked(false);
                            }
                            ed_id.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    // Electron toggles are keyed by the item's schoolbag id and
                                    // use the same "1"/"2" values.
                                    if (b) {
                                        new API(ElectronicFenceActivity.this, Base.getClassType()).electronupdateStatus(electron.getSchoolbagId(),
                                                "1");
                                    } else {
                                        new API(ElectronicFenceActivity.this, Base.getClassType()).electronupdateStatus(electron.getSchoolbagId(),
                                                "2");
                                    }
                                }
                            });
                            helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Removal is also keyed by the schoolbag id; a successful
                                    // reply reloads the electron list.
                                    new API(ElectronicFenceActivity.this, Base.getClassType()).electronRemove(electron.getSchoolbagId());
                                }
                            });
                            helper.setOnClickListener(R.id.tv_seeFen, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Electron items open in NewFence3Activity, not
                                    // NewFence1Activity.
                                    Intent intent = new Intent(ElectronicFenceActivity.this, NewFence3Activity.class);
                                    intent.putExtra("electron", electron);
                                    goActivity(intent);
                                }
                            });
                        }
                    }
                }

        );
    }

    /**
     * Lists load only while location permission is held. Otherwise permission is requested once per
     * screen with code 1, the code onRequestPermissionsResult checks.
     */
    private void grantedPermission(){
        if (!isLocation) {
            if (!permissionRequested) {
                permissionRequested = true;
                PermissionManager.granted(ElectronicFenceActivity.this, PermissionManager.LOCATION, 1);
            }
        } else {
            // The dialog is closed in onCompleteData when the reply arrives.
            loadingDialog.show();
            if (type == 0) {
                new API(ElectronicFenceActivity.this, FenceList.getClassType()).fenceList(bagList.getSchoolbagId());
            } else {
                new API(ElectronicFenceActivity.this, Electron.getClassType()).electronfenceList(bagList.getSchoolbagId());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on each resume, so a permission granted elsewhere while away is picked up;
        // returning with location allowed loads the list without a new prompt.
        isLocation = PermissionManager.query(ElectronicFenceActivity.this, PermissionManager.LOCATION);
        grantedPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, is ignored and nothing loads.
        if (requestCode == 1 && grantResults.length > 0) {
            for (int i : grantResults) {
                // Any single denial, for example {GRANTED, DENIED}, shows the toast and returns
                // without loading. permissionRequested stays true, so this instance does not
                // prompt again.
                if (i != PackageManager.PERMISSION_GRANTED) {
                    showToast("必须允许定位权限才能选使用！");
                    return;
                }
            }
            // Recorded so that later grantedPermission calls take the loading branch.
            isLocation = true;
            loadingDialog.show();
            if (type == 0) {
                new API(ElectronicFenceActivity.this, FenceList.getClassType()).fenceList(bagList.getSchoolbagId());
            } else {
                new API(ElectronicFenceActivity.this, Electron.getClassType()).electronfenceList(bagList.getSchoolbagId());
            }
            grantedPermission();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvElFence and tvName and routes back and add taps to onClick(View).
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_fence;
    }

    @OnClick({R.id.rl_go_back, R.id.tv_add_ElectronicFenceActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_add_ElectronicFenceActivity:
                // Type 0 opens NewFenceActivity and any other type opens NewFence2Activity; both
                // get the schoolbag id under "id", and the new fence appears when onResume reloads
                // after the return.
                if (type == 0) {
                    intent = new Intent(this, NewFenceActivity.class);
                    intent.putExtra("id", bagList.getSchoolbagId());
                } else {
                    intent = new Intent(this, NewFence2Activity.class);
                    intent.putExtra("id", bagList.getSchoolbagId());
                }
                goActivity(intent);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int what) {
        super.onCompleteData(base, what);
        // Runs for every reply, so the dialog shown before a list request closes whatever the
        // outcome.
        closeLoadingDialog();
        switch (what) {
            case 100195: // updateStatus
                // Nothing is done on success because the switch already shows the new state;
                // errors are only reported by toast.
                if (base.getCode().equals("0")) {//更新成功
                } else if (base.getCode().equals("401")) {//无权限
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100193: // fenceList
                if (base.getCode().equals("0")) {//获取成功
                    List<FenceList> mList = base.getListData();
                    // A null list keeps the current rows.
                    if (mList != null) {
                        rvElFence.setData(mList);
                    }
                } else if (base.getCode().equals("401")) {//无权限
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else
                    showToast(base.getMsg());
                break;
            case 100196: // fenceRemove
                if (base.getCode().equals("0")) {//删除成功
                    // Shows the loading dialog again and reloads, so the deleted fence drops out
                    // of the list.
                    loadingDialog.show();
                    new API(ElectronicFenceActivity.this, FenceList.getClassType()).fenceList(bagList.getSchoolbagId());
                } else if (base.getCode().equals("401")) {//无权限
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100246: // electronupdateStatus
                if (base.getCode().equals("0")) {//更新成功
                } else if (base.getCode().equals("401")) {//无权限
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100247: // electronRemove
                if (base.getCode().equals("0")) {//删除成功
                    loadingDialog.show();
                    // The same reload after removal, for the electron list.
                    new API(ElectronicFenceActivity.this, Electron.getClassType()).electronfenceList(bagList.getSchoolbagId());
                } else if (base.getCode().equals("401")) {//无权限
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else
                    showToast(base.getMsg());
                break;
            case 100248: // electronfenceList
                if (base.getCode().equals("0")) {//获取成功
                    List<Electron> mList1 = base.getListData();
                    // A null list keeps the current rows.
                    if (mList1 != null) {
                        rvElFence.setData(mList1);
                    }
                } else if (base.getCode().equals("401")) {//无权限
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }
}
