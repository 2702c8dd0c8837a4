/*
 * Shows one tab of group-buy orders in a paged, pull-to-refresh list, and lets the user pay for,
 * view or delete each order. The "info" argument picks the status filter sent with every list
 * request. Each network reply comes back through onCompleteData, which tells replies apart by
 * request code. Depending on the reply, it fills the list, hands payment parameters to WeChat or
 * Alipay, or puts the list back into refresh. The orderId field links a row's click to the payment
 * popup built once in Pay(), whose buttons read it later. The page and pages fields are kept in
 * step between the refresh callbacks and the list reply.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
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

import com.base.baseClass.BaseFragment;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.util.Tool;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstOrderList;
import com.peltelin.enclosure.model.PayDirect;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.payment.Alipay;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.peltelin.enclosure.wxapi.WXPayEntryActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupBuyFragment extends BaseFragment
{

    @BindView(R.id.recyclerview_groupbuy)
    RefreshRecyclerView rvGroupbuy;
    /**
     * Built once by Pay() during initView and reused for every row. The pay action shows it
     * directly, so it must exist before any row can be tapped.
     */
    private PopupWindow PayPopipwindow;
    /**
     * Page of the latest list request, starting at 1. onRefresh resets it, onLoadMore advances it,
     * and a failed list reply steps it back.
     */
    private int page=1;
    private String title;
    Intent intent;
    /**
     * Total page count from the last successful list reply. It stays 0 until the first reply,
     * which keeps onLoadMore from advancing page before then.
     */
    private int pages;
    /**
     * The activity window's attributes, read once. Showing the popup sets alpha to 0.5 on this
     * object, and the popup's dismiss listener sets it back to 1.0 on the same object.
     */
    private WindowManager.LayoutParams params;
    /**
     * Order picked by the last row action. The payment popup's buttons send this id, so it must be
     * set before the popup is shown.
     */
    private String orderId;
    @Override
    protected void initView()
    {
        // Tab title from the "info" argument. The refresh callbacks compare it with four fixed
        // titles, and any other value sends no list request. getArguments() must not be null here.
        title = (String) getArguments().getSerializable("info");
        params = getActivity().getWindow().getAttributes();
        // Builds the payment popup before the adapter is set, because the "付款" click handler calls
        // PayPopipwindow.showAtLocation without a null check.
        Pay();
        rvGroupbuy.setAdapter(R.layout.item_recyclerview_groupbuy, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object model) {
                IstOrderList.ListBean listBean = (IstOrderList.ListBean) model;
                ImageView img_logo = (ImageView) holder.getView(R.id.img_logo);
                ImageView img_goods = (ImageView) holder.getView(R.id.img_goods);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_state = (TextView) holder.getView(R.id.tv_state);
                // Each image request has a request for a local drawable as its Glide thumbnail,
                // which is shown until the remote image is ready.
                Glide.with(getContext()).load(listBean.getGoodsThumbnailUrl()).thumbnail(Glide.with(getContext()).load(R.mipmap.zwft)).into(img_goods);
                Glide.with(getContext()).load(listBean.getIstLogoUrl()).thumbnail(Glide.with(getContext()).load(R.mipmap.zwft)).into(img_logo);
                holder.setText(R.id.tv_goodsName,listBean.getGoodsName());
                // Order status sets both the status text and the action label, and statuses 3 and
                // 4 share the delete label. The click handler below dispatches on the label's
                // text, so the strings in both switches must match exactly.
                switch (listBean.getOrderStatus())
                {
                    case 1:
                        holder.setText(R.id.tv_goodstate,"待支付");
                        tv_state.setText("付款");
                        break;
                    case 2:
                        holder.setText(R.id.tv_goodstate,"待使用");
                        tv_state.setText("查看卷码");
                        break;
                    case 3:
                        holder.setText(R.id.tv_goodstate,"已使用");
                        tv_state.setText("删除订单");
                        break;
                    case 4:
                        holder.setText(R.id.tv_goodstate,"已取消");
                        tv_state.setText("删除订单");
                        break;
                    default:
                        break;
                }
                // The expiry line is hidden with GONE when the time is null or an empty string, so
                // rows without an expiry take no space for it.
                if(listBean.getExpireTime()!=null&&!listBean.getExpireTime().equals(""))
                {
                    tv_time.setVisibility(View.VISIBLE);
                    tv_time.setText("有效期至: "+listBean.getExpireTime());
                }
                else
                {
                    tv_time.setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_price,"总价: ￥"+listBean.getPayMoney());
                holder.setText(R.id.tv_shopName,listBean.getIstName());
                tv_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // Stored in the field rather than a local, because the popup's WeChat and
                        // Alipay handlers, created once in Pay(), read it after this handler
                        // returns.
                        orderId = listBean.getOrderId();
                        switch (Tool.getTextViewContent(tv_state))
                        {
                            case "付款" :
                                if (UtilsDwon.isFastClick())
                                {
                                    // The total is compared as a string. Exactly "0.00" skips the
                                    // popup and sends the pay request at once with method 1, the
                                    // same method the WeChat button sends. Any other text, even
                                    // "0.0" or "0", goes through the popup.
                                    if (listBean.getPayMoney().equals("0.00"))
                                    {
                                        loadingDialog.show();
                                        new API(GroupBuyFragment.this, PayDirect.getClassType()).istPayOrder(orderId,1);
                                    }
                                    else
                                    {
                                        // Shown at the bottom of the decor view. The window is
                                        // then dimmed, and the dismiss listener set in Pay()
                                        // undoes the dimming.
                                        PayPopipwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM,0,0);
                                        //设置显示半透明阴影
                                        params.alpha=.5f;
                                        getActivity().getWindow().setAttributes(params);
                                    }
                                }
                                break;
                            case "查看卷码":
                                if(UtilsDwon.isFastClick())
                                {
                                    intent = new Intent(getContext(),GroupBuyDetailsActivity.class);
                                    intent.putExtra("orderId",orderId);
                                    goActivity(intent);
                                }
                                break;
                            case "删除订单":
                                // Deleting asks for confirmation first. Only the right button
                                // sends the remove request for orderId, and both buttons close
                                // dialogVersion.
                                initReturnBack("温馨提示", "您确定要删除此订单吗？", new DialogStringInfo() {
                                    @Override
                                    public void leftBtnClick(View v) {
                                        dialogVersion.dismiss();
                                    }

                                    @Override
                                    public void rightBtnClick(View v, String content) {
                                        if (UtilsDwon.isFastClick())
                                        {
                                            loadingDialog.show();
                                            new API(GroupBuyFragment.this,Base.getClassType()).istOrderRemove(orderId);

                                        }
                                        dialogVersion.dismiss();
                                    }
                                }, 2);
                                break;
                            default:
                                break;
                        }
                    }
                });
                // A tap anywhere on the row opens the same details screen as the "查看卷码" action,
                // whatever the order status.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (UtilsDwon.isFastClick())
                        {
                            orderId = listBean.getOrderId();
                            intent = new Intent(getContext(),GroupBuyDetailsActivity.class);
                            intent.putExtra("orderId",orderId);
                            goActivity(intent);
                        }

                    }
                });
            }
        });
        rvGroupbuy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                // A refresh always restarts at page 1, so onCompleteData replaces the rows instead
                // of appending them.
                page = 1;
                loadingDialog.show();
                // Maps the tab title to the status filter string. For example, the "待付款" tab sends
                // "1" and the "全部" tab sends "0", each with the current page.
                switch (title)
                {
                    case "全部":
                        new API(GroupBuyFragment.this, IstOrderList.getClassType()).istOrderList("0", page);
                        break;
                    case "待付款":
                        new API(GroupBuyFragment.this, IstOrderList.getClassType()).istOrderList("1", page);
                        break;
                    case "待使用":
                        new API(GroupBuyFragment.this, IstOrderList.getClassType()).istOrderList("2", page);
                        break;
                    case "已关闭":
                        new API(GroupBuyFragment.this, IstOrderList.getClassType()).istOrderList("3", page);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadMore()
            {
                // page moves on only while it is below the last known page count. For example,
                // with pages 3 and page 2, the request asks for page 3.
                if (page < pages)
                {
                    page = page + 1;
                }
                loadingDialog.show();
                switch (title)
                {
                    case "全部":
                        new API(GroupBuyFragment.this, IstOrderList.getClassType()).istOrderList("0", page);
                        break;
                    case "待付款":
                        new API(GroupBuyFragment.this, IstOrderList.getClassType()).istOrderList("1", page);
                        break;
                    case "待使用":
                        new API(GroupBuyFragment.this, IstOrderList.getClassType()).istOrderList("2", page);
                        break;
                    case "已关闭":
                        new API(GroupBuyFragment.this, IstOrderList.getClassType()).istOrderList("3", page);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds the full-screen payment popup and wires its three buttons. The WeChat and Alipay
     * buttons close it, show the loading dialog and send the pay request for orderId with method 1
     * or 2. Cancel only closes it.
     */
    private void Pay()
    {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_paypopupwindow, null);
        LinearLayout linear_wechat = (LinearLayout) contentView.findViewById(R.id.linear_wechat);//弹出窗口的微信
        LinearLayout linear_alipay = (LinearLayout) contentView.findViewById(R.id.linear_alipay);//弹出窗口的支付宝
        TextView btn_cancel = (TextView) contentView.findViewById(R.id.btn_cancel);//弹出窗口的取消

        PayPopipwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The transparent drawable gives the popup a background without changing how the inflated
        // layout looks. setOutsideTouchable(false) with setFocusable(true) means touches outside
        // the popup do not close it.
        PayPopipwindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        PayPopipwindow.setOutsideTouchable(false);
        PayPopipwindow.setFocusable(true);
        PayPopipwindow.setTouchable(true); //设置PopupWindow可触摸
        //PayPopipwindow设置消失监听
        PayPopipwindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss() {
                // Restores full opacity after the 0.5 dimming set when the popup was shown. It
                // runs on every dismissal, including the three button handlers below.
                params.alpha=1.0f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        //设置微信按钮的点击事件
        linear_wechat.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
                new API(GroupBuyFragment.this, PayDirect.getClassType()).istPayOrder(orderId,1);
            }
        });
        //设置支付宝按钮的点击事件
        linear_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
                new API(GroupBuyFragment.this, PayDirect.getClassType()).istPayOrder(orderId,2);
            }
        });
        //设置取消按钮的点击事件
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayPopipwindow.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
        // Puts the list into the refreshing state on every resume, which includes returning from
        // the details or sign-in screen.
        rvGroupbuy.setRefreshing(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_groupbuy;
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        // rvGroupbuy can be null at this point, since the view binding's unbind() sets it to null
        // and a reply may still arrive afterwards.
        if(rvGroupbuy!=null)
        {
            rvGroupbuy.setRefreshing(false);
        }
        switch (requestCode)
        {
            case 100154:
                // Code "0" means success. The data is cast to IstOrderList, and its page count is
                // kept for onLoadMore.
                if (base.getCode().equals("0"))
                {
                    IstOrderList orderList = (IstOrderList) base.getData();
                    pages = orderList.getPages();
                    // Copying into a new list turns a null list from the server into an empty one.
                    List<IstOrderList.ListBean> data = new ArrayList<>();
                    if (orderList.getList() != null)
                    {
                        data.addAll(orderList.getList());
                    }
                    // Page 1 replaces the rows and later pages are appended. The flag passed along
                    // is false only once page equals pages: true for page 1 of 3, false for page 3
                    // of 3.
                    if (page == 1)
                    {
                        rvGroupbuy.setData(data, page == pages ? false : true);
                    }
                    else
                    {
                        rvGroupbuy.addData(data, page == pages ? false : true);
                    }
                }
                else if (base.getCode().equals("401"))
                {
                    // A failed request for page 2 or later steps page back by one, so the next
                    // load-more asks for that page again. page never drops below 1. Code "401"
                    // also opens the sign-in screen.
                    if (page > 1)
                    {
                        page = page - 1;
                    }
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                }
                else
                {
                    if (page > 1)
                    {
                        page = page - 1;
                    }
                    showToast(base.getMsg());
                }
                break;
            case 100155://支付参数
                if (base.getCode().equals("0"))
                {
                    PayDirect directInfo = (PayDirect) base.getData();
                    // When getIfZeroBuy() is true, no payment SDK is called and the list is only
                    // put back into refresh.
                    if(directInfo.getIfZeroBuy())
                    {
                        rvGroupbuy.setRefreshing(true);
                    }
                    else
                    {
                        // A null or empty Alipay order string selects WeChat, using
                        // directInfo.getWx(); otherwise that string goes to Alipay. Both callbacks
                        // refresh the list only when success is true, and show a failure toast
                        // otherwise.
                        if(directInfo.getAliOrderInfo()==null||directInfo.getAliOrderInfo().equals(""))
                        {
                            //微信支付
                            WXPayEntryActivity.pay(getActivity(), directInfo.getWx(), new WXPayEntryActivity.Paysucc() {
                                @Override
                                public void paysucc(boolean success) {
                                    if (success) {
                                        showToast("支付成功");
                                        rvGroupbuy.setRefreshing(true);
                                    } else {
                                        showToast("支付失败");
                                    }
                                }
                            });
                        }
                        else
                        {
                            //调取支付宝接口
                            Alipay.pay(getActivity(), directInfo.getAliOrderInfo(), new Alipay.Paysucc() {
                                @Override
                                public void paysucc(boolean success) {
                                    if (success) {
                                        showToast("支付成功");
                                        rvGroupbuy.setRefreshing(true);
                                    } else {
                                        showToast("支付失败");
                                    }
                                }
                            });
                        }
                    }
                }
                else if (base.getCode().equals("401"))
                {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                }
                else
                {
                    showToast(base.getMsg());
                }
                break;
            case 100156:
                // The reply body is not read here. Success only puts the list back into refresh,
                // code "401" sends the user to sign-in, and other codes show the message.
                if (base.getCode().equals("0"))
                {
                    rvGroupbuy.setRefreshing(true);
                }
                else if (base.getCode().equals("401"))
                {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                }
                else
                {
                    showToast(base.getMsg());
                }
                break;
            default:
                break;
        }

    }
}
