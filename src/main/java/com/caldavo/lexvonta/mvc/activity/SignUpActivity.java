/*
 * Runs the sign-up screen, offering email or phone registration with a password, plus Facebook and
 * Google sign-in. Email sign-up validates both fields and posts the address; on status 200 it
 * starts a 6-second countdown and opens VerifyEmailActivity. Phone sign-up joins the country code
 * held in the code view's tag with the number, starts a 60-second countdown and requests a code.
 * Both third-party paths post the account through postRecordWithFlags286, then getUserInfo saves
 * the user and posts a login event. The country list is fetched at creation to preselect the
 * device's country, and the picker popup reuses it.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.api.ApiResultCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.app.AppManager;
import com.caldavo.lexvonta.core.common.InputValidator;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.data.bean.CountryCodeResponse;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.data.bean.SendCodeResponse;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.mvc.model.UserInfoResponse;
import com.caldavo.lexvonta.ui.adapter.CountryCodeAdapter;
import com.caldavo.lexvonta.ui.dialogs.LoadingDialog;
import com.caldavo.lexvonta.ui.dialogs.AccountExistDialog;
import com.caldavo.lexvonta.ui.popwindow.PopupBuilder;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AppContext;
import com.caldavo.lexvonta.util.FacebookLoginHelper;
import com.caldavo.lexvonta.util.GoogleSignInHelper;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 注册页面：邮箱、手机号及第三方登录
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key read in onCreate and again in onNewIntent to prefill the email field through
     * setRecoverData.
     */
    public static final String EMAIL_ACCOUNT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private ImageView iv_back;
    private IconImageView cb_create_eyeShow;
    private TextView tv_createPassword_inputErrorState;
    private EditText et_create_password;
    private EditText et_account;
    private TextView tv_account_inputErrorState;
    private TextView tv_next;
    private TextView tv_account_tip;
    private TextView tv_introduce_policy;
    private TextView tv_from_buy;
    private LinearLayout ll_in;
    private LinearLayout ll_top_viw;
    private LinearLayout ly_phone_type;
    private LinearLayout ly_email_type;
    private View email_view;
    private View phone_view;
    private TextView tv_phone_next;
    private TextView tv_email_title;
    private TextView tv_phone_title;
    private View view_email_line;
    private View view_phone_line;
    private TextView tv_country_code;
    private EditText et_phone_account;
    private TextView tv_phone_account_inputErrorState;
    private EditText et_phone_create_password;
    private IconImageView cb_phone_create_eyeShow;
    private TextView tv_phone_createPassword_inputErrorState;
    /**
     * Track whether the email (isChecked) and phone (isChecked2) password fields show plain text;
     * they start false, so both fields start masked, and onClick flips one per tap and picks the
     * matching icon.
     */
    boolean isChecked, isChecked2;
    private FacebookLoginHelper mFacebookLogin;

    private GoogleSignInHelper googleLoginUtils;
    //google登录请求码
    private int requestCode_google = 1001;

    /**
     * Starts as the email extra used by setRecoverData; setSendCode then overwrites it with the
     * typed, trimmed address, which toSendCode hands to AccountExistDialog when the server answers
     * 502.
     */
    private String emailAccountStr;

    //设置6秒倒计时
    CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            String button_time_end = StringDecoder.getInstance().getText(856);
            tv_next.setEnabled(false);
            tv_next.setText(button_time_end + "(" + millisUntilFinished / 1000 + ")");

        }

        @Override
        public void onFinish() {
            // Re-enables the button and puts back the plain label through setNextTv, removing the
            // seconds suffix.
            tv_next.setEnabled(true);
            setNextTv();

        }
    };
    //设置1分钟倒计时
    CountDownTimer countDownTimerPhone = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            String button_time_end = StringDecoder.getInstance().getText(856);
            tv_phone_next.setEnabled(false);
            tv_phone_next.setText(button_time_end + "(" + millisUntilFinished / 1000 + ")");

        }

        @Override
        public void onFinish() {
            // Re-enables the phone button and restores its plain label through setNextTvPhone.
            tv_phone_next.setEnabled(true);
            setNextTvPhone();

        }
    };
    private ScrollView scroll_view;
    private LinearLayout ll_login_fb;
    private LinearLayout ll_login_google;
    private IconImageView iv_s_google;
    /**
     * Cached country list shared by getCountryCode2, which fills it at creation, and
     * getCountryCode, which reuses it when it has rows. In each row, index 2 is compared with the
     * device country ISO, and index 3 is stored as the tag and prefixed to the phone number.
     */
    private CountryCodeResponse countryCodeBeans;
    /**
     * Reused result buffer for the picker search in showDialog1; it is cleared on every popup open
     * and every search edit, and handed to the adapter only while the query is non-empty.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();
    /**
     * Created in initFacebookLogin and given every activity result in onActivityResult, which is
     * how the Facebook helper's callbacks get the login outcome.
     */
    private CallbackManager callbackManager;
    /**
     * Source tag from the launching intent. It is passed unchanged to every stats call and to
     * LoginActivity, VerifyEmailActivity and the phone page; the values "8" and "9" also show the
     * tv_from_buy banner.
     */
    private String msource;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this screen with AppManager before any view work, so it is among the
        // activities AppManager tracks.
        AppManager.addActivity(this);
        setContentView(R.layout.n14observer_ratio);
        msource=getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Read before initView, because initView ends by calling setRecoverData, which prefills
        // the email field from this value.
        emailAccountStr = getIntent().getStringExtra(EMAIL_ACCOUNT);
        // Obtained before the views are wired; the Google click handler fetches the helper again
        // before each sign-in anyway.
        googleLoginUtils = GoogleSignInHelper.getInstance(this);
        initView();
        // Fetches the country list in the background. Until a device-country match or a manual
        // pick sets the tag, setPhoneSeanCode stops at its country-code check and sends nothing.
        getCountryCode2();

    }

    @Override
    protected void setViewText() {
        iv_s_google.setMyImageDrawable(7);

    }

    /**
     * 初始化view，包含findview和基本的view配置
     */
    private void initView() {

        iv_s_google = (IconImageView) findViewById(R.id.dhux);

        iv_back = (ImageView) findViewById(R.id.deQW);
        et_account = (EditText) findViewById(R.id.dnLp);
        tv_account_inputErrorState = (TextView) findViewById(R.id.djlc);
        cb_create_eyeShow = (IconImageView) findViewById(R.id.dmPa);
        et_create_password = (EditText) findViewById(R.id.dGCD);
        tv_createPassword_inputErrorState = (TextView) findViewById(R.id.dGUt);
        tv_next = (TextView) findViewById(R.id.dMAK);
        tv_account_tip = (TextView) findViewById(R.id.dFvW);
        tv_introduce_policy = (TextView) findViewById(R.id.dlXj);
        tv_from_buy = findViewById(R.id.dnIJ);//跳转到本页面的标记
        scroll_view = findViewById(R.id.dcnq);
        ly_phone_type = findViewById(R.id.deRu);
        ly_email_type = findViewById(R.id.daqU);
        ll_in = findViewById(R.id.daVJ);
        ll_top_viw = findViewById(R.id.doQO);
        email_view = findViewById(R.id.dKbi);
        phone_view = findViewById(R.id.dmCD);
        tv_email_title = findViewById(R.id.dbop);
        tv_phone_title = findViewById(R.id.dJXZ);
        view_email_line = findViewById(R.id.dlZs);
        view_phone_line = findViewById(R.id.dcEF);
        tv_country_code = findViewById(R.id.dbNu);//国家编号
        tv_phone_next = findViewById(R.id.dlWI);//手机号下一步
        et_phone_account = findViewById(R.id.dNtz);//手机号输入
        //错误信息
        tv_phone_account_inputErrorState = findViewById(R.id.dJsZ);
        et_phone_create_password = findViewById(R.id.dLKg);
        // The phone eye icon is looked up here; both eye icons then get drawable 212, which
        // onClick also uses for the masked state, so their appearance matches isChecked and
        // isChecked2 being false.
        cb_phone_create_eyeShow = findViewById(R.id.dbfg);
        //统一两个输入框的图标
        cb_phone_create_eyeShow.setMyImageDrawable(212);
        cb_create_eyeShow.setMyImageDrawable(212);

        tv_phone_createPassword_inputErrorState=findViewById(R.id.dbsl);

        tv_email_title.setText(StringDecoder.getInstance().getText(596));
        tv_phone_title.setText(StringDecoder.getInstance().getText(1051));
        iv_back.setOnClickListener(this);
        cb_create_eyeShow.setOnClickListener(this);
        cb_phone_create_eyeShow.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_phone_next.setOnClickListener(this);
        ll_login_fb = findViewById(R.id.dMHr);
        ll_login_fb.setOnClickListener(this);
        ly_email_type.setOnClickListener(this);
        ly_phone_type.setOnClickListener(this);
        tv_country_code.setOnClickListener(this);
        //默认选择邮箱
        ly_email_type.setSelected(true);
        ly_phone_type.setSelected(false);
        //默认显示邮箱
        email_view.setVisibility(View.VISIBLE);
        phone_view.setVisibility(View.GONE);
        //默认的错误信息
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getText(523));
        tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getText(523));
        // Puts the initial label on both Next buttons; the countdowns later overwrite it with a
        // seconds suffix and restore it when they finish.
        setNextTv();
        setNextTvPhone();

        TextView tv_sign_up_with_google = (TextView) findViewById(R.id.dgnW);

        tv_sign_up_with_google.setText(StringDecoder.getInstance().getText(337));

        ll_login_google = findViewById(R.id.dDch);
        ll_login_google.setOnClickListener(this);
        //hint
        et_account.setHint(StringDecoder.getInstance().getText(596));//邮箱地址hint
        et_phone_account.setHint(StringDecoder.getInstance().getText(793));//手机号输入
        et_create_password.setHint(StringDecoder.getInstance().getText(676));//密码hint
        et_phone_create_password.setHint(StringDecoder.getInstance().getText(676));


        // Order matters: initUi attaches the text watchers before setRecoverData fills the email
        // field, so the prefill already runs checkFillStatus and styles the email button.
        initUi();
        setRecoverData();
        setShowAccountTipUI();
        setShowPolicyServiceUI();
        initFacebookLogin();

        //如果是从购物页面，进入本页面的话，做以下样式处理
        if (TextUtils.equals(msource, "8") || TextUtils.equals(msource, "9")) {
            tv_from_buy.setVisibility(View.VISIBLE);
            tv_from_buy.setText(StringDecoder.getInstance().getText(875));
        }

    }

    /**
     * 初始化
     */
    private void initUi() {
        // Both email-form fields feed checkFillStatus and both phone-form fields feed
        // checkFillStatusPhone, so each Next button is restyled after every edit in either of its
        // two fields.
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
                checkFillStatusPhone();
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
                checkFillStatusPhone();
            }
        });

        //监听软键盘是否弹出
        ll_in.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the root view height with the bottom of the visible window frame and
                // treats a gap over 200 px as the keyboard being open. For example, a 2000 px root
                // with the frame ending at 1200 gives 800 and hides the top bar; a frame ending at
                // 1900 gives 100 and shows it.
                Rect r = new Rect();
                ll_in.getWindowVisibleDisplayFrame(r);
                int screenHeight = ll_in.getRootView().getHeight();
                int heightDifference = screenHeight - r.bottom;
                if (heightDifference <= 200) {                // 软键盘已关闭，显示标题栏
                    ll_top_viw.setVisibility(View.VISIBLE);
                } else {                // 软键盘已弹出，隐藏标题栏
                    ll_top_viw.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * 初始化facebook
     */
    private void initFacebookLogin() {
        // The same CallbackManager goes to the helper and to onActivityResult; the helper's
        // callbacks depend on results being forwarded there.
        callbackManager = CallbackManager.Factory.create();

        mFacebookLogin = new FacebookLoginHelper(this, callbackManager);
        mFacebookLogin.setCallback(new FacebookLoginHelper.LoginCallback() {
            @Override
            public void onProfileLoaded(JSONObject object, GraphResponse response) {
                // A loaded profile is reported as a success. The progress dialog that onClick
                // showed is closed, id and name are read from the Graph JSON, and blob_id is built
                // by joining the id between two fixed strings. toLogin then posts all three.
                StatsReporter.reportShareLink("2", "1", "");
                dismissProgressDialog();
                String id = object.optString("");
                String name = object.optString("name");
                String blob_id = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
                toLogin(id, name, blob_id);
            }

            @Override
            public void onError(FacebookException exception) {
                // All three callbacks close the progress dialog. The two error paths report the
                // exception or response text to stats and also toast it.
                StatsReporter.reportShareLink("2", "2", exception.getMessage());
                dismissProgressDialog();
                ToastUtil.show(exception.getMessage());
            }

            @Override
            public void onProfileError(JSONObject object, GraphResponse response) {
                StatsReporter.reportShareLink("2", "2", response.toString());
                dismissProgressDialog();
                ToastUtil.show(response.toString());
            }
        });

    }

    /**
     * 选择注册方式
     *
     * @param type 1为邮箱，其他为手机号
     */
    private void selectEditType(int type) {
        // Only which form is visible and the title and underline colours change. Typed text, error
        // texts and any running countdown on the hidden form stay as they were, and the selected
        // state is set separately in onClick.
        if (type == 1) {
            //选择邮箱注册
            email_view.setVisibility(View.VISIBLE);
            phone_view.setVisibility(View.GONE);
            tv_email_title.setTextColor(AppContext.getColorById(R.color.aFW));
            view_email_line.setBackgroundColor(AppContext.getColorById(R.color.aFW));
            tv_phone_title.setTextColor(AppContext.getColorById(R.color.aEn));
            view_phone_line.setBackgroundColor(AppContext.getColorById(R.color.aHL));
        } else {
            //选择手机号注册
            email_view.setVisibility(View.GONE);
            phone_view.setVisibility(View.VISIBLE);
            tv_email_title.setTextColor(AppContext.getColorById(R.color.aEn));
            view_email_line.setBackgroundColor(AppContext.getColorById(R.color.aHL));
            tv_phone_title.setTextColor(AppContext.getColorById(R.color.aFW));
            view_phone_line.setBackgroundColor(AppContext.getColorById(R.color.aFW));
        }
    }

    private void setEmailCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.v15open_password);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, drawable);
    }

    private void setEmailErrorCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.u25paused_attributes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et_account.setCompoundDrawables(null, null, null, drawable);
    }

    private void setPWDCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.v15open_password);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, drawable);
    }

    private void setPWDErrorCursor() {
        Drawable drawable = getResources().getDrawable(R.drawable.u25paused_attributes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et_create_password.setCompoundDrawables(null, null, null, drawable);
    }

    /**
     * 设置文件内容和样式
     */
    private void setShowAccountTipUI() {
        // Sets the plain tip plus a trailing space, then appends the login phrase as a
        // ClickableSpan over its whole length. The LinkMovementMethod set at the end is what lets
        // the span receive taps.
        String stringTipMsg = StringDecoder.getInstance().getText(627);
        String stringTipLogin = StringDecoder.getInstance().getText(361);

        tv_account_tip.setText(stringTipMsg + " ");

        SpannableString spannableLogin = new SpannableString(stringTipLogin);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Reports the tap, then opens LoginActivity and passes msource on, so the login
                // screen gets the same source tag.
                StatsReporter.reportFile(msource, 5, "1", "", "");
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
                context.startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super keeps the default link styling, such as the underline, and only the colour
                // is replaced with abE.
                int color = App.getInstance().getResources().getColor(R.color.abE);//login颜色
                ds.setColor(color);
            }
        };
        spannableLogin.setSpan(clickableSpan, 0, stringTipLogin.length(), spannableLogin.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_account_tip.append(spannableLogin);

        tv_account_tip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置隐私政策和服务条款的样式
     */
    private void setShowPolicyServiceUI() {
        // Builds the line from five texts: the left part, the policy link, a connector, the
        // service link and, only in one case, a closing part. Spaces are added between them, and
        // each link is a ClickableSpan over its whole phrase that opens WebViewActivity with one
        // URL.
        String s_left = StringDecoder.getInstance().getText(694);
        String s_policy = StringDecoder.getInstance().getText(693);
        String s_and = StringDecoder.getInstance().getText(692);
        String s_service = StringDecoder.getInstance().getText(691);
        String s_right = StringDecoder.getInstance().getText(690);

        tv_introduce_policy.setText(s_left + " ");

        SpannableString spannablePolicy = new SpannableString(s_policy);
        // pService is attached to the policy phrase and opens ApiKeys.POLICY_URL; pPolicy below is
        // attached to the service phrase and opens ApiKeys.SERVICE_URL.
        ClickableSpan pService = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent go = new Intent(context, WebViewActivity.class);
                go.putExtra(WebViewActivity.BUNDLE_URL, ApiKeys.POLICY_URL);
                context.startActivity(go);


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                int color = App.getInstance().getResources().getColor(R.color.abE);
                ds.setColor(color);
            }
        };
        spannablePolicy.setSpan(pService, 0, spannablePolicy.length(), spannablePolicy.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_introduce_policy.append(spannablePolicy);

        tv_introduce_policy.append(" " + s_and + " ");


        SpannableString spannableService = new SpannableString(s_service);
        ClickableSpan pPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent go = new Intent(context, WebViewActivity.class);
                go.putExtra(WebViewActivity.BUNDLE_URL, ApiKeys.SERVICE_URL);
                context.startActivity(go);


            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                int color = App.getInstance().getResources().getColor(R.color.abE);
                ds.setColor(color);
            }
        };
        spannableService.setSpan(pPolicy, 0, spannableService.length(), spannableService.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_introduce_policy.append(spannableService);

        // s_right is appended only when text 633 compares equal to the empty literal, ignoring
        // case; otherwise the line ends after the service link.
        if ("".equalsIgnoreCase(StringDecoder.getInstance().getText(633)))
        {
            tv_introduce_policy.append(" " + s_right);
        }


        tv_introduce_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Single dispatcher for every view that initView registers with this listener, keyed by view
     * id; ids with no case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deQW://关闭页面
                finish();
                break;
            case R.id.dbfg:
            case R.id.dmPa:
                //切换密码明文/密文显示
                if (v.getId() == R.id.dmPa) {
                    isChecked = !isChecked;
                    et_create_password.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                    et_create_password.setSelection(et_create_password.length());
                    if (isChecked) {
                        cb_create_eyeShow.setMyImageDrawable(86);
                    } else {
                        cb_create_eyeShow.setMyImageDrawable(212);
                    }
                } else if (v.getId() == R.id.dbfg) {
                    isChecked2 = !isChecked2;
                    et_phone_create_password.setTransformationMethod(isChecked2 ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                    et_phone_create_password.setSelection(et_phone_create_password.length());
                    if (isChecked2) {
                        cb_phone_create_eyeShow.setMyImageDrawable(86);
                    } else {
                        cb_phone_create_eyeShow.setMyImageDrawable(212);
                    }
                }
                break;
            case R.id.dMAK:
                //发送验证码
                setSendCode();

                break;
            case R.id.dlWI:
                setPhoneSeanCode();
                break;
            // The tab's selected state and selectEditType are updated together; 1 shows the email
            // form and 2, like any value other than 1, shows the phone form.
            case R.id.daqU:
                ly_email_type.setSelected(true);
                ly_phone_type.setSelected(false);
                selectEditType(1);
                break;
            case R.id.deRu:
                ly_email_type.setSelected(false);
                ly_phone_type.setSelected(true);
                selectEditType(2);
                break;
            // Opens the country picker, fetching the list first when nothing is cached.
            case R.id.dbNu:
                getCountryCode();
                break;
            case R.id.dDch://谷歌登录
                // Shows progress, then signs out any already signed-in account before calling
                // startSignIn. Both branches fetch the helper again and start sign-in with
                // requestCode_google. The progress dialog is closed in onActivityResult only when
                // an account comes back.
                showProgressDialog();
                if (googleLoginUtils.isSignedIn()) {
                    googleLoginUtils.signOut();
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {

                        googleLoginUtils.startSignIn(this.requestCode_google);//google登录
                    }
                } else {
                    googleLoginUtils = GoogleSignInHelper.getInstance(this);
                    if (googleLoginUtils != null) {
                        googleLoginUtils.startSignIn(this.requestCode_google);//google登录
                    }

                }
                StatsReporter.reportFile(msource, 7, "1", "", "");
                break;
            // Starts the Facebook flow; whichever helper callback fires closes the progress
            // dialog.
            case R.id.dMHr://fb登录
                showProgressDialog();
                if (mFacebookLogin != null) {
                    mFacebookLogin.login();
                }
                StatsReporter.reportFile(msource, 8, "1", "", "");
                break;
        }
    }

    /**
     * 获取手机号sancode
     */
    private void setPhoneSeanCode() {

        boolean canselect = true;
        // The trimmed phone is only checked for emptiness here; no format check is made before it
        // is sent.
        String phone = et_phone_account.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            canselect = false;
            tv_phone_account_inputErrorState.setText(StringDecoder.getInstance().getText(1052));

            StatsReporter.reportFile(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            tv_phone_account_inputErrorState.setText("");
        }
        // The password is trimmed before the empty check and the InputValidator.isValidPassword
        // check, so leading or trailing spaces are neither validated nor sent.
        String pwd = et_phone_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            canselect = false;
            //密码为空
            //设置错误文案
            tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getText(524));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));

            StatsReporter.reportFile(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else if (!InputValidator.isValidPassword(pwd)) {
            canselect = false;
            //密码格式不正确
            tv_phone_createPassword_inputErrorState.setText(StringDecoder.getInstance().getText(523));
            tv_phone_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
            StatsReporter.reportFile(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            tv_phone_createPassword_inputErrorState.setText("");

        }

        // Returns only after every field has shown its error, instead of stopping at the first
        // one.
        if (!canselect) {
            return;
        }

        // The tag, not the visible text, holds the code. Only the device-country match in
        // getCountryCode2 or a pick in the popup sets it, so it is null until one of them happens.
        String strcode = (String) tv_country_code.getTag();

        if (TextUtils.isEmpty(strcode)) {
            //获取国家编号失败提示
            StatsReporter.reportFile(msource, 9, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        getVCode(strcode + phone, pwd);

        StatsReporter.reportFile(msource, 9, "1", "0", StringDecoder.decode(new byte[]{}, new byte[]{}));


    }

    /**
     * Shows progress, starts the 60-second phone countdown, then requests a code for the joined
     * number. On success it clears the phone error and opens the next page with
     * IntentHelper.openNamedPage, passing the number, the password and msource. sancode carries
     * the number and strcode the password, as setPhoneSeanCode passes them. onFailed toasts the
     * message, while onError shows it under the phone field.
     */
    public void getVCode(String sancode, String strcode) {

        showProgressDialog(0);

        if (countDownTimerPhone != null) {
            countDownTimerPhone.start();
        }

        RequestApi.postStringAndInt334(sancode, 0, new ApiResultCallback() {
            @Override
            public void onSuccess(int var, String response) {
                dismissProgressDialog();
                tv_phone_account_inputErrorState.setText("");
                IntentHelper.openNamedPage(SignUpActivity.this, sancode, strcode, msource);
                ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StatsReporter.reportDuration(4, msource, StringDecoder.decode(new byte[]{}, new byte[]{}), 2);//验证码埋点

            }

            @Override
            public void onFailed(int var, String pos) {
                dismissProgressDialog();
                StatsReporter.reportDuration(4, msource, pos, 2);//验证码埋点
                ToastUtil.show(pos);
            }

            @Override
            public void onError(int var, String msg, String response) {
                dismissProgressDialog();
                tv_phone_account_inputErrorState.setText(msg);
                StatsReporter.reportDuration(4, msource, msg, 2);//验证码埋点
            }
        });

    }

    /**
     * 发送验证码
     */
    private void setSendCode() {
        boolean canselect = true;
        emailAccountStr = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(emailAccountStr)) {
            canselect = false;
            //邮箱为空
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getText(521));
            StatsReporter.reportFile(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else if (!InputValidator.isValidEmail(emailAccountStr)) {
            canselect = false;
            //邮箱格式不正确
            tv_account_inputErrorState.setText(StringDecoder.getInstance().getText(536));
            StatsReporter.reportFile(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            tv_account_inputErrorState.setText("");
        }
        String pwd = et_create_password.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            canselect = false;
            //密码为空
            //设置错误文案
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getText(524));
            tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
            StatsReporter.reportFile(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else if (!InputValidator.isValidPassword(pwd)) {
            canselect = false;
            //密码格式不正确
            tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getText(523));
            tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.acI));
            StatsReporter.reportFile(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));

        } else {
            tv_createPassword_inputErrorState.setText("");
        }

        if (!canselect) {
            return;
        }

        toSendCode(emailAccountStr, pwd);
    }

    /**
     * Restores the static label; the email countdown replaces it with the seconds suffix on each
     * tick and calls this from onFinish.
     */
    private void setNextTv() {
        String button_time_end = StringDecoder.getInstance().getText(856);
        tv_next.setText(button_time_end);
    }

    private void setNextTvPhone() {
        String button_time_end = StringDecoder.getInstance().getText(856);
        tv_phone_next.setText(button_time_end);
    }

    /**
     * Only emptiness of the trimmed fields decides the style; validity is checked on click. The
     * button is grey when either field is empty and uses the red style when both have text. It
     * stays clickable either way, since only the countdown disables it.
     */
    private void checkFillStatus() {
        String pwdAccount = et_create_password.getText().toString().trim();
        String email = et_account.getText().toString().trim();
        if (TextUtils.isEmpty(pwdAccount) || TextUtils.isEmpty(email)) {
            //设置灰色样式
            tv_next.setBackground(getResources().getDrawable(R.drawable.b3index_underline));
            tv_next.setTextColor(getResources().getColor(R.color.aEn));
            return;
        }
        //设置红色样式
        tv_next.setBackground(getResources().getDrawable(R.drawable.k17started_counter));
        tv_next.setTextColor(getResources().getColor(R.color.aFW));
    }

    /**
     * 手机号和密码都填写后，按钮变成红色样式
     */
    private void checkFillStatusPhone() {
        // Phone-form twin of checkFillStatus: the same grey-or-red rule, applied to tv_phone_next
        // from the phone and phone-password fields.
        String pwdAccount = et_phone_create_password.getText().toString().trim();
        String phoneAccount = et_phone_account.getText().toString().trim();
        if (TextUtils.isEmpty(pwdAccount) || TextUtils.isEmpty(phoneAccount)) {
            //设置灰色样式
            tv_phone_next.setBackground(getResources().getDrawable(R.drawable.b3index_underline));
            tv_phone_next.setTextColor(getResources().getColor(R.color.aEn));
            return;
        }
        //设置红色样式
        tv_phone_next.setBackground(getResources().getDrawable(R.drawable.k17started_counter));
        tv_phone_next.setTextColor(getResources().getColor(R.color.aFW));
    }

    /**
     * Runs after a successful email request. It clears the email error and returns the password
     * view to text 523 in colour aaY, replacing the acI colour used for errors.
     */
    private void correctUiState() {
        tv_account_inputErrorState.setText("");
        tv_createPassword_inputErrorState.setText(StringDecoder.getInstance().getText(523));
        tv_createPassword_inputErrorState.setTextColor(App.getInstance().getResources().getColor(R.color.aaY));
    }

    /**
     * Uses its own LoadingDialog, which every callback dismisses. A 502 in onError reports to
     * stats and opens AccountExistDialog with the typed email; other errors and onFailed only
     * close the dialog. On success the body must parse to a SendCodeResponse with status 200
     * before the 6-second countdown starts and the verify page opens; otherwise a toast is shown.
     */
    private void toSendCode(final String email, final String pwd) {
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(AppContext.getStringById(R.string.text_loading));
        loadingDialog.show();
        RequestApi.postString285(email, new ApiResultCallback() {
            @Override
            public void onError(int var, String var2, String pos) {
                dismissProgressDialog(loadingDialog);
                if (var == 502) {
                    StatsReporter.reportFile(msource, 2, "1", "2", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AccountExistDialog signDialog = new AccountExistDialog(context, msource);
                    signDialog.setEmail(emailAccountStr);
                    signDialog.show();
                }

            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog(loadingDialog);
            }

            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                correctUiState();
                SendCodeResponse mSendCodeResponse = JsonParser.fromJson(response, SendCodeResponse.class);
                if (mSendCodeResponse != null && mSendCodeResponse.status == 200) {
                    StatsReporter.reportFile(msource, 2, "1", "1", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    goSignUpVerifyPage(email, pwd);
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 跳进输入验证码页面
     */
    private void goSignUpVerifyPage(String email, String pwd) {
        // Hands msource, the email and the password to VerifyEmailActivity as extras; the password
        // travels as plain text in the intent.
        Intent go = new Intent(context, VerifyEmailActivity.class);
        go.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), msource);
        go.putExtra(VerifyEmailActivity.EMAIL_ACCOUNT, email);
        go.putExtra(VerifyEmailActivity.EMAIL_PASSWARD, pwd);
        context.startActivity(go);
    }

    /**
     * Facebook登录
     *
     * @param id      用户id
     * @param name    用户名
     * @param blob_id 头像地址
     */
    private void toLogin(String id, String name, String blob_id) {
        // Posts the Facebook id, blob_id and name to postRecordWithFlags286, passing 2 as the
        // fifth argument where the Google path passes 1. A response whose data is present
        // continues to getUserInfo, other responses toast, and onFailed shows text 334 only for
        // code -2.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(AppContext.getStringById(R.string.text_loading));
        loadingDialog.show();
        RequestApi.postRecordWithFlags286(2, "", "", "", 2, id, blob_id, name, new ApiCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                LoginResponse loginResponse = JsonParser.fromJson(response, LoginResponse.class);
                if (loginResponse.data != null) {
                    getUserInfo(loginResponse);
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog(loadingDialog);
                if (code == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
                }
            }
        });
    }

    /**
     * 获取用户信息
     *
     * @param loginResponse
     */
    private void getUserInfo(final LoginResponse loginResponse) {
        // Second step of both third-party logins. It fetches user info by the uid from the login
        // response, sets logtype to "1", and saves the login response and info together through
        // UserManager. msync "0" calls handleSyncOff, "1" calls handleSyncOn, and any other value
        // calls neither. It then closes the login activities and posts ApiKeys.LOGIN_EVENT on
        // RxBus for subscribers.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(AppContext.getStringById(R.string.text_loading));
        loadingDialog.show();
        String uid = loginResponse.data.uid;
        String fav_plid = loginResponse.data.fav_plid;
        RequestApi.postStringAndToken335(uid, new ApiCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                UserInfoResponse userInfoResponse = JsonParser.fromJson(response, UserInfoResponse.class);
                UserInfo info = userInfoResponse.data;
                if (info != null) {
                    info.logtype = "1";
                    UserManager.saveUser(loginResponse, info);
                    if (TextUtils.equals(info.msync, "0")) {
                        UserManager.handleSyncOff();
                    } else if (TextUtils.equals(info.msync, "1")) {
                        UserManager.handleSyncOn();
                    }
                    AppManager.finishLoginActivities();
                    RxBus.getInstance().post(ApiKeys.LOGIN_EVENT);
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog(loadingDialog);
                if (code == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is first offered to the Facebook callback manager, whatever its request
        // code; only requestCode_google is routed to the Google helper.
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == this.requestCode_google) {
            //谷歌登录返回，获取账户
            GoogleSignInAccount account = googleLoginUtils.getAccountFromIntent(data);
            if (account != null) {
                // Exceptions while starting the login are reported and toasted. Success is
                // reported as soon as toLogin has been called, before the server replies.
                try {
                    dismissProgressDialog();
                    toLogin(account);
                    StatsReporter.reportShareLink("1", "1", "");
                } catch (Exception e) {
                    StatsReporter.reportShareLink("1", "2", e.getMessage());
                    ToastUtil.show(e.getMessage());
                }
            }
        }

    }

    /**
     * Google登录
     *
     * @param account
     */
    private void toLogin(GoogleSignInAccount account) {
        // Sends the email in both the second and third positions, then the account id, the photo
        // URL as text and the display name. String concatenation turns a missing photo URL into
        // "null" instead of a null argument.
        final LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(AppContext.getStringById(R.string.text_loading));
        loadingDialog.show();
        RequestApi.postRecordWithFlags286(2, account.getEmail(), account.getEmail(), "", 1, account.getId(), "" + account.getPhotoUrl(), account.getDisplayName(), new ApiCallback() {
            @Override
            public void onSuccess(int code, String response) {
                dismissProgressDialog(loadingDialog);
                LoginResponse loginResponse = JsonParser.fromJson(response, LoginResponse.class);
                // As on the Facebook path, only a response whose data is present moves on to
                // getUserInfo; otherwise a toast is shown.
                if (loginResponse.data != null) {
                    getUserInfo(loginResponse);
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog(loadingDialog);
                if (code == -2) {
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
                }
            }
        });

    }

    /**
     * 国家编号，已有数据时直接显示选择框
     */
    private void getCountryCode() {
        // Reuses the cached list when it has at least one row. Otherwise it fetches the list,
        // caches the parsed response and opens the popup from it; a failed fetch only toasts.
        if (countryCodeBeans == null || countryCodeBeans.data == null || countryCodeBeans.data.size() <= 0) {
            RequestApi.fetchEndpoint333(new ApiCallback() {
                @Override
                public void onSuccess(int code, String response) {
                    countryCodeBeans = JsonParser.fromJson(response, CountryCodeResponse.class);
                    showDialog1(countryCodeBeans);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtil.show(msg);
                }
            });
        } else {
            showDialog1(countryCodeBeans);
        }

    }

    /**
     * 国家编号，按本机国家设置默认值
     */
    private void getCountryCode2() {
        // Compares index 2 of every row with the device ISO, ignoring case, and does not break the
        // loop, so if several rows match, the last one wins. A match sets both the visible text
        // (ISO, a space, then the code) and the tag that setPhoneSeanCode reads.
        RequestApi.fetchEndpoint333(new ApiCallback() {
            @Override
            public void onSuccess(int code, String response) {
                countryCodeBeans = JsonParser.fromJson(response, CountryCodeResponse.class);
                String countryIso = ScreenUtil.getCountryIso(AppContext.getAppContext());
                if (countryCodeBeans != null && countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                    for (List<String> item : countryCodeBeans.data) {
                        String iso = item.get(2);
                        if (iso.toLowerCase().equals(countryIso.toLowerCase())) {
                            tv_country_code.setText(item.get(2) + " " + item.get(3));
                            tv_country_code.setTag(item.get(3));
                        }
                    }

                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Builds a new popup on every call, with an adapter over the full list. Picking a row writes
     * the same text and tag as getCountryCode2 and dismisses the popup.
     */
    private void showDialog1(CountryCodeResponse bean) {
        Countrydatas.clear();
        //显示popwindow
        View contentView = LayoutInflater.from(this).inflate(R.layout.q12directed_load, null);
        final PopupWindow popupWindow = new PopupBuilder(contentView, null).build();

        RecyclerView recyclerView = contentView.findViewById(R.id.dIBe);
        EditText tcod_search_input = contentView.findViewById(R.id.dAdy);
        View viwe_blank = contentView.findViewById(R.id.dbSe);
        IconImageView search_icon = contentView.findViewById(R.id.dNrQ);
        search_icon.setMyImageDrawable(289);

        tcod_search_input.setHint(StringDecoder.getInstance().getText(1065));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        CountryCodeAdapter adapter = new CountryCodeAdapter(this);
        adapter.setDatas(bean.data);
        adapter.setItemClickLister(new CountryCodeAdapter.ItemClickListener() {
            @Override
            public void onItemClick(List<String> item) {
                tv_country_code.setText(item.get(2) + " " + item.get(3));
                tv_country_code.setTag(item.get(3));

                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        tcod_search_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds Countrydatas from the full list passed in, so results never
                // narrow from the previous query; an empty query puts the full list back.
                Countrydatas.clear();
                String txt = s.toString().trim();
                if (!TextUtils.isEmpty(txt)) {
                    for (List<String> item : bean.data) {
                        String englis = item.get(1);
                        String yuyanString = item.get(2);
                        String guojia = item.get(3);

                        //按名称、ISO代码或区号（跳过首字符）前缀搜索
                        int count = txt.length();
                        if (count < englis.length()) {
                            if (englis.substring(0, count).toLowerCase().equals(txt.toLowerCase())) {
                                Countrydatas.add(item);
                                continue;
                            }
                        }

                        if (count < yuyanString.length()) {
                            if (yuyanString.substring(0, count).toLowerCase().equals(txt.toLowerCase())) {
                                Countrydatas.add(item);
                                continue;
                            }
                        }

                        if (count < guojia.length()) {
                            if (guojia.substring(1, count + 1).toLowerCase().equals(txt.toLowerCase())) {
                                Countrydatas.add(item);
                                continue;
                            }
                        }

                    }

                    adapter.setDatas(Countrydatas);
                    adapter.notifyDataSetChanged();

                } else {
                    Countrydatas.clear();
                    adapter.setDatas(bean.data);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Tapping the popup's content view dismisses it; the empty listener on viwe_blank consumes
        // taps there, so they do not reach this handler.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        viwe_blank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen with msource each time it returns to the foreground, not only on
        // first creation.
        StatsReporter.reportSetting(msource, "1");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When an existing instance receives a new intent, only the email extra is read again;
        // msource keeps the value from onCreate.
        super.onNewIntent(intent);
        //重新获取邮箱
        emailAccountStr = intent.getStringExtra(EMAIL_ACCOUNT);
        setRecoverData();
    }

    private void setRecoverData() {
        // A null or empty value leaves the field as it is; otherwise it sets the text and places
        // the cursor at the end.
        if (!TextUtils.isEmpty(emailAccountStr)) {
            et_account.setText(emailAccountStr);
            et_account.setSelection(emailAccountStr.length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both countdowns so no tick or onFinish touches the buttons after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimerPhone != null) {
            countDownTimerPhone.cancel();
        }

    }
}
