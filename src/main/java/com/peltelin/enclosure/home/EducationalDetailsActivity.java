/*
 * Requests one news item by the "id" extra through API.newsnfo, with the reply typed as Base of
 * NewsList.ListBean. onCompleteData shows its title, time, thumbnail and HTML content. Code 401
 * sends the user to sign-in, and other failures show the server message.
 */
package com.peltelin.enclosure.home;

import android.graphics.Color;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baseClass.BaseActivity;
import com.base.model.Base;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.peltelin.enclosure.R;
import com.peltelin.enclosure.model.NewsList;
import com.peltelin.enclosure.net.API;
import com.peltelin.enclosure.signin.SignInActivity;
import com.peltelin.enclosure.utils.HtmlFormat;

import crossoverone.statuslib.StatusUtil;

/**
 * 教育资讯详情：extra "id" 资讯id。详情与列表项同结构，另带正文 content。
 */
public class EducationalDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_educational_details;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        loadingDialog.show();
        // The TypeToken gives API the single NewsList.ListBean type that onCompleteData casts data
        // back to, so the two must match.
        new API(this, new TypeToken<Base<NewsList.ListBean>>() {}.getType()).newsnfo(getIntent().getStringExtra("id"));
    }

    /**
     * Takes no view and only goes back, whatever triggers it.
     */
    public void onClick() {
        onBackKey();
    }

    @Override
    public void onCompleteData(Base base, int requestCode) {
        super.onCompleteData(base, requestCode);
        closeLoadingDialog();
        // Other request codes are dropped once the loading dialog is closed.
        if (requestCode != 100267) {
            return;
        }
        if (base.getCode().equals("0")) {
            NewsList.ListBean news = (NewsList.ListBean) base.getData();
            tvTitle.setText(news.getTitle());
            tvTime.setText(news.getCreateTime());
            Glide.with(this).load(news.getThumbnailUrl())
                    .thumbnail(Glide.with(this).load(R.mipmap.zwct))
                    .into(img);
            // With null content the WebView is left empty while the title, time and image still
            // show.
            if (news.getContent() != null) {
                webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(news.getContent()), "text/html", "UTF-8", null);
            }
        } else if (base.getCode().equals("401")) {
            showToast(base.getMsg());
            goActivity(SignInActivity.class);
        } else {
            showToast(base.getMsg());
        }
    }
}
