/*
 * Builds the app's home screen, which shows a carousel, an activity banner, scrolling notices and
 * a paged list of recommended goods, and routes the screen's taps to other activities. initView
 * sets the colour theme from the stored "hf" value, wires pull-to-refresh and load-more, and
 * requests the home data and notices. onResume then requests the student list. That response fills
 * the shared schoolId and starts goods page 1. Every network reply returns through onCompleteData,
 * which switches on a numeric request code, and the page/pages pair is shared between the
 * load-more listener and the goods handler.
 */
package com.peltelin.enclosure.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.baseClass.BaseFragment;
import com.base.config.BPConfig;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;
import com.base.util.PermissionManager;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.home.ArmorActivity;
import com.peltelin.enclosure.home.EnrollmentPanningActivity;
import com.peltelin.enclosure.home.ExpandActivity;
import com.peltelin.enclosure.home.GrowthDiaryActivity;
import com.peltelin.enclosure.home.HomeCommitteeCloudActivity;
import com.peltelin.enclosure.home.HomeSchoolActivity;
import com.peltelin.enclosure.home.HomeSchoolDetailsActivity;
import com.peltelin.enclosure.home.HomeschoolcallActivity;
import com.peltelin.enclosure.home.LoveSchoolActivity;
import com.peltelin.enclosure.home.MyShopActivity;
import com.peltelin.enclosure.home.ProductDetailsActivity;
import com.peltelin.enclosure.home.SearchActivity;
import com.peltelin.enclosure.home.StudentEquipmentActivity;
import com.peltelin.enclosure.home.SunflowerCollectionActivity;
import com.peltelin.enclosure.home.TrainingDetailsActivity;
import com.peltelin.enclosure.home.VideoPlayerActivity;
import com.peltelin.enclosure.home.WebViewActivity;
import com.peltelin.enclosure.home.WholeHeartActivity;
import com.peltelin.enclosure.model.HomeData;
import com.peltelin.enclosure.model.HomeGood;
import com.peltelin.enclosure.model.HomeNotifies;
import com.peltelin.enclosure.model.StudentList;
import com.peltelin.enclosure.msg.MsgDetailsActivity;
import com.peltelin.enclosure.my.StudentDetailsActivity;
import com.peltelin.enclosure.my.StudentInformationActivity;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.schoolbag.MyDeviceActivity;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.LimitScrollerView;
import com.peltelin.enclosure.utils.MyLimitScrollAdapter;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.peltelin.enclosure.utils.ShapeImageView;
import com.peltelin.enclosure.utils.UtilsDwon;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound views are filled by ButterKnife through the BindView annotations, and the class also
 * receives AMap location callbacks through onLocationChanged.
 */
