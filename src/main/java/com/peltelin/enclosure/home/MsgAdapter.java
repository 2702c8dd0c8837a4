/*
 * Shows message rows in a RecyclerView and styles each row from its one ifSelf flag, which sets
 * the row's alignment, the bubble background and the text color together. The list is held by
 * reference. onUpdateData only swaps that reference and calls no notify method, so redrawing is
 * left to the caller.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.MessageList;

import java.util.List;

/**
 * 留言列表：自己的留言靠右、蓝底白字，对方的靠左、白底。
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.ViewHolder> {
    private List<MessageList.ListBean> list;

    public MsgAdapter(List<MessageList.ListBean> list) {
        this.list = list;
    }

    public void onUpdateData(List<MessageList.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageList.ListBean bean = list.get(position);
        boolean self = bean.isIfSelf();
        // Both branches set every property because recycled holders keep the last row's styling;
        // setting only one side would carry colors from one speaker's message to the other.
        holder.llMsg.setGravity(self ? Gravity.END : Gravity.START);
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvContent.setText(bean.getContent());
        holder.tvContent.setBackgroundColor(self ? Color.parseColor("#4AADFF") : Color.WHITE);
        holder.tvContent.setTextColor(self ? Color.WHITE : Color.parseColor("#333333"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives and
        // onBindViewHolder is never reached.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llMsg;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            llMsg = itemView.findViewById(R.id.ll_msg);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
