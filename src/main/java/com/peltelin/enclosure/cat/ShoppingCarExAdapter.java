/*
 * Adapter for an ExpandableListView whose groups are ShoppingCarData stores and whose children are
 * their MealMenuData goods, read directly from the list passed in. Checkbox and quantity handlers
 * change those model objects in place and then call notifyChanged, which redraws the list and
 * reports the group position to the ShoppingCarModifyInterface listener. The listener also
 * receives each store header row with the store kid so it can attach its own handling, so it
 * should be set before the list is first drawn.
 */
package com.peltelin.enclosure.cat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltelin.enclosure.R;

import java.util.List;

/**
 * 购物车列表：组为店铺，子项为商品。勾选或改数量后通知宿主 notification(组位置)，由宿主重算总价和选中状态。
 */
public class ShoppingCarExAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * The caller's own list object; getList returns it, so the host reads edited selections and
     * quantities from the same objects.
     */
    private final List<ShoppingCarData> list;
    private ShoppingCarModifyInterface listener;

    public ShoppingCarExAdapter(Context context, List<ShoppingCarData> list) {
        this.context = context;
        this.list = list;
    }

    public List<ShoppingCarData> getList() {
        return list;
    }

    public void setModifyNotificationListener(ShoppingCarModifyInterface listener) {
        this.listener = listener;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).goodList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).goodList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id follows the slot rather than
        // the item when items are removed or reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_ex_group, parent, false);
        }
        // 店铺组始终展开（宿主拦截了组点击，不会收起）。
        ((ExpandableListView) parent).expandGroup(groupPosition);
        final ShoppingCarData store = list.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_store_name)).setText(store.name);
        final CheckBox cbStore = convertView.findViewById(R.id.cb_store);
        // Set from the model on every bind because rows are recycled; otherwise a recycled row
        // would show another store's checkbox state.
        cbStore.setChecked(store.isChecked);
        // 勾选店铺即勾选（或取消）它的全部商品。
        cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read after the click has already toggled the box, so the store flag takes the
                // new state and pushes it to every item.
                store.isChecked = cbStore.isChecked();
                for (MealMenuData data : store.goodList) {
                    data.isCheck = store.isChecked;
                }
                notifyChanged(groupPosition);
            }
        });
        if (listener != null) {
            // Runs on every bind, so the listener can be called many times for the same row; with
            // no listener set the header gets no extra handling.
            listener.storeOnItemClick((LinearLayout) convertView.findViewById(R.id.ll_store), store.kid);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopping_car_ex_child, parent, false);
        }
        final MealMenuData data = list.get(groupPosition).goodList.get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_goods_name)).setText(data.name);
        ((TextView) convertView.findViewById(R.id.tv_goods_spec)).setText(data.weekname);
        ((TextView) convertView.findViewById(R.id.tv_goods_price)).setText("¥" + data.price);
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(data.number + "");
        Glide.with(context).load(data.img)
                .thumbnail(Glide.with(context).load(R.mipmap.zwjxt))
                .into((ImageView) convertView.findViewById(R.id.img_goods));
        final CheckBox cbGoods = convertView.findViewById(R.id.cb_goods);
        cbGoods.setChecked(data.isCheck);
        cbGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this item's flag changes; the store's isChecked is left for the host to
                // recompute when notified.
                data.isCheck = cbGoods.isChecked();
                notifyChanged(groupPosition);
            }
        });
        // 数量在 1 到库存之间。
        convertView.findViewById(R.id.tv_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: number 3 becomes 2 on a tap, while number 1 stays at 1.
                if (data.number > 1) {
                    data.number--;
                    notifyChanged(groupPosition);
                }
            }
        });
        convertView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With specStock 5, taps raise number until it reaches 5 and then stop; with
                // specStock 0 or below the add button never changes a number of 1 or more.
                if (data.number < data.specStock) {
                    data.number++;
                    notifyChanged(groupPosition);
                }
            }
        });
        return convertView;
    }

    private void notifyChanged(int groupPosition) {
        // Redraws the whole list, then lets the listener update totals; without a listener only
        // the rows change.
        notifyDataSetChanged();
        if (listener != null) {
            listener.notification(groupPosition);
        }
    }
}
