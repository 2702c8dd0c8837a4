/*
 * Lists the customers bound to one schoolbag id from the intent and lets the user unbind each
 * after confirming in a dialog. The intent's type chooses the endpoint family: 0 uses
 * bindCustomerList and bindCustomerUnbind, and any other value uses electronBindList and
 * electronCustomerUnbind. Replies reach onCompleteData keyed by a what code. A successful unbind
 * requests the list again from the same family, so the rows are refreshed from the server.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.view.NestedRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.CustomerList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

public class BindingPersonnelActivity extends BaseActivity {
    @BindView(R.id.recyclerview_BindingPersonnelActivity)
    NestedRecyclerView rvBdPersonnel;
    /**
     * Key for every list request; unbind requests use each row's bindId instead.
     */
    private String id;
    private int type;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getStringExtra("id");
        // It is 0 when the extra is absent; it is set once here and then read by the row
        // callbacks.
        type=getIntent().getIntExtra("type",0);
        if(type==0) {
            new API(this, CustomerList.getClassType()).bindCustomerList(id);
        }else {
            new API(this, CustomerList.getClassType()).electronBindList(id);
        }
        rvBdPersonnel.setAdapter(R.layout.item_recyclerview_bdpersonnel, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                CustomerList customerList= (CustomerList) item;
                helper.setText(R.id.tv_name,customerList.getCustomerName());
                helper.setText(R.id.tv_phone,customerList.getCustomerMobile());
                helper.setOnClickListener(R.id.tv_jiebang, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing is sent until the right button is tapped, and the left button
                        // only closes the dialog. The message includes the customer's name so the
                        // user can see which binding is affected.
                        initReturnBack("温馨提示", "确认是否解绑" + customerList.getCustomerName() + "？", new DialogStringInfo() {
                            @Override
                            public void leftBtnClick(View v) {
                                dialogVersion.dismiss();
                            }

                            @Override
                            public void rightBtnClick(View v, String docode) {
                                // The dialog is dismissed before the request is sent, so it closes
                                // whatever the outcome of the unbind.
                                dialogVersion.dismiss();
                                if(type==0) {
                                    new API(BindingPersonnelActivity.this, Base.getClassType()).bindCustomerUnbind(customerList.getBindId());
                                }else {
                                    new API(BindingPersonnelActivity.this, Base.getClassType()).electronCustomerUnbind(customerList.getBindId());
                                }
                            }
                        }, 2);
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills rvBdPersonnel and routes rl_go_back taps to onClick through
        // BindingPersonnelActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_personnel;
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int what) {
        // Code "0" is success, "401" opens the sign-in screen and shows the message, and any other
        // code only shows the server's message.
        super.onCompleteData(base, what);
        switch (what) {
            case 100201: // bindCustomerList
                if (base.getCode().equals("0")) {//获取成功
                    List<CustomerList> mList = base.getListData();
                    // A null list leaves the current rows as they are; an empty list is passed to
                    // setData like any other list.
                    if (mList != null) {
                        rvBdPersonnel.setData(mList);
                    }
                } else if (base.getCode().equals("401")) {//无权限
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100202: // bindCustomerUnbind
                if (base.getCode().equals("0")) {//解绑成功
                    showToast("解绑成功");
                    // Refreshes with the type-0 list endpoint so that the rows match the server
                    // after the unbind.
                    new API(this, CustomerList.getClassType()).bindCustomerList(id);
                } else if (base.getCode().equals("401")) {//无权限
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100242: // electronCustomerUnbind
                if (base.getCode().equals("0")) {
                    showToast("解绑成功");
                    // The same refresh, for the electron family.
                    new API(this, CustomerList.getClassType()).electronBindList(id);
                } else if (base.getCode().equals("401")) {//无权限
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100240: // electronBindList
                if (base.getCode().equals("0")) {//获取成功
                    List<CustomerList> mList = base.getListData();
                    if (mList != null) {
                        rvBdPersonnel.setData(mList);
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
