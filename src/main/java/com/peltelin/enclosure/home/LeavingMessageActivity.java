/*
 * Shows a paged conversation of messages for the studentId passed in the intent, and lets the user
 * post a new one. initView sends the first list request and wires pull-to-refresh to fetch the
 * next older page. The API replies arrive in onCompleteData, which either rebuilds msgList from
 * page 1 or puts an older page on top of it. msgList, page and pages are shared by these steps,
 * and a send is accepted only once the first reply has created the adapter. A layout listener on
 * the root view detects the soft keyboard and keeps the last message in view.
 */
package com.peltelin.enclosure.home;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.Tool;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.MessageList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * LeavingMessageActivity 留言界面
 */
public class LeavingMessageActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cl_service_all)
    ConstraintLayout mBodyLayout;
    /**
     * Created on each page-1 reply; while it is null, the send button does nothing.
     */
    private MsgAdapter adapter;
    /**
     * Ordered with the oldest message at the top and the newest at the bottom; the same list
     * instance is handed to the adapter and changed in place.
     */
    private List<MessageList.ListBean> msgList = new ArrayList<>();
    /**
     * Page of the latest list request; a successful send resets it to 1.
     */
    private int page = 1;
    private RecyclerView mRecyclerView;
    /**
     * Last measured keyboard height, so the layout listener acts only when the height changes.
     */
    private int mCurrentKeyboardH = 0;
    private int mScreenHeight = 0;
    private String studentId;
    /**
     * Total page count from the latest successful list reply; it is 0 until the first reply
     * arrives.
     */
    private int pages;
    //下拉刷新
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leaving_message;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, 0xffffffff);
        StatusUtil.setSystemStatus(this, true, true);
        // Sent with every list and save request made here.
        studentId = getIntent().getStringExtra("studentId");
        //初始化数据
        new API(this, MessageList.getClassType()).messageList(studentId, 1);
        //初始化控件
        mRecyclerView = findViewById(R.id.msg_recycler_view);
        //监听页面根布局的变化
        setViewTreeObserver(this, mBodyLayout, mRecyclerView);
        //实现RecyclerView的布局类
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //布局类加入到mRecyclerView中
        mRecyclerView.setLayoutManager(layoutManager);
        //设置适配器-----在请求网络的后添加

        if (msgList != null) {
            mRecyclerView.scrollToPosition(msgList.size() - 1);
        }
        //设置下拉刷新
        mSwipeRefreshLayout.setColorSchemeColors(0xffffff00, 0xffff00ff, 0xff00ffff);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The page only advances while it is below pages. At the end only page 1 is requested
            // again, as it rebuilds the list; a later page would be added a second time.
            if (page < pages) {
                // Example: with pages 3, successive swipes ask for page 2 and then page 3; a
                // further swipe only stops the spinner.
                page = page + 1;
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                if (page > 1) {
                    return;
                }
            }
            new API(this, MessageList.getClassType()).messageList(studentId, page);
        });
    }

    /**
     * 动态监听根布局大小的变化用以调整布局
     */
    public void setViewTreeObserver(Context context, final ConstraintLayout mBodyLayout, final RecyclerView mRecyclerView) {

        mBodyLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();

                        // The visible frame leaves out the area covered by the soft keyboard.
                        mBodyLayout.getWindowVisibleDisplayFrame(r);

                        int statusBarH = getStatusBarHeight(context);//状态栏高度
                        int screenH = mBodyLayout.getRootView().getHeight();
                        // r.top is pinned to the status bar height, so the visible height counts
                        // only the space below the bar.
                        if (r.top != statusBarH) {
                            r.top = statusBarH;
                        }
                        // Example: root height 2000, status bar 60 and frame bottom 1200 give 2000
                        // - (1200 - 60) = 860, which is read as an open keyboard. A frame bottom
                        // of 1940 gives 120, under the 150 threshold, so nothing scrolls.
                        int keyboardH = screenH - (r.bottom - r.top);

                        if (keyboardH == mCurrentKeyboardH) {//有变化时才处理
                            return;
                        }

                        mCurrentKeyboardH = keyboardH;
                        mScreenHeight = screenH;//应用屏幕的高度
                        //软件盘弹起后所占高度阀值
                        if (keyboardH < 150) {

                        } else {
                            // Skipped until the first page reply has attached an adapter.
                            if (mRecyclerView.getAdapter() != null) {

                                mRecyclerView.getLayoutManager().scrollToPosition(mRecyclerView.getAdapter().getItemCount() -1);
                            }

                        }
                    }
                });
    }

    public static int getStatusBarHeight(Context context) {

        int result = 0;
        // Looks up the platform dimension by name; getIdentifier returns 0 when it is absent,
        // which leaves the result at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {

            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through
        // LeavingMessageActivity_ViewBinding, which searches the window's decor view for them.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.img_send, R.id.tv_tousu})
    public void onClick(View view) {
        // The keyboard is hidden for every bound button before the click is handled.
        Tool.dismissSoftInputFromWindow(view);
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.img_send:
                String textViewContent = Tool.getTextViewContent(etContent);
                // Null or blank input shows a prompt instead of sending.
                if (textViewContent == null || textViewContent.equals("")) {
                    initReturnBack("请输入留言");
                } else {
                    // A message is sent only after a list reply has created the adapter.
                    if (adapter != null) {
                        new API(this, Base.getClassType()).messageSave(studentId, textViewContent);
                    }
                }
                break;
            case R.id.tv_tousu:
                goActivity(ReportActivity.class);
                break;
        }
    }

    @Override
    public void onCompleteData(Base base, int rec) {
        super.onCompleteData(base, rec);
        switch (rec) {
            case 100185:
                // On success the input box is cleared and page 1 is reloaded, which rebuilds the
                // whole list.
                if (base.getCode().equals("0")) {
                    etContent.setText("");
                    etContent.clearFocus();
                    page = 1;
                    new API(this, MessageList.getClassType()).messageList(studentId, page);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100184:
                if (base.getCode().equals("0")) {
                    MessageList messageList = (MessageList) base.getData();
                    // pages is refreshed on every successful list reply and bounds the next
                    // pull-to-refresh.
                    pages = messageList.getPages();
                    if (page == 1) {
                        msgList.clear();
                        if (messageList.getList() != null) {
                            msgList.addAll(messageList.getList());
                        }
                        // The list is reversed after copying, so the newest message ends up last,
                        // at the bottom where the view scrolls to.
                        Collections.reverse(msgList);
                        adapter = new MsgAdapter(msgList);
                        mRecyclerView.setAdapter(adapter);
                        mRecyclerView.scrollToPosition(msgList.size() - 1);
                        adapter.notifyDataSetChanged();
                    } else {
                        if (messageList.getList() != null) {
                            for (int i = 0; i < messageList.getList().size(); i++) {
                                // Inserting each item at index 0 puts the page on top in reverse:
                                // a page [a, b, c] ends as [c, b, a, ...earlier rows], matching
                                // the reversed order of page 1.
                                msgList.add(0, messageList.getList().get(i));
                            }
                            adapter.onUpdateData(msgList);
                            adapter.notifyDataSetChanged();
                            mRecyclerView.scrollToPosition(msgList.size() - 1);
                            // After the jump to the bottom, a 1 ms delayed scroll moves to
                            // position (page size - 2), near where the older rows meet the earlier
                            // ones; for example, a page of 10 lands on position 8.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mRecyclerView.scrollToPosition(messageList.getList().size() - 2);
                                }
                            }, 1);
                        }
                    }
                    // Ends the refresh indicator after either branch above has applied the page.
                    mSwipeRefreshLayout.setRefreshing(false);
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
