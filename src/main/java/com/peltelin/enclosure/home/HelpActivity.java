/*
 * Shows a help list of five fixed titles, built in initView and handed to the refresh list once;
 * the back button closes the screen with finishAnim.
 */
package com.peltelin.enclosure.home;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.interfaces.RefreshViewAdapterListener;
import com.base.view.RefreshRecyclerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.utils.ClearEditTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.et_HelpActivity)
    ClearEditTextView etHelp;
    @BindView(R.id.recyclerview_HelpActivity)
    RefreshRecyclerView rvHelp;
    /**
     * Reassigned on each loop pass, so afterwards it holds the last entry built.
     */
    Map<String,Object> map = new HashMap<>();
    List<Map<String,Object>> list =new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        for(int i=0;i<5;i++){
            // A new map on each pass gives every row its own title; reusing one map would make all
            // five rows show "消息4".
            map = new HashMap<>();
            map.put("title","消息"+i);
            list.add(map);
        }
        rvHelp.setAdapter(R.layout.item_recyclerview_help, new RefreshViewAdapterListener() {
            @Override
            public void setHolder(BaseViewHolder holder,Object o) {
                Map<String,Object> item= (Map<String,Object>)o;
                ((TextView) holder.getView(R.id.tv_title)).setText(item.get("title")+"");
            }
        });
        List<Map<String,Object>> list1= new ArrayList<>();
        // setData receives a list instance separate from the list field.
        list1.addAll(list);
        rvHelp.setData(list1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        finishAnim();
    }
}
