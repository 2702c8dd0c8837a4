/*
 * Shows a paged, pull-to-refresh list fetched with promoteCustomerCollects. Each item shows a
 * rounded thumbnail, course name, album and study count, and a tap opens PromotionDetailsActivity
 * with the item's promote course id. Refresh and load-more in the listener set page and fire the
 * request. Replies arrive in onCompleteData under tag 100074, which reads pages, replaces or
 * appends the list and switches between the list and the empty view. page and pages are shared
 * between the listener and onCompleteData.
 */
package com.peltelin.enclosure.my;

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
import com.peltelin.enclosure.home.PromotionDetailsActivity;
import com.peltelin.enclosure.model.PersonalList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.recyeclerview_video)
    RefreshRecyclerView rvVideo;
    @BindView(R.id.linear_no)
    LinearLayout linearNo;

    /**
     * page is the page number last requested. pages is the total from the latest reply and stays 0
     * until the first reply.
     */
    private int page = 1;
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        rvVideo.setAdapter(R.layout.item_recyclerview_personaltips, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object o) {
                PersonalList.ListBean listBean = (PersonalList.ListBean) o;
                ImageView img_logo = helper.getView(R.id.img_logo);
                // A local image stands in while the thumbnail loads, and corners are rounded with
                // radius 30.
                Glide.with(getContext()).load(listBean.getThumbnail()).thumbnail(Glide.with(getContext()).load(R.mipmap.zwtt)).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(img_logo);
                helper.setText(R.id.tv_title, listBean.getCourseName());
                helper.setText(R.id.tv_name, listBean.getAlbum());
                helper.setText(R.id.tv_num, "已有" + listBean.getCountStudy() + "学习");
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), PromotionDetailsActivity.class);
                        // The detail screen receives the course id under the "id" extra.
                        intent.putExtra("id", listBean.getPromoteCourseId());
                        goActivity(intent);
                    }
                });
            }
        });
        rvVideo.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, which makes onCompleteData replace the list
                // rather than append to it.
                page = 1;
                loadingDialog.show();
                API api = new API(VideoFragment.this, PersonalList.getClassType());
                api.promoteCustomerCollects(page);
            }

            @Override
            public void onLoadMore() {
                // Once page has reached pages, page stays the same and that page number is
                // requested again.
                if (page < pages) {//判断是否能点击加载更多
                    page += 1;
                }
                loadingDialog.show();
                API api = new API(VideoFragment.this, PersonalList.getClassType());
                api.promoteCustomerCollects(page);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        rvVideo.setRefreshing(true);
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base object, int code) {
        super.onCompleteData(object, code);
        closeLoadingDialog();
        // rvVideo is null once the binding has been unbound, and a reply can still arrive after
        // that.
        if (rvVideo != null) {
            rvVideo.setRefreshing(false);
        }
        switch (code) {
            case 100074:
                if (object.getCode().equals("0")) {
                    PersonalList personalList = (PersonalList) object.getData();
                    pages = personalList.getPages();
                    // Copying into a new list turns a null list into an empty one.
                    List<PersonalList.ListBean> util = new ArrayList<>();
                    if (personalList.getList() != null) {
                        util.addAll(personalList.getList());
                    }
                    // The empty view depends only on this reply, so an empty later page also hides
                    // the list.
                    if (util.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        rvVideo.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        rvVideo.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the data and later pages append. The flag is true while more
                    // pages remain: page 2 of 3 gives true, page 3 of 3 gives false.
                    if (page == 1) {
                        rvVideo.setData(util, page != pages);
                    } else {
                        rvVideo.addData(util, page != pages);
                    }
                } else if (object.getCode().equals("401")) {
                    showToast(object.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(object.getMsg());
                }
                break;
        }
    }
}
