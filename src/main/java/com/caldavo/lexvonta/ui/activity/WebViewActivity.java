/*
 * Shows a web page in a WebView, with a progress bar and a toolbar title. Static helpers start it
 * and put the URL, and sometimes the title, into intent extras. onCreate configures the WebView
 * and its settings, sets the title (falling back to the app name) and loads the URL when one is
 * given. The back key steps through the page history before it leaves the activity.
 */
package com.caldavo.lexvonta.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.AppContext;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.dkZe)
    WebView     webView;

    @BindView(R.id.dDmw)
    ProgressBar     seek_bar;

    /**
     * Extra keys decoded once when the class loads; startMyActivity writes them and onCreate reads
     * them.
     */
    public static final String WEB_URL   = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String WEB_TITLE = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int STRIP_CODE = 0xb6;

    @Override
    protected void setViewText() {

    }


    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d24name_table;
    }


    /**
     * Opens the page for a result, so the caller's onActivityResult receives the given request
     * code. The URL key comes from a separate decoder call, and onCreate loads the page only if
     * that key equals WEB_URL.
     */
    public static void startActivity(Activity context, String url, int code) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), url);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         String url =   getIntent().getStringExtra(WEB_URL);
         String title =   getIntent().getStringExtra(WEB_TITLE);
        webView.requestFocus();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocusFromTouch();
        // Setting a plain WebViewClient makes links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (seek_bar != null) {
                    if (newProgress == 100) {
                        seek_bar.setVisibility(View.GONE);
                    } else {
                        seek_bar.setVisibility(View.VISIBLE);
                    }
                    seek_bar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode was added in API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // With wide viewport and overview mode on, the page is laid out at its own viewport width
        // and zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        // This later call replaces the NARROW_COLUMNS setting made above, so SINGLE_COLUMN is in
        // effect.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);

        // A null or empty title falls back to the app name resource.
        if(!TextUtils.isEmpty(title)){
            initToolBar(title);
        }else {
            initToolBar(AppContext.getStringById(R.string.app_name));
        }
        // With a null or empty URL nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        webView.getUrl();
        // Back goes to the previous page and consumes the key while history exists; otherwise the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the URL and title under WEB_URL and WEB_TITLE, the keys onCreate reads.
     */
    public static void startMyActivity(Context context, String url, String jstype, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, title);
        context.startActivity(intent);
    }

    /**
     * Starts the page without requesting a result; the URL key comes from its own decoder call.
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }



}
