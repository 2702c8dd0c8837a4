/*
 * Adapts a fixed category list to a ListView, taking each row's label from getCategoryName.
 * setSelected only stores the index and notifies nothing, so moving the highlight on screen is
 * left to the caller.
 */
package com.peltelin.enclosure.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.IstCategories;

import java.util.List;

/**
 * 左侧分类列表，选中项白底蓝字，其余灰底黑字。
 */
public class WholeAdapter extends BaseAdapter {
    private final Context context;
    private final List<IstCategories> list;
    /**
     * Defaults to 0, so the first row is highlighted before setSelected is called; an index
     * outside the list highlights no row.
     */
    private int selected;

    public WholeAdapter(Context context, List<IstCategories> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, and both colors are set every time so a reused row keeps no stale
        // highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_left_goods, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.item_tv_class_title);
        tvName.setText(list.get(position).getCategoryName());
        tvName.setBackgroundColor(position == selected ? Color.WHITE : Color.parseColor("#F5F5F5"));
        tvName.setTextColor(Color.parseColor(position == selected ? "#4AADFF" : "#333333"));
        return convertView;
    }
}
