/*
 * Edits a schoolbag's mute periods. Each period is a MuteList holding a weekday string, a start
 * time, an end time and an on/off flag. The refresh listener requests the stored periods, and
 * onCompleteData loads them into a RefreshRecyclerView. When the list is empty, a placeholder
 * layout is shown in its place. Row widgets change their MuteList objects in place, and submit
 * posts the adapter's current data as a MuteSave. Two time pickers are built once and shared by
 * all rows: a row stores its MuteList in muteList1 just before showing a picker, and the picker
 * callback writes the chosen time into that object.
 */
package com.peltelin.enclosure.schoolbag;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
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
import com.peltelin.enclosure.model.MuteList;
import com.peltelin.enclosure.model.MuteSave;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SetPrivacyActivity extends BaseActivity {
    /**
     * Backing list handed to the recycler view. The load reply clears and refills it, and the add
     * button appends to it.
     */
    List<Object> list = new ArrayList<>();
    @BindView(R.id.recyclerview)
    RefreshRecyclerView recyclerview;
    @BindView(R.id.linearno)
    LinearLayout linear;
    BagList bagList;
    /**
     * Shared start-time picker. It is built in initView before the adapter is set, so it exists by
     * the time a row's label can be tapped.
     */
    private TimePickerView StartTime;
    private String startTime;
    /**
     * The row whose time is being picked. It is set by the label click just before show(), and
     * both picker callbacks write into it.
     */
    MuteList muteList1;
    private TimePickerView EndTime;
    private String endTime;
    /**
     * Reassigned on every row bind, so these point at the last bound row's labels. The picker
     * callbacks therefore also call notifyDataSetChanged, which redraws every row from its own
     * MuteList.
     */
    private TextView tvStartTime;
    private TextView tvendTime;
    private int pot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_privacy;
    }

    /**
     * The pickers are built before the adapter because the row click listeners call show() on
     * them.
     */
    @Override
    protected void initView() {
        //设置状态栏
        StatusUtil.setUseStatusBarColor(SetPrivacyActivity.this, Color.WHITE);
        StatusUtil.setSystemStatus(SetPrivacyActivity.this, true, true);
        bagList = (BagList) getIntent().getSerializableExtra("bagList");
        startTime();
        endTime();
        //列表赋值
        recyclerview.setAdapter(R.layout.item_recyclerview_setprivacy, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object itemObjec) {
                MuteList muteList = (MuteList) itemObjec;

                Switch switchButton = holder.getView(R.id.tv_switch_BagSetActivity);
                tvStartTime = holder.getView(R.id.tv_startTime);
                tvendTime = holder.getView(R.id.tv_endTime);
                TextView tvYi = holder.getView(R.id.tv_Yi);
                TextView tvEr = holder.getView(R.id.tv_Er);
                TextView tvSan = holder.getView(R.id.tv_San);
                TextView tvSi = holder.getView(R.id.tv_Si);
                TextView tvWu = holder.getView(R.id.tv_Wu);
                TextView tvLiu = holder.getView(R.id.tv_Liu);
                TextView tvRi = holder.getView(R.id.tv_Ri);
                // The switch gets its new listener before setChecked below. That way, the change
                // fired by setChecked writes into this row's item. Any isUsing value other than
                // "0" ends up stored as "1".
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked == true) {
                            muteList.setIsUsing("1");
                        } else {
                            muteList.setIsUsing("0");
                        }
                    }
                });
                // weeks is a comma-separated list of the digits 0 to 6. This label toggles digit
                // 0: if the digit is absent, "0," is put in front. For example, "1,2" becomes
                // "0,1,2", and a second tap removes "0," to give "1,2" again. The background is
                // switched at the same time.
                tvYi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!muteList.getWeeks().contains("0")) {
                            muteList.setWeeks("0,"+muteList.getWeeks());
                            tvYi.setBackgroundResource(R.drawable.bag2dp1);
                        } else {
                            muteList.setWeeks(muteList.getWeeks().replace("0,", ""));
                            tvYi.setBackgroundResource(R.drawable.bag2dp);
                        }
                    }
                });
                // Same toggle for digit 1. The digits are single characters, so a contains check
                // on the whole string finds just that digit.
                tvEr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!muteList.getWeeks().contains("1")) {
                            muteList.setWeeks("1,"+muteList.getWeeks());
                            tvEr.setBackgroundResource(R.drawable.bag2dp1);
                        } else {
                            muteList.setWeeks(muteList.getWeeks().replace("1,", ""));
                            tvEr.setBackgroundResource(R.drawable.bag2dp);
                        }
                    }
                });
                tvSan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!muteList.getWeeks().contains("2")) {
                            muteList.setWeeks("2,"+muteList.getWeeks());
                            tvSan.setBackgroundResource(R.drawable.bag2dp1);
                        } else {
                            muteList.setWeeks(muteList.getWeeks().replace("2,", ""));
                            tvSan.setBackgroundResource(R.drawable.bag2dp);
                        }
                    }
                });
                tvSi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!muteList.getWeeks().contains("3")) {
                            muteList.setWeeks("3,"+muteList.getWeeks());
                            tvSi.setBackgroundResource(R.drawable.bag2dp1);
                        } else {
                            muteList.setWeeks(muteList.getWeeks().replace("3,", ""));
                            tvSi.setBackgroundResource(R.drawable.bag2dp);
                        }
                    }
                });
                tvWu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!muteList.getWeeks().contains("4")) {
                            muteList.setWeeks("4,"+muteList.getWeeks());
                            tvWu.setBackgroundResource(R.drawable.bag2dp1);
                        } else {
                            muteList.setWeeks(muteList.getWeeks().replace("4,", ""));
                            tvWu.setBackgroundResource(R.drawable.bag2dp);
                        }
                    }
                });
                tvLiu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!muteList.getWeeks().contains("5")) {
                            muteList.setWeeks("5,"+muteList.getWeeks());
                            tvLiu.setBackgroundResource(R.drawable.bag2dp1);
                        } else {
                            muteList.setWeeks(muteList.getWeeks().replace("5,", ""));
                            tvLiu.setBackgroundResource(R.drawable.bag2dp);
                        }
                    }
                });
                // Unlike the other six labels, digit 6 is appended after a comma. Removal strips
                // the bare digit rather than a digit-and-comma pair.
                tvRi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!muteList.getWeeks().contains("6")) {
                            muteList.setWeeks(muteList.getWeeks()+",6");
                            tvRi.setBackgroundResource(R.drawable.bag2dp1);
                        } else {
                            muteList.setWeeks(muteList.getWeeks().replace("6", ""));
                            tvRi.setBackgroundResource(R.drawable.bag2dp);
                        }
                    }
                });
                // Sync the widgets to the item. The switch is off only for an isUsing of exactly
                // "0". Weekday labels use bag2dp1 when their digit is in weeks and bag2dp
                // otherwise, the same pair the toggles switch between.
                if (muteList.getIsUsing().equals("0")) {
                    switchButton.setChecked(false);
                } else {
                    switchButton.setChecked(true);
                }
                if (muteList.getWeeks().contains("0")) {
                    tvYi.setBackgroundResource(R.drawable.bag2dp1);
                } else {
                    tvYi.setBackgroundResource(R.drawable.bag2dp);
                }
                if (muteList.getWeeks().contains("1")) {
                    tvEr.setBackgroundResource(R.drawable.bag2dp1);
                } else {
                    tvEr.setBackgroundResource(R.drawable.bag2dp);
                }
                if (muteList.getWeeks().contains("2")) {
                    tvSan.setBackgroundResource(R.drawable.bag2dp1);
                } else {
                    tvSan.setBackgroundResource(R.drawable.bag2dp);
                }
                if (muteList.getWeeks().contains("3")) {
                    tvSi.setBackgroundResource(R.drawable.bag2dp1);
                } else {
                    tvSi.setBackgroundResource(R.drawable.bag2dp);
                }

                if (muteList.getWeeks().contains("4")) {
                    tvWu.setBackgroundResource(R.drawable.bag2dp1);
                } else {
                    tvWu.setBackgroundResource(R.drawable.bag2dp);
                }

                if (muteList.getWeeks().contains("5")) {
                    tvLiu.setBackgroundResource(R.drawable.bag2dp1);
                } else {
                    tvLiu.setBackgroundResource(R.drawable.bag2dp);
                }

                if (muteList.getWeeks().contains("6")) {
                    tvRi.setBackgroundResource(R.drawable.bag2dp1);
                } else {
                    tvRi.setBackgroundResource(R.drawable.bag2dp);
                }
                // The time labels show the stored strings as they are. Times picked in this screen
                // arrive as HH:mm text from getTime.
                tvStartTime.setText(muteList.getStartTime());
                tvendTime.setText(muteList.getEndTime());
                // Remember which row is being edited before opening the shared picker, so the
                // callback updates the right item.
                tvStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        muteList1 = muteList;
                        StartTime.show();
                    }
                });
                tvendTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        muteList1 = muteList;
                        EndTime.show();
                    }
                });
                // The position is looked up in the adapter data when the click happens rather than
                // taken from the bind. Earlier deletions shift positions, so a stored index could
                // point at the wrong row.
                holder.setOnClickListener(R.id.tv_Delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerview.getAdapter().remove(recyclerview.getAdapter().getData().indexOf(muteList));
                        recyclerview.getAdapter().notifyDataSetChanged();

                    }
                });
            }
        });
        // A pull to refresh requests the schoolbag's mute list again. The reply replaces list in
        // onCompleteData.
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                new API(SetPrivacyActivity.this, MuteList.getClassType()).muteList(bagList.getSchoolbagId());                            //刷新数据
            }

            // No paging, so a load-more event does nothing.
            @Override
            public void onLoadMore() {

            }
        });
        // Shows the refreshing state. onCompleteData turns it off whichever reply arrives.
        recyclerview.setRefreshing(true);

    }

    /**
     * Builds the start-time picker. The six type flags line up with the six labels, and only the
     * hour and minute columns are enabled. The date range and selected date are set, but those
     * columns stay hidden.
     */
    private void startTime() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        StartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen time is stored on muteList1 and also shown in the label. The full
                // redraw then fixes every row's labels from their items.
                tvStartTime.setText(getTime(date));
                startTime = getTime(date);
                muteList1.setStartTime(startTime);
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("日期选择")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))//设置外部遮罩颜色
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }

    //结束时间
    private void endTime() {
        // Same picker setup as startTime, but the callback writes the end time of muteList1.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        EndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvendTime.setText(getTime(date));
                endTime = getTime(date);
                muteList1.setEndTime(endTime);
                recyclerview.getAdapter().notifyDataSetChanged();
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("日期选择")//标题
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))//设置外部遮罩颜色
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
    }


    /**
     * Formats the picked Date as a 24-hour "HH:mm" string, such as 14:05, using the default time
     * zone. The date part is dropped, and the log line records the raw milliseconds.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }


    /**
     * Back leaves the screen, submit saves, and tv_xinzeng appends a new period.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_submit, R.id.tv_xinzeng})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_submit:
                addPrivacy();
                break;
            case R.id.tv_xinzeng:
                // A new period covers digits 0 to 6, runs from "0:00" to "23:59", and is switched
                // on. After adding it, the placeholder is hidden and the list is shown even if it
                // was empty before.
                list.add(new MuteList("0,1,2,3,4,5,6", "0:00", "23:59", "1"));
                linear.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview.setData(list);
                recyclerview.getAdapter().notifyDataSetChanged();
                break;
        }
    }

    /**
     * The adapter's data holds the same MuteList objects the rows edited, so switch, weekday and
     * time changes are included without copying. Rows removed with the delete button are left out.
     */
    private void addPrivacy() {
        List data = recyclerview.getAdapter().getData();
        MuteSave muteSave = new MuteSave();
        muteSave.setSchoolbagId(bagList.getSchoolbagId());
        muteSave.setMutes(data);
        new API(SetPrivacyActivity.this, Base.getClassType()).muteSave(muteSave);
    }


    /**
     * Clears the refreshing state on every reply, with a null check on the view field first. The
     * reply code is then handled per request.
     */
    @Override
    public void onCompleteData(Base body, int what) {
        super.onCompleteData(body, what);
        if (recyclerview != null) {
            recyclerview.setRefreshing(false);
        }
        switch (what) {
            // On success, list is cleared and refilled. If the data is null, list stays empty and
            // the visibility and adapter are left as they were. An empty result shows the
            // placeholder, and any other result shows the list.
            case 100254:
                if (body.getCode().equals("0")) {
                    List data = body.getListData();
                    list.clear();
                    if (data != null) {
                        list.addAll(data);
                    }
                    if (data != null) {
                        if (data.size() == 0) {
                            linear.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            linear.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                        // Passes the refilled list with false as the second argument, unlike the
                        // single-argument call used when adding a row.
                        recyclerview.setData(list, false);
                    }
                } else if (body.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(body.getMsg());
                } else {
                    showToast(body.getMsg());
                }
                break;
            // A successful save closes the screen. On failure the screen stays open with the edits
            // kept, and the message is shown.
            case 100255:
                if (body.getCode().equals("0")) {
                    showToast("保存成功");
                    finishAnim();
                } else if (body.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(body.getMsg());
                } else {
                    showToast(body.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
