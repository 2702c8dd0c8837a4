/*
 * Lists the user's delivery addresses and lets them choose a default, edit, delete or add one.
 * When opened with type 10002, it instead lets the user pick an address and return it to the
 * caller. Each onResume shows the loading dialog and requests the list. onCompleteData closes the
 * dialog and fills the NestedRecyclerView from the list response. After either of the other two
 * request numbers succeeds, it requests the list again, so each change is followed by a refresh. A
 * "401" code sends the user to SignInActivity.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.peltelin.enclosure.model.AddressList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceivingAddressActivity extends BaseActivity {
    @BindView(R.id.recyclerview_ReceivingAddressActivity)
    NestedRecyclerView rvAddress;
    @BindView(R.id.linear_no_ReceivingAddressActivity)
    LinearLayout linearNo;
    Intent intent;
    /**
     * Read in initView from the type extra, defaulting to 0. Only 10002 makes tapping an address
     * return it.
     */
    private int type;

    @Override
    protected void initView() {

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        type = getIntent().getIntExtra("type", 0);

        // setHolder runs for each row, and each listener captures that row's AddressList, so a tap
        // acts on the address shown in that row.
        rvAddress.setAdapter(R.layout.item_recyclerview_receibingaddress, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                AddressList addressList = (AddressList) item;
                helper.setText(R.id.tv_name, "收货人:" + addressList.getConsignee());
                helper.setText(R.id.tv_phone, addressList.getTelephone());
                // The full address is a plain concatenation of province, city, county and detail,
                // with no separators.
                helper.setText(R.id.tv_address, addressList.getProvince() + addressList.getCity() + addressList.getCounty() + addressList.getAddressDetail());
                ImageView imgCheck = helper.getView(R.id.img_check);
                // Only the exact string "1" shows the checked icon; any other value shows the
                // unchecked one.
                if (addressList.getIsDefault().equals("1")) {
                    imgCheck.setImageResource(R.mipmap.checkt);
                } else {
                    imgCheck.setImageResource(R.mipmap.checkf);
                }
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends this row's addressId to setChekAddress. The list is refreshed only
                        // when the response arrives through onCompleteData.
                        new API(ReceivingAddressActivity.this, Base.getClassType()).setChekAddress(addressList.getAddressId());
                    }
                });
                helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intent = new Intent(ReceivingAddressActivity.this, AddAddressActivity.class);
                        // Sends type 2 together with this address, unlike the add views, which
                        // send type 1 and no address.
                        intent.putExtra("type", 2);
                        intent.putExtra("address", addressList);
                        goActivity(intent);
                    }
                });
                helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletion happens only on the dialog's right button; the left button just
                        // dismisses it.
                        initReturnBack("温馨提示", "您要删除您的收货地址吗？", new DialogStringInfo() {

                            @Override
                            public void leftBtnClick(View view) {
                                dialogVersion.dismiss();
                            }

                            @Override
                            public void rightBtnClick(View view, String sendContent) {
                                dialogVersion.dismiss();
                                new API(ReceivingAddressActivity.this, Base.getClassType()).deleteAddress(addressList.getAddressId());

                            }
                        }, 2);
                    }
                });
                helper.setOnClickListener(R.id.linearaddress, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For any other type the tap does nothing. With 10002, the address goes
                        // back under result code 20002 and the screen finishes.
                        if (type == 10002) {

                            intent = new Intent();
                            intent.putExtra("address", addressList);
                            setResult(20002, intent);
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than only in initView also refreshes the list after returning
        // from AddAddressActivity.
        loadingDialog.show();
        new API(this, AddressList.getClassType()).addressList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_ReceivingAddressActivity, R.id.tv_go_ReceivingAddressActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            // Both add views do the same thing: open AddAddressActivity with type 1.
            case R.id.tv_ReceivingAddressActivity:
                intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("type", 1);
                goActivity(intent);
                break;
            case R.id.tv_go_ReceivingAddressActivity:
                intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra("type", 1);
                goActivity(intent);
                break;
        }
    }

    @Override
    public void onCompleteData(Base model, int requestNo) {
        super.onCompleteData(model, requestNo);
        // The dialog is closed before the request number is checked, so every response, including
        // an error, hides it.
        closeLoadingDialog();

        switch (requestNo) {
            case 100031:
                // On success the list is fetched again to show the change; case 100032 does the
                // same.
                if (model.getCode().equals("0")) {
                    new API(this, AddressList.getClassType()).addressList();

                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;
            case 100028:
                if (model.getCode().equals("0")) {

                    List addressLists = model.getListData();
                    // An empty list swaps the recycler view for the linearNo placeholder; a
                    // non-empty list does the reverse.
                    if (addressLists.size() != 0) {
                        linearNo.setVisibility(View.GONE);
                        rvAddress.setVisibility(View.VISIBLE);
                    } else {
                        linearNo.setVisibility(View.VISIBLE);
                        rvAddress.setVisibility(View.GONE);
                    }
                    // The results are copied into a new list before being handed to setData.
                    List list = new ArrayList();
                    list.addAll(addressLists);
                    rvAddress.setData(list);
                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;
            case 100032:
                if (model.getCode().equals("0")) {
                    new API(this, AddressList.getClassType()).addressList();
                } else if (model.getCode().equals("401")) {
                    showToast(model.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(model.getMsg());
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receiving_address;
    }
}
