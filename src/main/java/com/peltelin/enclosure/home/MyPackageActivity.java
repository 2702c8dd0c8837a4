/*
 * Shows the packages of one student in a pull-to-refresh list. initView reads the student id from
 * the launching intent, sets the row binder and the refresh listener, then marks the list as
 * refreshing. A refresh sends the package request, and the reply comes back through onCompleteData
 * under the case the code labels as fetching my packages, where it replaces the whole list. The
 * view fields are filled by the ButterKnife binding in onCreate.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.MenuSelf;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的套餐
 */
public class MyPackageActivity extends BaseActivity {

    @BindView(R.id.recyclerview_MyPackageActivity)
    RefreshRecyclerView rvMyPackage;

    /**
     * Read once in initView and reused by every refresh request; it is null if the launching
     * intent carried no "studentId" extra.
     */
    private String studentId;



    /**
     * 界面初始化
     */
    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this,Color.parseColor("#FFFFFF"));
        StatusUtil.setSystemStatus(this,true,true);

        studentId = getIntent().getStringExtra("studentId");

        // Every item bound here is cast to MenuSelf, which holds because onCompleteData fills the
        // list only from MenuSelf data.
        rvMyPackage.setAdapter(R.layout.item_recyclerview_mypackge, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object object) {
                MenuSelf bean = (MenuSelf)object;

                holder.setText(R.id.tv_title,bean.getName());
                // Builds one summary line from four getters, for example remaining 30 and disabled
                // 10 give "剩余30分钟 | 已失效10分钟 | 开始时间" followed by start month, "至" and end month.
                holder.setText(R.id.tv_content,"剩余"+bean.getRemainingTime()+"分钟 | 已失效"+bean.getDisableTime()+"分钟 | 开始时间"+bean.getStartMonth()+"至"+bean.getEndMonth());

            }
        });

        rvMyPackage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull-to-refresh sends a fresh request; its result arrives asynchronously in
                // onCompleteData.
                new API(MyPackageActivity.this, MenuSelf.getClassType()).setMenuSelf(studentId);
            }

            // Load-more does nothing here, since each refresh replaces the list as a whole.
            @Override
            public void onLoadMore() {

            }
        });
        // The refreshing state set here is cleared in onCompleteData once any response comes back.
        rvMyPackage.setRefreshing(true);


    }

    /**
     * 界面创建重写方法
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 界面点击方法
     */
    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    /**
     * 获取网络数据成功请求
     */
    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);

        // The spinner is stopped for every response type before the result code is checked, so a
        // failed request does not leave it spinning.
        if (rvMyPackage!=null){
            rvMyPackage.setRefreshing(false);
        }

        switch (type){
            case 100178://获取我的套餐
                // Code "0" fills the list, "401" shows the message and opens sign-in, and any
                // other code only shows the message.
                if (base.getCode().equals("0")){
                    List<MenuSelf> mlist = base.getListData();
                    // The typed list is copied into a List<Object> so it can be handed to setData.
                    List<Object> list = new ArrayList<>();
                    list.addAll(mlist);
                    rvMyPackage.setData(list,false);
                }else if (base.getCode().equals("401")){
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                }else {
                    showToast(base.getMsg());
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_package;
    }
}
