/*
 * Runs the SMS verification-code step of phone login. onCreate reads the phone number, the pWord
 * value and a source tag from the launching Intent, then starts a one-second countdown that keeps
 * the resend link disabled. A code of four or more characters enables the finish button, and
 * submit sends it to the server. A successful login fetches the user profile, stores it through
 * UserManager and offers a rename dialog. Skipping the rename, or keeping the same name, closes
 * every tracked activity. A new name is pushed to the server, the profile is refetched and saved
 * again, and then every tracked activity is closed.
 */
package com.caldavo.lexvonta.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.api.ApiResultCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.app.AppManager;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.PushResponse;
import com.caldavo.lexvonta.data.bean.LoginResponse;
import com.caldavo.lexvonta.data.event.ICallback;
import com.caldavo.lexvonta.data.event.UserUpdateEvent;
import com.caldavo.lexvonta.mvc.model.UserInfo;
import com.caldavo.lexvonta.mvc.model.UserInfoResponse;
import com.caldavo.lexvonta.ui.dialogs.ChangeNameDialog;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.ToastHelper;
import com.caldavo.lexvonta.util.AndroidUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Handles clicks for all five clickable views through the single onClick switch; the views are
 * bound by the generated VerifyCodeActivity_ViewBinding.
 */
public class VerifyCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.deQW)
    public ImageView iv_back;
    @BindView(R.id.dCUh)
    public TextView tv_finish;
    @BindView(R.id.dKzo)
    public TextView tv_desc;
    @BindView(R.id.dFUD)
    public TextView tv_phone_num;
    @BindView(R.id.dlDd)
    public EditText et_code;
    @BindView(R.id.daCg)
    public TextView tv_recent;
    @BindView(R.id.dEpj)
    public TextView tv_error;
    @BindView(R.id.dIyD)
    public TextView tv_change;
    @BindView(R.id.dhpt)
    public TextView tv_bottom_desc;
    @BindView(R.id.dmQu)
    public TextView tv_bottom_login;
    /**
     * Phone number the code was sent to; it is shown on screen and sent with every request.
     */
    private String pNum;
    /**
     * Passed unchanged to postRecord286 together with the entered code.
     */
    private String pWord;
    /**
     * Seconds left before the resend link is enabled again; countDown decrements it once per tick
     * and resets it to 60.
     */
    private int countDownTime = 60;
    /**
     * Source tag that is passed to every StatsReporter call on this page.
     */
    private String mSource;

    @Override
    protected int getLayoutId() {
        return R.layout.e25public_proxy;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so any setup the base class runs during that
        // call already sees pNum, pWord and mSource.
        pNum = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        pWord = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onCreate(savedInstanceState);
        AppManager.add(this);
        initView();
        StatsReporter.trackPageView(mSource,2);
        countDown();
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        // Every label is looked up by a numeric index in StringDecoder rather than from Android
        // string resources.
        tv_bottom_login.setText(StringDecoder.getInstance().getText(421));
        tv_bottom_desc.setText(StringDecoder.getInstance().getText(1024));
        et_code.setHint(StringDecoder.getInstance().getText(1044));
        tv_change.setText(StringDecoder.getInstance().getText(1082));
        tv_error.setText(StringDecoder.getInstance().getText(1080));
        tv_recent.setText(StringDecoder.getInstance().getText(1057));
        tv_desc.setText(StringDecoder.getInstance().getText(1063));
        tv_change.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_change.getPaint().setAntiAlias(true);//抗锯齿
        // Colours just the phone number inside the formatted sentence. For example, if info were
        // "Code sent to 5551234" with pNum "5551234", the span would cover 13 to 20. If pNum is
        // null, indexOf throws, the catch swallows the exception and tv_phone_num keeps its layout
        // text.
        String info = String.format(StringDecoder.getInstance().getText(1022), pNum);
        try {
            SpannableString ss = new SpannableString(info);
            ForegroundColorSpan span = new ForegroundColorSpan(AndroidUtils.getColor(R.color.ajp));
            int ss1 = info.indexOf(pNum);
            int ss2 = info.indexOf(pNum) + pNum.length();
            ss.setSpan(span, ss1, ss2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_phone_num.setText(ss);
        } catch (Exception e) {
        }
    }

    private void initView() {
        iv_back.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_finish.setOnClickListener(this);
        tv_recent.setOnClickListener(this);
        tv_bottom_login.setOnClickListener(this);
        // The finish button starts disabled; the watcher below is the only place that enables it.
        tv_finish.setClickable(false);
        tv_finish.setBackground(AndroidUtils.getDrawable(R.drawable.b3index_underline));
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the error message left by a rejected code.
                tv_error.setVisibility(View.INVISIBLE);
                String vcode = et_code.getText().toString();
                // Four characters is the threshold. "123" keeps the button disabled and grey,
                // while "1234" enables it and switches it to the active colour and background.
                if (TextUtils.isEmpty(vcode) || vcode.length() < 4) {
                    tv_finish.setClickable(false);
                    tv_finish.setTextColor(AndroidUtils.getColor(R.color.aEn));
                    tv_finish.setBackground(AndroidUtils.getDrawable(R.drawable.b3index_underline));
                } else {
                    tv_finish.setClickable(true);
                    tv_finish.setTextColor(AndroidUtils.getColor(R.color.aFW));
                    tv_finish.setBackground(AndroidUtils.getDrawable(R.drawable.k17started_counter));
                }
            }
        });
    }

    /**
     * Launches this screen. onCreate reads the same three extras back by key, so the order of the
     * putExtra calls does not matter.
     */
    public static void startActivity(Context context, String pNum, String pWord, String source) {
        Intent starter = new Intent(context, VerifyCodeActivity.class);
        starter.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pNum);
        starter.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        starter.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pWord);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and "change number" fall through to the same branch: both record action 3 and
            // close the screen, returning to the number entry.
            case R.id.deQW://返回
            case R.id.dIyD://更换号码
                StatsReporter.trackAction(3,mSource,"",2);
                finish();
                break;
            // Restarts the countdown before requesting a new code, so the link is disabled again
            // while the request is running.
            case R.id.daCg://重新获取
                tv_error.setVisibility(View.INVISIBLE);
                countDown();
                getVCode();
                break;
            case R.id.dCUh://完成
                tv_error.setVisibility(View.INVISIBLE);
                submit();
                break;
            // Opens LoginActivity with an int extra of 0, records action 2 and closes this screen.
            case R.id.dmQu:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                startActivity(intent);
                StatsReporter.trackAction(2,mSource,"",2);
                finish();
                break;
        }
    }

    private void submit() {
        showProgressDialog(0);
        String vcode = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(vcode)) return;
        // Sends the phone number, pWord and the trimmed code. A successful login continues in
        // getUserInfo.
        RequestApi.postRecord286(1, pNum, pWord, 0, vcode,
                new ApiResultCallback() {
                    @Override
                    public void onResponse(int statusCode, String result, String orignal) {
                        dismissProgressDialog();
                        StatsReporter.trackAction(1,mSource,result,2);
                        // 501 shows the server message as a toast and 504 shows the inline error
                        // under the input. -2 shows a fixed text from index 334, and any other
                        // status shows the server message.
                        if (statusCode == 501) {
                            ToastUtil.show(result);
                        } else if (statusCode == 504) {
                            tv_error.setVisibility(View.VISIBLE);
                        } else {
                            if (statusCode == -2)
                                ToastUtil.show(StringDecoder.getInstance().getText(334));
                            else
                                ToastUtil.show(result);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissProgressDialog();
                        ToastUtil.show(msg);
                    }

                    @Override
                    public void onSuccess(int code, String result) {
                        dismissProgressDialog();
                        // A response without data counts as a failed login and only shows a toast.
                        LoginResponse bean = JsonParser.parse(result, LoginResponse.class);
                        if (bean.data != null) {
                            getUserInfo(bean);
                        } else {
                            ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
    }

    /**
     * Fetches the full profile for the uid returned by the login. It then saves the profile
     * together with that LoginResponse, so UserManager holds both before the rename dialog opens.
     */
    private void getUserInfo(LoginResponse response) {
        showProgressDialog(0);
        LoginResponse.DataBean userBean = response.data;
        String uid = userBean.uid;
        String ppid = userBean.fav_plid;
        RequestApi.postStringAndToken335(uid, new ApiCallback() {
            @Override
            public void onFailed(int code, String msg) {
                dismissProgressDialog();
                if (code == -2)
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
            }

            @Override
            public void onSuccess(int code, String result) {
                dismissProgressDialog();
                UserInfoResponse bean = JsonParser.parse(result, UserInfoResponse.class);
                UserInfo info = bean.data;
                StatsReporter.trackAction(1,mSource,StringDecoder.decode(new byte[]{}, new byte[]{}),2);
                if (info != null) {
                    // Marks the stored user with login type "2" before saving.
                    info.logtype = "2";
                    UserManager.saveUser(response, info);//保存用户信息
                    // msync "0" marks the account unsynced and "1" marks it synced; any other
                    // value leaves the sync flag as it was.
                    if (TextUtils.equals(info.msync, "0"))
                        UserManager.markUnsynced();
                    else if (TextUtils.equals(info.msync, "1"))
                        UserManager.markSynced();
                    showChangeUserNameDialog(info);
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 显示修改昵称弹窗
     */
    private void showChangeUserNameDialog(final UserInfo userInfo) {
        // Pre-fills the dialog with the current name so onConfirm can tell whether it changed.
        ChangeNameDialog dialog = new ChangeNameDialog(this);
        dialog.setName(userInfo.user_name);
        dialog.setChangeNameListener(new ChangeNameDialog.ChangeNameListener() {
            @Override
            public void onSkip() {
                // Skipping ends the login flow: all tracked activities close and LOGIN_FINISHED is
                // posted on RxBus.
                AppManager.finishAll();
                RxBus.getDefault().post(ApiKeys.LOGIN_FINISHED);
            }

            @Override
            public void onConfirm(String name) {
                // An empty or unchanged name is treated the same as skipping; only a different
                // name is pushed to the server.
                if (TextUtils.isEmpty(name) || TextUtils.equals(name, userInfo.user_name)) {
                    AppManager.finishAll();
                    RxBus.getDefault().post(ApiKeys.LOGIN_FINISHED);
                } else {
                    submit(name);
                }
            }
        });
        dialog.show();
    }


    /**
     * Pushes the new name together with the gender, birth date and phone already saved by
     * getUserInfo, so UserManager.getUser must hold a user at this point. The uid is read from
     * SpUtil and falls back to an empty string.
     */
    private void submit(String user_name) {
        String uid = SpUtil.getString(App.getContext(), ConstantStrings.KEY_UID, "");
        DataSource.pushUserInfo(user_name, UserManager.getUser().user_gender, UserManager
                .getUser().user_birth, uid, "", 0, UserManager
                .getUser().phone, new ICallback<PushResponse>() {
            @Override
            public void onFailure(Call<PushResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.show(VerifyCodeActivity.this, t.getMessage());
            }

            @Override
            public void onResponse(Call<PushResponse> call, Response<PushResponse> response) {
                super.onResponse(call, response);
                // Refetches the profile only when the reply carries data; otherwise nothing
                // further happens and the screen stays open.
                if (response.body() != null && response.body().data != null) {
                    upUserInfo();
                }
            }

            @Override
            public void setListener(OnGetResponseTime listener) {
                super.setListener(listener);
            }
        });
    }

    /**
     * Reloads the profile after the rename and saves it again with a LoginResponse rebuilt from
     * the stored user's uid, fid, master, val and pid. If no user is stored, the response is saved
     * with null data.
     */
    private void upUserInfo() {
        final String uid = SpUtil.getString(App.getContext(), ConstantStrings.KEY_UID, "");
        RequestApi.postStringAndToken335(uid, new ApiCallback() {
            @Override
            public void onFailed(int code, String msg) {
                if (code == -2)
                    ToastUtil.show(StringDecoder.getInstance().getText(334));
            }

            @Override
            public void onSuccess(int code, String result) {
                UserInfoResponse bean = JsonParser.parse(result, UserInfoResponse.class);
                UserInfo info = bean.data;
                if (info != null) {
                    UserInfo sp = UserManager.getUser();
                    LoginResponse response = new LoginResponse();
                    if (sp != null) {
                        LoginResponse.DataBean dataBean = new LoginResponse.DataBean();
                        dataBean.uid = uid;
                        dataBean.fid = sp.fid;
                        dataBean.master = sp.master;
                        dataBean.val = sp.val;
                        dataBean.pid = sp.pid;
                        response.data = dataBean;
                    }
                    UserManager.saveUser(response, info);//保存用户信息
                    // Notifies subscribers of the changed profile before all tracked activities
                    // close.
                    RxBus.getDefault().post(new UserUpdateEvent(ApiKeys.USER_INFO_CHANGED, info));
                    AppManager.finishAll();
                } else {
                    ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    public void getVCode() {
        showProgressDialog(0);
        // Requests a new code for pNum with 0 as the second argument. All three outcomes show a
        // toast and record action 4 with the message.
        RequestApi.postStringAndInt334(pNum, 0, new ApiResultCallback() {
            @Override
            public void onResponse(int statusCode, String msg, String orignal) {
                dismissProgressDialog();
                ToastUtil.show(msg);
                StatsReporter.trackAction(4,mSource,msg,2);
            }

            @Override
            public void onFailed(int statusCode, String msg) {
                dismissProgressDialog();
                StatsReporter.trackAction(4,mSource,msg,2);
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(int statusCode, String result) {
                dismissProgressDialog();
                ToastUtil.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
                StatsReporter.trackAction(4,mSource,StringDecoder.decode(new byte[]{}, new byte[]{}),2);
            }
        });
    }

    /**
     * Each call posts one tick one second ahead, and a tick that still has time left calls
     * countDown again. Starting from 60, the label shows 59 down to 0, and the next tick restores
     * 60 and re-enables the link, about 61 seconds after the start. The isFinishing check ends the
     * chain once the activity is closing.
     */
    private void countDown() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (countDownTime > 0) {
                    countDownTime--;
                    tv_recent.setText(StringDecoder.getInstance().getText(1057) + " " + countDownTime + "");
                    tv_recent.setClickable(false);
                    tv_recent.setTextColor(AndroidUtils.getColor(R.color.aEn));
                    countDown();
                } else {
                    countDownTime = 60;
                    tv_recent.setClickable(true);
                    tv_recent.setText(StringDecoder.getInstance().getText(1057));
                    tv_recent.setTextColor(AndroidUtils.getColor(R.color.ajp));
                }
            }
        }, 1000);
    }
}