public class HomeFragment extends BaseFragment implements AMapLocationListener {
    @BindView(R.id.img_jxcl)
    ImageView imgjx;
    @BindView(R.id.img_mybag)
    ImageView mybag;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_home)
    Banner banner;
    @BindView(R.id.banner_home1)
    Banner bannerHome1;
    @BindView(R.id.recyclerview_home)
    NestedRecyclerView rvHome;
    @BindView(R.id.limitView)
    LimitScrollerView limitView;
    @BindView(R.id.tv_binStudent)
    TextView tvStudent;
    @BindView(R.id.nestview)
    NestedScrollView nestview;
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * The goods page most recently requested. It is reset to 1 by refresh, by a new student
     * binding and by the student-list reply, and it only grows in the load-more listener.
     */
    private int page = 1;
    /**
     * The total page count from the latest goods reply. It is 0 until the first reply, so
     * load-more before then always shows the no-more-data toast.
     */
    private int pages;
    /**
     * An empty string means no student is bound. Several entries in onClick refuse to open and
     * show a prompt instead, and the value is mirrored into shared preferences under "schoolId".
     */
    private String schoolId = "";
    /**
     * Chooses between requesting the location permission and starting a location fix in
     * grantedPermission.
     */
    private boolean isLocation;

    /**
     * Created fresh on each location() call and stopped in onLocationChanged once a fix or an
     * error arrives.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private double longitude = 0;
    private double latitude = 0;
    /**
     * A theme flag read once in initView. "1" selects the 226,25,26 header colour and the
     * alternate mipmaps, and any other value selects the 74,173,255 set. A null value from
     * preferences would throw in the equals calls.
     */
    private String hf;
    /**
     * The one-time welcome dialog. It is kept in a field so the click listener can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * The order of steps here is theme, welcome dialog, refresh listeners, list adapter, then the
     * first requests. The goods list is not requested here; it is loaded once the student list
     * reply from onResume sets schoolId.
     */
    @Override
    protected void initView() {
        hf = MySharedPreferences.getValueByKey(getContext(), "hf");
        // setOnScrollChangeListener on a View needs API 23, so older devices keep the header at
        // its static colour.
        if (Build.VERSION.SDK_INT >= 23) {
            nestview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The fade distance is one and a half times the header's bottom edge. Example:
                    // bottom 200 gives 300.
                    float i = linear.getBottom() * 1.5f;
                    if (scrollY <= i) {
                        // scrollY is divided by a float, so the alpha scales linearly. Example:
                        // scrollY 150 with a fade distance of 300 gives 150/300*255 = 127.5, cast
                        // to alpha 127.
                        float d = scrollY / i * 255;

                        if (hf.equals("1")) {
                            linear.setBackgroundColor(Color.argb((int) d, 226, 25, 26));
                        } else {
                            linear.setBackgroundColor(Color.argb((int) d, 74, 173, 255));
                        }
                    } else {
                        // Past the fade distance, the header is painted with a solid colour
                        // resource instead of the computed alpha.
                        if (hf.equals("1")) {
                            linear.setBackgroundColor(getResources().getColor(R.color.color91A));
                        } else {
                            linear.setBackgroundColor(getResources().getColor(R.color.colorDFF));
                        }
                    }
                }
            });
        }
        // Picks the header background and both entry icons from the same "hf" flag that drives the
        // scroll colour, so the two stay in one theme.
        if (hf.equals("1")) {
            relat.setBackgroundResource(R.mipmap.hombgh);
            imgjx.setImageResource(R.mipmap.jxclh);
            mybag.setImageResource(R.mipmap.wdbgh);
        } else {
            relat.setBackgroundResource(R.mipmap.homebg);
            imgjx.setImageResource(R.mipmap.jxcl);
            mybag.setImageResource(R.mipmap.wdbag);
        }


        // The dialog appears only while the stored "one" value is "0".
        if (MySharedPreferences.getValueByKey(getContext(), "one").equals("0")) {
            dialog = new Dialog(getContext(), R.style.dialog03);
            dialog.setContentView(R.layout.dialog_home);
            // The dialog cannot be cancelled, so the tv_one tap is its only exit. That tap writes
            // "1" and stops the dialog from showing on later launches.
            dialog.setCancelable(false);
            TextView tvone = dialog.findViewById(R.id.tv_one);
            tvone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MySharedPreferences.save(getContext(), "one", "1");
                    dialog.dismiss();
                }
            });
            // The dialog window is stretched to the screen size stored in BPConfig, so the layout
            // covers the whole screen.
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = BPConfig.screenWidth;
            params.height = BPConfig.screenHeight;
            dialog.getWindow().setAttributes(params);
            dialog.show();
        }


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation ends on a fixed 1000 ms delay rather than when the replies
                // arrive. The loading dialog covers the wait and is closed in onCompleteData.
                refreshLayout.finishRefresh(1000);
                // Resetting page before the goods request makes the reply replace the list instead
                // of appending to it.
                page = 1;
                new API(HomeFragment.this, HomeData.getClassType()).homedata();
                // The empty second argument is passed the same way by every goods request in this
                // class.
                new API(HomeFragment.this, HomeGood.getClassType()).recommendListByParams(page, "");
                new API(HomeFragment.this, HomeNotifies.getClassType()).homeNotifies();
                loadingDialog.show();
            }
        });
        //        上拉加载更多---recyclerView
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with page 2 and pages 3, page becomes 3 and page 3 is fetched. With
                // page 3 and pages 3, nothing is requested and only the toast shows.
                refreshLayout.finishLoadMore(500);
                if (page < pages) {
                    page = page + 1;
                    new API(HomeFragment.this, HomeGood.getClassType()).recommendListByParams(page, "");
                    loadingDialog.show();
                } else {
                    showToast("暂无更多数据");
                }
            }
        });


        // Each item is a HomeGood.ListBean from the goods reply. The row shows the current price,
        // optional original price, thumbnail, name and tags.
        rvHome.setAdapter(R.layout.item_recyclerview_armor, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                HomeGood.ListBean listBean = (HomeGood.ListBean) item;
                // The current price is shown with a ¥ prefix and no formatting of its own.
                helper.setText(R.id.tv_xianjia, "￥" + listBean.getPresentPrice());
                TextView tvY = helper.getView(R.id.tv_yuanjia);
                // The struck-through original price is set only when one is present. A null or
                // empty original price clears the view.
                if (listBean.getOriginalPrice() != null && !listBean.getOriginalPrice().equals("")) {
                    tvY.setText("￥" + listBean.getOriginalPrice());
                    //添加删除横线
                    tvY.getPaint().setFlags(tvY.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tvY.setText("");
                }
                // Glide shows the zwjxt mipmap as a thumbnail while the item image loads.
                ShapeImageView imageView = (ShapeImageView) helper.getView(R.id.img);
                Glide.with(getContext()).load(listBean.getThumbnailUrl())
                        .thumbnail(Glide.with(getContext()).load(R.mipmap.zwjxt))
                        .into(imageView);
                helper.setText(R.id.tv_name, listBean.getGoodsName());
                LabelsView labelsView = helper.getView(R.id.labels);
                // The labels view takes the item's tag list as is.
                labelsView.setLabels(listBean.getTags());
                helper.setOnClickListener(R.id.lienar_home, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // UtilsDwon.isFastClick gates this and most other navigations here, so a
                        // tap counts only when it passes that check.
                        if (UtilsDwon.isFastClick()) {
                            Intent intent = new Intent(getContext(), ProductDetailsActivity.class);
                            intent.putExtra("id", listBean.getGoodsId());
                            goActivity(intent);
                        }
                    }
                });
            }
        });
        // Only home data and notices are requested at start. Each reply shown through
        // onCompleteData closes the loading dialog shown next.
        new API(this, HomeData.getClassType()).homedata();
        new API(this, HomeNotifies.getClassType()).homeNotifies();

        loadingDialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The student list is reloaded every time the fragment resumes. Its reply in
        // onCompleteData resets schoolId and reloads goods page 1, so a binding changed on another
        // screen shows up on return.
        new API(HomeFragment.this, StudentList.getClassType()).studentList();
    }

    /**
     * One Intent field shared by every navigation path. Each path assigns a new Intent before
     * using it.
     */
    Intent intent;


    /**
     * One handler for all the home entries, switching on the tapped view's id.
     */
    @OnClick({R.id.img_jxcl, R.id.img_mybag, R.id.tv_binStudent, R.id.linear_order, R.id.tv_search_home,
            R.id.line_kaijia, R.id.linear_zixun, R.id.linear_rcjy, R.id.linear_qiandao,
            R.id.linear_guihua, R.id.linear_jifen, R.id.linear_paiming, R.id.linear_jwyd,
            R.id.linear_jkcz, R.id.linear_xszb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_jxcl:

                // This check repeats for img_mybag, tv_search_home, line_kaijia and
                // linear_paiming. Without a bound school, the prompt's right button opens
                // StudentDetailsActivity with type 0 instead of the requested screen.
                if (schoolId.equals("")) {
                    initReturnBack("温馨提示", "您还未完善信息，请先完善信息！", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View view) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View view, String data) {
                            dialogVersion.dismiss();
                            // The prompt's callbacks reuse the shared intent field. dialogVersion
                            // and initReturnBack come from BaseFragment.
                            intent = new Intent(getContext(), StudentDetailsActivity.class);
                            intent.putExtra("type", 0);
                            goActivity(intent);

                        }
                    }, 2);
                } else {
                    if (UtilsDwon.isFastClick()) {
                        goActivity(HomeschoolcallActivity.class);
                    }
                }
                break;
            case R.id.img_mybag://我的书包
                if (schoolId.equals("")) {
                    initReturnBack("温馨提示", "您还未完善信息，请先完善信息！", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View view) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View view, String data) {
                            dialogVersion.dismiss();
                            intent = new Intent(getContext(), StudentDetailsActivity.class);
                            intent.putExtra("type", 0);
                            goActivity(intent);

                        }
                    }, 2);
                } else {
                    if (UtilsDwon.isFastClick()) {
                        intent = new Intent(getContext(), MyDeviceActivity.class);
                        intent.putExtra("type", 0);
                        goActivity(intent);
                    }
                }
                break;
            // Unlike the gated entries, this one is always allowed, because it is the way to bind
            // a student.
            case R.id.tv_binStudent://绑定学生信息
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(getContext(), StudentInformationActivity.class);
                    intent.putExtra("type", 10003);
                    // The request code 10003 is matched in onActivityResult together with result
                    // code 20003.
                    goActivityForResult(intent, 10003);
                }
                break;
            case R.id.tv_search_home: //搜索
                if (schoolId.equals("")) {
                    initReturnBack("温馨提示", "您还未完善信息，请先完善信息！", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View view) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View view, String data) {
                            dialogVersion.dismiss();
                            intent = new Intent(getContext(), StudentDetailsActivity.class);
                            intent.putExtra("type", 0);
                            goActivity(intent);

                        }
                    }, 2);
                } else {
                    if (UtilsDwon.isFastClick()) {
                        goActivity(SearchActivity.class);
                    }
                }
                break;
            case R.id.line_kaijia: //一键开甲藏

                if (schoolId.equals("")) {
                    initReturnBack("温馨提示", "您还未完善信息，请先完善信息！", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View view) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View view, String data) {
                            dialogVersion.dismiss();
                            intent = new Intent(getContext(), StudentDetailsActivity.class);
                            intent.putExtra("type", 0);
                            goActivity(intent);

                        }
                    }, 2);
                } else {
                    if (UtilsDwon.isFastClick()) {
                        goActivity(ArmorActivity.class);
                    }
                }
                break;
            case R.id.linear_zixun://成长日记
                if (UtilsDwon.isFastClick()) {
                    goActivity(GrowthDiaryActivity.class);
                }
                break;
            case R.id.linear_rcjy:
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(getContext(), WholeHeartActivity.class);
                    goActivity(intent);
                }
                break;
            case R.id.linear_qiandao://每日签到
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(getContext(), HomeSchoolActivity.class);
                    // schoolId is passed as is, so an empty string reaches HomeSchoolActivity when
                    // no student is bound.
                    intent.putExtra("schoolId", schoolId);
                    goActivity(intent);
                }
                break;
            case R.id.linear_guihua://幼苗计划
                if (UtilsDwon.isFastClick()) {
                    goActivity(SunflowerCollectionActivity.class);
                }
                break;
            // linear_jifen and linear_jkcz both open ExpandActivity with type 1.
            case R.id.linear_jifen://积分汇
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(getContext(), ExpandActivity.class);
                    intent.putExtra("type", 1);
                    goActivity(intent);
                }
                break;
            case R.id.linear_paiming:

                if (schoolId.equals("")) {
                    initReturnBack("温馨提示", "您还未完善信息，请先完善信息！", new DialogStringInfo() {
                        @Override
                        public void leftBtnClick(View view) {
                            dialogVersion.dismiss();
                        }

                        @Override
                        public void rightBtnClick(View view, String data) {
                            dialogVersion.dismiss();
                            intent = new Intent(getContext(), StudentDetailsActivity.class);
                            intent.putExtra("type", 0);
                            goActivity(intent);

                        }
                    }, 2);
                } else {
                    if (UtilsDwon.isFastClick()) {
                        goActivity(LoveSchoolActivity.class);
                    }
                }
                break;
            case R.id.linear_jwyd:
                if (UtilsDwon.isFastClick()) {
                    goActivity(HomeCommitteeCloudActivity.class);
                }
                break;
            case R.id.linear_jkcz://健康充值
                if (UtilsDwon.isFastClick()) {
                    intent = new Intent(getContext(), ExpandActivity.class);
                    intent.putExtra("type", 1);
                    goActivity(intent);
                }
                break;
            case R.id.linear_xszb://学生装备
                if (UtilsDwon.isFastClick()) {
                    goActivity(StudentEquipmentActivity.class);
                }
                break;
            case R.id.linear_order://入托报名
                if (UtilsDwon.isFastClick()) {
                    goActivity(EnrollmentPanningActivity.class);
                }
                break;
        }
    }

    /**
     * If isLocation is false, this asks PermissionManager for the location permission with request
     * code 1. Otherwise it starts a fix straight away.
     */
    private void grantedPermission() {
        if (!isLocation) {
            PermissionManager.granted(getActivity(), PermissionManager.LOCATION, 1);
        } else {
            location();
        }
    }

    //定位
    private void location() {
        // A new client and option set are built on every call, and this fragment is registered as
        // the listener before the fix starts.
        mlocationClient = new AMapLocationClient(getContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //单次定位
        mLocationOption.setOnceLocation(true);
        // The once-location options ask for a single high-accuracy fix, so the listener fires once
        // per start. The stop calls in onLocationChanged release the client afterwards.
        mLocationOption.setOnceLocationLatest(true);
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();
    }

    /**
     * A null location is ignored. An error code of 0 means a good fix, and any other code is
     * logged with its error info.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == 0) {
                location.getLocationType();
                location.getLatitude();
                location.getLongitude();
                location.getAccuracy();
                location.getCity();
                // The fix is stored in the fields and then passed on as the "lot" and "lat"
                // extras.
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                //关闭定位
                mlocationClient.stopLocation();
                // After a good fix, this opens WholeHeartActivity with the coordinates. The
                // linear_rcjy entry opens the same activity without them.
                intent = new Intent(getContext(), WholeHeartActivity.class);
                intent.putExtra("lot", longitude);
                intent.putExtra("lat", latitude);
                goActivity(intent);


            } else {
                //停止定位
                mlocationClient.stopLocation();
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the student-binding screen's reply is handled, and only with result 20003. Any
        // other code pair falls through to the base class alone.
        if (requestCode == 10003 && resultCode == 20003) {
            // The chosen student comes back as the serializable "student" extra. Its name, school
            // id and a goods reload then follow the same steps as the student-list reply.
            StudentList index = (StudentList) data.getSerializableExtra("student");
            tvStudent.setText(index.getStudentName());
            schoolId = index.getSchoolId();
            MySharedPreferences.save(getContext(), "schoolId", schoolId);
            page = 1;
            new API(this, HomeGood.getClassType()).recommendListByParams(page, "");
        }
    }

    /**
     * The base class is called first. The loading dialog is then closed for every reply, whatever
     * the code or outcome.
     */
    @Override
    public void onCompleteData(Base bean, int what) {
        super.onCompleteData(bean, what);
        closeLoadingDialog();
        // rvHome is null when the bound views are gone. In that case the reply is dropped before
        // any view is touched.
        if (rvHome == null) {
            return;
        }
        // The request codes seen here are 100008 for home data, 100086 for notices, 100090 for the
        // goods page and 100050 for the student list. Any other code is ignored.
        switch (what) {
            case 100008://首页数据
                // A code of "0" is success. "401" opens SignInActivity and toasts the server
                // message, and any other code only toasts. The same split is used in each branch
                // below.
                if (bean.getCode().equals("0")) {

                    HomeData homeData = (HomeData) bean.getData();
                    // The carousel is rebuilt on each home-data reply, with the zwct mipmap as the
                    // image placeholder, rounded corners of 10 and a circle indicator.
                    banner.setAdapter(new BannerImageAdapter<HomeData.CarousesBean>(homeData.getCarouses()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, HomeData.CarousesBean data, int position, int size) {
                            //图片加载自己实现
                            Glide.with(getContext()).load(data.getImageUrl())
                                    .thumbnail(Glide.with(getContext()).load(R.mipmap.zwct))
                                    .into(holder.imageView);
                        }
                    }).addBannerLifecycleObserver(this).setIntercept(false).setBannerRound(10).setIndicator(new CircleIndicator(getContext()))
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    HomeData.CarousesBean bean1 = (HomeData.CarousesBean) data;
                                    // Only carousel types 4, 5 and 1 navigate. Any other type does
                                    // nothing on tap.
                                    int type = bean1.getType();
                                    switch (type) {
                                        case 4:
                                            intent = new Intent(getContext(), MyShopActivity.class);
                                            intent.putExtra("shopId", bean1.getParams().getMerchantId());
                                            goActivity(intent);
                                            break;
                                        case 5:
                                            intent = new Intent(getContext(), TrainingDetailsActivity.class);
                                            intent.putExtra("id", bean1.getParams().getInstitutionId());
                                            // istType arrives as a string and is parsed to an int
                                            // for the "type" extra. A non-numeric value would
                                            // throw NumberFormatException.
                                            intent.putExtra("type", Integer.parseInt(bean1.getParams().getIstType()));
                                            goActivity(intent);
                                            break;
                                        case 1:
                                            // A type-1 slide opens the web view only when its link
                                            // is non-null and non-empty.
                                            if (bean1.getLinkUrl() != null && !bean1.getLinkUrl().equals("") && UtilsDwon.isFastClick()) {
                                                intent = new Intent(getContext(), WebViewActivity.class);
                                                intent.putExtra("title", "详情");
                                                intent.putExtra("url", bean1.getLinkUrl());
                                                goActivity(intent);
                                            }
                                            break;

                                    }


                                }
                            });

                    // With no activities the second banner is hidden, and nothing is bound to it.
                    if (homeData.getActivities().size() == 0) {
                        bannerHome1.setVisibility(View.GONE);
                    } else {
                        bannerHome1.setVisibility(View.VISIBLE);
                        bannerHome1.setAdapter(new BannerImageAdapter<HomeData.ActivitiesBean>(homeData.getActivities()) {
                            @Override
                            public void onBindView(BannerImageHolder holder, HomeData.ActivitiesBean data, int position, int size) {
                                //图片加载自己实现
                                Glide.with(getContext()).load(data.getActivityUrl())
                                        .thumbnail(Glide.with(getContext()).load(R.mipmap.zwct))
                                        .into(holder.imageView);
                            }
                        }).addBannerLifecycleObserver(this).setIntercept(false)
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        HomeData.ActivitiesBean activitiesBean = (HomeData.ActivitiesBean) data;
                                        if (UtilsDwon.isFastClick()) {

                                            // A showFirst value of "1" opens the activity details
                                            // by id. Any other value plays the activity's video,
                                            // using the activity image as its background.
                                            if (activitiesBean.getShowFirst().equals("1")) {
                                                intent = new Intent(getContext(), HomeSchoolDetailsActivity.class);
                                                intent.putExtra("id", activitiesBean.getActivityId());
                                                goActivity(intent);
                                            } else {
                                                intent = new Intent(getContext(), VideoPlayerActivity.class);
                                                intent.putExtra("url", activitiesBean.getVideo());
                                                intent.putExtra("urlbg", activitiesBean.getActivityUrl());
                                                goActivity(intent);
                                            }
                                        }
                                    }
                                });
                    }
                } else

                {
                    if (bean.getCode().equals("401")) {
                        goActivity(SignInActivity.class);
                        showToast(bean.getMsg());
                    } else {
                        showToast(bean.getMsg());
                    }
                }
                break;
            case 100086://首页消息通知
                if (bean.getCode().equals("0")) {
                    // The notice list is taken from the reply's list data rather than from
                    // getData.
                    List<HomeNotifies> homeNotifies = bean.getListData();
                    // A new adapter is set on every notice reply. setDatas comes after
                    // setDataAdapter, and scrolling starts only once the data is in place.
                    MyLimitScrollAdapter adapter = new MyLimitScrollAdapter(getContext());
                    limitView.setDataAdapter(adapter);
                    adapter.setDatas(homeNotifies);
                    limitView.startScroll();
                    limitView.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o) {
                            com.peltelin.enclosure.model.HomeNotifies homeNotifies = (HomeNotifies) o;
                            if (UtilsDwon.isFastClick()) {
                                intent = new Intent(getContext(), MsgDetailsActivity.class);
                                intent.putExtra("type", 0);
                                intent.putExtra("notifies", homeNotifies);
                                goActivity(intent);

                            }
                        }
                    });
                } else

                {
                    if (bean.getCode().equals("401")) {
                        goActivity(SignInActivity.class);
                        showToast(bean.getMsg());
                    } else {
                        showToast(bean.getMsg());
                    }
                }
                break;
            case 100090://推荐商品列表
                if (bean.getCode().equals("0")) {
                    // The goods reply carries both the page items and the total page count.
                    HomeGood listBeans = (HomeGood) (bean.getData());

                    // The items are copied into a new list before it is handed to the recycler
                    // view.
                    List<HomeGood.ListBean> listBeanList = new ArrayList<>();
                    listBeanList.addAll(listBeans.getList());
                    // pages is refreshed on every goods reply, so the load-more bound always
                    // follows the latest server count.
                    pages = listBeans.getPages();
                    // Page 1 replaces the list, and any later page is appended. This is why every
                    // reload path resets page to 1 before it requests.
                    if (page == 1) {
                        rvHome.setData(listBeanList);
                    } else {
                        rvHome.addData(listBeanList);

                    }

                } else {

                    if (bean.getCode().equals("401")) {
                        goActivity(SignInActivity.class);
                        showToast(bean.getMsg());
                    } else {
                        showToast(bean.getMsg());
                    }
                }
                break;
            case 100050://学生列表
                if (bean.getCode().equals("0")) {
                    List<StudentList> listBeans = bean.getListData();
                    // A null or empty list clears the binding. The label shows the unbound text,
                    // the stored schoolId becomes empty, and goods page 1 is still requested.
                    if (listBeans == null || listBeans.size() == 0) {
                        tvStudent.setText("未绑定");
                        schoolId = "";
                        MySharedPreferences.save(getContext(), "schoolId", schoolId);
                        page = 1;
                        new API(this, HomeGood.getClassType()).recommendListByParams(page, "");
                    } else {
                        if (listBeans.size() > 0) {
                            // Only a student flagged as selected updates the label and schoolId
                            // and triggers a goods reload. If several are flagged, each one sends
                            // a request and the last one's values stay in the fields.
                            for (int i = 0; i < listBeans.size(); i++) {
                                if (listBeans.get(i).isIfSelected()) {
                                    tvStudent.setText(listBeans.get(i).getStudentName());
                                    schoolId = listBeans.get(i).getSchoolId();
                                    MySharedPreferences.save(getContext(), "schoolId", schoolId);
                                    page = 1;
                                    new API(this, HomeGood.getClassType()).recommendListByParams(page, "");
                                }
                            }
                        }
                    }
                } else {

                    if (bean.getCode().equals("401")) {
                        goActivity(SignInActivity.class);
                        showToast(bean.getMsg());
                    } else {
                        showToast(bean.getMsg());
                    }
                }
                break;

            default:
                break;
        }
    }


}
