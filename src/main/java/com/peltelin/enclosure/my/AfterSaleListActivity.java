/*
 * Lists the user's refund orders page by page with pull-to-refresh and load-more, opens a refund's
 * detail screen, and deletes finished refunds after a confirmation dialog. The refresh listener
 * sends refundList requests with this activity as receiver, and onCompleteData uses the request id
 * to handle either a page reply or a removal reply. page and pages tie the two together: requests
 * move page forward, and replies set pages and undo a failed page step. The list is put into
 * refreshing state on each resume and after a successful delete, and the back button leaves the
 * screen.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.RefundList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleListActivity extends BaseActivity {

    @BindView(R.id.recyclerview_AfterSaleListActivity)
    RefreshRecyclerView rvAfterList;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    private int page = 1;
    private int pages;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, 0xffFFFFFF);
        StatusUtil.setSystemStatus(this, true, true);
        rvAfterList.setAdapter(R.layout.item_recyclerview_aftersalelist, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(final BaseViewHolder holder, Object item) {
                final RefundList.ListBean listBean = (RefundList.ListBean) item;
                holder.setText(R.id.tv_shopName, listBean.getShopName());
                // Statuses 1 to 4 hide delete, and 5 to 7 show it; rows are recycled, so each
                // handled case sets the visibility explicitly.
                switch (listBean.getRefundStatus()) {
                    case "1":
                        holder.setText(R.id.tv_state, "退款处理中");
                        holder.setVisible(R.id.tv_delete, false);
                        break;
                    case "2":
                        holder.setText(R.id.tv_state, "卖家已同意,请回传快递单号");
                        holder.setVisible(R.id.tv_delete, false);
                        break;
                    case "3":
                        holder.setText(R.id.tv_state, "卖家已同意");
                        holder.setVisible(R.id.tv_delete, false);
                        break;
                    case "4":
                        holder.setText(R.id.tv_state, "退款中");
                        holder.setVisible(R.id.tv_delete, false);
                        break;
                    case "5":
                        holder.setText(R.id.tv_state, "退款成功");
                        holder.setVisible(R.id.tv_delete, true);
                        break;
                    case "6":
                        holder.setText(R.id.tv_state, "退款失败");
                        holder.setVisible(R.id.tv_delete, true);
                        break;
                    case "7":
                        holder.setText(R.id.tv_state, "退款已取消");
                        holder.setVisible(R.id.tv_delete, true);
                        break;
                }

                // Only the first goods entry of the refund is shown; get(0) throws if orderGoods
                // is empty, so each refund must carry at least one goods item.
                holder.setText(R.id.tv_goodName, listBean.getOrderGoods().get(0).getGoodsName());
                holder.setText(R.id.tv_guige, "规格:" + listBean.getOrderGoods().get(0).getSpecValues());
                holder.setText(R.id.tv_price, "退款:￥" + listBean.getMoney());

                ImageView view = holder.getView(R.id.img);
                // The bundled placeholder is loaded as the thumbnail request and shows until the
                // goods image loads.
                Glide.with(AfterSaleListActivity.this).load(listBean.getOrderGoods().get(0).getThumbnail()).thumbnail(Glide.with(AfterSaleListActivity.this).load(R.mipmap.zwft)).into(view);
                holder.setOnClickListener(R.id.tv_chakan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the refund order id under the "id" extra.
                        Intent intent = new Intent(AfterSaleListActivity.this, AfterSaleDelActivity.class);
                        intent.putExtra("id", listBean.getRefundOrderId());
                        goActivity(intent);
                    }
                });

                holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initReturnBack("温馨提示", "你确定要删除此订单吗？", new DialogStringInfo() {
                            @Override
                            public void leftBtnClick(View view) {
                                dialogVersion.dismiss();
                            }

                            @Override
                            public void rightBtnClick(View view, String str) {
                                // Confirming dismisses the dialog, shows the loading dialog and
                                // sends refundRemove; the reply arrives under the removal request
                                // id.
                                dialogVersion.dismiss();
                                loadingDialog.show();
                                API api = new API(AfterSaleListActivity.this, Base.getClassType());
                                api.refundRemove(listBean.getRefundOrderId());
                            }
                        }, 2);
                    }
                });
            }
        });
        rvAfterList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, so the reply replaces the rows instead of
                // appending to them.
                page = 1;
                loadingDialog.show();
                API api = new API(AfterSaleListActivity.this, RefundList.getClassType());
                api.refundList(page);
            }

            @Override
            public void onLoadMore() {
                // pages is 0 until the first reply, so load-more is ignored before then; at page 3
                // of 3 nothing is sent.
                if (page < pages) {
                    page++;
                    loadingDialog.show();
                    API api = new API(AfterSaleListActivity.this, RefundList.getClassType());
                    api.refundList(page);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen puts the list into refreshing state, the same step taken after
        // a successful delete.
        rvAfterList.setRefreshing(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated binding looks views up in this window's decor view. It fills the annotated
        // fields and wires the back-button click.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int requestId) {
        super.onCompleteData(base, requestId);
        closeLoadingDialog();
        // Indicators are cleared for every reply; the null check covers the field being cleared by
        // unbind.
        if (rvAfterList != null) rvAfterList.setRefreshing(false);
        switch (requestId) {
            case 100081: // list page loaded
                // A failed load-more rolls page back so that the next attempt asks for the same
                // page again: if page 2 fails, page returns to 1 and load-more then requests 2
                // again. Page 1 is never lowered.
                if (!base.getCode().equals("0") && page > 1) page--;
                if (base.getCode().equals("0")) {
                    RefundList refundList = (RefundList) base.getData();
                    // pages from this reply drives both the load-more guard and the more-data flag
                    // below.
                    pages = refundList.getPages();
                    List<RefundList.ListBean> list = new ArrayList<>();
                    if (refundList.getList() != null) list.addAll(refundList.getList());
                    if (list.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        rvAfterList.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        rvAfterList.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append; the flag is true while page
                    // is below pages, so page 2 of 3 passes true and page 3 of 3 passes false.
                    if (page == 1)
                        rvAfterList.setData(list, (page == pages) ? false : true);
                    else rvAfterList.addData(list, (page == pages) ? false : true);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    // A 401 code shows the server message and opens the sign-in screen.
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100083: // refund removed
                if (base.getCode().equals("0")) {
                    showToast("删除成功");
                    // No request is sent directly; the list is returned to refreshing state, as in
                    // onResume.
                    rvAfterList.setRefreshing(true);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_list;
    }

}
