package com.caldavo.lexvonta.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.FeedbackResponse;
import com.caldavo.lexvonta.data.bean.FeedbackEntity;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.ui.dialogs.JoinGroupDialog;
import com.caldavo.lexvonta.util.ContextToast;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.AndroidUtils;

public class FeedbackFragment extends BaseFragment2 {
    public final static String subtitleTips = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String FB_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String FB_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String FB_MID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String FB_SUBTITLE_SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final static String FB_SUBTITLE_CC_LANG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.dEtX)
    EditText mEtDesc;
    @BindView(R.id.dgRi)
    EditText mEtEmail;
    @BindView(R.id.dhTE)
    TextView tv_remove_ads;

    //类型
    private int fb_type;
    private String mid = "";
    private int subtitleSource;
    private String subtitleCCLang = "";
    String lastSubmitAdvice ;
    String lastSubmitEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.l9cloister_subtitle;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取意图对象
        Intent intent = getActivity().getIntent();
        if(intent != null) {
        String feedbackContent = intent.getStringExtra(FB_TEXT);
            fb_type = intent.getIntExtra(FB_TYPE, 0);
            mid = intent.getStringExtra(FB_MID);
            if(!TextUtils.isEmpty(feedbackContent)) {
                mEtDesc.setText(feedbackContent);
            }

            if (fb_type == 5) {
                subtitleSource = intent.getIntExtra(FB_SUBTITLE_SOURCE, 0);
                subtitleCCLang = intent.getStringExtra(FB_SUBTITLE_CC_LANG);
            }
        }

        initView();

    }

    @Override
    protected void setViewText() {

    }

    private void initView() {

        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!DataSource.isDowbload()) {
                    if(AppConfig.getInstance().isTriggerText(s.toString(), getActivity())){
                        if(getActivity() != null && getActivity() != null) {
                            IntentHelper.openMainWithData(getActivity(), getActivity().getIntent().getExtras(), getActivity().getIntent().getData());
                            getActivity().finish();
                        }
                    }
                }
            }
        });
    }


    @OnClick(R.id.dbBT)
    public void onViewClicked() {
        String advice = mEtDesc.getText().toString();
        String email = mEtEmail.getText().toString();
        if (TextUtils.isEmpty(advice)) {
            ContextToast.show(getContext(), getString(R.string.please_enter_your_advice));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ContextToast.show(getContext(), getString(R.string.please_enter_your_email));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ContextToast.show(getContext(), getString(R.string.please_enter_your_email));
            return;
        }
        if (TextUtils.equals(advice, lastSubmitAdvice) && TextUtils.equals(email, lastSubmitEmail)) {
            ToastUtil.show(AndroidUtils.getString(R.string.submit_feedback));
            return;

        }
        AndroidUtils.hideSoftInput(getActivity(), mEtEmail);
        if (fb_type == 5) {
            final String content = advice.contains(subtitleTips) ? advice : subtitleTips;
            RequestApi.postRecord330(mid, content, email, String.valueOf(fb_type), subtitleCCLang, new ApiCallback() {
                @Override
                public void onSuccess(int status, String data) {
                    insertFeedbackDb(data, content);
                    ToastUtil.show(StringDecoder.getInstance().getString(508));
                    handleDialog();
                }

                @Override
                public void onFailed(int status, String msg) {
                }
            });

        } else {
            String content = advice;
            RequestApi.postRecord330(mid, content, email, String.valueOf(fb_type), "", new ApiCallback() {
                @Override
                public void onSuccess(int status, String data) {
                    insertFeedbackDb(data, content);
                    lastSubmitAdvice = mEtDesc.getText().toString();
                    lastSubmitEmail = email;
                    ToastUtil.show(AndroidUtils.getString(R.string.submit_feedback));
                    handleDialog();
                }

                @Override
                public void onFailed(int status, String msg) {
                    //feedback failed
                    ToastUtil.show(AndroidUtils.getString(R.string.submit_feedback_failed));
                }
            });
        }
    }

    private void insertFeedbackDb(String data, String content) {
        FeedbackResponse response = JsonParser.fromJson(data, FeedbackResponse.class);
        if (response != null) {
            if (response.status == 200) {
                if (response.data != null) {
                    FeedbackEntity feedback = new FeedbackEntity();
                    feedback.feedbackId = response.data.id;
                    feedback.create_time = response.data.create_time;
                    feedback.update_time = response.data.update_time;
                    feedback.content = content;
                    LiteOrmHelper.getInstance().insert(feedback);
                }
            }
        }

    }

    /**
     * 处理弹框
     */
    private void handleDialog() {
        if (!isExamine()
                && AppConfig.getInstance().groupLinks != null && AppConfig.getInstance().groupLinks.size() >= 4) {
            ThreadHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showJoinGroupDialog();
                }
            }, 1000);
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private boolean isExamine() {

        return !DataSource.isDowbload();
    }


    private void showJoinGroupDialog() {
        if (getActivity() == null) {
            return;
        }

        JoinGroupDialog dialog = new JoinGroupDialog(getActivity(), new JoinGroupDialog.JoinGroupDialogListener() {
            @Override
            public void onTelegramClick() {
                jumpTelegram(mActivity);
            }

            @Override
            public void onWhatsappClick() {
                jumpWhatsapp(mActivity);
            }

            @Override
            public void onClose() {
                //finish
                getActivity().finish();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 跳转到telegram
     */
    public static void jumpTelegram(Activity mActivity) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (AppConfig.getInstance().usePrimaryLinks()) {
                if (AppConfig.getInstance().groupLinks != null && AppConfig.getInstance().groupLinks.size() > 0
                        && !TextUtils.isEmpty(AppConfig.getInstance().groupLinks.get(0))) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().groupLinks.get(0))));
                }
            } else {
                if (AppConfig.getInstance().groupLinks != null && AppConfig.getInstance().groupLinks.size() > 1
                        && !TextUtils.isEmpty(AppConfig.getInstance().groupLinks.get(1))) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().groupLinks.get(1))));
                }
            }
        }
    }

    /**
     * 跳转到whatsapp
     */
    public static void jumpWhatsapp(Activity mActivity) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (AppConfig.getInstance().usePrimaryLinks()) {
                if (AppConfig.getInstance().groupLinks != null && AppConfig.getInstance().groupLinks.size() > 2
                        && !TextUtils.isEmpty(AppConfig.getInstance().groupLinks.get(2))) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().groupLinks.get(2))));
                }
            } else {
                if (AppConfig.getInstance().groupLinks != null && AppConfig.getInstance().groupLinks.size() > 3
                        && !TextUtils.isEmpty(AppConfig.getInstance().groupLinks.get(3))) {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getInstance().groupLinks.get(3))));
                }
            }
        }
    }

}
