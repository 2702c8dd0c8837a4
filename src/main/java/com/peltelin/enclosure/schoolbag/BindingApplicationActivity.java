/*
 * Shows the binding applications for one schoolbag id taken from the intent, and lets the user
 * agree to or refuse each one. The intent's type picks one of two parallel endpoint families: 0
 * uses applyList and agreeOrRefuse, and any other value uses the electron variants. Requests go
 * out through API objects built with this activity, and replies come back to onCompleteData keyed
 * by a what code. A successful decision triggers a fresh list request of the same family. The
 * agreeOrRefuse field carries the last choice from the click handler to the reply handler so the
 * matching toast is shown.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.ApplyList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

public class BindingApplicationActivity extends BaseActivity {
    @BindView(R.id.recyclerview_BindingApplicationActivity)
    NestedRecyclerView rvBdApp;
    /**
     * id is the key sent with every list request; agreeOrRefuse holds "1" for agree or "2" for
     * refuse from the most recent button tap until its reply is handled.
     */
    private String id,agreeOrRefuse;
    /**
     * Placeholder shown in place of the list when the server returns an empty list.
     */
    @BindView(R.id.linearno)
    LinearLayout linear;
    /**
     * Read once from the intent; it is 0 when the extra is absent, which selects the applyList
     * family.
     */
    private int type;

    @Override
    protected void initView() {

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            new API(this, ApplyList.getClassType()).applyList(id);
        } else {
            new API(this, ApplyList.getClassType()).electronApplyList(id);
        }
        // Each row binds one ApplyList, and setHolder runs for the rows of whatever list
        // rvBdApp.setData receives in onCompleteData.
        rvBdApp.setAdapter(R.layout.item_recyclerview_bdapp, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                ApplyList applyList= (ApplyList) item;
                helper.setText(R.id.tv_num, applyList.getSchoolbagName());
                helper.setText(R.id.tv_name, applyList.getCustomerName());
                helper.setText(R.id.tv_phone, applyList.getCustomerMobile());
                helper.setOnClickListener(R.id.tv_jujue, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored before the request is sent so that onCompleteData can choose the
                        // refused or agreed toast when the reply arrives.
                        agreeOrRefuse="2";
                        if (type == 0) {
                            // Parsed as plain Base because only the code and message are read; the
                            // reply is handled in the agreeOrRefuse case below.
                            new API(BindingApplicationActivity.this, Base.getClassType()).agreeOrRefuse(applyList.getApplyId(), agreeOrRefuse);
                        } else {
                            new API(BindingApplicationActivity.this, Base.getClassType()).electronagreeOrRefuse(applyList.getApplyId(), agreeOrRefuse);
                        }
                    }
                });
                helper.setOnClickListener(R.id.tv_tongyi, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        agreeOrRefuse="1";
                        if (type == 0) {
                            new API(BindingApplicationActivity.this, Base.getClassType()).agreeOrRefuse(applyList.getApplyId(), agreeOrRefuse);
                        } else {
                            new API(BindingApplicationActivity.this, Base.getClassType()).electronagreeOrRefuse(applyList.getApplyId(), agreeOrRefuse);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvBdApp and linear and routes rl_go_back taps to onClick through
        // BindingApplicationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        finishAnim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_application;
    }

    @Override
    public void onCompleteData(Base base, int what) {
        // what identifies which request replied; in each case code "0" is success, "401" opens the
        // sign-in screen with the server message, and any other code only toasts that message.
        super.onCompleteData(base, what);
        switch (what) {
            case 100203: // applyList
                if (base.getCode().equals("0")) {//获取成功
                    List<ApplyList> mList = base.getListData();
                    // A null list leaves the current rows and visibility untouched, while an empty
                    // one swaps in the placeholder: 0 items shows linear and hides rvBdApp, and 3
                    // items does the reverse.
                    if (mList != null) {
                        if (mList.size() == 0) {
                            linear.setVisibility(View.VISIBLE);
                            rvBdApp.setVisibility(View.GONE);
                        } else {
                            linear.setVisibility(View.GONE);
                            rvBdApp.setVisibility(View.VISIBLE);
                        }
                        rvBdApp.setData(mList);
                    }
                } else if (base.getCode().equals("401")) {//无权限
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100204: // agreeOrRefuse
                if (base.getCode().equals("0")) {
                    if (agreeOrRefuse.equals("2")) {
                        showToast("已拒绝");
                    } else {
                        showToast("已同意");
                    }
                    // Reloads the list after a successful decision so that the rows match the
                    // server's current applications.
                    new API(this, ApplyList.getClassType()).applyList(id);
                } else if (base.getCode().equals("401")) {//无权限
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100243: // electronApplyList
                if (base.getCode().equals("0")) {//获取成功
                    List<ApplyList> mList = base.getListData();
                    if (mList != null) {
                        if (mList.size() == 0) {
                            linear.setVisibility(View.VISIBLE);
                            rvBdApp.setVisibility(View.GONE);
                        } else {
                            linear.setVisibility(View.GONE);
                            rvBdApp.setVisibility(View.VISIBLE);
                        }
                        rvBdApp.setData(mList);
                    }
                } else if (base.getCode().equals("401")) {//无权限
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100244: // electronagreeOrRefuse
                if (base.getCode().equals("0")) {
                    if (agreeOrRefuse.equals("2")) {
                        showToast("已拒绝");
                    } else {
                        showToast("已同意");
                    }
                    // The same reload as above, for the electron family.
                    new API(this, ApplyList.getClassType()).electronApplyList(id);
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
