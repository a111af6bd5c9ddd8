/*
 * Lets the user type a reply to a feedback item and posts it through RequestApi, using a feedback
 * id read from the hosting activity's intent. onViewCreated reads that id, and the click handler
 * checks the text and the id, hides the keyboard and calls submitReply. submitReply shows the
 * progress layout and sends the request. On success, a status-200 response with data writes the
 * server's update time into the local LiteOrm ReplyRecord; then an RxBus event is posted and the
 * activity finishes. On failure only the progress is hidden, so the user stays on the screen and
 * can retry.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.ApiResponse;
import com.caldavo.lexvonta.data.bean.ReplyRecord;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringDecoder;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;

public class FeedbackReplyFragment extends BaseFragment2 {
    /**
     * Feedback id taken from the intent in onViewCreated; while it is null or empty, taps on
     * submit do nothing.
     */
    String fbReplyId;

    /**
     * Intent extra key under which the hosting activity passes the feedback id.
     */
    public static final String FB_REPLY_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    @BindView(R.id.defP)
    EditText et_reply;
    @BindView(R.id.dlog)
    LinearLayout ly_progress;

    /**
     * The null check matters because the request callback can arrive after unbind has set the
     * bound views to null.
     */
    private void hideProgress() {
        if (ly_progress != null) {
            ly_progress.setVisibility(View.GONE);
        }
    }

    private void submitReply(String main, String content) {
        ly_progress.setVisibility(View.VISIBLE);

        // Sends "0" as the user id when no user is signed in.
        RequestApi.postRecord330(main, content, UserManager.getCurrentUser() == null ? "0" : UserManager.getCurrentUser().uid, "", "", new ApiCallback() {
            @Override
            public void onFailed(int status, String msg) {
                hideProgress();
            }

            @Override
            public void onSuccess(int status, String msg) {
                hideProgress();

                ApiResponse response = JsonParser.fromJson(msg, ApiResponse.class);
                // Only a parsed response with status 200 and non-null data touches the database;
                // any other success body skips straight to the event and finish.
                if (response != null && response.status == 200) {
                    ApiResponse.DataDTO dataDTO = response.data;
                    if (dataDTO != null) {
                        updateDb(main, dataDTO.update_time);
                    }
                }

                // Posted on every success callback, even when the body could not be parsed, so
                // listeners refresh either way.
                RxBus.getInstance().post(PrefKeys.FEEDBACK_REPLIED);
                getActivity().finish();
            }
        });
    }

    // Stores the server's update time on the first matching local record
    private void updateDb(String main, String updateTime) {
        DataBase db = LiteOrmHelper.getInstance();
        ArrayList<ReplyRecord> replyRecords = db.query(QueryBuilder.create(ReplyRecord.class)
                .whereIn("", main));
        // If no local record matches, nothing is written and no error is raised.
        if (replyRecords != null && replyRecords.size() > 0) {
            ReplyRecord replyRecord = replyRecords.get(0);
            replyRecord.update_time = updateTime;
            // Replace overwrites the existing row with the record carrying the new update_time.
            db.update(replyRecord, ConflictAlgorithm.Replace);
        }
    }

    @OnClick(R.id.dbBT)
    public void onViewClicked() {
        // Trimming makes input of only spaces count as empty, so nothing is sent.
        String trim = et_reply.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            return;
        }
        if (TextUtils.isEmpty(fbReplyId)) {
            return;
        }

        // Hides the keyboard before the request so the progress layout is visible.
        AndroidUtils.hideSoftInput(getActivity(), et_reply);
        submitReply(fbReplyId, trim);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            fbReplyId = intent.getStringExtra(FB_REPLY_ID);
        }
        et_reply.setHint(StringDecoder.getInstance().getString(985));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q21glared_simples;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void setViewText() {

    }
}
