/*
 * List adapter for the category column: each row shows a category name, and the row whose index
 * equals selectedId is drawn highlighted. One of two background images is picked by hf. Rows reuse
 * recycled views through a ViewHolder stored as the view's tag.
 */
package com.peltelin.enclosure.classification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.CategoryList;

import java.util.List;

public class MyAdapter extends BaseAdapter {
	/**
	 * Defaults to 0, so the first row is highlighted first; setSelected only assigns the value, so
	 * the list must be refreshed afterwards.
	 */
	private int selectedId;

	/**
	 * This field is shared across calls and overwritten in every getView, so it refers only to the
	 * row currently being built.
	 */
	private ViewHolder holder=null;
	private String hf;

	class ViewHolder {
		TextView tv;
	}

	List<CategoryList.GoodsCategoriesBean> results;

	public MyAdapter(Context context, List<CategoryList.GoodsCategoriesBean> results,String hf) {
		this.context = context;
		this.results = results;
		this.hf = hf;
	}

	private Context context;
	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void setSelected(int position) {
		selectedId = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryList.GoodsCategoriesBean model = (CategoryList.GoodsCategoriesBean) getItem(position);

		//若缓存为空（表中没有可复用的item），则inflate一个新的
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_left_goods, null);
			holder.tv = (TextView) convertView.findViewById(R.id.item_tv_class_title);
		}
		//若缓存存在，则用新的item来获取之前绑定在item上的ViewHolder，避免findViewById的执行，节约效率
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		//将数据与控件绑定显示

			if (position == selectedId) {
				holder.tv.setTextColor((Color.WHITE));
				// hf must be non-null here; "1" selects lefttitleh, and any other value selects
				// lefttitle.
				if (hf.equals("1")){
					holder.tv.setBackgroundResource(R.mipmap.lefttitleh);
				}else {

					holder.tv.setBackgroundResource(R.mipmap.lefttitle);
				}
			} else {
				// Resetting text and background here also clears the look of a recycled row that
				// was previously selected.
				holder.tv.setTextColor(0xff333333);
				holder.tv.setBackgroundColor((Color.WHITE));
			}

		model.getGoodsCategoryId();
		holder.tv.setText(model.getGoodsCategoryName());
		convertView.setTag(holder);
		return convertView;
	}

}
