/*
 * Lets a user who has forgotten their password enter an emailed verification code and a new
 * password twice, then submits them to reset the password. onCreate reads the account from the
 * launching intent, and initView binds the views, fills their text through setShowAccountTipUI and
 * attaches text watchers (initUi) that call checkFillStatus after every edit to restyle the save
 * button. A click on the save view runs setSavePwd, which validates the code and both passwords
 * and calls toForgotPwdReset only when no check failed. That method posts the request behind a
 * loading dialog and turns the response into field errors, a toast, or a delayed finish.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.core.util.ThreadUtil;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ExtendedCallback;
import com.caldavo.lexvonta.ui.dialogs.LoadingDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

/**
 * One listener serves every clickable view here; onClick tells them apart by view id.
 */
public class ForgotPwdResetActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_create_password;
    private EditText et_create_password2;
    private EditText et_verify_code;
    private IconImageView iv_verify_code_inputState;
    private ImageView iv_verify_code_clear;
    private TextView tv_createPassword_inputErrorState;
    private TextView tv_createPassword_inputErrorState2;
    private TextView tv_verify_code_inputErrorState;
    private TextView tv_verify_tips1;
    private TextView tv_verify_tips2;
    private TextView tv_resetpwd_tips1;
    private IconImageView cb_create_eyeShow;
    private IconImageView cb_create_eyeShow2;
    private TextView tv_save_pwd;
    private TextView tv_title;

    private ImageView iv_back;

    /**
     * Account sent with the reset request and shown in the tip text; set from the intent in
     * onCreate and onNewIntent, and null when the extra is absent, which makes setSavePwd refuse
     * to submit.
     */
    private String emailAccountStr;
    private String emailPasswordStr;

    private String msource;

    /**
     * Extra key written by startActivity and read back in onCreate and onNewIntent, so both sides
     * depend on this one constant.
     */
    public static final String EMAIL_ACCOUNT = StringResolver.decode(
            new byte[]{}, new byte[]{});

    /**
     * Extra key read in onCreate and onNewIntent; startActivity does not put a value under it.
     */
    public static final String EMAIL_PASSWARD = StringResolver.decode(
            new byte[]{}, new byte[]{});

    /**
     * Fields are trimmed before the emptiness test, so a field holding only spaces counts as
     * empty. Only the button style changes here; the save click is not blocked, and setSavePwd
     * runs its own checks.
     */
    private void checkFillStatus() {
        String strCreatePassword = et_create_password.getText().toString().trim();
        String strCreatePassword2 = et_create_password2.getText().toString().trim();
        String strVerifyCode = et_verify_code.getText().toString().trim();

        if (TextUtils.isEmpty(strVerifyCode) || TextUtils.isEmpty(strCreatePassword) ||
                TextUtils.isEmpty(strCreatePassword2)) {
            tv_save_pwd.setBackground(getResources().getDrawable(R.drawable.i12screen_ease));
            tv_save_pwd.setTextColor(Color.parseColor(""));
        } else {
            tv_save_pwd.setBackground(getResources().getDrawable(R.drawable.o13group_effect));
            tv_save_pwd.setTextColor(Color.parseColor(""));
        }
    }

    /**
     * Runs before each request: puts the password-rule hint (string 523) back under the confirm
     * field and clears the code status icon, since resource id 0 removes the image.
     */
    private void clearUiState() {
        String tips3 = StringResolver.instance().get(523);
        tv_createPassword_inputErrorState2.setText(tips3);
        tv_createPassword_inputErrorState2.setTextColor(Color.parseColor(""));

        iv_verify_code_inputState.setImageResource(0);
        tv_verify_code_inputErrorState.setText("");
    }

    /**
     * Same reset as clearUiState, but shows icon 226 on the code field; called once the request
     * reaches onSuccess.
     */
    private void correctUiState() {
        String tips3 = StringResolver.instance().get(523);
        tv_createPassword_inputErrorState2.setText(tips3);
        tv_createPassword_inputErrorState2.setTextColor(Color.parseColor(""));
        iv_verify_code_inputState.setMyImageDrawable(226);
        tv_verify_code_inputErrorState.setText("");
    }

    /**
     * Each watcher shows its field's side control (clear button or visibility eye) only while that
     * field has text, then recomputes the button style.
     */
    private void initUi() {
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    iv_verify_code_clear.setVisibility(View.GONE);
                } else {
                    iv_verify_code_clear.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });

        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    cb_create_eyeShow.setVisibility(View.GONE);
                } else {
                    cb_create_eyeShow.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });

        et_create_password2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    cb_create_eyeShow2.setVisibility(View.GONE);
                } else {
                    cb_create_eyeShow2.setVisibility(View.VISIBLE);
                }
                checkFillStatus();
            }
        });
    }

    /**
     * Must run after setContentView, since every lookup depends on that layout. The eye icons
     * start at drawable 212, which matches the masked state while isChecked and isChecked2 are
     * false.
     */
    private void initView() {
        iv_back = (ImageView) findViewById(R.id.dewh);

        tv_title = findViewById(R.id.dgzH);
        tv_verify_tips1 = (TextView) findViewById(R.id.dgUE);
        tv_verify_tips2 = (TextView) findViewById(R.id.dgTG);
        et_verify_code = (EditText) findViewById(R.id.daLY);
        iv_verify_code_clear = (ImageView) findViewById(R.id.dIMV);
        iv_verify_code_inputState = (IconImageView) findViewById(R.id.dLGc);
        tv_verify_code_inputErrorState = (TextView) findViewById(R.id.dIMl);
        cb_create_eyeShow = (IconImageView) findViewById(R.id.dMaC);
        cb_create_eyeShow.setMyImageDrawable(212);

        et_create_password = (EditText) findViewById(R.id.dGPL);
        tv_createPassword_inputErrorState = (TextView) findViewById(R.id.dhgv);
        cb_create_eyeShow2 = (IconImageView) findViewById(R.id.dfZd);
        cb_create_eyeShow2.setMyImageDrawable(212);

        et_create_password2 = (EditText) findViewById(R.id.dJFb);
        tv_createPassword_inputErrorState2 = (TextView) findViewById(R.id.dGHk);
        tv_resetpwd_tips1 = findViewById(R.id.dAIB);

        tv_save_pwd = (TextView) findViewById(R.id.dlgd);

        tv_save_pwd.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        tv_save_pwd.setOnClickListener(this);

        cb_create_eyeShow.setOnClickListener(this);
        cb_create_eyeShow2.setOnClickListener(this);

        // Needs the lookups above and the account already read from the intent, so it stays after
        // them.
        setShowAccountTipUI();

        initUi();
    }

    /**
     * Visibility state of the first password field: false means masked. Flipped on each eye click.
     */
    boolean isChecked;
    boolean isChecked2;

    /**
     * Runs every check without stopping at the first failure, so all failing fields show their
     * messages in one pass; isSendError collects the result.
     */
    private void setSavePwd() {
        boolean isSendError = false;

        // Made visible first so that an error drawable set below can be seen.
        iv_verify_code_inputState.setVisibility(View.VISIBLE);

        // A missing account blocks the request but shows no message.
        if (TextUtils.isEmpty(emailAccountStr)) {
            isSendError = true;
        }

        String verifyCode = et_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(UiUtils.getAppContext(), R.drawable.u13titles_stall));
            tv_verify_code_inputErrorState.setText(StringResolver.instance().get(850));
            isSendError = true;
        }

        String psd1 = et_create_password.getText().toString().trim();
        String psd2 = et_create_password2.getText().toString().trim();
        // Compares trimmed text, so "abc1 " and "abc1" match. With "abc1" and "abc2", message 243
        // is shown and the rule check is skipped. Only equal passwords reach
        // InputValidator.isValid.
        if (!TextUtils.equals(psd1, psd2)) {
            String message = StringResolver.instance().get(243);
            tv_createPassword_inputErrorState2.setText(message);
            tv_createPassword_inputErrorState2.setTextColor(App.getInstance().getResources().getColor(R.color.acl));

            isSendError = true;
        } else {
            if (!InputValidator.isValid(psd2)) {
                String message = StringResolver.instance().get(523);
                tv_createPassword_inputErrorState2.setText(message);
                tv_createPassword_inputErrorState2.setTextColor(App.getInstance().getResources().getColor(R.color.acl));

                isSendError = true;
            }
        }

        if (!isSendError) {
            // psd1 is sent; it equals psd2 whenever this line is reached.
            toForgotPwdReset(emailAccountStr, verifyCode, psd1);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the ids are the ones looked up in initView.
        switch (view.getId()) {
            case R.id.dewh:
                finish();
                break;
            case R.id.dIMV:
                et_verify_code.setText("");
                break;
            case R.id.dMaC:
                // Flips between plain text (HideReturnsTransformationMethod) and masked text
                // (PasswordTransformationMethod). Setting a transformation moves the cursor, so
                // setSelection puts it back at the end of the text.
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(86);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(212);
                }
                break;
            case R.id.dfZd:
                // Same toggle as above, for the confirm field and its own flag.
                isChecked2 = !isChecked2;
                et_create_password2.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance());
                et_create_password2.setSelection(et_create_password2.length());
                if (isChecked2) {
                    cb_create_eyeShow2.setMyImageDrawable(86);
                } else {
                    cb_create_eyeShow2.setMyImageDrawable(212);
                }
                break;
            case R.id.dlgd:
                setSavePwd();
                break;
            default:
                break;
        }
    }

    /**
     * Formats template 835 with the account wrapped in a colored font tag, then parses it as HTML
     * so the color shows. The first setText is replaced right away by the parsed version. API 24
     * and later use the overload that takes a mode flag; older versions use the one-argument form.
     */
    private void setShowAccountTipUI() {
        String accountInput = String.format(StringResolver.instance().get(835), "<font color='#3CDEF4'>" + emailAccountStr + "</font>");
        tv_verify_tips2.setText(accountInput);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_verify_tips2.setText(Html.fromHtml(accountInput, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_verify_tips2.setText(Html.fromHtml(accountInput));
        }


        et_verify_code.setHint(StringResolver.instance().get(860));
        String tips3 = StringResolver.instance().get(523);
        tv_createPassword_inputErrorState2.setText(tips3);
        tv_createPassword_inputErrorState2.setTextColor(Color.parseColor(""));

        tv_verify_tips1.setText(StringResolver.instance().get(840));

        // The title and the first reset tip both show string 940.
        tv_title.setText(StringResolver.instance().get(940));
        tv_resetpwd_tips1.setText(StringResolver.instance().get(940));
        tv_save_pwd.setText(StringResolver.instance().get(947));

        et_create_password.setHint(StringResolver.instance().get(950));

        et_create_password2.setHint(StringResolver.instance().get(964));

    }

    /**
     * setContentView must come before initView, and the extras must be read before it too, because
     * setShowAccountTipUI displays emailAccountStr.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity with SessionManager2 before anything else is set up.
        SessionManager2.register(this);
        setContentView(R.layout.h21close_commuted);

        msource = getIntent().getStringExtra(StringResolver.decode(
                new byte[]{}, new byte[]{}));

        Intent intent = getIntent();
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);

        initView();

    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass behavior.
        super.onResume();
    }

    @Override
    protected void setViewText() {

    }

    /**
     * Reads the account again from the new intent; the next save sends this value. Views are not
     * rebuilt here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        emailPasswordStr = intent.getStringExtra(EMAIL_PASSWARD);
    }

    /**
     * Puts only the account extra; onCreate reads the other extras as null.
     */
    public static void startActivity(Context context, String emailAccount) {
        context.startActivity(new Intent(context, ForgotPwdResetActivity.class)
                .putExtra(EMAIL_ACCOUNT, emailAccount));
    }

    /**
     * The loading dialog is dismissed in each of the three callbacks, so every response path
     * closes it.
     */
    private void toForgotPwdReset(String email, String verifyCode, String psdNew) {
        clearUiState();

        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(UiUtils.getStringRes(R.string.text_loading));
        dialog.show();
        RequestApi.postStringTriple324(email, verifyCode, psdNew, new ExtendedCallback() {
            @Override
            public void onFailed(int code, String err) {
                dismissProgressDialog(dialog);
                ToastUtils.show(err);
            }

            // Only codes 504 and 500 get specific handling; any other code just closes the dialog.
            @Override
            public void onResult(int code, String errorBody, String message) {
                dismissProgressDialog(dialog);

                // On 504 the code is rejected: an error icon and message 841 are shown and the
                // code field is cleared, which through its watcher hides the clear button and
                // restyles the save button.
                if (code == 504) {
                    iv_verify_code_inputState.setImageDrawable(AppCompatResources.getDrawable(UiUtils.getAppContext(), R.drawable.u13titles_stall));
                    String errorMessage = StringResolver.instance().get(841);
                    tv_verify_code_inputErrorState.setText(errorMessage);
                    et_verify_code.setText("");
                }
                if (code == 500) {
                    String errorMessage = StringResolver.instance().get(334);
                    ToastUtils.show(errorMessage);
                }

            }

            // correctUiState runs before the body is parsed, whatever the status turns out to be.
            @Override
            public void onSuccess(int code, String body) {
                dismissProgressDialog(dialog);

                correctUiState();
                LoginResponse loginResp = JsonUtils.fromJson(body, LoginResponse.class);
                // A body that fails to parse, or a status other than 200, leaves the screen open
                // with no message.
                if (loginResp != null) {
                    if (loginResp.status == 200) {
                        String message = StringResolver.instance().get(965);
                        ToastUtils.show(message);
                        // Finishes one second after the success toast (string 965) is shown, so
                        // the user sees it before the screen closes.
                        ThreadUtil.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }
            }
        });
    }
}
