/*
 * Shows one feedback thread: the original message first, then its replies, with a button that
 * opens the reply page. onViewCreated reads the feedback id from the host activity's intent, not
 * from fragment arguments. initView then sets up the list and calls loadData, which posts the id
 * through RequestApi. notifyData turns a successful response into adapter rows. The same reload
 * runs on pull-to-refresh and on an RxBus refresh event. When the intent carries the update flag
 * and a time, the matching local FeedbackRecord gets that time.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.FeedbackDetailBean;
import com.caldavo.lexvonta.data.bean.FeedbackRecord;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.ui.activity.FragmentHostActivity;
import com.caldavo.lexvonta.ui.activity.PageType;
import com.caldavo.lexvonta.ui.adapter.FeedbackReplyAdapter;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringDecoder;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FeedbackDetailFragment extends BaseFragment {
    /**
     * Intent extra key for the feedback id. Without a non-empty id the fragment loads nothing and
     * the submit click does nothing.
     */
    public final static String FB_DETAILS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Boolean intent extra key. When it is true, onViewCreated also writes the update time into
     * the local record.
     */
    public final static String FB_DETAILS_UPDATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Intent extra key for the time string that updateDb stores in FeedbackRecord.update_time.
     */
    public final static String FB_DETAILS_UPDATE_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.dllK)
    SmartRefreshLayout swipe_refresh;
    @BindView(R.id.dlog)
    LinearLayout ly_progress;
    @BindView(R.id.dkWg)
    RecyclerView rv_list;
    /**
     * Submit row bound to onViewClicked. hideProgress makes it visible once the first request
     * ends, whether it succeeded or failed.
     */
    @BindView(R.id.dbBT)
    RelativeLayout rl_submit;
    @BindView(R.id.dDxr)
    TextView tv_submit;

    FeedbackReplyAdapter mAdapter;
    /**
     * Rows handed to the adapter. Index 0 is a synthetic entry for the original feedback and the
     * rest are server replies. The list is created in initRv, so notifyData relies on initRv
     * having run first.
     */
    private List<FeedbackDetailBean.DataDTO.ReplyDTO> fbList;
    String fbDetailsId;
    /**
     * Value of the FB_DETAILS_UPDATE extra, false when the extra is absent.
     */
    boolean fbDpdate;
    String fbUpdateTime;
    @Override
    protected int getLayoutId() {
        return R.layout.p9view_ratio;
    }

    @Override
    protected void setViewText() {

    }
    @Override
    protected void lazyLoad() {

    }
    /**
     * Click on the submit row, wired by the view binding's debouncing listener. It is ignored
     * while no feedback id has been read.
     */
    @OnClick({R.id.dbBT})
    public void onViewClicked() {
        if (TextUtils.isEmpty(fbDetailsId)) {
            return;
        }
        goFeedBack();
    }
    /**
     * Opens FragmentHostActivity on the FEEDBACK_REPLY page and passes the current feedback id
     * under FeedbackReplyFragment's reply-id key.
     */
    private void goFeedBack(){
        Intent intent = new Intent(getActivity(), FragmentHostActivity.class);
        intent.putExtra(FragmentHostActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK_REPLY.getValue());
        intent.putExtra(FeedbackReplyFragment.FB_REPLY_ID,fbDetailsId);
        getActivity().startActivity(intent);
    }
    /**
     * Ends the refresh animation, hides the progress overlay and reveals the submit row. Each view
     * is null-checked because unbind clears these fields, and a network callback can arrive after
     * that.
     */
    private void hideProgress() {
        if (swipe_refresh != null) {
            swipe_refresh.finishRefresh();
        }
        if (ly_progress != null) {
            ly_progress.setVisibility(View.GONE);
        }

        if (rl_submit != null) {
            rl_submit.setVisibility(View.VISIBLE);
        }
    }
    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new FeedbackReplyAdapter(getActivity());
        fbList = new ArrayList<>();
        rv_list.setAdapter(mAdapter);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The extras come from the activity's intent, so the hosting activity must be started with
        // them.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            fbDetailsId = intent.getStringExtra(FB_DETAILS_ID);
            fbDpdate = intent.getBooleanExtra(FB_DETAILS_UPDATE, false);
            // Nothing is set up or loaded when the id is null or empty, so the screen stays in its
            // layout state.
            if (!TextUtils.isEmpty(fbDetailsId)) {
                initView();
                if (fbDpdate) {
                    fbUpdateTime = intent.getStringExtra(FB_DETAILS_UPDATE_TIME);
                    // Only a non-empty time is written. A true flag with no time leaves the
                    // database untouched.
                    if (!TextUtils.isEmpty(fbUpdateTime)) {
                        updateDb(fbDetailsId, fbUpdateTime);
                    }

                }
            }
        }
    }
    /**
     * Sets the button label, builds a fresh adapter and list, starts a load, and installs the
     * refresh listener. The refresh event in subscribeEvents calls this again, so each call
     * replaces the adapter.
     */
    private void initView() {
        tv_submit.setText(StringDecoder.getInstance().getString(988));
        initRv();
        loadData(fbDetailsId);
        swipe_refresh.setOnRefreshListener(refreshLayout -> {
            loadData(fbDetailsId);
        });
    }
    private void loadData(String id){
        // The overlay shown here stays up until either callback calls hideProgress.
        ly_progress.setVisibility(View.VISIBLE);
        RequestApi.postString329(id, new ApiCallback() {
            @Override
            public void onFailed(int resultCode, String resultStr) {
                hideProgress();
            }

            @Override
            public void onSuccess(int code, String response) {
                // Progress is hidden before parsing, so it disappears even if the body does not
                // yield rows.
                hideProgress();

                notifyData(response);
            }
        });

    }

    /**
     * The list is cleared first. The adapter is refreshed only when status is 200 and data, fb and
     * reply are all non-null, so any other response leaves the adapter without a new notify.
     */
    private void notifyData( String response) {
        fbList.clear();
        FeedbackDetailBean fbBean = JsonParser.parse(response, FeedbackDetailBean.class);
        if (fbBean != null) {
            if (fbBean.status == 200) {
                if (fbBean.data != null) {
                    if (fbBean.data.fb != null) {
                        if (fbBean.data.reply != null) {
                            fbList.addAll(fbBean.data.reply);
                            // The original feedback is shown as the first item
                            FeedbackDetailBean.DataDTO.ReplyDTO replyDTO = new FeedbackDetailBean.DataDTO.ReplyDTO();
                            replyDTO.viewType = 1;
                            replyDTO.content = fbBean.data.fb.content;
                            // Inserting at 0 shifts every reply down one place. For example, two
                            // replies become three rows, with the original feedback at index 0.
                            fbList.add(0,replyDTO);
                            if (mAdapter == null) {
                                initRv();
                            }
                            if (fbList != null && fbList.size() > 0) {
                                 // The adapter receives both the raw fb object and the combined
                                 // row list before notifyDataSetChanged redraws.
                                 mAdapter.setFbData(fbBean.data.fb);
                                 mAdapter.setReplyDatas(fbList);
                                 mAdapter.notifyDataSetChanged();
                            }

                        }

                    }

                }
            }
        }
    }
    /**
     * Queries FeedbackRecord entries matching id through whereIn and rewrites update_time on the
     * first match only. If nothing matches, nothing is written. Replace is the conflict strategy
     * for the update.
     */
    private void updateDb(String id,String update){
        DataBase liteOrm=LiteOrmHelper.getInstance();
        ArrayList<FeedbackRecord> list = liteOrm.query(QueryBuilder.create(FeedbackRecord.class).whereIn("",id));
        if (list != null && list.size() > 0) {
            FeedbackRecord record = list.get(0);
            record.update_time = update;
            liteOrm.update(record, ConflictAlgorithm.Replace);
        }
    }
    /**
     * Events are observed on the main thread because initView touches views. Only String events
     * equal to EVENT_FEEDBACK_REFRESH trigger a reload, and only once an id is known.
     */
    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof String) {
                            if (TextUtils.equals((String) event, ConstantStrings.EVENT_FEEDBACK_REFRESH)) {
                                if (!TextUtils.isEmpty(fbDetailsId)) {
                                    initView();
                                }
                            }
                        }
                    }
                }).subscribe(RxBus.defaultSubscriber());

    }

}
