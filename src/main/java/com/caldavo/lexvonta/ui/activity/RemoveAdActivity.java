/*
 * Opens a remove-ads screen whose content fragment depends on launch extras and a saved timestamp.
 * startActivity packs the source, a festival flag and a background image into the intent, and
 * onCreate reads them back with defaults. When the festival flag is set, onCreate shows a purchase
 * fragment. Otherwise it shows a subscribe fragment, picked by how long ago the saved timestamp
 * was. A bus subscription reacts to login events by opening a detail screen when the user is not
 * VIP.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.event.LoginEvent;
import com.caldavo.lexvonta.ui.fragment.TrialSubscribeFragment;
import com.caldavo.lexvonta.ui.fragment.TrialPurchaseFragment;
import com.caldavo.lexvonta.util.DeviceInfo2;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringDecoder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RemoveAdActivity extends BaseActivity {

    /**
     * Caller-supplied source value, forwarded to whichever fragment is shown; it is 1 when the
     * extra is absent.
     */
    private int mSource;
    private boolean isFestival;
    private String mBgImg;

    private TrialPurchaseFragment removeAdFragment;
    private TrialSubscribeFragment removeAdNormalFragment;
    private TrialSubscribeFragment removeADFragmentChangeBg;

    public static void startActivity(Context activity,int isFrom,String bgImg,boolean isFestival){
        Intent intent = new Intent(activity, RemoveAdActivity.class);
        // Each key comes from StringDecoder.decrypt and must match the key onCreate uses to read
        // the same value type back.
        intent.putExtra(StringDecoder.decrypt(new byte[] {}, new byte[] {}), isFrom);
        intent.putExtra(StringDecoder.decrypt(new byte[] {}, new byte[] {}), isFestival);

        intent.putExtra(StringDecoder.decrypt(new byte[] {}, new byte[] {}), bgImg);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Missing extras fall back to source 1, festival false and a null background image.
        mSource = intent.getIntExtra(StringDecoder.decrypt(new byte[] {}, new byte[] {}),1);
        isFestival = intent.getBooleanExtra(StringDecoder.decrypt(new byte[] {}, new byte[] {}),false);
        mBgImg = intent.getStringExtra(StringDecoder.decrypt(new byte[] {}, new byte[] {}));

        if(isFestival){
            // Only the festival path passes mBgImg on; the two subscribe paths ignore it.
            removeAdFragment = TrialPurchaseFragment.newInstance(mSource,mBgImg);
            setFragment(removeAdFragment, R.id.dmke);
        }else {
            // Both values are in seconds. For example, now 200000 and saved 90000 differ by
            // 110000, which is over the limit, so the changed-background fragment is used.
            long curTime = System.currentTimeMillis() / 1000;
            long remTime = DeviceInfo2.getSavedTimestamp();
            // more than 28 hours (in seconds) since the saved time
            if(curTime - remTime > 100800L){
                // Each branch keeps its fragment in its own field, so only one of the three
                // fragment fields is set per launch.
                removeADFragmentChangeBg = TrialSubscribeFragment.newInstance(true,mSource);
                setFragment(removeADFragmentChangeBg, R.id.dmke);
            }else {
                removeAdNormalFragment = TrialSubscribeFragment.newInstance(true,mSource);
                setFragment(removeAdNormalFragment, R.id.dmke);
            }
        }
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l5priest_ring;
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        // Other event types passing through the bus are ignored here.
                        if (object instanceof LoginEvent) {
                            // observeOn puts this check on the main thread, so it can start an
                            // activity directly.
                            if (!UserManager.isVip()) {
                                IntentHelper.openDetailPair(RemoveAdActivity.this,"28","");
                            }
                        }
                    }
                }).subscribe(RxBus.getSubscriber());
    }
}
