/*
 * Shows a student's call records for one month, with an optional filter by contact, and loads them
 * in pages. initView asks the API for the student's contacts (tag 100182) and starts the list
 * refreshing. Every records request (tag 100183) sends contactId, studentId, the month string and
 * page. The month picker, the contact picker and pull-to-refresh all set page back to 1 before
 * they request, while load-more moves page forward. The fields time, contactId, page and pages
 * hold state across these callbacks and onCompleteData.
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.CallRecords;
import com.peltelin.enclosure.model.Contacts;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 通话记录
 **/
public class CallRecordActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recyclerview_CallRecordActivity)
    RefreshRecyclerView rvCallRecord;

    private String studentId;
    /**
     * time holds a "yyyy-MM" month string, and initView sets it to the current month before the
     * first records request.
     */
    private String time = "";
    /**
     * An empty contactId means all contacts, which matches the "全部" ("all") entry that is put
     * first in contactsItems.
     */
    private String contactId = "";
    private TimePickerView timeView;
    private OptionsPickerView contactsView;

    /**
     * page counts from 1, and pages is the total page count taken from the latest successful
     * records reply.
     */
    private int page = 1;
    private int pages;

    /**
     * This list backs the contact picker; it stays empty until a contacts reply fills it in
     * onCompleteData.
     */
    private ArrayList<Contacts> contactsItems = new ArrayList<>();

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, 0xFFFFFFFF);
        StatusUtil.setSystemStatus(this, true, true);
        studentId = getIntent().getStringExtra("studentId");
        new API(this, Contacts.getClassType()).contactsSelect(studentId);
        Date date = new Date(System.currentTimeMillis());
        // The label and the request parameter use the same "yyyy-MM" text for the current month.
        tvTime.setText(getTime(date));
        time = getTime(date);
        SetTime();
        setContacts();

        rvCallRecord.setAdapter(R.layout.item_recyclerview_callrecord, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object o) {
                CallRecords.ListBean listBean = (CallRecords.ListBean) o;
                holder.setText(R.id.tv_jieting, "接听：" + listBean.getReceiverName());
                holder.setText(R.id.tv_time, listBean.getCreateTime());
                holder.setText(R.id.tv_zhujiao, "主叫：" + listBean.getCallerName());
                // callState is a string code: 0 dial failed, 1 connecting, 2 in a call, 3 refused
                // by the callee, 4 cancelled by the caller, 9 ringing failed, and 5 shows the call
                // length in minutes; any other value sets nothing on tv_timeType.
                switch (listBean.getCallState()) {
                    case "0":
                        holder.setText(R.id.tv_timeType, "状态：拨号失败");
                        break;
                    case "1":
                        holder.setText(R.id.tv_timeType, "状态：接通中");
                        break;
                    case "2":
                        holder.setText(R.id.tv_timeType, "状态：通话中");
                        break;
                    case "3":
                        holder.setText(R.id.tv_timeType, "状态：被叫拒绝接听");
                        break;
                    case "4":
                        holder.setText(R.id.tv_timeType, "状态：主叫取消拨打");
                        break;
                    case "5":
                        holder.setText(R.id.tv_timeType, "时长：" + listBean.getKeepTime() + "分钟");
                        break;
                    case "9":
                        holder.setText(R.id.tv_timeType, "状态：响铃失败");
                        break;
                }
            }
        });

        rvCallRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page, and onCompleteData then
                // replaces the rows instead of adding to them.
                page = 1;
                loadingDialog.show();
                new API(CallRecordActivity.this, CallRecords.getClassType()).callRecords(contactId, studentId, time, page);
            }

            @Override
            public void onLoadMore() {
                // page moves forward only while it is below pages; with pages 3 and page 3, page 3
                // is requested again.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(CallRecordActivity.this, CallRecords.getClassType()).callRecords(contactId, studentId, time, page);
            }
        });
        rvCallRecord.setRefreshing(true);
    }

    /**
     * 选择时间
     */
    private void SetTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2022, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 12, 31);
        // The picker shows only the year and month wheels. A chosen month updates the label and
        // time, sets page back to 1 and requests records without showing the loading dialog.
        timeView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                tvTime.setText(getTime(date));
                time = getTime(date);
                page = 1;
                new API(CallRecordActivity.this, CallRecords.getClassType()).callRecords(contactId, studentId, time, page);
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(Color.LTGRAY)
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }


    /**
     * 设置联系人选择
     */
    private void setContacts() {
        // options1 is an index into contactsItems; index 0 is "全部" with an empty id, so choosing
        // it removes the contact filter.
        contactsView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = contactsItems.get(options1).getPickerViewText();
                contactId = contactsItems.get(options1).getContactId();
                tvType.setText(tx);
                page = 1;
                new API(CallRecordActivity.this, CallRecords.getClassType()).callRecords(contactId, studentId, time, page);

            }
        }).setTitleText("联系人选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(1)
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .isRestoreItem(true)
                .build();
        contactsView.setPicker(contactsItems);
    }


    /**
     * 时间转化
     */
    private String getTime(Date date) {
        // Every call writes the chosen date's epoch milliseconds to the debug log.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Only year and month are kept, so any day within a month gives the same request
        // parameter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_record;
    }

    @OnClick({R.id.rl_go_back, R.id.tv_time, R.id.tv_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_time:
                timeView.show();
                break;
            case R.id.tv_type:
                // contactsItems is never null here; it is empty only until a successful contacts
                // reply, and after one it holds at least "全部". While it is empty, a tap shows
                // "暂无联系人信息" ("no contact info yet").
                if (contactsItems == null || contactsItems.size() == 0) {
                    initReturnBack("暂无联系人信息");
                } else {
                    contactsView.show();
                }
                break;
        }
    }

    @Override
    public void onCompleteData(Base t, int tag) {
        super.onCompleteData(t, tag);

        closeLoadingDialog();

        if (rvCallRecord != null) {
            rvCallRecord.setRefreshing(false);
        }


        switch (tag) {
            case 100183:
                // A failed reply undoes the step taken by onLoadMore: if page 2 fails, page goes
                // back to 1, so the next load-more asks for page 2 again.
                if (!t.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (t.getCode().equals("0")) {
                    CallRecords callRecords = (CallRecords) t.getData();
                    // pages is updated on every success, so a change in the total takes effect on
                    // the next load-more.
                    pages = callRecords.getPages();
                    List<CallRecords.ListBean> data = new ArrayList<>();
                    // A null record list is treated as an empty page.
                    if (callRecords.getList() != null)
                        data.addAll(callRecords.getList());
                    // Page 1 replaces the rows and later pages are added after them. The flag page
                    // != pages is true at page 2 of 3 and false at page 3 of 3.
                    if (page == 1) {
                        rvCallRecord.setData(data, page != pages);
                    } else {
                        rvCallRecord.addData(data, page != pages);
                    }

                } else if (t.getCode().equals("401")) {
                    showToast(t.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(t.getMsg());
                }
                break;
            case 100182:
                if (t.getCode().equals("0")) {
                    List<Contacts> data = t.getListData();
                    // The list is cleared and "全部" is added first, so repeated contacts replies do
                    // not add duplicates and index 0 is always "all".
                    contactsItems.clear();
                    contactsItems.add(new Contacts("", "全部"));
                    if (data==null||data.size()==0){
                        // With no contacts returned, the method returns early and the picker
                        // offers only "全部".
                        return;
                    }else {
                        contactsItems.addAll(data);
                    }

                } else if (t.getCode().equals("401")) {
                    showToast(t.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(t.getMsg());
                }
                break;
        }

    }
}
