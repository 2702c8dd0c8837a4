/*
 * Binds InsuranceInformationActivity's views from a layout tree into the activity's fields, sends
 * clicks on selected views to the activity's onClick(View), and undoes all of it in unbind. The
 * constructor looks up each id under the given root and casts the result to TextView, EditText or
 * ImageView as it fills the target's fields. Views that take clicks are also kept in this object's
 * own fields so that unbind can detach their listeners. Every listener passes the clicked view
 * itself to target.onClick. The binding works only once: after unbind, a second call throws.
 */
package com.peltelin.enclosure.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltelin.enclosure.R;

public class InsuranceInformationActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it and uses that null to detect a repeated call.
     */
    private InsuranceInformationActivity target;

    /**
     * Each view field below keeps one click-bound view so that unbind can remove its listener. The
     * order in which they are declared does not match the order in which they are bound.
     */
    private View view2131231462;

    private View view2131231407;

    private View view2131231376;

    private View view2131231254;

    private View view2131231401;

    private View view2131231400;

    private View view2131231463;

    private View view2131231403;

    private View view2131231262;

    private View view2131231402;

    private View view2131231461;

    private View view2131231723;

    private View view2131231607;

    private View view2131231577;

    private View view2131231656;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set or the required lookups fail.
     */
    public InsuranceInformationActivity_ViewBinding(InsuranceInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id. A view that is absent makes findRequiredView throw
     * an IllegalStateException whose message quotes the description string, so binding stops at
     * the first missing view.
     */
    public InsuranceInformationActivity_ViewBinding(final InsuranceInformationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_insureData, "field 'tvInsureData' and method 'onClick'");
        // castView throws if the view found under tv_insureData is not a TextView; the description
        // string names the field in that error.
        target.tvInsureData = Utils.castView(view, R.id.tv_insureData, "field 'tvInsureData'", TextView.class);
        // Kept so that unbind can clear this view's listener later.
        view2131231407 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click on
        // any bound view is still pending, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields without a click binding are found and cast in one step and are not kept here,
        // since they have no listener to remove.
        target.imgYes = Utils.findRequiredViewAsType(source, R.id.img_yes, "field 'imgYes'", ImageView.class);
        target.imgNo = Utils.findRequiredViewAsType(source, R.id.img_no, "field 'imgNo'", ImageView.class);
        target.etInsureName = Utils.findRequiredViewAsType(source, R.id.et_insureName, "field 'etInsureName'", EditText.class);
        target.etInsureID = Utils.findRequiredViewAsType(source, R.id.et_insureID, "field 'etInsureID'", EditText.class);
        target.etInsurePhone = Utils.findRequiredViewAsType(source, R.id.et_insurePhone, "field 'etInsurePhone'", EditText.class);
        target.etInsureEmil = Utils.findRequiredViewAsType(source, R.id.et_insureEmil, "field 'etInsureEmil'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_insureSex, "field 'tvInsureSex' and method 'onClick'");
        target.tvInsureSex = Utils.castView(view, R.id.tv_insureSex, "field 'tvInsureSex'", TextView.class);
        view2131231376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_insureAge, "field 'tvInsureAge' and method 'onClick'");
        target.tvInsureAge = Utils.castView(view, R.id.tv_insureAge, "field 'tvInsureAge'", TextView.class);
        view2131231254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_insureBirthday, "field 'tvInsureBirthday' and method 'onClick'");
        target.tvInsureBirthday = Utils.castView(view, R.id.tv_insureBirthday, "field 'tvInsureBirthday'", TextView.class);
        view2131231401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_IdStartTime, "field 'tvIdStartTime' and method 'onClick'");
        target.tvIdStartTime = Utils.castView(view, R.id.tv_IdStartTime, "field 'tvIdStartTime'", TextView.class);
        view2131231400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_IdEndTime, "field 'tvIdEndTime' and method 'onClick'");
        target.tvIdEndTime = Utils.castView(view, R.id.tv_IdEndTime, "field 'tvIdEndTime'", TextView.class);
        view2131231403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etInsuredName = Utils.findRequiredViewAsType(source, R.id.et_InsuredName, "field 'etInsuredName'", EditText.class);
        target.etInsuredID = Utils.findRequiredViewAsType(source, R.id.et_InsuredID, "field 'etInsuredID'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_InsuredSex, "field 'tvInsuredSex' and method 'onClick'");
        target.tvInsuredSex = Utils.castView(view, R.id.tv_InsuredSex, "field 'tvInsuredSex'", TextView.class);
        view2131231463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_InsuredAge, "field 'tvInsuredAge' and method 'onClick'");
        target.tvInsuredAge = Utils.castView(view, R.id.tv_InsuredAge, "field 'tvInsuredAge'", TextView.class);
        view2131231262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_InsuredBirthday, "field 'tvInsuredBirthday' and method 'onClick'");
        target.tvInsuredBirthday = Utils.castView(view, R.id.tv_InsuredBirthday, "field 'tvInsuredBirthday'", TextView.class);
        view2131231402 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_InsuredIdStartTime, "field 'tvInsuredIdStartTime' and method 'onClick'");
        target.tvInsuredIdStartTime = Utils.castView(view, R.id.tv_InsuredIdStartTime, "field 'tvInsuredIdStartTime'", TextView.class);
        view2131231461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_InsuredIdEndTime, "field 'tvInsuredIdEndTime' and method 'onClick'");
        target.tvInsuredIdEndTime = Utils.castView(view, R.id.tv_InsuredIdEndTime, "field 'tvInsuredIdEndTime'", TextView.class);
        view2131231462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, views are bound only for clicks: no target field receives them, and only
        // this object's fields hold them.
        view = Utils.findRequiredView(source, R.id.rl_go_back, "method 'onClick'");
        view2131231723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_yes, "method 'onClick'");
        view2131231607 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_no, "method 'onClick'");
        view2131231577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131231656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Detaches the activity: the target fields are nulled first, then each stored view loses its
     * listener and is dropped, so neither side keeps the other reachable.
     */
    @Override
    public void unbind() {
        InsuranceInformationActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInsureData = null;
        target.imgYes = null;
        target.imgNo = null;
        target.etInsureName = null;
        target.etInsureID = null;
        target.etInsurePhone = null;
        target.etInsureEmil = null;
        target.tvInsureSex = null;
        target.tvInsureAge = null;
        target.tvInsureBirthday = null;
        target.tvIdStartTime = null;
        target.tvIdEndTime = null;
        target.etInsuredName = null;
        target.etInsuredID = null;
        target.tvInsuredSex = null;
        target.tvInsuredAge = null;
        target.tvInsuredBirthday = null;
        target.tvInsuredIdStartTime = null;
        target.tvInsuredIdEndTime = null;

        // Each stored field is non-null here, because the constructor either set it or threw
        // before finishing.
        view2131231407.setOnClickListener(null);
        view2131231407 = null;
        view2131231376.setOnClickListener(null);
        view2131231376 = null;
        view2131231254.setOnClickListener(null);
        view2131231254 = null;
        view2131231401.setOnClickListener(null);
        view2131231401 = null;
        view2131231400.setOnClickListener(null);
        view2131231400 = null;
        view2131231403.setOnClickListener(null);
        view2131231403 = null;
        view2131231463.setOnClickListener(null);
        view2131231463 = null;
        view2131231262.setOnClickListener(null);
        view2131231262 = null;
        view2131231402.setOnClickListener(null);
        view2131231402 = null;
        view2131231461.setOnClickListener(null);
        view2131231461 = null;
        view2131231462.setOnClickListener(null);
        view2131231462 = null;
        view2131231723.setOnClickListener(null);
        view2131231723 = null;
        view2131231607.setOnClickListener(null);
        view2131231607 = null;
        view2131231577.setOnClickListener(null);
        view2131231577 = null;
        view2131231656.setOnClickListener(null);
        view2131231656 = null;
    }
}
