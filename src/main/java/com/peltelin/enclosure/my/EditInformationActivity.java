/*
 * Shows and edits the signed-in user's profile: nickname, gender, birthday and avatar, plus a
 * read-only ID. On start it builds a date picker, a gender picker and an avatar popup, shows a
 * loading dialog and requests the current profile; onCompleteData fills the views from that
 * response. Tapping the avatar walks a camera-then-storage permission chain ending in an album
 * picker, and each picked image is compressed with Luban and uploaded. The upload reply stores the
 * object name in imgFile. The save button sends name, birthday text, sexID and imgFile back
 * through API.updateInfo.
 */
package com.peltelin.enclosure.my;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.model.Base;
import com.base.util.PermissionManager;
import com.base.util.Tool;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Album;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.HeadImg;
import com.peltelin.enclosure.model.SelectInfo;
import com.peltelin.enclosure.model.SexBean;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CircleImageView;
import com.peltelin.enclosure.utils.ClipImageActivity;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
 * @class describe  编辑个人信息
 *
 */
public class EditInformationActivity extends BaseActivity {

    @BindView(R.id.img_head_EditInformationActivity)
    CircleImageView imgHead;
    @BindView(R.id.tv_ID_EditInformationActivity)
    TextView tvID;
    @BindView(R.id.et_name_EditInformationActivity)
    EditText etName;
    @BindView(R.id.tv_sex_EditInformationActivity)
    TextView tvSex;
    @BindView(R.id.tv_time_EditInformationActivity)
    TextView tvTime;
    private TimePickerView timeView;
    /**
     * Gender choices in picker order: index 0 carries id "1" and index 1 carries id "2", and the
     * picker maps the chosen index straight to that id.
     */
    private ArrayList<SexBean> sexItems = new ArrayList<>();
    private OptionsPickerView sexView;
    /**
     * Cached permission states; grantedPermission reads them to decide which request comes next,
     * and the permission callback sets them to true once granted.
     */
    private boolean isCamera;//相机权限
    private boolean isStorage;//读写权限
    /**
     * Server object name of the last uploaded avatar, sent on save; it stays empty if no upload
     * succeeded.
     */
    private String imgFile = "";
    private PopupWindow headPopupWindow;
    /**
     * Window attributes captured once so the popup's dismiss listener can set alpha back to 1.
     */
    private WindowManager.LayoutParams params;//改变窗体的LayoutParams对象
    /**
     * Gender id sent on save: "0" until the profile response or the picker replaces it.
     */
    private String sexID = "0";
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_information;
    }

    @Override
    protected void initView() {
        // Gives the status bar a white background; the two true flags go to
        // StatusUtil.setSystemStatus.
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // Seeds the flags from the current grant state so a user who already granted both goes
        // straight to the album picker.
        isCamera = PermissionManager.query(this, PermissionManager.CAMERA);
        isStorage = PermissionManager.query(this, PermissionManager.STORAGE);
        sexItems.add(new SexBean("1", "男"));
        sexItems.add(new SexBean("2", "女"));
        SetTime();
        setSex();
        // params must be read before uploadHeadImage runs, because the popup's dismiss listener
        // writes through it.
        params = getWindow().getAttributes();
        uploadHeadImage();
        // The dialog is closed in onCompleteData when the profile reply arrives.
        loadingDialog.show();
        new API(this, SelectInfo.getClassType()).selectInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler, so views are only usable
        // after this call.
        ButterKnife.bind(this);
    }

    /*
     * 设置头像上传
     * */
    private void uploadHeadImage() {

        // Builds the avatar source popup: camera, gallery and cancel. The popup is created here
        // but not shown.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow1, null);
        TextView camera = (TextView) view.findViewById(R.id.btn_camera);
        TextView photo = (TextView) view.findViewById(R.id.btn_photo);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);

        //创建一个PopuWidow对象
        headPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置透明背景
        headPopupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // 外部不可点击，窗体可点击
        headPopupWindow.setOutsideTouchable(false);
        // Not focusable and not dismissed by outside touches, so only its own buttons close it.
        headPopupWindow.setFocusable(false);
        headPopupWindow.setTouchable(true);
        // 关闭时恢复屏幕透明度
        headPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity when the popup closes, however it was closed.
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without storage write permission it asks with code 104;
                // onRequestPermissionsResult then opens the camera if the permission is granted.
                if (ContextCompat.checkSelfPermission(EditInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditInformationActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                // The popup closes at once, whether the camera opened or a permission prompt
                // appeared.
                headPopupWindow.dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for the gallery, asking for read permission with code 103.
                if (ContextCompat.checkSelfPermission(EditInformationActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditInformationActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                headPopupWindow.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        } else if (requestCode == 1) {
            // An empty grantResults array, as when the request is cancelled, changes nothing.
            if (grantResults.length > 0) {
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        showToast("必须允许照相机权限才能使用本功能！");
                        return;
                    } else {
                        // Each granted entry sets the flag and re-enters the chain; the first
                        // denied entry shows the toast and stops.
                        isCamera = true;
                        grantedPermission();
                    }
                }
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0) {
                for (int grant : grantResults) {
                    if (grant != PackageManager.PERMISSION_GRANTED) {
                        showToast("必须允许照相机权限才能使用本功能！");
                        return;
                    }
                }
                // Storage counts as granted only when every entry in the array is granted; the
                // next grantedPermission call then reaches selectPic.
                isStorage = true;
                grantedPermission();
            }
        }
    }

    // 请求码
    private static final int REQUEST_CAPTURE = 100;
    /**
     * Activity request codes 100 to 102 route onActivityResult; 103 and 104 are permission codes,
     * kept apart from the 1 and 2 that grantedPermission uses.
     */
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /*
     * 打开图库
     * */
    private void gotoPhoto() {
        Log.d("ImagePicker", "*****************打开图库********************");
        // ACTION_PICK on external image media, wrapped in a chooser; the picked Uri comes back
        // under REQUEST_PICK.
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(openAlbumIntent, "请选择图片"), REQUEST_PICK);
    }

    /*
     * 打开相机
     * */
    private File tempFile;

    private void gotoCamera() {
        Log.d("ImagePicker", "*****************打开相机********************");
        // A millisecond timestamp name gives each shot its own file; tempFile is kept so
        // onActivityResult can find the capture, because the camera's result intent is not read.
        tempFile = new File(checkDirPath(BPConfig.CACHE_IMG_PATH), System.currentTimeMillis() + ".jpg");
        //启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority is the package name plus ".fileProvider" and must match the manifest
            // provider entry.
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 检查路径地址，路径不存在就建立路径
     */
    private static String checkDirPath(String path) {
        // Returns "" for an empty path and the path unchanged otherwise, creating missing
        // directories first.
        if (TextUtils.isEmpty(path)) {
            return "";
        }

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机拍照
                if (resultCode == RESULT_OK) {
                    // The Uri is rebuilt from tempFile, the file gotoCamera set as the capture
                    // output.
                    Uri uri = Uri.fromFile(tempFile);
                    Log.d("ImagePicker", "**********camera uri*******" + uri.toString());
                    // The resolved path is only logged; the crop screen receives the Uri.
                    String cameraImagePath = getRealFilePathFromUri(this, uri);
                    Log.d("ImagePicker", "**********camera path*******" + cameraImagePath);
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_PICK:  //直接从相册获取
                if (resultCode == RESULT_OK) {
                    // The gallery reply carries the chosen image's Uri in data.
                    Uri uri = data.getData();
                    String pickImagePath = getRealFilePathFromUri(this, uri);
                    Log.d("ImagePicker", "**********pick path*******" + pickImagePath);
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                if (resultCode == RESULT_OK) {
                    // A crop reply without a Uri stops here and no upload starts.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    // Luban needs a file path, so the content or file Uri is turned back into an
                    // absolute path.
                    cropImagePath = getRealFilePathFromUri(getApplicationContext(), uri);
                    loadingDialog.show();
                    // Compresses into the cache image directory, using 100 as the ignoreBy
                    // threshold; the loading dialog shown before it closes in onCompleteData when
                    // the upload reply arrives.
                    Luban.with(this)
                            .load(cropImagePath)
                            .ignoreBy(100)
                            .setTargetDir(checkDirPath(BPConfig.CACHE_IMG_PATH))
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    // Empty paths and .gif files are excluded from compression;
                                    // the check ignores case.
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // The compressed file is uploaded, and the reply reaches
                                    // onCompleteData under the head image branch.
                                    new API(EditInformationActivity.this, HeadImg.getClassType()).headImgUpload(file.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();

                }
                break;
            default:
                break;
        }
    }

    private String cropImagePath = "";

    /**
     * 打开截图界面
     **/
    public void gotoClipActivity(Uri uri) {
        // A null Uri opens nothing, so the crop screen only starts with an image to work on.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        // Passes this activity's type field to the crop screen under the key "type".
        intent.putExtra("type", type);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * 根据 Uri 获取图片绝对路径
     */
    public static String getRealFilePathFromUri(final Context context, final Uri imageUri) {
        // A Uri with no scheme, or the file scheme, gives its path directly. The content scheme
        // reads the DATA column from the first row of a resolver query, and the cursor is closed
        // afterwards. Any other scheme, a null cursor, an empty result or a missing column returns
        // null.
        if (null == imageUri) {
            return null;
        }
        String filePath = null;
        final String scheme = imageUri.getScheme();
        if (scheme == null) {
            filePath = imageUri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = imageUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(imageUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }

    //设置性别
    private void setSex() {

        // Only the first level is used; options1 is the index into sexItems, so index 1 shows the
        // second label and stores id "2".
        sexView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexItems.get(options1).getPickerViewText();
                sexID = sexItems.get(options1).getId();
                tvSex.setText(tx);
            }
        }).setTitleText("性别选择")
                .setSubCalSize(16)
                .setTitleSize(16)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(1) //一进来显示哪个
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .isRestoreItem(true)
                .build();
        // The list must be set before show is called from onClick.
        sexView.setPicker(sexItems);//添加数据
    }

    @Override
    public void onCompleteData(Base base, int type) {
        super.onCompleteData(base, type);
        // Every reply closes the loading dialog first, including failed ones.
        closeLoadingDialog();
        switch (type) {
            // The save reply closes the screen on success.
            case 100048:
                if (base.getCode().equals("0")) {
                    showToast("信息修改成功");
                    finish();
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100049:
                if (base.getCode().equals("0")) {
                    HeadImg data = (HeadImg) base.getData();
                    // The object name is kept for the next save; the returned URL only refreshes
                    // the avatar image.
                    imgFile = data.getObjectName();
                    // The bundled head image is loaded as a thumbnail while the remote image
                    // loads.
                    Glide.with(this).load(data.getImageUrl()).thumbnail(Glide.with(this).load(R.mipmap.head)).into(imgHead);
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            case 100047:
                if (base.getCode().equals("0")) {
                    SelectInfo data = (SelectInfo) base.getData();
                    Glide.with(this).load(data.getHeadImg()).thumbnail(Glide.with(this).load(R.mipmap.head)).into(imgHead);
                    tvID.setText(data.getSysId());
                    etName.setText(data.getCustomerName());
                    tvTime.setText(data.getBirthday());
                    // sexID takes the server value as is; values other than "1" or "2" leave the
                    // gender label untouched.
                    sexID = data.getSex();
                    if (data.getSex().equals("1")) {
                        tvSex.setText("男");
                    } else if (data.getSex().equals("2")) {
                        tvSex.setText("女");
                    }
                } else if (base.getCode().equals("401")) {
                    showToast(base.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(base.getMsg());
                }
                break;
            default:
                break;
        }
    }

    //设置时间
    private void SetTime() {
        //控制时间范围
        Calendar selectedDate2 = Calendar.getInstance();
        // Calendar months start at 0, so this is the first of February 1900, and the end bound
        // below is the 28th of March 2100.
        Calendar startDate2 = Calendar.getInstance();
        startDate2.set(1900, 1, 1);
        Calendar endDate2 = Calendar.getInstance();
        endDate2.set(2100, 2, 28);

        //时间选择器 ，自定义布局
        timeView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String tx = getTime(date);
                tvTime.setText(tx);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText("日期选择")//标题文字
                .setSubCalSize(16)//确定和取消文字大小
                .setTitleSize(16)//标题文字大小
                .setDividerColor(0xffcccccc)
                .setTitleColor(getResources().getColor(R.color.colorDFF))
                .setSubmitColor(getResources().getColor(R.color.colorDFF))
                .setCancelColor(getResources().getColor(R.color.color333))
                .setTitleBgColor(getResources().getColor(R.color.color8FB))
                .setOutSideColor(getResources().getColor(R.color.color999))
                .setContentTextSize(20)
                .setDate(selectedDate2)
                .setRangDate(startDate2, endDate2)
                .setContentTextSize(18)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }

    @OnClick({R.id.rl_go_back, R.id.tv_sex_EditInformationActivity, R.id.tv_time_EditInformationActivity, R.id.tv_EditInformationActivity, R.id.img_head_EditInformationActivity})
    public void onClick(View view) {
        // Hides the soft keyboard before any action so it does not cover a picker.
        Tool.dismissSoftInputFromWindow(view);
        switch (view.getId()) {
            case R.id.rl_go_back:
                onBackKey();
                break;
            case R.id.tv_time_EditInformationActivity:
                timeView.show();
                break;
            case R.id.tv_sex_EditInformationActivity:
                sexView.show();
                break;
            case R.id.img_head_EditInformationActivity:
                grantedPermission();
                break;
            case R.id.tv_EditInformationActivity:
                updateUser();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for camera first with code 1, then storage with code 2. The album picker opens only
     * when both flags are true.
     */
    private void grantedPermission() {

        if (!isCamera) {
            PermissionManager.granted(this, PermissionManager.CAMERA, 1);
        } else if (!isStorage) {
            PermissionManager.granted(this, PermissionManager.STORAGE, 2);
        } else {
            selectPic();
        }
    }

    private void selectPic() {
        // Album selection with the camera entry enabled, four columns and a limit of one image.
        Album.image(this) // Image selection.
                .multipleChoice()
                .camera(true)
                .columnCount(4)
                .selectCount(1)
                .onResult(result -> {
                    // Each returned image goes through the same Luban settings and upload call as
                    // the crop path.
                    for (int i = 0; i < result.size(); i++) {
                        Luban.with(this)
                                .load(result.get(i).getPath())
                                .ignoreBy(100)
                                .setTargetDir(checkDirPath(BPConfig.CACHE_IMG_PATH))
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        new API(EditInformationActivity.this, HeadImg.getClassType()).headImgUpload(file.getAbsolutePath());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                }).launch();
                    }
                }).start();
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats as a four-digit year, then two-digit month and day joined by hyphens; this is
        // also the text sent as the birthday on save.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private void updateUser() {

        // Name and birthday are read from the views at save time; the birthday is whatever text
        // tvTime holds, from the profile reply or the picker.
        String strName = Tool.getTextViewContent(etName);
        String strTime = Tool.getTextViewContent(tvTime);
        loadingDialog.show();
        // The reply arrives in onCompleteData under the save branch, which closes the loading
        // dialog.
        new API(this, Base.getClassType()).updateInfo(strName, strTime, sexID, imgFile);
    }

}
