/*
 * Shows a single web page: once the view exists, onViewCreated calls getData, which loads
 * ApiKeys.WEB_URL into the bound WebView.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.base.BaseFragment2;

public class WebFragment extends BaseFragment2 {
    @BindView(R.id.dLpv)
    WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.n25quick_underline;
    }


    /**
     * Public so callers can reload the page, but it needs the WebView to be bound.
     */
    public void getData() {
        web.loadUrl(ApiKeys.WEB_URL);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();

    }


    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }


}
