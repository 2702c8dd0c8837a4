/*
 * Lets the user pick one of twenty round head images and sends the pick to a server through API.
 * The incoming intent supplies a record id, an int type and a SchoolBagInfo, and that object's
 * icon string decides which head starts with the selected border. Tapping a head moves the
 * selected border to that head alone and stores its icon string in iconPath. iconPath is the only
 * state that the head handlers pass to the submit step. Submit sends id and iconPath through one
 * of two API update calls, chosen by type. onCompleteData then reacts to the reply by closing the
 * screen, opening SignInActivity, or showing the server's message.
 */
package com.peltelin.enclosure.schoolbag;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.SchoolBagInfo;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.CircleImageView;

import crossoverone.statuslib.StatusUtil;

/**
 * Screen whose twenty CircleImageView heads form one single-choice group. A head counts as
 * selected when its border has width 4 in colorDFF, and as unselected when its border has width 0
 * in white. The same pair of values is used in initView and in onClick, so a head marked at start
 * looks exactly like one marked by a tap.
 */
public class ShoolBagHeadActivity extends BaseActivity {
    /**
     * First of twenty heads bound by ButterKnife. Heads 1 to 10 stand for the icon strings nan1 to
     * nan10, and heads 11 to 20 stand for nv1 to nv10. initView and onClick use the same mapping,
     * so the layout ids, these fields and the strings must stay aligned in that order if a head is
     * added, removed or moved.
     */
    @BindView(R.id.img_head1)
    CircleImageView imgHead1;
    @BindView(R.id.img_head2)
    CircleImageView imgHead2;
    @BindView(R.id.img_head3)
    CircleImageView imgHead3;
    @BindView(R.id.img_head4)
    CircleImageView imgHead4;
    @BindView(R.id.img_head5)
    CircleImageView imgHead5;
    @BindView(R.id.img_head6)
    CircleImageView imgHead6;
    @BindView(R.id.img_head7)
    CircleImageView imgHead7;
    @BindView(R.id.img_head8)
    CircleImageView imgHead8;
    @BindView(R.id.img_head9)
    CircleImageView imgHead9;
    /**
     * Tenth head, the last one mapped to the nan strings (nan10).
     */
    @BindView(R.id.img_head10)
    CircleImageView imgHead10;
    /**
     * Eleventh head, the first one mapped to the nv strings (nv1). From here on, head N stands for
     * nv(N minus 10).
     */
    @BindView(R.id.img_head11)
    CircleImageView imgHead11;
    @BindView(R.id.img_head12)
    CircleImageView imgHead12;
    @BindView(R.id.img_head13)
    CircleImageView imgHead13;
    @BindView(R.id.img_head14)
    CircleImageView imgHead14;
    @BindView(R.id.img_head15)
    CircleImageView imgHead15;
    @BindView(R.id.img_head16)
    CircleImageView imgHead16;
    @BindView(R.id.img_head17)
    CircleImageView imgHead17;
    @BindView(R.id.img_head18)
    CircleImageView imgHead18;
    @BindView(R.id.img_head19)
    CircleImageView imgHead19;
    @BindView(R.id.img_head20)
    CircleImageView imgHead20;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read from the intent extra schoolBagInfo in initView. Only getIcon is used, and only to
     * choose which head is outlined when the screen opens.
     */
    SchoolBagInfo schoolBagInfo;
    /**
     * Icon string of the most recently tapped head, such as nan3 or nv7. It stays null until a
     * head is tapped, and it is not filled from schoolBagInfo. As a result, pressing submit before
     * any tap sends nothing, even though initView already outlined a head.
     */
    private String iconPath;
    /**
     * Record id from the intent extra id. It is passed unchanged as the first argument of both
     * update calls, and it is null if the caller put no such extra.
     */
    private String id;
    /**
     * Picks the update call. 0 selects schoolbagUpdateIcon, and every other value selects
     * electronUpdateIcon.
     */
    private int type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shool_bag_head;
    }

    /**
     * Reads the three intent extras, then outlines the head that matches the stored icon. It only
     * adds a border to one head. It does not change the other heads and does not set iconPath, so
     * the starting selection is only visual until the user taps.
     */
    @Override
    protected void initView() {
        // Paints the status bar white; the next call applies StatusUtil's system status settings
        // with both boolean options on.
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        // Null when the caller put no id extra. The value is used only later, when submit builds
        // the request.
        id = getIntent().getStringExtra("id");
        // Reads 0 both for an explicit 0 and for a missing extra, so both cases end up at
        // schoolbagUpdateIcon.
        type = getIntent().getIntExtra("type",0) ;
        // The caller must put a SchoolBagInfo under this key. The cast requires that type, and the
        // next line reads its icon straight away.
        schoolBagInfo = (SchoolBagInfo) getIntent().getSerializableExtra("schoolBagInfo");

        // A Java switch on a String throws NullPointerException when the value is null, so null is
        // caught here before the switch. Both null and "" fall back to outlining head 1. The
        // picture matches the nan1 case, but iconPath stays unset either way.
        if (schoolBagInfo.getIcon() == null || schoolBagInfo.getIcon().equals("")) {
            // Same selected style that onClick gives a tapped head: width 4, colorDFF.
            imgHead1.setBorderWidth(4);
            imgHead1.setBorderColor(getResources().getColor(R.color.colorDFF));
        } else {
            // A String switch compares with equals, so matching is exact and case-sensitive. A
            // value such as "NAN1", "nan11" or "nv0" matches no case, and then no head gets a
            // border.
            switch (schoolBagInfo.getIcon()) {
                // nan1 marks head 1, which gives the same picture as the null or empty branch
                // above.
                case "nan1":
                    imgHead1.setBorderWidth(4);
                    imgHead1.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nan2 marks head 2. In the nan group, the number in the string is the head index.
                case "nan2":
                    imgHead2.setBorderWidth(4);
                    imgHead2.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nan3 marks head 3.
                case "nan3":
                    imgHead3.setBorderWidth(4);
                    imgHead3.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nan4 marks head 4.
                case "nan4":
                    imgHead4.setBorderWidth(4);
                    imgHead4.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nan5 marks head 5.
                case "nan5":
                    imgHead5.setBorderWidth(4);
                    imgHead5.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nan6 marks head 6.
                case "nan6":
                    imgHead6.setBorderWidth(4);
                    imgHead6.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nan7 marks head 7.
                case "nan7":
                    imgHead7.setBorderWidth(4);
                    imgHead7.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nan8 marks head 8.
                case "nan8":
                    imgHead8.setBorderWidth(4);
                    imgHead8.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nan9 marks head 9.
                case "nan9":
                    imgHead9.setBorderWidth(4);
                    imgHead9.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nan10 marks head 10, the last head of the nan group. Because the String switch
                // needs an exact match, "nan10" is never confused with "nan1".
                case "nan10":
                    imgHead10.setBorderWidth(4);
                    imgHead10.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // The nv group starts at head 11. nvK marks head K plus 10; for example, nv1 marks
                // imgHead11.
                case "nv1":
                    imgHead11.setBorderWidth(4);
                    imgHead11.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nv2 marks head 12 (2 + 10).
                case "nv2":
                    imgHead12.setBorderWidth(4);
                    imgHead12.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nv3 marks head 13.
                case "nv3":
                    imgHead13.setBorderWidth(4);
                    imgHead13.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nv4 marks head 14.
                case "nv4":
                    imgHead14.setBorderWidth(4);
                    imgHead14.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nv5 marks head 15.
                case "nv5":
                    imgHead15.setBorderWidth(4);
                    imgHead15.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nv6 marks head 16.
                case "nv6":
                    imgHead16.setBorderWidth(4);
                    imgHead16.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nv7 marks head 17.
                case "nv7":
                    imgHead17.setBorderWidth(4);
                    imgHead17.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nv8 marks head 18.
                case "nv8":
                    imgHead18.setBorderWidth(4);
                    imgHead18.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nv9 marks head 19.
                case "nv9":
                    imgHead19.setBorderWidth(4);
                    imgHead19.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
                // nv10 marks head 20, the last head. There is no default case, so any other string
                // leaves every head unmarked.
                case "nv10":
                    imgHead20.setBorderWidth(4);
                    imgHead20.setBorderColor(getResources().getColor(R.color.colorDFF));
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * 将资源文件路径转换成Uri
     */
    private String getMipmapToUri(int id) {
        // Splits the resource id into its package, type and entry names. Each of the three lookups
        // throws Resources.NotFoundException if the id names no resource.
        Resources r = getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(id) +
                "/" + r.getResourceTypeName(id) + "/" + r.getResourceEntryName(id)).toString();
    }

    /**
     * One handler serves 22 ids: the back area, the twenty heads and the submit button. Each head
     * case gives its own head the selected style and gives the other nineteen width 0 and white.
     * It then stores that head's icon string. After any tap exactly one head is outlined, which
     * also removes the outline that initView placed.
     */
    @OnClick({R.id.rl_go_back, R.id.img_head1, R.id.img_head2, R.id.img_head3, R.id.img_head4, R.id.img_head5, R.id.img_head6, R.id.img_head7, R.id.img_head8,
            R.id.img_head9, R.id.img_head10,R.id.img_head11,R.id.img_head12,R.id.img_head13,R.id.img_head14,R.id.img_head15,R.id.img_head16,R.id.img_head17,R.id.img_head18,R.id.img_head19,R.id.img_head20, R.id.tv_submit})
    public void onClick(View view) {
        // view.getId() chooses the case. There is no default, so a click from an id not listed
        // above does nothing.
        switch (view.getId()) {
            // Leaves through onBackKey from BaseActivity without sending any request, whatever
            // head is currently picked.
            case R.id.rl_go_back:
                onBackKey();
                break;
            // Head 1 selects nan1. Each case lists the other nineteen heads in index order, with
            // head 1 moved into the slot of the selected head. Within a pair, setBorderColor and
            // setBorderWidth sometimes swap order, but every head ends in the same state either
            // way.
            case R.id.img_head1:
                imgHead1.setBorderWidth(4);
                imgHead1.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // iconPath is written only after all the borders are updated. It is the only value
                // a head tap leaves behind, and it is read later by the tv_submit case. Tapping
                // the same head again reapplies the same state and the same string, so repeated
                // taps change nothing.
                iconPath = "nan1";
                break;
            // Head 2 selects nan2. Head 1 takes head 2's slot in the reset list, so all nineteen
            // other heads are still covered.
            case R.id.img_head2:
                imgHead2.setBorderWidth(4);
                imgHead2.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead1.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // Stored as the exact string that initView's switch recognises, so a later screen
                // given this value would outline head 2 again.
                iconPath = "nan2";
                break;
            // Head 3 selects nan3. Heads 1, 2 and 4 to 20 are reset to width 0 and white.
            case R.id.img_head3:
                imgHead3.setBorderWidth(4);
                imgHead3.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nan3 replaces any earlier pick; only the last tap before submit counts.
                iconPath = "nan3";
                break;
            // Head 4 selects nan4. Head 1 sits in the fourth slot of the reset list.
            case R.id.img_head4:
                imgHead4.setBorderWidth(4);
                imgHead4.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nan4, matching the initView case that outlines head 4.
                iconPath = "nan4";
                break;
            // Head 5 selects nan5. The nineteen resets include head 1 and every head from 6 to 20.
            case R.id.img_head5:
                imgHead5.setBorderWidth(4);
                imgHead5.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nan5 is stored only for submit. Nothing is sent until tv_submit is clicked.
                iconPath = "nan5";
                break;
            // Head 6 selects nan6. The remaining heads are cleared, as in every other head case.
            case R.id.img_head6:
                imgHead6.setBorderWidth(4);
                imgHead6.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nan6 for head 6.
                iconPath = "nan6";
                break;
            // Head 7 selects nan7. Clearing the others is needed because initView or an earlier
            // tap may have left a different head outlined.
            case R.id.img_head7:
                imgHead7.setBorderWidth(4);
                imgHead7.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nan7 for head 7.
                iconPath = "nan7";
                break;
            // Head 8 selects nan8.
            case R.id.img_head8:
                imgHead8.setBorderWidth(4);
                imgHead8.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nan8 for head 8.
                iconPath = "nan8";
                break;
            // Head 9 selects nan9.
            case R.id.img_head9:
                imgHead9.setBorderWidth(4);
                imgHead9.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nan9 for head 9.
                iconPath = "nan9";
                break;
            // Head 10 selects nan10, the last head whose string starts with nan.
            case R.id.img_head10:
                imgHead10.setBorderWidth(4);
                imgHead10.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nan10. The string's number equals the head index only in the nan group.
                iconPath = "nan10";
                break;
            // Head 11 selects nv1. From here on, the string's number is the head index minus 10;
            // for example, 11 - 10 = 1.
            case R.id.img_head11:
                imgHead11.setBorderWidth(4);
                imgHead11.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nv1 for head 11, matching the nv1 case in initView.
                iconPath = "nv1";
                break;
            // Head 12 selects nv2 (12 - 10 = 2).
            case R.id.img_head12:
                imgHead12.setBorderWidth(4);
                imgHead12.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nv2 for head 12.
                iconPath = "nv2";
                break;
            // Head 13 selects nv3.
            case R.id.img_head13:
                imgHead13.setBorderWidth(4);
                imgHead13.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nv3 for head 13.
                iconPath = "nv3";
                break;
            // Head 14 selects nv4.
            case R.id.img_head14:
                imgHead14.setBorderWidth(4);
                imgHead14.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nv4 for head 14.
                iconPath = "nv4";
                break;
            // Head 15 selects nv5.
            case R.id.img_head15:
                imgHead15.setBorderWidth(4);
                imgHead15.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nv5 for head 15.
                iconPath = "nv5";
                break;
            // Head 16 selects nv6.
            case R.id.img_head16:
                imgHead16.setBorderWidth(4);
                imgHead16.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nv6 for head 16.
                iconPath = "nv6";
                break;
            // Head 17 selects nv7.
            case R.id.img_head17:
                imgHead17.setBorderWidth(4);
                imgHead17.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nv7 for head 17.
                iconPath = "nv7";
                break;
            // Head 18 selects nv8.
            case R.id.img_head18:
                imgHead18.setBorderWidth(4);
                imgHead18.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nv8 for head 18.
                iconPath = "nv8";
                break;
            // Head 19 selects nv9.
            case R.id.img_head19:
                imgHead19.setBorderWidth(4);
                imgHead19.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                imgHead20.setBorderColor(getResources().getColor(R.color.white));
                imgHead20.setBorderWidth(0);
                // nv9 for head 19.
                iconPath = "nv9";
                break;
            // Head 20 selects nv10. Its reset list ends with head 1, which takes the twentieth
            // slot.
            case R.id.img_head20:
                imgHead20.setBorderWidth(4);
                imgHead20.setBorderColor(getResources().getColor(R.color.colorDFF));
                imgHead2.setBorderWidth(0);
                imgHead2.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderColor(getResources().getColor(R.color.white));
                imgHead3.setBorderWidth(0);
                imgHead4.setBorderColor(getResources().getColor(R.color.white));
                imgHead4.setBorderWidth(0);
                imgHead5.setBorderColor(getResources().getColor(R.color.white));
                imgHead5.setBorderWidth(0);
                imgHead6.setBorderColor(getResources().getColor(R.color.white));
                imgHead6.setBorderWidth(0);
                imgHead7.setBorderColor(getResources().getColor(R.color.white));
                imgHead7.setBorderWidth(0);
                imgHead8.setBorderColor(getResources().getColor(R.color.white));
                imgHead8.setBorderWidth(0);
                imgHead9.setBorderColor(getResources().getColor(R.color.white));
                imgHead9.setBorderWidth(0);
                imgHead10.setBorderColor(getResources().getColor(R.color.white));
                imgHead10.setBorderWidth(0);
                imgHead11.setBorderColor(getResources().getColor(R.color.white));
                imgHead11.setBorderWidth(0);
                imgHead12.setBorderColor(getResources().getColor(R.color.white));
                imgHead12.setBorderWidth(0);
                imgHead13.setBorderColor(getResources().getColor(R.color.white));
                imgHead13.setBorderWidth(0);
                imgHead14.setBorderColor(getResources().getColor(R.color.white));
                imgHead14.setBorderWidth(0);
                imgHead15.setBorderColor(getResources().getColor(R.color.white));
                imgHead15.setBorderWidth(0);
                imgHead16.setBorderColor(getResources().getColor(R.color.white));
                imgHead16.setBorderWidth(0);
                imgHead17.setBorderColor(getResources().getColor(R.color.white));
                imgHead17.setBorderWidth(0);
                imgHead18.setBorderColor(getResources().getColor(R.color.white));
                imgHead18.setBorderWidth(0);
                imgHead19.setBorderColor(getResources().getColor(R.color.white));
                imgHead19.setBorderWidth(0);
                imgHead1.setBorderColor(getResources().getColor(R.color.white));
                imgHead1.setBorderWidth(0);
                // nv10 for head 20, the last head.
                iconPath = "nv10";
                break;
            // Submit uses only iconPath, id and type. A new request is started on every click that
            // passes the check below.
            case R.id.tv_submit:
                // Sends only after at least one head tap. If iconPath is null or empty, the click
                // does nothing and shows no message.
                if (iconPath != null&&!iconPath.equals("")) {
                    // type 0, which includes a missing extra, goes to schoolbagUpdateIcon. Any
                    // other value, for example 1 or -1, goes to electronUpdateIcon.
                    if(type==0){
                        // Creates a new API object for this request and passes this activity to
                        // it. Results are handled in onCompleteData below under the keys 100235
                        // and 100207.
                        new API(this, Base.getClassType()).schoolbagUpdateIcon(id, iconPath);
                    }else{
                        // Same arguments as the other branch, in the same order: record id first,
                        // then the icon string.
                        new API(this, Base.getClassType()).electronUpdateIcon(id, iconPath);
                    }
                }
                break;
        }
    }

    /**
     * Result callback. It calls the base version first, then acts on two request keys. Both keys
     * read the reply code the same way. "0" shows the fixed success message and closes the screen
     * through finishAnim. "401" opens SignInActivity and shows the server's message. Any other
     * code only shows the server's message, leaving the screen open so the user can pick and
     * submit again.
     */
    @Override
    public void onCompleteData(Base result, int id) {
        // The base handling runs first for every key, including keys this class does not handle.
        super.onCompleteData(result, id);
        // Inside this method, the int parameter id hides the String field id, so id here means the
        // request key, not the record id. Keys other than the two below get only the base
        // handling.
        switch (id) {
            // Key 100235. The code is compared with equals on a String, so only the exact text "0"
            // counts as success; for example, "00" or " 0" does not.
            case 100235:
                if (result.getCode().equals("0")) {
                    // The fixed success message is shown before the screen closes.
                    showToast("修改成功");
                    // The screen closes only on this success path.
                    finishAnim();
                } else if (result.getCode().equals("401")) {
                    goActivity(SignInActivity.class);
                    showToast(result.getMsg());
                } else {
                    // Any other code shows the server's text as it was sent, and iconPath keeps
                    // the last pick.
                    showToast(result.getMsg());
                }
                break;
            // Key 100207, handled exactly like 100235: same code checks, same order, same
            // outcomes.
            case 100207:
                // Success check for the second key, again an exact match on "0".
                if (result.getCode().equals("0")) {
                    showToast("修改成功");
                    // Closes the screen after the success message.
                    finishAnim();

                } else if (result.getCode().equals("401")) {
                    // "401" opens SignInActivity and then shows the server's message, without
                    // finishing here.
                    goActivity(SignInActivity.class);
                    showToast(result.getMsg());
                } else {
                    // Other codes only show the server's message.
                    showToast(result.getMsg());
                }
                // Ends the second key's handling. Any later change to the reply logic must be made
                // in both branches to keep them the same.
                break;
        }
    }
}
