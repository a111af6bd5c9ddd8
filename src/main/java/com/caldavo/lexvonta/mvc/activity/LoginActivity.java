/*
 * Runs the sign-in screen, which offers email and password, phone and password (with a country
 * code prefix), Google and Facebook login. Each path first calls a login endpoint and parses a
 * LoginResponse. On success, getUserInfo makes a second request with the returned uid, saves the
 * user, applies the sync flag and posts a login event on RxBus. Google and Facebook results come
 * back through onActivityResult, which feeds both the Facebook CallbackManager and the Google
 * helper. The country code list is fetched at start-up and cached in countryCodeBeans for the
 * searchable picker popup. The email/phone tab state lives in the selected flag of ly_email_type
 * and ly_phone_type, and the click, validation and button-style code all read that flag.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.app.AppManager;
import com.caldavo.lexvonta.core.common.InputValidator;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.util.ToastUtil;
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
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.FacebookLoginHelper;
import com.caldavo.lexvonta.util.GoogleSignInHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows the login form and sends the login calls for email, phone, Google and Facebook; the result
 * of each path reaches the shared getUserInfo step.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Whether the email-tab password is shown in plain text; onClick flips it on each eye-icon
     * tap.
     */
    boolean isChecked;
    /**
     * Same as isChecked, but for the phone-tab password field.
     */
    boolean isChecked2;
    /**
     * Intent extra key for an email address to prefill; onCreate and onNewIntent both read it, and
     * it can also be passed when starting this screen.
     */
    public static final String EMAIL_ACCOUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private IconImageView iv_s_google;
    private IconImageView cb_create_eyeShow;

    private TextView tv_forgetPassword;
    private TextView tv_phone_forgetPassword;
    private EditText et_account;
    private EditText et_create_password;
    private TextView tv_sign_up;
    private TextView tv_login;
    private LinearLayout ll_login_google;
    private LinearLayout ll_login_fb;
    private ImageView iv_back;
    /**
     * Tab requested by the launching intent: "1" opens the email tab, "2" the phone tab, and any
     * other value keeps the email tab that initView selects.
     */
    private String mSelectType;

    private LinearLayout ly_email_type, ly_phone_type;
    private TextView tv_country_code;
    private View email_view, phone_view;
    private EditText et_phone_account;
    private EditText et_phone_create_password;
    private TextView tv_email_title, tv_phone_title;
    private View view_email_line, view_phone_line;

    private IconImageView cb_phone_create_eyeShow;

    /**
     * google request code
     * google登录回调code
     */
    private int requestCode_google = 101;
    /**
     * Replaced with a fresh instance from getInstance before each Google sign-in, and used in
     * onActivityResult to read the returned account.
     */
    private GoogleSignInHelper googleLoginUtils;

    private TextView tv_account_inputErrorState;
    private TextView tv_createPassword_inputErrorState;


    private TextView tv_phone_account_inputErrorState;
    private TextView tv_phone_createPassword_inputErrorState;

    /**
     * fb login
     * fb登录
     */
    private FacebookLoginHelper mFacebookLogin;
    /**
     * Created before the Facebook helper, and must also get every onActivityResult call so the
     * Facebook SDK can finish its login flow.
     */
    private CallbackManager callbackManager;
    private LinearLayout ll_in, ll_top_view;
    private TextView tv_from_buy;
    private TextView tv_from_buy2;
    /**
     * Source tag from the launching intent; it goes into every stats report, chooses the promo
     * banner in initView and is passed on to SignUpActivity.
     */
    private String msource;

    /**
     * Last email used by this screen, from the intent, from setLogin or from the forgot-password
     * click; AccountNotFoundDialog and ForgotPwdResetActivity read it later.
     */
    private String emailAccountStr;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with AppManager, which also holds the onLoginSuccess hook called after a login
        // completes.
        AppManager.addActivity(this);
        setContentView(R.layout.g22innately_ease);
        msource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSelectType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        googleLoginUtils = GoogleSignInHelper.getInstance(this);
        // initView must run before the tab selection below, because it sets the email tab as the
        // default that the mSelectType branches then override.
        initView();
        initFacebookLogin();
        // Starts the async lookup that pre-selects the device's country code and fills the cache
        // used by the picker.
        getCountryCode2();

        // A matching tab also gets focus and the soft keyboard on its account field; with no match
        // the email tab stays selected without forcing the keyboard.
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
        // Only the email prefill is re-read for a delivered intent; the source and tab type from
        // the first launch stay in place.
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();
    }

    @Override
    protected void setViewText() {
        iv_s_google.setMyImageDrawable(7);
    }

    /**
     * Looks up every view, sets the texts from StringDecoder, attaches this activity as click
     * listener, then wires the text watchers and prefill. Any view used later in onClick must be
     * bound here first.
     */
    private void initView() {
        iv_s_google = (IconImageView) findViewById(R.id.dhux);
        ll_login_fb = findViewById(R.id.dMHr);
        tv_from_buy = findViewById(R.id.dnIJ);
        tv_from_buy2 = findViewById(R.id.dEDe);
        ll_in = findViewById(R.id.daVJ);
        ll_top_view = findViewById(R.id.dKMP);
        iv_back = findViewById(R.id.deQW);
        et_account = findViewById(R.id.dnLp);
        tv_account_inputErrorState = findViewById(R.id.djlc);
        cb_create_eyeShow = (IconImageView) findViewById(R.id.dmPa);
        tv_sign_up = findViewById(R.id.dgKZ);
        ll_login_google = findViewById(R.id.dDch);
        et_create_password = findViewById(R.id.dGCD);
        tv_createPassword_inputErrorState = findViewById(R.id.dGUt);
        tv_forgetPassword = findViewById(R.id.dhmV);
        tv_phone_forgetPassword = findViewById(R.id.dEFL);

        tv_login = findViewById(R.id.dFTH);

        ly_phone_type = findViewById(R.id.deRu);
        ly_email_type = findViewById(R.id.daqU);

        email_view = findViewById(R.id.dKbi);
        phone_view = findViewById(R.id.dmCD);

        tv_email_title = findViewById(R.id.dbop);
        tv_phone_title = findViewById(R.id.dJXZ);

        view_email_line = findViewById(R.id.dlZs);
        view_phone_line = findViewById(R.id.dcEF);

        tv_country_code = findViewById(R.id.dbNu);
        et_phone_account = findViewById(R.id.dNtz);

        tv_phone_account_inputErrorState = findViewById(R.id.dJsZ);

        et_phone_create_password = findViewById(R.id.dLKg);
        cb_phone_create_eyeShow = (IconImageView) findViewById(R.id.dbfg);
        tv_phone_createPassword_inputErrorState = findViewById(R.id.dbsl);


        // Both eye icons start with drawable 212, the same one onClick sets when the password is
        // hidden, matching the masked default of the fields.
        cb_phone_create_eyeShow.setMyImageDrawable(212);
        cb_create_eyeShow.setMyImageDrawable(212);

        TextView tv_facebook_login_from, tv_google_from;
        tv_facebook_login_from = findViewById(R.id.dMAK);
        tv_google_from = findViewById(R.id.dlWI);

        // The per-provider source labels are always hidden on this screen.
        tv_facebook_login_from.setVisibility(View.GONE);
        tv_google_from.setVisibility(View.GONE);

        tv_email_title.setText(StringDecoder.getInstance().getString(596));
        tv_phone_title.setText(StringDecoder.getInstance().getString(1051));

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

        // Default state: email tab selected and its form visible; onCreate may switch to the phone
        // tab afterwards.
        ly_email_type.setSelected(true);
        ly_phone_type.setSelected(false);
        email_view.setVisibility(View.VISIBLE);
        phone_view.setVisibility(View.GONE);

        tv_sign_up.setText(StringDecoder.getInstance().getString(324));
        // setFlags replaces every paint flag with the underline flag alone, rather than adding it
        // to the flags already there.
        tv_sign_up.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv_login.setText(StringDecoder.getInstance().getString(421));
        tv_forgetPassword.setText(StringDecoder.getInstance().getString(438));
        tv_phone_forgetPassword.setText(StringDecoder.getInstance().getString(438));
        TextView tv_phone_login = findViewById(R.id.dgnW);
        tv_phone_login.setText(StringDecoder.getInstance().getString(421));


        et_account.setHint(StringDecoder.getInstance().getString(596));
        et_create_password.setHint(StringDecoder.getInstance().getString(676));

        et_phone_account.setHint(StringDecoder.getInstance().getString(793));
        et_phone_create_password.setHint(StringDecoder.getInstance().getString(676));

        // Text watchers are attached before setRecoverData so that prefilling the email also runs
        // checkFillStatus.
        initUi();
        setRecoverData();

        // Sources "8" and "9" show the first banner, "28" shows the second and hides the first,
        // and other sources show neither banner.
        if (TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringDecoder.getInstance().getString(875));
        } else if (TextUtils.equals(msource, "28")) {
            tv_from_buy2.setVisibility(View.VISIBLE);
            tv_from_buy.setVisibility(View.GONE);
            tv_from_buy2.setText(StringDecoder.getInstance().getString(1305));
        }


    }

    /**
     * Prefills the email field and puts the cursor at the end; it does nothing when no email was
     * passed.
     */
    private void setRecoverData() {
        // An empty or null value leaves whatever the user has already typed.
        if (!TextUtils.isEmpty(emailAccountStr)) {
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }
    }

    /**
     * init fb login
     * 初始化facebook登录
     */
    private void initFacebookLogin() {
        // Sets up Facebook login. The three callbacks each dismiss the progress dialog that
        // onClick showed before calling login(). Only onProfileLoaded goes on to the backend
        // login.
        callbackManager = CallbackManager.Factory.create();
        mFacebookLogin = new FacebookLoginHelper(this, callbackManager);
        mFacebookLogin.setCallback(new FacebookLoginHelper.LoginCallback() {
            @Override
            public void onProfileLoaded(JSONObject object, GraphResponse response) {
                // Reports a third-party login with type "2" and result "1" on success; the error
                // callbacks below report result "2" with the error text.
                StatsReporter.reportThirdLogin("2", "1", "");
                dismissProgressDialog();
                String uid = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String name = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The credential sent to the backend is the Facebook uid wrapped between two
                // decoded constant strings; it is passed to toLogin as its third, password-like
                // argument.
                String token = StringDecoder.decode(new byte[]{}, new byte[]{}) + uid + StringDecoder.decode(new byte[]{}, new byte[]{});
                toLogin(uid, name, token);
            }

            @Override
            public void onProfileError(JSONObject object, GraphResponse response) {
                StatsReporter.reportThirdLogin("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtil.show(response.toString());
            }

            @Override
            public void onError(FacebookException error) {
                StatsReporter.reportThirdLogin("2", "2", error.getMessage());
                dismissProgressDialog();
                ToastUtil.show(error.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page view on every resume, so it counts returns from sign-up or dialogs as
        // well as the first launch.
        StatsReporter.reportLoginPage(msource,"2");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dmPa: {
                isChecked = !isChecked;
                // Switches between plain and masked text. Setting a new transformation method can
                // move the cursor, so the next line puts it back at the end.
                this.et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                this.et_create_password.setSelection(this.et_create_password.length());
                if (isChecked) {
                    cb_create_eyeShow.setMyImageDrawable(86);
                } else {
                    cb_create_eyeShow.setMyImageDrawable(212);
                }
            }
            break;
            case R.id.dFTH: {
                // The tab's selected flag, not the visible view, decides which form is checked and
                // sent.
                if (ly_phone_type.isSelected()) {
                    setLoginPhone();
                } else {
                    setLogin();
                }
            }
            break;
            case R.id.dbfg: {
                isChecked2 = !isChecked2;
                this.et_phone_create_password.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                this.et_phone_create_password.setSelection(this.et_phone_create_password.length());
                if (isChecked2) {
                    cb_phone_create_eyeShow.setMyImageDrawable(86);
                } else {
                    cb_phone_create_eyeShow.setMyImageDrawable(212);
                }
            }
            break;
            case R.id.dhmV: {
                // Stats event 6 is the email forgot-password tap; the phone link reports 10,
                // Google 7, Facebook 8 and sign-up 5.
                StatsReporter.reportLogin(msource, 6, "2", "", "");
                // Takes the email currently typed, so the reset dialog opens prefilled with it.
                emailAccountStr = et_account.getText().toString().trim();
                ForgetPasswordDialog forgetPasswordDialog = new ForgetPasswordDialog(context);
                forgetPasswordDialog.setEmail(emailAccountStr);
                forgetPasswordDialog.show();
            }
            break;

            case R.id.dEFL:
                StatsReporter.reportLogin(msource, 10, "2", "", "");
                // Passes emailAccountStr as last set by this screen, not the phone number typed on
                // the phone tab.
                ForgotPwdResetActivity.startActivity(context, emailAccountStr);
                break;

            case R.id.deQW: {
                finish();
            }
            break;
            case R.id.dDch: {
                // The progress dialog stays until onActivityResult gets a Google account, or until
                // the Facebook callback runs for the Facebook button.
                showProgressDialog();
                // An existing Google session is signed out before a new sign-in starts. Both
                // branches then get a fresh helper and start sign-in with requestCode_google,
                // which onActivityResult matches.
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOut();
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null)
                        googleLoginUtils.startSignIn(requestCode_google);
                } else {
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null)
                        googleLoginUtils.startSignIn(requestCode_google);
                }
                StatsReporter.reportLogin(msource, 7, "2", "", "");
            }
            break;
            case R.id.dMHr: {
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.login();
                }
                StatsReporter.reportLogin(msource, 8, "2", "", "");
            }
            break;

            case R.id.daqU: {
                ly_email_type.setSelected(true);
                ly_phone_type.setSelected(false);
                selectEditType(1);
            }
            break;

            case R.id.deRu: {
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
            }
            break;

            case R.id.dbNu: {
                // Opens the picker at once from the cache if it is already filled, otherwise after
                // fetching the list.
                getCountryCode();
            }
            break;

            case R.id.dgKZ: {
                Intent intent = new Intent(context, SignUpActivity.class);
                // Passes the source tag on, so the sign-up screen reports under the same origin.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
                context.startActivity(intent);
                StatsReporter.reportLogin(msource, 5, "2", "", "");
            }
            break;
        }
    }

    /**
     * get all country code
     * 获取国家码
     */
    private CountryCodeResponse countryCodeBeans;

    /**
     * Opens the picker from the cache when it has at least one entry. Otherwise it fetches the
     * list, stores it and opens the picker. A failure only shows the message toast.
     */
    private void getCountryCode() {
        if (countryCodeBeans != null && countryCodeBeans.data != null &&
                countryCodeBeans.data.size() > 0) {
            showDialog1(countryCodeBeans);
            return;
        }

        RequestApi.fetchEndpoint333(new ApiCallback() {
            @Override
            public void onSuccess(int responseCode, String responseJson) {
                // The parsed response replaces the cache even if its data is empty, and it is
                // passed straight to the picker.
                countryCodeBeans = JsonParser.fromJson(responseJson,
                        CountryCodeResponse.class);
                showDialog1(countryCodeBeans);
            }

            @Override
            public void onFailed(int responseCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * get user country code
     * 获取用户国家
     */
    private void getCountryCode2() {
        // Fetches the same list as getCountryCode at start-up and fills the shared cache, so a
        // later picker tap needs no request.
        RequestApi.fetchEndpoint333(new ApiCallback() {
            @Override
            public void onSuccess(int responseCode, String responseJson) {
                countryCodeBeans = JsonParser.fromJson(responseJson,
                        CountryCodeResponse.class);
                // Index 2 of each entry is compared case-insensitively with this device country
                // code.
                String userCountryCode = ScreenUtil.getCountryCode(AndroidUtils.getContext());
                if (countryCodeBeans != null && countryCodeBeans.data != null &&
                        countryCodeBeans.data.size() > 0) {
                    // The loop does not stop at a match, so if several entries match, the last one
                    // sets the label. The label shows index 2 and index 3, and the tag holds index
                    // 3, which setLoginPhone puts in front of the number.
                    for (List<String> sList : countryCodeBeans.data) {
                        if (sList.get(2).toLowerCase().equals(userCountryCode.toLowerCase())) {
                            tv_country_code.setText(sList.get(2) + " " + sList.get(3));
                            tv_country_code.setTag(sList.get(3));
                        }
                    }
                }
            }

            @Override
            public void onFailed(int responseCode, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * country code picker with search
     * 国家码选择弹窗
     */
    private void showDialog1(CountryCodeResponse countryCodeBeans) {
        // Countrydatas is a shared field, so it is cleared whenever a picker is built, dropping
        // results from an earlier search.
        Countrydatas.clear();
        View contentView = LayoutInflater.from(this).inflate(R.layout.q12directed_load, null);
        final PopupWindow popupWindow = new PopupBuilder(contentView, null).build();
        RecyclerView rv_country_code = (RecyclerView) contentView.findViewById(R.id.dIBe);
        View dbSe = contentView.findViewById(R.id.dbSe);
        final EditText et_seach = contentView.findViewById(R.id.dAdy);
        IconImageView cancel_selected = contentView.findViewById(R.id.dNrQ);
        cancel_selected.setMyImageDrawable(289);
        et_seach.setHint(StringDecoder.getInstance().getString(1065));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_country_code.setLayoutManager(layoutManager);
        CountryCodeAdapter adapter = new CountryCodeAdapter(this);
        adapter.setDatas(countryCodeBeans.data);
        adapter.setItemClickLister(new CountryCodeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(List<String> bean) {
                tv_country_code.setText(bean.get(2) + " " + bean.get(3));
                // The tag keeps only index 3, the part sent with the phone number; the label text
                // shows indexes 2 and 3.
                tv_country_code.setTag(bean.get(3));
                popupWindow.dismiss();
            }
        });
        rv_country_code.setAdapter(adapter);
        et_seach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the filtered list on every edit. An entry matches if the trimmed query
                // is a case-insensitive prefix of index 1, a prefix of index 2, or a prefix of
                // index 3 from its second character on.
                Countrydatas.clear();
                String content = s.toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    for (List<String> sList : countryCodeBeans.data) {
                        String datas_country = sList.get(1);
                        String datas_country_digit = sList.get(2);
                        String datas_country_code = sList.get(3);
                        // The length check comes before substring so that a query longer than the
                        // field skips it instead of throwing.
                        if (content.length() <= datas_country.length() &&
                                datas_country.substring(0, content.length()).toLowerCase().equals(content.toLowerCase())) {
                            Countrydatas.add(sList);
                        } else if (content.length() <= datas_country_digit.length() &&
                                datas_country_digit.substring(0, content.length()).toLowerCase().equals(content.toLowerCase())) {
                            Countrydatas.add(sList);
                        } else if (content.length() < datas_country_code.length() &&
                                datas_country_code.substring(1, content.length() + 1).toLowerCase().equals(content.toLowerCase())) {
                            Countrydatas.add(sList);
                        }
                    }
                    adapter.setDatas(Countrydatas);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty query restores the full cached list.
                    Countrydatas.clear();
                    adapter.setDatas(countryCodeBeans.data);
                    adapter.notifyDataSetChanged();
                }

            }
        });
        // A tap on the popup's root view closes the picker.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Setting a listener makes this inner view clickable, so taps on it are consumed here and
        // do not reach the root listener that dismisses the popup.
        dbSe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }


    /**
     * Working list of filtered picker rows. It is reused across searches and cleared before each
     * rebuild.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();

    /**
     * Focuses the view, then asks for the soft keyboard 300 ms later. An immediate request during
     * onCreate can be ignored because the window is not yet ready for input.
     */
    public static void showKeyboard(final View view) {
        view.requestFocus();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService may return null; then the keyboard is simply not shown.
                if (imm != null) {
                    imm.showSoftInput(view, 0);
                }
            }
        }, 300);

    }

    /**
     * select email or phone type
     * 邮箱或者手机登录选择
     *
     * @param type 1 email login, 2 phone login
     */
    private void selectEditType(int type) {
        // Only 1 selects email; any other value shows the phone form.
        if (type == 1) {
            email_view.setVisibility(View.VISIBLE);
            phone_view.setVisibility(View.GONE);
            tv_email_title.setTextColor(AndroidUtils.getColor(R.color.aFW));
            view_email_line.setBackgroundColor(AndroidUtils.getColor(R.color.aFW));

            tv_phone_title.setTextColor(AndroidUtils.getColor(R.color.aEn));
            view_phone_line.setBackgroundColor(AndroidUtils.getColor(R.color.aHL));

        } else {
            email_view.setVisibility(View.GONE);
            phone_view.setVisibility(View.VISIBLE);

            tv_email_title.setTextColor(AndroidUtils.getColor(R.color.aEn));
            view_email_line.setBackgroundColor(AndroidUtils.getColor(R.color.aHL));

            tv_phone_title.setTextColor(AndroidUtils.getColor(R.color.aFW));
            view_phone_line.setBackgroundColor(AndroidUtils.getColor(R.color.aFW));
        }
    }


    /**
     * correct ui state
     * 修正edittext框的错误状态
     */
    private void correctUiState() {
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText("");

        tv_phone_account_inputErrorState.setText("");
        tv_phone_createPassword_inputErrorState.setText("");
    }

    /**
     * emailAccountStr login
     * 邮箱登录
     */
    private void setLogin() {
        correctUiState();
        boolean isOK = false;

        // Stored in the field as well, so a later 502 failure can prefill AccountNotFoundDialog
        // with this value.
        emailAccountStr = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(emailAccountStr)) {
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(521));
            tv_account_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
            StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
            isOK = false;
        } else {
            // isOK comes from the email check alone here; the password check below can still set
            // it to false.
            isOK = InputValidator.isEmail(emailAccountStr);
            if (isOK) {
                tv_account_inputErrorState.setText("");
            } else {
                tv_account_inputErrorState.setText(StringDecoder.getInstance().getString(536));
                tv_account_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
                StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String passwordStr = et_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(passwordStr)) {
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
            StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));

            isOK = false;
        }

        //judge fields
        if (!isOK) return;
        // The password is sent trimmed, so leading and trailing spaces typed by the user are
        // dropped.
        toLogin(emailAccountStr, passwordStr);
    }

    /**
     * phone login
     * 手机登录
     */
    private void setLoginPhone() {
        correctUiState();

        boolean isOK = false;
        String phoneStr = et_phone_account.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            tv_phone_account_inputErrorState.setText(StringDecoder.getInstance().getString(1052));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
            StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));

            isOK = false;
        } else {
            isOK = true;
            tv_phone_account_inputErrorState.setText("");
        }

        String passwordStr = et_phone_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(passwordStr)) {
            tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(524));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
            StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));

            isOK = false;
        }

        //judge fields
        if (!isOK) return;
        // The number sent is the country label's tag with the typed number appended. The tag comes
        // from the start-up lookup or from the picker.
        toLoginPhone((String) tv_country_code.getTag() + phoneStr, passwordStr);
    }

    /**
     * login button state, active when account and password are filled
     * 登录按钮状态
     */
    private void checkFillStatus() {
        String pwd, name;
        if (ly_email_type.isSelected()) {
            pwd = et_create_password.getText().toString().trim();
            name = et_account.getText().toString().trim();
        } else {
            pwd = et_phone_create_password.getText().toString().trim();
            name = et_phone_account.getText().toString().trim();
        }

        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(name)) {
            tv_login.setBackground(getResources().getDrawable(R.drawable.k17started_counter));
            tv_login.setTextColor(AndroidUtils.getColor(R.color.aFW));
        } else {
            tv_login.setBackground(getResources().getDrawable(R.drawable.b3index_underline));
            tv_login.setTextColor(AndroidUtils.getColor(R.color.aEn));
        }
    }


    /**
     * login user
     * emailAccountStr login api
     */
    private void toLogin(String emailAccountStr, String user_pwd) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(AndroidUtils.getString(R.string.text_loading));
        dialog.show();
        RequestApi.postRecord286(2, emailAccountStr, user_pwd, 0, "", new ApiCallback() {
            @Override
            public void onSuccess(int responseCode, String responseJson) {
                // The loading dialog is closed before parsing, so it does not stay open whatever
                // the response holds.
                dismissProgressDialog(dialog);
                correctUiState();
                LoginResponse loginResponse = JsonParser.fromJson(responseJson,
                        LoginResponse.class);
                if (loginResponse.data != null) {
                    StatsReporter.reportLogin(msource, 2, "2", "1", "success");
                    getUserInfo(loginResponse, "2");
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int responseCode, String msg) {
                dismissProgressDialog(dialog);
                if (responseCode == 502) {
                    StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    tv_account_inputErrorState.setText("");
                    // Code 502 opens the account-not-found dialog with the email kept in the
                    // field, not this method's parameter.
                    AccountNotFoundDialog accountNotFoundDialog = new AccountNotFoundDialog(context, msource);
                    accountNotFoundDialog.setEmail(LoginActivity.this.emailAccountStr);
                    accountNotFoundDialog.show();
                } else if (responseCode == 503) {
                    StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Code 503 shows message 684 under the password field.
                    tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(684));
                    tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
                } else if (responseCode == -2) {
                    StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                } else {
                    StatsReporter.reportLogin(msource, 2, "2", "2", msg);
                }
            }
        });
    }

    /**
     * phone login api
     */
    private void toLoginPhone(String emailAccountStr, String user_pwd) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(AndroidUtils.getString(R.string.text_loading));
        dialog.show();
        RequestApi.submitRecord286(2, emailAccountStr, user_pwd, 0, "", new ApiCallback() {

            @Override
            public void onSuccess(int responseCode, String responseJson) {
                dismissProgressDialog(dialog);
                correctUiState();
                LoginResponse loginResponse = JsonParser.fromJson(responseJson,
                        LoginResponse.class);
                if (loginResponse.data != null) {
                    StatsReporter.reportLogin(msource, 2, "2", "1", StringDecoder.decode(new byte[]{}, new byte[]{}));

                    getUserInfo(loginResponse, "2");
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFailed(int responseCode, String msg) {
                dismissProgressDialog(dialog);
                if (responseCode == 503) {
                    StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getString(684));
                    tv_phone_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
                } else if (responseCode == -2) {
                    StatsReporter.reportLogin(msource, 2, "2", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                } else {
                    StatsReporter.reportLogin(msource, 2, "2", "2", msg);
                }

            }
        });
    }

    /**
     * login user information and update
     * 登录后获取用户个人信息
     */
    private void getUserInfo(final LoginResponse loginResponse, final String loginType) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(AndroidUtils.getString(R.string.text_loading));
        dialog.show();
        String uid = loginResponse.data.uid;
        String luid = loginResponse.data.fav_plid;
        // The request is keyed only by uid; the fav_plid value read above is not sent.
        RequestApi.postStringAndToken335(uid, new ApiCallback() {
            @Override
            public void onSuccess(int responseCode, String responseJson) {
                dismissProgressDialog(dialog);
                UserInfoResponse response = JsonParser.fromJson(responseJson,
                        UserInfoResponse.class);
                UserInfo userInfo = response.data;
                if (userInfo != null) {
                    // The login type is stored on the profile: "2" for email and phone, "1" for
                    // Google and Facebook.
                    userInfo.logtype = loginType;
                    UserManager.saveLoginUser(loginResponse, userInfo);
                    // A sync value of "0" disables sync and "1" enables it; any other value leaves
                    // the current setting as it is.
                    if (TextUtils.equals(userInfo.msync, "0")) {
                        UserManager.disableSync();
                    } else if (TextUtils.equals(userInfo.msync, "1")) {
                        UserManager.enableSync();
                    }
                    AppManager.onLoginSuccess();
                    RxBus.getInstance().post(ApiKeys.EVENT_LOGIN);
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int responseCode, String msg) {
                dismissProgressDialog(dialog);
                // Only code -2 shows a toast here; other failures just close the dialog.
                if (responseCode == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }

    /**
     * google login api
     * google登录
     */
    private void toLogin(GoogleSignInAccount account) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(AndroidUtils.getString(R.string.text_loading));
        dialog.show();
        String emailStr = account.getEmail();
        // Concatenating with "" turns the photo URL into text, so a missing URL is sent as the
        // text "null".
        RequestApi.postRecordWithFlags286(2, emailStr, emailStr, "", 1, account.getId(), account.getPhotoUrl() + "", account.getDisplayName(), new ApiCallback() {
            @Override
            public void onSuccess(int responseCode, String responseJson) {
                dismissProgressDialog(dialog);
                LoginResponse loginResponse = JsonParser.fromJson(responseJson,
                        LoginResponse.class);
                if (loginResponse.data != null) {
                    getUserInfo(loginResponse, "1");
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int responseCode, String msg) {
                dismissProgressDialog(dialog);
                if (responseCode == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }

    /**
     * fb login api
     * fb登录
     */

    private void toLogin(String account, String account_name, String account_pwd) {
        final LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(AndroidUtils.getString(R.string.text_loading));
        dialog.show();
        RequestApi.postRecordWithFlags286(2, "", "", "", 2, account, account_pwd, account_name, new ApiCallback() {
            @Override
            public void onSuccess(int responseCode, String responseJson) {
                dismissProgressDialog(dialog);
                LoginResponse loginResponse = JsonParser.fromJson(responseJson,
                        LoginResponse.class);
                if (loginResponse.data != null) {
                    getUserInfo(loginResponse, "1");
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int responseCode, String msg) {
                dismissProgressDialog(dialog);
                if (responseCode == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getString(334));
                }
            }
        });
    }


    /**
     * Puts the drawable at the bottom position, since the fourth argument of setCompoundDrawables
     * is the bottom one. Bounds must be set first, because this method uses the drawable's own
     * bounds.
     */
    private void setEmailErrorCursor() {
        Drawable rightDraw = getResources().getDrawable(R.drawable.u25paused_attributes);
        rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, rightDraw);
    }

    private void setPWDErrorCursor() {
        Drawable rightDraw = getResources().getDrawable(R.drawable.u25paused_attributes);
        rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, rightDraw);
    }

    private void setEmailCursor() {
        Drawable rightDraw = getResources().getDrawable(R.drawable.v15open_password);
        rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, rightDraw);
    }

    private void setPWDCursor() {
        Drawable rightDraw = getResources().getDrawable(R.drawable.v15open_password);
        rightDraw.setBounds(0, 0, rightDraw.getMinimumWidth(), rightDraw.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, rightDraw);
    }

    /**
     * Every account and password field updates the login button style after each edit. A layout
     * listener on ll_in hides the top view while the keyboard is up.
     */
    private void initUi() {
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

        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                ll_in.getWindowVisibleDisplayFrame(r);
                final int screenHeight = ll_in.getRootView().getHeight();
                // Treats the gap between the root view's height and the visible frame's bottom as
                // the keyboard. For example, a root of 2000 px with a bottom of 1200 gives 800,
                // which is more than 200, so the top view is hidden.
                final int keyboardHeight = screenHeight - r.bottom;
                // Up to 200 px counts as no keyboard, which leaves room for small system insets
                // such as a navigation bar.
                if (keyboardHeight <= 200) {
                    ll_top_view.setVisibility(View.VISIBLE);
                } else {
                    ll_top_view.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Facebook callback manager first, since the Facebook SDK
        // returns its login result through this method.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // The Google branch is picked by the request code given to startSignIn. With no account,
        // nothing happens and the progress dialog from onClick stays open.
        if (requestCode == requestCode_google) {
            GoogleSignInAccount account = googleLoginUtils.getAccountFromIntent(data);
            if (account != null) {
                try {
                    dismissProgressDialog();
                    // The success stat is reported after the backend request has only been
                    // started, so it shows that Google returned an account, not that the login
                    // finished.
                    toLogin(account);
                    StatsReporter.reportThirdLogin("1", "1", "");
                } catch (Exception e) {
                    StatsReporter.reportThirdLogin("1", "2", e.getMessage());
                    ToastUtil.show(e.getMessage());
                }
            }
        }
    }
}
