/*
 * Hosts an in-app browser: a WebView with back, forward, home, refresh and retry controls, a load
 * progress bar and a container for full-screen video. Once the views are bound in onCreateView,
 * onActivityCreated calls init, which picks the start URL, reads url_type from the arguments,
 * configures the WebView and loads mBaseurl. The start URL comes from the host activity's intent,
 * or from the first URL found in shared text when the intent type matches. The WebChromeClient and
 * BrowserWebViewClient callbacks feed progress, title and error state back into the controls
 * through setUI and the isError flag. Full-screen video moves the WebView out of its layout and
 * back, switching screen orientation and hiding or showing the bottom bar and the host's header.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.core.util.MainThreadExecutor;
import com.caldavo.lexvonta.ui.activity.WebPageActivity;
import com.caldavo.lexvonta.ui.widget.SearchEditText;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 内置浏览器
 * 
 *
 */
public class BrowserFragment extends BaseFragment2 {

    Unbinder unbinder;
    /**
     * Static, so every instance shares it. init overwrites it only with a non-empty URL, so an
     * empty start URL reuses whatever an earlier instance stored. The home button reloads this
     * value.
     */
    public static String mBaseurl = "";

    @BindView(R.id.dkZe)
    WebView webview;
    @BindView(R.id.dDmw)
    ProgressBar seek_bar;

    @BindView(R.id.dhgM)
    IconImageView browserBack; // 浏览器回退
    @BindView(R.id.dIlL)
    IconImageView browserForward; // 浏览器前进
    @BindView(R.id.dhSX)
    IconImageView browserHome; // 浏览器返回首页
    @BindView(R.id.dCLX)
    ImageView browserHelp; // 浏览器帮助按钮
    @BindView(R.id.dExI)
    Button btn_retry;  //重试按钮
    @BindView(R.id.dfMh)
    IconImageView browserRefresh; //浏览器刷新
    @BindView(R.id.dlog)
    LinearLayout ly_progress; //进度条布局
    @BindView(R.id.docm)
    FrameLayout fl_full_video; //视频全屏
    @BindView(R.id.dBiL)
    RelativeLayout fl_webview; //webview 布局
    @BindView(R.id.djFa)
    SearchEditText et_search; //搜索
    @BindView(R.id.dbtx)
    LinearLayout ll_search2;
    @BindView(R.id.dLXW)
    LinearLayout ly_botton_control_view; //底部菜单，全屏时隐藏

    /**
     * Set by either onReceivedError variant when the error description matches one of three
     * decoded substrings. Cleared by init, retry and refresh, and read by onPageFinished to decide
     * whether the retry button shows.
     */
    private boolean isError = false;
    /**
     * Holds the latest page title, taken on each progress tick and again when onReceivedTitle
     * delivers a cleaned title.
     */
    private String mtitle;
    /**
     * Assigned only after init returns in onActivityCreated; onReceivedTitle ignores titles while
     * it is still null.
     */
    private Activity mativity;
    private String mSource;

    public static BrowserFragment newInstance() {
        BrowserFragment fragment = new BrowserFragment();
        return fragment;
    }

    /**
     * The type is stored under a decoded key that init reads back into url_type. A value of 1
     * turns on the navigation filter in shouldOverrideUrlLoading.
     */
    public static BrowserFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        BrowserFragment fragment = new BrowserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //为1时限制页面内跳转
    private int url_type;

