/*
 * Hosts a WebView that loads the fixed ApiConstants.WEB_PAGE_URL once its view is created.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.net.ApiConstants;

public class WebViewFragment extends BaseFragment2 {
    @BindView(R.id.dmCY)
    WebView web;

    public void getData() {
        web.loadUrl(ApiConstants.WEB_PAGE_URL);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because loading happens here, each recreation of the view loads the page again.
        getData();
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.o6separator_overcoats;
    }
}
