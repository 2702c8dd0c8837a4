/*
 * Shows one member's detail page. The header is filled at once from intent extras, and the rest
 * comes from a member-info request sent with the "id" extra. The response supplies a head image,
 * drawn twice: plain in the circular view and blurred as the background. It also supplies title
 * and content sections for the recycler. onCompleteData closes the loading dialog for any response
 * and acts only on the 100150 task.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstMemberInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BlurTransformation;
import com.peltelin.enclosure.utils.CircleImageView;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

//太阳花老师详情
public class TeacherDetailsActivity extends BaseActivity {

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.recyclerview)
    NestedRecyclerView recyclerview;
    @BindView(R.id.shoplogo)
    ImageView shoplogo;
    @BindView(R.id.shopName)
    TextView shopName;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_km)
    TextView tvKm;
    private String sName;
    private String address;
    private String id;
    private String km;
    private String logo;
    /**
     * Replaced by the "labels" extra in initView; the empty list is only its value before then.
     */
    List<String> labelList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // The extras are read as the caller set them. Only "id" feeds the network request, and the
        // others fill the header directly.
        sName = getIntent().getStringExtra("shopName");
        address = getIntent().getStringExtra("address");
        id = getIntent().getStringExtra("id");
        logo = getIntent().getStringExtra("logo");
        labelList = getIntent().getStringArrayListExtra("labels");

        // The dialog shown here is closed in onCompleteData when the response arrives.
        loadingDialog.show();
        new API(this, IstMemberInfo.getClassType()).istMemberInfo(id);

        shopName.setText(sName);
        tvAddress.setText(address);
        labels.setLabels(labelList);
        // The logo uses a local placeholder thumbnail and rounded corners with a 10-pixel radius.
        Glide.with(TeacherDetailsActivity.this)
                .load(logo)
                .thumbnail(Glide.with(TeacherDetailsActivity.this)
                        .load(R.mipmap.zwct))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(shoplogo);

        // Each row binds a DetailBean's title and content, and the rows arrive through setData in
        // onCompleteData.
        recyclerview.setAdapter(R.layout.item_recyclerview_teacherdetails, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder baseViewHolder, Object o) {
                IstMemberInfo.DetailBean detailBean = (IstMemberInfo.DetailBean) o;
                baseViewHolder.setText(R.id.tv_title, detailBean.getTitle());
                baseViewHolder.setText(R.id.tv_content, detailBean.getContent());
            }
        });
    }

    @Override
    public void onCompleteData(Base baseObj, int taskId) {
        super.onCompleteData(baseObj, taskId);
        closeLoadingDialog();
        switch (taskId) {
            case 100150:
                if (baseObj.getCode().equals("0")) {
                    IstMemberInfo istMemberInfo = (IstMemberInfo) baseObj.getData();

                    Glide.with(TeacherDetailsActivity.this)
                            .load(istMemberInfo.getHeadImgUrl())
                            .thumbnail(Glide.with(TeacherDetailsActivity.this)
                                    .load(R.mipmap.zwct))
                            .into(imgHead);
                    // The same head image URL also becomes the background, passed through
                    // BlurTransformation with the arguments shown.
                    Glide.with(TeacherDetailsActivity.this)
                            .load(istMemberInfo.getHeadImgUrl())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(TeacherDetailsActivity.this, 23, 4)))
                            .into(imgBg);
                    // Sections are set only when present, so a null detail list leaves the
                    // recycler as it was.
                    if (istMemberInfo.getDetail() != null) {
                        recyclerview.setData(istMemberInfo.getDetail());
                    }

                } else if (baseObj.getCode().equals("401")) {
                    showToast(baseObj.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(baseObj.getMsg());
                }
                break;
        }
    }
}
