/*
 * Runs the login screen, which offers an email or phone password login plus Google and Facebook
 * sign-in, and hands a successful login over to the app's session. Every login path sends its own
 * RequestApi request, and a response with a non-null data part goes into getUserInfo. getUserInfo
 * fetches the profile for the returned uid, saves it with UserSession, applies the sync flag,
 * closes the activities registered with SessionManager2 and posts LOGIN_SUCCESS on RxBus. Which
 * tab is selected (ly_email_type or ly_phone_type) decides which fields are checked and which
 * request is sent. The dialing code stored as the tag of tv_country_code is put in front of the
 * phone number. The country list is fetched once at creation to preselect the device's country and
 * is then cached for the picker popup.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.common.InputValidator;
import com.caldavo.lexvonta.core.session.SessionManager2;
import com.caldavo.lexvonta.net.ApiConstants;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.util.ToastUtils;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.CountryCodeResponse;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.mvc.model.UserInfoResponse;
import com.caldavo.lexvonta.ui.adapter.CountryCodeAdapter;
import com.caldavo.lexvonta.ui.dialogs.AccountNotFoundDialog;
import com.caldavo.lexvonta.ui.dialogs.ForgetPasswordDialog;
import com.caldavo.lexvonta.ui.dialogs.LoadingDialog;
import com.caldavo.lexvonta.ui.popwindow.PopupBuilder;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.FacebookLoginHelper;
import com.caldavo.lexvonta.util.GoogleSignInHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Every click listener set in initView is this activity, so all taps go through the id switch in
 * onClick.
 */
