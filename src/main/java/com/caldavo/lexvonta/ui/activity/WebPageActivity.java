/*
 * Hosts a BrowserFragment under a header with a title, back button, play icon, music button and
 * red-dot badge. The static startActivity overloads pack a title, url, hide-title string and an
 * int origin flag into the Intent. onCreate then runs initView, which reads the title and the
 * flag, fills the header and installs the fragment with that flag. Tracker events, handled on the
 * main thread, can switch the badge on, and a released back key is forwarded to the fragment that
 * initView created.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.RedPointBean;
import com.caldavo.lexvonta.data.event.SilentEvent;
import com.caldavo.lexvonta.data.event.CommentRefreshEvent;
import com.caldavo.lexvonta.ui.fragment.BrowserFragment;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.Tracker;
import com.caldavo.lexvonta.util.IntentHelper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class WebPageActivity extends BaseActivity {

    @BindView(R.id.djCn)
    public TextView tv_title;

    @BindView(R.id.deQW)
    public ImageView iv_back;

    @BindView(R.id.dkdg)
    public ImageView iv_icon_play;

    @BindView(R.id.dBpy)
    public ImageView my_music;

    @BindView(R.id.dFFR)
    public LinearLayout ly_header_all;

    @BindView(R.id.deMQ)
    public TextView red_point;

    /**
     * Assigned once in initView and used later by onKeyUp to forward the back key.
     */
    private BrowserFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.q4priest_prefers;
    }

    @Override
    protected void setViewText() {

    }

    private void initView() {
        // Of all the extras the overloads write, only the title and the int origin flag are read
        // here; a missing or empty title leaves tv_title with its layout text.
        String title = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to 0 when no int is stored, as with every overload except the five-argument
        // one; 1 hides the play icon, and any value is passed on to BrowserFragment.newInstance.
        int from = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        my_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openCategoryWithArgs(WebPageActivity.this,102,1);
            }
        });
        if (from == 1) {
            iv_icon_play.setVisibility(View.GONE);
        }

        fragment = BrowserFragment.newInstance(from);
        fragment.setWebviewonResume();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        // replace removes any fragment already in the dEnE container, such as one restored after
        // recreation, before adding this one, so browsers do not stack.
        ft.replace(R.id.dEnE, fragment);

        // commitAllowingStateLoss does not throw if the activity state was already saved, but such
        // a commit can be lost when the activity is later restored.
        ft.commitAllowingStateLoss();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageActivity.this.finish();
            }
        });

    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are observed on the main thread because the handler touches red_point; the
        // handler can only make the badge visible and never hides it, so once shown it stays.
        return Tracker.getInstance().toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new Action1<Object>() {
                            @Override
                            public void call(Object event) {
                                // SilentEvent is skipped outright; otherwise the first matching
                                // branch decides, e.g. a CommentRefreshEvent with mCount 3 shows
                                // the badge while mCount 0 leaves it as it is.
                                if (!(event instanceof SilentEvent)) {
                                    if (event instanceof CommentRefreshEvent) {
                                        if (((CommentRefreshEvent) event).mCount > 0) {
                                            red_point.setVisibility(View.VISIBLE);
                                        }
                                    } else if (event.equals(PrefKeys.RED_POINT)) {
                                        red_point.setVisibility(View.VISIBLE);
                                    } else if(event instanceof RedPointBean){
                                         if(((RedPointBean)event).isHasPoint()){
                                              red_point.setVisibility(View.VISIBLE);
                                         }
                                    }
                                }
                            }
                        })
                        .subscribe(Tracker.errorAction());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs on every creation, including recreation, so a fresh fragment replaces any
        // restored one each time.
        initView();
    }

    // para1 跳转activity 传递过来的标题 --传空的  无需显示标题
    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }


    /**
     * The only overload that stores the int origin flag, e.g. from 1 makes initView hide the play
     * icon.
     */
    public static void startActivity(Context context, String title, String url, int from, String noShowTitle) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), noShowTitle);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
        context.startActivity(intent);
    }

    /**
     * Stores title and url but no origin flag, so initView reads 0.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument form plus the hide-title string, again with no origin flag.
     */
    public static void startActivity(Context context, String title, String url, String no_show_title) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), no_show_title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected String pageName() {
        return null;
    }

    // Released back key is always consumed here and handed to the fragment
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent paramKeyEvent) {
        // 4 and 1 are KeyEvent.KEYCODE_BACK and KeyEvent.ACTION_UP; returning true keeps
        // super.onKeyUp from doing its own back handling, so leaving the page is up to the
        // fragment, while any other key goes to the superclass.
        if ((keyCode == 4) && (paramKeyEvent.getAction() == 1)) {
            fragment.getCanGoBack();
            return true;
        }
        return super.onKeyUp(keyCode, paramKeyEvent);
    }
}
