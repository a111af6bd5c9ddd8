/*
 * Shows the episodes of one season of a series and lets the user switch season or start an episode
 * download. newInstance packs the arguments. onViewCreated reads them, registers for EventBus and
 * builds the views, borrowing the episode adapter from the host DetailActivity. Loading a season
 * posts a LoadEpisodesEvent on RxBus. The resulting list arrives through the public setEpsData,
 * which tags each episode with a DownloadItem and rebuilds the season strip. Download updates come
 * back as EventBus Message objects and are matched to episodes by that DownloadItem's yid.
 * goDownload checks free space and the account tier before addDLTask queues a download.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.SeasonItem;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.EpisodeResponse;
import com.caldavo.lexvonta.data.bean.ShareBean;
import com.caldavo.lexvonta.data.bean.TtDetailBean;
import com.caldavo.lexvonta.data.event.SeasonSelectEvent;
import com.caldavo.lexvonta.data.event.LoadEpisodesEvent;
import com.caldavo.lexvonta.dservice.mservice.DownloadInfo;
import com.caldavo.lexvonta.dservice.mservice.DownloadManager2;
import com.caldavo.lexvonta.dservice.mservice.DownloadItem;
import com.caldavo.lexvonta.ui.activity.DetailActivity;
import com.caldavo.lexvonta.ui.activity.SubscriptionActivity;
import com.caldavo.lexvonta.ui.adapter.SeasonAdapter;
import com.caldavo.lexvonta.ui.adapter.EpisodeAdapter;
import com.caldavo.lexvonta.ui.dialogs.StoragePermissionDialog;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.AndroidUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EpisodeListFragment extends BaseFragment2 implements View.OnClickListener {
 @BindView(R.id.deMi)
 public LinearLayout ly_season_select;
 @BindView(R.id.dAjg)
 public TextView tv_Season_now;
 @BindView(R.id.dIBe)
 RecyclerView rcyv;
 @BindView(R.id.dMjm)
 RecyclerView h_rcyv;
 @BindView(R.id.djCn)
 TextView toolbar_title;
 @BindView(R.id.dgnW)
 TextView tv_title;
 @BindView(R.id.deQW)
 ImageView iv_back;
 @BindView(R.id.dNQa)
 ImageView iv_close;
 @BindView(R.id.dkqo)
 View ly_all;
 @BindView(R.id.dIuA)
 TextView tv_download_all;
 @BindView(R.id.dGzb)
 TextView tv_manage_task;
 @BindView(R.id.dEoZ)
 LinearLayout control_progress_bar;
 @BindView(R.id.dExI)
 Button btn_retry;
 /**
  * Series data from the arguments; its data.title and data.ssn_list are read without null checks
  * in several methods.
  */
 public TtDetailBean ttDetailBean;
 /**
  * Season strip entries, cleared and refilled on each showPop call.
  */
 List<SeasonItem> numList = new ArrayList<>();
 /**
  * Episode most recently passed the free-space check in goDownload, set before the tier checks
  * run.
  */
 public EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 currentDownBean;
 private String seasonname;
 private EpisodeAdapter madapter;
 private SeasonAdapter numAdapter;
 private String season_title;
 private TtDetailBean.MovieTVSeriesMyflixerDetailBean4 season_data;
 private ShareBean ttShareBean;
 private String movid;
 /**
  * Episodes of the season on screen, the same list instance handed to the adapter; loadMflxEps
  * clears it while the next season loads.
  */
 private List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> mPageDataList;

 /**
  * Source code from the arguments, forwarded to SeasonAdapter, the login dialog and the stats
  * reports.
  */
 private int mSource;

 /**
  * Argument keys, computed once when the class loads; newInstance and onViewCreated must use the
  * same constants to find each value.
  */
 public static String TTDETAILBEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
 public static String TTSHAREBEAN = StringDecoder.decode(new byte[]{}, new byte[]{});
 public static String SEASON_Data = StringDecoder.decode(new byte[]{}, new byte[]{});
 public static String SEASON_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
 public static String MOVID = StringDecoder.decode(new byte[]{}, new byte[]{});
 public static String SOURCE = StringDecoder.decode(new byte[]{}, new byte[]{});

 @Override
 protected void setViewText() {
  // Labels come from StringDecoder's string table by index.
  tv_download_all.setText(StringDecoder.getInstance().getString(146));
  tv_manage_task.setText(StringDecoder.getInstance().getString(530) + " " + StringDecoder.getInstance().getString(670));
 }

 @Override
 protected int getLayoutId() {
  return R.layout.r2attributed_lock;
 }

 /**
  * Left empty; loading starts from onViewCreated instead.
  */
 @Override
 protected void lazyLoad() {

 }

 /**
  * The size is taken from the HD entry when it has both a link and a size, otherwise from SD;
  * without a share bean or usable sizes, the space check is skipped.
  */
 private void goDownload(EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 bean) {
  String limitSize = "";
  String sizeLimit = "";
  if (ttShareBean != null && ttShareBean.data != null) {
   ShareBean.MovieTVSeriesMyflixerDetailShareBean2 data = ttShareBean.data;
   MovieHomeBean.MovieDetailBean3 hd = data.hd;
   MovieHomeBean.MovieDetailBean3 sd = data.sd;
   if (hd != null && !TextUtils.isEmpty(hd.link) && !TextUtils.isEmpty(hd.size)) {
    sizeLimit = hd.size;
   } else if (sd != null && !TextUtils.isEmpty(sd.link) && !TextUtils.isEmpty(sd.size)) {
    sizeLimit = sd.size;
   }
  }
  if (!TextUtils.isEmpty(sizeLimit)) {
   // A non-numeric size throws here, uncaught. After dividing by 1024, the value is compared
   // directly with ScreenUtil.getFreeSpace(), so both must be in the same unit. Example: size
   // "3072" gives 3.0; with free space 1 the shortfall is formatted as "2.00" and shown in the
   // dialog.
   double mValue = Double.parseDouble(sizeLimit);
   mValue = mValue / 1024d;
   long size = ScreenUtil.getFreeSpace();
   DecimalFormat decimalFormat = new DecimalFormat("##0.00");
   double needSize = mValue - size;
   limitSize = decimalFormat.format(needSize);
   // Not enough free space for this episode: show the storage dialog instead of downloading
   if (size < mValue) {
    StoragePermissionDialog dialog = new StoragePermissionDialog(getActivity(), new StoragePermissionDialog.OnConfirmListener() {
     @Override
     public void onConfirm() {

     }
    }, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
     Configuration.ORIENTATION_LANDSCAPE :
     Configuration.ORIENTATION_PORTRAIT, limitSize);
    dialog.show();
    // Reports the blocked download; this needs ttDetailBean.data and season_data to be non-null.
    StatsReporter.reportShare(movid, ttDetailBean.data.title, StringDecoder.decode(new byte[]{}, new byte[]{}), "1",
     StringDecoder.decode(new byte[]{}, new byte[]{}),
     5, 12, bean.id + "", bean.title, season_data.id + "", season_data.title);
    return;
   }
  }
  if (getActivity() == null) return;
  currentDownBean = bean;
  // Downloads go ahead while this limit is below 3. Premium goes straight through. A trial user
  // must be logged in, else the login dialog opens. Restricted, paid and special users at 3 or
  // more go to the subscription screen. Others at 3 or more need the host's unLockDown flag, else
  // the lock dialog opens. Example: a logged-in trial user with limit 3 opens SubscriptionActivity
  // with code 10.
  int limitSize1 = AppConfig.getInstance().getLimit();
  if (AppConfig.getInstance().isPremium()) {
   addDLTask(bean);
  } else {
   if (AppConfig.getInstance().isTrialUser()) {
    if (UserManager.isLoggedIn()) {
     if (limitSize1 < 3) {
      addDLTask(bean);
     } else {
      SubscriptionActivity.startActivity(getActivity(), 10);
     }
    } else {
     ((DetailActivity) getActivity()).showLoginDialog("7", mSource);
    }
   } else {
    if (AppConfig.getInstance().isRestricted() || AppConfig.getInstance().isPaid() ||
      AppConfig.getInstance().isSpecial()) {
     if (limitSize1 < 3) {
      addDLTask(bean);
     } else {
      SubscriptionActivity.startActivity(getActivity(), 10);
     }
    } else {
     if (limitSize1 < 3) {
      addDLTask(bean);
     } else {
      if (((DetailActivity) getActivity()).unLockDown) {
       addDLTask(bean);
      } else {
       ((DetailActivity) getActivity()).showLockDialog("2");
      }
     }
    }
   }
  }
 }

 /**
  * Pairs with the register call in onViewCreated, whose isRegistered guard avoids a double
  * registration when the view is recreated.
  */
 @Override
 public void onDestroy() {
  super.onDestroy();
  EventBus.getDefault().unregister(this);
 }

 /**
  * Runs only while the host is the top activity and for messages with arg1 1002. msg.obj must be a
  * DownloadInfo. what 16 updates progress, 18 refreshes the whole list, and 17, 5, 6 and 7 refresh
  * the single matching row.
  */
 @Subscribe
 public void onEvent(Message msg) {
  boolean activityTop = AndroidUtils.isActivityTop(getActivity());
  if (!activityTop) return;
  if (msg == null) return;
  if (msg.arg1 != 1002) return;

  switch (msg.what) {

   case 17:
    upDataUi((DownloadInfo) msg.obj);
    break;

   case 16:
    upDateProgress((DownloadInfo) msg.obj);
    break;
   case 18:
    upDataUi2((DownloadInfo) msg.obj);
    break;
   case 5:
   case 6:
   case 7:
    upDataUi((DownloadInfo) msg.obj);
    break;
   default:
    break;
  }
 }

 @Override
 public void onResume() {
  super.onResume();
 }

 @Override
 public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
  super.onViewCreated(view, savedInstanceState);
  if (!EventBus.getDefault().isRegistered(this)) {
   EventBus.getDefault().register(this);
  }
  // getArguments() is expected to be set by newInstance; otherwise this dereference throws.
  ttDetailBean = (TtDetailBean) (getArguments()).getSerializable(TTDETAILBEAN);
  season_data = (TtDetailBean.MovieTVSeriesMyflixerDetailBean4) (getArguments()).getSerializable(SEASON_Data);
  season_title = getArguments().getString(SEASON_TITLE);
  movid = getArguments().getString(MOVID);
  mSource = getArguments().getInt(SOURCE, 0);
  // initView only runs while the fragment is attached, since it casts the host activity.
  if (isAdded()) {
   initView();
  }
 }

 /**
  * Any exception during setup is caught and dropped.
  */
 private void initView() {
  try {
   LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
   layoutManager.setOrientation(RecyclerView.HORIZONTAL);
   h_rcyv.setLayoutManager(layoutManager);
   numAdapter = new SeasonAdapter(getActivity(), mSource + "");
   h_rcyv.setAdapter(numAdapter);
   // Without an adapter from the host, setup stops here, so no title, click listener or first load
   // happens.
   if ((madapter = ((DetailActivity) getActivity()).mAdapter) == null) return;
   toolbar_title.setText(ttDetailBean.data.title);
   tv_title.setText(ttDetailBean.data.title);
   if (ttDetailBean != null) {
    h_rcyv.setVisibility(View.VISIBLE);
   }
   ly_all.setVisibility(View.GONE);
   iv_close.setOnClickListener(this);
   tv_Season_now.setText(season_title);
   rcyv.setLayoutManager(new LinearLayoutManager(getActivity()));
   // Each episode's more action tries the download, reports the position against the list size,
   // then redraws every row.
   madapter.setOnMoreClick((bean, position) -> {
    goDownload(bean);
    StatsReporter.reportSelection(movid, ttDetailBean.data.title, mSource, 50, bean.id + "", bean.title, 3, 2, seasonname, position, mPageDataList.size());
    madapter.notifyDataSetChanged();
   });
   rcyv.setAdapter(madapter);
   // Loads the season passed in the arguments.
   loadMflxEps(season_data.id + "", season_title);
  } catch (Exception e) {
  }
 }

 /**
  * Only the close icon has this listener; it delegates to the host's back handling.
  */
 @Override
 public void onClick(View v) {
  int id = v.getId();
  if (id == R.id.dNQa) {
   getActivity().onBackPressed();
  }
 }

 /**
  * Shows the progress bar and hides retry before posting. Clearing mPageDataList also empties the
  * adapter's list until setEpsData delivers the new one.
  */
 private void loadMflxEps(String season_id, String season_title) {
  seasonname = season_title;
  tv_Season_now.setText(seasonname);
  control_progress_bar.setVisibility(View.VISIBLE);
  btn_retry.setVisibility(View.GONE);
  if (mPageDataList != null) mPageDataList.clear();
  RxBus.getDefault().post(new LoadEpisodesEvent(season_id, season_title, true));
 }

 /**
  * Each DownloadItem yid is the episode id, "@@", the movie id and two fixed suffixes, which the
  * download handlers compare with DownloadInfo.movieId. isNew is true unless season_id is the id
  * of the last entry of ssn_list. Example: ids 11, 12, 13 with season_id "13" pass 0, and "12"
  * passes 1. An empty ssn_list throws.
  */
 public void setEpsData(List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> pageDataList, String season_id, String season_title) {
  control_progress_bar.setVisibility(View.GONE);
  this.season_title = season_title;
  mPageDataList = pageDataList;
  for (int i = 0; i < mPageDataList.size(); i++) {
   EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 bean = mPageDataList.get(i);
   DownloadItem itemBean = new DownloadItem();
   itemBean.yid = bean.id + "@@" + movid + StringDecoder.decode(new byte[]{}, new byte[]{})
     + StringDecoder.decode(new byte[]{}, new byte[]{});
   bean.itemBean = itemBean;
  }
  List<TtDetailBean.MovieTVSeriesMyflixerDetailBean4> ssn_list = ttDetailBean.data.ssn_list;
  boolean isNew = !TextUtils.equals(ssn_list.get(ssn_list.size() - 1).id + "", season_id);
  madapter.setDatas(mPageDataList, season_data, isNew == true ? 1 : 0);
  madapter.notifyDataSetChanged();
  showPop();
 }

 /**
  * Marks as playing each season whose title equals season_title. The strip scrolls to the last
  * such match, or to 0 if none matches. The listener is replaced on every call.
  */
 private void showPop() {
  numList.clear();
  int isPlayingIndex = 0;
  for (int i = 0; i < ttDetailBean.data.ssn_list.size(); i++) {
   TtDetailBean.MovieTVSeriesMyflixerDetailBean4 seasonItem = ttDetailBean.data.ssn_list.get(i);
   SeasonItem item = new SeasonItem();
   item.num = seasonItem;
   if (TextUtils.equals(seasonItem.title, season_title)) {
    item.isPlaying = true;
    isPlayingIndex = i;
   } else {
    item.isPlaying = false;
   }
   numList.add(item);
  }
  numAdapter.setDatas(numList);
  numAdapter.notifyDataSetChanged();
  h_rcyv.scrollToPosition(isPlayingIndex);
  numAdapter.setLister(new SeasonAdapter.OnSeasonSelectListener() {
   @Override
   public void onSelect(TtDetailBean.MovieTVSeriesMyflixerDetailBean4 season) {
    season_title = season.title;
    // Announces the choice with code 127 before loading that season's episodes.
    RxBus.getDefault().post(new SeasonSelectEvent(season, 127));
    loadMflxEps(season.id + "", season.title);
   }
  });
 }

 /**
  * The only place the argument keys are written; onViewCreated reads the same keys back.
  */
 public static EpisodeListFragment newInstance(String movid, TtDetailBean ttDetailBean,
                                               TtDetailBean.MovieTVSeriesMyflixerDetailBean4 season_data, String season_title, int source) {
  Bundle args = new Bundle();
  EpisodeListFragment fragment = new EpisodeListFragment();
  args.putSerializable(TTDETAILBEAN, ttDetailBean);
  args.putSerializable(SEASON_Data, season_data);
  args.putString(SEASON_TITLE, season_title);
  args.putString(MOVID, movid);
  args.putInt(SOURCE, source);
  fragment.setArguments(args);
  return fragment;
 }

 /**
  * Failures such as mPageDataList being null before the first load are caught and ignored.
  */
 private void sendPoint(int index) {
  try {
   StatsReporter.reportSelection(movid, ttDetailBean.data.title, mSource, index, "", "", 3, 2, seasonname, 0, mPageDataList.size());
  } catch (Exception e) {
  }
 }

 /**
  * Runs on the main thread. It marks the first episode whose yid matches with down type 3 and the
  * reported status, then redraws the whole list.
  */
 private void upDataUi2(DownloadInfo downloadInfo) {
  ThreadHelper.runOnMain(new Runnable() {
   @Override
   public void run() {
    if (downloadInfo != null && mPageDataList != null && mPageDataList.size() > 0) {
     for (int i = 0; i < mPageDataList.size(); i++) {
      EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 tvSeriesEPSBean = mPageDataList.get(i);
      DownloadItem databean = tvSeriesEPSBean.itemBean;
      if (TextUtils.equals(databean.yid, downloadInfo.movieId)) {
       databean.setDownType(3);
       databean.setDownStatus(downloadInfo.status);
       madapter.notifyDataSetChanged();
       return;
      }
     }
    }
   }
  });
 }

 /**
  * Same matching as upDataUi2, but only row i is redrawn, with a payload so the adapter can rebind
  * part of it.
  */
 private void upDataUi(DownloadInfo downloadInfo) {
  ThreadHelper.runOnMain(new Runnable() {
   @Override
   public void run() {
    if (downloadInfo != null && mPageDataList != null && mPageDataList.size() > 0) {
     for (int i = 0; i < mPageDataList.size(); i++) {
      EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 tvSeriesEPSBean = mPageDataList.get(i);
      DownloadItem databean = tvSeriesEPSBean.itemBean;
      if (TextUtils.equals(databean.yid, downloadInfo.movieId)) {
       databean.setDownType(3);
       databean.setDownStatus(downloadInfo.status);
       madapter.notifyItemChanged(i, StringDecoder.decode(new byte[]{}, new byte[]{}));
       return;
      }
     }
    }
   }
  });
 }

 private void upDateProgress(DownloadInfo downloadInfo) {
  ThreadHelper.runOnMain(new Runnable() {
   @Override
   public void run() {
    if (downloadInfo != null && mPageDataList != null && mPageDataList.size() > 0) {
     for (int i = 0; i < mPageDataList.size(); i++) {
      EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 tvSeriesEPSBean = mPageDataList.get(i);
      DownloadItem databean = tvSeriesEPSBean.itemBean;
      String yid = databean.yid;
      // Items already in status 300 are not switched back to downloading
      if (TextUtils.equals(yid, downloadInfo.movieId) && databean.getDownStatus() != 300) {
       databean.setDownType(3);
       databean.setTotalSize(downloadInfo.totalSize);
       databean.setProgress(downloadInfo.progress);
       databean.setDownStatus(2);
       madapter.notifyItemChanged(i, StringDecoder.decode(new byte[]{}, new byte[]{}));
       return;
      }
     }
    }
   }
  });
 }

 /**
  * Ids are passed as strings; the manager's boolean result is shown by the host's toast when the
  * host is a DetailActivity.
  */
 public void addDLTask(EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 bean) {
  boolean canDownload = DownloadManager2.getInstance().addDownloadTask(getContext(),
   movid,
   (season_data.id) + "",
   (bean.id) + "",
   ttDetailBean.data.cover,
   ttDetailBean.data.title,
   season_data.title,
   bean.title);
  if (getActivity() != null) {
   if (getActivity() instanceof DetailActivity) {
    ((DetailActivity) getActivity()).showDToast(canDownload);
   }
  }
 }

 /**
  * Supplies the HD and SD sizes used by goDownload's free-space check; if it is not set, that
  * check is skipped.
  */
 public void setShareBean(ShareBean ttShareBean) {
  this.ttShareBean = ttShareBean;
 }
}
