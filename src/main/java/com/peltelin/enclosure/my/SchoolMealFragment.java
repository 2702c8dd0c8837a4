/*
 * Shows the user's paged order list from API.customerOrderList, with pull-to-refresh, load-more,
 * and an empty-state layout when a response has no rows. Each row shows a rounded thumbnail, order
 * text, school and class, plus a payment label and amount chosen by pay type. The refresh listener
 * sets page and sends the request. onCompleteData reads page back and stores pages, replacing the
 * list on page 1 and appending on later pages.
 */
package com.peltelin.enclosure.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.CustomerOrder;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolMealFragment extends BaseFragment {

  @BindView(R.id.recycler_schoolmeal)
  RefreshRecyclerView rvSchoolmeal;
  @BindView(R.id.linearno) LinearLayout linearno;
  private int page = 1;
  private int pages;

  @Override protected int getLayoutId() {
    return R.layout.fragment_schoolmeal;
  }

  @Override protected void initView() {
    rvSchoolmeal.setAdapter(R.layout.item_recyclerview_schoolmeal, new RefreshViewAdapterListener() {
      @Override public void setHolder(BaseViewHolder holder, Object o) {
        CustomerOrder.ListBean bean = (CustomerOrder.ListBean) o;
        ImageView img = (ImageView) holder.getView(R.id.img);
        // The placeholder drawable is loaded as a thumbnail request, so it shows until the real
        // image arrives; corners are rounded with a radius of 10 pixels.
        Glide.with(getContext()).load(bean.getThumbnailUrl())
            .thumbnail(Glide.with(getContext()).load(R.mipmap.zwct))
            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
            .into(img);
        holder.setText(R.id.tv_title, bean.getReserveGoodsName());
        holder.setText(R.id.tv_content, bean.getBrief());
        holder.setText(R.id.tv_time, "供应时间" + bean.getApplyTime());
        // The price with a currency sign is the default amount; the switch below may replace it.
        holder.setText(R.id.tv_money, "\uffe5" + bean.getPrice());
        holder.setText(R.id.tv_school, bean.getSchoolName());
        holder.setText(R.id.tv_class,
            bean.getGradeName() + bean.getClassName() + bean.getStudentName());
        // Pay types 1, 2 and 4 show a payment label and the price, while 3 shows the points used
        // instead, so a value of 50 becomes "50积分". Any other pay type leaves tv_payType unset
        // here and keeps the price set above.
        switch (bean.getPayType()) {
          case 1:
            holder.setText(R.id.tv_payType, "微信支付");
            holder.setText(R.id.tv_money, "\uffe5" + bean.getPrice());
            break;
          case 2:
            holder.setText(R.id.tv_payType, "支付宝支付");
            holder.setText(R.id.tv_money, "\uffe5" + bean.getPrice());
            break;
          case 3:
            holder.setText(R.id.tv_payType, "积分支付");
            holder.setText(R.id.tv_money, bean.getUseScore() + "积分");
            break;
          case 4:
            holder.setText(R.id.tv_payType, "微信支付");
            holder.setText(R.id.tv_money, "\uffe5" + bean.getPrice());
            break;
        }
      }
    });
    rvSchoolmeal.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        loadingDialog.show();
        new API(SchoolMealFragment.this, CustomerOrder.getClassType()).customerOrderList(page);
      }

      @Override public void onLoadMore() {
        // At the last page the same page is requested again: with pages 2, load-more goes to page
        // 2 and then stays there.
        if (page < pages) {
          page++;
        }
        loadingDialog.show();
        new API(SchoolMealFragment.this, CustomerOrder.getClassType()).customerOrderList(page);
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    StatusUtil.setUseStatusBarColor(getActivity(), 0xFFFFFFFF);
    StatusUtil.setSystemStatus(getActivity(), true, true);
    // Marks the list refreshing on every resume; onCompleteData clears that state when any
    // response arrives.
    rvSchoolmeal.setRefreshing(true);
  }

  @Override public void onCompleteData(Base base, int requestNo) {
    super.onCompleteData(base, requestNo);
    closeLoadingDialog();
    if (rvSchoolmeal != null) {
      rvSchoolmeal.setRefreshing(false);
    }
    // Only request number 100168 is handled; "401" shows the message and opens sign-in.
    if (requestNo == 100168) {
      if (base.getCode().equals("0")) {
        CustomerOrder bean = (CustomerOrder) base.getData();
        pages = bean.getPages();
        List<CustomerOrder.ListBean> data = new ArrayList<>();
        if (bean.getList() != null) {
          data.addAll(bean.getList());
        }
        // After unbind in SchoolMealFragment_ViewBinding the views are null, so a late response
        // stops here, although pages has already been updated.
        if (rvSchoolmeal == null) {
          return;
        }
        if (data.size() == 0) {
          rvSchoolmeal.setVisibility(View.GONE);
          linearno.setVisibility(View.VISIBLE);
        } else {
          rvSchoolmeal.setVisibility(View.VISIBLE);
          linearno.setVisibility(View.GONE);
        }
        if (page == 1) {
          // The flag is false only when page equals pages, for example on page 2 of 2.
          rvSchoolmeal.setData(data, page != pages ? true : false);
        } else {
          rvSchoolmeal.addData(data, page != pages ? true : false);
        }
      } else if (base.getCode().equals("401")) {
        showToast(base.getMsg());
        goActivity(SignInActivity.class);
      } else {
        showToast(base.getMsg());
      }
    }
  }
}
