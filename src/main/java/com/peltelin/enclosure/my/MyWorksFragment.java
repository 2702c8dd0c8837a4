/*
 * Shows a paged list of entries (avatar, name, number, time, text, photos and vote count) from API
 * replies, lets the user vote on an entry or open its detail screen, and previews an entry's
 * photos once storage permission is granted. initView sets up row binding and the refresh and
 * load-more requests. All replies come back through onCompleteData, routed by tag. The fields page
 * and pages carry paging state between requests and replies, tvTouPiao carries the row awaiting a
 * vote reply, and photos carries the photo grid awaiting preview.
 */
package com.peltelin.enclosure.my;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.ItemDecoration;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.DynamicDetailsActivity;
import com.peltelin.enclosure.model.JoinsList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyWorksFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate, BGAOnRVItemClickListener, BGAOnRVItemLongClickListener {
    private static final int RC_ADD_MOMENT = 1;
    private static final int PRC_PHOTO_PREVIEW = 1;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    @BindView(R.id.recyclerview_MyWorksFragment)
    RefreshRecyclerView rvMyWorks;
    /**
     * Reassigned by every row bind and by every photo tap, so it holds the grid of the row whose
     * photo was last tapped.
     */
    BGANinePhotoLayout photos;
    private CheckBox mDownLoadableCb;
    /**
     * One-based page last requested; it is compared with pages when the reply arrives.
     */
    private int page = 1;
    /**
     * Count view of the row whose vote button was last tapped; the vote reply writes the new count
     * here.
     */
    private TextView tvTouPiao;
    /**
     * Total page count from the latest list reply; it stays 0 until the first reply, so load-more
     * before that keeps page unchanged.
     */
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myworks;
    }

    @Override
    protected void initView() {
        // The row binder runs for each visible item and captures listBean and holder in the click
        // listeners below.
        rvMyWorks.setAdapter(R.layout.item_recyclerview_dynamics, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {
                final JoinsList.ListBean listBean = (JoinsList.ListBean) item;
                // The logo loads as a thumbnail while the avatar loads, and the result is drawn
                // with corners rounded by 30 px.
                ImageView iamgUser = holder.getView(R.id.img_head);
                //使用Glide加载头像
                Glide.with(getActivity()).load(listBean.getHeadImg())
                        .thumbnail(Glide.with(getActivity()).load(R.mipmap.logo))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(iamgUser);
                holder.setText(R.id.tv_name, listBean.getCustomerName());
                holder.setText(R.id.tv_Num, "编号:" + listBean.getSysId());
                holder.setText(R.id.tv_time, listBean.getJoinTime());
                holder.setText(R.id.tv_content, listBean.getContent());
                photos = holder.getView(R.id.photos);
                // getPics() must be non-null; an empty list hides the grid so recycled rows do not
                // show old photos.
                if (listBean.getPics().size() != 0) {
                    photos.setVisibility(View.VISIBLE);
                    ArrayList<String> data = new ArrayList<>();
                    data.addAll(listBean.getPics());
                    // Makes this fragment receive the grid's photo taps and expand taps.
                    photos.setDelegate(MyWorksFragment.this);
                    photos.setData(data);
                } else {
                    photos.setVisibility(View.GONE);
                }
                // Appending "" turns the numeric vote count into the text setText needs.
                holder.setText(R.id.tv_nums, listBean.getVoteAccount() + "");
                holder.setOnClickListener(R.id.tv_toupiao, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view is captured at tap time rather than bind time, so the count
                        // view belongs to the row that was tapped.
                        tvTouPiao = holder.getView(R.id.tv_nums);
                        new API(MyWorksFragment.this, Base.getClassType()).onlineVote(listBean.getDynamicJoinId());
                    }
                });
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                        // Passes the whole bean with type 1, so ListBean must be Serializable or
                        // Parcelable for this putExtra overload to compile.
                        intent.putExtra("listBean", listBean);
                        intent.putExtra("type", 1);
                        goActivity(intent);
                    }
                });
            }
        });
        rvMyWorks.addItemDecoration(new ItemDecoration(5, 80, getResources().getColor(R.color.color8E8)));
        rvMyWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //    加载第一页
                page = 1;
                // Each request shows the loading dialog; onCompleteData closes it for every tag.
                loadingDialog.show();
                new API(MyWorksFragment.this, JoinsList.getClassType()).dynamicCustomerJoins(page);
            }

            @Override
            public void onLoadMore() {
                // page only advances while below pages, e.g. pages=3 and page=2 requests page 3,
                // while page=3 stays at 3.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(MyWorksFragment.this, JoinsList.getClassType()).dynamicCustomerJoins(page);
            }
        });
        rvMyWorks.setRefreshing(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on each resume so the status bar style returns whenever this fragment is shown
        // again.
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base base, int tag) {
        super.onCompleteData(base, tag);
        // The dialog and refresh indicator stop before the tag is checked, so failed and unknown
        // replies also end the spinner.
        closeLoadingDialog();
        if (rvMyWorks != null) {
            rvMyWorks.setRefreshing(false);
        }
        switch (tag) {
            case 100124:
                // Code "0" marks success; pages is stored before the view-null check, so paging
                // stays current even if the views are gone.
                if (base.getCode().equals("0")) {
                    JoinsList joinsList = (JoinsList) base.getData();
                    pages = joinsList.getPages();
                    List<JoinsList.ListBean> data = new ArrayList<JoinsList.ListBean>();
                    // A null list is treated the same as an empty page.
                    if (joinsList.getList() != null) {
                        data.addAll(joinsList.getList());
                    }
                    // The bound views are null after unbinding, so a reply that arrives late stops
                    // here.
                    if (linearno == null || rvMyWorks == null) {
                        break;
                    }
                    if (data.size() == 0) {
                        linearno.setVisibility(View.VISIBLE);
                        rvMyWorks.setVisibility(View.GONE);
                    } else {
                        linearno.setVisibility(View.GONE);
                        rvMyWorks.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append them; the flag is page !=
                    // pages, e.g. page 2 of 3 gives true and page 3 of 3 gives false.
                    if (page == 1) {
                        rvMyWorks.setData(data, page != pages);
                    } else {
                        rvMyWorks.addData(data, page != pages);
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100119:
                if (base.getCode().equals("0")) {
                    // Sets the new count returned in getDatas() on the row captured when the vote
                    // was tapped.
                    tvTouPiao.setText(base.getDatas());
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
        }
    }


    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Points photos at the tapped grid so the preview shows that row's images, not those of
        // the last bound row.
        photos = ninePhotoLayout;
        photoPreviewWrapper();
    }

    /**
     * EasyPermissions calls this method again with the same request code once the permission is
     * granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // A null grid means no photo has been tapped, so there is nothing to preview.
        if (photos == null) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getContext())
                    .saveImgDir(downloadDir); // 保存图片的目录

            // One item previews a single photo, more items preview the list from the tapped
            // position, and zero items builds the intent with no photos set.
            if (photos.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(photos.getCurrentClickItem());
            } else if (photos.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(photos.getData())
                        .currentPosition(photos.getCurrentClickItemPosition()); // 当前预览图片的索引
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // Asks for the permission with an explanation; the outcome arrives through
            // onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    // 下面是实现 EasyPermissions 提供的方法，当调用 EasyPermissions.requestPermissions 方法时，会通过下面的回调方法返回授权结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so EasyPermissions can call the granted or denied callback
        // and rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(getContext(), "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickExpand(BGANinePhotoLayout bgaNinePhotoLayout, View view, int i, String s, List<String> list) {
        // Marks the grid expanded and redraws it so all photos show instead of the collapsed
        // subset.
        bgaNinePhotoLayout.setIsExpand(true);
        bgaNinePhotoLayout.flushItems();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Toast.makeText(getContext(), "点击了item " + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        Toast.makeText(getContext(), "长按了item " + position, Toast.LENGTH_SHORT).show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
