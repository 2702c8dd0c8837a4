/*
 * Lists the user's messages a page at a time in a refreshable recycler view and lets the user open
 * one, delete one or mark all read. Refresh resets page to 1 and load-more advances it, each
 * asking the API for that page. Every reply arrives in onCompleteData, which stores the page count
 * in pages, replaces or appends rows, and reloads from page 1 after a successful delete or
 * mark-all reply. page and pages are shared between the listener and the reply handler, so a list
 * reply is read against whichever page was requested last.
 */
package com.peltelin.enclosure.msg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.MainActivity;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.MsgList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseActivity {

    @BindView(R.id.recyclerview_MsgListActivity)
    RefreshRecyclerView rvMsgList;
    /**
     * Starts at 1; pages stays 0 until the first list reply sets it.
     */
    private int page = 1;
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        rvMsgList.setAdapter(R.layout.item_recyclerview_msglist, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object object) {
                final MsgList.ListBean listBean = (MsgList.ListBean) object;
                holder.setText(R.id.tv_title, listBean.getMsgTitle());
                holder.setText(R.id.tv_time, listBean.getPublishTime());

                TextView tvRed = holder.getView(R.id.tv_red);
                // Status "1" shows the red marker and any other value hides it; both cases are set
                // because a recycled holder keeps its last visibility.
                if (listBean.getReadStatus().equals("1")) {
                    tvRed.setVisibility(View.VISIBLE);
                }else {
                    tvRed.setVisibility(View.GONE);
                }

                holder.setOnClickListener(R.id.linear_deleteMsg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left button only closes the dialog; the right one shows the loading
                        // dialog and sends the delete for this row's id, and the list reloads only
                        // once the server reply succeeds.
                        initReturnBack("温馨提示", "您确定要是删除此条信息吗", new DialogStringInfo() {
                            @Override
                            public void leftBtnClick(View v) {
                                dialogVersion.dismiss();
                            }

                            @Override
                            public void rightBtnClick(View v, String result) {
                                loadingDialog.show();
                                new API(MsgListActivity.this,Base.getClassType()).deletmsg(listBean.getMsgId());
                                dialogVersion.dismiss();
                            }
                        },2);
                    }
                });

                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MsgListActivity.this, MsgDetailsActivity.class);
                        // Type 1 tells MsgDetailsActivity to read this bean from the "msg" extra.
                        intent.putExtra("msg", listBean);
                        intent.putExtra("type",1);
                        goActivity(intent);
                    }
                });
            }
        });

        rvMsgList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadingDialog.show();
                new API(MsgListActivity.this, MsgList.getClassType()).msgList(page);
            }

            @Override
            public void onLoadMore() {
                // With page 2 of 3 this requests page 3; at the last page the counter stays put
                // and the same page is requested again, and no loading dialog is shown in either
                // case.
                if (page < pages) {
                    page++;
                }
                new API(MsgListActivity.this, MsgList.getClassType()).msgList(page);
            }
        });

        rvMsgList.addItemDecoration(new ItemDecoration(1, 80, getResources().getColor(R.color.color8E8)));
        rvMsgList.setRefreshing(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a view that is not bound yet; each return to this screen sets the
        // refresh state again.
        if (rvMsgList != null) rvMsgList.setRefreshing(true);
    }

    @OnClick({R.id.tv_yijian, R.id.rl_go_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go_back:
                // Back opens MainActivity instead of simply finishing this screen.
                goActivity(MainActivity.class);
                break;
            case R.id.tv_yijian:
                loadingDialog.show();
                new API(MsgListActivity.this, Base.getClassType()).readAllMsg();
                break;
        }

    }

    @Override
    public void onCompleteData(Base base, int requestId) {
        super.onCompleteData(base, requestId);
        // Both run before the switch, so the loading dialog and refresh indicator stop for every
        // reply, including failures and ids not handled below.
        closeLoadingDialog();
        if (rvMsgList != null) rvMsgList.setRefreshing(false);
        switch (requestId) {
            case 100021:
                if (base.getCode().equals("0")) {
                    MsgList msgList = (MsgList) base.getData();
                    pages = msgList.getPages();
                    // The rows are copied into a fresh ArrayList before being handed to the view.
                    List<MsgList.ListBean> msgs = new ArrayList<>();
                    msgs.addAll(msgList.getList());
                    // Page 1 replaces the rows and later pages are appended; the flag is true
                    // while page differs from pages, e.g. page 2 of 3 gives true and page 3 of 3
                    // gives false.
                    if (page == 1) {
                        rvMsgList.setData(msgs, page != pages);
                    } else {
                        rvMsgList.addData(msgs, page != pages);
                    }
                } else {
                    if (base.getCode().equals("401")) {
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
            case 100022:
                // On success this reply and 100024 both reset page to 1 and request page 1 again
                // so the list shows the change; failures follow the same "401" sign-in rule as the
                // list reply.
                if (base.getCode().equals("0")) {
                    page = 1;
                    new API(this,MsgList.getClassType()).msgList(1);
                }else {
                    if (base.getCode().equals("401")) {
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
            case 100024:
                if (base.getCode().equals("0")) {
                    page = 1;
                    new API(this,MsgList.getClassType()).msgList(1);
                }else {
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
