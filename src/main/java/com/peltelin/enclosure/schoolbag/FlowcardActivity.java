/*
 * Shows the data-plan status of one device's SIM card and offers top-up, renewal and payment
 * history. The device arrives as a serialized BagList extra. initView requests its flow info, and
 * the reply, routed through onCompleteData, fills the remaining, used, activation and expiry
 * labels. A renewal tap requests the package list. A successful reply builds a full-screen popup
 * for the first package, shows it and dims the activity window. The popup's pay button opens a
 * WeChat mini program carrying the device, package and customer ids.
 */
package com.peltelin.enclosure.schoolbag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.peltelin.enclosure.EnclosureApplication;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.model.FlowInfo;
import com.peltelin.enclosure.model.PackageList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

public class FlowcardActivity extends BaseActivity {

    @BindView(R.id.tv_shengyu)
    TextView tvShengyu;
    @BindView(R.id.tv_yiyong)
    TextView tvYiyong;
    @BindView(R.id.tv_kahao)
    TextView tvKahao;
    @BindView(R.id.tv_jihuo)
    TextView tvJihuo;
    @BindView(R.id.tv_daoqi)
    TextView tvDaoqi;
    /**
     * Device received under the "bagList" extra in initView; it is forwarded unchanged to the
     * top-up and payment-record screens and used in the renewal payment path.
     */
    BagList bagList;
    /**
     * Created anew by appointment on each successful package reply, so showing it must come after
     * that call.
     */
    private PopupWindow fpPopupWindow;
    /**
     * The activity window's attributes, captured once in initView. The popup code changes only
     * their alpha, 0.5 while the popup is up and 1.0 on dismiss, and writes them back with
     * setAttributes.
     */
    private WindowManager.LayoutParams params;
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler, so the views must already be
        // in the content view at this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // getSerializableExtra returns null when the extra is absent, and the next line
        // dereferences the result, so callers must supply "bagList".
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        // The reply comes back asynchronously through onCompleteData under code 100270; only the
        // card number below is set right away.
        new API(this, FlowInfo.getClassType()).flowInfo(bagList.getSchoolbagId());
        tvKahao.setText("卡号  "+bagList.getIccid());
        params=getWindow().getAttributes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flowcard;
    }


    @OnClick({R.id.rl_go_back, R.id.tv_jiayou, R.id.tv_xuqi, R.id.tv_jilu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back://返回
                onBackKey();
                break;
            case R.id.tv_jiayou:
                intent = new Intent(this, FlowRechargeActivity.class);
                intent.putExtra("bagList", bagList);
                // The value 2 is passed along to FlowRechargeActivity, which decides what it
                // means.
                intent.putExtra("type", 2);
                goActivity(intent);
                break;
            case R.id.tv_xuqi://续期
                // Nothing is shown yet; the popup appears only when the 100272 reply holds at
                // least one package.
                new API(this, PackageList.getClassType()).packageList(1);
                break;
            case R.id.tv_jilu:
                intent = new Intent(this, PaymentRecordsActivity.class);
                intent.putExtra("bagList", bagList);
                goActivity(intent);
                break;
        }
    }

    /**
     * 续期
     */
    private void appointment(PackageList packageList) {
        // Inflated with a null parent, so the popup's own MATCH_PARENT size governs the layout
        // rather than a container's.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow_xuqi, null);
        ImageView close = view.findViewById(R.id.img_close);
        LinearLayout linearLayout=view.findViewById(R.id.linear);
        TextView tv_price=view.findViewById(R.id.tv_price);
        TextView tv_liji=view.findViewById(R.id.tv_liji);


        // Example: a price of 30 is shown as "￥30元".
        tv_price.setText("￥" + packageList.getPrice() + "元");
        fpPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that, together with setOutsideTouchable and
        // setFocusable, touches outside the panel and the back key can dismiss the popup.
        fpPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        fpPopupWindow.setOutsideTouchable(true);
        fpPopupWindow.setFocusable(true);
        //设置键盘弹出模式
        fpPopupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        fpPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Restores full window opacity however the popup closes, whether by the close icon, an
        // outside touch or the back key.
        fpPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha=1.0f;
                getWindow().setAttributes(params);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fpPopupWindow.dismiss();
            }
        });

        // An empty listener makes the content panel clickable, so taps on it are consumed there
        // instead of passing through.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tv_liji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //立即续期
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ID"; // 小程序原始id
                // Example: schoolbag 12, package 3 and customer 7 give
                // "pages/pay/pay-bag/index?schoolbagId=12&packageId=3&customerId=7&time=" followed
                // by the current epoch milliseconds.
                req.path = "pages/pay/pay-bag/index?schoolbagId=" + bagList.getSchoolbagId() + "&packageId=" + packageList.getPackageId() + "&customerId=" + EnclosureApplication.getUserInfo().getCustomerId() + "&time=" + System.currentTimeMillis();
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                // Sent through the app-wide WeChat API object; the popup stays open after the
                // request.
                EnclosureApplication.wxApi.sendReq(req);
            }
        });
    }

    @Override
    public void onCompleteData(Base base, int code2) {
        // The base class handles the reply first; the switch then routes it by request code.
        super.onCompleteData(base, code2);
        switch (code2) {
            case 100270://流量卡查询订单
                // Code "0" is success. "401" sends the user to sign-in and shows the server
                // message, and any other code only shows the message.
                if(base.getCode().equals("0")){
                    FlowInfo flowInfo= (FlowInfo) base.getData();
                    tvShengyu.setText(flowInfo.getRemain());
                    // Used traffic gets an "M" suffix; the remaining value is shown as returned.
                    tvYiyong.setText(flowInfo.getUsed()+"M");
                    tvJihuo.setText("激活时间："+ flowInfo.getActiveTime());
                    tvDaoqi.setText("到期时间："+ flowInfo.getExpireTime());
                } else if (base.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(base.getMsg());
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100272://查询套餐
                if(base.getCode().equals("0")){
                    List<PackageList> packageList=base.getListData();
                    // A null or empty list shows nothing, and only the first package is ever
                    // offered.
                    if (packageList!=null && !packageList.isEmpty()){
                        appointment(packageList.get(0));
                        // Must follow appointment, which creates fpPopupWindow. The popup is
                        // centred over the decor view.
                        fpPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                        // Dimmed only after showing; the dismiss listener resets alpha to 1.0.
                        params.alpha=0.5f;
                        getWindow().setAttributes(params);
                    }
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
