/*
 * Lists pre-order goods of one kind, chosen by the "type" extra, in a refreshable list. A refresh
 * shows the loading dialog and calls API.goodsList(type), and the reply arrives in onCompleteData
 * under tag 100164. Each GoodsList row shows name, brief, deadline, price and a rounded thumbnail.
 * Tapping a row opens ProductDetails1Activity with type 1 and the reserve-goods id, then calls
 * finishAnim.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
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
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.GoodsList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

/**
 * 预定列表
 **/
public class BookListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_BookListActivity)
    RefreshRecyclerView rvBookList;

    private int type;

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, 0xFFFFFFFF);
        StatusUtil.setSystemStatus(this, true, true);
        // If the extra is missing, type defaults to 1, which means the school-meal title.
        type=getIntent().getIntExtra("type",1);
        // Type 1 gets the title "pre-order school meals"; any other value gets "pre-order milk".
        if (type==1){
            tvTitle.setText("预购校餐");
        }else{
            tvTitle.setText("预购牛奶");
        }


        rvBookList.setAdapter(R.layout.item_recyclerview_booklist, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                GoodsList listBean = (GoodsList) o;
                holder.setText(R.id.tv_title,listBean.getName());
                holder.setText(R.id.tv_content,listBean.getBrief());
                holder.setText(R.id.tv_time,"截止时间："+listBean.getExpireTime());
                holder.setText(R.id.tv_money,"价格：￥"+listBean.getPrice());
                ImageView img = holder.getView(R.id.img);
                Glide.with(BookListActivity.this).load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(BookListActivity.this).load(R.mipmap.zwft))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(img);
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(BookListActivity.this,ProductDetails1Activity.class);
                        // The details screen gets type 1 here; ArmorFragment sends type 2.
                        intent.putExtra("type",1);
                        intent.putExtra("id",listBean.getReserveGoodsId());
                        goActivity(intent);
                        finishAnim();
                    }
                });
            }
        });

        rvBookList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingDialog.show();
                // The same type that chose the title is sent to the server, so the title and the
                // list always match.
                new API(BookListActivity.this, GoodsList.getClassType()).goodsList(type);

            }

            @Override
            public void onLoadMore() {
            }
        });

        rvBookList.setRefreshing(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the @BindView fields and the back-button handler through
        // BookListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_list;
    }

    @OnClick({R.id.rl_go_back})
    public void onClick() {
        // A tap on rl_go_back comes here through the click listener set up in
        // BookListActivity_ViewBinding.
        onBackKey();
    }

    @Override
    public void onCompleteData(Base t, int tag) {
        super.onCompleteData(t, tag);

        closeLoadingDialog(); //关闭加载动画

        // The indicator is turned off for every reply, before the tag is checked.
        if (rvBookList != null) {
            rvBookList.setRefreshing(false);
        }

        // Only tag 100164 is handled; replies with other tags change nothing but the dialog and
        // the indicator.
        if (tag == 100164) {
            if (t.getCode().equals("0")) {
                List<GoodsList> data = t.getListData();
                // A null list leaves the current rows as they are, while an empty list replaces
                // them with nothing.
                if (data != null) {
                    rvBookList.setData(data);
                }
            } else if (t.getCode().equals("401")) {
                showToast(t.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(t.getMsg());
            }
        }

    }
}
