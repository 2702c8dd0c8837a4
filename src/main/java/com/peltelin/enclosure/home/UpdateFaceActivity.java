/*
 * Shows the student from extra "student", and on submit runs a two-step chain: the picked image
 * file is uploaded with studentImgUpload, then the returned object name and URL are sent with
 * updateStudentFaceImg. Both replies come to onCompleteData. The 100268 response is read as
 * HeadImg and starts the update; the 100269 response ends the page with a toast. The loading
 * dialog closes on every response, so it is shown again before the second request.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.HeadImg;
import com.peltelin.enclosure.model.VideoStudent;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;

/**
 * 更换学生人脸照片：extra "student" 是学生。选一张图片上传，再把它设为该学生的人脸照片。
 */
public class UpdateFaceActivity extends BaseActivity implements View.OnClickListener {
    private VideoStudent student;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_face;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The cast and the calls below require the extra to be a non-null VideoStudent.
        student = (VideoStudent) getIntent().getSerializableExtra("student");
        ((TextView) findViewById(R.id.tv_name)).setText(student.getStudentName());
        // The bundled head image is loaded as a thumbnail, so it shows until the student's own
        // image arrives.
        Glide.with(this).load(student.getStudentImgUrl())
                .thumbnail(Glide.with(this).load(R.mipmap.head))
                .into((ImageView) findViewById(R.id.img_face));
        findViewById(R.id.rl_go_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_go_back) {
            onBackKey();
            return;
        }
        // The picker runs in multiple-choice mode but caps the choice at one file and offers the
        // camera; only the first result's path is uploaded.
        Album.image(this)
                .multipleChoice()
                .camera(true)
                .columnCount(4)
                .selectCount(1)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // An empty result sends nothing and leaves the dialog closed.
                        if (result.size() > 0) {
                            loadingDialog.show();
                            new API(UpdateFaceActivity.this, HeadImg.getClassType()).studentImgUpload(result.get(0).getPath());
                        }
                    }
                }).start();
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        if (requestCode != 100268 && requestCode != 100269) {
            return;
        }
        if (base.getCode().equals("0")) {
            if (requestCode == 100268) {
                HeadImg headImg = (HeadImg) base.getData();
                // The dialog was closed just above, so it is shown again to cover the second
                // request.
                loadingDialog.show();
                new API(this, Base.getClassType()).updateStudentFaceImg(student.getStudentId(), headImg.getObjectName(), headImg.getImageUrl());
            } else {
                showToast("修改成功");
                finishAnim();
            }
        } else if (base.getCode().equals("401")) {
            showToast(base.getMsg());
            goActivity(SignInActivity.class);
        } else {
            showToast(base.getMsg());
        }
    }
}