    private List<String> urlList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.m13added_link;
    }

    @Override
    protected void setViewText() {
        et_search.setHint(StringDecoder.getInstance().getString(720));
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Dereferences bound views and getActivity(), so it must run after binding and while attached;
     * onActivityCreated calls it. The steps run in order: resolve the URL, read the arguments,
     * configure the WebView, install the clients, then load.
     */
    private void init() {
        browserHome.setMyImageDrawable(393);
        browserRefresh.setMyImageDrawable(102);
        // Both extras are looked up under decoded keys; a missing extra gives null, which the
        // length check below tolerates.
        String url = getActivity().getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSource = getActivity().getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String mTitle = getActivity().getIntent().getStringExtra(Intent.EXTRA_TEXT);
        getActivity().getIntent().getStringExtra(Intent.EXTRA_TITLE);

        String type = getActivity().getIntent().getType();

        // When the intent's MIME type equals a decoded value, the shared EXTRA_TEXT is scanned and
        // the first extracted URL replaces the extra. A null or empty result leaves url unchanged.
        if(StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(type)){
            ArrayList<String> urllist = TextFormatter.extractUrls(mTitle);
            if(urllist!=null){
                if(urllist!=null&&urllist.size()>0){
                    url = urllist.get(0);
                }
            }
        }

        //此处接收参数
        Bundle bundle = getArguments();
        // Instances made with the no-argument newInstance have no bundle, so url_type stays 0 and
        // navigation is unrestricted.
        if (bundle != null) {
            url_type = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (url != null && url.length() > 0) {
            mBaseurl = url;
        }

        // JavaScript and DOM storage are enabled, file access is disabled, pages always bypass the
        // cache, and pinch zoom is allowed.
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setBuiltInZoomControls(true);

        webSetting.setAppCacheEnabled(false);
        webSetting.setDomStorageEnabled(true);
        webSetting.supportMultipleWindows();
        webSetting.setAllowContentAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSavePassword(true);
        webSetting.setSaveFormData(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setSupportZoom(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDatabaseEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            // A non-null value means a full-screen view is currently shown in fl_full_video.
            private View customView = null;

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

                // The restore runs only if onShowCustomView ran first. Re-adding the WebView while
                // it still has a parent would make addView throw.
                if (customView != null) {
                    //还原回来
                    fl_full_video.removeAllViews();
                    fl_webview.addView(webview);
                    fl_full_video.setVisibility(View.GONE);
                    //赋值为null
                    customView = null;
                    quitFullScreen();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mtitle = view.getTitle();

                if (seek_bar != null) {
                    // The bar hides only at 100 and otherwise shows the current value. For
                    // example, 45 shows the bar at 45. setUI runs on every tick so the back and
                    // forward icons follow history changes during loads.
                    if (newProgress == 100) {
                        seek_bar.setVisibility(View.GONE);
                    } else {
                        seek_bar.setVisibility(View.VISIBLE);
                    }
                    seek_bar.setProgress(newProgress);
                    setUI();
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Drops titles that arrive after the fragment detached, before mativity was set,
                // or while the activity is finishing.
                if (!isAdded()) {
                    return;
                }
                if (mativity == null || mativity.isFinishing()) {
                    return;
                }
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                    // A decoded substring is removed from the title before it is stored.
                    if (title.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        title = title.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    }
                    mtitle = title;
                    FragmentActivity activity = BrowserFragment.this.getActivity();
                    if (activity instanceof WebPageActivity) {
                        WebPageActivity webPageActivity = (WebPageActivity) activity;
                        // The host header shows the page title only when mBaseurl contains a
                        // decoded marker; otherwise the header text is left as is.
                        if (mBaseurl.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            webPageActivity.tv_title.setText(mtitle);
                        }
                    }
                    if (!isAdded()) {
                        return;
                    }
                    super.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                super.onShowCustomView(view, callback);

                ((ViewGroup) webview.getParent()).removeView(webview);
                fl_full_video.addView(view);
                fl_full_video.setVisibility(View.VISIBLE);

                customView = view;
                setFullScreen();

            }
        });

        webview.setWebViewClient(new BrowserWebViewClient());
        // Starts the first load with no error recorded, so onPageFinished hides the retry button
        // unless an error arrives during this load.
        isError = false;
        webview.loadUrl(mBaseurl);
        urlList.add(0, mBaseurl);
        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only on ACTION_DOWN when the WebView has history. Otherwise
                // false lets the activity handle it, for example by closing.
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) { //表示按返回键 时的操作
                    if (webview.canGoBack()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                webview.goBack();
                            }
                        });
                        return true;
                    }
                }
                return false;
            }
        });

        // Clears the error and hides the button before reloading. onPageFinished shows it again if
        // the reload also fails.
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview != null) {
                    isError = false;
                    webview.reload();
                    btn_retry.setVisibility(View.GONE);
                }
            }
        });

        // The search row is always hidden, so et_search only receives its hint.
        ll_search2.setVisibility(View.GONE); //隐藏搜索框

    }

    @OnClick(R.id.dhgM)
    public void setClick_browser_back() {
        // The null checks cover clicks after onDestroyView has nulled the bound views.
        if (webview == null) {
            return;
        }
        if (webview.canGoBack()) {
            webview.goBack();
        }
    }

    @OnClick(R.id.dIlL)
    public void setClick_browser_forward() {
        if (webview == null) {
            return;
        }
        if (webview.canGoForward()) {
            webview.goForward();
        }
    }

    @OnClick(R.id.dhSX)
    public void setClick_browser_home() {
        // Reloads the start URL as a new entry; existing history is kept.
        if (webview != null) {
            webview.loadUrl(mBaseurl);
        }
    }

    @OnClick(R.id.dfMh)
    public void setClick_browser_refresh() {
        if (webview != null) {
            // Clearing isError first lets a successful reload hide the retry button in
            // onPageFinished.
            isError = false;
            webview.reload();
        }
    }

    public class BrowserWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            if (!isAdded()) {
                return;
            }
            super.onPageFinished(view, url);
            // The retry button mirrors isError as it stands when the load ends, then the
            // navigation icons are refreshed.
            if (isError) {
                btn_retry.setVisibility(View.VISIBLE);
            } else {
                btn_retry.setVisibility(View.GONE);
            }
            setUI();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (!isAdded()) {
                return;
            }
            super.onLoadResource(view, url);
        }

        /**
         * Used on API 23 and up. Only descriptions containing one of three decoded substrings mark
         * an error; any other failure leaves isError as it was.
         */
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            String desString = error.getDescription().toString();
            if (desString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || desString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || desString.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ) {
                isError = true;
            }
        }

        @Override
        @Nullable
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view, request);
            return webResourceResponse;
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // When url_type is 1, a URL containing a decoded marker gets the default handling and
            // loads in place. Any other URL is cancelled by returning true, and the WebView steps
            // back one page on the main thread. Any other url_type returns false, so every URL
            // loads in the WebView.
            if (BrowserFragment.this.url_type == 1) {
                if (request.getUrl().toString().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return super.shouldOverrideUrlLoading(view, request);
                } else {
                    MainThreadExecutor.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null && view.canGoBack()) {
                                view.goBack();
                            }
                        }
                    });
                    return true;
                }
            } else {
                return false;
            }
        }

        /**
         * The pre-API-23 variant applies the same three-substring test to the plain description
         * string.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || description.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                isError = true;
            }
        }
    }

    /**
     * Goes back one page if the WebView has history; otherwise it finishes the host activity. It
     * also finishes the activity when the views are already unbound.
     */
    public void getCanGoBack() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Undoes setFullScreen: forces portrait, then shows the bottom bar and, when hosted by
     * WebPageActivity, its header.
     */
    private void quitFullScreen() {
        // 竖屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ly_botton_control_view.setVisibility(View.VISIBLE);
        FragmentActivity activity = getActivity();
        if (activity instanceof WebPageActivity) {
            ((WebPageActivity) activity).ly_header_all.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forces landscape and hides the bottom bar and the WebPageActivity header so the video fills
     * the screen.
     */
    private void setFullScreen() {
        // 横屏
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ly_botton_control_view.setVisibility(View.GONE);

        // 隐藏标题
        FragmentActivity activity = getActivity();
        if (activity instanceof WebPageActivity) {
            ((WebPageActivity) activity).ly_header_all.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(BrowserFragment.this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs before mativity is set, so the first title callbacks are dropped until this
        // assignment happens.
        init();
        mativity = getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Resumes the WebView only when the progress bar reads 100, meaning the last load completed. A
     * partly loaded page is left paused.
     */
    public void setWebviewonResume() {
        if (webview == null) {
            return;
        }
        if (seek_bar != null && seek_bar.getProgress() == 100) {
            webview.onResume();
        }
    }

    private void setUI() {
        if (webview == null) {
            return;
        }
        // Each button's icon reflects whether the WebView can currently move in that direction.
        if (webview.canGoBack()) {
            browserBack.setMyImageDrawable(67);
        } else {
            browserBack.setMyImageDrawable(383);
        }
        if (webview.canGoForward()) {
            browserForward.setMyImageDrawable(25);
        } else {
            browserForward.setMyImageDrawable(357);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so later callbacks that check webview or seek_bar for null
        // return early.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
