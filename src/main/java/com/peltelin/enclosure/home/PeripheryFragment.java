/*
 * Lists promoted courses for a search term, fetched page by page through API.globalListByParams
 * and shown in a RefreshRecyclerView. initView reads the "search" argument, sets how each row is
 * drawn and clicked, and registers refresh and load-more callbacks that share the page counter.
 * onCompleteData handles response 100094: it records the total page count, switches between the
 * list and the linearno placeholder, and either replaces or appends rows depending on whether page
 * is 1.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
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
import com.peltelin.enclosure.model.GlobalList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class PeripheryFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RefreshRecyclerView recyclerview;
    @BindView(R.id.linearno)
    LinearLayout linearno;

    private String search;
    /**
     * page is the page last requested and starts at 1. pages is the total from the latest response
     * and stays 0 until one arrives.
     */
    private int pages, page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_periphery;
    }

    @Override
    protected void initView() {
        // Needs an arguments bundle. The "search" entry is cast to String and passed unchanged to
        // every request.
        search = (String) getArguments().getSerializable("search");
        recyclerview.setAdapter(R.layout.item_recyclerview_personaltips, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                // Rows are bound from PromoteCourseListBean items, the element type that
                // onCompleteData puts into the list.
                GlobalList.PromoteCourseListBean listBean = (GlobalList.PromoteCourseListBean) o;
                ImageView img_logo=holder.getView(R.id.img_logo);
                // The zwft resource is shown as a thumbnail while the course image loads, and both
                // are clipped to rounded corners with a radius of 30 pixels.
                Glide.with(getContext()).load(listBean.getThumbnail())
                        .thumbnail(Glide.with(getContext()).load(R.mipmap.zwft))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(img_logo);

                holder.setText(R.id.tv_title, listBean.getCourseName());
                holder.setText(R.id.tv_name, listBean.getAlbum());
                holder.setText(R.id.tv_num, "已有" + listBean.getCountStudy() + "学习");

                // Tapping a row opens PromotionDetailsActivity with the course id, but only when
                // UtilsDwon.isFastClick() returns true.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), PromotionDetailsActivity.class);
                            intent.putExtra("id", listBean.getPromoteCourseId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, so onCompleteData treats the
                // result as a replacement.
                page = 1;
                new API(PeripheryFragment.this, GlobalList.getClassType()).globalListByParams(page, search, "5");
            }

            @Override
            public void onLoadMore() {
                // page advances only while it is below pages, so it never passes the last page; at
                // the last page the same page is requested again.
                if (page < pages) {
                    page++;
                }
                new API(PeripheryFragment.this, GlobalList.getClassType()).globalListByParams(page, search, "5");
            }
        });
        // onCompleteData sets this back to false when a response arrives.
        recyclerview.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        // PeripheryFragment_ViewBinding.unbind sets these views to null, so a response that
        // arrives after unbinding must not touch them.
        if (recyclerview != null) {
            recyclerview.setRefreshing(false);
        }
        if (requestCode == 100094) {
            if (base.getCode().equals("0")) {
                GlobalList data = (GlobalList) base.getData();
                pages = data.getPages();
                // Copies the rows into a new list; addAll throws if getPromoteCourseList() returns
                // null.
                List<GlobalList.PromoteCourseListBean> list = new ArrayList();
                list.addAll(data.getPromoteCourseList());
                if (recyclerview == null || linearno == null) {
                    return;
                }
                // Any empty page shows linearno and hides the list.
                if (list.size() == 0) {
                    linearno.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    linearno.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                // Example with pages equal to 3: page 1 calls setData(list, true), page 2 calls
                // addData(list, true), and page 3 calls addData(list, false). The flag is false
                // only once page equals pages.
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
        }
    }
}
