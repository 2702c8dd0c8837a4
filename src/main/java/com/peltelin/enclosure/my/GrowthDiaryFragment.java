/*
 * Shows a paged, pull-to-refresh list of diary entries, each with a title, brief text and up to
 * three gallery images. The refresh callbacks request a page through customerCollects.
 * onCompleteData saves the page count, switches between the list and the empty view, and either
 * replaces or appends rows. Tapping a row opens the diary detail screen or a video player,
 * depending on the entry's showFirst value. The page and pages fields link the load-more callback
 * to the reply handler.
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
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.GrowthDiaryDetailActivity;
import com.peltelin.enclosure.home.VideoPlayerActivity;
import com.peltelin.enclosure.model.DiaryList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class GrowthDiaryFragment extends BaseFragment
{

    @BindView(R.id.linear_no)
    LinearLayout linearNo;
    @BindView(R.id.recyclerview_growth)
    RefreshRecyclerView rvGrowth;
    /**
     * Page of the latest request, starting at 1. onRefresh resets it and onLoadMore raises it; the
     * reply handler never changes it.
     */
    private int page=1;
    /**
     * Page count from the last successful reply. It is 0 until that reply arrives, so onLoadMore
     * does not advance page before then.
     */
    private int pages;
    Intent intent;
    @Override
    protected void initView()
    {
        rvGrowth.setAdapter(R.layout.item_reyclerview_growthdoary, new RefreshViewAdapterListener()
        {
            @Override
            public void setHolder(BaseViewHolder holder, Object model) {
                DiaryList.ListBean listBean = (DiaryList.ListBean) model;
                ImageView img1 = (ImageView) holder.getView(R.id.img1);
                ImageView img2 = (ImageView) holder.getView(R.id.img2);
                ImageView img3 = (ImageView) holder.getView(R.id.img3);
                ImageView img4 = (ImageView) holder.getView(R.id.img4);
                LinearLayout linear_img = (LinearLayout) holder.getView(R.id.linear_img);
                // The gallery size picks the layout. One image fills img1 alone, while two or
                // three images use the img2 to img4 row; a larger gallery shows its first three and
                // an empty one hides all four.
                switch (Math.min(listBean.getGallery().size(), 3))
                {
                    case 1:
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        img1.setVisibility(View.VISIBLE);
                        Glide.with(GrowthDiaryFragment.this).load(listBean.getGallery().get(0)).thumbnail(Glide.with(GrowthDiaryFragment.this).load(R.mipmap.zwjxt)).into(img1);
                        break;
                    case 2:
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        // With two images, img4 is set INVISIBLE rather than GONE, so it still
                        // takes its place in the row beside the two shown images.
                        img4.setVisibility(View.INVISIBLE);
                        img1.setVisibility(View.GONE);
                        Glide.with(GrowthDiaryFragment.this).load(listBean.getGallery().get(0)).thumbnail(Glide.with(GrowthDiaryFragment.this).load(R.mipmap.zwjxt)).into(img2);
                        Glide.with(GrowthDiaryFragment.this).load(listBean.getGallery().get(1)).thumbnail(Glide.with(GrowthDiaryFragment.this).load(R.mipmap.zwjxt)).into(img3);
                        break;
                    case 3:
                        img2.setVisibility(View.VISIBLE);
                        img3.setVisibility(View.VISIBLE);
                        img4.setVisibility(View.VISIBLE);
                        img1.setVisibility(View.GONE);
                        Glide.with(GrowthDiaryFragment.this).load(listBean.getGallery().get(0)).thumbnail(Glide.with(GrowthDiaryFragment.this).load(R.mipmap.zwjxt)).into(img2);
                        Glide.with(GrowthDiaryFragment.this).load(listBean.getGallery().get(1)).thumbnail(Glide.with(GrowthDiaryFragment.this).load(R.mipmap.zwjxt)).into(img3);
                        Glide.with(GrowthDiaryFragment.this).load(listBean.getGallery().get(2)).thumbnail(Glide.with(GrowthDiaryFragment.this).load(R.mipmap.zwjxt)).into(img4);
                        break;
                    default:
                        img1.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                        img3.setVisibility(View.GONE);
                        img4.setVisibility(View.GONE);
                        break;
                }
                holder.setText(R.id.tv_title,listBean.getTitle());
                holder.setText(R.id.tv_content,listBean.getBrief());
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        // A showFirst of exactly "1" opens the detail screen by diary id. Any
                        // other value opens the video player with the video url and the first
                        // gallery item as its "urlbg" extra.
                        if(listBean.getShowFirst().equals("1"))
                        {
                            intent = new Intent(getContext(),GrowthDiaryDetailActivity.class);
                            intent.putExtra("id",listBean.getDiaryId());
                            goActivity(intent);
                        }
                        else
                        {
                            intent = new Intent(getContext(),VideoPlayerActivity.class);
                            intent.putExtra("url",listBean.getVideo());
                            intent.putExtra("urlbg",(String) listBean.getGallery().get(0));
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        rvGrowth.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                // A refresh restarts at page 1, so the reply replaces the rows instead of
                // appending them.
                page=1;
                new API(GrowthDiaryFragment.this, DiaryList.getClassType()).customerCollects(page);
            }

            @Override
            public void onLoadMore() {
                // page moves on only while it is below the known page count. For example, with
                // pages 4 and page 2, the request asks for page 3.
                if(page<pages)
                {
                    page=page+1;
                }
                new API(GrowthDiaryFragment.this, DiaryList.getClassType()).customerCollects(page);
            }
        });
        rvGrowth.addItemDecoration(new ItemDecoration(2, 80, getResources().getColor(R.color.color8E8)));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Puts the list into the refreshing state each time the fragment resumes.
        rvGrowth.setRefreshing(true);
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_growthdiary;
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // The refresh indicator is stopped before the reply is read, but only while the bound list
        // view still exists.
        if(rvGrowth!=null)
        {
            rvGrowth.setRefreshing(false);
        }
        switch (requestCode)
        {
            case 100115:
                if (base.getCode().equals("0")) {
                    // Code "0" means success. The data is cast to DiaryList, and its page count is
                    // saved for onLoadMore.
                    DiaryList diaryList = (DiaryList) base.getData();
                    pages = diaryList.getPages();
                    // Copying into a new list turns a null list from the server into an empty one.
                    List<DiaryList.ListBean> data = new ArrayList<>();
                    if (diaryList.getList() != null) {
                        data.addAll(diaryList.getList());
                    }
                    // Stops here if either bound view is null. By this point pages has already
                    // been updated from the reply.
                    if (rvGrowth == null || linearNo == null) {
                        break;
                    }
                    // The empty check uses only this reply's rows, whatever the page number. No
                    // rows shows the placeholder and hides the list; otherwise the reverse.
                    if (data.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        rvGrowth.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        rvGrowth.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages are appended. The flag is false
                    // only once page equals pages; for example, page 2 of 2 passes false.
                    if (page == 1) {
                        rvGrowth.setData(data, page == pages ? false : true);
                    } else {
                        rvGrowth.addData(data, page == pages ? false : true);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            default:
                break;
        }
    }


}
