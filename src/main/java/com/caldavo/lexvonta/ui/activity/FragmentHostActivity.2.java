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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.FeedbackMessage;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.ui.fragment.FeedbackFragment;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FragmentHostActivity extends BaseActivity {
    private static final String TAG = "FLAG_TAG";
    // the key to save cur page
    public static final String BUNDLE_KEY_PAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
    // the key to save args
    public static final String BUNDLE_KEY_ARGS = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    // the key to save the boolean of hasBackButton
    public static final String BUNDLE_HAS_BACK_BUTTON = StringDecoder.decode(new byte[]{}, new byte[]{});

    @BindView(R.id.dDwi)
    Toolbar toolbar;
    @BindView(R.id.djCn)
    TextView tv_title;
    @BindView(R.id.dFrT)
    IconImageView iv_bell;
    protected int mPageValue = -1;
    protected int mAlbumType;
    protected WeakReference<Fragment> mFragment;
    private boolean hasBackButton = true;
    private String title = null;

    @OnClick(R.id.dFrT)
    public void goFeedBackList() {
        gotoFeedbackList(this);
    }

    public static void gotoFeedbackList(Context context) {
        Intent intent = new Intent(context, FragmentHostActivity.class);
        intent.putExtra(BUNDLE_KEY_PAGE, PageType.FEEDBACK_LIST.getValue());
        context.startActivity(intent);
    }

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

    private boolean isHaveMsg() {
        ArrayList<FeedbackMessage> feedbackList = LiteOrmHelper.getInstance().query(FeedbackMessage.class);
        return feedbackList != null && feedbackList.size() > 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.y25consent_class;
    }

    protected void init(Bundle savedInstanceState) {
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        initFromIntent(mPageValue, getIntent());
    }

    @Override
    protected void setViewText() {
        iv_bell.setMyImageDrawable(102 + 1);
    }

    protected void initFromIntent(int pageValue, Intent intent) {
        if (intent == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        PageType type = PageType.getPageByValue(pageValue);
        if (type == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageValue);
        }
        Fragment fragment = null;
        try {
            fragment = (Fragment) type.getClz().newInstance();
            showBellIcon(fragment);
            Bundle args = intent.getBundleExtra(BUNDLE_KEY_ARGS);
            if (args != null) {
                hasBackButton = args.getBoolean(BUNDLE_HAS_BACK_BUTTON, true);
                title = args.getString(BUNDLE_KEY_TITLE, null);
                fragment.setArguments(args);
            }

            FragmentTransaction trans = getSupportFragmentManager()
                    .beginTransaction();
            trans.replace(R.id.dEnE, fragment, TAG);
            trans.commitAllowingStateLoss();
            mFragment = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + pageValue);
        }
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = mFragment.get();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected String pageName() {
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        PageType type = PageType.getPageByValue(mPageValue);
        if (TextUtils.isEmpty(type.getTitle())) {
            return null;
        } else {
            return type.getTitle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onActivityResult(requestCode, resultCode, data);
        }
    }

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

    @Override
    protected void onResume() {
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onResume();
        }

        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }
}
