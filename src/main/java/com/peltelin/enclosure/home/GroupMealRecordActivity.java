/*
 * Shows one student's canteen face-payment records for a date range, one page at a time. initView
 * reads the student id and name from the intent, builds a start-date and an end-date picker, sets
 * both dates to today, and installs the row adapter and refresh listener. Refresh and load-more
 * send mealOrderList with the current dates and the page to load. The answer comes back through
 * onCompleteData under request code 100227, which commits the page, stores the page total, and
 * either replaces or extends the list. Picking a date only updates a label and a field; the next
 * refresh or load-more uses it.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.MealOrder;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GroupMealRecordActivity extends BaseActivity {

    @BindView(R.id.recyclerview_GroupMealRecordActivity)
    RefreshRecyclerView rvGroup;

    @BindView(R.id.tv_startTime_GroupMealRecordActivity)
    TextView tvStartTime;

    @BindView(R.id.tv_endTime_GroupMealRecordActivity)
    TextView tvEndTime;
    /**
     * Put into every row's title; if the extra is missing, string concatenation shows "null".
     */
    private String studentName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_meal_record;
    }

    /**
     * page is the 1-based page last loaded and loadingPage the one last requested; pages is the
     * total from the latest successful response and stays 0 until one arrives.
     */
    private int page = 1;
    private int loadingPage = 1;
    private int pages;
    /**
     * Both pickers are built in initView and shown from onClick.
     */
    private TimePickerView StartTime, EndTime;
    /**
     * startTime and endTime hold yyyy-MM-dd strings and are sent as query parameters. studentId
     * comes from the intent.
     */
    private String startTime, endTime, studentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding assigns the annotated view fields and the click handler; code that touches
        // tvStartTime, tvEndTime or rvGroup needs this done first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        studentId = getIntent().getStringExtra("studentId");
        studentName = getIntent().getStringExtra("studentName");
        startTime();
        endTime();
        // Both dates start at today, so the first query covers only the current day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        tvEndTime.setText(sdf.format(date));
        startTime=sdf.format(date);
        endTime=sdf.format(date);
        tvStartTime.setText(sdf.format(date));
        rvGroup.setAdapter(R.layout.item_recyclerview_groupmealrecord, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder baseViewHolder, Object o) {
                // The cast relies on the list holding the items that onCompleteData takes from
                // ser.getList().
                MealOrder.ListBean bean = (MealOrder.ListBean) o;
                baseViewHolder.setText(R.id.tv_title, studentName+"食堂刷脸消费");
                baseViewHolder.setText(R.id.tv_money, "价格:" + bean.getMoney());
                baseViewHolder.setText(R.id.tv_time, "时间:" + bean.getCreateTime());
            }
        });
        rvGroup.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to page 1, whatever was loaded before.
                page = 1;
                loadingPage = page;
                loadingDialog.show();
                new API(GroupMealRecordActivity.this, MealOrder.getClassType()).mealOrderList(startTime,endTime,studentId, loadingPage);
            }

            @Override
            public void onLoadMore() {
                // The requested page never moves past pages, so it stays within the range the
                // server last reported; page itself only advances once the response succeeds.
                loadingPage = page;
                // For example, page 2 of 3 requests page 3, while page 3 of 3 asks for page 3
                // again. Before any response pages is 0, so the current page is requested.
                if (page < pages) {
                    loadingPage++;
                }
                loadingDialog.show();
                new API(GroupMealRecordActivity.this, MealOrder.getClassType()).mealOrderList(startTime,endTime,studentId, loadingPage);
            }
        });
        rvGroup.setRefreshing(true);

    }

    private void startTime() {
        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so this range runs from 23 February 1990 to 28 March 2100.
        startDate.set(1990, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        //时间选择器
        StartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvStartTime.setText(getTime(date));
                // No request is sent here; the new start date takes effect on the next refresh or
                // load-more.
                startTime = getTime(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("日期选择")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    /**
     * Builds the end-date picker with the same settings as startTime, but the result goes to
     * tvEndTime and endTime.
     */
    private void endTime() {
        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        //时间选择器
        EndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvEndTime.setText(getTime(date));
                endTime = getTime(date);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("日期选择")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    /**
     * Uses the same yyyy-MM-dd pattern as initView, so labels and query values keep one format.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_endTime_GroupMealRecordActivity, R.id.tv_startTime_GroupMealRecordActivity})
    public void onClick(View v) {
        // Dispatches on the clicked view's id; other ids do nothing.
        switch (v.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_endTime_GroupMealRecordActivity:
                EndTime.show();
                break;
            case R.id.tv_startTime_GroupMealRecordActivity:
                StartTime.show();
                break;
            default:
        }
    }


    @Override
    public void onCompleteData(Base b, int requestCode) {
        super.onCompleteData(b, requestCode);
        // The loading dialog and refresh state are cleared for every response, before the request
        // code is checked.
        closeLoadingDialog();
        if (rvGroup != null) rvGroup.setRefreshing(false);
        // Only responses under request code 100227 are handled further.
        if (requestCode == 100227) {
            if (b.getCode().equals("0")) {
                MealOrder ser = (MealOrder) b.getData();
                // page advances only on code "0", so after a failed load-more the same page is
                // requested again.
                page = loadingPage;
                pages = ser.getPages();
                List datas = new ArrayList<>();
                // A null list is treated as an empty page.
                if (ser.getList() != null) datas.addAll(ser.getList());
                // Page 1 replaces the shown rows and later pages append. The flag turns false once
                // the last reported page is reached, e.g. page 3 of 3.
                if (page == 1) {
                    rvGroup.setData(datas, page != pages);
                } else {
                    rvGroup.addData(datas, page != pages);
                }
            } else if (b.getCode().equals("401")) {
                showToast(b.getMsg());
                goActivity(SignInActivity.class);
            } else {
                showToast(b.getMsg());
            }
        }
    }
}
