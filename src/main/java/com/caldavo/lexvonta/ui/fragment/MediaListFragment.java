/*
 * Shows one of four saved-media lists in a RecyclerView, chosen by a page type that newInstance
 * stores in the fragment arguments. onActivityCreated reads that type, and initView builds the
 * matching layout manager and adapter. loadData runs on every onResume and whenever the RxBus
 * delivers the refresh event. It fetches the matching list from the repository singletons and
 * hands it to that adapter. For REMINDME, the list is also posted to the server, and fields from
 * the response are copied onto each record before display, so initView must run before any load.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.LocalMovie;
import com.caldavo.lexvonta.data.bean.CollectionRecord;
import com.caldavo.lexvonta.data.bean.TopicCollectBean;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.dservice.mservice.MovieRepository;
import com.caldavo.lexvonta.ui.adapter.WatchHistoryAdapter;
import com.caldavo.lexvonta.ui.adapter.ShortAdapter;
import com.caldavo.lexvonta.ui.adapter.FavoriteAdapter;
import com.caldavo.lexvonta.ui.adapter.TopicAdapter;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.EncodedStrings;
import com.caldavo.lexvonta.util.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MediaListFragment extends BaseFragment{
    /**
     * Each page type selects one layout and adapter in initView and one loader in loadData; any
     * other value leaves the list with no adapter and loads nothing.
     */
    public  static  final int COLLECTION = 0;
    public  static  final int REMINDME = 1;
    public  static  final int TOPIC = 2;
    public  static  final int SHORT =  3;

    @BindView(R.id.dAAT)
    RecyclerView rcyv;

    /**
     * Holds one of the page type constants, read from the arguments in onActivityCreated.
     */
    private int mPageType;

    /**
     * After showRData this may be a 100-entry subList view; the network callback reads and updates
     * this same reference.
     */
    public List<CollectionRecord> trailerData;
    public List<FavoriteMovie> favoriteData;
    private ArrayList<TopicCollectBean> topicData;
    private ArrayList<LocalMovie> shortData;

    ShortAdapter shortAdapter;
    WatchHistoryAdapter trailerAdapter;
    FavoriteAdapter favoriteAdapter;

    private TopicAdapter collectedAdapter;
    /**
     * Only the adapter for the current type is created, so the other adapter fields stay null for
     * this fragment's lifetime.
     */
    private void initView(){
        if(mPageType == COLLECTION){
            rcyv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            favoriteAdapter = new FavoriteAdapter(getActivity());
            rcyv.setAdapter(favoriteAdapter);
        }else if(mPageType == REMINDME){

            rcyv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            trailerAdapter =  new WatchHistoryAdapter(getActivity());
            rcyv.setAdapter(trailerAdapter);
        }else if(mPageType ==TOPIC){

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);

            rcyv.setLayoutManager(manager);
            collectedAdapter = new TopicAdapter(getActivity(), StringResolver.resolve(new byte[]{}, new byte[]{}));
            rcyv.setAdapter(collectedAdapter);

        }else if(mPageType ==SHORT){

            rcyv.setLayoutManager(new GridLayoutManager(getContext(), 3));
            shortAdapter = new ShortAdapter(getActivity());
            rcyv.setAdapter(shortAdapter);

        }
    }

    /**
     * Each branch uses the adapter created by the same branch of initView, so this must not run
     * before onActivityCreated.
     */
    private void loadData() {
        if(mPageType == COLLECTION){
            showCData();
        }else if(mPageType ==REMINDME){
            showRData();
        }else if(mPageType ==TOPIC){

            showCollectedData();
        }else if(mPageType ==SHORT){

            showShortData();
        }
    }

    /**
     * The key comes from the same StringResolver.resolve call that onActivityCreated uses to read
     * the index back.
     */
    public static MediaListFragment newInstance(int index) {

        Bundle args = new Bundle();
        args.putInt(StringResolver.resolve(new byte[]{}, new byte[]{}), index);
        MediaListFragment fragment = new MediaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showCData(){
        favoriteData = MovieRepository.getInstance().getFavoriteList();
        favoriteAdapter.setData((ArrayList<FavoriteMovie>) favoriteData);
        favoriteAdapter.notifyDataSetChanged();
    }

    private void showCollectedData(){
        topicData = MovieRecordManager.getInstance().getTopicCollects();
        collectedAdapter.setDatas(topicData);
        collectedAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing when the subscribe list is null or empty, and the adapter is only updated
     * inside onSuccess, so a failed request leaves the grid with whatever it showed before.
     */
    private void showRData(){
        trailerData = MovieRepository.getInstance().getSubscribeList();
        if(trailerData != null && trailerData.size()>0){

            // For example, 150 records give a view of the first 100; only those are sent and
            // displayed.
            if(trailerData.size()>100){
               trailerData = trailerData.subList(0, 100);
            }

            // Builds a comma-separated id list with a trailing comma; two records whose stripped
            // ids are x and y produce "x,y,".
            StringBuilder builder = new StringBuilder();
            for (CollectionRecord entry:trailerData) {
                builder.append(MovieRecordManager.getInstance().stripSuffix(entry.movieId));
                builder.append(",");
            }

            RequestApi.postRecentPlay(builder.toString(), new ResultCallback() {
                @Override
                public void onSuccess(int code, String content) {
                    try{
                        // The response holds one nested object per record, keyed by the same
                        // stripped id that was sent.
                        JSONObject jsonObject = JSON.parseObject(content).getJSONObject(StringResolver.resolve(new byte[]{}, new byte[]{}));

                        for (CollectionRecord entry:trailerData) {
                            if(!TextUtils.isEmpty(content)){

                                // If an id is missing from the response, obj is null and getString
                                // throws; the catch below then ends the loop, so later records
                                // keep their old fields.
                                JSONObject obj = jsonObject.getJSONObject(MovieRecordManager.getInstance().stripSuffix(entry.movieId));
                                String qua = obj.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                String upd = obj.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                String nwf = obj.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                String ssp = obj.getString(StringResolver.resolve(new byte[]{}, new byte[]{}));
                                entry.s_quality = qua;
                                entry.s_new_flag = nwf;
                                entry.s_ss_eps = ssp;
                                entry.s_update = upd;
                            }
                        }
                    }catch (Exception e){
                    }
                    // Runs whether or not parsing succeeded, so the records are always shown once
                    // the server answers.
                    trailerAdapter.setData(trailerData);
                    trailerAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(int code, String errorMessage) {
                }
            });

        }

    }

    private void showShortData(){
        shortData = MovieRepository.getInstance().getCollectList();
        shortAdapter.setData(shortData);
        shortAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w20query_encoding;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be set before initView, which branches on it; onResume, and so the first load,
        // comes after this.
        mPageType = getArguments().getInt(StringResolver.resolve(new byte[]{}, new byte[]{}));

        initView();
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected void lazyLoad() {

    }
    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume picks up changes to the stored lists made while this fragment
        // was hidden.
        loadData();
    }
    @Override
    protected Subscription subscribeEvents() {
        // Events arrive on the main thread, so loadData can touch the adapters directly; only a
        // value equal to EncodedStrings.refreshEvent triggers a reload, and null or other values
        // are ignored.
        return RxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object value) {
                        if (value != null) {
                            if(value.equals(EncodedStrings.refreshEvent)){

                                loadData();
                            }
                        }
                    }
                })
                .subscribe(RxBus.getSubscriber());
    }

}
