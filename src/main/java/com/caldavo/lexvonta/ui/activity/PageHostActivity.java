/*
 * Hosts one fragment, chosen by an integer page value in the launching intent, and adapts the
 * toolbar to it. onCreate sets up a transparent status bar. init then resolves the page value, and
 * initFromIntent builds the fragment class listed by PageType, passes it the intent's argument
 * bundle, puts it in the container and keeps only a weak reference to it. That reference is how
 * activity results, permission callbacks, resume and back presses reach the fragment. The toolbar
 * bell shows only over a FeedbackFragment while the local database holds messages, and tapping it
 * launches this activity again on the feedback list page.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.MessageBean;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.ui.fragment.FeedbackFragment;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringResolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PageHostActivity extends BaseActivity {
    /**
     * These extra and bundle keys are shared by callers and initFromIntent. The page value travels
     * as a top-level intent extra, while the argument bundle carries the back-button flag and
     * title alongside the fragment's own arguments.
     */
    public static final String BUNDLE_KEY_PAGE = StringResolver.j(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_ARGS = StringResolver.j(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_TITLE = StringResolver.j(new byte[]{}, new byte[]{});
    public static final String BUNDLE_HAS_BACK_BUTTON = StringResolver.j(new byte[]{}, new byte[]{});
    /**
     * Tag given to the hosted fragment in the container transaction.
     */
    private static final String TAG = "FLAG_TAG";
    @BindView(R.id.deDh)
    Toolbar toolbar;
    @BindView(R.id.djMR)
    TextView tv_title;
    @BindView(R.id.dgDw)
    IconImageView iv_bell;
    /**
     * The fragment manager owns the fragment; this weak reference only lets the forwarding methods
     * reach it, so each of them must cope with a cleared reference.
     */
    protected WeakReference<Fragment> mFragment;
    protected int mAlbumType;
    /**
     * -1 means the page value has not been read yet. init and pageName both fill it lazily from
     * the intent and fall back to 0 when the extra is absent.
     */
    protected int mPageValue = -1;
    private boolean hasBackButton = true;
    private String title = null;

    /**
     * Starts a host with only the page extra and no argument bundle, so the feedback page gets the
     * default back button and its PageType title.
     */
    public static void gotoFeedbackList(Context context) {
        Intent i = new Intent(context, PageHostActivity.class);
        i.putExtra(BUNDLE_KEY_PAGE, PageType.FEEDBACK_LIST.getValue());
        context.startActivity(i);
    }

    /**
     * True when the MessageBean query returns at least one row; a null result counts as no
     * messages.
     */
    private boolean isHaveMsg() {
        ArrayList<MessageBean> list = LiteOrmHelper.getInstance().query(MessageBean.class);
        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks only the fragment's type, so it can run before the fragment is attached. Any page
     * other than FeedbackFragment hides the bell.
     */
    private void showBellIcon(Fragment fragment) {
        if (fragment instanceof FeedbackFragment) {
            if (isHaveMsg()) {
                iv_bell.setVisibility(View.VISIBLE);
            } else {
                iv_bell.setVisibility(View.GONE);
            }
        } else {
            iv_bell.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.dgDw)
    public void goFeedBackList() {
        gotoFeedbackList(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e7comment_guide;
    }

    protected void init(Bundle savedInstanceState) {
        // A value other than -1 that was already set before init is kept instead of rereading the
        // intent.
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        initFromIntent(mPageValue, getIntent());
    }

    /**
     * Throws when the intent is null or the page value matches no PageType. The fragment is
     * created by reflection, so its class needs a public no-argument constructor. Any failure from
     * creation to commit is printed and rethrown as IllegalArgumentException carrying the value.
     */
    protected void initFromIntent(final int value, final Intent intent) {
        if (intent == null) {
            throw new RuntimeException(StringResolver.j(new byte[]{}, new byte[]{}));
        }
        PageType pageType = PageType.getPageByValue(value);
        if (pageType == null) throw new IllegalArgumentException(StringResolver.j(new byte[]{}, new byte[]{}) + value);
        try {
            Fragment fragment = (Fragment) pageType.getClz().newInstance();
            showBellIcon(fragment);
            Bundle bundle = intent.getBundleExtra(BUNDLE_KEY_ARGS);
            if (bundle != null) {
                // When the bundle or a key is missing, the toolbar settings keep their defaults:
                // back button shown, title null. The same bundle, these keys included, becomes the
                // fragment's arguments.
                hasBackButton = bundle.getBoolean(BUNDLE_HAS_BACK_BUTTON, true);
                title = bundle.getString(BUNDLE_KEY_TITLE, null);
                fragment.setArguments(bundle);
            }
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.replace(R.id.dEWK, fragment, TAG);
            // commitAllowingStateLoss lets the replace go through even after the activity's state
            // was saved; the cost is that such a transaction may not be restored.
            tx.commitAllowingStateLoss();
            mFragment = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(StringResolver.j(new byte[]{}, new byte[]{}) + value);
        }
        // The action bar is configured only after the block above, because hasBackButton and title
        // come from the bundle. With a back button, the bar's own title is blanked and tv_title
        // shows the bundle title, or pageName if there is none. Without one, the whole bar is
        // hidden.
        setupSupportActionBar(toolbar);
        if (hasBackButton) {
            getSupportActionBar().setTitle("");
            tv_title.setTextSize(16f);
            tv_title.setText(title == null ? pageName() : title);
        } else {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null && mFragment.get() != null) mFragment.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A BaseFragment2 gets the first chance: if its onBackPressed returns true the press is
        // consumed, otherwise default handling runs. Any other fragment, or a cleared reference,
        // goes straight to default handling.
        if (mFragment == null || mFragment.get() == null || !(mFragment.get() instanceof BaseFragment2)) {
            super.onBackPressed();
        } else {
            BaseFragment2 fragment = (BaseFragment2) mFragment.get();
            if (fragment != null && !fragment.onBackPressed()) super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestFeature has to come before the window's content is added, so it and the
        // status-bar flags precede super.onCreate. init follows super.onCreate because it uses the
        // bound toolbar, tv_title and iv_bell.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor exists only from API 21. The layout flags let content extend under the
        // status bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what makes the colour take effect.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // Transparent status bar drawn over the layout
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = mFragment.get();
        if (null != fragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        // The fragment's onResume is called directly, before the activity's own super.onResume.
        if (mFragment != null && mFragment.get() != null) mFragment.get().onResume();
        super.onResume();
    }

    @Override
    protected String pageName() {
        // Uses the same lazy read as init.
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        PageType pageType = PageType.getPageByValue(mPageValue);
        // An empty PageType title yields null, which tv_title then shows as empty text.
        if (TextUtils.isEmpty(pageType.getTitle())) {
            return null;
        } else {
            return pageType.getTitle();
        }
    }

    @Override
    protected void setViewText() {
        iv_bell.setMyImageDrawable(103);
    }
}
