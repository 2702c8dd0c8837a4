/*
 * Lists one category of the user's welfare vouchers, chosen by the tab title passed in as "info".
 * That title picks which API call loads the data, how each row is styled and whether a row can
 * open a QR code. Pull-to-refresh and load-more drive paging through a shared page counter.
 * Results come back through onCompleteData, which fills or extends the list, toggles an
 * empty-state view and sends the user to sign-in on code 401.
 */
package com.peltelin.enclosure.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseClass.BaseFragment;
import com.base.config.BPConfig;
import com.base.interfaces.OnRefreshListener;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.WelfareCus;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

public class MyWelfareVoucherFragment extends BaseFragment {
  @BindView(R.id.recyclerview_MyWelfareVoucherActivity)
  RefreshRecyclerView rvMyWelfare;
  @BindView(R.id.linearno)
  LinearLayout linearno;
  /**
   * Holds the instructions dialog; setDialog replaces it with a new one on every tap.
   */
  private Dialog dialog;
  /**
   * Tab title taken from the arguments. It must be one of the three titles the switches test, or
   * rows keep their layout defaults and refresh sends no request.
   */
  private String title;
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mywelfarevoucher;
  }

  @Override
  protected void initView() {
    Bundle bundle = getArguments();
    // Needs arguments that carry "info": without them this line throws, and a null title makes the
    // switches below throw.
    title = (String) bundle.getSerializable("info");

    rvMyWelfare.setAdapter(R.layout.item_recyclerview_studentwelfare, new RefreshViewAdapterListener() {
      // Binds one WelfareCus.ListBean row: its name, its use condition and a validity span from
      // start to end time, then the title-specific styling and two click targets.
      @Override
      public void setHolder(BaseViewHolder holder, Object data) {
        final WelfareCus.ListBean listBean = (WelfareCus.ListBean) data;
        LinearLayout linear = holder.getView(R.id.linear);
        TextView tvtime = holder.getView(R.id.tv_time);
        TextView tvnum = holder.getView(R.id.tv_num);
        View view = holder.getView(R.id.view);
        holder.setText(R.id.tv_name, listBean.getName());
        holder.setText(R.id.tv_state, listBean.getUseCondition());

        holder.setText(R.id.tv_time, "有效期:" + listBean.getStartTime() + "~" + listBean.getEndTime());
        // Only unused vouchers keep the QR-opening view visible; used and expired ones hide it but
        // keep its space.
        switch (title) {
          case "未使用":
            view.setVisibility(View.VISIBLE);
            linear.setBackgroundResource(R.mipmap.myfll);
            tvtime.setBackgroundResource(R.mipmap.yxql);
            break;
          case "已使用":
            view.setVisibility(View.INVISIBLE);
            linear.setBackgroundResource(R.mipmap.myfly);
            tvtime.setBackgroundResource(R.mipmap.yxqh);
            break;
          case "已过期":
            view.setVisibility(View.INVISIBLE);
            linear.setBackgroundResource(R.mipmap.myflg);
            tvtime.setBackgroundResource(R.mipmap.yxqh);
            break;
        }

        // The listener is attached in every tab, but only the unused tab acts on it, passing the
        // voucher's welfareCustomerId to QRCodeActivity as "id".
        holder.setOnClickListener(R.id.view, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (title.equals("未使用")) {
              Intent intent = new Intent(getContext(), QRCodeActivity.class);
              intent.putExtra("id", listBean.getWelfareCustomerId());
              goActivity(intent);
            }
          }
        });

        holder.setOnClickListener(R.id.tv_shiyong, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            setDialog(listBean.getInstructions());
          }
        });
      }
    });
    rvMyWelfare.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        // A refresh always restarts at page 1, and that result replaces the list instead of being
        // appended.
        page = 1;
        loadingDialog.show();
        switch (title) {
          case "未使用":
            // Each tab calls a different API method, and the response's request code decides how
            // onCompleteData handles it.
            new API(MyWelfareVoucherFragment.this, WelfareCus.getClassType()).unUse(page);
            break;
          case "已使用":
            new API(MyWelfareVoucherFragment.this, WelfareCus.getClassType()).isUse(page);
            break;
          case "已过期":
            new API(MyWelfareVoucherFragment.this, WelfareCus.getClassType()).pastUse(page);
            break;
        }
      }

      @Override
      public void onLoadMore() {
        // The page grows only while it is below the total, so with page 3 of 3 the same page 3 is
        // requested again.
        if (page < pages) {
          page++;
        }
        loadingDialog.show();
        switch (title) {
          case "未使用":
            new API(MyWelfareVoucherFragment.this, WelfareCus.getClassType()).unUse(page);
            break;
          case "已使用":
            new API(MyWelfareVoucherFragment.this, WelfareCus.getClassType()).isUse(page);
            break;
          case "已过期":
            new API(MyWelfareVoucherFragment.this, WelfareCus.getClassType()).pastUse(page);
            break;
        }
      }
    });
    // Puts the list into the refreshing state as soon as the view is built.
    rvMyWelfare.setRefreshing(true);
  }

  /**
   * Current 1-based page, shared by refresh, load-more and the response handler.
   */
  private int page = 1;
  /**
   * Total page count from the last successful response; it is 0 until one arrives.
   */
  private int pages;

  private void setDialog(String content) {
    dialog = new Dialog(getContext(), R.style.dialog03);
    dialog.setContentView(R.layout.dialog_mywelfare);
    // The dialog is not cancelable, so the back key does not close it; only tv_que dismisses it.
    dialog.setCancelable(false);
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    // Stretches the dialog to the configured screen width.
    params.width = BPConfig.screenWidth;
    dialog.getWindow().setAttributes(params);

    TextView tvcontent = dialog.findViewById(R.id.tv_content);
    TextView tvque = dialog.findViewById(R.id.tv_que);
    // A null text leaves whatever the layout's tv_content already shows.
    if (content != null) {
      tvcontent.setText(content);
    }

    tvque.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Sets a white status bar again each time the fragment resumes.
    StatusUtil.setUseStatusBarColor(getActivity(), Color.WHITE);
    StatusUtil.setSystemStatus(getActivity(), true, true);
  }

  @Override
  public void onCompleteData(Base obj, int requestCode) {
    super.onCompleteData(obj, requestCode);
    // The loading dialog closes before the null check, so it is dismissed even after the views
    // were unbound.
    closeLoadingDialog();
    // rvMyWelfare is null once the binding has been cleared, so late responses stop here.
    if (rvMyWelfare == null) return;
    rvMyWelfare.setRefreshing(false);
    switch (requestCode) {
      // Unlike the next three codes, this one fills the list without touching the empty-state
      // view.
      case 100264:
        if (obj.getCode().equals("0")) {
          WelfareCus welare = (WelfareCus) obj.getData();
          pages = welare.getPages();
          List<WelfareCus.ListBean> list = new ArrayList<>();
          if (welare.getList() != null) {
            list.addAll(welare.getList());
          }

          // Page 1 replaces the list and later pages append. The flag says more pages remain: with
          // pages at 3, page 1 passes true and page 3 passes false.
          if (page == 1) {
            rvMyWelfare.setData(list, page == pages ? false : true);
          } else {
            rvMyWelfare.addData(list, page == pages ? false : true);
          }

        } else if (obj.getCode().equals("401")) {
          // A 401 code shows the server message and opens the sign-in screen.
          showToast(obj.getMsg());
          goActivity(SignInActivity.class);
        } else {
          showToast(obj.getMsg());
        }
        break;

      case 100274:
        if (obj.getCode().equals("0")) {
          WelfareCus welare = (WelfareCus) obj.getData();
          pages = welare.getPages();
          List<WelfareCus.ListBean> list = new ArrayList<>();
          if (welare.getList() != null) {
            list.addAll(welare.getList());
          }
          // The empty state is judged from this response alone: an empty page hides the list and
          // shows linearno, and any rows do the reverse.
          if (list.size() == 0) {
            linearno.setVisibility(View.VISIBLE);
            rvMyWelfare.setVisibility(View.GONE);
          } else {
            linearno.setVisibility(View.GONE);
            rvMyWelfare.setVisibility(View.VISIBLE);
          }
          if (page == 1) {
            rvMyWelfare.setData(list, page == pages ? false : true);
          } else {
            rvMyWelfare.addData(list, page == pages ? false : true);
          }

        } else if (obj.getCode().equals("401")) {
          showToast(obj.getMsg());
          goActivity(SignInActivity.class);
        } else {
          showToast(obj.getMsg());
        }
        break;

      case 100275:

        if (obj.getCode().equals("0")) {
          WelfareCus welare = (WelfareCus) obj.getData();
          pages = welare.getPages();
          List<WelfareCus.ListBean> list = new ArrayList<>();
          if (welare.getList() != null) {
            list.addAll(welare.getList());
          }
          // Same empty-state and paging rules as the case above.
          if (list.size() == 0) {
            linearno.setVisibility(View.VISIBLE);
            rvMyWelfare.setVisibility(View.GONE);
          } else {
            linearno.setVisibility(View.GONE);
            rvMyWelfare.setVisibility(View.VISIBLE);
          }
          if (page == 1) {
            rvMyWelfare.setData(list, page == pages ? false : true);
          } else {
            rvMyWelfare.addData(list, page == pages ? false : true);
          }
        } else if (obj.getCode().equals("401")) {
          showToast(obj.getMsg());
          goActivity(SignInActivity.class);
        } else {
          showToast(obj.getMsg());
        }
        break;

      case 100276:
        if (obj.getCode().equals("0")) {
          WelfareCus welare = (WelfareCus) obj.getData();
          pages = welare.getPages();
          List<WelfareCus.ListBean> list = new ArrayList<>();
          if (welare.getList() != null) {
            list.addAll(welare.getList());
          }
          if (list.size() == 0) {
            linearno.setVisibility(View.VISIBLE);
            rvMyWelfare.setVisibility(View.GONE);
          } else {
            linearno.setVisibility(View.GONE);
            rvMyWelfare.setVisibility(View.VISIBLE);
          }
          if (page == 1) {
            rvMyWelfare.setData(list, page == pages ? false : true);
          } else {
            rvMyWelfare.addData(list, page == pages ? false : true);
          }
        } else if (obj.getCode().equals("401")) {
          showToast(obj.getMsg());
          goActivity(SignInActivity.class);
        } else {
          showToast(obj.getMsg());
        }
        break;

      case 100265:
        if (obj.getCode().equals("0")) {
          // A successful code here puts the list back into the refreshing state.
          rvMyWelfare.setRefreshing(true);
        } else if (obj.getCode().equals("401")) {
          showToast(obj.getMsg());
          goActivity(SignInActivity.class);
        } else {
          showToast(obj.getMsg());
        }
        break;

    }
  }
}
