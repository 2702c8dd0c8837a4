/*
 * Lists student records in a refreshable recycler and lets the user edit, delete or select a
 * student, or open an empty details screen to add one. A refresh sends api.studentList(). The
 * replies to the list, delete and switch requests all arrive in onCompleteData keyed by cmdId.
 * That method ends the loading state, then either fills the list, starts another refresh, or
 * finishes the screen. When started with type 10003, tapping a row sets result 20003 carrying that
 * student, and the screen closes once the 100056 reply has code "0". Code "401" in any handled
 * reply shows its message and opens SignInActivity.
 */
package com.peltelin.enclosure.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.StudentList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.UtilsDwon;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentInformationActivity extends BaseActivity {


    @BindView(R.id.recycler_StudentInformationActivity)
    RefreshRecyclerView rvStudent;
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * Read from the "type" extra, defaulting to 0; only the value 10003 changes behaviour here.
     */
    private int type;
    /**
     * Shared by every click handler; each handler overwrites it before use.
     */
    Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_information;
    }

    @Override
    protected void initView() {
//        添加沉浸视觉样式
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        type = getIntent().getIntExtra("type", 0);
        rvStudent.setAdapter(R.layout.item_recyclerview_student, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                // The cast relies on the adapter's data coming from getListData in onCompleteData.
                StudentList m = (StudentList) item;
                helper.setText(R.id.tv_name, m.getStudentName());

                // An empty grade name shows "无效年级" ("invalid grade") instead of a blank; class and
                // school follow the same rule below.
                if (m.getGradeName().equals("")) {
                    helper.setText(R.id.tv_gradeName, "无效年级");
                } else {
                    helper.setText(R.id.tv_gradeName, m.getGradeName());
                }
                if (m.getClassName().equals("")) {
                    helper.setText(R.id.tv_className, "无效班级");
                } else {
                    helper.setText(R.id.tv_className, m.getClassName());
                }
                if (m.getSchoolName().equals("")) {
                    helper.setText(R.id.tv_schoolName, "无效学校");
                } else {
                    helper.setText(R.id.tv_schoolName, m.getSchoolName());
                }

                LinearLayout linear = helper.getView(R.id.linear);
                ImageView img_check = helper.getView(R.id.img_check);

                // The check icon reflects the item's ifSelected flag only; tapping a row does not
                // change it locally.
                if (m.isIfSelected()) {
                    img_check.setImageResource(R.mipmap.checkt);
                } else {
                    img_check.setImageResource(R.mipmap.checkf);
                }

                helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each action proceeds only when UtilsDwon.isFastClick() returns true.
                        if (UtilsDwon.isFastClick()) {
                            intent = new Intent(StudentInformationActivity.this, StudentDetailsActivity.class);
                            intent.putExtra("student", m);
                            // Type 1 opens the details screen for an existing student, while the
                            // add button passes type 0.
                            intent.putExtra("type", 1);
                            goActivity(intent);
                        }
                    }
                });

                helper.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilsDwon.isFastClick()) {
                            // Deletion is requested only when the item permits removal; otherwise
                            // a dialog shows a message. The result returns through onCompleteData.
                            if (m.isIfRemove()) {
                                API api = new API(StudentInformationActivity.this, Base.getClassType());
                                api.deleteStudent(m.getStudentId());
                            } else {
                                initReturnBack("学生信息不能删除,若需要删除请联系平台客服！");
                            }
                        }
                    }
                });

                helper.setOnClickListener(R.id.linearck, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UtilsDwon.isFastClick()) {
                            // The dialog shown here is closed at the start of onCompleteData.
                            loadingDialog.show();
                            API api = new API(StudentInformationActivity.this, Base.getClassType());
                            api.switchStudent(m.getStudentId());
                        }
                    }
                });

                linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Outside type 10003 a row tap does nothing. The result is set before the
                        // request, so it is in place when finishAnim runs, and a failed 100056
                        // reply replaces it with RESULT_CANCELED.
                        if (type == 10003) {
                            intent = new Intent();
                            intent.putExtra("student", m);
                            setResult(20003, intent);
                            loadingDialog.show();
                            API api = new API(StudentInformationActivity.this, Base.getClassType());
                            api.switchStudent(m.getStudentId());
                        }
                    }
                });
            }
        });
        // onLoadMore is empty, so each refresh loads the whole list and no paging is done.
        rvStudent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadingDialog.show();
                // Unlike the delete and switch calls, this request passes StudentList's class
                // type, matching the cast in setHolder.
                API api = new API(StudentInformationActivity.this, StudentList.getClassType());
                api.studentList();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Puts the list into its refreshing state on every resume, including after returning from
        // StudentDetailsActivity.
        rvStudent.setRefreshing(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_go_back, R.id.tv_add_StudentInformationActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_add_StudentInformationActivity:
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(this, StudentDetailsActivity.class);
                    intent.putExtra("type", 0);
                    goActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompleteData(Base b, int cmdId) {
        // Every reply ends the loading state first, whatever its cmdId or code.
        super.onCompleteData(b, cmdId);
        closeLoadingDialog();
        if (rvStudent != null) {
            rvStudent.setRefreshing(false);
        }
        switch (cmdId) {
            case 100050:
                if (b.getCode().equals("0")) {
                    List l = b.getListData();
                    // Copying into a new list turns null list data into an empty list. With an
                    // empty list the recycler is hidden and the linear empty view is shown;
                    // otherwise the reverse.
                    List lList = new ArrayList<>();
                    if (l != null) {
                        lList.addAll(l);
                    }
                    if (lList.size() == 0) {
                        rvStudent.setVisibility(View.GONE);
                        linear.setVisibility(View.VISIBLE);
                    } else {
                        rvStudent.setVisibility(View.VISIBLE);
                        linear.setVisibility(View.GONE);
                    }

                    rvStudent.setData(lList);
                } else if (b.getCode().equals("401")) {
                    showToast(b.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(b.getMsg());
                }
                break;
            case 100057:
                // A successful 100057 reply starts another refresh rather than editing the current
                // list.
                if (b.getCode().equals("0")) {
                    rvStudent.setRefreshing(true);
                } else if (b.getCode().equals("401")) {
                    showToast(b.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(b.getMsg());
                }
                break;
            case 100056:
                // For type 10003 a failed reply replaces the 20003 result set by the row tap, so
                // the caller does not receive that student.
                if (type == 10003 && !b.getCode().equals("0")) {
                    setResult(RESULT_CANCELED);
                }
                if (b.getCode().equals("0")) {
                    // With type 10003 success closes the screen with the stored result; otherwise
                    // the list is refreshed.
                    if (type == 10003) {
                        finishAnim();
                    } else {
                        rvStudent.setRefreshing(true);
                    }
                } else if (b.getCode().equals("401")) {
                    showToast(b.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(b.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
