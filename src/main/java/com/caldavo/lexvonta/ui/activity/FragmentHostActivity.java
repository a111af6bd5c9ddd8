/*
 * Hosts one fragment, chosen by an integer page value carried in the launching Intent, and sets up
 * the toolbar and a bell icon around it. onCreate prepares the window and then calls init, which
 * reads the page value once into mPageValue. initFromIntent then looks up the PageType, builds its
 * fragment class by reflection, hands it the optional argument Bundle, commits it into the
 * container and configures the action bar. The fragment is kept in mFragment, through which
 * onActivityResult, onRequestPermissionsResult, onResume and onBackPressed pass those events on to
 * it. gotoFeedbackList is the static entry point that opens the feedback list page in a new
 * instance of this activity.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.caldavo.lexvonta.util.ByteStringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FragmentHostActivity extends BaseActivity {
    /**
     * Intent extra key for the integer page value; gotoFeedbackList writes it, and init and
     * pageName read it with 0 as the default when it is absent.
     */
    public static final String BUNDLE_KEY_PAGE = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key of a nested Bundle extra; when present it supplies the back-button flag and the title,
     * and the same Bundle becomes the fragment's arguments.
     */
    public static final String BUNDLE_KEY_ARGS = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_TITLE = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Boolean inside the args Bundle, read with a default of true; false hides the action bar
     * instead of showing a title.
     */
    public static final String BUNDLE_HAS_BACK_BUTTON = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tag given to the fragment when it is placed in the container.
     */
    private static final String TAG = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    protected int mAlbumType;
    /**
     * Weak, so this field alone does not keep the fragment alive; the forwarding methods check the
     * referent for null before using it.
     */
    protected WeakReference<Fragment> mFragment;
    /**
     * -1 means the value has not yet been read from the Intent; init and pageName fill it lazily
     * so both see the same value, and a value set beforehand by a subclass is kept.
     */
    protected int mPageValue = -1;
    @BindView(R.id.dDwi)
    Toolbar toolbar;
    @BindView(R.id.djCn)
    TextView tv_title;
    @BindView(R.id.dFrT)
    IconImageView iv_bell;
    /**
     * Both this and title keep their defaults unless the Intent carries the args Bundle.
     */
    private boolean hasBackButton = true;
    private String title = null;

    /**
     * Bound to the bell icon click; opens another instance of this activity on the feedback list
     * page.
     */
    @OnClick(R.id.dFrT)
    public void goFeedBackList() {
        gotoFeedbackList(this);
    }

    /**
     * Only the page value extra is set, so there is no args Bundle: the page shows the back button
     * and falls back to its PageType title.
     */
    public static void gotoFeedbackList(Context context) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, PageType.FEEDBACK_LIST.getValue());
        context.startActivity(intent);
    }

    /**
     * The bell is visible only for a FeedbackFragment and only when the local database holds at
     * least one MessageBean; every other fragment type hides it.
     */
    private void showBellIcon(Fragment fragment) {

        if (fragment instanceof FeedbackFragment) {
            boolean hasMsg = isHaveMsg();
            if (hasMsg) {
                iv_bell.setVisibility(View.VISIBLE);
            } else {
                iv_bell.setVisibility(View.GONE);
            }
        } else {
            iv_bell.setVisibility(View.GONE);
        }
    }

    /**
     * Queries every stored MessageBean through the LiteOrmHelper singleton; a null result counts
     * as no messages.
     */
    private boolean isHaveMsg() {
        ArrayList<MessageBean> feedbackList = LiteOrmHelper.getInstance().query(MessageBean.class);
        return feedbackList != null && feedbackList.size() > 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y25consent_class;
    }

    @Override
    protected void setViewText() {
        iv_bell.setMyImageDrawable(102 + 1);
    }

    /**
     * onCreate calls this after super.onCreate; the page value is taken from the Intent only while
     * mPageValue still holds -1.
     */
    protected void init(Bundle savedInstanceState) {
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        initFromIntent(mPageValue, getIntent());
    }

    /**
     * Throws RuntimeException for a null Intent and IllegalArgumentException carrying the page
     * value for an unknown page. For example, a missing extra gives 0, and if
     * PageType.getPageByValue(0) returns null the activity fails here.
     */
    protected void initFromIntent(int pageValue, Intent intent) {
        if (intent == null) {
            throw new RuntimeException("");
        }
        PageType page = PageType.getPageByValue(pageValue);
        if (page == null) {
            throw new IllegalArgumentException("" + pageValue);
        }
        try {
            // newInstance needs an accessible no-argument constructor; if it fails, or anything
            // else in this block throws, the catch prints the error and rethrows it as
            // IllegalArgumentException with the page value.
            Fragment fragment = page.getClz().newInstance();
            // Bell visibility is decided from the fragment's type alone, before the fragment is
            // attached.
            showBellIcon(fragment);
            Bundle args = intent.getBundleExtra(BUNDLE_KEY_ARGS);
            if (args != null) {
                // The flags are read before the Bundle is handed to the fragment, so hasBackButton
                // and title are set by the time the action bar is configured below.
                hasBackButton = args.getBoolean(BUNDLE_HAS_BACK_BUTTON, true);
                title = args.getString(BUNDLE_KEY_TITLE, null);
                fragment.setArguments(args);
            }

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replace swaps out whatever the container held; commitAllowingStateLoss lets the
            // commit go through even after state has been saved, though such a transaction may not
            // survive a restore.
            ft.replace(R.id.dEnE, fragment, TAG);
            ft.commitAllowingStateLoss();
            mFragment = new WeakReference<>(fragment);

        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("" + pageValue);
        }
        // Reached only after a successful commit, because any failure above has already thrown.
        // The built-in title is blanked and the text goes into tv_title instead, using the args
        // title or else pageName().
        setupSupportActionBar(toolbar);
        if (hasBackButton) {
            getSupportActionBar().setTitle("");
            tv_title.setTextSize(16);
            tv_title.setText(title == null ? pageName() : title);
        } else {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * A BaseFragment2 is asked first: returning true means it handled back and the activity stays,
     * while false lets the default handling run. Other fragment types, or a cleared reference, go
     * straight to the default.
     */
    @Override
    public void onBackPressed() {
        if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof BaseFragment2) {
            BaseFragment2 fragment = (BaseFragment2) mFragment.get();
            if (fragment != null && !fragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Window changes come before super.onCreate because requestFeature must be called before
     * content is added. On API 21 and above the layout extends under a transparent status bar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0及以上版本的SDK

            Window window = getWindow();

            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            //添加Flag把状态栏设为可绘制模式

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色为透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);

        // Installs a VM policy built with no checks enabled, replacing whatever policy was set
        // before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        init(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = mFragment.get();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The fragment's onResume is called directly, before the activity's own super.onResume.
     */
    @Override
    protected void onResume() {
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onResume();
        }
        super.onResume();
    }

    /**
     * Resolves the page value lazily, the same way init does; an empty PageType title is returned
     * as null.
     */
    @Override
    protected String pageName() {
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }

        PageType page = PageType.getPageByValue(mPageValue);
        return (TextUtils.isEmpty(page.getTitle()) ? null : page.getTitle());
    }
}
