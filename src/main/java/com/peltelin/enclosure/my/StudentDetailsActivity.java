/*
 * Screen that either creates a student record (intent type 0) or edits an existing one (type 1
 * with a StudentList extra, type 2 with a StudentDef extra). In edit mode initView sends three API
 * requests, and each reply comes back through onCompleteData, keyed by a numeric response type,
 * which fills the form and the grade and class lists. Sex, birth date, grade and class are chosen
 * through pickers whose callbacks write both the visible text and the matching id fields. The
 * school comes back from SchoolListActivity through onActivityResult, and opening that list needs
 * location permission. The submit button asks for confirmation in a dialog, then addStudent or
 * updateStudent checks the shown texts and sends the ids held in the fields.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.util.PermissionManager;
import com.base.util.Tool;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.ClassSelect;
import com.peltelin.enclosure.model.SchoolGrade;
import com.peltelin.enclosure.model.SchoolList1;
import com.peltelin.enclosure.model.SexBean;
import com.peltelin.enclosure.model.StudentDef;
import com.peltelin.enclosure.model.StudentInfo;
import com.peltelin.enclosure.model.StudentList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StudentDetailsActivity extends BaseActivity {
    @BindView(R.id.et_name_StudentDetailsActivity)
    EditText etName;
    @BindView(R.id.et_IdNum_StudentDetailsActivity)
    EditText etIdNum;
    @BindView(R.id.tv_Time_StudentDetailsActivity)
    TextView tvTime;
    @BindView(R.id.tv_sex_StudentDetailsActivity)
    TextView tvSex;
    @BindView(R.id.tv_school_StudentDetailsActivity)
    TextView tvSchool;
    @BindView(R.id.tv_SchoolGrade_StudentDetailsActivity)
    TextView tvSchoolGrade;
    @BindView(R.id.tv_class_StudentDetailsActivity)
    TextView tvClass;
    /**
     * Fixed two-entry option list built in initView; the picker's first index selects straight
     * into it.
     */
    private ArrayList<SexBean> sexItems = new ArrayList<>();
    /**
     * Cleared and refilled in place by onCompleteData rather than reassigned, so this stays the
     * same list object handed to the grade picker's setPicker in initView.
     */
    private ArrayList<SchoolGrade> gradeItems = new ArrayList<>();
    /**
     * Same in-place refill as gradeItems; also emptied by the grade picker's callback whenever a
     * new grade is chosen.
     */
    private ArrayList<ClassSelect> classItems = new ArrayList<>();
    /**
     * The four pickers are built once in initView and only shown from onClick.
     */
    private OptionsPickerView sexView;
    private OptionsPickerView gradeView;
    private OptionsPickerView classView;
    private TimePickerView timeView;

    /**
     * 0 means add; 1 and 2 mean edit and differ only in which extra class carries the student.
     * Defaults to 0 when the intent has no "type" extra.
     */
    private int type;
    private StudentList studentList;
    private StudentDef studentDef;
    /**
     * Set from the intent in edit mode, then from the loaded info or the chosen school; onClick
     * refuses to open the grade picker while it is null.
     */
    private String schoolID;
    /**
     * Gate for the class picker: onClick refuses to open it while this is null.
     */
    private String gradeID;
    private String gradeName;
    private String sexID;
    /**
     * Only set by the class picker, so in edit mode it stays null unless a class is picked;
     * addStudent sends it, while updateStudent sends the shown class text instead.
     */
    private String ClassName;
    private String classID;
    private boolean isLocation;
    /**
     * True only when the loaded student has no school name; in edit mode it decides whether the
     * school may be picked. It stays false until the student info reply arrives, so an early tap
     * is refused.
     */
    private boolean schoolType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_details;
    }

    @Override
    protected void initView() {

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // Read once here and changed afterwards only by onRequestPermissionsResult.
        isLocation = PermissionManager.query(this, PermissionManager.LOCATION);
        type = getIntent().getIntExtra("type", 0);
        // Both edit modes take the school id from the passed student and request the student info,
        // that school's grades and the classes of the student's grade, so both pickers have data
        // before the user opens them.
        if (type == 1) {
            Serializable serializable = getIntent().getSerializableExtra("student");
            studentList = (StudentList) serializable;
            schoolID = studentList.getSchoolId();
            new API(this, StudentInfo.getClassType()).studentInfo(studentList.getStudentId());
            new API(this, SchoolGrade.getClassType()).gradeSelect(schoolID);
            new API(this, ClassSelect.getClassType()).classSelect(schoolID, studentList.getGradeId());
        } else if (type == 2) {
            Serializable serializable = getIntent().getSerializableExtra("student");
            studentDef = (StudentDef) serializable;
            schoolID = studentDef.getSchoolId();
            new API(this, StudentInfo.getClassType()).studentInfo(studentDef.getStudentId());
            new API(this, SchoolGrade.getClassType()).gradeSelect(schoolID);
            new API(this, ClassSelect.getClassType()).classSelect(schoolID, studentDef.getGradeId());
        }

        // Ids "1" and "2" are what sexID sends; the info reply shows the first label for "1" and
        // the second for anything else.
        sexItems.add(new SexBean("1", "男"));
        sexItems.add(new SexBean("2", "女"));
        // The grade and class pickers are built here over lists that are still empty and are
        // filled later by the replies.
        setSex();
        SetTime();
        setSchoolGrade();
        setgradeClass();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated views are bound only after super.onCreate returns.
        ButterKnife.bind(this);
    }

    private void setSex() {

        sexView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = sexItems.get(options1).getPickerViewText();
                // sexID, not the label text, is what the add and update requests send.
                sexID = sexItems.get(options1).getId();
                tvSex.setText(name);
            }
        }).setTitleText("性别选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(1) //默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .isRestoreItem(true)
                .build();

        sexView.setPicker(sexItems);
    }

    private void SetTime() {

        //时间选择器
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments 1 and 2 mean the second and third
        // month of those years.
        startDate.set(1990, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);

        timeView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The birth date is kept only as this text; addStudent and updateStudent read it
                // back from the view.
                String time = getTime(date);
                tvTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText("日期选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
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
     * Grade picker; its confirm callback also starts the class request for the chosen grade.
     */
    private void setSchoolGrade() {

        gradeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = gradeItems.get(options1).getPickerViewText();
                gradeName = name;
                // gradeName and gradeID are both sent by the add and update requests.
                gradeID = gradeItems.get(options1).getGradeId();
                Type classType = ClassSelect.getClassType();

                // The reply arrives in onCompleteData, which refills classItems with the classes
                // of this school and grade.
                new API(StudentDetailsActivity.this, classType).classSelect(schoolID, gradeID);

                tvSchoolGrade.setText(name);
                // Emptying the text and list stops a class of the previous grade from being shown
                // or chosen; until the new list arrives, a tap on class reports that no classes
                // exist.
                tvClass.setText("");
                classItems.clear();
            }
        }).setTitleText("年级选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(1) //默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .isRestoreItem(true)
                .build();

        gradeView.setPicker(gradeItems);
    }

    private void setgradeClass() {
        classView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = classItems.get(options1).getPickerViewText();
                ClassName = name;
                // classID and ClassName are the class values addStudent sends.
                classID = classItems.get(options1).getClassId();

                tvClass.setText(name);
            }
        }).setTitleText("班级选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(1) //默认选中项
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .isRestoreItem(true)
                .build();

        classView.setPicker(classItems);
    }

    /**
     * Produces a four-digit year, two-digit month and two-digit day joined by hyphens; only the
     * date is kept, matching the picker, which shows only year, month and day.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Checks the visible texts in form order and reports only the first empty one. The request
     * sends the id fields set by the pickers and the school result rather than the texts; the
     * student code is read but not checked, so it may go out empty.
     */
    private void addStudent() {
        String name = Tool.getTextViewContent(etName);
        String sex = Tool.getTextViewContent(tvSex);
        String time = Tool.getTextViewContent(tvTime);
        String school = Tool.getTextViewContent(tvSchool);
        String grade = Tool.getTextViewContent(tvSchoolGrade);
        String classes = Tool.getTextViewContent(tvClass);
        String studentCode = Tool.getTextViewContent(etIdNum);

        if (name == null || name.equals("")) {
            initReturnBack("请输入姓名");
        } else if (sex == null || sex.equals("")) {
            initReturnBack("请选择性别");
        } else if (time == null || time.equals("")) {
            initReturnBack("请选择出生日期");
        } else if (school == null || school.equals("")) {
            initReturnBack("请选择学校");
        } else if (grade == null || grade.equals("")) {
            initReturnBack("请选择年级");
        } else if (classes == null || classes.equals("")) {
            initReturnBack("请选择班级");
        } else {
            // onCompleteData closes this dialog when any reply arrives.
            loadingDialog.show();
            new API(this, Base.getClassType()).addStudent(name, schoolID, gradeName, gradeID, ClassName, time, sexID, studentCode, classID);
        }
    }

    /**
     * Same checks as addStudent; it differs in sending the shown class text and the student id
     * from the intent extra.
     */
    private void updateStudent() {
        String name = Tool.getTextViewContent(etName);
        String sex = Tool.getTextViewContent(tvSex);
        String time = Tool.getTextViewContent(tvTime);
        String school = Tool.getTextViewContent(tvSchool);
        String grade = Tool.getTextViewContent(tvSchoolGrade);
        String classes = Tool.getTextViewContent(tvClass);
        String studentCode = Tool.getTextViewContent(etIdNum);

        if (name == null || name.equals("")) {
            initReturnBack("请输入姓名");
        } else if (sex == null || sex.equals("")) {
            initReturnBack("请选择性别");
        } else if (time == null || time.equals("")) {
            initReturnBack("请选择出生日期");
        } else if (school == null || school.equals("")) {
            initReturnBack("请选择学校");
        } else if (grade == null || grade.equals("")) {
            initReturnBack("请选择年级");
        } else if (classes == null || classes.equals("")) {
            initReturnBack("请选择班级");
        } else {
            loadingDialog.show();

            // Type 1 came with a StudentList, any other non-zero type with a StudentDef; onClick
            // only calls this method when type is not 0.
            if (type == 1) {
                new API(this, Base.getClassType()).updateStudent(name, schoolID, gradeName, gradeID, classes, time, sexID, studentCode, studentList.getStudentId(), classID);
            } else {
                new API(this, Base.getClassType()).updateStudent(name, schoolID, gradeName, gradeID, classes, time, sexID, studentCode, studentDef.getStudentId(), classID);
            }
        }
    }

    @OnClick({R.id.tv_sex_StudentDetailsActivity, R.id.tv_Time_StudentDetailsActivity,
            R.id.rl_go_back, R.id.tv_add_StudentDetailsActivity,
            R.id.tv_school_StudentDetailsActivity,
            R.id.tv_SchoolGrade_StudentDetailsActivity, R.id.tv_class_StudentDetailsActivity,})
    public void onClick(View view) {
        // The soft keyboard is hidden for every handled click, before any picker or dialog opens.
        Tool.dismissSoftInputFromWindow(view);
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_school_StudentDetailsActivity:
                grantedPermission();
                break;
            case R.id.tv_Time_StudentDetailsActivity:
                timeView.show();
                break;
            case R.id.tv_SchoolGrade_StudentDetailsActivity:
                // Grades need a school first; an empty list means the grade reply has not arrived
                // yet or held no grades.
                if (schoolID == null) {
                    initReturnBack("请选择学校");
                } else if (gradeItems == null || gradeItems.size() == 0) {
                    initReturnBack("暂无年级信息");
                } else {
                    gradeView.show();
                }
                break;
            case R.id.tv_class_StudentDetailsActivity:
                // Classes need a grade first, either picked or loaded with the student info.
                if (gradeID == null) {
                    initReturnBack("请选择年级");
                } else if (classItems == null || classItems.size() == 0) {
                    initReturnBack("暂无班级信息");
                } else {
                    classView.show();

                }
                break;
            case R.id.tv_sex_StudentDetailsActivity:
                sexView.show();
                break;
            case R.id.tv_add_StudentDetailsActivity:
                // Type 0 confirms and adds; either edit type confirms and updates. The left button
                // only closes the dialog.
                if (type == 0) {
                    initReturnBack("温馨提示", "您确认要添加这个学生吗？",
                            new DialogStringInfo() {
                                @Override
                                public void leftBtnClick(View selectStr) {
                                    dialogVersion.dismiss();
                                }

                                @Override
                                public void rightBtnClick(View selectStr, String val) {
                                    dialogVersion.dismiss();
                                    addStudent();
                                }
                            }, 2);
                } else {
                    initReturnBack("温馨提示", "您确认要修改这个学生信息吗？",
                            new DialogStringInfo() {
                                @Override
                                public void leftBtnClick(View selectStr) {
                                    dialogVersion.dismiss();
                                }

                                @Override
                                public void rightBtnClick(View selectStr, String val) {
                                    dialogVersion.dismiss();
                                    updateStudent();
                                }
                            }, 2);
                }

                break;
        }
    }

    /**
     * Location must be granted before the school list opens; without it this asks with request
     * code 1, and the permission callback calls this method again once granted. In edit mode the
     * list opens only when schoolType is true.
     */
    private void grantedPermission() {
        if (!isLocation) {
            PermissionManager.granted(StudentDetailsActivity.this, PermissionManager.LOCATION, 1);
        } else {
            if (type == 0) {
                Intent intent = new Intent(this, SchoolListActivity.class);
                // 10001 is used as both the extra and the request code; onActivityResult accepts
                // the result only for this request paired with result code 20001.
                intent.putExtra("type", 10001);
                goActivityForResult(intent, 10001);
            } else {
                if (schoolType) {
                    Intent intent = new Intent(this, SchoolListActivity.class);
                    intent.putExtra("type", 10001);
                    goActivityForResult(intent, 10001);
                } else {
                    initReturnBack("学校信息不能修改,若需要修改请联系平台客服！");
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other pairing, such as a cancelled list, leaves the form unchanged.
        if (10001 == requestCode && 20001 == resultCode) {
            SchoolList1.ListBean schoolList = (SchoolList1.ListBean) data.getSerializableExtra("date");
            tvSchool.setText(schoolList.getSchoolName());
            schoolID = schoolList.getSchoolId();
            // A new school clears the grade text and asks for that school's grades, which replace
            // gradeItems when the reply arrives.
            tvSchoolGrade.setText("");
            new API(this, SchoolGrade.getClassType()).gradeSelect(schoolID);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result must be granted; a single denial shows a toast and leaves isLocation false,
        // so the next tap asks again. An empty result array changes nothing.
        if (requestCode == 1 && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    showToast("必须允许定位权限才能选择学校！");
                    return;
                }
            }
            isLocation = true;
            // Re-enters the school flow, which now passes the permission check.
            grantedPermission();
        }
    }

    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);
        // Runs for every reply, including those of requests that never showed the dialog.
        closeLoadingDialog();
        // Every case reads the code the same way: "0" is success, "401" shows the message and
        // opens sign-in, anything else only shows the message.
        switch (type) {
            // Student info reply: fills every field and the id fields, so the form can be sent
            // back unchanged.
            case 100054:
                if (base.getCode().equals("0")) {
                    StudentInfo studentInfo = (StudentInfo) base.getData();
                    etName.setText(studentInfo.getStudentName());

                    sexID = studentInfo.getSex();
                    gradeID = studentInfo.getGradeId();
                    gradeName = studentInfo.getGradeName();
                    schoolID = studentInfo.getSchoolId();
                    classID = studentInfo.getClassId();

                    // "1" shows the first label and any other value the second, matching the two
                    // sexItems entries.
                    if (studentInfo.getSex().equals("1")) {
                        tvSex.setText("男");
                    } else {
                        tvSex.setText("女");
                    }
                    tvTime.setText(studentInfo.getBirthday());
                    tvSchool.setText(studentInfo.getSchoolName());
                    tvSchoolGrade.setText(studentInfo.getGradeName());
                    tvClass.setText(studentInfo.getClassName());
                    etIdNum.setText(studentInfo.getStudentCode());

                    // The school may only be chosen when the student has none yet
                    if (studentInfo.getSchoolName() == null || studentInfo.getSchoolName().equals("")) {

                        schoolType = true;

                    } else {
                        schoolType = false;

                    }

                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }

                break;
            // Grade list reply: the list is emptied first, so a null or empty server list leaves
            // no grades and a tap on grade shows the no-grade message.
            case 100051:
                if (base.getCode().equals("0")) {
                    List<SchoolGrade> List = base.getListData();
                    gradeItems.clear();
                    if (List != null && List.size() != 0) {
                        gradeItems.addAll(List);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;

            // Class list reply, handled like the grade list: cleared first, then filled only with
            // a non-empty list.
            case 100172:
                if (base.getCode().equals("0")) {
                    List<ClassSelect> List = base.getListData();
                    classItems.clear();
                    if (List != null && List.size() != 0) {
                        classItems.addAll(List);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;

            // Update reply: on success the screen closes.
            case 100055:
                if (base.getCode().equals("0")) {
                    showToast("修改成功");
                    finishAnim();

                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }

                break;
            // Add reply: on success the screen closes; on failure the form stays as entered.
            case 100052:
                if (base.getCode().equals("0")) {
                    showToast("添加成功");

                    finishAnim();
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
