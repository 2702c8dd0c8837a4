/*
 * Shows a paged, pull-to-refresh list of refund orders built from MallList data, opens a refund's
 * detail screen and deletes finished refunds after a confirmation dialog. Requests go through API
 * with this fragment as receiver, and every reply returns to onCompleteData, which uses the
 * request id to tell list pages apart from removals. The page and pages fields are shared by the
 * refresh listener and onCompleteData. The listener moves page before each request. onCompleteData
 * stores the reply's page count and chooses whether to replace or append rows. The list is put
 * into refreshing state on each resume and after a successful delete.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.MallList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleDelFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RefreshRecyclerView recyclerview;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;

    /**
     * Page number of the latest list request; onRefresh resets it to 1 and onLoadMore raises it
     * before the request is sent.
     */
    private int page = 1;
    /**
     * Total page count from the latest list reply; it stays 0 until the first reply, so onLoadMore
     * sends nothing before then.
     */
    private int pages;


    @Override
    protected void initView() {
        recyclerview.setAdapter(R.layout.item_recyclerview_aftersaledel, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(final BaseViewHolder holder, Object item) {
                final MallList.ListBean listBean = (MallList.ListBean) item;
                // Statuses 1 to 4 hide the delete button, and 5 to 7 (success, failure, cancelled)
                // show it; rows are recycled, so each handled case sets the visibility explicitly.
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

                holder.setText(R.id.tv_goodName, listBean.getUniformName());
                holder.setText(R.id.tv_guige, "规格:" + listBean.getSpecValues());
                holder.setText(R.id.tv_price, "退款:￥" + listBean.getRefundMoney());
                ImageView view = holder.getView(R.id.img);
                // The bundled placeholder image is loaded as a Glide thumbnail request, so it
                // shows until the thumbnail URL finishes loading.
                Glide.with(AfterSaleDelFragment.this).load(listBean.getThumbnailUrl()).thumbnail(Glide.with(AfterSaleDelFragment.this).load(R.mipmap.zwft)).into(view);

                holder.setOnClickListener(R.id.tv_chakan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), AfterSaleDel1Activity.class);
                        // The refund order id is passed to the detail screen under the "id" extra.
                        intent.putExtra("id", listBean.getRefundOrderId());
                        goActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Either dialog button dismisses the dialog first; only the right button
                        // sends the removal.
                        initReturnBack("温馨提示", "你确定要删除此订单吗？", new DialogStringInfo() {
                            @Override
                            public void leftBtnClick(View view) {
                                dialogVersion.dismiss();
                            }

                            @Override
                            public void rightBtnClick(View view, String str) {
                                dialogVersion.dismiss();
                                loadingDialog.show();
                                // Removal carries no typed payload, so plain Base is passed as the
                                // class type; its reply arrives in onCompleteData under the
                                // removal request id.
                                API api = new API(AfterSaleDelFragment.this, Base.getClassType());
                                api.mallRefundRemove(listBean.getRefundOrderId());
                            }
                        }, 2);
                    }
                });

            }
        });
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                // The class type given here matches the MallList cast made when the reply arrives
                // in onCompleteData.
                API api = new API(AfterSaleDelFragment.this, MallList.getClassType());
                api.mallOrderList(page);
            }

            @Override
            public void onLoadMore() {
                // Stops at the last page: with page 3 of 3, nothing is sent and no loading dialog
                // appears.
                if (page < pages) {
                    page++;
                    loadingDialog.show();
                    API api = new API(AfterSaleDelFragment.this, MallList.getClassType());
                    api.mallOrderList(page);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // 0xffFFFFFF is opaque white in ARGB; the colour is applied to the host activity's window
        // on every resume.
        StatusUtil.setUseStatusBarColor(getActivity(), 0xffFFFFFF);
        StatusUtil.setSystemStatus(getActivity(), true, true);
        recyclerview.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base base, int requestId) {
        super.onCompleteData(base, requestId);
        // The loading dialog and refresh spinner are cleared for every reply, whatever the request
        // id or result code.
        closeLoadingDialog();
        // Unbinding sets the view fields to null, so a reply that arrives after that finds them
        // null.
        if (recyclerview != null) recyclerview.setRefreshing(false);
        switch (requestId) {
            case 100221: // list page loaded
                if (base.getCode().equals("0")) {
                    MallList mallList = (MallList) base.getData();
                    // pages is stored before the view check, so paging state stays current even
                    // when the views are gone.
                    pages = mallList.getPages();
                    List<MallList.ListBean> list = new ArrayList<>();
                    if (mallList.getList() != null) list.addAll(mallList.getList());
                    if (recyclerview == null || linearNo == null) break;
                    if (list.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages are appended; the flag is true
                    // while more pages remain, so page 1 of 3 passes true and page 3 of 3 passes
                    // false.
                    if (page == 1)
                        recyclerview.setData(list, page == pages ? false : true);
                    else recyclerview.addData(list, page == pages ? false : true);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    // A 401 code shows the server message and opens the sign-in screen.
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100226: // refund removed
                if (base.getCode().equals("0")) {
                    showToast("删除成功");
                    // No list request is sent here; the list is put back into refreshing state,
                    // the same step onResume takes.
                    recyclerview.setRefreshing(true);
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
        return R.layout.fragment_after_sale_del;
    }

}
