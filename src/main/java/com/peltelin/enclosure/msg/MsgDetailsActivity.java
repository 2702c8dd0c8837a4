/*
 * Shows one message's title, time and content and tells the server it was read, choosing the
 * source from the int extra "type". A value of 1 reads a list item, 2 reads plain string extras
 * from a desktop notification, and any other value, including an absent extra, reads a home-page
 * notice. Replies come back through onCompleteData, where only failures lead to any action.
 */
package com.peltelin.enclosure.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.HomeNotifies;
import com.peltelin.enclosure.model.MsgList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

public class MsgDetailsActivity extends BaseActivity {
    MsgList.ListBean listBean;
    HomeNotifies homeNotifies;
    private int type;

    @BindView(R.id.tv_title_MsgDetailsActivity)
    TextView tvTitle;
    @BindView(R.id.tv_time_MsgDetailsActivity)
    TextView tvTime;
    @BindView(R.id.tv_content_MsgDetailsActivity)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        type = getIntent().getIntExtra("type", 0);

        if (type == 1) {// 消息列表

            listBean = (MsgList.ListBean) getIntent().getSerializableExtra("msg");
            tvTitle.setText(listBean.getMsgTitle());
            tvTime.setText(listBean.getPublishTime());
            tvContent.setText(listBean.getMsgContent());

            // A read status of "1" is the only case that sends a read call, and here the second
            // readMsg argument is left empty while the notification branch fills it.
            if (listBean.getReadStatus().equals("1")) {
                new API(this, Base.getClassType()).readMsg(listBean.getMsgId(), "");
            }
        } else if (type == 2) { // 桌面通知
            String sys_msg_id = getIntent().getStringExtra("sys_msg");
            String person_msg_id = getIntent().getStringExtra("person_msg");
            String title = getIntent().getStringExtra("title");
            String content = getIntent().getStringExtra("content");
            String time = getIntent().getStringExtra("publishTime");
            tvTitle.setText(title);
            tvTime.setText(time);
            tvContent.setText(content);
            // Unlike the other two branches, this one calls readMsg every time, passing the
            // personal id first and the system id second; either may be null if its extra was not
            // put.
            new API(MsgDetailsActivity.this, Base.getClassType()).readMsg(person_msg_id, sys_msg_id);
        } else { // 首页通知
            homeNotifies = (HomeNotifies) getIntent().getSerializableExtra("notifies");
            tvTitle.setText(homeNotifies.getMsgTitle());
            tvTime.setText(homeNotifies.getPublishTime());
            tvContent.setText(homeNotifies.getMsgContent());
            if (homeNotifies.getReadStatus().equals("1")) {
                //调用接口
                new API(this, Base.getClassType()).readMsg(homeNotifies.getMsgId(), "");

            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tvTitle, tvTime and tvContent stay null until this binding has run.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    /**
     * Only request id 100023 is inspected here; other ids end after the base class has handled
     * them.
     */
    @Override
    public void onCompleteData(Base base, int requestId) {
        super.onCompleteData(base, requestId);
        switch (requestId) {
            case 100023:
                // Code "0" leaves nothing to do; any other code shows the server message, and
                // "401" also opens the sign-in screen.
                if (!base.getCode().equals("0")) {
                    if (base.getCode().equals("401")) {
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
            default:
        }
    }
}
