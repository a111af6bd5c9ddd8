/*
 * Shows viewing history in a three-column staggered grid, lets the user select and delete entries,
 * and enriches each entry with details from a recent-play request. loadData is the hub: onResume,
 * retry, delete and the reload bus event all call it. It merges the repository's progress list
 * with the locally stored play records and toggles the empty view and login prompts. It reports 1
 * or 0 to commonClickListener, then hands up to 100 records to getAlsoLikeData. That request
 * attaches per-record details and appends recommendation rows before the rows reach the adapter
 * through dataList. Selection state lives in each PlayRecord's isSelect flag, read back from the
 * adapter.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.ad.banner.AdBannerManager;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.net.ApiConstants;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.core.user.UserSession;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.RecommendBean;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.dservice.mservice.MovieRepository;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.adapter.RadioAdapter;
import com.caldavo.lexvonta.ui.dialogs.LoginDialog;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.HistoryConverter;
import com.caldavo.lexvonta.util.IntCallback;
import com.caldavo.lexvonta.util.PrefsHelper;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HistoryFragment extends BaseFragment {


    @BindView(R.id.dJKm)
    TextView tv_x_title1;
    @BindView(R.id.dJkw)
    TextView tv_x_title2;
    @BindView(R.id.dhLi)
    TextView tv_select_all;
    @BindView(R.id.dJbB)
    LinearLayout ly_button;
    @BindView(R.id.dBdw)
    TextView tv_delete;
    @BindView(R.id.dbVp)
    TextView tv_x_login;

    @BindView(R.id.dmeg)
    TextView tv_x_login_banner;
    @BindView(R.id.dfJT)
    Button btnRetry;
    @BindView(R.id.dImb)
    RecyclerView rcyv;
    @BindView(R.id.derQ)
    View ly_progress;
    @BindView(R.id.dBUn)
    TextView tv_x_title1_banner;
    @BindView(R.id.deFt)
    LinearLayout ll_x_no;
    @BindView(R.id.dlvc)
    RelativeLayout ll_x_no_banner;
    @BindView(R.id.deah)
    LinearLayout banner_container;
    /**
     * Rows shown by the adapter. loadData clears it at the start of each load, and only the
     * recent-play response or failure refills it.
     */
    private List<PlayRecord> dataList;
    private RadioAdapter radioAdapter;
    private String mSource;
    /**
     * Starts as "2" and becomes "1" when any record's update value is non-empty and not "0".
     * Nothing resets it, so it stays "1" for the rest of the fragment's life. It is sent with
     * every history-shown report.
     */
    private String update_show = "2";

    /**
     * Told 1 when loadData finds at least one record and 0 when it finds none.
     */
    IntCallback commonClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.p10diplomats_ratings;
    }

    @Override
    public void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Runs from onViewCreated after mSource is read, since the adapter is built with that value.
     */
    private void initview() {

        tv_x_title1.setText(StringResolver.getInstance().getString(1311));
        tv_x_title2.setText(StringResolver.getInstance().getString(1309));

        tv_x_title1_banner.setText(StringResolver.getInstance().getString(1301));
        tv_delete.setText(StringResolver.getInstance().getString(661));
        tv_select_all.setText(StringResolver.getInstance().getString(540));
        dataList = new ArrayList<>();
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        StaggeredGridLayoutManager manager2 = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        rcyv.setLayoutManager(manager2);
        radioAdapter = new RadioAdapter(mActivity, mSource);
        rcyv.setAdapter(radioAdapter);
        radioAdapter.setClickCallBack(new RadioAdapter.ClickCallBack() {
            @Override
            public void onSelectChanged(boolean isSelectable) {
                if (isSelectable) {
                    List<PlayRecord> dataList = radioAdapter.getDatas();
                    if (dataList != null && dataList.size() > 0) {
                        boolean testSelect = false;
                        for (PlayRecord playRecord : dataList) {
                            if (!playRecord.isSelect) {
                                testSelect = true;
                                break;
                            }
                        }
                        if (testSelect) {
                            tv_select_all.setText(StringResolver.getInstance().getString(540));
                        } else {
                            tv_select_all.setText(StringResolver.getInstance().getString(246));
                        }
                    }
                }
            }
        });
        //全选
        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PlayRecord> dataList = radioAdapter.getDatas();
                if (dataList != null && dataList.size() > 0) {
                    // Unlike the check above, this loop does not stop at the first unselected row;
                    // the outcome is the same.
                    boolean testSelect = false;
                    for (PlayRecord playRecord : dataList) {
                        if (!playRecord.isSelect) {
                            testSelect = true;
                        }
                    }
                    if (testSelect) {
                        //选择全部
                        for (PlayRecord playRecord : dataList) {
                            playRecord.isSelect = true;
                        }
                        radioAdapter.notifyDataSetChanged();
                        tv_select_all.setText(StringResolver.getInstance().getString(246));
                    } else {
                        for (PlayRecord playRecord : dataList) {
                            playRecord.isSelect = false;
                        }
                        radioAdapter.notifyDataSetChanged();
                        tv_select_all.setText(StringResolver.getInstance().getString(540));
                    }
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PlayRecord> dataList = radioAdapter.getDatas();
                if (dataList != null && dataList.size() > 0) {
                    // Selected rows with an empty movieId are skipped. Rows with videofrom 0 are
                    // deleted as they are, and all others are first converted to HistoryRecord.
                    ArrayList<PlayRecord> deleteSp = new ArrayList<>();
                    ArrayList<HistoryRecord> deleteMp = new ArrayList<>();
                    for (PlayRecord playRecord : dataList) {
                        if (playRecord.isSelect) {
                            if (!TextUtils.isEmpty(playRecord.movieId)) {


                                if (playRecord.videofrom == 0) {
                                    deleteSp.add(playRecord);
                                } else {
                                    deleteMp.add(HistoryConverter.toRecordItem(playRecord));
                                }
                            }
                        }
                    }
                    MovieRepository.getInstance().deleteProgressAndRecents(deleteSp, deleteMp);
                }
                // After deleting, the list reloads if any records remain; otherwise the activity
                // closes. A null activity also takes the reload branch, so finish is never called
                // on null.
                ArrayList<PlayRecord> progressList = MovieRepository.getInstance().getProgressList();
                ArrayList<PlayRecord> Recents = HistoryConverter.toPlayRecords(MovieRecordManager.getInstance().getLocalPlayRecords());
                if ((progressList != null && progressList.size() >= 1) || (Recents != null && Recents.size() >= 1)
                        || getActivity() == null) {
                    loadData();
                } else {
                    getActivity().finish();
                }
            }
        });

        tv_x_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportLoginClick("11", "1");
                ActivityLauncher.openShare(getActivity(), "27", "");

            }
        });

        tv_x_login_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportLoginClick("10", "1");
                ActivityLauncher.openPageForResult(getActivity(), "26", 0);

            }
        });
    }

    private void loadData() {
        // The cleared list is what the adapter shows until getAlsoLikeData refills it.
        dataList.clear();
        radioAdapter.notifyDataSetChanged(); // the list holds no rows until the records come back
        ArrayList<PlayRecord> playRecordList = new ArrayList<>();
        ArrayList<PlayRecord> progressList = MovieRepository.getInstance().getProgressList();
        ArrayList<PlayRecord> Recents = HistoryConverter.toPlayRecords(MovieRecordManager.getInstance().getLocalPlayRecords());

        if (progressList != null) {
            playRecordList.addAll(progressList);
        }
        if (Recents != null) {
            playRecordList.addAll(Recents);
        }
        // Records exist, so the empty view is hidden and the host is told 1. With 150 records,
        // only the first 100 are sent and later shown.
        if (playRecordList.size() > 0) {
            if (getActivity() != null && getActivity() instanceof DetailActivity2 && getUserVisibleHint()) {
                ((DetailActivity2) getActivity()).view_flag.setVisibility(View.VISIBLE);
            }
            HistoryConverter.sanitize(playRecordList);
            showLogin();
            ll_x_no.setVisibility(View.GONE);
            if (commonClickListener != null) {
                commonClickListener.onResult(1);
            }
            // A subList view is passed, so the recommendation rows appended in getAlsoLikeData
            // also go into playRecordList.
            if (playRecordList.size() > 100) {
                getAlsoLikeData(playRecordList.subList(0, 100));
            } else {
                getAlsoLikeData(playRecordList);
            }
        } else {
            // With no records, the history-shown report is sent here, because getAlsoLikeData,
            // which reports otherwise, is not called.
            if (getActivity() != null && getActivity() instanceof DetailActivity2 && getUserVisibleHint()) {
                ((DetailActivity2) getActivity()).view_flag.setVisibility(View.GONE);
            }
            EventReporter.reportHistoryShown(mSource, update_show);
            if (commonClickListener != null) {
                commonClickListener.onResult(0);
            }

            ll_x_no.setVisibility(View.VISIBLE);

        }
        // A logged-in user never sees the empty view, even with no records.
        if (UserSession.isLoggedIn()) {
            ll_x_no.setVisibility(View.GONE);
        }
        // The empty-state event is reported only when the empty view actually ended up visible
        // after the login check.
        if (ll_x_no.getVisibility() == View.VISIBLE) {
            EventReporter.reportEmptyState("11");
        }
    }

    /**
     * Pushes dataList into the adapter and redraws.
     */
    private void setDataNotify() {
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    /**
     * Runs only for logged-out users. The first time, the preference (default true) is cleared and
     * a login dialog is shown. Every later call shows the login banner and reports empty state
     * "10" instead.
     */
    private void showLogin() {
        if (UserSession.isLoggedIn()) {
            return;
        }

        if (PrefsHelper.getBoolean2(getActivity(), EncodedStrings.KEY_FIRST_LOGIN_PROMPT, true)) {
            PrefsHelper.putBoolean2(getActivity(), EncodedStrings.KEY_FIRST_LOGIN_PROMPT, false);
            LoginDialog loginDialog = new LoginDialog(getActivity(), StringResolver.getInstance().getString(1301), "9", new LoginDialog.Callback() {
                @Override
                public void onConfirm() {
                    ActivityLauncher.openShare(getActivity(), "25", "");

                }

                @Override
                public void onCancel() {
                    ActivityLauncher.openPage(getActivity(), "25");
                }
            });
            loginDialog.show();
        } else {
            EventReporter.reportEmptyState("10");
            ll_x_no_banner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // mSource stays null when no arguments were set. The key is the same one newInstance
            // stores the value under.
            mSource = getArguments().getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
        }
        // Views are bound by now, and the adapter created here needs mSource from the line above.
        initview();
    }


    @Override
    protected Subscription subscribeEvents() {
        return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o != null && o.equals(ApiConstants.EVENT_LOADING)) {
                    ll_x_no.setVisibility(View.GONE);
                    ll_x_no_banner.setVisibility(View.GONE);
                    showProgressDialog();

                } else if (o != null && o.equals(EncodedStrings.EVENT_RELOAD)) {
                    dismissProgressDialog();
                    loadData();
                }
            }
        }).subscribe(RxBus.getScheduler());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @OnClick(R.id.dfJT)
    public void retryClick() {
        loadData();
    }

    /**
     * Reloading on every resume picks up records played while the fragment was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            AdBannerManager.getInstance().showBanner(banner_container,getActivity());
        }
        loadData();
    }

    /**
     * Stores the media source under the key that onViewCreated reads back.
     */
    public static HistoryFragment newInstance(String mediaSource) {
        Bundle args = new Bundle();
        args.putString(StringResolver.resolve(new byte[]{}, new byte[]{}), mediaSource);
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setCommonClickListener(IntCallback commonClickListener) {
        this.commonClickListener = commonClickListener;
    }

    /**
     * Entering or leaving selection mode always clears every row's selection and resets the
     * select-all label. The delete bar is shown only while selection mode is on.
     */
    public void setSelect(boolean isSelect) {
        List<PlayRecord> dataList = radioAdapter.getDatas();
        radioAdapter.setSelectType(isSelect);
        if (dataList != null && dataList.size() > 0) {
            for (PlayRecord playRecord : dataList) {
                playRecord.isSelect = false;
            }
            radioAdapter.notifyDataSetChanged();
        }
        tv_select_all.setText(StringResolver.getInstance().getString(540));
        if (isSelect) {
            ly_button.setVisibility(View.VISIBLE);
        } else {
            ly_button.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // the main screen's edit control shows only while a history page with rows is on show
        if (getActivity() instanceof DetailActivity2 && dataList != null) {
            ((DetailActivity2) getActivity()).view_flag.setVisibility(isVisibleToUser && dataList.size() > 0 ? View.VISIBLE : View.GONE);
        }
        // The banner is shown each time the page becomes visible and hidden when it stops being
        // visible. Hiding is skipped until the container view is bound.
        if (isVisibleToUser) {
            if (getActivity()!= null) {
                AdBannerManager.getInstance().showBanner(banner_container, getActivity());
            }
        } else {
            if (getActivity() != null && banner_container != null) {
                AdBannerManager.getInstance().hideBanner();
            }
        }
    }

    /**
     * The id string is each record's movieId after stripSuffix, followed by a comma, so two
     * records give "a,b,". The progress layout stays visible until either callback runs.
     */
    private void getAlsoLikeData(List<PlayRecord> playRecordList) {
        ly_progress.setVisibility(View.VISIBLE);
        StringBuilder sb = new StringBuilder();
        for (PlayRecord playRecord : playRecordList) {
            sb.append(MovieRecordManager.getInstance().stripSuffix(playRecord.movieId)).append(",");
        }
        RequestApi.postRecentPlay(sb.toString(), new ResultCallback() {
            @Override
            public void onSuccess(int resultCode, String data) {
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // A missing key or wrong type throws partway through the loop. Records
                        // handled before the throw keep their new details, and the rest keep their
                        // old values.
                        JSONObject s_data = JSON.parseObject(data).getJSONObject(StringResolver.resolve(new byte[]{}, new byte[]{}));
                        for (PlayRecord playRecord : playRecordList) {
                            if (!TextUtils.isEmpty(data)) {
                                String id =MovieRecordManager.getInstance().stripSuffix(playRecord.movieId);
                                JSONObject strings = s_data.getJSONObject(id);
                                String s_quality = strings.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                String s_update = strings.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                String s_new_flag = strings.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                String s_ss_eps = strings.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                playRecord.s_quality=s_quality;
                                playRecord.s_new_flag=s_new_flag;
                                playRecord.s_ss_eps=s_ss_eps;
                                playRecord.s_update=s_update;
                                // Any record with a non-empty update value other than "0" flips
                                // the shared flag to "1".
                                if (!TextUtils.isEmpty(s_update)) {
                                    if (!TextUtils.equals(s_update, "0")) {
                                        update_show ="1";
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // a malformed response leaves the records without extra details
                    }
                }

                // This runs even if the detail parsing above failed. When data_2 is present, one
                // row with dataType 2 is appended, then one row with dataType 1 holding the
                // recommendations.
                RecommendBean recommendBean = JsonUtils.fromJson(data, RecommendBean.class);
                if (recommendBean != null) {
                    if (recommendBean.getData_2() != null) {
                        PlayRecord sub = new PlayRecord();
                        sub.dataType = 2;
                        playRecordList.add(sub);

                        PlayRecord playRecord = new PlayRecord();
                        playRecord.dataType = 1;
                        playRecord.youMayAlsoLike = new ArrayList<>();
                        playRecord.youMayAlsoLike.addAll(recommendBean.getData_2());
                        playRecordList.add(playRecord);
                    }
                }
                // dataList is refilled from playRecordList, so the rows shown are the records
                // passed in plus any appended recommendation rows.
                dataList.clear();
                dataList.addAll(playRecordList);
                setDataNotify();
                EventReporter.reportHistoryShown(mSource, update_show);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                dataList.clear();
                dataList.addAll(playRecordList);
                setDataNotify();
                EventReporter.reportHistoryShown(mSource, update_show);
            }
        });
    }
}
