/*
 * Shows an image of a pickup note or a contract. The title depends on the "type" extra: "1" means
 * pickup note, and anything else means contract. The image is decoded from the static PDF_BASE64
 * string in WayBillDetailActivity and shown in a zoomable PhotoView. That string must be set
 * before this screen starts.
 */
package com.brabezo.consignor.ui.waybill;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.brabezo.consignor.R;
import com.brabezo.consignor.base.BaseActivity;

import butterknife.BindView;

public class PdfActivity<T> extends BaseActivity {

    TextView rightTv;

    @BindView(R.id.photo_view)
    PhotoView photo_view;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initView() {
        super.initView();
        setLeftBack();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The "type" extra must be present, because equals is called on the value it returns.
        if(getIntent().getStringExtra("type").equals("1")){
            setTitleShow("查看提货单");
        }else {
            setTitleShow("查看合同");
        }
        // Takes the text after the first comma as the Base64 payload, decodes it to bytes, then to
        // a bitmap for the zoomable view.
        byte[] decode = Base64.decode(WayBillDetailActivity.PDF_BASE64.split(",")[1], Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        photo_view.setImageBitmap(bitmap);

    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        view.getId();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }
}
