/*
 * Opens the URL passed under BUNDLE_URL in a WebView, with a back icon that closes the screen.
 * onCreate reads the extra, binds the views and then loads the page; a missing or empty URL leaves
 * the view blank. The title is set to the app name in setViewText, not in initView.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key under which callers must put the page address.
     */
    public static final String BUNDLE_URL = StringResolver.decode(new byte[]{}, new byte[]{});
    private ImageView iv_back;
    private WebView webView;
    private String url;
    private TextView tv_tltle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m4brittle_custom);
        url = getIntent().getStringExtra(BUNDLE_URL);
        initView();
        loadData();
    }

    private void loadData() {
        // Without this guard, a null URL would be passed to loadUrl; with it, the page simply
        // stays empty.
        if (TextUtils.isEmpty(url)) return;
        webView.loadUrl(url);
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.dewh);
        webView = (WebView) findViewById(R.id.dMTt);
        tv_tltle = (TextView) findViewById(R.id.dMeJ);
        iv_back.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dewh:
                finish();
                break;
        }
    }

    @Override
    protected void setViewText() {
        tv_tltle.setText(UiUtils.getStringRes(R.string.app_name));
    }

}
