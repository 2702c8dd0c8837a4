package com.peltelin.enclosure.cat;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车中的一个店铺（组元素）及其商品。Gson 按字段名写出它，确认订单页再按同名字段读成 OrderShopCart。
 */
public class ShoppingCarData {
    public String name;//店铺名称
    public String kid;//商家ID
    public boolean isChecked;//整组是否选中
    public List<MealMenuData> goodList = new ArrayList<>();//店铺下的商品
}
