/*
 * Drives a settings-style screen: clicks on bound views go to one dispatcher, which reports a
 * stats code and then opens a host-activity page, a dialog, a share popup or an external link.
 * Login state is drawn by setLoginStateUI. It runs on every resume and again after a confirmed
 * sign-out, and chooses between the login row and the profile and sign-out views from UserManager.
 * onViewCreated must run before the clicks that use the cached context. An RxBus subscription,
 * observed on the main thread, keeps the latest avatar bitmap sent in a UserHeaderEvent.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.event.UserHeaderEvent;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.ui.activity.FragmentHostActivity;
import com.caldavo.lexvonta.ui.activity.PageType;
import com.caldavo.lexvonta.ui.dialogs.ClearCacheDialog;
import com.caldavo.lexvonta.ui.dialogs.LogoutDialog;
import com.caldavo.lexvonta.ui.popwindow.SharePopupWindow;
import com.caldavo.lexvonta.ui.widget.QuickSwitch;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.VideoCacheManager;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.view.CircleImageView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class QuickExtensionFragment extends BaseFragment {

    /**
     * Each click on this switch copies its checked state into the static
     * DataSource.playBackground.
     */
    @BindView(R.id.dIhy)
    SwitchCompat mSwitchActivate;
    @BindView(R.id.djZw)
    QuickSwitch switchQuick;
    @BindView(R.id.dbOW)
    View view_down_dot;
    @BindView(R.id.dmbd)
    View ly_ads_isshow;
    @BindView(R.id.daem)
    RelativeLayout rl_pro_info;
    @BindView(R.id.djLy)
    TextView tv_user_name;
    @BindView(R.id.ddhX)
    TextView tv_power_bg;
    @BindView(R.id.dbKA)
    TextView tv_pro;
    @BindView(R.id.dFTH)
    TextView tv_login;
    @BindView(R.id.dCSL)
    TextView tv_sign_out;
    @BindView(R.id.dhWE)
    LinearLayout ll_login;
    @BindView(R.id.dNvf)
    TextView tv_search;
    @BindView(R.id.dbuK)
    RelativeLayout rl_share;
    @BindView(R.id.dEPm)
    CircleImageView civ_user_head;
    @BindView(R.id.dEvz)
    RelativeLayout rl_quick;
    /**
     * Set true on each resume and never reset in this class.
     */
    private boolean isOnResume;
    /**
     * Latest avatar bitmap delivered through RxBus; subscribeEvents writes it on the main thread.
     */
    private Bitmap chooseHeader;
    /**
     * Host activity cached in onViewCreated; the profile and share click paths read it, so they
     * depend on that callback having run.
     */
    private FragmentActivity context;
    Dialog dialog;

    /**
     * Builds the target URI by appending this app's package name to a prefix from StringDecoder,
     * then opens it with a generic VIEW intent, so whichever installed app handles that URI takes
     * over.
     */
    private void gotoGP() {
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        String packageName = getContext().getPackageName();
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str + packageName)));
    }

    /**
     * Passes the page's integer value under BUNDLE_KEY_PAGE for FragmentHostActivity to read;
     * getActivity() is dereferenced, so this only works while the fragment is attached.
     */
    private void gotoDetail(PageType page) {
        Intent intent = new Intent(getActivity(), FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, page.getValue());
        getActivity().startActivity(intent);
    }

    /**
     * Builds the same intent as gotoDetail; the feedback click uses it for the FEEDBACK_FAQ
     * branch.
     */
    private void gotoDetailNew(PageType page) {
        Intent intent = new Intent(getActivity(), FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, page.getValue());
        getActivity().startActivity(intent);
    }

    /**
     * Re-fetches the login row and its two text views by the same ids the binder uses, then hides
     * the ads block; ly_ads_isshow is dereferenced directly, so it must already be bound when
     * onViewCreated calls this.
     */
    private void initView(View view) {
        ll_login = (LinearLayout) view.findViewById(R.id.dhWE);
        tv_login = (TextView) view.findViewById(R.id.dFTH);
        tv_sign_out = (TextView) view.findViewById(R.id.dCSL);
        ly_ads_isshow.setVisibility(View.GONE);
    }

    /**
     * True when DataSource.isDowbload() is false, in which case the feedback click opens FEEDBACK
     * instead of FEEDBACK_FAQ.
     */
    private boolean isExamine() {
        return !DataSource.isDowbload();
    }

    /**
     * One click handler for every listed id, switching on the clicked view's id; most cases report
     * a string code to StatsReporter before acting.
     */
    @OnClick({R.id.dCSL, R.id.dFTH, R.id.dIhy, R.id.dcsc,
            R.id.daem, R.id.dbuK, R.id.dlZF,
            R.id.dgdw, R.id.dmKc, R.id.dFsf, R.id.dBaJ, R.id.doVl})
    public void onAction(View block) {
        switch (block.getId()) {
            case R.id.dCSL:
                StatsReporter.report("7");
                // Sign-out happens only when the dialog's listener fires, and the UI is refreshed
                // right after, so the login row reappears without waiting for the next resume.
                LogoutDialog dialog = new LogoutDialog(getActivity());
                dialog.setLogoutListener(new LogoutDialog.LogoutListener() {
                    @Override
                    public void onLogout(int which, Object extra) {
                        UserManager.signOut(true);
                        setLoginStateUI();
                    }
                });
                dialog.show();
                break;
            case R.id.dFTH:
                StatsReporter.report("10");
                IntentHelper.openDefaultPage(getActivity(), "2");
                break;
            case R.id.dIhy:
                // A CompoundButton toggles itself before its click listener runs, so isChecked()
                // here already returns the new state.
                DataSource.playBackground = mSwitchActivate.isChecked();
                break;
            case R.id.dcsc:
                StatsReporter.report("4");
                gotoDetail(PageType.ABOUT);
                break;
            case R.id.daem:
                // Starts the activity through the cached context rather than getActivity(), so
                // this needs onViewCreated to have run.
                Intent intent = new Intent(getActivity(), FragmentHostActivity.class);
                intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.PROFILE.getValue());
                context.startActivity(intent);
                if (UserManager.isLoggedIn()) {
                    StatsReporter.report("20");
                } else {
                    StatsReporter.report("20");
                }
                break;
            case R.id.dbuK:
                // Share text and link both come from StringDecoder, with this app's package name
                // appended to the link; the popup is only constructed here and no reference to it
                // is kept.
                new SharePopupWindow(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
                break;
            case R.id.dlZF:
                gotoGP();
                StatsReporter.report("2");
                break;
            case R.id.dgdw:
                StatsReporter.report("6");
                if (isExamine()) {
                    gotoDetail(PageType.FEEDBACK);
                } else {
                    gotoDetailNew(PageType.FEEDBACK_FAQ);
                }
                break;
            // Both ids take one path: the clear-cache confirmation dialog, then stats code "19".
            case R.id.dmKc:
            case R.id.doVl:
                showClearCacheDialog();
                StatsReporter.report("19");
                break;
        }
    }

    /**
     * The video cache is cleared only on confirm, followed by a toast whose text comes from a
     * string resource; cancel does nothing.
     */
    private void showClearCacheDialog() {
        final ClearCacheDialog dialog = new ClearCacheDialog(getContext());
        dialog.setClearCacheListener(new ClearCacheDialog.ClearCacheListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                VideoCacheManager.clearCache();
                ToastUtil.show(getContext(), AndroidUtils.getString(R.string.setting_delete_success));
            }
        });
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.r0quick_extension;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Refreshing on every resume keeps the header in step with logins or sign-outs made on pages
     * opened from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        isOnResume = true;
        setLoginStateUI();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        initView(view);
    }

    /**
     * Returns early when the fragment is detached or the login views are null, for example before
     * binding or after unbind. Logged in: loads the avatar URL with a placeholder drawable, hides
     * the login row, and shows sign-out and the profile block with the user name. Logged out:
     * shows the login row and hides the other two, leaving the name and avatar views as they were.
     */
    public void setLoginStateUI() {
        if (!isAdded()) return;
        if (ll_login == null || tv_sign_out == null) {
            return;
        }
        rl_quick.setVisibility(View.VISIBLE);
        if (UserManager.isLoggedIn()) {
            UserInfo userInfo = UserManager.getUserInfo();
            ImageLoader.loadImage(mActivity, civ_user_head, userInfo.user_face, R.drawable.m17surety_history);
            ll_login.setVisibility(View.GONE);
            tv_sign_out.setVisibility(View.VISIBLE);
            rl_pro_info.setVisibility(View.VISIBLE);
            tv_user_name.setText(userInfo.user_name);
        } else {
            ll_login.setVisibility(View.VISIBLE);
            tv_sign_out.setVisibility(View.GONE);
            rl_pro_info.setVisibility(View.GONE);
        }
        rl_quick.setVisibility(View.GONE);

    }

    @Override
    protected void setViewText() {
        // Labels are looked up by numeric key from the StringDecoder singleton, so these views
        // must be bound before this runs.
        tv_power_bg.setText(StringDecoder.getInstance().getText(609));
        tv_sign_out.setText(StringDecoder.getInstance().getText(333));
        tv_pro.setText(StringDecoder.getInstance().getText(492));
        tv_login.setText(StringDecoder.getInstance().getText(231));
        tv_search.setText(StringDecoder.getInstance().getText(274));
    }


    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getDefault().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (!o.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && o instanceof UserHeaderEvent) {
                            QuickExtensionFragment.this.chooseHeader = ((UserHeaderEvent) o).getUserHeader();
                        }
                    }
                })
                .subscribe(RxBus.defaultSubscriber());
    }
}
