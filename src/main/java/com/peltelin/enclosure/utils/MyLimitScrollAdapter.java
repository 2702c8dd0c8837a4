package com.peltelin.enclosure.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltelin.enclosure.model.HomeNotifies;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页滚动通知的数据：每条显示消息标题
 */
public class MyLimitScrollAdapter extends BaseAdapter {
    private final Context context;
    private List<HomeNotifies> datas = new ArrayList<>();

    public MyLimitScrollAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<HomeNotifies> datas) {
        this.datas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public HomeNotifies getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#333333"));
        }
        tv.setText(getItem(position).getMsgTitle());
        return tv;
    }
}
