/*
 * Displays the id passed in the intent twice: as text, and as a QR code bitmap drawn by
 * QRCodeUtils. The screen has a white status bar and a back view that calls onBackKey.
 */
package com.peltelin.enclosure.my;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.baseClass.BaseActivity;
import com.base.config.BPConfig;
import com.base.qrcode.QRCodeUtils;
import com.peltelin.enclosure.R;

import crossoverone.statuslib.StatusUtil;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private String id;

    @Override
    protected void initView() {

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);
        id = getIntent().getStringExtra("id");
        tvNumber.setText(id);
        // The id is encoded with the UTF-8 charset and drawn black on white. The screen height
        // from BPConfig is passed as well, and the resulting bitmap is shown in img.
        Bitmap logo = QRCodeUtils.getInstance().createQRCodeBitmap(id, BPConfig.screenHeight, "UTF-8", "H", "4", Color.BLACK, Color.WHITE, null, null, 0.1f);
        img.setImageBitmap(logo);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_go_back)
    public void onClick() {
        onBackKey();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }
}
