/*
 * Binds a list of DownloadItemBean rows to RecyclerView items and turns taps on them into
 * DownloadService commands, queue hand-offs, database updates and navigation. setDatas must be
 * called before the list is laid out, because getItemCount and every bind and click read datas
 * directly. Each bind picks a finished or in-progress layout from the row's downStatus and type. A
 * click either toggles selection in edit mode, opens a delete/priority dialog, opens the title, or
 * advances the download through setProgressClick. A videofrom of 0 routes queue and database work
 * to the movie bean (mBean), and any other value routes it to the series bean (ttBean).
 */
package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.common.file.FileSizeCalculator;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.DownloadItemBean;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.DownloadInfo;
import com.caldavo.lexvonta.dservice.mservice.TvDownloadManager;
import com.caldavo.lexvonta.dservice.mservice.DownloadService;
import com.caldavo.lexvonta.dservice.mservice.MovieDownloadQueue;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.dservice.mservice.TvSeriesDownloadQueue;
import com.caldavo.lexvonta.ui.dialogs.DeleteConfirmDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.PrefStore;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.TextFormatter;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created on the thread that builds the adapter; upItemData posts its notifyItemChanged calls
     * through it so they run on that thread's looper rather than on the caller's thread.
     */
    Handler mHandler = new Handler();
    /**
     * Held by reference from setDatas, so rows removed here are also removed from the caller's
     * list.
     */
    private List<DownloadItemBean> datas;
    /**
     * Used to start the service, show dialogs and read preferences; onCreateViewHolder fills it
     * from the parent view if the constructor received null.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Optional; every call site checks it for null before calling onSelectionChanged.
     */
    private ItemClickListener lister;
    /**
     * In edit mode, clicks toggle isSelect instead of acting on the download, and the progress
     * layout shows select icons.
     */
    private boolean isEdit;
    /**
     * When true, the first-row tip is hidden on every bind, overriding the stored preference.
     */
    private boolean isShowPop;//是否显示弹窗

    public DownloadListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Builds a fresh DownloadInfo snapshot of the row for DownloadService. Callers that change
     * downStatus afterwards still send the status from before the change. The name joins list id,
     * tv id, list title and file name with "&&" separators, followed by a StringDecoder value.
     * videoFrom is fixed at 2 for every snapshot.
     */
    private DownloadInfo getFileMovieInfo(DownloadItemBean downloadItemBean) {
        DownloadInfo info = new DownloadInfo();
        info.status = downloadItemBean.downStatus;
        info.name = downloadItemBean.getList_id() + "&&" + downloadItemBean.getTvId() + "&&" + downloadItemBean.listTitle + "&&" + downloadItemBean.fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
        info.url = downloadItemBean.downUrl;
        info.movieId = downloadItemBean.getTvId();
        info.path = downloadItemBean.path;
        info.videoFrom = 2;
        return info;
    }

    /**
     * Wraps the action and snapshot in an Intent for DownloadService. From API 26 it starts the
     * service with startForegroundService, since the platform restricts plain background service
     * starts there.
     */
    private void sendCommandToDownload(String action, DownloadInfo downloadInfo) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadInfo);
        intent.setAction(action);

        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Toggles the row between status 300 and status 1 and sends ACTION_ADD_TASK either way. The
     * toggle is decided from the snapshot, so for a row at status 2 the bean becomes 300 while the
     * Intent still carries 2.
     */
    private void sendDownloadService(DownloadItemBean downloadItemBean, int position) {
        DownloadInfo downloadInfo = getFileMovieInfo(downloadItemBean);

        if (downloadInfo.status != 300) {
            EventLogger.reportLevel(5, 1);
            downloadItemBean.downStatus = 300;
        } else {
            downloadItemBean.downStatus = 1;
            EventLogger.reportLevel(6, 1);
        }
        // Passes payload 0, but only the two-argument onBindViewHolder is overridden, so the row
        // is fully rebound.
        notifyItemChanged(position, 0);
        sendCommandToDownload(DownloadService.ACTION_ADD_TASK, downloadInfo);
    }

    /**
     * Marks the row as status 1 and re-enqueues its source bean on the movie or series queue
     * directly, instead of sending an Intent to the service.
     */
    private void sendDownloadErrorService(DownloadItemBean downloadItemBean, int position) {
        getFileMovieInfo(downloadItemBean);

        downloadItemBean.downStatus = 1;
        notifyItemChanged(position, 0);
        if (downloadItemBean.videofrom == 0) {
            MovieDownloadQueue.getInstance().enqueue(downloadItemBean.mBean);
        } else {
            TvSeriesDownloadQueue.getInstance().enqueue(downloadItemBean.ttBean);
        }
    }

    /**
     * Reached only for rows at status 1; it sets 300 and sends ACTION_ADD_TASK with a snapshot
     * that still holds 1.
     */
    private void sendDownloadWattingService(DownloadItemBean downloadItemBean, int position) {
        DownloadInfo downloadInfo = getFileMovieInfo(downloadItemBean);

        downloadItemBean.downStatus = 300;
        sendCommandToDownload(DownloadService.ACTION_ADD_TASK, downloadInfo);
        notifyItemChanged(position, 0);
    }

    /**
     * Opens the confirm dialog for a row. isComplete is true only for status 8, the same status
     * that selects the finished layout when binding.
     */
    private void setDeleteItem(final DownloadItemBean downloadItemBean, final int position) {
        boolean isComplete = false;
        if (downloadItemBean.getDownStatus() == 8) {
            isComplete = true;
        }
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(context, downloadItemBean.getTvId(), downloadItemBean.title, 0, 0, isComplete);
        dialog.setCallback(new DeleteConfirmDialog.Callback() {
            @Override
            public void onDelete() {
                // The position was captured when the dialog opened; the size check keeps it from
                // throwing if the list has shrunk before the user confirms.
                if (datas.size() > position) {
                    datas.remove(position);
                }
                notifyDataSetChanged();
                // Row removal, database delete, file delete and service removal all follow from
                // this call.
                sendDeleteFileInfo(downloadItemBean);
                if (downloadItemBean.videofrom == 0) {
                    EventLogger.reportPair(5, 1);
                } else {
                    EventLogger.reportPair(5, 2);
                }

            }

            // Logs the source kind, then asks the service to start this task ahead of the others.
            @Override
            public void onPriority() {
                if (downloadItemBean.videofrom == 0) {
                    EventLogger.reportPair(4, 1);
                } else {
                    EventLogger.reportPair(4, 2);
                }
                sendPriority_D(downloadItemBean, position);
            }
        });
        dialog.show();
    }

    /**
     * Shows the on-disk size in place of progress. The size is summed over the parent directory of
     * getAddress, so every file in that folder counts, not only the addressed file.
     */
    private void setDownFileType_finish(DownloadItemBean downloadItemBean, DownloadViewHolder downloadViewHolder) {
        downloadViewHolder.progressLayout.setVisibility(View.GONE);
        downloadViewHolder.progressBar.setVisibility(View.GONE);
        downloadViewHolder.sizeInfoText.setVisibility(View.VISIBLE);
        File file = new File(downloadItemBean.getAddress());
        File parent = file.getParentFile();
        long size = FileSizeCalculator.calculateSize(parent);
        String f = FileUtils.formatSize(App.getContext(), size);
        downloadViewHolder.sizeInfoText.setText(f);
    }

    /**
     * Fills the in-progress layout. percentText is set on each bind even though it is hidden here,
     * so only its content is kept current.
     */
    private void setDownFileType_progress(DownloadItemBean downloadItemBean, final DownloadViewHolder downloadViewHolder) {
        downloadViewHolder.progressLayout.setVisibility(View.VISIBLE);
        downloadViewHolder.progressBar.setVisibility(View.VISIBLE);
        downloadViewHolder.percentText.setVisibility(View.GONE);
        downloadViewHolder.sizeText.setTextColor(AndroidUtils.getColorById(R.color.aAR));
        long loadingLength = downloadItemBean.getLoadingLength();
        long totalSize = downloadItemBean.getTotalSize();
        downloadViewHolder.statusText.setTextColor(AndroidUtils.getColorById(R.color.aAR));
        // For example, 50 loaded of 200 gives 25.0. If total is 0 with some bytes loaded, the
        // result is Infinity and shows "100%". If both are 0, the NaN fails the >= test and falls
        // to the getProgress branch. A negative total is handled by Math.abs.
        double v = (double) loadingLength / (double) totalSize * 100;
        if (Math.abs(v) >= 100) {
            downloadViewHolder.percentText.setText("100%");
        } else {
            if (totalSize == 0 || totalSize < 0) {
                downloadViewHolder.percentText.setText(downloadItemBean.getProgress() + "%");
            } else {
                String s = TextFormatter.format("", Math.abs(v));
                downloadViewHolder.percentText.setText(s + "%");
            }
        }
        // Selected and unselected rows pass different IconImageView codes; outside edit mode a
        // fixed drawable replaces them.
        if (isEdit) {//编辑状态
            if (downloadItemBean.isSelect) {
                downloadViewHolder.selectIcon.setMyImageDrawable(272);
            } else {
                downloadViewHolder.selectIcon.setMyImageDrawable(352);
            }
        } else {
            downloadViewHolder.selectIcon.setImageDrawable(AppCompatResources.getDrawable(AndroidUtils.getAppContext(), R.drawable.d8topic_constrain));
        }
        // The bar uses the bean's own progress value, not the percentage computed above.
        downloadViewHolder.progressBar.setProgress(downloadItemBean.getProgress());
        // Type is checked first; only types 1 to 3 go on to look at downStatus. Types 4 and 5
        // share text 557 with the failure cases further down.
        if (downloadItemBean.type == 4 || downloadItemBean.type == 5) {
            downloadViewHolder.statusText.setVisibility(View.VISIBLE);
            downloadViewHolder.statusText.setText(StringDecoder.getInstance().getString(557));
        } else if (downloadItemBean.type == 0) {
            downloadViewHolder.sizeText.setVisibility(View.VISIBLE);
            downloadViewHolder.sizeText.setText(StringDecoder.getInstance().getString(481));
        } else if (downloadItemBean.type == 7) {
            downloadViewHolder.statusText.setVisibility(View.VISIBLE);
            downloadViewHolder.statusText.setText(StringDecoder.getInstance().getString(293));
        } else if (downloadItemBean.type == 1 || downloadItemBean.type == 2 || downloadItemBean.type == 3) {
            // Status 2 shows the current speed, formatted by AndroidUtils.formatFileSize, in
            // sizeText, and colours both texts aeN.
            if (downloadItemBean.getDownStatus() == 2) {
                // show the current download speed
                downloadViewHolder.sizeText.setVisibility(View.VISIBLE);
                downloadViewHolder.statusText.setTextColor(AndroidUtils.getColorById(R.color.aeN));
                downloadViewHolder.statusText.setVisibility(View.VISIBLE);
                downloadViewHolder.statusText.setText(StringDecoder.getInstance().getString(18));
                long speed = downloadItemBean.getSpeed();
                String speedStr = AndroidUtils.formatFileSize(speed);
                downloadViewHolder.sizeText.setText(speedStr + "");
                downloadViewHolder.sizeText.setTextColor(AndroidUtils.getColorById(R.color.aeN));

            } else {
                // Types 1 and 2 split only into statuses 0, 111 and 1 (text 481) and everything
                // else (text 293). Type 3 reaches the chain below, where unlisted statuses leave
                // both texts hidden as setHolder_DownloadMovie left them.
                if (downloadItemBean.type == 2 || downloadItemBean.type == 1) {
                    if (downloadItemBean.getDownStatus() == 0 || downloadItemBean.getDownStatus() == 111 || downloadItemBean.getDownStatus() == 1) {
                        downloadViewHolder.sizeText.setVisibility(View.VISIBLE);
                        downloadViewHolder.sizeText.setText(StringDecoder.getInstance().getString(481));
                    } else {
                        downloadViewHolder.statusText.setVisibility(View.VISIBLE);
                        downloadViewHolder.statusText.setText(StringDecoder.getInstance().getString(293));
                    }
                } else if (downloadItemBean.getDownStatus() == 1 || downloadItemBean.getDownStatus() == 111) {
                    downloadViewHolder.sizeText.setVisibility(View.VISIBLE);
                    downloadViewHolder.sizeText.setText(StringDecoder.getInstance().getString(481));
                } else if (downloadItemBean.getDownStatus() == 300) {
                    downloadViewHolder.statusText.setVisibility(View.VISIBLE);
                    downloadViewHolder.statusText.setText(StringDecoder.getInstance().getString(293));
                } else if (downloadItemBean.getDownStatus() == 500) {
                    downloadViewHolder.statusText.setVisibility(View.VISIBLE);
                    downloadViewHolder.statusText.setText(StringDecoder.getInstance().getString(748));
                } else if (downloadItemBean.getDownStatus() == 16 || downloadItemBean.getDownStatus() == 700) {
                    downloadViewHolder.statusText.setTextColor(AndroidUtils.getColorById(R.color.acI));
                    if (!TextUtils.isEmpty(downloadItemBean.error_Analytical_Info)) {
                        if (downloadItemBean.error_Analytical_Info.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            downloadViewHolder.statusText.setVisibility(View.VISIBLE);
                            downloadViewHolder.statusText.setText(StringDecoder.getInstance().getString(752));

                        } else {
                            downloadViewHolder.statusText.setVisibility(View.VISIBLE);
                            downloadViewHolder.statusText.setText(StringDecoder.getInstance().getString(557));
                        }
                    } else {
                        downloadViewHolder.statusText.setVisibility(View.VISIBLE);
                        downloadViewHolder.statusText.setText(StringDecoder.getInstance().getString(557));
                    }
                }
            }
        }
    }

    /**
     * Opens the title's page. A movie uses its movie id. A series resolves source id and source
     * type from the list id, and episode id from the tv id, through TvDownloadManager.
     */
    private void setEndClick(DownloadItemBean downloadItemBean) {
        if (downloadItemBean.videofrom == 0) {//Movie
            EventLogger.reportPair(7, 1);
            IntentHelper.downloadAndClose(context, downloadItemBean.getMovie_id(), downloadItemBean.title, 1, 2, "", "", true);
        } else {//TvSeries
            EventLogger.reportPair(7, 2);
            IntentHelper.downloadThenFinish(context, TvDownloadManager.getInstance().getSourceId(downloadItemBean.getList_id()), TvDownloadManager.getInstance().getSourceType(downloadItemBean.getList_id()), TvDownloadManager.getInstance().getEpisodeId(downloadItemBean.getTvId()), 0, 2, downloadItemBean.listTitle, 4, "", "", true);
        }
    }

    /**
     * Binds one row. Visibility of the thumb, status, size and size-info views is reset here
     * because holders are recycled and the progress branch only turns some of them back on.
     */
    private void setHolder_DownloadMovie(DownloadViewHolder downloadViewHolder, int pos) {
        DownloadItemBean downloadItemBean = datas.get(pos);
        // When parseTitle yields exactly four parts, the fourth is written back into the bean, so
        // later binds parse the already shortened title.
        List<String> stringList = TvDownloadManager.getInstance().parseTitle(downloadItemBean.title);
        if (stringList.size() == 4)
            downloadItemBean.title = stringList.get(3);
        // The decoded substring is stripped only from the displayed text; the bean keeps it.
        String replace = downloadItemBean.title.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        downloadViewHolder.titleText.setText(replace);
        ImageLoader.display(AndroidUtils.getAppContext(), downloadViewHolder.poster, downloadItemBean.downPosterUrl, R.drawable.z2live_test);
        downloadViewHolder.thumbIcon.setVisibility(View.GONE);
        downloadViewHolder.statusText.setVisibility(View.GONE);
        downloadViewHolder.sizeText.setVisibility(View.GONE);
        downloadViewHolder.sizeInfoText.setVisibility(View.GONE);

        if (downloadItemBean.getDownStatus() == 8) {
            setDownFileType_finish(downloadItemBean, downloadViewHolder);
        } else {
            setDownFileType_progress(downloadItemBean, downloadViewHolder);
        }

        // The preference flag is saved on the bind that first shows the tip, so across app runs
        // the tip appears only on that first occasion.
        if (pos == 0) {
            // the tip is shown on the first item only once
            Boolean tipShown = (Boolean) PrefStore.get(context, PrefKeys.DOWNLOAD_TIP_SHOWN, false);
            if (!tipShown) {
                downloadViewHolder.tipLayout.setVisibility(View.VISIBLE);
                PrefStore.put(context, PrefKeys.DOWNLOAD_TIP_SHOWN, true);
            }
        } else {
            downloadViewHolder.tipLayout.setVisibility(View.GONE);
        }
        if (isShowPop) {
            downloadViewHolder.tipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order and the first match returns, so status checks for 16, 1 and 500 win
     * over the type checks for 6, 1, 7 and 2. For example, a type 3 row at status 16 skips the
     * first block and is re-enqueued as an error. Types matching no branch, such as 0 or 4, do
     * nothing.
     */
    private void setProgressClick(DownloadItemBean downloadItemBean, int position) {

        // For type 3, an existing file at getAddress promotes the row to type 6 with status 8 and
        // persists the change with Replace. A missing file restarts the download instead.
        if (downloadItemBean.type == 3 && downloadItemBean.getDownStatus() != 16 && downloadItemBean.getDownStatus() != 1 && downloadItemBean.getDownStatus() != 500) {
            File file = new File(downloadItemBean.getAddress());
            if (file.exists()) {
                downloadItemBean.type = 6;
                downloadItemBean.setDownStatus(8);
                if (downloadItemBean.videofrom == 0) {
                    LiteOrmHelper.getInstance().update(downloadItemBean.mBean, ConflictAlgorithm.Replace);
                } else {//TV
                    LiteOrmHelper.getInstance().update(downloadItemBean.ttBean, ConflictAlgorithm.Replace);
                }
                notifyItemChanged(position, 0);
            } else {
                sendDownloadService(downloadItemBean, position);
            }
            return;
        }
        // Type 5 becomes type 1 locally and is handed to the movie record manager or the series
        // manager to start.
        if (downloadItemBean.type == 5) {

            downloadItemBean.type = 1;
            notifyItemChanged(position, 0);
            if (downloadItemBean.videofrom == 0) {
                MovieRecordManager.getInstance().queueDownload(downloadItemBean.mBean);
            } else {
                TvDownloadManager.getInstance().startTvDownload(context, downloadItemBean.ttBean);
            }
            return;
        }
        if (downloadItemBean.getDownStatus() == 16) {
            sendDownloadErrorService(downloadItemBean, position);
            return;
        }
        if (downloadItemBean.getDownStatus() == 1) {
            sendDownloadWattingService(downloadItemBean, position);
            return;
        }
        if (downloadItemBean.getDownStatus() == 500) {
            sendDownloadErrorService(downloadItemBean, position);
            return;
        }
        // Type 6 only switches the in-memory status to 8; nothing is written to the database on
        // this path.
        if (downloadItemBean.type == 6) {
            downloadItemBean.setDownStatus(8);
            notifyItemChanged(position, 0);

        } else if (downloadItemBean.type == 1 || downloadItemBean.type == 7 || downloadItemBean.type == 2) {
            sendDownloadService(downloadItemBean, position);
            MovieRecordManager.getInstance().sendRefresh();
            TvDownloadManager.getInstance().sendRefresh();
            if (lister != null) {
                lister.onSelectionChanged();
            }
        }

    }

    /**
     * Asks the service to resume every task, sending ACTION_RESUME_ALL both as the action and as
     * the EXTRA_DATA extra.
     */
    private void starRemaining() {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_RESUME_ALL);
        intent.putExtra(DownloadService.EXTRA_DATA, DownloadService.ACTION_RESUME_ALL);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns the default from the base class, so every row shares one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a DownloadViewHolder, so this check holds for every
        // row.
        if (holder instanceof DownloadViewHolder) {
            setHolder_DownloadMovie((DownloadViewHolder) holder, position);
        }
    }

    /**
     * Fills context and inflater lazily on first use. It inflates with attachToRoot false so that
     * RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View rootView = inflater.inflate(R.layout.m10playable_percent, viewGroup, false);
        return new DownloadViewHolder(rootView);
    }

    /**
     * Database and file deletion run on a background thread, while the ACTION_REMOVE and
     * resume-all Intents go out at once from the calling thread. The service therefore may act
     * before the files are gone.
     */
    public void sendDeleteFileInfo(final DownloadItemBean downloadItemBean) {

        ThreadHelper.runInBackground(new Runnable() {
            @Override
            public void run() {

                if (downloadItemBean.videofrom == 0) {
                    LiteOrmHelper.getInstance().delete(downloadItemBean.mBean);
                } else {
                    LiteOrmHelper.getInstance().delete(downloadItemBean.ttBean);
                }
                try {
                    // Each existing address variant causes its whole parent directory to be
                    // deleted.
                    File testFile = new File(downloadItemBean.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (testFile.exists()) {
                        FileUtils.deleteDirectory(testFile.getParent());
                    }
                    testFile = new File(downloadItemBean.getAddress());
                    if (testFile.exists()) {
                        FileUtils.deleteDirectory(testFile.getParent());
                    }
                    // Files stored under the app download path, in a folder named by the list
                    // title, are deleted one by one.
                    File mp4file1 = new File(Constants.getAppDownloadPath(context) + "/" + downloadItemBean.listTitle + "/" + downloadItemBean.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //检查文件是否存在
                    if (mp4file1.exists()) {
                        FileUtils.deleteFile(mp4file1.getPath());
                    }
                    File mp4file2 = new File(Constants.getAppDownloadPath(context) + "/" + downloadItemBean.listTitle + "/" + downloadItemBean.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //检查文件是否存在
                    if (mp4file2.exists()) {
                        FileUtils.deleteFile(mp4file2.getPath());
                    }
                } catch (Exception e) {
                }
                // List removal and notification go back to the main thread; removal is by object,
                // so it finds nothing if onDelete already removed the row.
                ThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        datas.remove(downloadItemBean);
                        notifyDataSetChanged();
                    }
                });
            }
        });
        DownloadInfo downloadInfo = getFileMovieInfo(downloadItemBean);
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_REMOVE);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadInfo);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        starRemaining();
    }

    /**
     * If the snapshot has no URL (null or empty), the movie or series manager is asked to start
     * the download first. ACTION_START_TASK is then sent in every case, with the URL still empty
     * in that snapshot.
     */
    public void sendPriority_D(DownloadItemBean downloadItemBean, int position) {
        DownloadInfo downloadInfo = getFileMovieInfo(downloadItemBean);

        if (TextUtils.isEmpty(downloadInfo.url)) {
            if (downloadItemBean.videofrom == 0) {
                MovieRecordManager.getInstance().queueDownload(downloadItemBean.mBean);
            } else {
                TvDownloadManager.getInstance().startTvDownload(context, downloadItemBean.ttBean);
            }
        }

        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_START_TASK);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), downloadInfo);

        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }

    /**
     * Does not notify; the caller must call notifyDataSetChanged for the new list to appear.
     */
    public void setDatas(List<DownloadItemBean> datas) {
        this.datas = datas;
    }

    /**
     * Only stores the flag; rows change once they are rebound.
     */
    public void setEditType(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsShowPop(boolean isShowPop) {
        this.isShowPop = isShowPop;
    }

    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }

    /**
     * Every row whose tvId matches is updated, so duplicate ids all change. The data is changed on
     * the calling thread, and only the notification is posted through mHandler. An exception, such
     * as a null tvId, silently ends the scan.
     */
    public void upItemData(DownloadItemBean downloadItem) {
        try {
            for (int j = 0; j < datas.size(); j++) {
                DownloadItemBean downloadItemBean = datas.get(j);
                if (downloadItemBean.getTvId().equals(downloadItem.getTvId())) {
                    //找到下载的任务后更新内容
                    downloadItemBean.setData(downloadItem);
                    int finalJ = j;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyItemChanged(finalJ);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Notified after a selection toggle in edit mode and after a download toggle from
     * setProgressClick.
     */
    public interface ItemClickListener {

        void onSelectionChanged();
    }

    /**
     * Inner, non-static holder, so its click listeners read the adapter's current datas and isEdit
     * at click time.
     */
    private class DownloadViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        ImageView poster;
        ImageView thumbIcon;
        TextView titleText;
        IconImageView iconView;
        TextView sizeText;
        TextView statusText;
        TextView percentText;
        RelativeLayout itemClickArea;
        ProgressBar progressBar;
        LinearLayout progressLayout;
        LinearLayout tipLayout;
        TextView tipText;
        IconImageView selectIcon;
        TextView sizeInfoText;

        public DownloadViewHolder(View view) {
            super(view);
            poster = view.findViewById(R.id.dKNu);
            iconView = view.findViewById(R.id.dFHE);
            titleText = view.findViewById(R.id.djgt);
            thumbIcon = view.findViewById(R.id.dIvp);
            statusText = view.findViewById(R.id.dbLc);
            sizeText = view.findViewById(R.id.dLBT);
            percentText = view.findViewById(R.id.daLq);
            progressBar = view.findViewById(R.id.dfZJ);
            sizeInfoText = view.findViewById(R.id.dEhq);
            itemClickArea = view.findViewById(R.id.dmtY);
            progressLayout = view.findViewById(R.id.dNNn);
            selectIcon = view.findViewById(R.id.dNJj);

            itemView = view;
            tipLayout = view.findViewById(R.id.dfgU);
            tipText = view.findViewById(R.id.deiI);
            // The icon and the tip text are fixed and set once per holder, not on each bind.
            iconView.setMyImageDrawable(194);
            tipText.setText(StringDecoder.getInstance().getString(769));
            bindClickListeners();

        }

        /**
         * Positions come from getLayoutPosition at click time, not at bind time, so they follow
         * moves made after the row was bound.
         */
        private void bindClickListeners() {
            poster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getLayoutPosition();
                    DownloadItemBean downloadItemBean = datas.get(pos);
                    setEndClick(downloadItemBean);
                }
            });
            itemClickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int pos = getLayoutPosition();
                    if (datas.size() <= pos) {
                        return;
                    }
                    if (!isEdit) {
                        DownloadItemBean downloadItemBean = datas.get(pos);
                        setDeleteItem(downloadItemBean, pos);
                    } else {
                        DownloadItemBean downloadItemBean = datas.get(pos);
                        downloadItemBean.isSelect = !downloadItemBean.isSelect;
                        // A full rebind is used so that every select icon and any
                        // selection-dependent state refresh together.
                        notifyDataSetChanged();
                        if (lister != null) {
                            lister.onSelectionChanged();
                        }
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int pos = getLayoutPosition();
                    DownloadItemBean downloadItemBean = datas.get(pos);
                    // A status 8 row opens the title even in edit mode; other rows toggle
                    // selection in edit mode or advance the download.
                    if (downloadItemBean.getDownStatus() == 8) {
                        setEndClick(downloadItemBean);
                    } else {
                        if (isEdit) {//编辑状态
                            downloadItemBean.isSelect = !downloadItemBean.isSelect;
                            notifyDataSetChanged();
                            if (lister != null) {
                                lister.onSelectionChanged();
                            }
                        } else {
                            setProgressClick(downloadItemBean, pos);
                        }
                    }
                }
            });
        }
    }
}
