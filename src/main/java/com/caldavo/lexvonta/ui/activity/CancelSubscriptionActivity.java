/*
 * Shows a screen where the user picks one of eight cancellation reasons, adds free text for the
 * last one, and then runs the cancellation flow. Taps on the reason icons go to onClick. It resets
 * every icon, marks the chosen one, stores its number in cancelPos and re-evaluates the continue
 * button; reasons 4 to 7 also open a popup that offers to cancel or keep. cancelSub checks login
 * and subscription state, then opens a link, shows SubRemindDialog, or asks BillingManager to
 * cancel. Each completed path calls reportServerFB with cancelPos, plus the typed text only for
 * reason 8, before finishing.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.billingclient.api.Purchase;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.billing.store.PurchaseCallback;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.dialogs.SubRemindDialog;
import com.caldavo.lexvonta.ui.popwindow.PopupBuilder;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.util.AndroidUtils;

import java.util.List;

/**
 * The activity itself is the click listener for the eight reason icons, so onClick must map every
 * icon id to its reason number.
 */
public class CancelSubscriptionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @BindView(R.id.dlpV)
    ImageView ivBack;
    @BindView(R.id.dNQa)
    ImageView iv_close;
    @BindView(R.id.dgnW)
    TextView tvTitle;
    /**
     * rb_01 to rb_08 pair by position with the labels tv_01 to tv_08, and onClick maps them to the
     * reason numbers "1" to "8".
     */
    @BindView(R.id.dfzG)
    IconImageView rb_01;
    @BindView(R.id.dfXh)
    IconImageView rb_02;
    @BindView(R.id.dfyM)
    IconImageView rb_03;
    @BindView(R.id.dfWg)
    IconImageView rb_04;
    @BindView(R.id.dfWu)
    IconImageView rb_05;
    @BindView(R.id.dfvv)
    IconImageView rb_06;
    @BindView(R.id.dfwD)
    IconImageView rb_07;
    @BindView(R.id.dfUt)
    IconImageView rb_08;
    /**
     * Made visible only while reason 8 is selected; onClick hides it on every other tap.
     */
    @BindView(R.id.dots)
    LinearLayout ly_other;
    @BindView(R.id.dKzo)
    TextView tv_desc;
    /**
     * The text length here drives tv_text_num, and with reason 8 chosen, checkBtnSelect uses it to
     * decide whether tv_continue is enabled.
     */
    @BindView(R.id.dKWX)
    EditText et_content; //输入文字
    @BindView(R.id.dEBL)
    TextView tv_continue;
    @BindView(R.id.dnpq)
    TextView tv_text_num;   //输入的字数
    @BindView(R.id.dcnq)
    ScrollView scroll_view;

    @BindView(R.id.dFnf)
    TextView tv_01;
    @BindView(R.id.dFND)
    TextView tv_02;
    @BindView(R.id.dFNF)
    TextView tv_03;
    @BindView(R.id.dFKo)
    TextView tv_04;
    @BindView(R.id.dFLj)
    TextView tv_05;
    @BindView(R.id.dFmj)
    TextView tv_06;
    @BindView(R.id.dFMO)
    TextView tv_07;
    @BindView(R.id.dFJw)
    TextView tv_08;

    /**
     * Holds "0" until a reason is tapped; it is kept as a string because it is compared with
     * TextUtils.equals and sent as-is by reportServerFB.
     */
    private String cancelPos = "0";
    private int mSource;

    /**
     * The source is stored under the key returned by StringDecoder.decode, and onCreate reads it
     * back with the identical call, so the two calls must stay the same.
     */
    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, CancelSubscriptionActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f4cruise_stall;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 1 when the extra is absent, for example when the activity is launched
        // without startActivity.
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        initView();
    }

    @Override
    protected void setViewText() {
        // Resets all icons to the unselected image before the labels are set, so no reason looks
        // chosen after the text is refreshed.
        resetUI();
        // Every label is looked up by numeric id through StringDecoder.getInstance().getText;
        // tv_05 shares id 1042 with the popup heading for reason 5.
        tvTitle.setText(StringDecoder.getInstance().getText(1035));
        tv_desc.setText(StringDecoder.getInstance().getText(1055));
        tv_01.setText(StringDecoder.getInstance().getText(1038));
        tv_02.setText(StringDecoder.getInstance().getText(1037));
        tv_03.setText(StringDecoder.getInstance().getText(1036));
        tv_04.setText(StringDecoder.getInstance().getText(1081));
        tv_05.setText(StringDecoder.getInstance().getText(1042));
        tv_06.setText(StringDecoder.getInstance().getText(1041));
        tv_07.setText(StringDecoder.getInstance().getText(1040));
        tv_08.setText(StringDecoder.getInstance().getText(1046));
        tv_continue.setText(StringDecoder.getInstance().getText(774));
    }

    private void initView() {
        // The counter starts at zero characters; afterTextChanged rewrites it in the same "n/300"
        // form.
        tv_text_num.setText("0/300");

        // The button starts disabled and uses the same three calls as the disabled branch of
        // checkBtnSelect, so the two must be changed together.
        tv_continue.setEnabled(false);
        tv_continue.setBackgroundResource(R.drawable.w0observer_default);
        tv_continue.setTextColor(getResources().getColor(R.color.aIK));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue goes straight into cancelSub, without the confirmation popup that
                // reasons 4 to 7 show.
                cancelSub();
            }
        });

        rb_01.setOnClickListener(this);
        rb_02.setOnClickListener(this);
        rb_03.setOnClickListener(this);
        rb_04.setOnClickListener(this);
        rb_05.setOnClickListener(this);
        rb_06.setOnClickListener(this);
        rb_07.setOnClickListener(this);
        rb_08.setOnClickListener(this);


        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "hello" makes the counter read "5/300". checkBtnSelect then enables the
                // button for reason 8 once any non-blank text exists, and disables it again when
                // the text is cleared.
                String s = editable.toString();
                tv_text_num.setText(s.length() + "/300");
                checkBtnSelect();
            }
        });
        et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Detects the soft keyboard by comparing the root view height with the bottom of
                // the visible window frame: a 2000 px root with a visible bottom of 1200 gives
                // 800, which passes the 200 px threshold. Smaller gaps do not trigger the scroll.
                // The listener runs on every layout pass, so the scroll can be posted repeatedly
                // while the keyboard stays open.
                Rect r = new Rect();
                et_content.getWindowVisibleDisplayFrame(r);
                int screenHeight = et_content.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                // 软键盘弹出时滚动到底部
                if (heightDifference > 200) {
                    // Posting defers fullScroll until the current layout pass ends, so it scrolls
                    // against the resized layout and brings the text box into view.
                    scroll_view.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll_view.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }

    /**
     * 恢复UI样式
     */
    private void resetUI() {
        // Resource id 360 is the value every unselected icon gets; onClick then sets only the
        // chosen icon to 46.
        int resId = 360;
        rb_01.setMyImageDrawable(resId);
        rb_02.setMyImageDrawable(resId);
        rb_03.setMyImageDrawable(resId);
        rb_04.setMyImageDrawable(resId);
        rb_05.setMyImageDrawable(resId);
        rb_06.setMyImageDrawable(resId);
        rb_07.setMyImageDrawable(resId);
        rb_08.setMyImageDrawable(resId);
    }

    /**
     * 选择“其他”且输入框内容为空的话，按钮禁用
     */
    private void checkBtnSelect() {
        // trim() makes whitespace-only input count as empty, so reason 8 with "   " keeps the
        // button disabled. Any other cancelPos, including the initial "0", enables it.
        if (TextUtils.equals(cancelPos, "8") && TextUtils.isEmpty(et_content.getText().toString().trim())) {
            tv_continue.setEnabled(false);
            tv_continue.setBackgroundResource(R.drawable.w0observer_default);
            tv_continue.setTextColor(getResources().getColor(R.color.aIK));
        } else {
            tv_continue.setEnabled(true);
            tv_continue.setBackgroundResource(R.drawable.i6innately_custom);
            tv_continue.setTextColor(getResources().getColor(R.color.aFW));
        }
    }

    @Override
    public void onClick(View view) {
        // Resetting first guarantees exactly one icon looks selected. Hiding ly_other first means
        // leaving reason 8 hides the text box, but its text stays in et_content; reportServerFB
        // drops that text unless cancelPos is "8".
        resetUI();
        ly_other.setVisibility(View.GONE);

        // Resource id 46 marks the chosen icon, against the 360 set by resetUI.
        int resId = 46;
        switch (view.getId()) {
            case R.id.dfUt:
                rb_08.setMyImageDrawable(resId);
                cancelPos = "8";
                ly_other.setVisibility(View.VISIBLE);
                break;
            case R.id.dfWg:
                rb_04.setMyImageDrawable(resId);
                cancelPos = "4";
                showDialog1(4);
                break;
            case R.id.dfWu:
                rb_05.setMyImageDrawable(resId);
                cancelPos = "5";
                showDialog1(5);
                break;
            case R.id.dfvv:
                rb_06.setMyImageDrawable(resId);
                cancelPos = "6";
                showDialog1(6);
                break;
            case R.id.dfwD:
                rb_07.setMyImageDrawable(resId);
                cancelPos = "7";
                showDialog1(7);
                break;
            case R.id.dfzG:
                rb_01.setMyImageDrawable(resId);
                cancelPos = "1";
                break;
            case R.id.dfXh:
                rb_02.setMyImageDrawable(resId);
                cancelPos = "2";
                break;
            case R.id.dfyM:
                rb_03.setMyImageDrawable(resId);
                cancelPos = "3";
                break;
        }
        // Runs after cancelPos is updated, so the button state always reflects the reason just
        // tapped.
        checkBtnSelect();
    }

    private void showDialog1(int pos) {
        // pos picks which pair of text ids fill tv_reason and tv_reason_tip; a value outside 4 to
        // 7 leaves them as inflated. The selection in cancelPos is already stored before this
        // runs, so cancelling from the popup reports that reason.
        View view_inflate = LayoutInflater.from(this).inflate(R.layout.q7corrals_preview, null);
        PopupWindow popupWindow = new PopupBuilder(view_inflate, null).build();
        RelativeLayout rl_close = view_inflate.findViewById(R.id.dHRy);
        // The close area only dismisses the popup, leaving the reason selected on the screen.
        rl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        TextView tv_cancel_sub = view_inflate.findViewById(R.id.dgTW);
        TextView tv_keep = view_inflate.findViewById(R.id.dgjs);
        TextView tv_reason = view_inflate.findViewById(R.id.dNAC);
        TextView tv_reason_tip = view_inflate.findViewById(R.id.dMhY);

        tv_cancel_sub.setText(StringDecoder.getInstance().getText(1053));
        tv_keep.setText(StringDecoder.getInstance().getText(1086));
        if (pos == 4) {
            tv_reason.setText(StringDecoder.getInstance().getText(1039));
            tv_reason_tip.setText(StringDecoder.getInstance().getText(1030));
        } else if (pos == 5) {
            tv_reason.setText(StringDecoder.getInstance().getText(1042));
            tv_reason_tip.setText(StringDecoder.getInstance().getText(1028));
        } else if (pos == 6) {
            tv_reason.setText(StringDecoder.getInstance().getText(1062));
            tv_reason_tip.setText(StringDecoder.getInstance().getText(1029));
        } else if (pos == 7) {
            tv_reason.setText(StringDecoder.getInstance().getText(1078));
            tv_reason_tip.setText(StringDecoder.getInstance().getText(1056));
        }

        // Dismisses before cancelSub so the popup does not remain over whatever cancelSub opens
        // next.
        tv_cancel_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                cancelSub();
            }
        });
        tv_keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeping the subscription closes the whole screen, not just the popup.
                popupWindow.dismiss();
                finish();
            }
        });
    }

    /**
     * 解约订阅
     */
    private void cancelSub() {
        // When login is required, a logged-out user is sent to the detail page with "9" and the
        // cancellation stops. A logged-in user counts as not subscribed if the config says so or
        // the user's sub is "0".
        if (AppConfig.getInstance().isLoginRequired()) {
            if (!UserManager.isLoggedIn()) {
                IntentHelper.openDetailPage(this, "9");
                return;
            } else {
                if (!AppConfig.getInstance().isSubscribed() || TextUtils.equals(UserManager.getUser().sub, "0")) {
                    ToastUtil.show(this, AndroidUtils.getString(R.string.Not_subscribed));
                    return;
                }
            }
        }
        // This check runs again when login is not required, and it is the only subscription check
        // on that path.
        if (AppConfig.getInstance().isSubscribed()) {
            // size() is called without a null check, so getPurchases must return a list, possibly
            // empty.
            List<Purchase> purchaseList = PurchaseManager.getInstance().getPurchases();
            // A logged-in user with at least one purchase and a store subscription gets the link
            // opened, the reason reported and the screen closed, with no dialog.
            if (purchaseList.size() > 0 && UserManager.isLoggedIn() && UserManager.hasStoreSubscription()) {
                ScreenUtil.openLink(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reportServerFB();
                finish();
                return;
            } else if (UserManager.isLoggedIn() && !UserManager.getUser().bb && TextUtils.equals(UserManager.getUser().app_os, "1") && purchaseList.size() > 0) {
                Purchase purchase = purchaseList.get(0);
                // Only the first purchase and its first product are compared with the user's pid;
                // both names come from getGoogleSubName, so either may be "" when no keyword
                // matches.
                String type = getGoogleSubName(purchase.getProducts().get(0));
                String newType = getGoogleSubName(UserManager.getUser().pid);
                // onConfirm and onManage behave the same: report, open the link, finish. onClose
                // leaves the user on this screen with the reason still selected.
                new SubRemindDialog(this, type, purchase.isAutoRenewing(), newType, TextUtils.equals(UserManager.getUser().sub, "1"), new SubRemindDialog.RemindCallback() {
                    @Override
                    public void onConfirm() {
                        reportServerFB();
                        ScreenUtil.openLink(CancelSubscriptionActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        finish();
                    }

                    @Override
                    public void onManage() {
                        reportServerFB();
                        ScreenUtil.openLink(CancelSubscriptionActivity.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        finish();
                    }

                    @Override
                    public void onClose() {

                    }
                }).show();
            } else {
                // The last branch cancels through BillingManager with an empty string argument.
                // Only onSuccess reports and finishes; a failure leaves the screen open without a
                // message.
                BillingManager.getInstance().cancelPurchase(this, "", new PurchaseCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        reportServerFB();
                        finish();
                    }

                    @Override
                    public void onFailure(Object o) {

                    }
                });
            }
        } else {
            ToastUtil.show(this, AndroidUtils.getString(R.string.Not_subscribed));
        }

    }

    /**
     * Maps a product id to a name by case-insensitive substring checks. The first test splits ids
     * into two groups of three further tests, and the first matching test decides the result, so
     * an id containing several keywords takes the earliest one. A null or empty pid, or one that
     * matches nothing, returns "".
     */
    private String getGoogleSubName(String pid) {
        if (!TextUtils.isEmpty(pid)) {
            if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (pid.toLowerCase().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        return "";
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * 将选择的项，上报服务器
     */
    private void reportServerFB() {
        // Free text is sent only for reason 8. For example, cancelPos "3" with leftover text sends
        // "" as the detail. The fixed arguments 18, 0 and "" go out with every report.
        String otherDetail = et_content.getText().toString();
        if (!TextUtils.equals(cancelPos, "8")) {
            otherDetail = "";
        }
        // Both results are ignored and callers finish right after calling this, so the report is
        // never awaited.
        RequestApi.reportPayment(18, cancelPos, 0, "", otherDetail, UserManager.getUser().email, new ApiCallback() {
            @Override
            public void onSuccess(int code, String msg) {
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }
}
