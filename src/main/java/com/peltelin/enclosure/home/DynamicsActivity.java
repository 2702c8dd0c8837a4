/*
 * Shows a paged, searchable list of entries for the id from the launching intent, where each row
 * can be voted on, opened in detail, or have its photos previewed. Refresh, load-more and the
 * search box all send a joinsList request built from the shared page, id and keyword state, and
 * onCompleteData replaces the rows when page is 1 or appends them otherwise. A vote click stores
 * that row's count view in tvTouPiao before its request is sent, so the 100119 reply can write the
 * new count there. Photo preview runs only with storage permission and asks for it first when
 * needed.
 */
package com.peltelin.enclosure.home;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.base.baseClass.BaseActivity;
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
import com.peltelin.enclosure.model.JoinsList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CircleImageView;
import com.peltelin.enclosure.utils.ClearEditTextView;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DynamicsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate,BGAOnRVItemClickListener, BGAOnRVItemLongClickListener {
    /**
     * Bound by ButterKnife.bind in onCreate; it holds the rows and reports refresh and load-more
     * through the listener set in initView.
     */
    @BindView(R.id.recyclerview_DynamicsActivity)
    RefreshRecyclerView rvDynamics;
    /**
     * Not bound: setHolder assigns it to each row's nine-photo layout as that row is bound, and
     * onClickNinePhotoItem replaces it with the tapped layout so photoPreviewWrapper previews the
     * right row's pictures.
     */
    BGANinePhotoLayout photos;
    @BindView(R.id.et_search_DynamicsActivity)
    ClearEditTextView etSearch;
    @BindView(R.id.linearno)
    LinearLayout linearno;
    /**
     * Count view of the row whose vote button was pressed last; it is set in the click handler and
     * read when the 100119 reply arrives, so it must be assigned before the vote request goes out.
     */
    private TextView tvTouPiao;

    /**
     * Page being requested, starting at 1; refresh and search reset it to 1, and load-more raises
     * it by one while it is below pages.
     */
    private int page=1;
    /**
     * Page total from the most recent list reply; it is 0 until the first reply, so load-more
     * cannot move past page 1 before then.
     */
    private int pages;
    /**
     * Read from the launching intent's "id" extra; it is sent with every list request and handed
     * on to RankingListActivity.
     */
    private String id;
    /** Keyword of the last search; load-more sends it, refresh clears it. */
    private String keywords = "";
    private CheckBox mDownLoadableCb;
    private static final int PRC_PHOTO_PREVIEW=1;
    private static final int RC_ADD_MOMENT = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamics;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getStringExtra("id");
        rvDynamics.setAdapter(R.layout.item_recyclerview_dynamics, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(final BaseViewHolder holder, Object item) {
                // The cast relies on onCompleteData filling the list only with JoinsList.ListBean
                // items.
                final JoinsList.ListBean listBean= (JoinsList.ListBean) item;
                CircleImageView headView=holder.getView(R.id.img_head);
                // Shows the app logo as a thumbnail request while the avatar loads, and rounds the
                // image corners with a 30-pixel radius.
                Glide.with(DynamicsActivity.this).load(listBean.getHeadImg())
                        .thumbnail(Glide.with(DynamicsActivity.this).load(R.mipmap.logo))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(headView);
                holder.setText(R.id.tv_name,listBean.getCustomerName());
                holder.setText(R.id.tv_Num,"编号:"+listBean.getSysId());
                holder.setText(R.id.tv_time,listBean.getJoinTime());
                holder.setText(R.id.tv_content,listBean.getContent());
                photos=holder.getView(R.id.photos);
                // Rows are reused as the list scrolls, so both branches are needed: without the
                // GONE branch, a row with no pictures would keep showing the previous entry's
                // photos.
                if (listBean.getPics().size()!=0){
                    photos.setVisibility(View.VISIBLE);
                    ArrayList<String> datas = new ArrayList<>();
                    datas.addAll(listBean.getPics());
                    photos.setDelegate(DynamicsActivity.this);
                    photos.setData(datas);
                }else {
                    photos.setVisibility(View.GONE);
                }
                // Concatenating with an empty string hands setText a string rather than the raw
                // value.
                holder.setText(R.id.tv_nums,listBean.getVoteAccount()+"");
                // Saves this row's count view before sending the vote, so the reply handled under
                // 100119 in onCompleteData updates the row that was tapped.
                holder.setOnClickListener(R.id.tv_toupiao, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvTouPiao=holder.getView(R.id.tv_nums);
                        new API(DynamicsActivity.this, Base.getClassType()).onlineVote(listBean.getDynamicJoinId());
                    }
                });
                // Opens DynamicDetailsActivity with the whole entry as the "listBean" extra plus a
                // "type" of 1, which requires ListBean to be storable in an Intent.
                holder.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(DynamicsActivity.this,DynamicDetailsActivity.class);
                        intent.putExtra("listBean",listBean);
                        intent.putExtra("type",1);
                        goActivity(intent);
                    }
                });

            }
        });
        //分割线
        rvDynamics.addItemDecoration(new ItemDecoration(5, 80, getResources().getColor(R.color.color8E8)));
        // Refresh starts over from page 1 and drops the keyword, so pulling to refresh after a
        // search brings back the unfiltered list.
        rvDynamics.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                keywords = "";
                loadingDialog.show();
                new API(DynamicsActivity.this, JoinsList.getClassType()).joinsList(page,id, "");
            }

            @Override
            public void onLoadMore() {
                // Page advances only while it is below pages from the last reply; for example,
                // with pages 3 successive load-mores request page 2 and then page 3.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(DynamicsActivity.this, JoinsList.getClassType()).joinsList(page,id, keywords);
            }
        });
        // Puts the list into its refreshing state at start-up; onCompleteData clears it when a
        // reply arrives.
        rvDynamics.setRefreshing(true);

        initEdit();
    }
    /**
     * A search runs when the keyboard's search action fires: the text becomes keywords and page 1
     * is requested with it. Returning true consumes the search action, while other actions return
     * false and get the default handling.
     */
    private void initEdit() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etSearch.getText().toString();
                    // Empty text asks for the unfiltered first page and leaves the keyboard open;
                    // neither search path shows the loading dialog that refresh shows.
                    if ("".equals(etSearch.getText().toString())){
                        page = 1;
                        new API(DynamicsActivity.this, JoinsList.getClassType()).joinsList(page,id, "");
                    }else {
                        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                        // Hides the keyboard using the window token of the view that currently has
                        // focus.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        page = 1;
                        new API(DynamicsActivity.this, JoinsList.getClassType()).joinsList(page,id, etSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both bound views share this handler: the back area calls onBackKey, and the ranking button
     * opens RankingListActivity with the same id.
     */
    @OnClick({R.id.rl_go_back,R.id.tv_ranking })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_ranking:
                Intent intent=new Intent(DynamicsActivity.this,RankingListActivity.class);
                intent.putExtra("id",id);
                goActivity(intent);
                break;
        }

    }
    /**
     * Receives each API reply for this activity, keyed by requestType. Before looking at the
     * result it closes the loading dialog and ends the refreshing state, so both end even on an
     * error code; the null check covers rvDynamics not being bound. In each branch, code "0" means
     * success, "401" shows the message and opens SignInActivity, and any other code just shows the
     * message.
     */
    @Override
    public void onCompleteData(Base data, int requestType) {
        super.onCompleteData(data, requestType);
        closeLoadingDialog();
        if (rvDynamics != null) {
            rvDynamics.setRefreshing(false);
        }
        switch (requestType) {
            case 100116:
                if (data.getCode().equals("0")) {
                    JoinsList joinsList = (JoinsList) data.getData();
                    pages = joinsList.getPages();
                    List<JoinsList.ListBean> list=new ArrayList<>();
                    if (joinsList.getList()!=null){
                        list.addAll(joinsList.getList());
                    }
                    // The placeholder linearno and the list swap visibility based only on the rows
                    // in this reply.
                    if (list.size() == 0 ) {
                        linearno.setVisibility(View.VISIBLE);
                        rvDynamics.setVisibility(View.GONE);
                    } else {
                        linearno.setVisibility(View.GONE);
                        rvDynamics.setVisibility(View.VISIBLE);
                    }
                    // Page 1 replaces the rows and later pages append them; the flag is true while
                    // more pages remain, for example page 2 of 3 passes true and page 3 of 3
                    // passes false.
                    if (page == 1) {
                        rvDynamics.setData(list, page != pages);
                    } else {
                        rvDynamics.addData(list, page != pages);
                    }

                } else if (data.getCode().equals("401")){
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                }else {
                    showToast(data.getMsg());
                }
                break;

            case 100119:
                if (data.getCode().equals("0")) {
                    // Writes the reply's getDatas() text into the count view saved by the last
                    // vote click.
                    tvTouPiao.setText(data.getDatas());
                }else if (data.getCode().equals("401")){
                    showToast(data.getMsg());
                    goActivity(SignInActivity.class);
                }else {
                    showToast(data.getMsg());
                }
                break;
        }
    }

    /**
     * Points photos at the layout that was tapped before previewing, because the field otherwise
     * holds whichever row was bound last.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        photos = ninePhotoLayout;
        photoPreviewWrapper();

    }


    /**
     * EasyPermissions calls this again once the PRC_PHOTO_PREVIEW request is granted, so the same
     * method both asks for permission and starts the preview. It needs photos to be set and
     * returns early otherwise.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (photos == null) {
            return;
        }

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Images saved from the preview go to a BGAPhotoPickerDownload folder at the external
            // storage root.
            File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(downloadDir); // 保存图片的目录，如果传 null，则没有保存图片功能
            // One picture opens a single-photo preview of the clicked item; several open a gallery
            // of the layout's full list, starting at the clicked position.
            if (photos.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(photos.getCurrentClickItem());
            } else if (photos.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(photos.getData())
                        .currentPosition(photos.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        } else {
            // Shows the rationale text and requests the permission under PRC_PHOTO_PREVIEW; the
            // outcome comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "图片预览需要以下权限:\n\n1.访问设备上的照片", PRC_PHOTO_PREVIEW, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Left empty because a granted PRC_PHOTO_PREVIEW request already reruns photoPreviewWrapper
     * through its annotation.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Only the photo-preview request code produces the refusal toast.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PREVIEW) {
            Toast.makeText(this, "您拒绝了「图片预览」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Marks the tapped layout as expanded and rebuilds its items so the change is drawn.
     */
    @Override
    public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

        ninePhotoLayout.setIsExpand(true);
        ninePhotoLayout.flushItems();
    }

    /**
     * Shows a toast with the clicked position.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        Toast.makeText(this, "点击了item " + position, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a toast with the position and returns true to report the long press as handled.
     */
    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        Toast.makeText(this, "长按了item " + position, Toast.LENGTH_SHORT).show();
        return true;
    }

}
