/*
 * Shows the user's watch history merged with downloaded items in a three-column grid, lets the
 * user select and delete entries, and prompts for login when not signed in. Each loadData pass (on
 * resume, on retry, after a delete, and on a login-success bus event) merges play records and
 * downloads from MovieRecordManager and sorts them. When there are records, it sends up to 100 ids
 * to getAlsoLike, whose response adds extra fields to each record and may append two
 * recommendation rows before the adapter is refreshed. Selection state lives in each PlayRecord's
 * isSelect flag, which this fragment and MovieSelectAdapter both read and write. initview, called
 * from onViewCreated, must run before loadData because it creates dataList and radioAdapter.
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
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.core.ad.banner.AdBannerManager;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.MovieListResponse2;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.dservice.mservice.DownloadManager2;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.ui.adapter.MovieSelectAdapter;
import com.caldavo.lexvonta.ui.dialogs.LoginDialog;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.HistoryConverter;
import com.caldavo.lexvonta.util.ListUtil;
import com.caldavo.lexvonta.util.OnLoadStateListener;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/*
 *观看过的
 */
public class PlayRecordFragment extends BaseFragment {

    /**
     * Reruns the whole load; the debounced click listener is attached in the view binding class.
     */
    @OnClick(R.id.dExI)
    public void retryClick() {
        loadData();
    }

    @BindView(R.id.dlog)
    View ly_progress;
    @BindView(R.id.dExI)
    Button btnRetry;
    @BindView(R.id.dIBe)
    RecyclerView rcyv;
    @BindView(R.id.dGYt)
    TextView tv_select_all;
    @BindView(R.id.dbVD)
    TextView tv_delete;
    @BindView(R.id.dlVo)
    LinearLayout ly_button;
    @BindView(R.id.dDTK)
    LinearLayout banner_container;
    @BindView(R.id.dDXV)
    LinearLayout ll_x_no;
    @BindView(R.id.dbqy)
    TextView tv_x_login;
    @BindView(R.id.dJEe)
    TextView tv_x_title1;
    @BindView(R.id.dJew)
    TextView tv_x_title2;
    @BindView(R.id.dlry)
    RelativeLayout ll_x_no_banner;
    @BindView(R.id.dBnG)
    TextView tv_x_title1_banner;
    @BindView(R.id.dLPs)
    TextView tv_x_login_banner;
    /**
     * The rows handed to the adapter: created in initview, cleared at the start of each load and
     * refilled from the getAlsoLike callbacks.
     */
    private List<PlayRecord> dataList;
    private MovieSelectAdapter radioAdapter;
    /**
     * Read from the arguments in onViewCreated; passed to the adapter and to every reportAd call.
     */
    private String mSource;
    /**
     * Starts as "2" and becomes "1" once any response carries a non-empty s_update other than "0";
     * sent with each reportAd call.
     */
    private String update_show = "2";
    /**
     * The listener gets onLoadState(1) when loadData finds records and onLoadState(0) when it
     * finds none.
     */
    public void setCommonClickListener(
            OnLoadStateListener commonClickListener) {
        this.commonClickListener = commonClickListener;
    }
    OnLoadStateListener commonClickListener;
    //进入或退出选择模式，并清空已选
    public void setSelect(boolean isActiviyDeting){
        // Entering and leaving selection mode both clear every record's isSelect, so a new mode
        // always starts with nothing selected; the select-all label goes back to the same text
        // initview sets.
        List<PlayRecord> selectList = radioAdapter.getDatas();
        radioAdapter.setSelectType(isActiviyDeting);
        if (selectList != null && selectList.size() > 0) {
            for (PlayRecord student : selectList) {
                student.isSelect = false;
            }
            radioAdapter.notifyDataSetChanged();
        }
        tv_select_all.setText(StringDecoder.getInstance().getText(540));
        // The bar holding select-all and delete is visible only in selection mode.
        if (isActiviyDeting){
            ly_button.setVisibility(View.VISIBLE);
        }else{
            ly_button.setVisibility(View.GONE);
        }
    }

