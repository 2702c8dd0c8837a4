/*
 * Paged list of schools matching a search string passed in the fragment arguments. initView sets
 * the row binding and the refresh callbacks, then shows the refreshing state. Each refresh or
 * load-more sends globalListByParams with page, search and "4". onCompleteData records the total
 * page count, replaces or appends rows, and swaps to the empty view when a page has no schools.
 * Tapping a row's tv_shiping opens SchoolDetailsActivity with that school's id.
 */
package com.peltelin.enclosure.home;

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
import com.peltelin.enclosure.model.GlobalList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RefreshRecyclerView recyclerview;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    /**
     * page is the page last requested and pages the total from the last successful reply; together
     * they decide paging and the flag passed to setData and addData.
     */
    private int page = 1;
    private String search;
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school1;
    }

    @Override
    protected void initView() {
        // getArguments must be non-null and the "search" value must be a String, or this line
        // throws.
        search = (String) getArguments().getSerializable("search");
        recyclerview.setAdapter(R.layout.item_recyclerview_guihua2, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                final GlobalList.SchoolListBean schoolListBean = (GlobalList.SchoolListBean) item;
                helper.setText(R.id.tv_schoolName, schoolListBean.getSchoolName());
                helper.setText(R.id.tv_jianjie, schoolListBean.getSchoolBrief());
                helper.setText(R.id.tv_nianji, schoolListBean.getRecruitGrades());
                helper.setText(R.id.tv_xingzhi, schoolListBean.getNature());
                helper.setText(R.id.tv_address, schoolListBean.getProvince()+schoolListBean.getCity()+schoolListBean.getCounty()+schoolListBean.getAddressDetail());
                helper.setOnClickListener(R.id.tv_shiping, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap is ignored when isFastClick returns false, so no second details
                        // screen is opened.
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), SchoolDetailsActivity.class);
                            intent.putExtra("id", schoolListBean.getSchoolId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });

        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from page 1.
                page = 1;
                new API(SchoolFragment.this, GlobalList.getClassType()).globalListByParams(page,search,"4");
            }

            @Override
            public void onLoadMore() {
                // page only advances below pages; at the last page the same page is asked for
                // again, e.g. page 3 of 3 requests 3 again.
                if (page < pages) {
                    page++;
                }
                new API(SchoolFragment.this, GlobalList.getClassType()).globalListByParams(page,search,"4");
            }
        });
        recyclerview.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        //修改状态栏颜色
        StatusUtil.setUseStatusBarColor(getActivity(), 0xFFFFFFFF);
        //设置状态栏深色浅色切换
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base base, int coder) {
        super.onCompleteData(base, coder);
        closeLoadingDialog();
        // unbind nulls this field, so the check keeps a late reply from touching cleared views.
        if (recyclerview != null) {
            recyclerview.setRefreshing(false);//关闭刷新
        }
        switch (coder) {
            case 100094:
                // A failed reply steps page back so the next load-more asks for the same page
                // again, e.g. 3 fails, page becomes 2, then load-more asks for 3.
                if (!base.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (base.getCode().equals("0")) {
                    GlobalList globalList = (GlobalList) base.getData();
                    pages = globalList.getPages();
                    // pages is stored first, even when the views are gone.
                    if (recyclerview == null) {
                        break;
                    }
                    List<GlobalList.SchoolListBean> list = new ArrayList<>();
                    list.addAll(globalList.getSchoolList());
                    // An empty reply for any page, not only the first, hides the whole list and
                    // shows linearno.
                    if (list.size() == 0) {
                        linearno.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    } else {
                        linearno.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append; the flag is true until the
                    // last page, e.g. page 2 of 5 gives true and 5 of 5 gives false.
                    if (page == 1) {
                        recyclerview.setData(list, page != pages);
                    } else {
                        recyclerview.addData(list, page != pages);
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
