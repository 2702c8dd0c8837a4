/*
 * Each row is a group G shown as a title plus a TagFlowLayout of its values V. Subclasses supply
 * the title, the values, each label and the selected and enabled flags. addData appends groups and
 * redraws every row. Tag taps leave through the TagItemOnClick listener with both positions. The
 * adapter stores no selection of its own, so every redraw reads the state back from the values.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltelin.enclosure.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 规格选择（商品与校服共用）：每行一个规格名和它的规格值标签。点击标签回调 onItemClick(标签, 值位置, 行位置)，选中状态由调用方改后刷新。
 * G 是一行规格，V 是一个规格值。
 */
public abstract class SpecTagAdapter<G, V> extends RecyclerView.Adapter<SpecTagAdapter.ViewHolder> {
    /**
     * Only grows: addData appends and nothing here removes, so adding the same groups twice shows
     * them twice.
     */
    private final List<G> list = new ArrayList<>();
    private TagItemOnClick tagItemOnClick;

    public interface TagItemOnClick {
        /**
         * position is the tag's index within its group's values; fatherPostion is the row index
         * into the added groups.
         */
        void onItemClick(View view, int position, int fatherPostion);
    }

    protected abstract String name(G group);

    protected abstract List<V> values(G group);

    protected abstract String text(V value);

    protected abstract boolean selected(V value);

    protected abstract boolean enabled(V value);

    public void addData(List<G> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setTagItemOnClickListener(TagItemOnClick tagItemOnClick) {
        this.tagItemOnClick = tagItemOnClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int fatherPosition) {
        G group = list.get(fatherPosition);
        holder.tvType.setText(name(group));
        final TagFlowLayout flowLayout = holder.flowLayout;
        // A new TagAdapter is built on every bind, so the tags follow the group's current selected
        // and enabled values.
        flowLayout.setAdapter(new TagAdapter<V>(values(group)) {
            @Override
            public View getView(FlowLayout parent, int position, V spec) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_group_text, flowLayout, false);
                tv.setText(text(spec));
                tv.setBackgroundResource(selected(spec) ? R.drawable.bg_btn_base1 : R.drawable.bg_btn_gray);
                // Selected takes precedence over enabled, so a value that is selected but not
                // enabled still shows white on the base background. The click listener below
                // forwards taps on greyed values as well, so callers must check enabled
                // themselves.
                tv.setTextColor(Color.parseColor(selected(spec) ? "#FFFFFF" : enabled(spec) ? "#333333" : "#CCCCCC"));
                return tv;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tagItemOnClick != null) {
                    tagItemOnClick.onItemClick(view, position, fatherPosition);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvType;
        TagFlowLayout flowLayout;

        ViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            flowLayout = itemView.findViewById(R.id.flow_layout_hot);
        }
    }
}
