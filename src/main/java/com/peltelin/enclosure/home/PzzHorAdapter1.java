/*
 * Binds MembersBean items into rc_item_pzz_hor1 rows, putting the member's name in the title, the
 * main skill in the description and the head image in the logo, with 10 px rounded corners and a
 * placeholder. Data starts empty and is supplied later; taps on a row's linear container are
 * passed on as item-child clicks.
 */
package com.peltelin.enclosure.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstRecommends;

public class PzzHorAdapter1 extends BaseQuickAdapter<IstRecommends.MembersBean, BaseViewHolder> {

    public PzzHorAdapter1() {
        super(R.layout.rc_item_pzz_hor1, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IstRecommends.MembersBean item) {
        LinearLayout linearLayout = helper.getView(R.id.linear);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvJieshao = helper.getView(R.id.tv_jieshao);
        ImageView imgLogo = helper.getView(R.id.img_logo);
        tvTitle.setText(item.getName());
        tvJieshao.setText(item.getMainSkill());
        // Glide shows the placeholder thumbnail request until the head image loads, then applies
        // the rounded-corner transform to the loaded image.
        Glide.with(mContext).load(item.getHeadImgUrl())
                .thumbnail(Glide.with(mContext).load(R.mipmap.zwct))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(imgLogo);
        // The adapter's item-child click listener receives the tap with this row's position.
        helper.addOnClickListener(R.id.linear);
    }
}
