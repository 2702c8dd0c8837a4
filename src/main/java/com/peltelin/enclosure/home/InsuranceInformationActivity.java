/*
 * Collects the applicant's and the insured person's details on one form screen. Every sex, age and
 * date field is filled through a pop-up picker instead of by typing. initView fills the option
 * lists and builds each picker once, each with a listener that writes the chosen value into its
 * own bound TextView; onClick then only shows the prebuilt picker for the tapped view. All date
 * pickers share getTime, which turns the chosen Date into a year-month-day string. The
 * relationship toggle keeps its state in fPtype and shows it through two check images.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Age;
import com.peltelin.enclosure.model.SexBean;

import crossoverone.statuslib.StatusUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Supplies its layout through getLayoutId and does its setup in initView, both overrides of
 * BaseActivity. onClick needs initView to have run first, because every picker field stays null
 * until its builder method has assigned it.
 */
public class InsuranceInformationActivity extends BaseActivity {

    @BindView(R.id.et_insureName)
    EditText etInsureName;              //投保人姓名
    @BindView(R.id.et_insurePhone)
    EditText etInsurePhone;             //投保人手机号
    @BindView(R.id.tv_insureSex)
    TextView tvInsureSex;               //投保人性别
    @BindView(R.id.tv_insureAge)
    TextView tvInsureAge;               //投保人年龄
    @BindView(R.id.tv_insureData)
    TextView tvInsureData;              //承保日期
    @BindView(R.id.et_insureID)
    EditText etInsureID;                //投保人身份证号
    @BindView(R.id.tv_insureBirthday)
    TextView tvInsureBirthday;          //投保人出生日期
    @BindView(R.id.tv_IdStartTime)
    TextView tvIdStartTime;             //证件有效期开始时间
    @BindView(R.id.tv_IdEndTime)
    TextView tvIdEndTime;               //证件有效期结束时间
    @BindView(R.id.et_insureEmil)
    EditText etInsureEmil;              //投保人邮箱
    @BindView(R.id.img_yes)
    ImageView imgYes;                   //与被保人关系
    @BindView(R.id.img_no)
    ImageView imgNo;                    //与被保人关系

    @BindView(R.id.et_InsuredName)
    EditText etInsuredName;             //被保人姓名
    @BindView(R.id.tv_InsuredSex)
    TextView tvInsuredSex;              //被保人性别
    @BindView(R.id.tv_InsuredAge)
    TextView tvInsuredAge;              //被保人年龄
    @BindView(R.id.tv_InsuredBirthday)
    TextView tvInsuredBirthday;         //被保人出生日期
    @BindView(R.id.et_InsuredID)
    EditText etInsuredID;               //被保人身份证号
    @BindView(R.id.tv_InsuredIdStartTime)
    TextView tvInsuredIdStartTime;      //被保人证件有效期开始时间
    @BindView(R.id.tv_InsuredIdEndTime)
    TextView tvInsuredIdEndTime;        //被保人证件有效期结束时间

    /**
     * Applicant pickers. Each is built once in initView and shown again on every tap rather than
     * rebuilt, so all styling and ranges are fixed at setup.
     */
    private TimePickerView timeView;    //投保人承保日期
    private OptionsPickerView sexView;       //投保人性别
    private OptionsPickerView ageView;       //投保人年龄
    private TimePickerView birView;     //投保人出生日期
    private TimePickerView idStaView;   //证件有效期开始时间
    private TimePickerView idEndView;   //证件有效期结束时间

    /**
     * Insured-person pickers with the same settings as the applicant ones; each callback writes
     * only into the matching tv_Insured view.
     */
    private OptionsPickerView sexView1;       //被保人性别
    private OptionsPickerView ageView1;       //被保人年龄
    private TimePickerView birView1;     //被保人出生日期
    private TimePickerView idStaView1;   //被保人证件有效期开始时间
    private TimePickerView idEndView1;   //被保人证件有效期结束时间

