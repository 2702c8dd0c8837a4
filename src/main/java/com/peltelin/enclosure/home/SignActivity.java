/*
 * Runs the points and sign-in screen: a header with the total score, consecutive days, tomorrow's
 * reward and seven weekday icons, and below it a paged list of score records. initView sets up the
 * list row binding, inflates and wires the header, and asks the API for the sign-in summary. The
 * All, Obtain and Use tabs, pull refresh and load more all request records using the shared page
 * and scoreType fields. Every API reply comes back through onCompleteData, which uses the request
 * id to decide whether to fill the header, refresh it after a sign-in, or set or append list rows.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.RecordList;
import com.peltelin.enclosure.model.SelectJF;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.peltelin.enclosure.utils.UtilsDwon;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */
public class SignActivity extends BaseActivity {
    @BindView(R.id.recyclerview_SignActivity)
    RefreshRecyclerView rvSign;//用户积分详情列表
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * These header widgets are not bound by annotation: initView looks them up inside the
     * separately inflated header view, so they are null until initView has run.
     */
    private RelativeLayout rlback;//返回按钮
    private ImageView imgGz;//积分规则
    private TextView tvNum;//总积分
    private TextView tvDayNum;//连续签到
    private TextView tvtmrowNum;//明日签到奖励
    private ImageView imgSing1;//周一签到图标
    private ImageView imgSing2;//周二签到图标
    private ImageView imgSing3;//周三签到图标
    private ImageView imgSing4;//周四签到图标
    private ImageView imgSing5;//周五签到图标
    private ImageView imgSing6;//周六签到图标
    private ImageView imgSing7;//周日签到图标
    private TextView tvAll;
    private TextView tvObtain;//获取
    private TextView tvUse;//使用
    /**
     * Holds the page most recently requested. A tab switch or pull refresh resets it to 1, load
     * more raises it, and onCompleteData steps it back when a later page fails.
     */
    private int page = 1;//分页
    /**
     * Set from getTotal on each successful record reply. It is 0 until the first reply arrives, so
     * a load more before then leaves page at 1 and asks for page 1 again.
     */
    private int pages;//总页数
    private String scoreType = "3";//3、所有类型，1、获取，2、使用

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate runs, so any use of it inside the base class's
        // onCreate already sees the new value.
        if (Build.VERSION.SDK_INT >= 21) {
            isFragment = true;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        // Each record row shows the use text, the record time and the score amount, turned into a
        // string by concatenating it with an empty string.
        rvSign.setAdapter(R.layout.item_recyclerview_sign, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {
                RecordList.ListBean listBean = (RecordList.ListBean) item;
                holder.setText(R.id.tv_title, listBean.getUse());
                holder.setText(R.id.tv_time, listBean.getRecordTime());
                if (listBean.getScoreAmount() > 0) {
                    holder.setText(R.id.tv_num, listBean.getScoreAmount() + "");
                } else {
                    holder.setText(R.id.tv_num, listBean.getScoreAmount() + "");
                }
            }
        });
        // The header is inflated with no parent and handed to rvSign later, so its child views
        // must be found on headerView, not on the activity.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_recyclerview_signhead, null);
        rlback = headerView.findViewById(R.id.rl_go_back);
        imgGz = headerView.findViewById(R.id.img_guize);
        tvNum = headerView.findViewById(R.id.tv_num);
        tvDayNum = headerView.findViewById(R.id.tv_dayNum);
        tvtmrowNum = headerView.findViewById(R.id.tv_tomorrowNum);
        imgSing1 = headerView.findViewById(R.id.img_Sing1);
        imgSing2 = headerView.findViewById(R.id.img_Sing2);
        imgSing3 = headerView.findViewById(R.id.img_Sing3);
        imgSing4 = headerView.findViewById(R.id.img_Sing4);
        imgSing5 = headerView.findViewById(R.id.img_Sing5);
        imgSing6 = headerView.findViewById(R.id.img_Sing6);
        imgSing7 = headerView.findViewById(R.id.img_Sing7);
        tvAll = headerView.findViewById(R.id.tv_all);
        tvObtain = headerView.findViewById(R.id.tv_obtain);
        tvUse = headerView.findViewById(R.id.tv_use);

