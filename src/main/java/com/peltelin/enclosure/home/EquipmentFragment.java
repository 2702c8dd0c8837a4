/*
 * Lists the suppliers of one equipment category with an image, name, expiry time and vote count,
 * and lets the user vote for one of them. The category id comes from the fragment argument "info".
 * Each refresh shows the loading dialog and requests the whole list through API.providerList, with
 * no paging. onResume puts the list into its refreshing state every time the fragment comes back,
 * and a successful vote (request code 100261) does the same. Responses with code 100260 either
 * fill the list or, when the list is empty, swap it for the no-data layout.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.RefreshRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.ProviderList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EquipmentFragment extends BaseFragment {


    //recyclerview
    @BindView(R.id.recyclerview)
    RefreshRecyclerView recyclerview;

    /**
     * Placeholder shown in place of the list when the server returns no suppliers.
     */
    @BindView(R.id.linear_no)
    LinearLayout linearNo;

    private int pages;
    private String id;
    private int page = 1;

    @Override
    protected void initView() {
        // Expects a String under the "info" argument; EquipmentSelectionActivity puts the category
        // id there.
        id = (String) getArguments().getSerializable("info");
        recyclerview.setAdapter(R.layout.item_recyclerview_equipment
                , new RefreshViewAdapterListener() {
                    @Override
                    public void setHolder(BaseViewHolder helper, Object item) {
                        ProviderList providerList = (ProviderList) item;
                        ImageView imgView = helper.getView(R.id.img);
                        TextView tvState = helper.getView(R.id.tv_state);

                        Glide.with(EquipmentFragment.this.getContext())
                                .load(providerList.getThumbnailUrl())
                                .thumbnail(Glide.with(EquipmentFragment.this.getContext()).load(R.mipmap.zwct))
                                .into(imgView);
                        helper.setText(R.id.tv_name, providerList.getProviderName());
                        helper.setText(R.id.tv_date, providerList.getExpireTime());
                        helper.setText(R.id.tv_num, providerList.getVotes());
                        // Current time, formatted as yyyy-MM-dd HH:mm so it can be compared with
                        // the supplier's expiry time.
                        String dqTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
                        // When compareDate returns true, isIfVote true shows the vote label on
                        // bag15dpl and false shows the voted label on bag15dph1; otherwise the row
                        // shows the closed label on bag15dph1.
                        if (Tool.compareDate(dqTime, providerList.getExpireTime())) {
                            if (providerList.isIfVote()) {
                                tvState.setBackgroundResource(R.drawable.bag15dpl);
                                tvState.setText("投票");
                            } else {
                                tvState.setBackgroundResource(R.drawable.bag15dph1);
                                tvState.setText("已投票");
                            }
                        } else {
                            tvState.setBackgroundResource(R.drawable.bag15dph1);
                            tvState.setText("已截止");
                        }
                        helper.setOnClickListener(R.id.tv_state, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the vote by supplier-school id. Nothing happens when
                                // isIfVote is false or voting has closed.
                                if (providerList.isIfVote() && Tool.compareDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis())), providerList.getExpireTime())) {
                                    // Only the result code of this request is used, so Base is
                                    // enough as the response type.
                                    new API(EquipmentFragment.this, Base.getClassType()).providerVote(providerList.getProviderSchoolId());
                                }
                            }
                        });
                    }
                });
        recyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // onCompleteData closes this dialog for every response.
                loadingDialog.show();
                new API(EquipmentFragment.this, ProviderList.getClassType()).providerList(id);
            }

            // Left empty because the whole list comes back in one request.
            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_equipment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first, so the list re-enters its refreshing state
        // each time the fragment is shown again.
        recyclerview.setRefreshing(true);

        // Sets the host activity's status bar to white each time the fragment resumes.
        StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
        StatusUtil.setSystemStatus(getActivity(), true, true);
    }

    @Override
    public void onCompleteData(Base result, int requestCode) {
        super.onCompleteData(result, requestCode);
        closeLoadingDialog();
        if (recyclerview != null) {
            recyclerview.setRefreshing(false);
        }

        switch (requestCode) {
            case 100260://供应商list
                if (result.getCode().equals("0")) {
                    List list = result.getListData();
                    // An empty list hides the list and shows linearNo, and a non-empty one does
                    // the reverse, so a later refresh that returns data brings the list back.
                    if (list.size() == 0) {
                        linearNo.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                    } else {
                        linearNo.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                        recyclerview.setData(list);
                    }
                } else if (result.getCode().equals("401")) {
                    showToast(result.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(result.getMsg());
                }
                break;
            case 100261://供应商投票
                if (result.getCode().equals("0")) {
                    // After a successful vote, the list is put back into its refreshing state so
                    // the rows can reflect the new vote.
                    recyclerview.setRefreshing(true);
                } else if (result.getCode().equals("401")) {
                    // A "401" code shows the server message and opens SignInActivity, as the list
                    // response does.
                    showToast(result.getMsg());
                    goActivity(SignInActivity.class);
                } else {
                    showToast(result.getMsg());
                }
                break;
        }
    }
}
