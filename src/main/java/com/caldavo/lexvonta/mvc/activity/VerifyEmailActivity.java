/*
 * Runs the email verification-code step of sign-up. It reads the email account and password from
 * the launching Intent, shows the prompts, and when the verify view is tapped sends both with the
 * typed code to the server. A successful reply leads to a user-info fetch that is saved through
 * UserManager before a rename dialog opens. Cancelling or keeping the name finishes every activity
 * in ActivityStack, while a new name is pushed and the profile fetched again before finishing.
 * Server error codes choose between an account-exists dialog, an inline wrong-code message and a
 * toast, and msource tags each reported event.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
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
import com.caldavo.lexvonta.core.app.ActivityStack;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.api.ApiResultCallback;
import com.caldavo.lexvonta.core.net.EventCodes;
import com.caldavo.lexvonta.api.RequestCallback;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.net.json.JsonUtil;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.data.bean.PushResponse;
import com.caldavo.lexvonta.data.event.ICallback;
import com.caldavo.lexvonta.data.event.MessageEvent;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.mvc.model.UserInfoResponse;
import com.caldavo.lexvonta.ui.dialogs.AccountExistDialog;
import com.caldavo.lexvonta.ui.dialogs.ChangeNameDialog;
import com.caldavo.lexvonta.ui.dialogs.LoadingDialog;
import com.caldavo.lexvonta.ui.widget.StateImageView;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.MessageUtil;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ResUtil;
import com.caldavo.lexvonta.util.SpUtil.SPUtil;
import com.caldavo.lexvonta.util.StringDecoder;

import retrofit2.Call;
import retrofit2.Response;

public class VerifyEmailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key under which callers put the email account; onCreate and onNewIntent read
     * emailAccountStr with it.
     */
    public static final String EMAIL_ACCOUNT = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    /**
     * Extra key for the password, read into emailPasswordStr by onCreate and onNewIntent.
     */
    public static final String EMAIL_PASSWARD = StringDecoder.decrypt(new byte[]{}, new byte[]{});
    private ImageView iv_back, iv_verify_code_clear;
    private TextView tv_title, tv_verify_tips1, tv_verify_tips2, tv_verify_code, tv_verify_code_inputErrorState, tv_verify_code_tips;
    private EditText et_verify_code;
    private StateImageView iv_verify_code_inputState;
    /**
     * msource is set only in onCreate, while the account and password are also replaced in
     * onNewIntent, so a reused instance keeps its first source tag.
     */
    private String emailAccountStr, emailPasswordStr, msource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.addActivity(this);
        setContentView(R.layout.v20cruise_line);
        // Source tag that keys every EventReporter call in this activity; it stays null when the
        // extra is absent.
        msource = getIntent().getStringExtra(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
        Intent intent = getIntent();
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
        // initView has to run after the extras are read, because the second tip formats
        // emailAccountStr into its text.
        initView();
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields change here, and initView is not called again, so the tip text built
        // from the earlier account stays as it was.
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts one view under msource each time the activity comes back to the foreground, not
        // just on first creation.
        EventReporter.reportCounter(msource, 1);

    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.deQW);
        tv_title = (TextView) findViewById(R.id.dgnW);
        tv_verify_tips1 = (TextView) findViewById(R.id.dgiz);
        tv_verify_tips2 = (TextView) findViewById(R.id.dgha);
        et_verify_code = (EditText) findViewById(R.id.daop);
        iv_verify_code_clear = (ImageView) findViewById(R.id.dIDj);
        iv_verify_code_inputState = (StateImageView) findViewById(R.id.dJob);
        tv_verify_code_inputErrorState = (TextView) findViewById(R.id.dICu);
        tv_verify_code = (TextView) findViewById(R.id.djnk);
        tv_verify_code_tips = (TextView) findViewById(R.id.dGaW);
        iv_back.setOnClickListener(this);
        tv_verify_code.setOnClickListener(this);
        tv_verify_code_tips.setOnClickListener(this);
        tv_verify_tips1.setText(StringDecoder.getInstance().getText(840));
        // The text with id 835 is used as a String.format pattern with the account as its one
        // argument; a null account is formatted as the word null.
        String formatTipsStr = StringDecoder.getInstance().getText(835);
        String formatTips = String.format(formatTipsStr, emailAccountStr);
        tv_verify_tips2.setText(formatTips);
        et_verify_code.setHint(StringDecoder.getInstance().getText(860));
        tv_verify_code.setText(StringDecoder.getInstance().getText(837));
        tv_title.setText(StringDecoder.getInstance().getText(337));
        initUi();
        setShowAccountTipUI();
    }


    private void initUi() {
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text; GONE removes it from
                // layout instead of leaving a blank gap.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_verify_code_clear.setVisibility(View.GONE);

                } else {
                    iv_verify_code_clear.setVisibility(View.VISIBLE);

                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // tv_verify_code_tips is registered too but has no case, so a tap on its plain prefix does
        // nothing; its link part is handled by the ClickableSpan.
        switch (v.getId()) {
            case R.id.deQW:
                finish();
                break;
            case R.id.djnk:
                setVerifyAndSignUp();
                break;

            case R.id.dIDj:
                // Emptying the field fires afterTextChanged, which hides the clear icon again.
                et_verify_code.setText("");
                break;
        }
    }

    /**
     * Resets the state icon through StateImageView's own state number and clears the inline error
     * left by a failed attempt.
     */
    private void correctUiState() {
        iv_verify_code_inputState.setMyImageDrawable(226);
        tv_verify_code_inputErrorState.setText("");
    }


    private void setShowAccountTipUI() {
        String part1 = StringDecoder.getInstance().getText(627);
        String part2 = StringDecoder.getInstance().getText(361);
        // The plain prefix plus a space is set first, and the span is appended after it, so only
        // part2 acts as the link.
        tv_verify_code_tips.setText(part1 + " ");
        SpannableString spannableString = new SpannableString(part2);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The link tap is reported under msource before the detail page is opened with the
                // argument "0".
                EventReporter.reportDuration(2, msource, "", 1);
                IntentHelper.openDetailPage(context, "0");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the link color after the default link styling from super.
                ds.setColor(App.getInstance().getResources().getColor(R.color.abE));
            }
        };
        // The span covers all of part2, from 0 to its length; EXCLUSIVE_EXCLUSIVE keeps text added
        // at either edge outside the link.
        spannableString.setSpan(clickableSpan, 0, part2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_verify_code_tips.append(spannableString);
        tv_verify_code_tips.setMovementMethod(LinkMovementMethod.getInstance());//防止点不上
    }

    private void setVerifyAndSignUp() {
        // The state icon is made visible before the check, so both the empty-code error here and
        // later server results can draw on it.
        iv_verify_code_inputState.setVisibility(View.VISIBLE);
        // toVerify falls to false only for an empty code after trimming, e.g. three spaces trim to
        // "" and stop the request.
        boolean toVerify = true;
        String code = et_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toVerify = false;
            iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(ResUtil.getContext(), R.drawable.u1wishes_entitle));
            String codeError = StringDecoder.getInstance().getText(850);
            tv_verify_code_inputErrorState.setText(codeError);
            EventReporter.reportDuration(1, msource, StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
        }
        if (toVerify)
        {
            toVerifyAndSignUp(emailAccountStr, emailPasswordStr, code);
        }
    }

    /**
     * appBundle and app_type receive the email account and password from setVerifyAndSignUp. A
     * LoadingDialog is shown before the request and dismissed in onSuccess and onError.
     */
    private void toVerifyAndSignUp(String appBundle, String app_type, String code) {
        LoadingDialog verifyDialog = new LoadingDialog(context);
        verifyDialog.setMessage(ResUtil.getString(R.string.text_loading));
        verifyDialog.show();
        RequestApi.postRecord286(1, appBundle, app_type, 0, code, new ApiResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                EventReporter.reportDuration(1, msource, StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
                dismissProgressDialog(verifyDialog);
                correctUiState();
                // A success body whose data is null shows a toast and stops here; only non-null
                // data carries the uid that getUserInfo reads.
                LoginResponse loginResponse = JsonUtil.fromJson(body, LoginResponse.class);
                if (loginResponse.data != null) {
                    getUserInfo(loginResponse);
                } else {
                    ToastUtil.show(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {

            }

            @Override
            public void onError(int errorCode, String url, String json) {
                dismissProgressDialog(verifyDialog);
                // 501 opens AccountExistDialog, filled with app name and icon from the error json
                // when it has data; 504 marks the code wrong; -2 shows a toast; any other code
                // only reports the raw json.
                if (errorCode == 501) {
                    EventReporter.reportDuration(1, msource, StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
                    AccountExistDialog verificationPopDialog = new AccountExistDialog(context, msource);
                    verificationPopDialog.setEmail(emailAccountStr);
                    LoginResponse authorizedCheckResponse = JsonUtil.fromJson(json, LoginResponse.class);
                    LoginResponse.DataBean dataBean = authorizedCheckResponse.data;
                    if (dataBean != null) {
                        verificationPopDialog.setAppInfo(dataBean.appname, dataBean.iconlink);
                    }
                    verificationPopDialog.show();
                } else if (errorCode == 504) {

                    iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(ResUtil.getContext(), R.drawable.u1wishes_entitle));
                    String codeError = StringDecoder.getInstance().getText(841);
                    tv_verify_code_inputErrorState.setText(codeError);
                    // Clearing the field makes the user retype the code and, through the watcher,
                    // hides the clear icon.
                    et_verify_code.setText("");

                } else {
                    if (errorCode == -2) {
                        EventReporter.reportDuration(1, msource, StringDecoder.decrypt(new byte[]{}, new byte[]{}), 1);
                        ToastUtil.show(StringDecoder.getInstance().getText(334));
                    } else {
                        EventReporter.reportDuration(1, msource, json, 1);
                    }
                }
            }
        });
    }


    /**
     * Fetches the profile for the uid in the verify reply, behind a second LoadingDialog because
     * the first was already dismissed in onSuccess.
     */
    private void getUserInfo(LoginResponse loginResponse) {
        LoadingDialog gettingUserDialog = new LoadingDialog(context);
        gettingUserDialog.setMessage(ResUtil.getString(R.string.text_loading));
        gettingUserDialog.show();
        String uid = loginResponse.data.uid;
        String fav_plid = loginResponse.data.fav_plid;
        RequestApi.postStringAndToken335(uid, new RequestCallback() {
            @Override
            public void onSuccess(int code, String body) {
                dismissProgressDialog(gettingUserDialog);
                UserInfoResponse userInfoResponse = JsonUtil.fromJson(body, UserInfoResponse.class);
                UserInfo userData = userInfoResponse.data;
                if (userData != null) {
                    // logtype is forced to "2" before the save, whatever value the server sent.
                    userData.logtype = "2";
                    UserManager.saveLogin(loginResponse, userData);
                    // msync "0" turns sync off and "1" turns it on; any other value, including
                    // null, leaves the sync setting untouched.
                    if (TextUtils.equals(userData.msync, "0")) {
                        UserManager.applySyncOff();
                    } else if (TextUtils.equals(userData.msync, "1")) {
                        UserManager.applySyncOn();
                    }
                    // The rename dialog opens only after the save, so submit can read the stored
                    // user through UserManager.getUser().
                    showChangeUserNameDialog(userData);
                } else {
                    ToastUtil.show(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                dismissProgressDialog(gettingUserDialog);
                if (errorCode == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
                }

            }
        });
    }


    private void showChangeUserNameDialog(UserInfo userData) {
        ChangeNameDialog changeNameDialog = new ChangeNameDialog(VerifyEmailActivity.this);
        changeNameDialog.setUserName(userData.user_name);
        changeNameDialog.setOnActionListener(new ChangeNameDialog.OnActionListener() {
            @Override
            public void onCancel() {
                // Cancel finishes every stacked activity, this one included, and then posts
                // LOGIN_FINISHED on RxBus.
                ActivityStack.finishAll();
                RxBus.getInstance().post(EventCodes.LOGIN_FINISHED);
            }

            @Override
            public void onConfirm(String name) {
                // An empty name or one equal to the current user_name counts as no change and ends
                // like cancel; only a different, non-empty name goes to submit.
                if (TextUtils.isEmpty(name) || TextUtils.equals(name, userData.user_name)) {
                    ActivityStack.finishAll();
                    RxBus.getInstance().post(EventCodes.LOGIN_FINISHED);
                } else {
                    submit(name);
                }
            }
        });
        changeNameDialog.show();
    }

    /*
     * 修改用户信息
     * */
    private void submit(String name) {

        // The uid is taken from preferences under Constants.KEY_UID, with "" when the key is
        // absent.
        String uid = SPUtil.getString(App.getInstance(), Constants.KEY_UID, "");

        // Gender, birth and phone are copied from the stored user, so the push changes the name
        // and keeps those values.
        DataSource.pushUserInfo(name, UserManager.getUser().user_gender, UserManager.getUser().user_birth, uid, "", 0, UserManager.getUser().phone, new ICallback<PushResponse>() {
            @Override
            public void setListener(OnGetResponseTime onGetResponseTime) {
                super.setListener(onGetResponseTime);
            }

            @Override
            public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
                super.onResponse(call, response);
                // Only a body with non-null data goes on to the refetch; a null body or null data
                // ends with no further step.
                if (response.body() != null && response.body().data != null) {
                    upUserInfo();
                }

            }

            @Override
            public void onFailure(Call<PushResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A network failure shows the throwable's message through MessageUtil.
                MessageUtil.show(VerifyEmailActivity.this, t.getMessage());
            }
        });


    }


    /**
     * Refetches the profile after a rename and builds a new LoginResponse for saveLogin. Its uid
     * comes from preferences, and fid, master, val and pid are copied from the stored user; with
     * no stored user, login.data stays null.
     */
    private void upUserInfo() {

        String uid = SPUtil.getString(App.getInstance(), Constants.KEY_UID, "");
        RequestApi.postStringAndToken335(uid, new RequestCallback() {
            @Override
            public void onSuccess(int code, String body) {

                UserInfoResponse cu = JsonUtil.fromJson(body, UserInfoResponse.class);
                UserInfo userData = cu.data;
                if (userData != null) {
                    UserInfo curUserData = UserManager.getUser();
                    LoginResponse login = new LoginResponse();
                    if (curUserData != null) {
                        LoginResponse.DataBean tempData = new LoginResponse.DataBean();
                        tempData.uid = uid;
                        tempData.fid = curUserData.fid;
                        tempData.master = curUserData.master;
                        tempData.val = curUserData.val;
                        tempData.pid = curUserData.pid;
                        login.data = tempData;
                    }

                    UserManager.saveLogin(login, userData);

                    // Listeners get the fresh UserInfo in a USER_INFO_REFRESH event before every
                    // activity is finished; LOGIN_FINISHED is not posted on this path.
                    RxBus.getInstance().post(new MessageEvent(EventCodes.USER_INFO_REFRESH, userData));
                    ActivityStack.finishAll();
                } else {
                    ToastUtil.show(StringDecoder.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                // Only -2 shows a toast; other failures leave the screen as it is.
                if (errorCode == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
                }

            }
        });
    }
}
