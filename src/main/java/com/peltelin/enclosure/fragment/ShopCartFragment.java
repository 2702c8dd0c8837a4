/*
 * Shows the user's shopping cart as a list of stores with their goods, always expanded, plus a
 * separate list of goods no longer on sale. The user can select goods, see a running total, delete
 * them or go on to order confirmation. Every server call goes through API with this fragment as
 * receiver, and each reply comes back to onCompleteData, told apart by a numeric type: 100014
 * loads the cart, 100027 updates a quantity and 100025 removes goods. A load rebuilds mListData,
 * which ShoppingCarExAdapter displays; the adapter reports check changes through notification,
 * which recomputes the total and the checked count. A successful delete always triggers a fresh
 * load.
 */
package com.peltelin.enclosure.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baseClass.BaseFragment;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.model.Base;
import com.base.util.Tool;
import com.base.view.NestedRecyclerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.cat.MealMenuData;
import com.peltelin.enclosure.cat.ShoppingCarData;
import com.peltelin.enclosure.cat.ShoppingCarExAdapter;
import com.peltelin.enclosure.cat.ShoppingCarModifyInterface;
import com.peltelin.enclosure.home.ConfirmOrder2Activity;
import com.peltelin.enclosure.model.OrderShopCart;
import com.peltelin.enclosure.model.ShopCart;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.BigDecimalUtils;
import com.peltelin.enclosure.utils.MySharedPreferences;
import com.peltelin.enclosure.utils.NestedExpandableListView;
import com.peltelin.enclosure.utils.ShapeImageView;
import com.peltelin.enclosure.utils.UtilsDwon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements ShoppingCarModifyInterface so the adapter can call back into notification and
 * storeOnItemClick when the user works with a row.
 */
public class ShopCartFragment extends BaseFragment implements ShoppingCarModifyInterface {
    @BindView(R.id.shopping_car_lv_list)
    NestedExpandableListView lvList;//购物车列表
    @BindView(R.id.cb_shopcart_all)
    CheckBox cbAll;//全选

    @BindView(R.id.tv_shopcart_editor)
    TextView tvEdit;//编辑
    @BindView(R.id.tv_shopcart_amount)
    TextView tvTotal;//总金额

    @BindView(R.id.tv_shopcart_settlement)
    TextView btnSubmit;//结算
    @BindView(R.id.ll_shopcart_amount)
    LinearLayout llPrice;//价格信息父布局
    @BindView(R.id.tv_ordernum_ShopCart)
    TextView mTvGoods;  //购物车的共计宝贝
    @BindView(R.id.linear_no)
    LinearLayout mAllNull; //购物车全无界面
    @BindView(R.id.ll_shoppingCart_bottomAll)
    LinearLayout mBottomAll; //底部全选
    /**
     * mData, mSpecName and mListBean are scratch values that initData overwrites for each cart
     * item; after a load they still hold the last item it converted.
     */
    MealMenuData mData;
    String mSpecName;
    String mStrContent;
    /**
     * Recomputed by onSum from the item flags; it sets the count shown on the bottom button and
     * decides whether a delete tap opens the confirm dialog or only prompts.
     */
    int mStoreSum; //选中商品数量
    ShopCart.OnSaleListBean.CartGoodsListBean mListBean;

