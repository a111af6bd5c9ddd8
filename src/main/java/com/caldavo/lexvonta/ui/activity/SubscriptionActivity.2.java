package com.caldavo.lexvonta.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.r;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.ui.dialogs.ConfirmDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.DateUtils;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ImageLoader;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionActivity extends BaseActivity {

    @BindView(R.id.dgnW)
    TextView tv_title;
    @BindView(R.id.dkni)
    TextView tvCancelSub;

    @BindView(R.id.dNDN)
    RelativeLayout rl_al_login;
    @BindView(R.id.dIvz)
    ImageView iv_user_head;
    @BindView(R.id.djLy)
    TextView tv_user_name;
    @BindView(R.id.dKnV)
    TextView tv_user_email;
    @BindView(R.id.dNrd)
    LinearLayout tv_sync;
    @BindView(R.id.dFTH)
    TextView tv_login;

    @BindView(R.id.dlhg)
    TextView tv_current_plan_text;
    @BindView(R.id.dnTX)
    TextView tv_current_plan_ex_data;

    @BindView(R.id.dJIW)
    TextView tv_ed_title;
    @BindView(R.id.dNuu)
    RelativeLayout rl_ed;

    @BindView(R.id.dmDE)
    TextView tv_re_sub;

    @BindView(R.id.dCmh)
    IconImageView iv_s_icon_go_band;

    private int mType;

    private String mSource="1";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mType = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        loadData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z16message_selected;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        iv_s_icon_go_band.setMyImageDrawable(172);
        tv_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tvCancelSub.setText(StringDecoder.getInstance().getString(930));
        tv_re_sub.setText(StringDecoder.getInstance().getString(890));
    }

    public static void startActivity(Activity activity, int type) {
        Intent weatherIntent = new Intent(activity, SubscriptionActivity.class);
        weatherIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        activity.startActivity(weatherIntent);
    }

    private void loadData(boolean obtain) {

        if (UserManager.isSubscribed()) {
            if (UserManager.isAccountSubscribed()) {
                tvCancelSub.setVisibility(View.VISIBLE);
            } else {
                if (PurchaseManager.getInstance().getCurrentPurchase() == null) {
                    tvCancelSub.setVisibility(View.GONE);
                } else {
                    tvCancelSub.setVisibility(View.VISIBLE);
                }
            }

        } else {
            tvCancelSub.setVisibility(View.VISIBLE);
        }

        if (UserManager.isLoggedIn()) {
            rl_al_login.setVisibility(View.VISIBLE);
            tv_login.setVisibility(View.GONE);
            if (UserManager.getUser().bb) {
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_email.setVisibility(View.VISIBLE);
                tv_sync.setVisibility(View.GONE);
            } else {
                if (UserManager.getUser().ubt || UserManager.getUser().tbu) {


                } else {
                    tv_user_name.setVisibility(View.GONE);
                    tv_user_email.setVisibility(View.GONE);
                    tv_sync.setVisibility(View.VISIBLE);
                }
            }
            ImageLoader.loadImage(this, iv_user_head, UserManager.getUser().user_face, R.drawable.m17surety_history);
            tv_user_name.setText(UserManager.getUser().user_name);
            if (!TextUtils.isEmpty(UserManager.getUser().email)) {
                tv_user_email.setText(UserManager.getUser().email);
            } else {
                if (!TextUtils.isEmpty(UserManager.getUser().phone)) {
                    tv_user_email.setText(UserManager.getUser().phone);
                }

            }
        } else {
            rl_al_login.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
        }


        if (mType == 0) {

            tv_ed_title.setVisibility(View.GONE);
            rl_ed.setVisibility(View.GONE);

            List<r> list = PurchaseManager.getInstance().getPurchases();
            if (list.size() > 0) {
                r purchase = list.get(0);
                String sku = purchase.f().get(0);

                if (!TextUtils.isEmpty(sku)) {
                    if (sku.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mSource = "2";
                    }
                }
                String subName = getGoogleSubName(sku);
                if (!TextUtils.isEmpty(subName)) {
                    tv_current_plan_text.setText(subName);
                }
                if (purchase.n()) {
                    tvCancelSub.setVisibility(View.VISIBLE);
                    tv_re_sub.setVisibility(View.GONE);
                } else {
                    tvCancelSub.setVisibility(View.GONE);
                    tv_re_sub.setVisibility(View.VISIBLE);
                }
            } else {
                tv_user_name.setVisibility(View.VISIBLE);
                tv_user_email.setVisibility(View.VISIBLE);
                tv_sync.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(UserManager.getUser().pid)) {
                    String subName = getGoogleSubName(UserManager.getUser().pid);
                    if (!TextUtils.isEmpty(subName)) {
                        tv_current_plan_text.setText(subName);
                    }
                    if (UserManager.getUser().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mSource = "2";
                    }
                }
                if (TextUtils.equals(UserManager.getUser().sub, "0")) {
                    if (!TextUtils.isEmpty(UserManager.getUser().expires_date_ms) && !TextUtils.equals("0", UserManager.getUser().expires_date_ms)) {
                        tv_current_plan_ex_data.setText(TextFormatter.format(StringDecoder.getInstance().getString(877), DateUtils.formatDate(Long.parseLong(!TextUtils.isEmpty(UserManager.getUser().expires_date_ms) ? UserManager.getUser().expires_date_ms : "0"))));
                    } else {
                        tv_current_plan_ex_data.setText(StringDecoder.getInstance().getString(1148));
                    }
                    tv_ed_title.setVisibility(View.VISIBLE);
                    rl_ed.setVisibility(View.VISIBLE);

                }


            }
        } else {
            if (UserManager.isLoggedIn()) {
                if (!TextUtils.isEmpty(UserManager.getUser().pid)) {
                    if (UserManager.getUser().pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        mSource = "2";
                    }
                    String subName = getGoogleSubName(UserManager.getUser().pid);
                    if (!TextUtils.isEmpty(subName)) {
                        tv_current_plan_text.setText(subName);
                    }
                }


                tv_ed_title.setVisibility(View.GONE);
                rl_ed.setVisibility(View.GONE);
                if (TextUtils.equals(UserManager.getUser().sub, "0")) {
                    tv_ed_title.setVisibility(View.VISIBLE);
                    rl_ed.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(UserManager.getUser().expires_date_ms) && !TextUtils.equals("0", UserManager.getUser().expires_date_ms)) {
                        tv_current_plan_ex_data.setText(TextFormatter.format(StringDecoder.getInstance().getString(877), DateUtils.formatDate(Long.parseLong(!TextUtils.isEmpty(UserManager.getUser().expires_date_ms) ? UserManager.getUser().expires_date_ms : "0"))));
                    } else {
                        tv_current_plan_ex_data.setText(StringDecoder.getInstance().getString(1148));
                    }
                }
            }
        }

        if (obtain) {
            if (UserManager.isLoggedIn()) {
                StatsReporter.reportSubscriptionShow(mSource,"1",UserManager.getUser().bb?"1":"2");
            } else {
                StatsReporter.reportSubscriptionShow(mSource,"2","");
            }
        }


    }

    // Maps a store product id to the plan name shown to the user.
    private String getGoogleSubName(String productId) {
        String subName = "";
        if (TextUtils.isEmpty(productId)) {
            return subName;
        }
        if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                subName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            subName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            subName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (productId.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            subName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return subName;
    }

    private void showBindAccountDialog(String msg, String type) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, type, StringDecoder.getInstance().getString(948), StringDecoder.getInstance().getString(941), StringDecoder.getInstance().getString(589), new ConfirmDialog.Callback2() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                PurchaseManager.getInstance().syncWithServer(new PurchaseManager.SyncCallback() {

                    @Override
                    public void onFailure() {
                        ToastUtil.show(StringDecoder.getInstance().getString(970));
                    }

                    @Override
                    public void onSuccess() {

                        tv_user_name.setVisibility(View.VISIBLE);
                        tv_user_email.setVisibility(View.VISIBLE);
                        tv_sync.setVisibility(View.GONE);
                        ToastUtil.show(StringDecoder.getInstance().getString(972));

                    }
                });
            }
        });
        confirmDialog.show();
        confirmDialog.setMessage(msg);
    }

    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().Y2(AndroidSchedulers.c()).g1(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null) {
                    if (o.equals(ApiKeys.EVENT_USER_LOGIN) || o.equals(ApiKeys.EVENT_USER_LOGOUT) || o.equals(ApiKeys.EVENT_PURCHASE_UPDATE)) {
                        PurchaseManager.getInstance().queryPurchases(new PurchaseCallback() {
                            @Override
                            public void onSuccess(Object result) {

                                if ( PurchaseManager.getInstance().getCurrentPurchase() != null ) {
                                    if ( UserManager.isLoggedIn() ) {
                                        if ( !UserManager.getUser().tbu && !UserManager.getUser().ubt ) {
                                            showBindAccountDialog(StringDecoder.getInstance().getString(969),"2");
                                        }
                                    }
                                }
                                loadData(false);
                            }

                            @Override
                            public void onFailure(Object result) {

                            }
                        });
                    }
                }
            }
        }).H4(RxBus.errorAction());
    }

    @OnClick({R.id.dFTH, R.id.dlpV, R.id.dmDE, R.id.dNrd, R.id.dkni})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dFTH:

                StatsReporter.reportSubscriptionClick(mSource,"1");
                IntentHelper.startLogin(this, "21");
                break;
            case R.id.dlpV:
                finish();
                break;
            case R.id.dmDE:
                StatsReporter.reportSubscriptionClick(mSource,"3");
                r purchase = PurchaseManager.getInstance().getCurrentPurchase();
                if (purchase != null) {
                    String skuId = purchase.l().get(0);
                    ScreenUtil.openUrl(this, StringDecoder.decode(new byte[]{}, new byte[]{}) + skuId + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName());
                }
                break;
            case R.id.dNrd:

                StatsReporter.reportSubscriptionClick(mSource,"2");
                showBindAccountDialog(StringDecoder.getInstance().getString(958),"1");
                break;
            case R.id.dkni:
                StatsReporter.reportSubscriptionClick(mSource,"4");
                IntentHelper.startCancelSubscription(this, 0);
                break;
        }
    }

}
