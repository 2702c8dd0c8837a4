/*
 * Shows a paged list of access records for one schoolbag within a start and end time range that
 * the user can change. initView reads the bag and a record type from the intent, builds two time
 * pickers, sets the range to today, and wires the list's refresh and load-more callbacks to one of
 * two API requests. Each request reports back through onCompleteData, which updates the shared
 * page counters and either replaces or appends the list data. Picking a new start or end time
 * stores it in the shared range fields and puts the list back into its refreshing state.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.BagList;
import com.peltelin.enclosure.model.FencAccessRecord;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The picker fields are built by startTime() and endTime() during initView, so onClick can only
 * show them after initView has run.
 */
public class AccessRecordActivity extends BaseActivity {
    private TimePickerView StartTime;
    private TimePickerView EndTime;
    @BindView(R.id.tv_startTime_AccessRecordActivity)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime_AccessRecordActivity)
    TextView tvEndTime;
    @BindView(R.id.recyclerview_AccessRecordActivity)
    RefreshRecyclerView rvAcRecord;
    /**
     * Page number of the last requested page, starting at 1; onLoadMore raises it before a request
     * and onCompleteData lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response, used both to stop load-more increments
     * and to tell the list whether more pages remain.
     */
    private int pages;
    /**
     * Read from the intent with a default of 0; 0 selects the fencAccessRecord request and any
     * other value selects electronAccessRecord.
     */
    private int type;
    /**
     * Range strings use the "yyyy-MM-dd HH:mm" shape, matching what getTime produces, so default
     * and picked values are sent to the API in one format.
     */
    private String startTime;
    private String endTime;
    BagList bagList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_access_record;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The bag's schoolbag id from this extra is passed with every request.
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        type = getIntent().getIntExtra("type", 0);
        startTime();
        endTime();

        // The default range covers the whole current day: for any date, the start is that date
        // plus " 00:00" and the end is that date plus " 23:59".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        tvEndTime.setText(sdf.format(date) + " 23:59");
        startTime = sdf.format(date) + " 00:00";
        endTime = sdf.format(date) + " 23:59";
        tvStartTime.setText(sdf.format(date) + " 00:00");
        rvAcRecord.setAdapter(R.layout.item_recyclerview_accessrecord, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {
                FencAccessRecord.ListBean listBean = (FencAccessRecord.ListBean) item;
                holder.setText(R.id.tv_time, listBean.getAccessTime());
                holder.setText(R.id.tv_name, listBean.getFenceName());
                ImageView img = holder.getView(R.id.img_state);
                // An access type of "1" gets the ru icon and every other value gets chu; equals is
                // called on the access type, so that value must not be null.
                if (listBean.getAccessType().equals("1")) {
                    img.setImageResource(R.mipmap.ru);
                } else {
                    img.setImageResource(R.mipmap.chu);
                }
            }
        });
        rvAcRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, so onCompleteData replaces the
                // list instead of appending.
                page = 1;
                loadingDialog.show();
                if (type == 0) {
                    new API(AccessRecordActivity.this, FencAccessRecord.getClassType()).fencAccessRecord(bagList.getSchoolbagId(), startTime, endTime, page);
                } else {
                    new API(AccessRecordActivity.this, FencAccessRecord.getClassType()).electronAccessRecord(bagList.getSchoolbagId(), startTime, endTime, page);
                }
            }

            @Override
            public void onLoadMore() {
                // The page only advances while it is below the known total; once page equals
                // pages, load-more re-requests the same page number.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                if (type == 0) {
                    new API(AccessRecordActivity.this, FencAccessRecord.getClassType()).fencAccessRecord(bagList.getSchoolbagId(), startTime, endTime, page);
                } else {
                    new API(AccessRecordActivity.this, FencAccessRecord.getClassType()).electronAccessRecord(bagList.getSchoolbagId(), startTime, endTime, page);
                }
            }
        });
        // Puts the list into its refreshing state as soon as the view is set up, with page at 1
        // and the range at today.
        rvAcRecord.setRefreshing(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and the @OnClick handler; code that touches
        // tvStartTime, tvEndTime or rvAcRecord must run after this.
        ButterKnife.bind(this);
    }

    /**
     * 开始时间TimerPicker
     */
    private void startTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month argument here is one less than the month
        // the picker shows; these two calendars bound the selectable range.
        startDate.set(1990, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        //时间选择器
        StartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                tvStartTime.setText(getTime(date));
                // The chosen start is stored as well as shown, because the refresh callbacks read
                // the field, not the text view.
                startTime = getTime(date);
                rvAcRecord.setRefreshing(true);
            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("日期选择")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)//分隔线颜色
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))//外部遮罩颜色
                .setContentTextSize(20)//滚轮文字大小
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否显示为对齐样式
                .build();
    }

    /**
     * 结束时间TimerPicker
     */
    private void endTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        //时间选择器
        EndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                tvEndTime.setText(getTime(date));
                // The chosen end is stored for the next request, with no check that it falls after
                // the start time.
                endTime = getTime(date);
                rvAcRecord.setRefreshing(true);

            }
        })//年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("日期选择")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)//分隔线颜色
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))//外部遮罩颜色
                .setContentTextSize(20)//滚轮文字大小
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false) //是否显示为对齐样式
                .build();
    }

    //获取时间
    private String getTime(Date date) {
        // Turns a picked date into the same minute-precision string used for the default range,
        // logging its millisecond value first.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_startTime_AccessRecordActivity, R.id.tv_endTime_AccessRecordActivity})
    public void onClick(View view) {
        // The back button leaves through onBackKey; the two time labels open their own picker.
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;

            case R.id.tv_startTime_AccessRecordActivity:
                StartTime.show();
                break;
            case R.id.tv_endTime_AccessRecordActivity:
                EndTime.show();
                break;
        }
    }

    @Override
    public void onCompleteData(Base b, int flag) {
        super.onCompleteData(b, flag);
        closeLoadingDialog();
        // The dialog is closed and refreshing stopped before any flag is checked, so both happen
        // on success and on error alike.
        if (rvAcRecord != null) {
            rvAcRecord.setRefreshing(false);
        }

        switch (flag) {
            // The two flags are handled identically; each belongs to one of the two request types
            // chosen by type.
            case 100198:
                // A failed request undoes the load-more increment: if page 3 fails, page returns
                // to 2 and the next load-more asks for 3 again; page 1 is never lowered.
                if (!b.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (b.getCode().equals("0")) {
                    FencAccessRecord data = (FencAccessRecord) b.getData();
                    pages = data.getPages();
                    List<FencAccessRecord.ListBean> list = new ArrayList<>();
                    if (data.getList() != null) {
                        // A null list from the server becomes an empty list, so the adapter always
                        // gets a non-null list.
                        list.addAll(data.getList());
                    }
                    if (page == 1) {
                        // The second argument tells the list whether more pages remain: with pages
                        // = 3, page 1 passes true and page 3 passes false.
                        rvAcRecord.setData(list, page == pages ? false : true);
                    } else {
                        rvAcRecord.addData(list, page == pages ? false : true);
                    }
                } else if (b.getCode().equals("401")) {
                    // Code "401" shows the server message and opens the sign-in screen; any other
                    // non-zero code only shows the message.
                    showToast(b.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(b.getMsg());
                }
                break;
            case 100245:
                // Same paging rollback and data handling as the branch above, for the other
                // request type.
                if (!b.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (b.getCode().equals("0")) {
                    FencAccessRecord data = (FencAccessRecord) b.getData();
                    pages = data.getPages();
                    List<FencAccessRecord.ListBean> list = new ArrayList<>();
                    if (data.getList() != null) {
                        list.addAll(data.getList());
                    }
                    if (page == 1) {
                        rvAcRecord.setData(list, page == pages ? false : true);
                    } else {
                        rvAcRecord.addData(list, page == pages ? false : true);
                    }
                } else if (b.getCode().equals("401")) {
                    showToast(b.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(b.getMsg());
                }
                break;
        }

    }

}
