/*
 * Shows a paged, pull-to-refresh list of courses for the category passed in the "info" argument.
 * initView binds each row to a rounded thumbnail, title, album and study count, and a tap on a row
 * opens PromotionDetailsActivity with that course's id. Refresh and load-more both call
 * API.personalList with the current page. Responses come back through onCompleteData, which
 * handles request code 100039 by recording the total page count, switching between the list and
 * the empty placeholder, and replacing or appending rows. The page and pages fields are shared by
 * the listener and the callback.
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
import com.peltelin.enclosure.model.PersonalList;
import com.peltelin.enclosure.model.PersonalName;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.AndroidBug5497Workaround;
import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalTipsFragment extends BaseFragment {
    @BindView(R.id.recyclerview_personal)
    RefreshRecyclerView rvPersonal;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    /**
     * page is the 1-based page last requested; pages is the total reported by the latest
     * successful response and stays 0 until one arrives.
     */
    private int page = 1, pages;
    private PersonalName personalName;

    protected int getLayoutId() {
        return R.layout.fragment_personaltips;
    }

    protected void initView() {
        AndroidBug5497Workaround.assistActivity(getActivity());
        // The arguments must carry a Serializable PersonalName under "info", because both refresh
        // and load-more read its category id.
        personalName = (PersonalName) getArguments().getSerializable("info");
        rvPersonal.setAdapter(R.layout.item_recyclerview_personaltips, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                PersonalList.ListBean bean = (PersonalList.ListBean) o;
                ImageView imgLogo = holder.getView(R.id.img_logo);
                // R.mipmap.zwtt shows while the real thumbnail loads, and the corners are rounded
                // with a 30 px radius.
                Glide.with(getContext()).load(bean.getThumbnail()).thumbnail(Glide.with(getContext())
                        .load(R.mipmap.zwtt)).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(imgLogo);
                holder.setText(R.id.tv_title, bean.getCourseName());
                holder.setText(R.id.tv_name, bean.getAlbum());
                holder.setText(R.id.tv_num, "已有" + bean.getCountStudy() + "学习");
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row navigates only when UtilsDwon.isFastClick returns true.
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), PromotionDetailsActivity.class);
                            intent.putExtra("id", bean.getPromoteCourseId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvPersonal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes onCompleteData replace the rows rather than append
                // them.
                page = 1;
                loadingDialog.show();
                new API(PersonalTipsFragment.this, PersonalList.getClassType()).personalList(page, personalName.getCategoryId());
            }

            @Override
            public void onLoadMore() {
                // page advances only while it is below the total from the last response.
                if (page < pages) {
                    page++;
                }
                new API(PersonalTipsFragment.this, PersonalList.getClassType()).personalList(page, personalName.getCategoryId());
            }
        });
        rvPersonal.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is re-applied on every resume, so the white status bar returns whenever the
        // fragment comes back into view.
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);

    }

    @Override
    public void onCompleteData(Base base, int what) {
        super.onCompleteData(base, what);
        // The dialog and the refresh spinner are cleared for every response, whatever its request
        // code or result.
        closeLoadingDialog();
        // unbind sets the bound views to null, so a response that arrives after the views are
        // released must not touch them.
        if (rvPersonal != null) {
            rvPersonal.setRefreshing(false);
        }
        if (what == 100039) {
            if (base.getCode().equals("0")) {
                PersonalList bean = (PersonalList) base.getData();
                // pages is stored before the view check, so paging state stays current even when
                // the views are gone.
                pages = bean.getPages();
                if (rvPersonal == null || linearno == null) {
                    return;
                }
                List<PersonalList.ListBean> list = new ArrayList<>();
                list.addAll(bean.getList());
                // An empty result hides the list and shows the linearno placeholder.
                if (list.size() == 0) {
                    linearno.setVisibility(View.VISIBLE);
                    rvPersonal.setVisibility(View.GONE);
                } else {
                    linearno.setVisibility(View.GONE);
                    rvPersonal.setVisibility(View.VISIBLE);
                }
                // The second argument is true while more pages remain; for example, page 2 of 3
                // gives true and page 3 of 3 gives false.
                if (page == 1) {
                    rvPersonal.setData(list, page != pages);
                } else {
                    rvPersonal.addData(list, page != pages);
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
