/*
 * Shows one of four personal lists, chosen by an int argument: favorites, reminder records,
 * followed topics or local short movies. newInstance stores the type, onActivityCreated reads it,
 * and initView builds the layout manager and the one adapter for that type. loadData then runs on
 * every resume and on each MINE_DATA_CHANGED bus event, reads the matching list from
 * MovieRecordManager and pushes it into the adapter. The reminder list also asks the server for
 * the status of each stored id and copies the returned fields onto the records before showing
 * them.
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
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.CollectionRecord;
import com.caldavo.lexvonta.data.bean.TopicCollectBean;
import com.caldavo.lexvonta.data.bean.LocalMovie;
import com.caldavo.lexvonta.dservice.mservice.DownloadManager2;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.WatchHistoryAdapter;
import com.caldavo.lexvonta.ui.adapter.ShortAdapter;
import com.caldavo.lexvonta.ui.adapter.FavoriteAdapter;
import com.caldavo.lexvonta.ui.adapter.TopicAdapter;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MinePageFragment extends BaseFragment {

  /**
   * Page type values passed to newInstance; each one picks a layout and adapter in initView and a
   * loader in loadData.
   */
  public static final int COLLECTION = 0; //收藏
  public static final int REMINDME = 1;  //提醒我
  public static final int TOPIC = 2; //已追专题
  public static final int SHORT = 3; //已追短剧

  @BindView(R.id.dAdB) RecyclerView recyclerView;
  /**
   * Only the adapter that matches mPageType is ever created; the other three stay null for the
   * fragment's lifetime.
   */
  WatchHistoryAdapter trailerAdapter;  //提醒
  ShortAdapter shortAdapter;   //短剧
  private int mPageType; //页面类型
  private ArrayList<LocalMovie> shortData;  //已追短剧
  FavoriteAdapter favoriteAdapter;   //收藏
  private TopicAdapter collectedAdapter;  //已追专题
  public List<FavoriteMovie> favoriteData;
  public List<CollectionRecord> trailerData;
  private ArrayList<TopicCollectBean> topicData;

  /**
   * Must run after mPageType is read and before any loadData call, because the loaders use these
   * adapters without null checks. A value other than the four constants sets no adapter.
   */
  private void initView() {
    if (mPageType == COLLECTION) {
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

      favoriteAdapter = new FavoriteAdapter(getActivity());
      recyclerView.setAdapter(favoriteAdapter);
    } else if (mPageType == REMINDME) {
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
      trailerAdapter = new WatchHistoryAdapter(getActivity());
      recyclerView.setAdapter(trailerAdapter);
    } else if (mPageType == TOPIC) {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
      // 1 is LinearLayoutManager.VERTICAL.
      linearLayoutManager.setOrientation(1);
      recyclerView.setLayoutManager(linearLayoutManager);
      collectedAdapter = new TopicAdapter(getActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}));
      recyclerView.setAdapter(collectedAdapter);
    } else if (mPageType == SHORT) {   // 短剧
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
      shortAdapter = new ShortAdapter(getActivity());
      recyclerView.setAdapter(shortAdapter);
    }
  }

  /**
   * Rereads the whole list each time it is called instead of patching the adapter, so edits made
   * on other screens show up on return.
   */
  private void loadData() {
    if (mPageType == COLLECTION) showCData();
    else if (mPageType == REMINDME) showRData();
    else if (mPageType == TOPIC) showCollectedData();
    else if (mPageType == SHORT) showShortData();
  }

  @Override protected int getLayoutId() {
    return R.layout.x9mine_edge;
  }

  @Override protected void setViewText() {
  }



  /**
   * The key must match the one read back in onActivityCreated, or the page type falls back to
   * getInt's default of 0 (favorites).
   */
  public static MinePageFragment newInstance(int pos) {
    Bundle args = new Bundle();
    args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pos);
    MinePageFragment f = new MinePageFragment();
    f.setArguments(args);
    return f;
  }

  @Override protected void lazyLoad() {
  }

  private void showCData() {

    favoriteData = MovieRecordManager.getInstance().getFavoriteList();
    // The cast requires the manager to return an ArrayList instance; any other List type throws
    // ClassCastException here.
    favoriteAdapter.setData((ArrayList<FavoriteMovie>) favoriteData);
    favoriteAdapter.notifyDataSetChanged();
  }

  //  加载已追专题列表
  private void showCollectedData() {
    topicData = MovieRecordManager.getInstance().getTopicCollects();
    collectedAdapter.setDatas(topicData);
    collectedAdapter.notifyDataSetChanged();
  }

  /**
   * 提醒
   */
  private void showRData() {
    trailerData = MovieRecordManager.getInstance().getCollectionRecords();

    if (trailerData != null && trailerData.size() > 0) {
      if (trailerData.size() > 100) {
        trailerData.subList(0, 100);
      }
      StringBuilder sb = new StringBuilder();
      for (CollectionRecord trailerBean : trailerData) {
        sb.append(MovieRecordManager.getInstance().stripSuffix(trailerBean.movieId));
        sb.append(",");
      }
      RequestApi.queryMovieStatus(sb.toString(), new ApiCallback() {
        @Override public void onSuccess(int pageIndex, String data) {
          // An exception from parsing or a missing entry stops the loop, and the error is ignored.
          // Records updated before that point keep their new values.
          try {
            JSONObject jsonObject = JSON.parseObject(data).getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (CollectionRecord trailerBean : trailerData) {
              if (!TextUtils.isEmpty(data)) {
                // The server result is keyed by the same stripped id that was sent in the request.
                JSONObject subJsonObject = jsonObject.getJSONObject(MovieRecordManager.getInstance().stripSuffix(trailerBean.movieId));
                String quality = subJsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String update = subJsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String newFlag = subJsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String ssEps = subJsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                trailerBean.s_quality = quality;
                trailerBean.s_new_flag = newFlag;
                trailerBean.s_ss_eps = ssEps;
                trailerBean.s_update = update;
              }
            }
          } catch (Exception ignored) {
          }

          // Runs whether or not the try block finished, so the records are shown even when no
          // status could be applied.
          trailerAdapter.setData(trailerData);
          trailerAdapter.notifyDataSetChanged();
        }

        @Override public void onFailed(int status, String msg) {
        }
      });
    }

  }

  //短剧
  private void showShortData() {
    shortData = MovieRecordManager.getInstance().getLocalMovies();
    shortAdapter.setData(shortData);
    shortAdapter.notifyDataSetChanged();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // getArguments is null unless the fragment was built through newInstance, and this line would
    // then throw.
    mPageType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
    initView();
  }

  @Override public void onResume() {
    super.onResume();
    loadData();
  }

  @Override protected Subscription subscribeEvents() {
    // Events are delivered on the main thread. Only an event equal to MINE_DATA_CHANGED triggers a
    // reload; all other events are ignored.
    return RxBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
      @Override public void call(Object JSONObject) {
        if (JSONObject != null && JSONObject.equals(PrefKeys.MINE_DATA_CHANGED)) {
          loadData();
        }
      }
    }).subscribe(RxBus.getScheduler());
  }
}