    @BindView(R.id.linearsx)
    LinearLayout linearsx;
    @BindView(R.id.tv_deletesx)
    TextView tvDeletesx;
    @BindView(R.id.reyclerview_shixiao)
    NestedRecyclerView reyclerviewShixiao;
    int page = 1;

    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.tvTitle)
    TextView textitle;
    private String hf;

    private Dialog dialog;  //删除弹出的框框
    /**
     * True while the cart is in manage mode, when the bottom button deletes instead of checking
     * out; each reload and each resume after the first set it back to false.
     */
    private boolean isDelete = false;

    /**
     * Groups built from the latest cart load; a new load replaces the whole list, while delete()
     * trims it in place.
     */
    private List<ShoppingCarData> mListData;//组元素集合
    /**
     * Working copy that is refilled from the adapter's list before each pass over the selection;
     * it is created once in initData and kept across loads.
     */
    private List<ShoppingCarData> mSelectCarData;
    private ShoppingCarExAdapter mCarExAdapter;
    private String shopName;


    Intent intent;
    List<OrderShopCart> selectList;
    List<OrderShopCart.MealMenuData> menuList;

    SharedPreferences.Editor editor;
    SharedPreferences sp;
    /**
     * Tells the removal reply which kind of delete it answers: 1 for checked on-sale goods from
     * the confirm dialog, 2 for clearing the off-sale list.
     */
    private int delettype;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart;
    }


    /**
     * Set to 1 on the first onResume, so only later resumes reload the cart; the request made at
     * the end of initView covers the first showing.
     */
    int type = 0;

    @Override
    protected void initView() {
        // The stored hf value picks the header style: exactly "1" gives the color91A background
        // with white text, and any other value gives a white background with dark text.
        hf = MySharedPreferences.getValueByKey(getContext(), "hf");

        if (hf.equals("1")) {
            relat.setBackgroundColor(getResources().getColor(R.color.color91A));
            textitle.setTextColor(getResources().getColor(R.color.white));
            tvEdit.setTextColor(getResources().getColor(R.color.white));
        } else {
            relat.setBackgroundColor(getResources().getColor(R.color.white));
            textitle.setTextColor(getResources().getColor(R.color.color333));
            tvEdit.setTextColor(getResources().getColor(R.color.color333));

        }

        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.color333)
                .init();
        sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        editor = sp.edit();
        // Writes homeType as "1" into the config preferences each time the view is set up.
        editor.putString("homeType", "1").commit();
        // Confirm dialog for deleting the checked on-sale goods; because it is not cancelable,
        // back presses do not close it, so one of its two buttons has to.
        dialog = new Dialog(getActivity(), R.style.dialog03);
        dialog.setContentView(R.layout.dialog_shopcart);
        dialog.setCancelable(false);
        TextView view = dialog.findViewById(R.id.tv_delete_dialog_shopcart);
        TextView viewThink = dialog.findViewById(R.id.tv_Think_dialog_shopcart);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the cart ids of all checked goods into a comma list (goodId holds the
                // shopping cart id), e.g. checked ids 5 and 8 give "5,8"; this local hides the
                // field of the same name.
                String mSelected = "";
                for ( int i = 0; i < mListData.size(); i++ ) {
                    for ( int a = 0; a < mListData.get( i ).goodList.size(); a++ ) {
                        MealMenuData mealMenuData = mListData.get(i).goodList.get(a);
                        if ( mealMenuData.isCheck ) {
                            if (mSelected.equals("") ) {
                                mSelected = mealMenuData.goodId;
                            } else {
                                mSelected = mSelected + "," + mealMenuData.getGoodId();
                            }
                        }
                    }
                }

                // Nothing is sent when no item is checked, and the dialog closes in every case,
                // even when isFastClick rejects the tap.
                if ( !mSelected.equals("")) {
                    delettype = 1;
                    if (UtilsDwon.isFastClick()) {
                        loadingDialog.show();
                        // The reply arrives as type 100025, where delettype 1 makes it trim
                        // mListData before reloading.
                        new API(ShopCartFragment.this, Base.getClassType()).removeShop(mSelected);
                    }
                }
                dialog.dismiss();
            }
        });
        viewThink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each off-sale row shows the goods name and the thumbnail, falling back to the zwjxt
        // image when the URL is null or empty.
        reyclerviewShixiao.setAdapter(R.layout.item_recyclerview_shopcarsx, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder baseViewHolder, Object item) {
                ShopCart.OffSaleListBean mallBean = (ShopCart.OffSaleListBean) item;
                ShapeImageView img = baseViewHolder.getView(R.id.img);


                if (mallBean.getThumbnail() != null && !mallBean.getThumbnail().equals("")) {
                    Glide.with(getContext())
                            .load(mallBean.getThumbnail())
                            .thumbnail(Glide.with(getContext())
                                    .load(R.mipmap.zwjxt))
                            .into(img);
                } else {
                    img.setImageResource(R.mipmap.zwjxt);
                }

                baseViewHolder.setText(R.id.tvname, mallBean.getGoodsName());

            }
        });


        // First load of the cart; its reply is handled in onCompleteData as type 100014.
        loadingDialog.show();
        new API(this, ShopCart.getClassType()).shopCart();
    }

    /**
     * Turns each on-sale store into a ShoppingCarData group with one MealMenuData per cart item,
     * then rebinds the list. goodId takes the shopping cart id, which removals and quantity
     * updates send, and myGoodId takes the goods id.
     */
    private void initData(List<ShopCart.OnSaleListBean> onSaleList) {
        if (mSelectCarData == null) {
            mSelectCarData = new ArrayList<>();
        }
        mListData = new ArrayList<>();
        //构建组数据
        for (int i = 0; i < onSaleList.size(); i++) {
            // mCarData is a field reused as the current group, but each pass assigns a new object,
            // so the groups added to mListData stay separate.
            mCarData = new ShoppingCarData();
            mCarData.name = onSaleList.get(i).getShopName();
            mCarData.kid = onSaleList.get(i).getMchId();//商家ID
            for (int j = 0; j < onSaleList.get(i).getCartGoodsList().size(); j++) {
                mData = new MealMenuData();
                mListBean = onSaleList.get(i).getCartGoodsList().get(j);
                mSpecName = mListBean.getSpecificationsTags();
                // The price is kept as text, and calculatePrice parses it back with
                // Double.parseDouble.
                mData.price = mListBean.getPresentPrice() + "";  //现价格
                mData.specStock = mListBean.getStoreAmount(); //库存
                mData.name = mListBean.getGoodsName();//商品名称
                mData.img = mListBean.getThumbnail();//图片

                mData.weekname = mSpecName;//规格
                mData.storeId = onSaleList.get(i).getMchId();
                mData.number = mListBean.getAmount();
                mData.goodId = mListBean.getShoppingCartId() + "";
                mData.myGoodId = mListBean.getGoodsId() + "";

                mCarData.goodList.add(mData);
            }

            mListData.add(mCarData);
        }
        initViews();
    }


    private void initViews() {
        // A new adapter is built on every load, and the fragment registers itself for its
        // check-change callbacks.
        mCarExAdapter = new ShoppingCarExAdapter(getActivity(), mListData);
        lvList.setAdapter(mCarExAdapter);
        lvList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                //不执行收缩或者展开事件，一直展开显示
                return true;
            }
        });
        mCarExAdapter.setModifyNotificationListener(this);
    }


    private List<ShoppingCarData> selectData;
    /**
     * Off-sale cart ids from the latest load, all sent in one request by the off-sale delete
     * button.
     */
    private String sxIds = "";

    /**
     * One click handler serves the manage toggle, the select-all box, the off-sale clear button
     * and the bottom button.
     */
    @OnClick({R.id.tv_shopcart_editor, R.id.tv_shopcart_settlement, R.id.cb_shopcart_all, R.id.tv_deletesx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shopcart_editor:
                editor();
                break;
            case R.id.cb_shopcart_all:
                // The box's new state is copied to every store and item, and then the total is
                // recomputed.
                if (cbAll.isChecked()) {
                    // 全选
                    selectAll(true);
                } else {
                    // 反选
                    selectAll(false);
                }
                break;
            case R.id.tv_deletesx:
                // Removes all off-sale cart items in one request using sxIds as gathered at the
                // last load; delettype 2 makes the reply only reload.
                if (UtilsDwon.isFastClick()) {
                    delettype = 2;
                    loadingDialog.show();
                    new API(this, Base.getClassType()).removeShop(sxIds);
                }
                break;
            case R.id.tv_shopcart_settlement: {
                if (UtilsDwon.isFastClick()) {
                    // In manage mode the bottom button deletes: with an empty cart it just shows
                    // the empty state, with nothing checked it prompts, and otherwise it asks for
                    // confirmation through the dialog.
                    if (isDelete) {
                        //删除
                        if (mListData.size() == 0) {
                            tvEdit.setVisibility(View.GONE);
                            mAllNull.setVisibility(View.VISIBLE);
                            lvList.setVisibility(View.GONE);
                            mTvGoods.setVisibility(View.VISIBLE);
                            mBottomAll.setVisibility(View.GONE);
                            cbAll.setChecked(false);
                            tvTotal.setText("¥0");
                            btnSubmit.setText("结算");
                        } else {
                            if (mStoreSum == 0) {
                                initReturnBack("请选择要删除的商品");
                            } else {
                                dialog.show();
                            }
                        }
                    } else {
                        // Checkout path: builds new groups that hold only the checked items and
                        // the store name, and joins their cart ids into mSelected.
                        mSelected = "";
                        menuList = new ArrayList<>();
                        selectData = new ArrayList<>();
                        selectList = new ArrayList<>();
                        List<ShoppingCarData> shoppingCarData = new ArrayList<>();
                        String xx = "";
                        for (int i = 0; i < mListData.size(); i++) {
                            ShoppingCarData storeBean = new ShoppingCarData();
                            List<MealMenuData> mealList = new ArrayList<>();
                            for ( int j = 0; j < mListData.get( i ).goodList.size(); j++) {
                                if ( mListData.get( i ).goodList.get( j ).isCheck ) {
                                    String goodId = mListData.get(i).goodList.get(j).goodId;
                                    String myGoodId = mListData.get(i).goodList.get(j).myGoodId;
                                    int nub = mListData.get(i).goodList.get(j).number;
                                    MealMenuData mealMenuBean = new MealMenuData();

                                    mealList.add(mListData.get(i).goodList.get(j));
                                    if ( mSelected.equals("") ) {
                                        mSelected = goodId;
                                        xx = myGoodId;
                                    } else {
                                        mSelected = mSelected + "," + goodId;
                                        xx = xx + "," + myGoodId;
                                    }
                                }
                            }
                            // Stores with no checked item are left out of the payload.
                            if ( mealList.size() != 0 ) {
                                storeBean.goodList = mealList;
                                storeBean.name = mListData.get(i).name;
                                shoppingCarData.add(storeBean);
                            }
                        }

                        // Opens order confirmation only when something is checked and the total
                        // label is not exactly "¥0". The checked groups go as JSON in the str
                        // extra, along with the cart ids and the displayed total text.
                        if (!mSelected.equals("")) {
                            String money = Tool.getTextViewContent(tvTotal);
                            if (!money.equals("¥0")) {
                                Gson gson = new Gson();
                                String json = gson.toJson(shoppingCarData);

                                intent = new Intent(getContext(), ConfirmOrder2Activity.class);
                                intent.putExtra("mSelected", mSelected);
                                intent.putExtra("str", json);
                                intent.putExtra("money", money);
                                intent.putExtra("shopName", shopName);
                                goActivity(intent);
                            }
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Mirrors a confirmed server delete in the local list. A checked store is dropped whole; for
     * any other store only its checked items are taken out of goodList, so such a store stays even
     * if all its items go. When nothing remains, the empty-cart view replaces the list.
     */
    private void delete() {//删除操作
        //执行删除方法
        //1.找到相应的商铺并判断点击的是子元素
        //2.删除
        mSelectCarData.clear();
        mSelectCarData.addAll(mCarExAdapter.getList());

        List<ShoppingCarData> mDelGroup = new ArrayList<>();//删除的 组元素

        for (ShoppingCarData storeData : mSelectCarData) {
            if (storeData.isChecked) {
                mDelGroup.add(storeData);
            } else {
                List<MealMenuData> mealMenuData = new ArrayList<MealMenuData>();
                for (MealMenuData mMealMenuData : storeData.goodList) {
                    if (mMealMenuData.isCheck) {
                        mealMenuData.add(mMealMenuData);
                    }
                }
                // Checked items are collected first and removed afterwards, because removing from
                // goodList while iterating it would throw ConcurrentModificationException.
                storeData.goodList.removeAll(mealMenuData);
            }
        }
        mListData.removeAll(mDelGroup);
        mCarExAdapter.notifyDataSetChanged();
        if (mListData.size() == 0) {
            cbAll.setChecked(false);
            tvTotal.setText("¥0");
            btnSubmit.setText("结算");
            lvList.setVisibility(View.GONE);
            mBottomAll.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            mTvGoods.setVisibility(View.GONE);
            mAllNull.setVisibility(View.VISIBLE);
        }
    }


    /*全选和反选*/
    private void selectAll(boolean isChecked) {
        // Every flag is set directly here, so calculatePrice gets -1 and skips its per-store and
        // select-all sync.
        mSelectCarData.clear();
        mSelectCarData.addAll(mCarExAdapter.getList());
        for (ShoppingCarData storeData : mSelectCarData) {
            storeData.isChecked = isChecked;
            for (MealMenuData mealMenuData : storeData.goodList) {
                mealMenuData.isCheck = isChecked;
            }
        }
        //刷新价格
        calculatePrice(-1);
        mCarExAdapter.notifyDataSetChanged();
    }

    ShoppingCarData mCarData;


    /**
     * The adapter calls this with the position of the store whose item changed; the store's box
     * and the select-all box are brought in line, then the total and count are recomputed.
     */
    @Override
    public void notification(int position) {
        calculatePrice(position);
    }

    /**
     * Gives the store row a click listener that does nothing, so tapping a store header has no
     * effect here.
     */
    @Override
    public void storeOnItemClick(LinearLayout view, String myStoreId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    // 计算价格
    private void calculatePrice(int groupPosition) {
        // For a real store position, the store becomes checked when all its items are, and all its
        // items are then marked checked too; otherwise the store is unchecked. The select-all box
        // then follows whether every store is checked.
        mSelectCarData.clear();
        mSelectCarData.addAll(mCarExAdapter.getList());
        if (groupPosition != -1) {
            if (isALLSelect(groupPosition)) {
                mSelectCarData.get(groupPosition).isChecked = true;
                for (MealMenuData mealMenuData : mSelectCarData.get(groupPosition).goodList) {
                    mealMenuData.isCheck = true;
                }
            } else {
                mSelectCarData.get(groupPosition).isChecked = false;
            }
            // 另一种动态监测 商品全选，店铺不能选择问题，通过改变子元素选中状态改变组元素选中状态
            if (isALLSelect()) {
                cbAll.setChecked(true);
            } else {
                cbAll.setChecked(false);
            }
            mCarExAdapter.notifyDataSetChanged();
        }
        Log.d("ShoppingCar", "购物车数据-Size:" + mSelectCarData.size() + "\n" + mSelectCarData.toString());
        double totalPrice = 0.00;
        // 计算总价格
        for (ShoppingCarData storeData : mSelectCarData) {
            for (MealMenuData mealMenuData : storeData.goodList) {
                if (mealMenuData.isCheck) {
                    // One quantity update is sent for each checked item on every recalculation, so
                    // selecting all in a cart of ten items sends ten requests; their replies come
                    // back as type 100027.
                    new API(this, Base.getClassType()).updateAmount(mealMenuData.goodId, mealMenuData.number);

                    // Example: items of 2 × "12.5" and 1 × "3" add up to 28.0, which is shown
                    // through BigDecimalUtils.toDecimal with 2 as the scale argument.
                    totalPrice += mealMenuData.number * Double.parseDouble(mealMenuData.price);  // 计算选中价格总和
                }
            }
        }
        onSum();
        tvTotal.setText("¥" + BigDecimalUtils.toDecimal(totalPrice + "", 2));
        // The edit label reads "完成" only in manage mode, so it picks delete or checkout wording;
        // with 3 items checked the button shows "删除(3)" or "结算(3)", and with none it shows the
        // bare word.
        String str = tvEdit.getText() + "";
        if (mStoreSum == 0) {
            if (str.equals("完成")) {
                btnSubmit.setText("删除");
            } else {
                btnSubmit.setText("结算");
            }
        } else {
            if (str.equals("完成")) {
                btnSubmit.setText("删除(" + mStoreSum + ")");
            } else {
                btnSubmit.setText("结算(" + mStoreSum + ")");
            }
        }

    }


    /**
     * Counts checked items straight from mListData, each one adding one whatever its quantity,
     * e.g. one item with quantity 4 counts as 1.
     */
    public void onSum() {
        mStoreSum = 0;
        for (int i = 0; i < mListData.size(); i++) {
            for (int a = 0; a < mListData.get(i).goodList.size(); a++) {
                int isCheck = (mListData.get(i).goodList.get(a).isCheck() ? 1 : 0);
                mStoreSum += isCheck;
            }
        }

    }

    /**
     * True when every item of the store is checked, and also for a store with no items.
     */
    private boolean isALLSelect(int groupPosition) {
        for (MealMenuData mealMenuData : mSelectCarData.get(groupPosition).goodList) {
            if (!mealMenuData.isCheck) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every store is checked; an empty list also gives true.
     */
    private boolean isALLSelect() {
        for (ShoppingCarData storeData : mSelectCarData) {
            if (!storeData.isChecked) {
                return false;
            }
        }
        return true;
    }


    /*管理*/
    private void editor() {
        // The label doubles as the mode flag: "管理" enters manage mode and any other text leaves
        // it. Entering hides the price area and gives the button its delete text and background.
        if (TextUtils.equals("管理", tvEdit.getText().toString())) {
            llPrice.setVisibility(View.INVISIBLE);
            if (mStoreSum == 0) {
                btnSubmit.setText("删除");
            } else {
                btnSubmit.setText("删除(" + mStoreSum + ")");
            }
            btnSubmit.setBackground(getResources().getDrawable(R.mipmap.deletebg));
            isDelete = true;
            tvEdit.setText("完成");
        } else {
            llPrice.setVisibility(View.VISIBLE);
            if (mStoreSum == 0) {
                btnSubmit.setText("结算");
            } else {
                btnSubmit.setText("结算(" + mStoreSum + ")");
            }
            btnSubmit.setBackground(getResources().getDrawable(R.mipmap.lefttitle));
            tvEdit.setText("管理");
            isDelete = false;
            // mListData is still null when no on-sale goods have been loaded, hence the check;
            // leaving manage mode with an emptied cart shows the empty state instead of the list.
            if (mListData != null) {
                if (mListData.size() == 0) {
                    tvEdit.setVisibility(View.GONE);
                    mAllNull.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.GONE);
                    mBottomAll.setVisibility(View.GONE);
                    cbAll.setChecked(false);
                    tvTotal.setText("¥0");
                    btnSubmit.setText("结算");
                } else {
                    tvEdit.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Comma list of the cart ids of the checked items, rebuilt on each checkout tap.
     */
    String mSelected = "";
    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows initView, which has already requested the cart. Each later
        // resume leaves manage mode and reloads without showing the loading dialog.
        if (type == 0) {
            type = 1;
        } else {
            llPrice.setVisibility(View.VISIBLE);
            btnSubmit.setText("结算");
            btnSubmit.setBackground(getResources().getDrawable(R.mipmap.lefttitle));
            tvEdit.setText("管理");
            mStoreSum = 0;
            isDelete = false;
            new API(this, ShopCart.getClassType()).shopCart();
        }
    }

    @Override
    public void onCompleteData(Base result, int type) {
        super.onCompleteData(result, type);
        // lvList is null once the views are unbound, so a late reply is dropped after the loading
        // dialog is closed.
        closeLoadingDialog();
        if (lvList == null) {
            return;
        }
        switch (type) {
            case 100014: // 购物车列表
                // Code "0" means success. In every case here, "401" shows the message and sends
                // the user to sign in, and any other code only shows the server message.
                if (result.getCode().equals("0")) {
                    ShopCart shopCart = (ShopCart) result.getData();
                    // The off-sale ids are those of this load only.
                    sxIds = "";
                    // Counts cart lines, not units: two stores with 1 and 2 lines give "共计3件宝贝"
                    // whatever the quantities.
                    int shopCartNub = 0;

                    for (int i = 0; i < shopCart.getOnSaleList().size(); i++) {
                        for (int j = 0; j < shopCart.getOnSaleList().get(i).getCartGoodsList().size(); j++) {
                            shopCartNub++;
                        }
                    }
                    mTvGoods.setText("共计" + shopCartNub + "件宝贝");

                    // Every load resets the total, the select-all box, the button and manage mode,
                    // since the groups are rebuilt from scratch.
                    cbAll.setChecked(false);
                    tvTotal.setText("¥0");
                    btnSubmit.setText("结算");
                    btnSubmit.setBackground(getResources().getDrawable(R.mipmap.lefttitle));
                    llPrice.setVisibility(View.VISIBLE);
                    tvEdit.setText("管理");
                    mStoreSum = 0;
                    isDelete = false;

                    // Only when both lists are empty does the empty-cart view show, along with the
                    // off-sale section being hidden.
                    if (shopCart.getOnSaleList().size() == 0 && shopCart.getOffSaleList().size() == 0) {
                        if (shopCart.getOnSaleList().size() == 0 && shopCart.getOffSaleList().size() == 0) {
                            //全部为空
                            lvList.setVisibility( View.GONE );
                            mBottomAll.setVisibility( View.GONE );
                            tvEdit.setVisibility( View.GONE );
                            mTvGoods.setVisibility( View.GONE );
                            linearsx.setVisibility(View.GONE);
                            mAllNull.setVisibility(View.VISIBLE);
                        }
                    } else {

                        if (shopCart.getOnSaleList().size() != 0) {
                            lvList.setVisibility( View.VISIBLE );
                            mBottomAll.setVisibility( View.VISIBLE );
                            tvEdit.setVisibility( View.VISIBLE );
                            mTvGoods.setVisibility( View.VISIBLE );

                            mAllNull.setVisibility(View.GONE);
                            initData(shopCart.getOnSaleList());
                        } else {
                            // Only off-sale goods are left: the on-sale list, the bottom bar and
                            // the empty view are all hidden, so the off-sale section stands alone.
                            lvList.setVisibility(View.GONE);
                            mBottomAll.setVisibility(View.GONE);
                            tvEdit.setVisibility(View.GONE);
                            mTvGoods.setVisibility(View.GONE);
                            mAllNull.setVisibility(View.GONE);
                        }


                        if (shopCart.getOffSaleList().size() != 0) {
                            // Each id is followed by a comma, e.g. off-sale ids 7 and 9 give
                            // "7,9,".
                            for (int i = 0; i < shopCart.getOffSaleList().size(); i++) {
                                sxIds = sxIds + shopCart.getOffSaleList().get(i).getShoppingCartId() + ",";
                            }
                            linearsx.setVisibility(View.VISIBLE);
                            reyclerviewShixiao.setData(shopCart.getOffSaleList());  //失效
                        } else {
                            linearsx.setVisibility(View.GONE);
                        }
                    }


                } else {
                    if (result.getCode().equals("401")) {
                        showToast(result.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(result.getMsg());
                    }
                }

                break;
            case 100027: // 修改数量
                // Quantity updates are silent on success; only failures reach the user.
                if (!result.getCode().equals("0")) {
                    if (result.getCode().equals("401")) {
                        showToast(result.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(result.getMsg());
                    }
                }
                break;
            case 100025: // 删除商品
                if (result.getCode().equals("0")) {
                    // A dialog delete first trims the local list, then reloads and shows the
                    // server message; an off-sale clear only reloads.
                    if ( delettype == 1 ) {
                        delete();
                        loadingDialog.show();
                        new API(this, ShopCart.getClassType()).shopCart();
                        showToast(result.getMsg());
                    }else {
                        loadingDialog.show();
                        new API(this, ShopCart.getClassType()).shopCart();
                    }
                } else {
                    if (result.getCode().equals("401")) {
                        showToast(result.getMsg());
                        goActivity(SignInActivity.class);
                    } else {
                        showToast(result.getMsg());
                    }
                }
                break;
        }
    }
}
