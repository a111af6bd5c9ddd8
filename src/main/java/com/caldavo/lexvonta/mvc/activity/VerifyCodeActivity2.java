/*
 * Runs the email sign-up step where the user enters a verification code, then logs the new account
 * in and offers a rename. Account and password come from intent extras in onCreate (replaced by
 * onNewIntent), and msource tags every reported event. Control flows from the confirm button
 * through setVerifyAndSignUp and toVerifyAndSignUp to a server call; success leads to getUserInfo,
 * which saves the session and opens the rename dialog, while the other result codes are handled in
 * onResult. A rename goes through submit and then upUserInfo, and every finishing path closes all
 * activities tracked by SessionManager2.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.net.ApiConstants;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ExtendedCallback;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.core.session.SessionManager2;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.data.bean.PushResponse;
import com.caldavo.lexvonta.data.event.BusEvent;
import com.caldavo.lexvonta.data.event.ICallback;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.mvc.model.UserInfoResponse;
import com.caldavo.lexvonta.ui.dialogs.AccountExistDialog;
import com.caldavo.lexvonta.ui.dialogs.ChangeNameDialog;
import com.caldavo.lexvonta.ui.dialogs.LoadingDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.PrefsHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.ToastHelper;
import com.caldavo.lexvonta.util.UiUtils;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyCodeActivity2 extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys for the account and password; whoever starts this activity must put the
     * values under these same keys, since onCreate and onNewIntent read them back.
     */
    public static final String EMAIL_ACCOUNT = StringResolver.decode(new byte[]{}, new byte[]{});
    public static final String EMAIL_PASSWARD = StringResolver.decode(new byte[]{}, new byte[]{});
    private EditText et_verify_code;
    private ImageView iv_back;
    private ImageView iv_verify_code_clear;
    private IconImageView iv_verify_code_inputState;
    private String msource;
    private TextView tv_title;
    private TextView tv_verify_code;
    private TextView tv_verify_code_inputErrorState;
    private TextView tv_verify_code_tips;
    private TextView tv_verify_tips1;
    private TextView tv_verify_tips2;
    /**
     * Read from the intent, then used in the tip text, the sign-up request and the account-exists
     * dialog.
     */
    private String emailAccountStr;
    private String emailPasswordStr;

    /**
     * Undoes the error look left by an empty code or a 504 result; called once the sign-up request
     * succeeds.
     */
    private void correctUiState() {
        this.iv_verify_code_inputState.setMyImageDrawable(226);
        this.tv_verify_code_inputErrorState.setText("");
    }

    /**
     * Second stage after a successful sign-up: fetches the user record for the returned uid, saves
     * it with the login data and then hands off to the rename dialog.
     */
    private void getUserInfo(final LoginResponse loginResponse) {
        final LoadingDialog loadingDialog = new LoadingDialog(this.context);
        loadingDialog.setMessage(UiUtils.getStringRes(R.string.text_loading));
        loadingDialog.show();
        final String userId = loginResponse.data.uid;
        final String pid = loginResponse.data.fav_plid;
        RequestApi.postStringAndToken335(userId, new ResultCallback() {
            @Override // com.caldavo.lexvonta.net.ResultCallback
            public void onSuccess(int code, String response) {
                // The loading dialog is dismissed first in both callbacks, so it closes whether or
                // not parsing yields user data.
                VerifyCodeActivity2.this.dismissProgressDialog(loadingDialog);
                UserInfoResponse userInfoResponse = JsonUtils.parse(response, UserInfoResponse.class);
                final UserInfo userDate = userInfoResponse.data;
                if (userDate != null) {
                    // Marks this session as logged in through this email flow before it is stored.
                    userDate.logtype = "2";
                    UserSession.saveLogin(loginResponse, userDate);
                    // Only "0" and "1" change the sync setting; any other msync value, null
                    // included, leaves it as it was.
                    if (TextUtils.equals(userDate.msync, "0")) {
                        UserSession.applySyncOff();
                    } else if (TextUtils.equals(userDate.msync, "1")) {
                        UserSession.applySyncOn();
                    }
                    VerifyCodeActivity2.this.showChangeUserNameDialog(userDate);
                } else {
                    ToastUtils.showShort(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.caldavo.lexvonta.net.ResultCallback
            public void onFailed(int code, String msg) {
                VerifyCodeActivity2.this.dismissProgressDialog(loadingDialog);
                // Only code -2 shows a message; any other failure just closes the loading dialog
                // and leaves the user on this screen.
                if (code == -2) {
                    ToastUtils.showShort(StringResolver.getInstance().getString(334));
                }
            }
        });
    }

    private void initUi() {
        this.et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Shows the clear button only while the field has text (8 is View.GONE, 0 is
                // View.VISIBLE), so deleting the last character hides it again.
                if (TextUtils.isEmpty(editable.toString())) {
                    VerifyCodeActivity2.this.iv_verify_code_clear.setVisibility(8);
                } else {
                    VerifyCodeActivity2.this.iv_verify_code_clear.setVisibility(0);
                }
            }
        });
    }

    /**
     * Must run after setContentView and after emailAccountStr is read, because the second tip
     * formats the account into its template.
     */
    private void initView() {
        this.iv_back = (ImageView) findViewById(R.id.dewh);
        this.tv_title = (TextView) findViewById(R.id.dgzH);
        this.tv_verify_tips1 = (TextView) findViewById(R.id.dgUE);
        this.tv_verify_tips2 = (TextView) findViewById(R.id.dgTG);
        this.et_verify_code = (EditText) findViewById(R.id.daLY);
        this.iv_verify_code_clear = (ImageView) findViewById(R.id.dIMV);
        this.iv_verify_code_inputState = (IconImageView) findViewById(R.id.dLGc);
        this.tv_verify_code_inputErrorState = (TextView) findViewById(R.id.dIMl);
        this.tv_verify_code = (TextView) findViewById(R.id.djSq);
        this.tv_verify_code_tips = (TextView) findViewById(R.id.dGMG);
        this.iv_back.setOnClickListener(this);
        this.tv_verify_code.setOnClickListener(this);
        this.tv_verify_code_tips.setOnClickListener(this);
        this.tv_verify_tips1.setText(StringResolver.getInstance().getString(840));
        String format = String.format(StringResolver.getInstance().getString(835), this.emailAccountStr);
        this.tv_verify_tips2.setText(format);
        this.et_verify_code.setHint(StringResolver.getInstance().getString(860));
        this.tv_verify_code.setText(StringResolver.getInstance().getString(837));
        this.tv_title.setText(StringResolver.getInstance().getString(337));
        initUi();
        setShowAccountTipUI();
    }

    /**
     * Builds the tip as plain text plus a trailing clickable phrase that opens another page, so
     * only the phrase reacts to taps.
     */
    private void setShowAccountTipUI() {
        String str = StringResolver.getInstance().getString(627);
        String accountTip = StringResolver.getInstance().getString(361);
        this.tv_verify_code_tips.setText(str + " ");
        SpannableString spannableString = new SpannableString(accountTip);
        spannableString.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Recolours just the clickable phrase, painting it over the default link style
                // applied by the super call.
                textPaint.setColor(App.getInstance().getResources().getColor(R.color.aED));
            }

            @Override // android.text.style.ClickableSpan
            public void onClick(View widget) {
                // Reports the tap under msource before navigating away.
                EventReporter.reportAction(2, VerifyCodeActivity2.this.msource, "", 1);
                ActivityLauncher.openPage(VerifyCodeActivity2.this.context, "0");
            }
        }, 0, accountTip.length(), 33);
        this.tv_verify_code_tips.append(spannableString);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        this.tv_verify_code_tips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks the code locally before any network call; the state icon is made visible first so
     * both the error icon and later states can show.
     */
    private void setVerifyAndSignUp() {
        this.iv_verify_code_inputState.setVisibility(0);
        // Trimmed, so "  1234 " is sent as "1234" and input of spaces only counts as empty.
        String verifyCode = this.et_verify_code.getText().toString().trim();
        boolean checkEmailNormal = true;
        // An empty code shows the error icon and message, reports the event and stops without
        // contacting the server.
        if (TextUtils.isEmpty(verifyCode)) {
            this.iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(UiUtils.getAppContext(), R.drawable.u13titles_stall));
            this.tv_verify_code_inputErrorState.setText(StringResolver.getInstance().getString(850));
            checkEmailNormal = false;
            EventReporter.reportAction(1, this.msource, StringResolver.decode(new byte[]{}, new byte[]{}), 1);
        }
        if (!checkEmailNormal) {
            return;
        }
        toVerifyAndSignUp(this.emailAccountStr, this.emailPasswordStr, verifyCode);
    }

    /**
     * Offers a rename right after login; whichever way the dialog ends, the flow either finishes
     * all tracked activities or goes on to submit.
     */
    private void showChangeUserNameDialog(final UserInfo userDate) {
        ChangeNameDialog changeNameDialog = new ChangeNameDialog(this);
        changeNameDialog.setUserName(userDate.user_name);
        changeNameDialog.setListener(new ChangeNameDialog.ChangeNameListener() {
            @Override // com.caldavo.lexvonta.ui.dialogs.ChangeNameDialog.ChangeNameListener
            public void onConfirm(String editName) {
                // An empty name or the current name counts the same as skipping: all tracked
                // activities close and the login-finished event is posted.
                if (TextUtils.isEmpty(editName) || TextUtils.equals(editName, userDate.user_name)) {
                    SessionManager2.finishAllActivities();
                    RxBus.getDefault().post(ApiConstants.EVENT_LOGIN_FINISHED);
                    return;
                }
                VerifyCodeActivity2.this.submit(editName);
            }

            @Override // com.caldavo.lexvonta.ui.dialogs.ChangeNameDialog.ChangeNameListener
            public void onSkip() {
                SessionManager2.finishAllActivities();
                RxBus.getDefault().post(ApiConstants.EVENT_LOGIN_FINISHED);
            }
        });
        changeNameDialog.show();
    }

    /**
     * Sends the new name together with the gender, birth date and phone already held by
     * UserSession, so only the name changes; the uid comes from prefs and falls back to "".
     */
    private void submit(String newName) {
        String userId = PrefsHelper.getString2(App.getInstance(), EncodedStrings.KEY_UID, "");
        DataSource.pushUserInfo(newName, UserSession.getUserInfo().user_gender, UserSession.getUserInfo().user_birth, userId, "", 0, UserSession.getUserInfo().phone, new ICallback<PushResponse>() {
            @Override // com.caldavo.lexvonta.data.event.ICallback, retrofit2.Callback
            public void onFailure(Call<PushResponse> call, Throwable t) {
                super.onFailure(call, t);
                // On a transport failure the throwable's message is shown and the user stays in
                // the rename step.
                ToastHelper.show(VerifyCodeActivity2.this, t.getMessage());
            }

            @Override // com.caldavo.lexvonta.data.event.ICallback, retrofit2.Callback
            public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
                super.onResponse(call, response);
                // Retrofit returns a null body for non-success responses, so both checks must pass
                // before the user info is refreshed.
                if (response.body() != null && response.body().data != null) {
                    VerifyCodeActivity2.this.upUserInfo();
                }
            }

            @Override // com.caldavo.lexvonta.data.event.ICallback
            public void setListener(ICallback.OnGetResponseTime callback) {
                super.setListener(callback);
            }
        });
    }

    /**
     * Sends account, password and code in one request; the loading dialog is closed in onSuccess
     * or onResult, whichever the callback invokes.
     */
    private void toVerifyAndSignUp(String emailAccountStr, String emailPasswordStr, String emailCodeStr) {
        final LoadingDialog loadingDialog = new LoadingDialog(this.context);
        loadingDialog.setMessage(UiUtils.getStringRes(R.string.text_loading));
        loadingDialog.show();
        RequestApi.submitRecord286(1, emailAccountStr, emailPasswordStr, 0, emailCodeStr, new ExtendedCallback() {
            @Override // com.caldavo.lexvonta.net.ExtendedCallback
            public void onSuccess(int code, String response) {
                EventReporter.reportAction(1, VerifyCodeActivity2.this.msource, StringResolver.decode(new byte[]{}, new byte[]{}), 1);
                VerifyCodeActivity2.this.dismissProgressDialog(loadingDialog);
                VerifyCodeActivity2.this.correctUiState();
                // A parsed response without data shows a message instead of continuing to fetch
                // the user.
                LoginResponse loginResponse = JsonUtils.parse(response, LoginResponse.class);
                if (loginResponse.data != null) {
                    VerifyCodeActivity2.this.getUserInfo(loginResponse);
                } else {
                    ToastUtils.showShort(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.caldavo.lexvonta.net.ExtendedCallback
            public void onFailed(int code, String msg) {
            }

            // Handles non-success results by code; the dialog is dismissed first so no branch
            // leaves it open.
            @Override // com.caldavo.lexvonta.net.ExtendedCallback
            public void onResult(int code, String massage, String response) {
                VerifyCodeActivity2.this.dismissProgressDialog(loadingDialog);
                // For 501 an account dialog is shown with the entered account, plus the app name
                // and icon when the response carries data; the early return skips the other
                // branches.
                if (code == 501) {
                    EventReporter.reportAction(1, VerifyCodeActivity2.this.msource, StringResolver.decode(new byte[]{}, new byte[]{}), 1);
                    VerifyCodeActivity2 verifyActivity = VerifyCodeActivity2.this;
                    AccountExistDialog accountExistDialog = new AccountExistDialog(verifyActivity.context, verifyActivity.msource);
                    accountExistDialog.setAccount(VerifyCodeActivity2.this.emailAccountStr);
                    LoginResponse.DataBean data = JsonUtils.parse(response, LoginResponse.class).data;
                    if (data != null) {
                        accountExistDialog.setAppInfo(data.appname, data.iconlink);
                    }
                    accountExistDialog.show();
                    return;
                }
                // For 504 the field is marked wrong and emptied, which also hides the clear button
                // through the text watcher.
                if (code == 504) {
                    VerifyCodeActivity2.this.iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(UiUtils.getAppContext(), R.drawable.u13titles_stall));
                    VerifyCodeActivity2.this.tv_verify_code_inputErrorState.setText(StringResolver.getInstance().getString(841));
                    VerifyCodeActivity2.this.et_verify_code.setText("");
                } else if (code == -2) {
                    EventReporter.reportAction(1, VerifyCodeActivity2.this.msource, StringResolver.decode(new byte[]{}, new byte[]{}), 1);
                    ToastUtils.showShort(StringResolver.getInstance().getString(334));
                } else {
                    // Any other code is reported with the raw response text as the event label.
                    EventReporter.reportAction(1, VerifyCodeActivity2.this.msource, response, 1);
                }
            }
        });
    }

    /**
     * Refetches the user after a rename and stores it under the same login identity, then tells
     * listeners and closes the flow; unlike getUserInfo it shows no loading dialog.
     */
    private void upUserInfo() {
        final String uid = PrefsHelper.getString2(App.getInstance(), EncodedStrings.KEY_UID, "");
        RequestApi.postStringAndToken335(uid, new ResultCallback() {
            @Override // com.caldavo.lexvonta.net.ResultCallback
            public void onSuccess(int code, String response) {
                UserInfoResponse userInfoResponse = JsonUtils.parse(response, UserInfoResponse.class);
                UserInfo userDate = userInfoResponse.data;
                if (userDate != null) {
                    // The login data is rebuilt from the stored user info (fid, master, val, pid)
                    // plus the uid from prefs, because this request returns only the user record.
                    UserInfo userInfo = UserSession.getUserInfo();
                    LoginResponse loginResponse = new LoginResponse();
                    // With no stored user info, the login is saved with a null data bean.
                    if (userInfo != null) {
                        LoginResponse.DataBean dataBean = new LoginResponse.DataBean();
                        dataBean.uid = uid;
                        dataBean.fid = userInfo.fid;
                        dataBean.master = userInfo.master;
                        dataBean.val = userInfo.val;
                        dataBean.pid = userInfo.pid;
                        loginResponse.data = dataBean;
                    }
                    UserSession.saveLogin(loginResponse, userDate);
                    // Listeners receive the new user info before all tracked activities are
                    // finished.
                    RxBus.getDefault().post(new BusEvent(ApiConstants.EVENT_USER_INFO_UPDATED, userDate));
                    SessionManager2.finishAllActivities();
                    return;
                }
                ToastUtils.showShort(StringResolver.decode(new byte[]{}, new byte[]{}));
            }

            @Override // com.caldavo.lexvonta.net.ResultCallback
            public void onFailed(int code, String msg) {
                if (code == -2) {
                    ToastUtils.showShort(StringResolver.getInstance().getString(334));
                }
            }
        });
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Routes taps by view id; the tips text has no case, since its link is handled by the
        // span.
        switch (v.getId()) {
            case R.id.dIMV:
                this.et_verify_code.setText("");
                return;
            case R.id.dewh:
                finish();
                return;
            case R.id.djSq:
                setVerifyAndSignUp();
                return;
            default:
                return;
        }
    }

    @Override // com.caldavo.lexvonta.mvc.activity.BaseActivity, android.app.Activity
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager2.addActivity(this);
        setContentView(R.layout.v18platform_images);
        this.msource = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        Intent intent = getIntent();
        this.emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        this.emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
        initView();
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        this.emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
    }

    @Override // com.caldavo.lexvonta.mvc.activity.BaseActivity
    protected void setViewText() {
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        EventReporter.reportPageView(this.msource, 1);
    }
}
