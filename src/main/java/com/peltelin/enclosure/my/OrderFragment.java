/*
 * Shows one tab of the user's orders in a refreshable list and runs the order actions from each
 * row: paying, cancelling, deleting, confirming receipt, logistics, invoices and details. initView
 * reads the tab title, builds the shared payment popup and sets the row binder and the refresh and
 * load-more listeners; those listeners send paged list requests, and the results come back through
 * onCompleteData keyed by request code. Each row's action button picks its action from its own
 * label text, which the status switch in the binder sets. Paying goes through the orderId field,
 * set by a row's pay button and read by the popup's buttons. Each action that succeeds, including
 * a successful payment, puts the list back into refreshing.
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
import com.base.view.NestedRecyclerView;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.OrderList;
import com.peltelin.enclosure.model.PayDirect;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.payment.Alipay;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.peltelin.enclosure.wxapi.WXPayEntryActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderFragment extends BaseFragment {


    /**
     * The order list; rows are bound by the listener given to setAdapter, and filled by setData or
     * addData from list responses.
     */
    @BindView(R.id.recyclerview_order)
    RefreshRecyclerView rvOrder;
    /**
     * Empty view shown instead of rvOrder whenever a list response holds no orders.
     */
    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    /**
     * Page number of the last list request, starting at 1; refresh resets it to 1 and load more
     * raises it by one while it is below pages.
     */
    private int page = 1;
    private String title;
    /**
     * Page count from the last list response; it is 0 until one arrives, so a load more before
     * then keeps page at 1, since 1 < 0 is false.
     */
    private int pages;
    /**
     * The host activity's window attributes, kept so the payment popup can dim the screen to alpha
     * 0.5 on show and restore 1 on dismiss.
     */
    private WindowManager.LayoutParams params;
    /**
     * Built once by Pay() in initView and shown by any row's pay button.
     */
    private PopupWindow PayPopipwindow;
    /**
     * Order being paid, written by a row's pay button and read by the popup's WeChat and Alipay
     * handlers, so the popup always pays for the last order whose pay button was tapped.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // Needs arguments holding a String under "info"; the title chooses the status filter in
        // both refresh and load more.
        title = (String) getArguments().getSerializable("info");
        params = getActivity().getWindow().getAttributes();
        // Runs before the adapter is set so PayPopipwindow exists before any row's pay button can
        // be tapped.
        Pay();
        rvOrder.setAdapter(R.layout.item_recyclerview_order, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                // Items are ListBean objects because onCompleteData hands rvOrder a
                // List<OrderList.ListBean>.
                OrderList.ListBean listBean = (OrderList.ListBean) o;
                holder.setText(R.id.tv_shopName, listBean.getShopName());
                // The total is shown as the string the server sent, with a yuan sign in front.
                holder.setText(R.id.tv_totalMoney, "￥" + listBean.getTotalMoney());
                // The button text decides the action: delete, cancel or confirm receipt
                TextView tvdelete = holder.getView(R.id.tv_delete);
                TextView wuliuView = holder.getView(R.id.tv_wuliu);
                TextView fukuanView = holder.getView(R.id.tv_fukuan);
                TextView kaipiaoView = holder.getView(R.id.tv_kaipiao);
                NestedRecyclerView nestedRecyclerView = holder.getView(R.id.recyclerview);
                // The first goods item under after-sales sets the status text and all four buttons
                // and ends the loop; otherwise every item sets the same state. With no goods, none
                // of these views is set here, and they keep whatever the recycled holder showed
                // before.
                for (int i = 0; i < listBean.getOrderGoods().size(); i++) {
                    // Goods under after-sales: hide the order actions
                    if (listBean.getOrderGoods().get(i).getRefundStatus().equals("2")) {
                        // In the after-sales branch only status "3" keeps confirm receipt and
                        // logistics visible, and status "5" shows the invoice button if invoicing
                        // is allowed; statuses "1", "2" and "4" hide all four buttons, and an
                        // unlisted status changes nothing.
                        switch (listBean.getOrderStatus()) {
                            case "1":
                                holder.setText(R.id.tv_state, "等待买家付款");
                                tvdelete.setText("取消订单");
                                tvdelete.setVisibility(View.GONE);
                                wuliuView.setVisibility(View.GONE);
                                fukuanView.setVisibility(View.GONE);
                                kaipiaoView.setVisibility(View.GONE);
                                break;
                            case "2":
                                holder.setText(R.id.tv_state, "等待卖家发货");
                                tvdelete.setText("取消订单");
                                tvdelete.setVisibility(View.GONE);
                                wuliuView.setVisibility(View.GONE);
                                fukuanView.setVisibility(View.GONE);
                                kaipiaoView.setVisibility(View.GONE);
                                break;
                            case "3":
                                holder.setText(R.id.tv_state, "卖家已发货");
                                tvdelete.setText("确认收货");
                                tvdelete.setVisibility(View.VISIBLE);
                                wuliuView.setVisibility(View.VISIBLE);
                                fukuanView.setVisibility(View.GONE);
                                kaipiaoView.setVisibility(View.GONE);
                                break;
                            case "4":
                                holder.setText(R.id.tv_state, "交易完成");
                                tvdelete.setText("删除订单");
                                tvdelete.setVisibility(View.GONE);
                                wuliuView.setVisibility(View.GONE);
                                fukuanView.setVisibility(View.GONE);
                                kaipiaoView.setVisibility(View.GONE);
                                break;
                            case "5":
                                holder.setText(R.id.tv_state, "已关闭");
                                tvdelete.setText("删除订单");
                                tvdelete.setVisibility(View.GONE);
                                wuliuView.setVisibility(View.GONE);
                                fukuanView.setVisibility(View.GONE);
                                if (listBean.isIfCanInvoice()) {
                                    kaipiaoView.setVisibility(View.VISIBLE);
                                } else {
                                    kaipiaoView.setVisibility(View.GONE);
                                }
                                break;
                        }
                        // Leaves the goods loop, so goods after the first one under after-sales
                        // cannot reset these views.
                        break;
                    } else {
                        // Normal branch: status "1" shows cancel and pay, "2" shows cancel, "3"
                        // shows confirm receipt and logistics, "4" shows delete, and "5" shows
                        // delete plus the invoice button when invoicing is allowed.
                        switch (listBean.getOrderStatus()) {
                            case "1":
                                holder.setText(R.id.tv_state, "等待买家付款");
                                tvdelete.setText("取消订单");
                                tvdelete.setVisibility(View.VISIBLE);
                                wuliuView.setVisibility(View.GONE);
                                fukuanView.setVisibility(View.VISIBLE);
                                kaipiaoView.setVisibility(View.GONE);
                                break;
                            case "2":
                                holder.setText(R.id.tv_state, "等待卖家发货");
                                tvdelete.setText("取消订单");
                                tvdelete.setVisibility(View.VISIBLE);
                                wuliuView.setVisibility(View.GONE);
                                fukuanView.setVisibility(View.GONE);
                                kaipiaoView.setVisibility(View.GONE);
                                break;
                            case "3":
                                holder.setText(R.id.tv_state, "卖家已发货");
                                tvdelete.setText("确认收货");
                                tvdelete.setVisibility(View.VISIBLE);
                                wuliuView.setVisibility(View.VISIBLE);
                                fukuanView.setVisibility(View.GONE);
                                kaipiaoView.setVisibility(View.GONE);
                                break;
                            case "4":
                                holder.setText(R.id.tv_state, "交易完成");
                                tvdelete.setText("删除订单");
                                tvdelete.setVisibility(View.VISIBLE);
                                wuliuView.setVisibility(View.GONE);
                                fukuanView.setVisibility(View.GONE);
                                kaipiaoView.setVisibility(View.GONE);
                                break;
                            case "5":
                                holder.setText(R.id.tv_state, "已关闭");
                                tvdelete.setText("删除订单");
                                tvdelete.setVisibility(View.VISIBLE);
                                wuliuView.setVisibility(View.GONE);
                                fukuanView.setVisibility(View.GONE);
                                if (listBean.isIfCanInvoice()) {
                                    kaipiaoView.setVisibility(View.VISIBLE);
                                } else {
                                    kaipiaoView.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
                // A fresh adapter for the goods of this order is set on every bind, so recycled
                // rows never keep the previous order's goods.
                nestedRecyclerView.setAdapter(R.layout.item_recyclerview_ordern, new RefreshViewAdapterListener() {
                    @Override
                    public void setHolder(BaseViewHolder holder, Object o) {
                        OrderList.ListBean.OrderGoodsBean bean = (OrderList.ListBean.OrderGoodsBean) o;
                        holder.setText(R.id.tv_goodName, bean.getGoodsName());
                        holder.setText(R.id.tv_guige, "规格：" + bean.getSpecValues());
                        holder.setText(R.id.tv_price, "￥" + bean.getPrice());
                        holder.setText(R.id.tv_num, "x" + bean.getAmount());
                        ImageView goodsImage = holder.getView(R.id.img);
                        // Each goods row shows the after-sales label only when its own
                        // refundStatus is exactly "2", independent of the order-level buttons
                        // above.
                        if (!bean.getRefundStatus().equals("2")) {
                            holder.setVisible(R.id.tv_state, false);
                        } else {
                            holder.setText(R.id.tv_state, "商品售后中");
                            holder.setVisible(R.id.tv_state, true);
                        }
                        // Loads the goods image, using the local placeholder resource as the
                        // thumbnail request until the real image arrives.
                        Glide.with(getContext())
                                .load(bean.getThumbnail())
                                .thumbnail(Glide.with(getContext()).load(R.mipmap.zwft))
                                .into(goodsImage);
                    }
                });
                nestedRecyclerView.setData(listBean.getOrderGoods());
                // The action is chosen by comparing the label text, so the strings set in the
                // status switch must match these three exactly; any other label makes the tap do
                // nothing.
                tvdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (tvdelete.getText().equals("删除订单")) {
                            initReturnBack("温馨提示", "您确定要删除此订单吗？", new DialogStringInfo() {
                                @Override
                                public void leftBtnClick(View view) {
                                    dialogVersion.dismiss();
                                }

                                @Override
                                public void rightBtnClick(View view, String string) {
                                    // The request is sent only when isFastClick returns true, but
                                    // the dialog is closed either way.
                                    if (UtilsDwon.isFastClick()) {
                                        new API(OrderFragment.this, Base.getClassType()).deleteOrder(listBean.getOrderId());
                                    }
                                    dialogVersion.dismiss();
                                }
                            }, 2);
                        } else if (tvdelete.getText().equals("取消订单")) {
                            initReturnBack("温馨提示", "您确定要取消此订单吗？", new DialogStringInfo() {
                                @Override
                                public void leftBtnClick(View view) {
                                    dialogVersion.dismiss();
                                }

                                @Override
                                public void rightBtnClick(View view, String string) {
                                    if (UtilsDwon.isFastClick()) {
                                        new API(OrderFragment.this, Base.getClassType()).Ordercancel(listBean.getOrderId());
                                    }
                                    dialogVersion.dismiss();
                                }
                            }, 2);
                        } else if (tvdelete.getText().equals("确认收货")) {
                            // Confirm receipt checks isFastClick twice: once before opening the
                            // dialog and again before sending the request.
                            if (UtilsDwon.isFastClick()) {
                                initReturnBack("温馨提示", "您确定要确认收货吗？", new DialogStringInfo() {
                                    @Override
                                    public void leftBtnClick(View view) {
                                        dialogVersion.dismiss();
                                    }

                                    @Override
                                    public void rightBtnClick(View view, String string) {
                                        if (UtilsDwon.isFastClick()) {
                                            // On success the response handler puts the list back
                                            // into refreshing, which shows the order's new status.
                                            new API(OrderFragment.this, Base.getClassType()).myOrderconfirm(listBean.getOrderId());
                                        }
                                        dialogVersion.dismiss();
                                    }
                                }, 2);
                            }
                        }
                    }
                });
                // With invoicing allowed, an order that already has an invoice opens its details;
                // otherwise it opens the apply screen.
                kaipiaoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listBean.isIfCanInvoice()) {
                            if (listBean.isIfHaveInvoice()) {
                                Intent intent = new Intent(getContext(), InvoiceDetailsActivity.class);
                                intent.putExtra("id", listBean.getInvoiceId());
                                intent.putExtra("orderid", listBean.getOrderId());
                                goActivity(intent);
                            } else {
                                // Type 0 and an empty id go to the apply screen together with the
                                // order id.
                                Intent intent = new Intent(getContext(), ApplyInvoicingActivity.class);
                                intent.putExtra("type", 0);
                                intent.putExtra("orderId", listBean.getOrderId());
                                intent.putExtra("id", "");
                                goActivity(intent);
                            }
                        } else {
                            // Shown when the order does not allow invoicing.
                            initReturnBack("此订单暂不支持开具发票");
                        }
                    }
                });
                // Tapping the order row opens the order details for this order.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                            intent.putExtra("orderId", listBean.getOrderId());
                            goActivity(intent);
                        }
                    }
                });
                // Opens the logistics screen with type 1 for this order.
                holder.setOnClickListener(R.id.tv_wuliu, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), LogisticsActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("orderId", listBean.getOrderId());
                            goActivity(intent);
                        }
                    }
                });
                // Records the order in orderId first, so both the direct call below and the popup
                // buttons pay for this order.
                holder.setOnClickListener(R.id.tv_fukuan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilsDwon.isFastClick()) {
                            orderId = listBean.getOrderId();
                            // Only the exact string "0.00" skips the popup and pays at once with
                            // channel 1; a total of "0.0" or "0" would still open the popup.
                            if (listBean.getTotalMoney().equals("0.00")) {
                                loadingDialog.show();
                                new API(OrderFragment.this, PayDirect.getClassType()).payOrder(orderId, 1);
                            } else {
                                // Shows the popup at the bottom of the decor view and dims the
                                // activity window; the popup's dismiss listener restores it.
                                PayPopipwindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                                params.alpha = 0.5f;
                                getActivity().getWindow().setAttributes(params);
                            }
                        }
                    }
                });
                // Tapping any goods item opens the details of the parent order captured in
                // listBean, not of the item itself.
                nestedRecyclerView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), OrderDetailsActivity.class);
                            intent.putExtra("orderId", listBean.getOrderId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        // Both listeners send the same request with the current page and a status filter chosen
        // from the tab title.
        rvOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                // "全部" sends "0", "待付款" "1", "待发货" "2" and "待收货" "3"; any other title sends no
                // request.
                switch (title) {
                    case "全部":
                        new API(OrderFragment.this, OrderList.getClassType()).orderList(page, "0");
                        break;
                    case "待付款":
                        new API(OrderFragment.this, OrderList.getClassType()).orderList(page, "1");
                        break;
                    case "待发货":
                        new API(OrderFragment.this, OrderList.getClassType()).orderList(page, "2");
                        break;
                    case "待收货":
                        new API(OrderFragment.this, OrderList.getClassType()).orderList(page, "3");
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // At the last page the page stays put, so with page 3 of 3 a load more asks for
                // page 3 again.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                switch (title) {
                    case "全部":
                        new API(OrderFragment.this, OrderList.getClassType()).orderList(page, "0");
                        break;
                    case "待付款":
                        new API(OrderFragment.this, OrderList.getClassType()).orderList(page, "1");
                        break;
                    case "待发货":
                        new API(OrderFragment.this, OrderList.getClassType()).orderList(page, "2");
                        break;
                    case "待收货":
                        new API(OrderFragment.this, OrderList.getClassType()).orderList(page, "3");
                        break;
                }
            }
        });
    }

    /**
     * Builds the payment popup once; its buttons read the orderId field at the moment they are
     * tapped.
     */
    private void Pay() {
        View contentViews = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_paypopupwindow, null);
        LinearLayout linearWeChat = contentViews.findViewById(R.id.linear_wechat);
        LinearLayout linearAlipay = contentViews.findViewById(R.id.linear_alipay);
        TextView btnCancel = contentViews.findViewById(R.id.btn_cancel);
        // The popup fills the screen; with a transparent background and focus set, it takes input
        // until dismissed.
        PayPopipwindow = new PopupWindow(contentViews, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PayPopipwindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        PayPopipwindow.setOutsideTouchable(false);
        PayPopipwindow.setFocusable(true);
        PayPopipwindow.setTouchable(true);
        // Every way of closing the popup, including cancel and both payment buttons, passes
        // through here and restores full window alpha.
        PayPopipwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getActivity().getWindow().setAttributes(params);
            }
        });
        linearWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
                // The WeChat row asks for payment with channel 1, the same channel the zero-total
                // path uses.
                new API(OrderFragment.this, PayDirect.getClassType()).payOrder(orderId, 1);
            }
        });
        linearAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
                loadingDialog.show();
                // The Alipay row asks for payment with channel 2.
                new API(OrderFragment.this, PayDirect.getClassType()).payOrder(orderId, 2);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayPopipwindow.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets a white status bar each time the fragment resumes.
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
        // Puts the list into refreshing on each resume, so coming back from details, invoice or
        // logistics screens shows it refreshing again.
        rvOrder.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base data, int requestCode) {
        super.onCompleteData(data, requestCode);
        // The loading dialog and the refresh indicator are cleared before the request code is
        // checked, so a failed or unknown response also stops them.
        closeLoadingDialog();
        if (rvOrder != null) {
            rvOrder.setRefreshing(false);
        }
        // Code "0" is success, and code "401" shows the message and opens the sign-in screen; any
        // other code only shows the message.
        switch (requestCode) {
            case 100076:
                if (data.getCode().equals("0")) {
                    OrderList orderList = (OrderList) data.getData();
                    pages = orderList.getPages();
                    // Copying into a new list turns a null list into an empty one, so the size
                    // check and setData never receive null.
                    List<OrderList.ListBean> list = new ArrayList<>();
                    if (orderList.getList() != null) {
                        list.addAll(orderList.getList());
                    }
                    if (list.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        rvOrder.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        rvOrder.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append them; the flag passed is
                    // whether page differs from pages, so page 2 of 3 passes true and page 3 of 3
                    // passes false.
                    if (page == 1) {
                        rvOrder.setData(list, (page != pages));
                    } else {
                        rvOrder.addData(list, (page != pages));
                    }
                } else if (data.getCode().equals("401")) {
                    // Shows the server message and sends the user to sign in.
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            // This code and the next two are handled alike: on success the list is put back into
            // refreshing so the changed order shows its new state.
            case 100077:
                if (data.getCode().equals("0")) {
                    rvOrder.setRefreshing(true);
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100099:
                if (data.getCode().equals("0")) {
                    rvOrder.setRefreshing(true);
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100100:
                if (data.getCode().equals("0")) {
                    rvOrder.setRefreshing(true);
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100105:
                if (data.getCode().equals("0")) {
                    // The payment response holds either a zero-buy flag or the data for one
                    // payment SDK.
                    PayDirect payDirect = (PayDirect) data.getData();
                    // A zero-buy order needs no SDK call; the list is put back into refreshing at
                    // once.
                    if (payDirect.getIfZeroBuy()) {
                        rvOrder.setRefreshing(true);
                    } else {
                        // The SDK is chosen by the response, not by the popup button: a non-empty
                        // Alipay order string goes to Alipay, and anything else goes to WeChat
                        // with getWx().
                        if (payDirect.getAliOrderInfo() != null && !payDirect.getAliOrderInfo().equals("")) {
                            Alipay.pay(getActivity(), payDirect.getAliOrderInfo(), new Alipay.Paysucc() {
                                @Override
                                public void paysucc(boolean state) {
                                    if (state) {
                                        showToast("支付成功");
                                        rvOrder.setRefreshing(true);
                                    } else {
                                        showToast("支付失败");
                                    }
                                }
                            });
                        } else {
                            // Shows a toast with the result and, on success, puts the list back
                            // into refreshing, as the Alipay callback does.
                            WXPayEntryActivity.pay(getActivity(), payDirect.getWx(), new WXPayEntryActivity.Paysucc() {
                                @Override
                                public void paysucc(boolean state) {
                                    if (state) {
                                        showToast("支付成功");
                                        rvOrder.setRefreshing(true);
                                    } else {
                                        showToast("支付失败");
                                    }
                                }
                            });
                        }
                    }
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
        }
    }
}
