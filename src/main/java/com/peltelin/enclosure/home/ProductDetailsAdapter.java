/*
 * Renders a list of image URLs, each stretched to the full screen width with its height scaled to
 * keep the image's aspect ratio. The URL is stored as the ImageView's tag, and the async Glide
 * callback checks it so that a recycled row is not given another item's bitmap.
 */
package com.peltelin.enclosure.home;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.DensityUtil;

public class ProductDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductDetailsAdapter() {
        // With null data the adapter starts empty until data is supplied.
        super(R.layout.item_productdetails, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        // The tag records which URL this possibly recycled view currently shows.
        image.setTag(R.id.image, item);
        // 获取图片真实大小   自适应(全屏)
        Glide.with(mContext)
                .asBitmap()//强制Glide返回一个Bitmap对象
                .load(item)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        // If the row was rebound to another URL while loading, this result is
                        // discarded.
                        if (!item.equals(image.getTag(R.id.image))) {
                            return;
                        }
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) image.getLayoutParams();
                        int width = DensityUtil.getScreenWidth(mContext);//手机屏幕宽度
                        linearParams.width = width;
                        // Float division keeps the ratio exact; for example, a 800x1200 image on a
                        // 1080 px screen gives 1.5 × 1080 = 1620 px high, where integer division
                        // would give 1 and make it 1080.
                        linearParams.height = (int) (((float) (resource.getHeight()) / resource.getWidth()) * width);// 控件的宽强制设成屏幕宽度， 高度按比例自适应
                        image.setLayoutParams(linearParams);
                        // The bitmap from DensityUtil.zoomImg at the computed width and height is
                        // the one displayed.
                        Bitmap bitmap = DensityUtil.zoomImg(resource, linearParams.width, linearParams.height);
                        image.setImageBitmap(bitmap);
                    }
                });
    }
}