        // The rules page URL is read from shared preferences under the key "jifen" and passed to
        // WebViewActivity together with a fixed title. isFastClick gates the tap.
        imgGz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilsDwon.isFastClick()) {
                    Intent intent = new Intent(SignActivity.this, WebViewActivity.class);
                    intent.putExtra("url", MySharedPreferences.getValueByKey(SignActivity.this, "jifen"));
                    intent.putExtra("title", "积分规则");
                    goActivity(intent);
                }
            }
        });
        // Each tab highlights itself, greys out the other two, stores its score type and restarts
        // at page 1. Because page is 1, the reply replaces the list instead of appending to it.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilsDwon.isFastClick()) {
                    tvAll.setTextColor(getResources().getColor(R.color.colorE46));
                    tvObtain.setTextColor(getResources().getColor(R.color.color333));
                    tvUse.setTextColor(getResources().getColor(R.color.color333));
                    scoreType = "3";
                    page = 1;
                    new API(SignActivity.this, RecordList.getClassType()).recordList(scoreType, page);
                }
            }
        });
        // Selects type "1" and reloads from page 1, the same way as the All tab.
        tvObtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilsDwon.isFastClick()) {
                    tvAll.setTextColor(getResources().getColor(R.color.color333));
                    tvObtain.setTextColor(getResources().getColor(R.color.colorE46));
                    tvUse.setTextColor(getResources().getColor(R.color.color333));
                    scoreType = "1";
                    page = 1;
                    new API(SignActivity.this, RecordList.getClassType()).recordList(scoreType, page);
                }
            }
        });
        // Selects type "2" and reloads from page 1, the same way as the All tab.
        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilsDwon.isFastClick()) {
                    tvAll.setTextColor(getResources().getColor(R.color.color333));
                    tvObtain.setTextColor(getResources().getColor(R.color.color333));
                    tvUse.setTextColor(getResources().getColor(R.color.colorE46));
                    scoreType = "2";
                    page = 1;
                    new API(SignActivity.this, RecordList.getClassType()).recordList(scoreType, page);
                }
            }
        });
        // The header is attached before the summary request goes out, so the reply has header
        // views to write into.
        rvSign.addHeader(headerView);
        new API(SignActivity.this, Base.getClassType()).signInJF();
        rlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        rvSign.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh keeps the current tab's scoreType and reloads only the first
                // page.
                page = 1;
                new API(SignActivity.this, RecordList.getClassType()).recordList(scoreType, page);

            }

            @Override
            public void onLoadMore() {
                // page only goes past its current value while it is below pages. With pages = 3
                // and page = 3, a load more asks for page 3 again.
                if (page < pages) {
                    page += 1;
                }
                new API(SignActivity.this, RecordList.getClassType()).recordList(scoreType, page);


            }
        });
    }

    @Override
    public void onCompleteData(Base data, int requestId) {
        super.onCompleteData(data, requestId);
        // The loading dialog is closed and the refresh indicator stopped for every reply, whatever
        // its id or outcome, before the switch picks out a case.
        closeLoadingDialog();
        if (rvSign != null) {
            rvSign.setRefreshing(false);
        }
        switch (requestId) {
            //签到积分
            case 100033:
                // Code "0" means success. The payload is read as SelectJF and fills the total, the
                // day count with the 天 suffix and tomorrow's reward with the 积分 suffix.
                if (data.getCode().equals("0")) {
                    SelectJF selectJF = (SelectJF) data.getData();
                    tvNum.setText(selectJF.getTotalScore());
                    tvDayNum.setText(selectJF.getConsecutiveDays() + "天");
                    tvtmrowNum.setText(selectJF.getTomorrowScore() + "积分");
                    // Each weekday icon shows the singl image when that day's flag is true and the
                    // singh image otherwise, Monday through Sunday in order.
                    if (selectJF.getMondayIfSignIn()) {
                        imgSing1.setImageResource(R.mipmap.singl);
                    } else {
                        imgSing1.setImageResource(R.mipmap.singh);
                    }
                    if (selectJF.getTuesdayIfSignIn()) {
                        imgSing2.setImageResource(R.mipmap.singl);
                    } else {
                        imgSing2.setImageResource(R.mipmap.singh);
                    }
                    if (selectJF.getWednesdayIfSignIn()) {
                        imgSing3.setImageResource(R.mipmap.singl);
                    } else {
                        imgSing3.setImageResource(R.mipmap.singh);
                    }
                    if (selectJF.getThursdayIfSignIn()) {
                        imgSing4.setImageResource(R.mipmap.singl);
                    } else {
                        imgSing4.setImageResource(R.mipmap.singh);
                    }
                    if (selectJF.getFridayIfSignIn()) {
                        imgSing5.setImageResource(R.mipmap.singl);
                    } else {
                        imgSing5.setImageResource(R.mipmap.singh);
                    }
                    if (selectJF.getSaturdayInSignIn()) {
                        imgSing6.setImageResource(R.mipmap.singl);
                    } else {
                        imgSing6.setImageResource(R.mipmap.singh);
                    }
                    if (selectJF.getSundayIfSignIn()) {
                        imgSing7.setImageResource(R.mipmap.singl);
                    } else {
                        imgSing7.setImageResource(R.mipmap.singh);
                    }
                } else if (data.getCode().equals("401")) {
                    // Code "401" shows the server message and opens SignInActivity. Every other
                    // non-zero code only shows the message.
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            //签到
            case 100034:
                if (data.getCode().equals("0")) {
                    // After a successful sign-in, the summary is requested again so the header
                    // updates, and the list's refresh indicator is turned on.
                    new API(SignActivity.this, SelectJF.getClassType()).selectJF();
                    rvSign.setRefreshing(true);
                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
            case 100035:
                // A failed page after the first undoes the increment from onLoadMore. For example,
                // if page 2 fails, page goes back to 1 and the next load more asks for page 2
                // again.
                if (!data.getCode().equals("0") && page > 1) {
                    page--;
                }
                if (data.getCode().equals("0")) {
                    RecordList recordList = (RecordList) data.getData();
                    // pages is updated from every successful reply, so a changed total takes
                    // effect on the next load more.
                    pages = recordList.getTotal();
                    List<RecordList.ListBean> signList = new ArrayList<>();
                    signList.addAll(recordList.getList());
                    // Page 1 replaces the list and later pages are appended. The second argument
                    // is page != pages, so page 1 of 3 passes true and page 3 of 3 passes false.
                    if (page == 1)
                        rvSign.setData(signList, (page != pages));
                    else
                        rvSign.addData(signList, (page != pages));

                } else if (data.getCode().equals("401")) {
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(data.getMsg());
                }
                break;
        }
    }
}
