/*
 * Lets the user set a new password, using a verification code, for the account passed in the
 * EMAIL_ACCOUNT extra. onCreate reads the extras, binds the views through initView and starts a
 * 60-second resend countdown. Text watchers restyle the save button as the fields change. Tapping
 * save runs setSavePwd, which checks the code and both password fields; toForgotPwdReset then
 * sends the account, code and password and closes the screen one second after a status 200 reply.
 * Tapping the resend label restarts the countdown and asks for a new code through getVCode.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.common.InputValidator;
import com.caldavo.lexvonta.core.session.SessionManager2;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.util.ThreadUtil;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ExtendedCallback;
import com.caldavo.lexvonta.ui.dialogs.LoadingDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back,iv_verify_code_clear;
    private TextView tv_title,tv_recent,tv_verify_tips1;
    private TextView tv_verify_tips2,tv_verify_code_inputErrorState;
    private EditText et_verify_code;
    private IconImageView iv_verify_code_inputState;
    private IconImageView cb_create_eyeShow,cb_create_eyeShow2;
    private EditText et_create_password;
    private TextView tv_createPassword_inputErrorState,tv_createPassword_inputErrorState2;
    /**
     * Whether the first password field shows plain text; false means the field is masked.
     */
    boolean isChecked;
    /**
     * The same flag for the second password field.
     */
    boolean isChecked2;
    private EditText et_create_password2;
    private TextView tv_resetpwd_tips1,tv_save_pwd;
    /**
     * The account that the code and new password belong to. It is read in onCreate, replaced in
     * onNewIntent, and sent with both the code request and the reset request.
     */
    private String pNum;
    private String msource;
    /**
     * Extra key shared by startActivity and the two intent readers, so the launcher and this
     * screen agree on where the account is stored.
     */
    public static final String EMAIL_ACCOUNT = StringResolver.decode(new byte[]{}, new byte[]{});

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionManager2.register(this);
        setContentView(R.layout.l18popularly_shrink);
        msource = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        pNum = getIntent().getStringExtra(EMAIL_ACCOUNT);
        initView();
        // The timer starts on entry, so the resend label is locked from the first tick without a
        // tap.
        countDown();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later code and reset requests use the new account. The tip text that setShowAccountTipUI
        // rendered during onCreate is left unchanged.
        pNum = intent.getStringExtra(EMAIL_ACCOUNT);
    }

    /**
     * Seconds left before the resend label can be tapped again. countDown decrements it and puts
     * it back to 60 once it reaches zero.
     */
    private int  countDownTime = 60;
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each run re-posts itself one second later while time remains. Starting from 60, the first
     * tick shows 59, the sixtieth shows 0, and the sixty-first resets the counter, re-enables the
     * label and stops the chain. isFinishing ends the chain early once the activity is closing.
     */
    private void countDown() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;

                if (countDownTime>0){
                    countDownTime--;
                    tv_recent.setText(StringResolver.get().getString(1057) +" " + countDownTime + "");
                    tv_recent.setClickable(false);
                    tv_recent.setTextColor(UiUtils.getColorRes(R.color.aep));
                    countDown();
                }else{
                    countDownTime = 60;
                    tv_recent.setClickable(true);
                    tv_recent.setText(StringResolver.get().getString(1057));
                    tv_recent.setTextColor(UiUtils.getColorRes(R.color.aIb));
                }

            }
        }, 1000);
    }

    /**
     * The three watchers follow one rule: show the field's helper icon only while the field has
     * text, then call checkFillStatus after every edit.
     */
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
                if (TextUtils.isEmpty(s.toString())) {
                    iv_verify_code_clear.setVisibility(View.GONE);
                } else {
                    iv_verify_code_clear.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });

        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    cb_create_eyeShow.setVisibility(View.GONE);
                } else {
                    cb_create_eyeShow.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });
        et_create_password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    cb_create_eyeShow2.setVisibility(View.GONE);
                } else {
                    cb_create_eyeShow2.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });
    }

    /**
     * All view fields are bound before setShowAccountTipUI and initUi run, because both of them
     * use these fields.
     */
    private void initView() {
        iv_back = (ImageView) findViewById(R.id.dewh);
        tv_title = (TextView) findViewById(R.id.dgzH);
        tv_recent = (TextView) findViewById(R.id.dacA);
        tv_verify_tips1 = (TextView) findViewById(R.id.dgUE);
        tv_verify_tips2 = (TextView) findViewById(R.id.dgTG);
        et_verify_code = (EditText) findViewById(R.id.daLY);
        iv_verify_code_clear = (ImageView) findViewById(R.id.dIMV);

        iv_verify_code_inputState = findViewById(R.id.dLGc);
        tv_verify_code_inputErrorState = (TextView) findViewById(R.id.dIMl);
        cb_create_eyeShow = (IconImageView) findViewById(R.id.dMaC);
        et_create_password = (EditText) findViewById(R.id.dGPL);
        tv_createPassword_inputErrorState = (TextView) findViewById(R.id.dhgv);
        cb_create_eyeShow2 = (IconImageView) findViewById(R.id.dfZd);
        // Both eye icons start with drawable 212, the one the click handler uses for a masked
        // field, which matches the false default of isChecked and isChecked2.
        cb_create_eyeShow.setMyImageDrawable(212);
        cb_create_eyeShow2.setMyImageDrawable(212);
        et_create_password2 = (EditText) findViewById(R.id.dJFb);
        tv_createPassword_inputErrorState2 = (TextView) findViewById(R.id.dGHk);
        tv_resetpwd_tips1 = (TextView) findViewById(R.id.dAIB);
        tv_save_pwd = (TextView) findViewById(R.id.dlgd);
        tv_save_pwd.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_save_pwd.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_create_eyeShow2.setOnClickListener(this);
        tv_recent.setOnClickListener(this);
        setShowAccountTipUI();
        initUi();
    }

    /**
     * Values are trimmed, so a field holding only spaces counts as empty. The active background
     * appears only when all three fields have text. This changes only the button's look; a tap on
     * save reaches setSavePwd either way.
     */
    private void checkFillStatus() {
        String confirmpwd = et_create_password.getText().toString().trim();
        String newpwd = et_create_password2.getText().toString().trim();
        String verifyCode = et_verify_code.getText().toString().trim();
        if (!TextUtils.isEmpty(confirmpwd) &&! TextUtils.isEmpty(newpwd) && !TextUtils.isEmpty(verifyCode)){
            tv_save_pwd.setBackground(getResources().getDrawable(R.drawable.o13group_effect));
            tv_save_pwd.setTextColor(Color.parseColor(""));
        }else{
            tv_save_pwd.setBackground(getResources().getDrawable(R.drawable.i12screen_ease));
            tv_save_pwd.setTextColor(Color.parseColor(""));
        }
    }

    /**
     * Every check runs even after an earlier one fails, so one tap shows all the applicable
     * messages, and isFine blocks the request at the end. An empty pNum stops the request without
     * showing any message.
     */
    private void setSavePwd() {
        boolean isFine = true;
        // Made visible before validation so that the error drawable set below can be seen.
        iv_verify_code_inputState.setVisibility(View.VISIBLE);

        if (TextUtils.isEmpty(pNum)) {
            isFine = false;
        }

        String recode = et_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(recode)) {
            iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(UiUtils.getAppContext(), R.drawable.u13titles_stall));
            tv_verify_code_inputErrorState.setText(StringResolver.get().getString(850));
            isFine = false;
        }

        String confirmPwd = et_create_password.getText().toString().trim();
        String newPwd = et_create_password2.getText().toString().trim();
        // The match test comes first; InputValidator checks the format only when both entries
        // match. Example: "abc1" and "abc2" fail on the mismatch and are never validated. Both
        // values are trimmed, so " abc1" equals "abc1".
        if (!android.text.TextUtils.equals(confirmPwd, newPwd)) {
            tv_createPassword_inputErrorState2.setText(StringResolver.get().getString(243));

            tv_createPassword_inputErrorState2.setTextColor(App.getInstance().getResources().getColor(R.color.acl));
            isFine = false;
        } else if (!InputValidator.isValid(newPwd)) {

            tv_createPassword_inputErrorState2.setTextColor(App.getInstance().getResources().getColor(R.color.acl));
            tv_createPassword_inputErrorState2.setText(StringResolver.get().getString(523));
            isFine = false;
        }

        if (!isFine) {
            return;
        }

        // The two password values are equal at this point, so passing the first one sends the
        // checked password.
        toForgotPwdReset(pNum,recode,confirmPwd);

    }

    private void setShowAccountTipUI() {
        // The account is wrapped in a font tag. Html.fromHtml below turns that tag into color, so
        // the raw string set on the next line is replaced at once. API 24 and later take the mode
        // flag; older versions use the one-argument form.
        String format = String.format(StringResolver.get().getString(1124), "<font color='#3CDEF4'>" + pNum + "</font>");
        tv_verify_tips2.setText(format);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_verify_tips2.setText(Html.fromHtml(format, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_verify_tips2.setText(Html.fromHtml(format));
        }
        et_verify_code.setHint(StringResolver.get().getString(860));

        tv_createPassword_inputErrorState2.setText(StringResolver.get().getString(523));
        tv_createPassword_inputErrorState2.setTextColor(Color.parseColor(""));
        tv_verify_tips1.setText(StringResolver.get().getString(1141));
        tv_title.setText(StringResolver.get().getString(1134));
        tv_resetpwd_tips1.setText(StringResolver.get().getString(940));
        tv_save_pwd.setText(StringResolver.get().getString(947));
        et_create_password.setHint(StringResolver.get().getString(950));
        et_create_password2.setHint(StringResolver.get().getString(964));
        tv_recent.setText(StringResolver.get().getString(1057));

    }

    /**
     * Launcher for other screens. It sets only the account extra, so msource is null when the
     * screen is opened this way.
     */
    public static void startActivity(Context context, String bindAccount) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(EMAIL_ACCOUNT, bindAccount);
        context.startActivity(intent);
    }

    /**
     * Runs before each reset request so that messages from an earlier attempt do not linger.
     * Resource 0 removes the code status icon.
     */
    private void clearUiState() {
        tv_createPassword_inputErrorState2.setText(StringResolver.get().getString(523));
        tv_createPassword_inputErrorState2.setTextColor(Color.parseColor(""));
        iv_verify_code_inputState.setImageResource(0);
        tv_verify_code_inputErrorState.setText("");
    }

    /**
     * Works like clearUiState, but shows icon 226 on the code field instead of clearing it. It
     * runs on any success reply, before the status is checked.
     */
    private void correctUiState() {
        tv_createPassword_inputErrorState2.setText(StringResolver.get().getString(523));
        tv_createPassword_inputErrorState2.setTextColor(Color.parseColor(""));
        iv_verify_code_inputState.setMyImageDrawable(226);
        tv_verify_code_inputErrorState.setText("");
    }

    /**
     * Each of the three callbacks dismisses the loading dialog first. A success reply closes the
     * screen only when it parses with status 200; any other status leaves the user on the form.
     */
    private void toForgotPwdReset(String pNum, String recode,final String confirmPwd) {
        clearUiState();
        LoadingDialog dd = new LoadingDialog(context);
        dd.setMessage(UiUtils.getStringRes(R.string.text_loading));
        dd.show();
        RequestApi.submitStringTriple324(pNum, recode, confirmPwd, new ExtendedCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                dismissProgressDialog(dd);
                correctUiState();
                LoginResponse loginState = JsonUtils.fromJson(response, LoginResponse.class);

                if (loginState != null && loginState.status == 200) {

                    ToastUtils.show(StringResolver.get().getString(965));
                    // The one-second delay keeps the screen up under the toast before the activity
                    // closes.
                    ThreadUtil.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1000);
                }
            }

            @Override
            public void onResult(int errorCode, String msg, String errorMessage) {
                dismissProgressDialog(dd);
                // 504 marks the code as wrong and empties its field. The field's watcher then
                // hides the clear icon and turns the save button inactive.
                if (errorCode == 504){
                    iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(UiUtils.getAppContext(), R.drawable.u13titles_stall));
                    tv_verify_code_inputErrorState.setText(StringResolver.get().getString(841));
                    et_verify_code.setText("");
                }
                // 500 shows a toast. Any other code only dismisses the dialog.
                if (errorCode == 500){
                    ToastUtils.show(StringResolver.get().getString(334));
                    return;
                }

            }


            @Override
            public void onFailed(int errorCode, String errorMessage) {
                dismissProgressDialog(dd);
                ToastUtils.show(errorMessage);
            }
        });

    }

    /**
     * Uses the inherited progress dialog instead of LoadingDialog and requests a code for pNum
     * with the fixed argument 1. On success it shows a fixed decoded message; onResult and
     * onFailed show the server's text.
     */
    public void getVCode() {
        showProgressDialog(0);
        RequestApi.postStringAndInt334(pNum, 1, new ExtendedCallback() {
            @Override
            public void onSuccess(int statusCode, String response) {
                dismissProgressDialog();
                ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onResult(int code, String msg, String json) {
                dismissProgressDialog();
                ToastUtils.show(msg);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                dismissProgressDialog();
                ToastUtils.show(errorMessage);
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dewh:
                finish();
                break;
            case R.id.dacA:
                // The countdown restarts when the label is tapped, whatever the result of
                // getVCode. The label only takes taps after the previous countdown has ended.
                countDown();
                getVCode();
                break;
            case R.id.dIMV:
                et_verify_code.setText("");
                break;
            case R.id.dMaC:
                // Switches between plain and masked text. setSelection puts the cursor back at the
                // end after the transformation changes. Drawable 86 marks the visible state and
                // 212 the masked one.
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_create_password.setSelection(et_create_password.length());
                if (isChecked){
                    cb_create_eyeShow.setMyImageDrawable(86);
                }else{
                    cb_create_eyeShow.setMyImageDrawable(212);
                }
                break;
            case R.id.dfZd:
                // The same toggle for the second password field, tracked by isChecked2.
                isChecked2 = !isChecked2;
                et_create_password2.setTransformationMethod(isChecked2 ?
                        HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_create_password2.setSelection(et_create_password2.length());
                if (isChecked2){
                    cb_create_eyeShow2.setMyImageDrawable(86);
                }else{
                    cb_create_eyeShow2.setMyImageDrawable(212);
                }
                break;
            case R.id.dlgd:
                setSavePwd();
                break;

        }

    }

    /**
     * Left empty because the texts are set in setShowAccountTipUI during initView.
     */
    @Override
    protected void setViewText() {
    }


}
