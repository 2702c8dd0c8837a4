/*
 * Shows a grid of equipment categories loaded from the API, where tapping a thumbnail opens
 * EquipmentDetailsActivity for that category. Loading is gated on the storage permission. Every
 * onResume checks it and then either requests it with code 1 or loads the categories. Once the
 * user denies it, the isStorageDenied flag stops further prompts and loads on later resumes. The
 * category list arrives in onCompleteData under request id 100257.
 */
package com.peltelin.enclosure.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.PermissionManager;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Category;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import java.util.List;

public class StudentEquipmentActivity extends BaseActivity {

    @BindView(R.id.recycler_StudentEquipment)
    NestedRecyclerView rvStEquipment;
    /**
     * Caches the last permission check, or a grant reported in onRequestPermissionsResult.
     * grantedPermission reads it to choose between asking and loading.
     */
    private boolean isStorage;
    /**
     * Only ever set to true in this class, so after one denial this activity instance stops
     * prompting on resume.
     */
    private boolean isStorageDenied;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_equipment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21) {
            isFragment = true;
        }
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        rvStEquipment.setAdapter(R.layout.item_recyckerview_studentequipment, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {
                // The category is final so the click listener below can capture it. Its id and
                // name are passed as extras to the details screen.
                final Category category = (Category) item;
                ImageView img = holder.getView(R.id.img);
                Glide.with(StudentEquipmentActivity.this).load(category.getThumbnail().getFileUrl()).into(img);
                holder.setOnClickListener(R.id.img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StudentEquipmentActivity.this, EquipmentDetailsActivity.class);
                        intent.putExtra("name",category.getName());
                        intent.putExtra("id", category.getId());
                        goActivity(intent);
                    }
                });
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        isStorage = PermissionManager.query(this, PermissionManager.STORAGE);
        // Continues when the permission is held, or when it has not been denied yet. In the second
        // case grantedPermission shows the request instead of loading.
        if (isStorage || !isStorageDenied) {
            grantedPermission();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 1, the code used in grantedPermission, are handled. An
        // empty result array, as when the request is cancelled, changes nothing.
        if (requestCode != 1) {
            return;
        }
        if (!(grantResults.length > 0)) {
            return;
        }
        for (int grantResult : grantResults) {
            // A non-granted result sets the denied flag, shows a warning toast and returns without
            // loading the categories.
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isStorageDenied = true;
                showToast("拒绝此权限可能导致部分功能不能使用");
                return;
            }
            // A granted result marks the permission as held and calls grantedPermission, which now
            // goes to the category request.
            isStorage = true;
            grantedPermission();
        }
    }
    private void grantedPermission() {
        if (!isStorage) {
            PermissionManager.granted(this, PermissionManager.STORAGE, 1);
        } else  {
            new API(StudentEquipmentActivity.this, Category.getClassType()).categorySelect();
        }


    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base data, int requestId) {
        super.onCompleteData(data, requestId);
        if (requestId == 100257) {
            if (data.getCode().equals("0")) {
                // The list is used as returned, without a type check. A null list leaves the
                // current grid as it is.
                List categoryList = data.getListData();
                if (categoryList != null) {
                    rvStEquipment.setData(categoryList);
                }
            } else if (data.getCode().equals("401")) {
                // Code "401" opens SignInActivity and shows the server message. Every other
                // non-zero code only shows the message.
                goActivity(SignInActivity.class);
                showToast(data.getMsg());
            } else {
                showToast(data.getMsg());
            }
        }
    }
}
