/*
 * Shows a privacy notice whose body text links to the privacy policy and the user agreement, each
 * opening WebViewActivity with its URL. The agree button (onSubmitClick2) starts the UMConfigure
 * analytics setup and stores PRIVACY_AGREED and NOTICE_KEY as true through SpUtil; the other two
 * buttons only dismiss. The checkbox writes its state under NOTICE_KEY each time it changes. The
 * preference writes and the analytics call use the activity field, which stays null until
 * setActivity is called, so it needs to be set before the dialog is used. Back presses and outside
 * touches do not close it.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.mvc.activity.WebViewActivity;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class PrivacyNoticeDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dgnW)
    TextView tvDesc;

    @BindView(R.id.dbur)
    CheckBox cb_next;

    @BindView(R.id.dDei)
    TextView tv_button_text;

    @BindView(R.id.diyk)
    TextView tv_button_text_r;

    /**
     * Preference key shared by the checkbox and the agree button; both store a boolean under it.
     */
    public static final String NOTICE_KEY = "SHOW_NOTICE";

    public PrivacyNoticeDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void initContent() {
        // All button labels and body pieces come from StringDecoder at runtime, not from
        // resources.
        tv_button_text.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv_button_text_r.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String start = StringDecoder.decode(new byte[]{}, new byte[]{});
        String privacy = StringDecoder.decode(new byte[]{}, new byte[]{});
        String and = StringDecoder.decode(new byte[]{}, new byte[]{});
        String userAgreement = StringDecoder.decode(new byte[]{}, new byte[]{});
        String end = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The body is built in order: start, the linked privacy text, the "and" piece padded with
        // spaces, the linked agreement text, then end. Each span stays on its own appended piece.
        tvDesc.setText(start);
        SpannableString spPrivacy = new SpannableString(privacy);
        // The span covers the whole piece, from 0 to length. EXCLUSIVE_EXCLUSIVE keeps text
        // appended next to it from joining the link.
        spPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(context, WebViewActivity.class);
                it.putExtra(WebViewActivity.BUNDLE_URL, ApiKeys.PRIVACY_URL);
                context.startActivity(it);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link style, then the colour is replaced with
                // R.color.abE. The agreement span below does the same.
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.abE));
            }
        }, 0, spPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.append(spPrivacy);
        tvDesc.append(" " + and + " ");
        SpannableString sUserAgreement = new SpannableString(userAgreement);
        sUserAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent it = new Intent(context, WebViewActivity.class);
                it.putExtra(WebViewActivity.BUNDLE_URL, ApiKeys.AGREEMENT_URL);
                context.startActivity(it);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getInstance().getResources().getColor(R.color.abE));
            }
        }, 0, sUserAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.append(sUserAgreement);
        tvDesc.append(end);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither link would open.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());


    }

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.djPL)
    public void onClose(){
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // Every toggle writes at once, so unchecking stores false under NOTICE_KEY even if no
        // button is pressed afterwards.
        cb_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.putBoolean(activity,NOTICE_KEY,isChecked);
            }
        });
    }

    @OnClick(R.id.dbBT)
    public void onSubmitClick() {
        // Dismisses without recording agreement or touching either preference key.
        this.dismiss();
    }

    @OnClick(R.id.dCnh)
    public void onSubmitClick2() {
        // Analytics setup runs first, then both flags are stored, and the dialog is dismissed
        // last. PRIVACY_AGREED is written only on this path.
        UMConfigure.init(activity, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        SpUtil.putBoolean(activity, ConstantStrings.PRIVACY_AGREED, true);
        SpUtil.putBoolean(activity,NOTICE_KEY,true);
        this.dismiss();
    }

    // Swallows every key, so the back key cannot close the dialog
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        // context must be an Activity. If it is finishing, the dialog is not shown.
        if(((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // In landscape the width is based on the screen height instead. A height of 720 px gives
        // 720 / 5 * 4 = 576 px.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            layoutParams.width = (ScreenUtil.getScreenHeight(context) / 5 ) * 4;
        }else{
            layoutParams.width = (ScreenUtil.getScreenWidth(context) / 5) * 4;
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public int getLayoutId() {
        return R.layout.q23topics_ivar;
    }

}
