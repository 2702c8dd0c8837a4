/*
 * Lets the user pick a data package for one device and pay for it through a WeChat mini program.
 * initView requests the package list for the given type and installs a row binder. A list response
 * preselects the first package, and tapping a row moves both the highlight index and packageId.
 * The recharge button then launches the mini program with the device id from the bagList extra,
 * the chosen package and the signed-in customer. indext and packageId must change together so that
 * the highlighted row is the package that gets paid for.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.model.PackageList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

public class FlowRechargeActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    NestedRecyclerView recyclerview;

    /**
     * Adapter position of the highlighted row. Starting at 0 matches the first package that is
     * preselected when the list loads.
     */
    private int indext = 0;
    /**
     * Comes from the launching intent; its schoolbag id goes into the payment path.
     */
    BagList bagList;
    /**
     * Empty until the list loads or a row is tapped. Payment is not launched while it is empty.
     */
    private String packageId = "";
    /**
     * Package type for the list request; it is 1 when the extra is missing.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_recharge;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        type = getIntent().getIntExtra("type", 1);
        new API(this, PackageList.getClassType()).packageList(type);
        // setHolder runs each time a row is bound, so the highlight is recomputed from indext each
        // time instead of being stored in the row.
        recyclerview.setAdapter(R.layout.item_recyclerview_flowrecharge, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object obj) {
                PackageList packageList = (PackageList) obj;
                holder.setText(R.id.tv_name, packageList.getPackageName());
                holder.setText(R.id.tv_money, packageList.getPrice() + "元");
                LinearLayout linearLayout = holder.getView(R.id.linear);
                TextView mName = holder.getView(R.id.tv_name);
                TextView mMoney = holder.getView(R.id.tv_money);
                // The chosen row gets the bordered background and colorDFF text. Every other row
                // is set back to the plain background and color333, which also clears a highlight
                // left on a reused row.
                if (indext == holder.getAdapterPosition()) {
                    linearLayout.setBackgroundResource(R.drawable.bag8dp_bian);
                    mName.setTextColor(getResources().getColor(R.color.colorDFF));
                    mMoney.setTextColor(getResources().getColor(R.color.colorDFF));
                } else {
                    linearLayout.setBackgroundResource(R.drawable.bag8dp);
                    mName.setTextColor(getResources().getColor(R.color.color333));
                    mMoney.setTextColor(getResources().getColor(R.color.color333));
                }
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at tap time, so it stays correct if rows have
                        // shifted since binding. notifyDataSetChanged then rebinds every row so
                        // the old highlight disappears. Example: with three packages, tapping the
                        // third sets indext to 2 and packageId to that package's id, and after the
                        // rebind only row 2 is highlighted.
                        indext = holder.getAdapterPosition();
                        packageId = packageList.getPackageId();
                        recyclerview.getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_chongzhi:
                // An empty packageId means nothing is selected, so the tap does nothing.
                if (TextUtils.isEmpty(packageId)) {
                    break;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                // The path carries schoolbagId, packageId, customerId and the current epoch
                // milliseconds, so no two launches have the same path.
                req.path = "pages/pay/pay-bag/index?schoolbagId=" + bagList.getSchoolbagId() + "&packageId=" + packageId + "&customerId="
                        + EnclosureApplication.getUserInfo().getCustomerId() + "&time=" + System.currentTimeMillis();                  ////拉起的小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"，即可在 wx.getLaunchOptionsSync 接口中的 query 参数获取到 {foo:"bar"}。
                // 0 is the release build in the SDK's mini program type constants.
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                EnclosureApplication.wxApi.sendReq(req);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        switch (requestCode) {
            case 100272://流量充值
                if (base.getCode().equals("0")) {
                    List<PackageList> packageLists = base.getListData();
                    // A null list leaves the adapter untouched. An empty list is shown as empty
                    // and keeps packageId as it was, so if nothing was chosen before, the recharge
                    // tap still does nothing.
                    if (packageLists != null) {
                        if (packageLists.size() > 0) {
                            packageId = packageLists.get(0).getPackageId();
                        }
                        recyclerview.setData(packageLists);
                    }
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100273://流量充值
                if (base.getCode().equals("0")) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    // Unlike the button path, this takes the schoolbag id from the response and
                    // adds no customer id or time.
                    req.path = "pages/pay/pay-bag/index?schoolbagId=" + base.getDatas() + "&packageId=" + packageId;
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    EnclosureApplication.wxApi.sendReq(req);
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
