/*
 * Shows logistics trace entries in a RecyclerView, one inflated row per entry with its context
 * text and its time. setTraceList turns null into an empty list, so getItemCount and binding never
 * work on a null list.
 */
package com.peltelin.enclosure.my;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.Logistics;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流轨迹列表，第一条（最新）高亮。
 */
public class LogisticsAdapter extends RecyclerView.Adapter<LogisticsAdapter.ViewHolder> {
    private final Context context;
    private List<Logistics.DatasBean> traceList = new ArrayList<>();

    public LogisticsAdapter(Context context) {
        this.context = context;
    }

    public void setTraceList(List<Logistics.DatasBean> traceList) {
        // Keeps the caller's list object itself, not a copy, and does not notify the view here.
        this.traceList = traceList == null ? new ArrayList<Logistics.DatasBean>() : traceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_logistics_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Logistics.DatasBean bean = traceList.get(position);
        holder.tvContext.setText(bean.getContext());
        holder.tvTime.setText(bean.getTime());
        // The color is set in both cases because rows are recycled: a recycled first row would
        // otherwise keep blue at a later position. With three entries, position 0 gets #4AADFF and
        // positions 1 and 2 get #666666.
        holder.tvContext.setTextColor(Color.parseColor(position == 0 ? "#4AADFF" : "#666666"));
    }

    @Override
    public int getItemCount() {
        return traceList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvContext;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvContext = itemView.findViewById(R.id.tv_context);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