public class AccountLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key read in onCreate and onNewIntent; its value fills the email field through
     * setRecoverData.
     */
    public static final String EMAIL_ACCOUNT = StringResolver.decode(new byte[]{}, new byte[]{});
    private IconImageView iv_s_google;
    private LinearLayout ll_login_fb;
    private ImageView iv_back;
    private LinearLayout ll_in, ll_top_view, ly_phone_type, ly_email_type;
    private EditText et_account, et_phone_account, et_phone_create_password, et_create_password;
    private IconImageView cb_create_eyeShow, cb_phone_create_eyeShow;
    /**
     * Cached country list, written by both getCountryCode and getCountryCode2. In each entry,
     * index 1 is compared as a name, index 2 is matched against the device ISO, and index 3 is the
     * dialing code shown, stored as the tag and put in front of phone numbers.
     */
    private CountryCodeResponse countryCodeBeans;
    /**
     * Last known email. It is seeded from the intent and overwritten with the trimmed field text
     * by setLogin and by the email forgot-password tap. It is then passed to AccountNotFoundDialog
     * and ForgotPwdResetActivity.
     */
    private String emailAccountStr;
    private TextView tv_sign_up, tv_country_code, tv_login, tv_forgetPassword, tv_from_buy, tv_from_buy2, tv_phone_forgetPassword, tv_email_title, tv_phone_title;
    private LinearLayout ll_login_google;
    /**
     * Request code handed to startSignIn; onActivityResult only treats a result as a Google
     * sign-in when the code matches.
     */
    private int requestCode_google = 101;
    private View view_email_line, view_phone_line, email_view, phone_view;
    private TextView tv_account_inputErrorState, tv_phone_account_inputErrorState, tv_phone_createPassword_inputErrorState, tv_createPassword_inputErrorState;
    /**
     * Password visibility toggles for the email and phone password fields; true means the field
     * currently shows plain text and the open-eye icon.
     */
    boolean isChecked, isChecked2;
    private GoogleSignInHelper googleLoginUtils;
    private FacebookLoginHelper mFacebookLogin;
    private CallbackManager callbackManager;
    /**
     * msource is sent with every EventReporter call, forwarded to SignUpActivity and
     * AccountNotFoundDialog, and picks which banner initView shows. mSelectType chooses the first
     * tab.
     */
    private String msource, mSelectType;
    /**
     * Reusable filtered list for the country picker search; it is cleared each time a popup opens
     * and on every search edit.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();

    /**
     * Focuses the view at once but waits 300 ms before asking the input method to show, so that
     * calls from onCreate run once the window has been set up. The Handler is bound to the calling
     * thread's looper, so it must be called from the main thread.
     */
    public static void showKeyboard(final View v) {
        v.requestFocus();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null, in which case the keyboard request is simply
                // dropped.
                if (null != manager) {
                    manager.showSoftInput(v, 0);
                }
            }
        }, 300);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets SessionManager2.finishActivities in getUserInfo close this screen
        // after a successful login.
        SessionManager2.addActivity(this);
        setContentView(R.layout.i8resume_array);
        msource = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        mSelectType = getIntent().getStringExtra(StringResolver.decode(new byte[]{}, new byte[]{}));
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        // The helper is fetched again in onClick before each Google sign-in, so this first
        // instance mainly serves onActivityResult when no click has happened yet.
        googleLoginUtils = GoogleSignInHelper.getInstance(this);
        // initView must run first because every later step reads the views it binds;
        // getCountryCode2 returns asynchronously and fills the country label afterwards.
        initView();
        initFacebookLogin();
        getCountryCode2();
        // "1" selects the email tab and "2" the phone tab, and each opens the keyboard on that
        // tab's account field. Any other value keeps the email tab that initView selected and
        // opens no keyboard.
        if (TextUtils.equals(mSelectType, "1")) {
            ly_email_type.setSelected(true);
            ly_phone_type.setSelected(false);
            selectEditType(1);
            showKeyboard(et_account);
        } else if (TextUtils.equals(mSelectType, "2")) {
            ly_email_type.setSelected(false);
            ly_phone_type.setSelected(true);
            selectEditType(2);
            showKeyboard(et_phone_account);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the email extra is re-read on a new intent; msource and the selected tab keep their
        // values from the first launch.
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        // If the new extra is empty, setRecoverData leaves the email field as it was.
        setRecoverData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, so returning from sign-up or a dialog counts as another page
        // view.
        EventReporter.reportLoginPageView(msource, "2");

    }


    private void initView() {
        iv_s_google = findViewById(R.id.dHEg);
        ll_login_fb = findViewById(R.id.dMtp);
        tv_from_buy = findViewById(R.id.dnQW);
        tv_from_buy2 = findViewById(R.id.dElY);
        ll_in = findViewById(R.id.daRE);
        ll_top_view = findViewById(R.id.dKuB);
        iv_back = findViewById(R.id.dewh);
        et_account = findViewById(R.id.dgqm);
        tv_account_inputErrorState = findViewById(R.id.dKYf);
        cb_create_eyeShow = findViewById(R.id.dMaC);
        tv_sign_up = findViewById(R.id.dgDt);
        ll_login_google = findViewById(R.id.dDIn);
        et_create_password = findViewById(R.id.dGPL);
        tv_createPassword_inputErrorState = findViewById(R.id.dhgv);
        tv_forgetPassword = findViewById(R.id.dhyd);
        tv_phone_forgetPassword = findViewById(R.id.dEnI);
        tv_login = findViewById(R.id.dgGN);
        ly_phone_type = findViewById(R.id.deXm);
        ly_email_type = findViewById(R.id.daoh);
        email_view = findViewById(R.id.dKjq);
        phone_view = findViewById(R.id.dmNV);
        tv_email_title = findViewById(R.id.dbus);
        tv_phone_title = findViewById(R.id.dkgb);
        view_email_line = findViewById(R.id.dLjH);
        view_phone_line = findViewById(R.id.dcpZ);
        tv_country_code = findViewById(R.id.dbSz);
        et_phone_account = findViewById(R.id.doCU);
        tv_phone_account_inputErrorState = findViewById(R.id.dkaR);
        et_phone_create_password = findViewById(R.id.dLXu);
        cb_phone_create_eyeShow = findViewById(R.id.dbHf);
        tv_phone_createPassword_inputErrorState = findViewById(R.id.dbWK);
        // Both eye icons start on the same drawable id that onClick uses for the hidden-password
        // state, so the icons match isChecked and isChecked2 being false.
        cb_phone_create_eyeShow.setMyImageDrawable(212);
        cb_create_eyeShow.setMyImageDrawable(212);
        TextView tv_apply_early, tv_buy_warranty;
        tv_apply_early = findViewById(R.id.dMmh);
        tv_buy_warranty = findViewById(R.id.dLFF);
        tv_apply_early.setVisibility(View.GONE);
        tv_buy_warranty.setVisibility(View.GONE);
        // The tab titles, hints and button texts are all looked up by numeric id through
        // StringResolver rather than from Android string resources.
        tv_email_title.setText(StringResolver.getInstance().getString(596));
        tv_phone_title.setText(StringResolver.getInstance().getString(1051));
        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_phone_create_eyeShow.setOnClickListener(this);
        tv_forgetPassword.setOnClickListener(this);
        tv_phone_forgetPassword.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_login_google.setOnClickListener(this);
        ll_login_fb.setOnClickListener(this);
        ly_email_type.setOnClickListener(this);
        ly_phone_type.setOnClickListener(this);
        tv_country_code.setOnClickListener(this);
        tv_sign_up.setOnClickListener(this);
        // Default tab. The selected state set here is what checkFillStatus and the login tap read,
        // so it has to stay in step with the visibility of email_view and phone_view.
        ly_email_type.setSelected(true);
        ly_phone_type.setSelected(false);
        email_view.setVisibility(View.VISIBLE);
        phone_view.setVisibility(View.GONE);
        tv_sign_up.setText(StringResolver.getInstance().getString(324));
        // setFlags replaces the paint's whole flag set rather than adding a single flag.
        tv_sign_up.getPaint().setFlags(8);//下划线
        tv_login.setText(StringResolver.getInstance().getString(421));
        tv_forgetPassword.setText(StringResolver.getInstance().getString(438));
        tv_phone_forgetPassword.setText(StringResolver.getInstance().getString(438));
        TextView tv_login_title = findViewById(R.id.dgzH);
        tv_login_title.setText(StringResolver.getInstance().getString(421));
        et_account.setHint(StringResolver.getInstance().getString(596));
        et_create_password.setHint(StringResolver.getInstance().getString(676));
        et_phone_account.setHint(StringResolver.getInstance().getString(793));
        et_phone_create_password.setHint(StringResolver.getInstance().getString(676));
        // initUi must come before setRecoverData. That way the text watchers are already attached
        // when the email is prefilled, and the login button style updates from the start.
        initUi();
        setRecoverData();

        // A source of "8" or "9" shows the first banner. "28" shows the second banner and hides
        // the first. Any other source leaves both as the layout defines them.
        if (TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringResolver.getInstance().getString(875));
        } else if (TextUtils.equals(msource, "28")) {
            tv_from_buy2.setVisibility(View.VISIBLE);
            tv_from_buy.setVisibility(View.GONE);
            tv_from_buy2.setText(StringResolver.getInstance().getString(1305));
        }
    }


    private void initFacebookLogin() {
        // The CallbackManager has to exist before the Facebook login starts, because
        // onActivityResult forwards results to it and that is how the helper's callbacks get
        // invoked.
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLoginHelper(this, callbackManager);
        // Each of the three callbacks dismisses the progress dialog shown by the Facebook tap, and
        // each reports the outcome under the same login-kind code.
        mFacebookLogin.setCallback(new FacebookLoginHelper.LoginCallback() {
            @Override
            public void onError(FacebookException exception) {
                // The exception message is both reported and shown to the user as a toast.
                EventReporter.reportThirdPartyLogin("2", "2", exception.getMessage());
                dismissProgressDialog();
                ToastUtils.show(exception.getMessage());
            }

            @Override
            public void onProfileError(JSONObject jsonObject, GraphResponse error) {
                EventReporter.reportThirdPartyLogin("2", "2", error.toString());
                dismissProgressDialog();
                ToastUtils.show(error.toString());
            }

            @Override
            public void onProfileLoaded(JSONObject jsonObject, GraphResponse response) {
                EventReporter.reportThirdPartyLogin("2", "1", "");
                dismissProgressDialog();
                // The profile id and name are read with optString, so missing keys give empty
                // strings instead of exceptions.
                final String userId = jsonObject.optString(StringResolver.decode(new byte[]{}, new byte[]{}));
                final String userName = jsonObject.optString(StringResolver.decode(new byte[]{}, new byte[]{}));
                // The avatar address is built by placing the profile id between two resolved
                // string pieces.
                final String userImage = StringResolver.decode(new byte[]{}, new byte[]{}) + userId + StringResolver.decode(new byte[]{}, new byte[]{});
                // Goes into the three-argument toLogin, which sends the social-login request
                // without an email.
                toLogin(userId, userName, userImage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Facebook SDK first, whatever its request code; the SDK
        // ignores results that are not its own.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == requestCode_google) {
            // A null account covers a cancelled or failed Google sign-in, and then only the
            // progress dialog is closed.
            GoogleSignInAccount account = googleLoginUtils.getAccountFromIntent(data);
            if (account != null) {
                // The success event is reported right after the request has been started, before
                // the server has answered. The catch only covers exceptions thrown while the
                // request is being set up.
                try {
                    dismissProgressDialog();
                    toLogin(account);
                    EventReporter.reportThirdPartyLogin("1", "1", "");
                } catch (Exception e2) {
                    EventReporter.reportThirdPartyLogin("1", "2", e2.getMessage());
                    ToastUtils.show(e2.getMessage());
                }
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * 谷歌邮箱
     */
    private void toLogin(GoogleSignInAccount account) {
        // Sends the email as both account fields and the Google account id, photo and display
        // name, with 1 in the fifth argument. The Facebook path sends 2 there.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(UiUtils.getStringRes(R.string.text_loading));
        dialog.show();
        RequestApi.postRecordWithFlags286(2, account.getEmail(), account.getEmail(), "", 1, account.getId(), account.getPhotoUrl() + "", account.getDisplayName(), new ResultCallback() {
            @Override
            public void onFailed(int errCode, String error) {
                // Only error code -2 gets a toast; any other failure just closes the loading
                // dialog silently.
                dismissProgressDialog(dialog);
                if (errCode == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog(dialog);
                LoginResponse beans = JsonUtils.fromJson(result, LoginResponse.class);
                if (beans.data != null) {
                    // "1" records the login in UserInfo.logtype as a third-party one.
                    getUserInfo(beans, "1");
                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

    }

    /**
     * 第三方登录
     */
    private void toLogin(final String userId, String userName, String userImage) {
        // Same request as the Google path, but with empty email fields and 2 in the fifth
        // argument, carrying the Facebook id, the built avatar address and the name.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(UiUtils.getStringRes(R.string.text_loading));
        dialog.show();
        RequestApi.postRecordWithFlags286(2, "", "", "", 2, userId, userImage, userName, new ResultCallback() {
            @Override
            public void onFailed(int errCode, String error) {
                dismissProgressDialog(dialog);
                if (errCode == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog(dialog);
                LoginResponse beans = JsonUtils.fromJson(result, LoginResponse.class);
                if (beans.data != null) {
                    getUserInfo(beans, "1");
                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

    }

    /**
     * 2邮箱登录
     */
    private void toLogin(String acc, String pwd) {
        // Each request owns its LoadingDialog and closes it in both callbacks. The base-class
        // progress dialog used by the social buttons is separate from it.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(UiUtils.getStringRes(R.string.text_loading));
        dialog.show();
        RequestApi.postRecord286(2, acc, pwd, 0, "", new ResultCallback() {
            @Override
            public void onFailed(int errCode, String error) {
                dismissProgressDialog(dialog);
                // 502 opens AccountNotFoundDialog with the email that setLogin just stored. 503
                // puts the password error text under the password field. -2 shows a toast. Every
                // branch reports a failed login.
                if (errCode == 502) {
                    EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));
                    tv_account_inputErrorState.setText("");
                    // This local dialog shadows the loading dialog of the outer method, which has
                    // already been dismissed above.
                    AccountNotFoundDialog dialog = new AccountNotFoundDialog(context, msource);
                    dialog.setEmail(emailAccountStr);
                    dialog.show();
                } else if (errCode == 503) {
                    EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));
                    tv_createPassword_inputErrorState.setText(StringResolver.getInstance().getString(684));
                    tv_createPassword_inputErrorState.setTextColor(App.f().getResources().getColor(R.color.acl));
                } else if (errCode == -2) {
                    EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                } else {
                    EventReporter.reportLoginAction(msource, 2, "2", "2", error);
                }
            }

            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog(dialog);
                // Clears any error labels left over from earlier attempts before the response is
                // parsed.
                correctUiState();
                LoginResponse beans = JsonUtils.fromJson(result, LoginResponse.class);
                if (beans.data != null) {
                    EventReporter.reportLoginAction(msource, 2, "2", "1", "success");
                    // Guest mode is switched off before the profile is fetched. That way the
                    // session is already marked as a real user when getUserInfo saves it.
                    UserSession.setGuestMode(false);
                    getUserInfo(beans, "2");
                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }


    /**
     * 2手机登录
     */
    private void toLoginPhone(String acc, String pwd) {
        // Phone counterpart of the email login. acc already holds the dialing code plus the
        // number, and there is no separate branch for an unknown account.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(UiUtils.getStringRes(R.string.text_loading));
        dialog.show();
        // Uses submitRecord286, whereas the email login uses postRecord286; the argument layout is
        // the same.
        RequestApi.submitRecord286(2, acc, pwd, 0, "", new ResultCallback() {
            @Override
            public void onFailed(int errCode, String error) {
                dismissProgressDialog(dialog);
                // 503 marks the phone password field, -2 shows a toast, and every failure is
                // reported.
                if (errCode == 503) {
                    EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));
                    tv_phone_createPassword_inputErrorState.setText(StringResolver.getInstance().getString(684));
                    tv_phone_createPassword_inputErrorState.setTextColor(App.f().getResources().getColor(R.color.acl));
                } else if (errCode == -2) {
                    EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                } else {
                    EventReporter.reportLoginAction(msource, 2, "2", "2", error);
                }
            }

            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog(dialog);
                correctUiState();
                LoginResponse beans = JsonUtils.fromJson(result, LoginResponse.class);
                if (beans.data != null) {
                    EventReporter.reportLoginAction(msource, 2, "2", "1", StringResolver.decode(new byte[]{}, new byte[]{}));
                    UserSession.setGuestMode(false);
                    getUserInfo(beans, "2");
                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * @param type  1 第三方   2 账号
     */
    private void getUserInfo(LoginResponse beans, final String type) {
        // Second step of every login: it takes the uid from the login response and fetches the
        // full profile. type is stored as logtype so the session records how the user logged in.
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(UiUtils.getStringRes(R.string.text_loading));
        dialog.show();
        final LoginResponse.DataBean data = beans.data;
        String author = data.uid;
        String plid = data.fav_plid;
        // The uid from the login response is the only value sent with the profile request.
        RequestApi.postStringAndToken335(author, new ResultCallback() {
            @Override
            public void onFailed(int errCode, String error) {
                dismissProgressDialog(dialog);
                if (errCode == -2) {
                    ToastUtils.show(StringResolver.getInstance().getString(334));
                }
            }

            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog(dialog);
                UserInfoResponse bean = JsonUtils.fromJson(result, UserInfoResponse.class);
                UserInfo userinfoV = bean.data;
                if (userinfoV != null) {
                    // logtype is set before saveUser, so the stored profile carries the login
                    // kind.
                    userinfoV.logtype = type;
                    UserSession.saveUser(beans, userinfoV);
                    // msync "0" turns sync off and "1" turns it on; any other value leaves the
                    // current sync setting unchanged.
                    if (TextUtils.equals(userinfoV.msync, "0")) {
                        UserSession.disableSync();
                    } else if (TextUtils.equals(userinfoV.msync, "1")) {
                        UserSession.enableSync();
                    }
                    // Activities registered with SessionManager2, this one included, are finished
                    // before LOGIN_SUCCESS is posted, which leaves RxBus subscribers to react to
                    // the new session.
                    SessionManager2.finishActivities();
                    RxBus.getDefault().post(ApiConstants.LOGIN_SUCCESS);

                } else {
                    ToastUtils.show(StringResolver.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 清除错误提示
     */
    private void correctUiState() {
        // Clears all four error labels, on both tabs, whichever tab is active.
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText("");
        tv_phone_account_inputErrorState.setText("");
        tv_phone_createPassword_inputErrorState.setText("");
    }

    private void initUi() {
        // 邮箱
        et_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        // 手机
        et_phone_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        // 邮箱密码
        et_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        // 手机密码
        et_phone_create_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkFillStatus();
            }
        });
        // Runs on every layout pass of the window and hides the top area while the keyboard takes
        // up the screen, leaving room for the fields.
        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // 根视图高度与可见区域底部相差超过200时视为键盘弹出
                Rect r = new Rect();
                ll_in.getWindowVisibleDisplayFrame(r);
                int screenHeight = ll_in.getRootView().getHeight();
                // For example, a root height of 2000 with a visible bottom of 1200 gives 800, so
                // the top view is hidden; a visible bottom of 1900 gives 100 and keeps it shown.
                // The threshold is in raw pixels, not dp.
                float keyHeight = screenHeight - r.bottom;
                if (keyHeight <= 200) {
                    ll_top_view.setVisibility(View.VISIBLE);
                } else {
                    ll_top_view.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 检查输入的状态
     */
    private void checkFillStatus() {
        // Reads only the fields of the selected tab, and trimmed text counts, so a field holding
        // only spaces is treated as empty.
        String password = "", account = "";
        if (ly_email_type.isSelected()) {
            password = et_create_password.getText().toString().trim();
            account = et_account.getText().toString().trim();
        } else {
            password = et_phone_create_password.getText().toString().trim();
            account = et_phone_account.getText().toString().trim();
        }
        // Only changes the look of the button. A tap still runs full validation in setLogin or
        // setLoginPhone.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(account)) {
            tv_login.setBackground(getResources().getDrawable(R.drawable.h11network_called));
            tv_login.setTextColor(UiUtils.getColorRes(R.color.aep));
        } else {
            tv_login.setBackground(getResources().getDrawable(R.drawable.t4costume_underline));
            tv_login.setTextColor(UiUtils.getColorRes(R.color.afE));
        }
    }

    @Override
    protected void setViewText() {
        // Applies the Google icon by numeric drawable id when the base class refreshes view texts.
        iv_s_google.setMyImageDrawable(7);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dewh:
                finish();
                break;
            case R.id.daoh: //邮箱
                ly_email_type.setSelected(true);
                ly_phone_type.setSelected(false);
                selectEditType(1);
                break;
            case R.id.deXm: //手机
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
                break;
            case R.id.dbSz: //显示国家码
                // Opens the picker from the cached list if one is present, otherwise it fetches
                // the list first.
                getCountryCode();
                break;
            case R.id.dgDt: //注册
                Intent intent = new Intent(context, SignUpActivity.class);
                // Forwards msource so the sign-up screen reports under the same source.
                intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), msource);
                context.startActivity(intent);
                // Each click reports its own action code together with msource.
                EventReporter.reportLoginAction(msource, 5, "2", "", "");
                break;
            case R.id.dMtp: //fb
                // The progress dialog shown here is dismissed by the Facebook callbacks in
                // initFacebookLogin.
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.login();
                }
                EventReporter.reportLoginAction(msource, 8, "2", "", "");
                break;
            case R.id.dDIn: //google
                // This dialog is dismissed in onActivityResult once the Google sign-in returns.
                showProgressDialog();
                // An existing Google session is signed out before a new sign-in starts. Both
                // branches fetch the helper again and start sign-in with requestCode_google.
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOut();
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                } else {
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(requestCode_google);
                    }
                }
                EventReporter.reportLoginAction(msource, 7, "2", "", "");
                break;
            case R.id.dhyd: //forgot password
                EventReporter.reportLoginAction(msource, 6, "2", "", "");
                // Copies the current email field into emailAccountStr before opening the dialog,
                // so the dialog shows what the user has typed.
                emailAccountStr = et_account.getText().toString().trim();
                ForgetPasswordDialog dialog = new ForgetPasswordDialog(context);
                dialog.setEmail(emailAccountStr);
                dialog.show();
                break;
            case R.id.dEnI://forgot password
                EventReporter.reportLoginAction(msource, 10, "2", "", "");
                // Passes emailAccountStr as it stands, which holds whatever was last stored from
                // the intent or the email tab, not the phone field.
                ForgotPwdResetActivity.startActivity(context, emailAccountStr);
                break;
            case R.id.dgGN: //login
                // The selected state of the phone tab decides which validation and request run.
                if (ly_phone_type.isSelected()) {
                    setLoginPhone();
                } else {
                    setLogin();
                }
                break;
            case R.id.dMaC: //显示密码
                // HideReturnsTransformationMethod shows plain text and
                // PasswordTransformationMethod masks it. After the switch the selection is moved
                // back to the end so the cursor does not jump.
                isChecked = !isChecked;
                et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_create_password.setSelection(et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(86);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(212);
                }
                break;
            case R.id.dbHf: //手机-显示密码
                // Same toggle as above, but for the phone password field, with its own flag so the
                // two tabs keep separate states.
                isChecked2 = !isChecked2;
                et_phone_create_password.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                et_phone_create_password.setSelection(et_phone_create_password.length());
                if (isChecked2) {
                    cb_phone_create_eyeShow.setMyImageDrawable(86);
                } else {
                    cb_phone_create_eyeShow.setMyImageDrawable(212);
                }
                break;
        }
    }

    /**
     * 切换
     */
    private void selectEditType(int type) {
        // 1 shows the email form and any other value shows the phone form. Callers set the
        // selected state of the tabs themselves and must pass the matching type.
        if (type == 1) { //邮箱
            email_view.setVisibility(View.VISIBLE);
            phone_view.setVisibility(View.GONE);
            tv_email_title.setTextColor(UiUtils.getColorRes(R.color.afE));
            view_email_line.setBackgroundColor(UiUtils.getColorRes(R.color.afE));
            tv_phone_title.setTextColor(UiUtils.getColorRes(R.color.aep));
            view_phone_line.setBackgroundColor(UiUtils.getColorRes(R.color.ahh));
        } else {
            email_view.setVisibility(View.GONE);
            phone_view.setVisibility(View.VISIBLE);
            tv_email_title.setTextColor(UiUtils.getColorRes(R.color.aep));
            view_email_line.setBackgroundColor(UiUtils.getColorRes(R.color.ahh));
            tv_phone_title.setTextColor(UiUtils.getColorRes(R.color.afE));
            view_phone_line.setBackgroundColor(UiUtils.getColorRes(R.color.afE));
        }
    }

    /**
     * 显示Email光标
     */
    private void setEmailCursor() {
        // setCompoundDrawables uses the drawable's own bounds, which is why the bounds are set to
        // its minimum size before it is placed below the email text.
        Drawable cursorDrawable = getResources().getDrawable(R.drawable.t7disobeyed_path);
        cursorDrawable.setBounds(0, 0, cursorDrawable.getMinimumWidth(), cursorDrawable.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, cursorDrawable);
    }

    /**
     * 显示Email错误光标
     */
    private void setEmailErrorCursor() {
        // Same placement as setEmailCursor, with the error drawable instead.
        Drawable cursorDrawable = getResources().getDrawable(R.drawable.a0should_left);
        cursorDrawable.setBounds(0, 0, cursorDrawable.getMinimumWidth(), cursorDrawable.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, cursorDrawable);
    }

    /**
     * 显示密码光标
     */
    private void setPWDCursor() {
        // Same bounds step, applied below the email password field.
        Drawable cursorDrawable = getResources().getDrawable(R.drawable.t7disobeyed_path);
        cursorDrawable.setBounds(0, 0, cursorDrawable.getMinimumWidth(), cursorDrawable.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, cursorDrawable);
    }

    /**
     * 显示密码错误光标
     */
    private void setPWDErrorCursor() {
        // Error version of setPWDCursor, for the email password field.
        Drawable cursorDrawable = getResources().getDrawable(R.drawable.a0should_left);
        cursorDrawable.setBounds(0, 0, cursorDrawable.getMinimumWidth(), cursorDrawable.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, cursorDrawable);
    }


    /**
     * 恢复数据
     */
    private void setRecoverData() {
        // Null or empty values are skipped so existing text is kept. Setting the text triggers the
        // email watcher, and the cursor is then moved to the end.
        if (!TextUtils.isEmpty(emailAccountStr)) {
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }
    }

    /**
     * 获取国家码
     */
    private void getCountryCode() {
        // A cached list with at least one entry opens the picker without a network call; the cache
        // is filled either here or by getCountryCode2.
        if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
            showDialog1(countryCodeBeans);
            return;
        }
        RequestApi.fetchEndpoint333(new ResultCallback() {
            @Override
            public void onFailed(int errCode, String error) {
                // On failure only the error text is shown, and the cache stays empty so the next
                // tap tries again.
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(int code, String result) {
                countryCodeBeans = JsonUtils.fromJson(result, CountryCodeResponse.class);
                showDialog1(countryCodeBeans);
            }
        });
    }

    /**
     * 获取国家码
     */
    private void getCountryCode2() {
        // Runs once from onCreate. It fills the cache and preselects the dialing code whose ISO at
        // index 2 matches the device's ISO, ignoring case.
        RequestApi.fetchEndpoint333(new ResultCallback() {
            @Override
            public void onFailed(int errCode, String error) {
                ToastUtils.show(error);
            }

            @Override
            public void onSuccess(int code, String result) {
                countryCodeBeans = JsonUtils.fromJson(result, CountryCodeResponse.class);
                String iso = ScreenUtil.getCountryIso(UiUtils.getContext());
                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                    for (List<String> list : countryCodeBeans.data) {
                        // The loop does not stop at a match, so if several entries share the ISO,
                        // the last one wins.
                        if (list.get(2).toLowerCase().equals(iso.toLowerCase())) {
                            // With index 2 "DE" and index 3 "+49", for example, the label reads
                            // "DE +49" and the tag holds "+49", which setLoginPhone later puts in
                            // front of the number.
                            tv_country_code.setText(list.get(2) + " " + list.get(3));
                            tv_country_code.setTag(list.get(3));
                        }
                    }
                }
            }
        });
    }

    /**
     * 国家码 弹窗
     */
    private void showDialog1(final CountryCodeResponse countryCodeResponse) {
        // A new popup and adapter are built on every call. The shared filtered list is emptied so
        // no results from an earlier search carry over.
        Countrydatas.clear();
        View popview = LayoutInflater.from(this).inflate(R.layout.q21hubbub_effect, null);
        final PopupWindow popupWindow = new PopupBuilder(popview, null).build();
        RecyclerView rv_list = popview.findViewById(R.id.dImb);
        View ll_content = popview.findViewById(R.id.dbxO);
        EditText et_search_account = popview.findViewById(R.id.dAbr);
        IconImageView iv_left = popview.findViewById(R.id.dobO);
        iv_left.setMyImageDrawable(289);
        et_search_account.setHint(StringResolver.getInstance().getString(1065));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        final CountryCodeAdapter adapter = new CountryCodeAdapter(this);
        adapter.setDatas(countryCodeResponse.data);
        // Choosing an entry writes the same label and tag format as getCountryCode2 and closes the
        // popup.
        adapter.setItemClickLister(new CountryCodeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(List<String> itemBean) {
                tv_country_code.setText(itemBean.get(2) + " " + itemBean.get(3));
                tv_country_code.setTag(itemBean.get(3));
                popupWindow.dismiss();
            }
        });
        rv_list.setAdapter(adapter);
        //搜索筛选
        et_search_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the filtered list from the full list on every edit. Each entry is
                // checked first as a name prefix, then as an ISO prefix, then as a dialing-code
                // prefix. continue stops an entry that matches early from being added twice.
                Countrydatas.clear();
                String str = s.toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    for (List<String> mCountryCode : countryCodeResponse.data) {
                        String mCountryName = mCountryCode.get(1);
                        String mCountryIso = mCountryCode.get(2);
                        String mCountrPhone = mCountryCode.get(3);

                        int pos = str.length();
                        // The length check keeps substring in range: a query longer than the name
                        // cannot match it.
                        if (pos <= mCountryName.length()) {
                            String newStr = mCountryName.substring(0, pos);
                            if (newStr.toLowerCase().equals(str.toLowerCase())) {
                                Countrydatas.add(mCountryCode);
                                continue;
                            }
                        }
                        if (pos <= mCountryIso.length()) {
                            String newStr = mCountryIso.substring(0, pos);
                            if (newStr.toLowerCase().equals(str.toLowerCase())) {
                                Countrydatas.add(mCountryCode);
                                continue;
                            }
                        }
                        // The comparison skips the first character of the dialing code. With
                        // "+44", for example, the query "4" compares "4" and "44" compares "44".
                        // The strict less-than keeps the end index pos + 1 within the code's
                        // length.
                        if (pos < mCountrPhone.length()) {
                            String newStr = mCountrPhone.substring(1, pos + 1);
                            if (newStr.toLowerCase().equals(str.toLowerCase())) {
                                Countrydatas.add(mCountryCode);
                            }
                        }
                    }
                    adapter.setDatas(Countrydatas);
                    adapter.notifyDataSetChanged();
                } else {
                    Countrydatas.clear();
                    adapter.setDatas(countryCodeResponse.data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Taps on the popup's root area close it.
        popview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // This listener makes the content area clickable, so taps inside it are consumed there and
        // do not reach the root's dismiss listener.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    /**
     * 登录
     */
    private void setLogin() {
        // Error labels are cleared first, so only the problems of this attempt are shown.
        correctUiState();

        // Stored in the field so that a 502 response can pass the email to AccountNotFoundDialog.
        emailAccountStr = et_account.getText().toString().trim();//邮箱
        boolean accountFillFlag = false;
        boolean accountFormatFlag = false;
        boolean accountPasswordFillFormatFlag = false;
        // All checks run even when an earlier one fails, so the email and password errors can
        // appear together. Each failed check also reports a failed login.
        if (TextUtils.isEmpty(emailAccountStr)) {
            tv_account_inputErrorState.setText(StringResolver.getInstance().getString(521));
            tv_account_inputErrorState.setTextColor(App.f().getResources().getColor(R.color.acl));
            accountFillFlag = false;
            EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));
        } else {//邮箱内容不为空后格式检测
            accountFillFlag = true;
            // The format is only checked when the email is not empty, so an empty field shows only
            // the empty-field message.
            if (InputValidator.isEmailValid(emailAccountStr)) {
                tv_account_inputErrorState.setText("");
                accountFormatFlag = true;
            } else {
                tv_account_inputErrorState.setText(StringResolver.getInstance().getString(536));
                tv_account_inputErrorState.setTextColor(App.f().getResources().getColor(R.color.acl));
                accountFormatFlag = false;
                EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));
            }
        }
        // The password is trimmed before it is sent, so leading and trailing spaces are never part
        // of it.
        String acc_pwd = et_create_password.getText().toString().trim();//密码
        if (TextUtils.isEmpty(acc_pwd)) {
            tv_createPassword_inputErrorState.setText(StringResolver.getInstance().getString(524));
            tv_createPassword_inputErrorState.setTextColor(App.f().getResources().getColor(R.color.acl));
            accountPasswordFillFormatFlag = false;
            EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));
        } else {
            accountPasswordFillFormatFlag = true;
        }

        // The request goes out only when the email is present, has a valid format and the password
        // is not empty.
        boolean flag = accountFillFlag && accountFormatFlag && accountPasswordFillFormatFlag;
        if (!flag) return;
        toLogin(emailAccountStr, acc_pwd);

    }


    /**
     * 手机登录
     */
    private void setLoginPhone() {
        // Phone login checks only that the number and password are present; the number itself gets
        // no format check.
        correctUiState();
        String acc = et_phone_account.getText().toString().trim();//手机号
        boolean accountFillFlag = false;
        boolean accountPasswordFillFormatFlag = false;
        if (TextUtils.isEmpty(acc)) {
            tv_phone_account_inputErrorState.setText(StringResolver.getInstance().getString(1052));
            tv_phone_account_inputErrorState.setTextColor(App.f().getResources().getColor(R.color.acl));
            accountFillFlag = false;
            EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));
        } else {
            tv_phone_account_inputErrorState.setText("");
            accountFillFlag = true;
        }
        String acc_pwd = et_phone_create_password.getText().toString().trim();//密码
        if (TextUtils.isEmpty(acc_pwd)) {
            tv_phone_createPassword_inputErrorState.setText(StringResolver.getInstance().getString(524));
            tv_phone_createPassword_inputErrorState.setTextColor(App.f().getResources().getColor(R.color.acl));
            accountPasswordFillFormatFlag = false;
            EventReporter.reportLoginAction(msource, 2, "2", "2", StringResolver.decode(new byte[]{}, new byte[]{}));

        } else {
            accountPasswordFillFormatFlag = true;
        }

        // The tag was set by getCountryCode2 or by a picker choice and holds only the dialing
        // code, without the ISO label.
        String mCountryCode = (String) tv_country_code.getTag();
        boolean flag = accountFillFlag && accountPasswordFillFormatFlag;
        if (!flag) return;
        // A tag of "+49" and a number of "1512345", for example, are sent as "+491512345".
        toLoginPhone(mCountryCode + acc, acc_pwd);
    }
}
