/*
 * Shows a paged list of news items, each of which opens EducationalDetailsActivity for its
 * eduNewsId when tapped. Refresh restarts at page 1 and load-more moves to the next page while one
 * remains; both send a newsList request whose reply arrives in onCompleteData under 100266. That
 * reply sets pages, then replaces the rows for page 1 or appends them for later pages. Code "401"
 * sends the user to SignInActivity.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.NewsList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class EducationalInformationActivity extends BaseActivity {
    @BindView(R.id.recyclerview_EducationalInformationActivity)
    RefreshRecyclerView rvEducational;

    /**
     * Page being requested; it starts at 1 and is reset to 1 on refresh.
     */
    private int page=1;
    /**
     * Page total from the most recent reply; it is 0 before any reply, which keeps load-more on
     * page 1 until then.
     */
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_educational_information;
    }

    /**
     * Binds the annotated list field and back-click method once super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        rvEducational.setAdapter(R.layout.item_recyclerview_educationall, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {
                // The cast relies on onCompleteData filling the list only with NewsList.ListBean
                // items.
                final NewsList.ListBean listBean= (NewsList.ListBean) item;
                ImageView img=holder.getView(R.id.img);
                TextView tvTop=holder.getView(R.id.tv_zhiding);
                // Shows a bundled mipmap image as the thumbnail request while the item's own
                // thumbnail loads.
                Glide.with(EducationalInformationActivity.this).load(listBean.getThumbnailUrl()).thumbnail(Glide.with(EducationalInformationActivity.this).load(R.mipmap.zwct)).into(img);
               // The top tag shows only when getIfTop() is true; both branches are needed because
               // rows are reused and would otherwise keep the previous item's tag state.
               if (listBean.getIfTop()){
                   tvTop.setVisibility(View.VISIBLE);
               }else {
                   tvTop.setVisibility(View.GONE);
               }
                holder.setText(R.id.tv_title,listBean.getTitle());
                holder.setText(R.id.tv_content,listBean.getBrief());
                holder.setText(R.id.tv_time,listBean.getCreateTime());
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the item's id is passed; the detail screen gets nothing else from
                        // this list.
                        Intent intent=new Intent(EducationalInformationActivity.this,EducationalDetailsActivity.class);
                        intent.putExtra("id",listBean.getEduNewsId());
                        goActivity(intent);
                    }
                });
            }
        });
        rvEducational.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                new API(EducationalInformationActivity.this, NewsList.getClassType()).newsList(page);
            }

            @Override
            public void onLoadMore() {
                // Advances only while page is below pages; for example, with pages 2, page goes
                // from 1 to 2.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(EducationalInformationActivity.this, NewsList.getClassType()).newsList(page);
            }
        });
        // Starts in the refreshing state; onCompleteData turns it off when a reply arrives.
        rvEducational.setRefreshing(true);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    /**
     * Closes the loading dialog and stops the refreshing state before looking at the result, so
     * both end even on an error code.
     */
    @Override
    public void onCompleteData(Base data, int requestType) {
        super.onCompleteData(data, requestType);
        closeLoadingDialog();
        if (rvEducational != null) {
            rvEducational.setRefreshing(false);
        }
        switch (requestType) {
            case 100266:
                if (data.getCode().equals("0")) {
                    NewsList newsList = (NewsList) data.getData();
                    pages = newsList.getPages();
                    List<NewsList.ListBean> list=new ArrayList<>();
                    if (newsList.getList()!=null){
                        list.addAll(newsList.getList());
                    }
                    // Page 1 replaces the rows and later pages append them; the flag passed is
                    // false only on the last page, for example page 3 of 3.
                    if (page == 1) {
                        rvEducational.setData(list, page != pages);
                    } else {
                        rvEducational.addData(list, page != pages);
                    }
                } else if (data.getCode().equals("401")){
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                }else {
                    showToast(data.getMsg());
                }
                break;
        }
    }
}
