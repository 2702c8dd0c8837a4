/*
 * Shows a paged, pull-to-refresh list of schools from API.schoolCollect, and swaps in an
 * empty-state layout when a response has no rows. The refresh listener sets page and sends the
 * request. onCompleteData receives the result later, reads page back and stores pages, so both
 * fields are shared between request and response. Page 1 replaces the list and later pages are
 * appended. Tapping a row's tv_shiping view opens SchoolDetailsActivity with that school's id.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.SchoolDetailsActivity;
import com.peltelin.enclosure.model.SchoolList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends BaseFragment {

  @BindView(R.id.recyclerview_school)
  RefreshRecyclerView rvSchool;
  @BindView(R.id.linear_no)
  LinearLayout linearNo;
  /**
   * page is the last page requested; pages is the total from the last successful response and
   * stays 0 until one arrives.
   */
  private int page = 1;
  private int pages;

  @Override protected int getLayoutId() {
    return R.layout.fragment_school;
  }

  @Override protected void initView() {
    rvSchool.setAdapter(R.layout.item_recyclerview_guihua2, new RefreshViewAdapterListener() {
      @Override public void setHolder(BaseViewHolder holder, Object o) {
        SchoolList.ListBean bean = (SchoolList.ListBean) o;
        holder.setText(R.id.tv_schoolName, bean.getSchoolName());
        holder.setText(R.id.tv_jianjie, bean.getSchoolBrief());
        holder.setText(R.id.tv_nianji, bean.getRecruitGrades());
        holder.setText(R.id.tv_xingzhi, bean.getNature());
        // The address parts are joined with no separator.
        holder.setText(R.id.tv_address,
            bean.getProvince() + bean.getCity() + bean.getCounty() + bean.getAddressDetail());
        holder.setOnClickListener(R.id.tv_shiping, new View.OnClickListener() {
          @Override public void onClick(View v) {
            Intent intent = new Intent(getContext(), SchoolDetailsActivity.class);
            intent.putExtra("id", bean.getSchoolId());
            goActivity(intent);
          }
        });
      }
    });
    rvSchool.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        loadingDialog.show();
        new API(SchoolFragment.this, SchoolList.getClassType()).schoolCollect(page);
      }

      @Override public void onLoadMore() {
        // page advances only while it is below the known total, so at the last page the same page
        // is requested again: with pages 3, load-more requests 2, then 3, then 3 again.
        if (page < pages) {
          page++;
        }
        loadingDialog.show();
        new API(SchoolFragment.this, SchoolList.getClassType()).schoolCollect(page);
      }
    });
  }

  @Override public void onResume() {
    super.onResume();
    rvSchool.setRefreshing(true);
    StatusUtil.setUseStatusBarColor(getActivity(), 0xFFFFFFFF);
    StatusUtil.setSystemStatus(getActivity(), true, true);
  }

  @Override public void onCompleteData(Base base, int requestNo) {
    super.onCompleteData(base, requestNo);
    closeLoadingDialog();
    // unbind in SchoolFragment_ViewBinding sets these views to null, so a response that arrives
    // after that must not touch them.
    if (rvSchool != null) {
      rvSchool.setRefreshing(false);
    }
    // Only request number 100075 is handled. Code "0" is success, and "401" shows the message and
    // opens sign-in.
    if (requestNo == 100075) {
      if (base.getCode().equals("0")) {
        SchoolList bean = (SchoolList) base.getData();
        pages = bean.getPages();
        if (rvSchool == null || linearNo == null) {
          return;
        }
        List<SchoolList.ListBean> data = new ArrayList<>();
        if (bean.getList() != null) {
          data.addAll(bean.getList());
        }
        if (data.size() == 0) {
          linearNo.setVisibility(View.VISIBLE);
          rvSchool.setVisibility(View.GONE);
        } else {
          linearNo.setVisibility(View.GONE);
          rvSchool.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
          // The flag is false only when page equals pages: page 1 of 3 passes true, and page 3 of
          // 3 passes false.
          rvSchool.setData(data, page != pages ? true : false);
        } else {
          rvSchool.addData(data, page != pages ? true : false);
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