    /**
     * Shared by sexView and sexView1. The picker index the user confirms is used directly as a
     * position in this list, so the order here is the order on screen.
     */
    private ArrayList<SexBean> sexItems=new ArrayList<>();
    /**
     * Filled in initView with ages 18 through 99, which is 82 entries, so position i holds age 18
     * + i; for example index 1 is age 19.
     */
    private ArrayList<Age> ageItems=new ArrayList<>();      //年龄选择
    /**
     * Separate list with the same contents for the insured picker, so editing one age list never
     * shifts the other picker's indices.
     */
    private ArrayList<Age> ageItems1=new ArrayList<>();      //年龄选择
    /**
     * Relationship flag: linear_yes sets 1 and linear_no sets 0; it starts at 1, the same value
     * linear_yes sets.
     */
    private int fPtype=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance_information;
    }

    @Override
    protected void initView() {
        // Paints the status bar white before any picker is built; nothing here depends on bound
        // views.
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // Entries are added in this order, so picker index 0 is the entry with code "1" and index
        // 1 is the entry with code "2".
        sexItems.add(new SexBean("1","男"));
        sexItems.add(new SexBean("2","女"));
        // The upper bound 100 is exclusive, so the last age offered is 99; both lists get
        // identical Age objects created per pass.
        for (int i = 18; i < 100; i++) {
            ageItems.add(new Age(""+i));
            ageItems1.add(new Age(""+i));
        }
        // The lists are filled before these builder methods run, because setSex and setAge hand
        // those lists to setPicker; calling them first would give pickers with no rows.
        setSex();
        setSex1();
        SetTime();
        setAge();
        setAge1();
        setBir();
        setBir1();
        setStatTime();
        setStatTime1();
        setEndTime();
        setEndTime1();
    }
    /**
     * initView touches no bound view directly: the TextViews are read only inside picker
     * callbacks, which run later when the user confirms a choice, after bind has filled the
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding both fills the @BindView fields and wires the @OnClick ids to onClick below.
        ButterKnife.bind(this);
    }
    /**
     * One ButterKnife handler for every tappable field. Each case either shows a picker built in
     * initView or flips the relationship toggle; an id with no matching case does nothing.
     */
    @OnClick({R.id.rl_go_back, R.id.tv_insureData, R.id.tv_insureSex, R.id.tv_insureAge, R.id.tv_insureBirthday, R.id.tv_IdStartTime, R.id.tv_IdEndTime, R.id.linear_yes,
            R.id.linear_no,R.id.tv_InsuredAge,R.id.tv_InsuredBirthday,R.id.tv_InsuredIdEndTime,R.id.tv_InsuredIdStartTime,R.id.tv_InsuredSex,2131232287})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_insureData:
                timeView.show();
                break;
            case R.id.tv_insureSex:
                sexView.show();
                break;
            case R.id.tv_insureAge:
                ageView.show();
                break;
            case R.id.tv_insureBirthday:
                birView.show();
                break;
            case R.id.tv_IdStartTime:
                idStaView.show();
                break;
            case R.id.tv_IdEndTime:
                idEndView.show();
                break;
            case R.id.linear_yes:
                // Yes state: fPtype becomes 1, the yes image goes on imgYes and the no image on
                // imgNo.
                fPtype=1;
                imgYes.setImageResource(R.mipmap.yes);
                imgNo.setImageResource(R.mipmap.no);
                break;
            case R.id.linear_no:
                // Mirror of the yes case: fPtype becomes 0 and the two images swap, so exactly one
                // of the pair shows the yes image at a time.
                fPtype=0;
                imgYes.setImageResource(R.mipmap.no);
                imgNo.setImageResource(R.mipmap.yes);
                break;

            case R.id.tv_InsuredSex:
                sexView1.show();
                break;
            case R.id.tv_InsuredAge:
                ageView1.show();
                break;
            case R.id.tv_InsuredBirthday:
                birView1.show();
                break;
            case R.id.tv_InsuredIdStartTime:
                idStaView1.show();
                break;
            case R.id.tv_InsuredIdEndTime:
                idEndView1.show();
                break;

        }

    }
    //性别选择
    private void setSex(){
        // The listener maps the wheel index options1 back into sexItems, the same list passed to
        // setPicker below. With a single column only options1 carries a value.
        sexView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Example: confirming the second row gives options1 = 1, so the entry built with
                // code "2" supplies the displayed text.
                String tx = sexItems.get(options1).getPickerViewText();
                tvInsureSex.setText(tx);
            }
        })
                .setTitleText("性别选择")
                .setSubCalSize(16)  //确定和取消文字大小
                .setTitleSize(16)    //标题文字大小
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(1)   //默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))//外部背景色
                .setContentTextSize(20)
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .build();
        // The rows come from this call, not from the builder. Because setSelectOptions(1) was set
        // above, the picker opens on the second entry.
        sexView.setPicker(sexItems);
    }
    //性别选择
    private void setSex1(){
        // Same as setSex but writes into tvInsuredSex; both sex pickers read the one sexItems
        // list, so adding an entry there changes both.
        sexView1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = sexItems.get(options1).getPickerViewText();
                tvInsuredSex.setText(tx);
            }
        })
                .setTitleText("性别选择")
                .setSubCalSize(16)  //确定和取消文字大小
                .setTitleSize(16)    //标题文字大小
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(1)   //默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))//外部背景色
                .setContentTextSize(20)
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .build();
        sexView1.setPicker(sexItems);
    }

    //承保日期
    private void SetTime(){
        // selectedDate and startDate both hold the current moment, so the cover date can range
        // only from now up to endDate, and earlier dates cannot be scrolled to.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months count from 0, so month 2 is March; the time of day of endDate stays as
        // it was when getInstance ran.
        endDate.set(2100, 2, 28);
        // setType shows the year, month and day wheels and hides hour, minute and second, matching
        // the yyyy-MM-dd text that getTime produces. The later setContentTextSize(18) replaces the
        // earlier 20.
        timeView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the formatted text is kept, in tvInsureData; the Date object itself is not
                // stored in any field.
                tvInsureData.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(0xFFCCCCCC)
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
    //年龄选择
    private void setAge(){
        // The chosen row maps into ageItems, so options1 = 0 gives age 18 and the preselected
        // index 1 shows 19 when the picker first opens.
        ageView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = ageItems.get(options1).getPickerViewText();
                tvInsureAge.setText(tx);
            }
        })
                .setTitleText("年龄选择")
                .setSubCalSize(16)  //确定和取消文字大小
                .setTitleSize(16)    //标题文字大小
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(1)   //默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))//外部背景色
                .setContentTextSize(20)
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .build();
        // Rows come from ageItems; changing its start value in initView would change which age
        // index 1 preselects.
        ageView.setPicker(ageItems);
    }
    //年龄选择
    private void setAge1(){
        ageView1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = ageItems1.get(options1).getPickerViewText();
                tvInsuredAge.setText(tx);
            }
        })
                .setTitleText("年龄选择")
                .setSubCalSize(16)  //确定和取消文字大小
                .setTitleSize(16)    //标题文字大小
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(1)   //默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorDFF))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color333))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.color8FB))//标题背景颜色
                .setOutSideColor(getResources().getColor(R.color.color999))//外部背景色
                .setContentTextSize(20)
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .build();
        ageView1.setPicker(ageItems1);
    }
    //出生日期
    private void setBir(){
        // Unlike the cover-date picker, this range reaches back to the year 1900, so past dates
        // can be picked; it still opens on the current date.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Month argument 1 is February because Calendar months start at 0; the time of day is kept
        // from getInstance.
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        birView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the formatted birth date into the applicant field; age and birthday are
                // set through separate pickers and nothing here links them.
                tvInsureBirthday.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(0xFFCCCCCC)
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
    //出生日期
    private void setBir1(){
        // Insured birth-date picker built with the same range and preselection as setBir.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        birView1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Fills tvInsuredBirthday only; the applicant's birthday field is unaffected.
                tvInsuredBirthday.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(0xFFCCCCCC)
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
     * Applicant ID validity start picker, with the same wide range and current-date preselection
     * as setBir; only the target TextView differs.
     */
    private void setStatTime(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        idStaView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the formatted start date as text in tvIdStartTime.
                tvIdStartTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(0xFFCCCCCC)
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
     * Insured ID validity start picker, built exactly like setStatTime but writing into
     * tvInsuredIdStartTime.
     */
    private void setStatTime1(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        idStaView1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvInsuredIdStartTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(0xFFCCCCCC)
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
     * Applicant ID validity end picker with the same range as the start picker. Each picker is
     * independent, so neither reads the other's chosen value.
     */
    private void setEndTime(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        idEndView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The end date lands in tvIdEndTime as yyyy-MM-dd text through getTime, like every
                // other date field.
                tvIdEndTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(0xFFCCCCCC)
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
     * Insured ID validity end picker, the last of the eleven pickers initView builds.
     */
    private void setEndTime1(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);
        idEndView1 = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes into tvInsuredIdEndTime, completing the insured person's date fields.
                tvInsuredIdEndTime.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(0xFFCCCCCC)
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
     * Shared formatter for every date picker. A new SimpleDateFormat is created on each call, so
     * no formatter instance is shared between callbacks, and it uses the device's default time
     * zone and locale.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Logs the picked moment in epoch milliseconds; the returned text keeps only the calendar
        // day.
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Gives a four-digit year and a zero-padded two-digit month and day, joined by dashes; a
        // date whose Calendar month index is 2 prints its month as 03.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
