/*
 * Stand-in for the maker's base library (com.base), which no registry serves: the base of every
 * tab and page fragment. Written from its 27 subclasses.
 */
package com.base.baseClass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.base.interfaces.SNRequestDataListener;
import com.base.model.Base;
import com.base.util.DialogStringInfo;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements SNRequestDataListener {
    /** Shown by the fragments before a request, closed by closeLoadingDialog. */
    protected Dialog loadingDialog;
    /** The last two-button dialog of initReturnBack(title, msg, callBack, buttons). */
    protected Dialog dialogVersion;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /** Runs in onCreateView, with the layout inflated and the @BindView fields bound. */
    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = BaseDialogs.loading(requireContext());
        initView();
        return view;
    }

    /** The views are unbound here: their fields are null until the next onCreateView. */
    @Override
    public void onDestroyView() {
        closeLoadingDialog();
        if (dialogVersion != null && dialogVersion.isShowing()) {
            dialogVersion.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** Every request reply arrives here (on the main thread); subclasses override and call super. */
    @Override
    public void onCompleteData(Base base, int requestId) {
    }

    protected void showToast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    protected void goActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    protected void goActivity(Intent intent) {
        startActivity(intent);
    }

    /** The result comes back to this fragment's onActivityResult. */
    protected void goActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /** A message with one 确定 button that closes it. */
    protected void initReturnBack(String msg) {
        BaseDialogs.message(requireContext(), "温馨提示", msg, null, 1);
    }

    /** A dialog kept in dialogVersion; buttons 2 shows 取消 (leftBtnClick) and 确定 (rightBtnClick). */
    protected void initReturnBack(String title, String msg, DialogStringInfo callBack, int buttons) {
        dialogVersion = BaseDialogs.message(requireContext(), title, msg, callBack, buttons);
    }

    protected void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
