/*
 * Callback contract that lets cart views report a store tap and the current badge count.
 */
package com.peltelin.enclosure.cat;

import android.widget.LinearLayout;

public interface ShoppingCarModifyInterface {
    //点餐界面跳转店铺中心
    void storeOnItemClick(LinearLayout llOther, String storeId);
    //购物车每添加商品更新角标数量
    void notification(int size);
}
