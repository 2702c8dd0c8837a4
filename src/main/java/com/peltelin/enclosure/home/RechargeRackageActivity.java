/*
 * Lists packages for the student in the "studentId" extra and buys one, directly when its price is
 * "0.00" or otherwise through a WeChat or Alipay choice in a bottom popup. initView reads the
 * window attributes and builds the popup in Pay() before setting the adapter, because row clicks
 * show PayPopipwindow and its dismiss listener uses params. A row click stores its setMenuId in a
 * field that the popup buttons read later. onCompleteData handles both responses: one fills the
 * list, and the other carries a PayDirect that either reports a zero-cost purchase or starts an
 * Alipay or WeChat payment.
 */
package com.peltelin.enclosure.home;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.MenuList;
import com.peltelin.enclosure.model.PayDirect;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.payment.Alipay;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.peltelin.enclosure.wxapi.WXPayEntryActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class RechargeRackageActivity extends BaseActivity {


    @BindView(R.id.recyclerview_RechargeRackageActivity)
    RefreshRecyclerView rvRechargeRackage;
    private String studentId;
    /**
     * Built once in Pay() and shared by every row, so it always buys whichever package was tapped
     * last.
     */
    private PopupWindow PayPopipwindow;
    /**
     * The window's attribute object: its alpha is set to 0.5 while the popup shows and back to 1.0
     * on dismiss, and each change is reapplied with setAttributes.
     */
    private WindowManager.LayoutParams params;
    /**
     * Set on each row's submit click and read by the direct buy and by both popup buttons; it
     * stays null until the first click.
     */
    private String setMenuId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_rackage;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        //状态栏白色和字体为黑色
        StatusUtil.setSystemStatus(this, true, true);
        // Passed with every list and purchase request and forwarded to RechargeRecordActivity.
        studentId = getIntent().getStringExtra("studentId");

        params = RechargeRackageActivity.this.getWindow().getAttributes();
        Pay();

        rvRechargeRackage.setAdapter(R.layout.item_recyclerview_rechargepackge, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder baseViewHolder, Object obj) {
                MenuList menuList = (MenuList) obj;
                ImageView img_type = (ImageView) baseViewHolder.getView(R.id.img_type);
                baseViewHolder.setText(R.id.tv_price, menuList.getPrice() + "元");
                // Type "2" picks one tag image; every other value, including unknown ones, picks
                // the other.
                if (menuList.getType().equals("2")) {
                    img_type.setImageResource(R.mipmap.biaoqian_fufei);
                } else {
                    img_type.setImageResource(R.mipmap.biaoqian_fili);
                }
                baseViewHolder.setText(R.id.tv_name, menuList.getName());
                // Effect types "1" and "2" pick the two fixed labels; any other value sets no text
                // on tv_timeType.
                if (menuList.getEffectType().equals("1")) {
                    baseViewHolder.setText(R.id.tv_timeType, "立即生效");
                } else if (menuList.getEffectType().equals("2")) {
                    baseViewHolder.setText(R.id.tv_timeType, "次月生效");
                }
                // The content text is the minutes followed by an expiry phrase chosen by expiry
                // type. "1" and "2" give fixed phrases. "3" gives the expiry date when expDays is
                // empty, or otherwise the day count; e.g. availableTime 60 with expDays "30" shows
                // 60 minutes and 30 days.
                if (menuList.getExpDateType().equals("1")) {
                    baseViewHolder.setText(R.id.tv_content, menuList.getAvailableTime() + "分钟" + "  " + "有效期截止至次月1日零时");
                } else if (menuList.getExpDateType().equals("3")) {
                    if (menuList.getExpDays().equals("")) {
                        baseViewHolder.setText(R.id.tv_content, menuList.getAvailableTime() + "分钟" + "  " + "有效期截止至" + menuList.getExpDate());
                    } else {
                        baseViewHolder.setText(R.id.tv_content, menuList.getAvailableTime() + "分钟" + "  " + "有效期" + menuList.getExpDays() + "天");
                    }
                } else if (menuList.getExpDateType().equals("2")) {
                    baseViewHolder.setText(R.id.tv_content, menuList.getAvailableTime() + "分钟" + "  " + "永久有效");
                }
                baseViewHolder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The purchase runs only when UtilsDwon.isFastClick() returns true.
                        if (UtilsDwon.isFastClick()) {

                            setMenuId = menuList.getSetMenuId();
                            // This is a string comparison: only the exact text "0.00" buys
                            // directly with pay type "1", while a price such as "0" or "12.00"
                            // opens the popup.
                            if (menuList.getPrice().equals("0.00")) {
                                loadingDialog.show();
                                new API(RechargeRackageActivity.this, PayDirect.getClassType()).videocallBuy(
                                        studentId,
                                        setMenuId,
                                        "1");
                            } else {
                                PayPopipwindow.showAtLocation(RechargeRackageActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                // Dims the activity window behind the popup; onDismiss restores
                                // it.
                                params.alpha = 0.5f;
                                RechargeRackageActivity.this.getWindow().setAttributes(params);
                            }

                        }
                    }
                });
            }
        });
        rvRechargeRackage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Fetches the whole package list in one request; there is no paging, so onLoadMore
                // does nothing.
                new API(RechargeRackageActivity.this, MenuList.getClassType()).setMenuList(studentId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Starts in the refreshing state; onCompleteData clears the spinner.
        rvRechargeRackage.setRefreshing(true);
    }

    /**
     * Builds PayPopipwindow and its button handlers once; it must run before any row click can
     * call showAtLocation on it.
     */
    private void Pay() {

        //一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.layout_paypopupwindow, null);

        LinearLayout linear_wechat = contentView
                .findViewById(R.id.linear_wechat);

        LinearLayout linear_alipay = contentView
                .findViewById(R.id.linear_alipay);

        TextView btnCancel = contentView.findViewById(R.id.btn_cancel);

        // Full-screen and focusable, so it takes touches and key events while shown. Outside
        // touches do not dismiss it, which leaves closing to the cancel button or a payment
        // choice.
        PayPopipwindow = new PopupWindow(contentView,
                ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        PayPopipwindow.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        PayPopipwindow.setOutsideTouchable(false);

        PayPopipwindow.setFocusable(true);
        PayPopipwindow.setTouchable(true);
        PayPopipwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            // 当popupWindow消失时，会自动回调此方法
            @Override
            public void onDismiss() {
                // 设置背景颜色变亮
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
        linear_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first fires onDismiss, which restores full window alpha before the
                // request starts. WeChat sends pay type "1", the same value the free path uses,
                // and Alipay sends "2".
                PayPopipwindow.dismiss();
                loadingDialog.show();
                new API(RechargeRackageActivity.this, PayDirect.getClassType()).videocallBuy(
                        studentId,
                        setMenuId,
                        "1");

            }
        });
        linear_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
                new API(RechargeRackageActivity.this, PayDirect.getClassType()).videocallBuy(
                        studentId,
                        setMenuId,
                        "2");
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPopipwindow.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rvRechargeRackage and the two click targets through
        // RechargeRackageActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_RechargeList})
    public void onClick(View view) {
        // Both click targets share this method, so the view id picks the action.
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_RechargeList:
                Intent intent = new Intent(this, RechargeRecordActivity.class);
                intent.putExtra("studentId", studentId);
                goActivity(intent);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);
        // The dialog and spinner are reset for every response; the null check covers the field
        // after unbind sets it to null.
        closeLoadingDialog();
        if (rvRechargeRackage != null) {
            rvRechargeRackage.setRefreshing(false);
        }
        switch (type) {
            case 100179:
                if (base.getCode().equals("0")) {
                    // The returned list is copied into a new list and passed to setData with a
                    // constant false flag.
                    List<MenuList> listBeans = base.getListData();
                    List<MenuList> RacknageList = new ArrayList<>();
                    RacknageList.addAll(listBeans);
                    rvRechargeRackage.setData(RacknageList, false);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100180:
                if (base.getCode().equals("0")) {
                    PayDirect payDirect = (PayDirect) base.getData();
                    // A zero-cost purchase only shows a toast. Otherwise a non-empty Alipay order
                    // string selects Alipay, and anything else falls back to the WeChat data from
                    // getWx().
                    if (payDirect.getIfZeroBuy()) {
                        showToast("购买成功");
                    } else {
                        if (payDirect.getAliOrderInfo() != null && !payDirect.getAliOrderInfo().equals("")) {
                            Alipay.pay(RechargeRackageActivity.this, payDirect.getAliOrderInfo(), new Alipay.Paysucc() {
                                @Override
                                public void paysucc(boolean succ) {
                                    // Both payment callbacks only show a toast; the package list
                                    // is not reloaded.
                                    if (succ) {
                                        showToast("支付成功");
                                    } else {
                                        showToast("支付失败");
                                    }
                                }
                            });
                        } else {
                            //微信支付
                            WXPayEntryActivity.pay(RechargeRackageActivity.this, payDirect.getWx(), new WXPayEntryActivity.Paysucc() {
                                @Override
                                public void paysucc(boolean succ) {
                                    if (succ) {
                                        showToast("支付成功");
                                    } else {
                                        showToast("支付失败");
                                    }
                                }
                            });
                        }
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }
}
