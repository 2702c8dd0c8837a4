/*
 * Shows uniform orders as a paged pull-to-refresh list, and lets an order be changed through a
 * bottom dialog for spec and quantity. initView wires each row and the refresh callbacks, which
 * send list requests. onCompleteData receives every response and branches on the request code. An
 * edit runs in a fixed order: the row's update button stores orderId and requests the uniform's
 * details; the details response stores uniformInfo and opens showShopDialog; the confirm button
 * sends an order update with orderId, the chosen spec ids and countNum. A successful update puts
 * the list back into its refreshing state.
 */
package com.peltelin.enclosure.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.NestedRecyclerView;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.UniformInfo;
import com.peltelin.enclosure.model.UniformOrder;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BigDecimalUtils;
import com.peltelin.enclosure.utils.ImageUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchoolUniformFragment extends BaseFragment {
    @BindView(R.id.recycler_schooluniform)
    RefreshRecyclerView rvSchooluniform;
    @BindView(R.id.linearno)
    LinearLayout linearno;

    /**
     * page is the page last requested and pages is the total page count from the latest list
     * response. Together they decide whether a response replaces or extends the list. pages is 0
     * until the first list response arrives.
     */
    private int page = 1;
    private int pages;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schooluniform;
    }

    @Override
    protected void initView() {
        // Each row binds one UniformOrder.ListBean; the cast assumes the adapter data comes only
        // from the list responses handled in onCompleteData.
        rvSchooluniform.setAdapter(R.layout.item_recyclerview_schooluniform, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder helper, Object item) {
                UniformOrder.ListBean listBean = (UniformOrder.ListBean) item;
                ImageView img = helper.getView(R.id.img);
                ImageView tvMoney = helper.getView(R.id.tv_payType);
                // A local placeholder image is loaded as Glide's thumbnail request while the real
                // image loads, and the result is clipped to rounded corners of radius 10.
                Glide.with(getContext())
                        .load(listBean.getThumbnailUrl()).thumbnail(Glide.with(getContext()).load(R.mipmap.zwct))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(img);
                helper.setText(R.id.tv_title, listBean.getUniformName());
                helper.setText(R.id.tv_school, listBean.getSchoolName());
                // Grade and class names are joined with no separator, then three spaces and the
                // student name, e.g. "G3" and "C2" with "Lee" give "G3C2   Lee".
                helper.setText(R.id.tv_content, listBean.getGradeName() + listBean.getClassName() + "   " + listBean.getStudentName());
                helper.setText(R.id.tv_time, listBean.getCreateTime());
                helper.setText(R.id.tv_guige, "规格：" + listBean.getSpecValues() + "  " + listBean.getAmount() + "件");
                TextView tvupdate = helper.getView(R.id.tvupdate);
                // Pay type picks the icon and the amount text. "5" and "4" show the price with a
                // currency sign, "3" shows the user's points instead, and other values set
                // neither. The pay type must be non-null, since a String switch on null throws.
                switch (listBean.getPayType()) {
                    case "5":
                        tvMoney.setImageResource(R.mipmap.yuding);
                        helper.setText(R.id.tv_money, "￥" + listBean.getPrice());
                        break;
                    case "4":
                        tvMoney.setImageResource(R.mipmap.weixin);
                        helper.setText(R.id.tv_money, "￥" + listBean.getPrice());
                        break;
                    case "3":
                        tvMoney.setImageResource(R.mipmap.jfen);
                        helper.setText(R.id.tv_money, listBean.getUserScore() + "积分");
                        break;
                }
                // The update button appears only for orders flagged as updatable; GONE keeps it
                // from taking space in the row.
                if (listBean.getIfUpdate()) {
                    tvupdate.setVisibility(View.VISIBLE);
                } else {
                    tvupdate.setVisibility(View.GONE);
                }
                tvupdate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // orderId must be stored before the details request, because the confirm
                        // button in showShopDialog reads it only after the details response has
                        // opened the dialog.
                        orderId = listBean.getOrderId();
                        new API(SchoolUniformFragment.this, UniformInfo.getClassType()).uniformInfo(listBean.getUniformId());
                    }
                });
                helper.setOnClickListener(R.id.linear, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only orders whose orderOrBuy is "2" open the detail screen; taps on
                        // other rows do nothing.
                        if (listBean.getOrderOrBuy().equals("2")) {
                            Intent intent = new Intent(getContext(), UniformDetailsActivity.class);
                            intent.putExtra("orderId", listBean.getOrderId());
                            goActivity(intent);
                        }
                    }
                });

            }
        });
        rvSchooluniform.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, so the response replaces the rows instead of
                // appending to them.
                page = 1;
                loadingDialog.show();
                new API(SchoolUniformFragment.this, UniformOrder.getClassType()).uniformOrderList(page);
            }

            @Override
            public void onLoadMore() {
                // page advances only while it is below the known page count; at the last page the
                // same page number is requested again.
                if (page < pages) {
                    page++;
                }
                loadingDialog.show();
                new API(SchoolUniformFragment.this, UniformOrder.getClassType()).uniformOrderList(page);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusUtil.setUseStatusBarColor(getActivity(), 0xFFFFFFFF);
        StatusUtil.setSystemStatus(getActivity(), true, true);
        rvSchooluniform.setRefreshing(true);
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        // The loading dialog is closed for every response. The bound views are null after unbind,
        // so responses that arrive after that stop here.
        closeLoadingDialog();
        if (rvSchooluniform == null) return;
        rvSchooluniform.setRefreshing(false);
        switch (requestCode) {
            case 100169:
                if (base.getCode().equals("0")) {
                    UniformOrder data = (UniformOrder) base.getData();
                    // pages is refreshed from each response so the next onLoadMore compares
                    // against the latest total.
                    pages = data.getPages();
                    // Copying into a new list lets a null list from the server count as empty.
                    List<UniformOrder.ListBean> list = new ArrayList<>();
                    if (data.getList() != null) {
                        list.addAll(data.getList());
                    }
                    // An empty result hides the list and shows the empty layout, whatever page was
                    // requested.
                    if (list.size() == 0) {
                        rvSchooluniform.setVisibility(View.GONE);
                        linearno.setVisibility(View.VISIBLE);
                    } else {
                        rvSchooluniform.setVisibility(View.VISIBLE);
                        linearno.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the rows and later pages append. The flag is true while the
                    // current page is not the last, e.g. page 2 of 3 gives true and page 3 of 3
                    // gives false.
                    if (page == 1) {
                        rvSchooluniform.setData(list, page != pages);
                    } else {
                        rvSchooluniform.addData(list, page != pages);
                    }
                } else {
                    // Code "401" shows the message and opens the sign-in screen; any other code
                    // except "0" only shows the message. The same handling repeats in the branches
                    // below.
                    if (base.getCode().equals("401")) {
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
            case 100162:
                if (base.getCode().equals("0")) {
                    // The details are kept in uniformInfo because the dialog and its confirm
                    // button read them after this method returns.
                    uniformInfo = (UniformInfo) base.getData();
                    showShopDialog();
                } else {
                    if (base.getCode().equals("401")) {
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
            case 100171:
                if (base.getCode().equals("0")) {
                    // A successful order update puts the list back into its refreshing state.
                    rvSchooluniform.setRefreshing(true);
                } else {
                    if (base.getCode().equals("401")) {
                        showToast(base.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(base.getMsg());
                    }
                }
                break;
        }
    }

    //显示选择商品弹框
    UniformInfo uniformInfo;
    /**
     * The quantity stays within 1..sum. Each dialog starts it again at 1.
     */
    private int countNum = 1;
    private int sum = 9999999;
    private HashMap<Integer, String> map;
    /**
     * Set by a row's update button and sent with the chosen specs when the dialog is confirmed.
     */
    private String orderId;

    private void showShopDialog() {
        map = new HashMap<>();
        countNum = 1;
        // Spec choices start from the isSelected values carried by the newly received uniformInfo,
        // since the dialog reads and writes those objects directly.
        final Dialog mDialog = new Dialog(getActivity(), R.style.DialogWindowStyle_Shop_bg);
        mDialog.setContentView(R.layout.shop_dialog1);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        window.setWindowAnimations(R.style.DialogWindowStyle);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Both dimensions are MATCH_PARENT, so the dialog window fills the screen, with bottom
        // gravity and a transparent window background.
        int[] screenWH = {WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT};
        windowParams.width = screenWH[0];
        windowParams.height = screenWH[1];
        window.setAttributes(windowParams);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        ImageView iv_image = mDialog.findViewById(R.id.iv_image);
        TextView tv_money = mDialog.findViewById(R.id.tv_money);
        TextView tv_name = mDialog.findViewById(R.id.tv_name);
        LinearLayout ll_close = mDialog.findViewById(R.id.ll_close);
        NestedRecyclerView recyclerView = mDialog.findViewById(R.id.recycler_view);
        ImageView iv_sub = mDialog.findViewById(R.id.iv_sub);
        TextView et_good_num = mDialog.findViewById(R.id.et_good_num);
        et_good_num.setText(countNum + "");
        ImageView iv_add = mDialog.findViewById(R.id.iv_add);
        Button btn_sure = mDialog.findViewById(R.id.btn_sure);
        ImageUtils.setImageBitmap(uniformInfo.getThumbnailUrl(), iv_image);
        tv_name.setText(uniformInfo.getName());
        tv_money.setText("¥ " + BigDecimalUtils.toDecimal(uniformInfo.getPrice(), 2));
        recyclerView.setAdapter(R.layout.item_choose_shop, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder, Object item) {
                // One row per spec. Its tags are the spec's value strings in list order, so a tag
                // position is also the index into getSpecValues.
                final UniformInfo.SpecsBean specsBean = (UniformInfo.SpecsBean) item;
                holder.setText(R.id.tv_type, specsBean.getSpecName());
                final TagFlowLayout mFlowLayout = holder.getView(R.id.flow_layout_hot);
                List<String> mVals = new ArrayList<>();
                for (int i = 0; i < specsBean.getSpecValues().size(); i++) {
                    mVals.add(specsBean.getSpecValues().get(i).getValue());
                }
                final LayoutInflater mInflater = LayoutInflater.from(getContext());
                mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_shop_group_text, mFlowLayout, false);
                        tv.setText(s);
                        // isSelected holds the chosen value's index as a decimal string, or null
                        // when nothing is chosen. A string that is not a number would make
                        // parseInt throw.
                        if (specsBean.getIsSelected() != null && Integer.parseInt(specsBean.getIsSelected()) == position) {
                            tv.setBackgroundResource(R.drawable.bg_btn_base1);
                            tv.setTextColor(Color.parseColor("#FFFFFF"));
                        } else {
                            tv.setBackgroundResource(R.drawable.bg_btn_gray);
                            tv.setTextColor(Color.parseColor("#333333"));
                        }
                        return tv;
                    }
                });
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Tapping the chosen tag clears the choice, and tapping another tag
                        // selects it. For example, with tags S, M, L, tapping M stores "1" and
                        // tapping M again stores null. onChanged then redraws the tags from
                        // isSelected.
                        if (specsBean.getIsSelected() != null && Integer.parseInt(specsBean.getIsSelected()) == position) {
                            specsBean.setIsSelected(null);
                        } else {
                            specsBean.setIsSelected(position + "");
                        }
                        mFlowLayout.onChanged();
                        return true;
                    }
                });
                // The flow layout's own selection is limited to one tag, matching the single index
                // kept in isSelected.
                mFlowLayout.setMaxSelectCount(1);
            }
        });
        // The specs come straight from uniformInfo, so tag taps write into the same objects the
        // confirm button reads.
        recyclerView.setData(uniformInfo.getSpecs());
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countNum < sum) {
                    countNum++;
                    et_good_num.setText(countNum + "");
                } else {
                    showToast("不能再加啦!");
                }
            }
        });
        iv_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countNum > 1) {
                    countNum--;
                    et_good_num.setText(countNum + "");
                } else {
                    showToast("不能再减啦!");
                }
            }
        });
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only whether remindSelectNorms is non-empty matters: it records that at least
                // one spec has no choice.
                String remindSelectNorms = "";
                String uniformSpecsSelected = "";
                // Builds a comma-separated list of the chosen value's specId for each spec, in
                // spec order. For example, spec 0 choosing index 1 with id "a2" and spec 1
                // choosing index 0 with id "b1" gives "a2,b1".
                for (int i = 0; i < uniformInfo.getSpecs().size(); i++) {
                    if (uniformInfo.getSpecs().get(i).getIsSelected() != null) {
                        if (uniformSpecsSelected == "") {
                            uniformSpecsSelected = uniformInfo.getSpecs().get(i).getSpecValues().get(Integer.parseInt(uniformInfo.getSpecs().get(i).getIsSelected())).getSpecId();
                        } else {
                            uniformSpecsSelected = uniformSpecsSelected + "," + uniformInfo.getSpecs().get(i).getSpecValues().get(Integer.parseInt(uniformInfo.getSpecs().get(i).getIsSelected())).getSpecId();
                        }
                    } else {
                        if (remindSelectNorms == "") {
                            remindSelectNorms = "请选择" + uniformInfo.getSpecs().get(i).getSpecValues();
                        }
                    }
                }
                // If any spec lacks a choice, a toast is shown and the dialog stays open.
                // Otherwise the update is sent with orderId and countNum and the dialog closes,
                // and onCompleteData handles the response.
                if (remindSelectNorms != "") {
                    showToast("请选择规格");
                    return;
                } else {
                    new API(SchoolUniformFragment.this, Base.getClassType()).orderUpdate(orderId, uniformSpecsSelected, countNum);
                }
                mDialog.dismiss();
            }
        });
    }

}
