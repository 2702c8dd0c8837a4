/*
 * Shows the equipment of one category as a paged, pull-to-refresh list and lets the user phone the
 * merchant of an item. initView reads the category id from the launching Intent, sets how each row
 * is drawn, and wires refresh and load-more to API.equipmentList. The results of those requests
 * arrive in onCompleteData under request code 100258. The fields page and pages are shared: the
 * listener moves page forward, while onCompleteData records the total and steps page back after a
 * failed load. Tapping a row's state label when isOnBuy is 2 opens showDialog, which masks the
 * number and can open the dialer.
 */
package com.peltelin.enclosure.home;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.EquipmentList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

//设备详情界面
public class EquipmentDetailsActivity extends BaseActivity {

    /**
     * Holds the dialog most recently built by showDialog, so its button listeners can dismiss it.
     */
    private Dialog dialog;
    private String name;
    /**
     * Category id from the Intent extra "id"; it is sent with every list request.
     */
    private String id;
    /**
     * Total page count from the last successful response; it is 0 until one arrives.
     */
    private int pages;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //recyclerview
    @BindView(R.id.recycler_EquipmentDetails)
    RefreshRecyclerView rvEtDetails;
    /**
     * 1-based page of the last requested load; refresh resets it to 1.
     */
    private int page = 1;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        rvEtDetails.setAdapter(R.layout.item_recyclerview_etdetails
                , new RefreshViewAdapterListener() {

                    @Override
                    public void setHolder(BaseViewHolder helper, Object item) {
                        // Rows are cast to EquipmentList.ListBean, the type onCompleteData hands
                        // to the list; any other item type would throw ClassCastException.
                        EquipmentList.ListBean listBean = (EquipmentList.ListBean) item;
                        ImageView img = helper.getView(R.id.img);
                        // Shows the placeholder resource as a thumbnail while the remote image at
                        // the item's URL loads.
                        Glide.with(EquipmentDetailsActivity.this)
                                .load(listBean.getUrl())
                                .thumbnail(Glide.with(EquipmentDetailsActivity.this).load(R.mipmap.zwjxt))
                                .into(img);
                        helper.setText(R.id.tv_name, listBean.getEquipmentName());
                        // An isOnBuy of 1 shows the coming-soon label and any other value shows
                        // the contact-merchant label, but only 2 makes a tap open the call dialog.
                        if (listBean.getIsOnBuy() == 1) {
                            helper.setText(R.id.tv_state, "敬请期待");
                        } else {
                            helper.setText(R.id.tv_state, "联系商家");
                        }
                        helper.setOnClickListener(R.id.tv_state, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //弹窗拨打商家电话
                                if (listBean.getIsOnBuy() == 2) {
                                    showDialog(listBean.getMobile());
                                }
                            }
                        });
                    }
                });
        rvEtDetails.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page.
                page = 1;
                new API(EquipmentDetailsActivity.this, EquipmentList.getClassType()).equipmentList(id, page);
            }

            @Override
            public void onLoadMore() {
                // page never passes pages; for example, with pages 3, page 2 becomes 3 and then
                // stays 3, so the same page is requested on later load-mores.
                if (page < pages) {
                    page++;
                }
                new API(EquipmentDetailsActivity.this, EquipmentList.getClassType()).equipmentList(id, page);
            }
        });
        // Puts the list into its refreshing state once the listener is in place.
        rvEtDetails.setRefreshing(true);
    }

    private void showDialog(String phone) {
        dialog = new Dialog(this, R.style.dialog03);
        dialog.setContentView(R.layout.dialog_etdetails);
        // Back presses and outside taps do not close the dialog; only the send and close buttons
        // dismiss it.
        dialog.setCancelable(false);

        TextView tvPhone = dialog.findViewById(R.id.tv_phone);
        ImageView ivSend = dialog.findViewById(R.id.tv_send);
        ImageView ivClose = dialog.findViewById(R.id.img_close);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Stretches the dialog to the screen width held in BPConfig.
        p.width = BPConfig.screenWidth;
        dialog.getWindow().setAttributes(p);

        //title显示手机号，中间4位变**
        String mod = "****";//中间4个*号
        // Keeps characters 1–3 and 8–11 and masks characters 4–7, so 12345678901 becomes
        // 123****8901; the number needs at least 11 characters or substring throws
        // StringIndexOutOfBoundsException.
        String replace = phone.substring(0, 3) + mod + phone.substring(7, 11);
        tvPhone.setText(replace);

        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equipment_details;
    }

    //标题栏返回Button
    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click to this activity's views after the
        // base setup has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onCompleteData(Base result, int requestCode) {
        super.onCompleteData(result, requestCode);
        // The refreshing state is stopped for every response, whatever its request or result code.
        if (rvEtDetails != null) {
            rvEtDetails.setRefreshing(false);
        }

        if (requestCode == 100258) {
            // Undoes the step forward made by onLoadMore when that load fails; a failed request
            // for page 2 leaves page at 1, so the next load-more asks for page 2 again.
            if (!result.getCode().equals("0") && page > 1) {
                page--;
            }
            if (result.getCode().equals("0")) {
                EquipmentList equipmentList = (EquipmentList) result.getData();
                pages = equipmentList.getPages();
                // A null list from the server becomes an empty list instead of being passed on.
                List<EquipmentList.ListBean> beanList = new ArrayList<>();
                if (equipmentList.getList() != null) {
                    beanList.addAll(equipmentList.getList());
                }
                // Page 1 replaces the rows and later pages append to them; the flag is true while
                // page differs from pages, so page 2 of 3 gives true and page 3 of 3 gives false.
                if (page == 1) {
                    rvEtDetails.setData(beanList, page != pages);
                } else {
                    rvEtDetails.addData(beanList, page != pages);
                }

            } else if (result.getCode().equals("401")) {
                // A "401" code shows the server message and then opens SignInActivity.
                showToast(result.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(result.getMsg());
            }
        }
    }
}
