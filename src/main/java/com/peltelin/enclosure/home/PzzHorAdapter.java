/*
 * Binds MediasBean items into rc_item_pzz_hor rows: the media name goes into the title, and the
 * media image loads into the logo with 10 px rounded corners and a placeholder thumbnail. The
 * adapter starts with no data, and items are supplied later. A tap on the row's linear container
 * is reported as an item-child click of the adapter and is not handled here.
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

public class PzzHorAdapter extends BaseQuickAdapter<IstRecommends.MediasBean, BaseViewHolder> {

    public PzzHorAdapter() {
        super(R.layout.rc_item_pzz_hor, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, IstRecommends.MediasBean item) {
        LinearLayout linearLayout = helper.getView(R.id.linear);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView imgLogo = helper.getView(R.id.img_logo);
        tvTitle.setText(item.getMediaName());
        Glide.with(mContext).load(item.getMediaImgUrl())
                .thumbnail(Glide.with(mContext).load(R.mipmap.zwct))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(imgLogo);
        // Registers the container so the adapter's item-child click listener, set by whoever owns
        // the adapter, receives the tap with this item's position.
        helper.addOnClickListener(R.id.linear);
    }
}