    public static PlayRecordFragment newInstance(String s) {
        Bundle args = new Bundle();
        // onViewCreated reads the source back with the same decode call, so the key must match
        // there.
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        PlayRecordFragment fragment = new PlayRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            AdBannerManager.getInstance().showBanner(banner_container, getActivity());
        }
        // The list is rebuilt every time the page resumes, not just on the first creation.
        loadData();
    }

    @Override
    public void setViewText() {

    }

    private void loadData() {
        dataList.clear();
        radioAdapter.notifyDataSetChanged(); // the list holds no rows until the records come back
        // Play records go first, then downloads; either source may be null and is then skipped.
        ArrayList<PlayRecord> dataList_tmp = new ArrayList<>();
        //视频记录
        ArrayList<PlayRecord> list_tw = MovieRecordManager.getInstance().getPlayRecords();
        //下载列表
        ArrayList<PlayRecord> list_download = ListUtil.fromDownloads(MovieRecordManager.getInstance().getDownloadList());
        if (list_tw != null) {
            dataList_tmp.addAll(list_tw);
        }
        if (list_download != null) {
            dataList_tmp.addAll(list_download);
        }
        if (dataList_tmp.size() > 0) {
            // The host's view_flag is touched only when the host is DetailActivity2 and this page
            // is the one the user sees.
            if (getActivity()!=null && getActivity() instanceof DetailActivity2 && getUserVisibleHint()){
                ((DetailActivity2)getActivity()).view_flag.setVisibility(View.VISIBLE);
            }
            // Sorting happens before the cut to 100, so the rows kept are the first 100 in sorted
            // order.
            ListUtil.sortRecords(dataList_tmp);

            // May show the one-time login dialog or the login banner; it runs only when records
            // exist.
            showLogin();
            //显示推荐视频列表
            ll_x_no.setVisibility(View.GONE);
            if (commonClickListener!=null){
                commonClickListener.onLoadState(1);
            }
            //最多取前100条请求附加信息
            if (dataList_tmp.size()>100){
                // With 150 merged records, only the first 100 (a view over the sorted list) are
                // sent and later shown; the other 50 never reach dataList.
                getAlsoLikeData(dataList_tmp.subList(0,100));
            }else{
                getAlsoLikeData(dataList_tmp);
            }
        } else {
            if (getActivity()!=null && getActivity() instanceof DetailActivity2 && getUserVisibleHint()){
                ((DetailActivity2)getActivity()).view_flag.setVisibility(View.GONE);
            }
            //显示无数据布局
            EventLogger.reportAd(mSource, update_show);
            if (commonClickListener!=null){
                commonClickListener.onLoadState(0);
            }
            ll_x_no.setVisibility(View.VISIBLE);
        }
        //用户登陆成功后隐藏
        if (UserManager.isLoggedIn()){
            // A logged-in user never sees the empty/login layout, even with no records.
            ll_x_no.setVisibility(View.GONE);
        }
        if (ll_x_no.getVisibility() == View.VISIBLE) {
            // Logged whenever the empty/login layout ends the load visible.
            EventLogger.reportBookmark("11");
        }
    }

    private void initview() {
        tv_x_title1.setText(StringDecoder.getInstance().getText(1311));
        tv_x_title2.setText(StringDecoder.getInstance().getText(1309));
        tv_x_title1_banner.setText(StringDecoder.getInstance().getText(1301));
        tv_delete.setText(StringDecoder.getInstance().getText(661));
        tv_select_all.setText(StringDecoder.getInstance().getText(540));
        dataList = new ArrayList<>();
        // The list takes no focus and does not scroll on its own. It keeps up to 300 item views
        // cached and uses its own recycled pool, not shared with other lists.
        rcyv.setFocusableInTouchMode(false);
        rcyv.setFocusable(false);
        rcyv.setHasFixedSize(true);
        rcyv.setNestedScrollingEnabled(false);
        rcyv.setItemViewCacheSize(300);
        rcyv.setRecycledViewPool(new RecyclerView.RecycledViewPool());
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rcyv.setLayoutManager(gridLayoutManager);
        radioAdapter = new MovieSelectAdapter(mActivity,mSource);
        rcyv.setAdapter(radioAdapter);
        // The adapter calls back when a row's selection changes; only selectAll=true updates the
        // label. In this loop isSelectAll becomes true when at least one record is still
        // unselected.
        radioAdapter.setClickCallBack(new MovieSelectAdapter.SelectChangeListener() {
            @Override
            public void onSelectChanged(boolean selectAll) {
                if (selectAll) {
                    List<PlayRecord> selectList = radioAdapter.getDatas();
                    if (selectList != null && selectList.size() > 0) {
                        boolean isSelectAll = false;
                        for (PlayRecord student : selectList) {
                            if (!student.isSelect) {
                                isSelectAll = true;
                            }
                        }
                        if (isSelectAll) {
                            tv_select_all.setText(StringDecoder.getInstance().getText(540));
                        } else {
                            tv_select_all.setText(StringDecoder.getInstance().getText(246));
                        }
                    }
                }
            }
        });
        // Toggles in one tap. If any record is unselected (e.g. 2 of 3 selected), all become
        // selected and the label switches to text 246; if all are already selected, all are
        // cleared and the label returns to text 540.
        tv_select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PlayRecord> selectList = radioAdapter.getDatas();
                if (selectList != null && selectList.size() > 0) {
                    boolean isSelectAll = false;
                    for (PlayRecord student : selectList) {
                        if (!student.isSelect) {
                            isSelectAll = true;
                        }
                    }
                    if (isSelectAll) {
                        for (PlayRecord student : selectList) {
                            student.isSelect = true;
                        }
                        radioAdapter.notifyDataSetChanged();
                        tv_select_all.setText(StringDecoder.getInstance().getText(246));
                    } else {
                        for (PlayRecord student : selectList) {
                            student.isSelect = false;
                        }
                        radioAdapter.notifyDataSetChanged();
                        tv_select_all.setText(StringDecoder.getInstance().getText(540));
                    }
                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PlayRecord> selectList = radioAdapter.getDatas();
                if (selectList != null && selectList.size() > 0) {
                    ArrayList<PlayRecord> waiting_for_del_online = new ArrayList<>();
                    ArrayList<HistoryRecord> waiting_for_del_local = new ArrayList<>();
                    for (PlayRecord student : selectList) {
                        // Only selected records with a non-empty movieId are deleted. Records with
                        // videofrom 0 go to the online list as they are; all others are converted
                        // to HistoryRecord first.
                        if (student.isSelect && !TextUtils.isEmpty(student.movieId)) {
                            //按片源分开删除
                            if (student.videofrom == 0) {
                                waiting_for_del_online.add(student);
                            } else {
                                waiting_for_del_local.add(HistoryConverter.convert(student));
                            }
                        }
                    }
                    MovieRecordManager.getInstance().deleteRecordsAndMarks(waiting_for_del_online,waiting_for_del_local);
                }
                // The stores are re-read after deleting. If either still has entries, or the
                // fragment is detached, the list reloads; otherwise the host activity is closed.
                ArrayList<PlayRecord> record_list = MovieRecordManager.getInstance().getPlayRecords();
                ArrayList<PlayRecord> download_list = ListUtil.fromDownloads(MovieRecordManager.getInstance().getDownloadList());

                if (((record_list != null && record_list.size() >= 1) || (download_list != null && download_list.size() >= 1))
                        || getActivity() == null) {
                    loadData();
                }else{
                    getActivity().finish();
                }
            }
        });
        tv_x_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two login prompts report different codes ("11" for the empty layout, "10"
                // for the banner) and open different screens.
                EventLogger.reportTitle("11","1");
                IntentHelper.openDetailPair(getActivity(), "27", "");
            }
        });
        tv_x_login_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.reportTitle("10","1");
                IntentHelper.openDetailForResult(getActivity(),"26",0);
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////以下视频相关推荐信息////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////////

    private void getAlsoLikeData(final List<PlayRecord> records) {
        // The spinner stays up until either callback hides it.
        ly_progress.setVisibility(View.VISIBLE);
        // Builds a comma-joined id list with a trailing comma, e.g. "a,b,"; each id first goes
        // through stripSuffix.
        final StringBuilder ids = new StringBuilder();
        for (PlayRecord temp : records) {
            ids.append(MovieRecordManager.getInstance().stripSuffix(temp.movieId)).append(",");
        }
        RequestApi.getAlsoLike(ids.toString(), new ApiCallback() {
            @Override
            public void onFailed(int statudCode, String failedMessage) {
                // The view can be null if the bindings were cleared before the response arrived.
                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                // On failure the records are still shown, just without the extra fields.
                dataList.clear();
                dataList.addAll(records);
                setDataNotify();
                EventLogger.reportAd(mSource, update_show);
            }

            @Override
            public void onSuccess(int statusCode, String resultJson) {

                if (ly_progress != null) {
                    ly_progress.setVisibility(View.GONE);
                }
                // Any parse or lookup exception is swallowed: records handled before it keep their
                // new fields, the rest stay as they were, and the list is still shown.
                try {
                    JSONObject dataJson_tmp = JSON.parseObject(resultJson).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (PlayRecord temp : records) {
                        if (!TextUtils.isEmpty(resultJson)) {
                            JSONObject json_xiaojin = dataJson_tmp.getJSONObject(MovieRecordManager.getInstance().stripSuffix(temp.movieId));
                            String s_quality = json_xiaojin.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String s_update = json_xiaojin.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String s_new_flag = json_xiaojin.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            String s_ss_eps = json_xiaojin.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            temp.s_quality = s_quality;
                            temp.s_new_flag = s_new_flag;
                            temp.s_ss_eps = s_ss_eps;
                            temp.s_update = s_update;
                            // Marks that at least one record has a real update value.
                            if (!TextUtils.isEmpty(s_update) && !TextUtils.equals(s_update, "0")) {
                                update_show="1";
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // The response is parsed a second time into MovieListResponse2. When data_2 is
                // present, two extra rows follow the records: first an empty row with dataType 2,
                // then a dataType 1 row holding the recommendation list.
                MovieListResponse2 mlistRespon = JsonParser.parse(resultJson, MovieListResponse2.class);
                if (mlistRespon != null && mlistRespon.getData_2() != null) {
                    PlayRecord student2 = new PlayRecord();
                    student2.dataType = 2;
                    records.add(student2);
                    PlayRecord student = new PlayRecord();
                    student.dataType = 1;
                    student.youMayAlsoLike = new ArrayList<>();
                    student.youMayAlsoLike.addAll(mlistRespon.getData_2());
                    records.add(student);
                }
                dataList.clear();
                dataList.addAll(records);
                setDataNotify();
                EventLogger.reportAd(mSource, update_show);
            }
        });
    }

    private void setDataNotify() {
        // The adapter receives the same dataList reference, so later clears of dataList also
        // change the adapter's data.
        radioAdapter.setDatas(dataList);
        radioAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.g18memory_user;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The source must be read before initview, because the adapter constructor receives it.
        if (getArguments() != null) {
            mSource = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initview();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // the main screen's edit control shows only while a history page with rows is on show
        if (getActivity() instanceof DetailActivity2 && dataList != null) {
            ((DetailActivity2) getActivity()).view_flag.setVisibility(isVisibleToUser && dataList.size() > 0 ? View.VISIBLE : View.GONE);
        }
        // The banner is shown when the page becomes visible and hidden when it stops being
        // visible, if attached.
        if (isVisibleToUser){
            if (getActivity() != null) {
                AdBannerManager.getInstance().showBanner(banner_container, getActivity());
            }
        }else{
            if (getActivity() != null && banner_container != null) {
                AdBannerManager.getInstance().hideBanner();
            }
        }
    }

    private void showLogin() {
        //显示是否登陆
        if (!UserManager.isLoggedIn()) {
            // The flag defaults to true and is set to false before the dialog shows, so the dialog
            // appears only while the stored flag is unset. Later loads report bookmark "10" and
            // show the banner-style login prompt instead.
            if (SpUtil.getBoolean(getActivity(), PrefKeys.SHOW_LOGIN_DIALOG, true)) {
                SpUtil.putBoolean(getActivity(), PrefKeys.SHOW_LOGIN_DIALOG, false);
                new LoginDialog(getActivity(), StringDecoder.getInstance().getText(1301), "9", new LoginDialog.LoginDialogListener() {
                    @Override
                    public void onPositive() {
                        IntentHelper.openDetailPair(getActivity(), "25", "");
                    }

                    @Override
                    public void onNegative() {
                        IntentHelper.openDetailPage(getActivity(), "25");
                    }
                }).show();
            } else {
                EventLogger.reportBookmark("10");
                ll_x_no_banner.setVisibility(View.VISIBLE);
            }
        }
    }






    @Override
    protected Subscription subscribeEvents() {
        // Events are handled on the main thread. Login start hides both prompts and shows a
        // progress dialog; login success dismisses it and reloads. The subscription is returned to
        // the base class.
        Subscription rxSubscription = RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object response) {
                if (response != null && response.equals(ApiKeys.LOGIN_STARTED)) {
                    ll_x_no.setVisibility(View.GONE);
                    ll_x_no_banner.setVisibility(View.GONE);
                    showProgressDialog();
                }else
                //登陆成功
                if (response != null && response.equals(PrefKeys.LOGIN_SUCCESS)) {
                    dismissProgressDialog();
                    loadData();
                }
            }
        }).subscribe(RxBus.defaultSubscriber());
        return rxSubscription;
    }


}
