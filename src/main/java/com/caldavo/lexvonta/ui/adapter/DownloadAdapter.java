/*
 * Binds a list of DownloadTask records to poster cards and picks a finished look or a progress
 * look from each task's download status. It also turns taps into a player launch, download
 * commands or a deletion. The list pdmList is shared by binding, the holders' click listeners and
 * the delete dialog, which removes entries from it directly. Commands reach DownloadService as
 * intents carrying a DownloadInfo built from the task, while some restarts go through
 * MovieRecordManager's queue instead. Status changes made on a tap are written to the task object
 * and shown with notifyItemChanged, and only the type-3 completion path also persists them to the
 * database.
 */
package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.media.ThumbnailUtil;
import com.caldavo.lexvonta.core.util.ThreadExecutor;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.TvDownloadTask;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.DownloadService;
import com.caldavo.lexvonta.dservice.mservice.DownloadInfo;
import com.caldavo.lexvonta.dservice.mservice.TvDownloadManager;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.activity.FileListActivity;
import com.caldavo.lexvonta.ui.dialogs.DownloadDeleteDialog;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.FormatUtil;
import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.UiUtils;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Activity used to inflate rows, show the delete dialog, start DownloadService and other
     * screens, and find the app download directory.
     */
    private Activity context;
    /**
     * Created on first use in onCreateViewHolder, so it is never read before that method runs.
     */
    private LayoutInflater inflater;
    /**
     * Backing list for every position used in this adapter; click listeners and the delete dialog
     * read and change it by index.
     */
    private List<DownloadTask> pdmList = new ArrayList<>();
    /**
     * Read once in the constructor; every holder sizes its card from this value, including holders
     * created after a configuration change.
     */
    private final int screenWidth;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // Every row uses the same layout, and attachToRoot is false because RecyclerView attaches
        // the view itself.
        View view = inflater.inflate(R.layout.s15text_hangman, parent,
                false);
        DownloadViewHolder holder = new DownloadViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        final DownloadTask task = pdmList.get(position);

        String fileName = task.fileName;
        // Cuts the shown title at the first occurrence of a marker; the second marker is tried
        // only when the first is absent, and a name with neither is shown whole.
        if (fileName.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})))
            fileName = fileName.substring(0, fileName.indexOf(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        else if (fileName.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})))
            fileName = fileName.substring(0, fileName.indexOf(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        viewHolder.titleView.setText(fileName);
        // Prefers a thumbnail file derived from the task's local address and falls back to the
        // remote poster URL, with the same placeholder drawable in both cases.
        String path = ThumbnailUtil.getThumbnailPath(new File(task.getAddress()));
        if(new File(path).exists()){
            ImageLoader.load(UiUtils.getContext(), viewHolder.posterView, path, R.drawable.z2live_test);
        }else {
            ImageLoader.load(UiUtils.getContext(), viewHolder.posterView, task.downPosterUrl, R.drawable.z2live_test);
        }

        // Status 8 selects the finished look; every other status, including unknown ones, goes to
        // the progress look.
        if (task.getDownStatus() == 8) {
            setDownFileType_finish(task, viewHolder);
        } else {
            setDownFileType_progress(task, viewHolder);

        }

    }


    @Override
    public int getItemCount() {
        return pdmList.size();
    }

    /**
     * Replaces the list reference without notifying, so rows change only after the caller triggers
     * a notify call.
     */
    public void setData(List<DownloadTask> list) {
        pdmList = list;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes to it also change what the
     * adapter binds.
     */
    public List<DownloadTask> getData() {
        return pdmList;
    }

    public DownloadAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }



    /**
     * Inner class, so its listeners can reach pdmList and the adapter's command methods; it reads
     * the outer screenWidth field while sizing.
     */
    private class DownloadViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout itemLayout;
        ImageView posterView;
        TextView titleView;
        AppCompatImageView deleteButton;
        LinearLayout finishedLayout;
        TextView percentView;
        TextView speedView;
        TextView statusView;
        LinearLayout progressLayout;

        public DownloadViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.dLgW);
            posterView = itemView.findViewById(R.id.dOBY);
            titleView = itemView.findViewById(R.id.dgnW);
            deleteButton = itemView.findViewById(R.id.dDHB);
            finishedLayout = itemView.findViewById(R.id.dHiS);
            percentView = itemView.findViewById(R.id.daLq);
            speedView = itemView.findViewById(R.id.dLBT);
            statusView = itemView.findViewById(R.id.dEol);
            progressLayout = itemView.findViewById(R.id.dGdn);
            // Example: screenWidth 1080 gives (1080 - 64) / 3 = 338 px wide, and the height is 338
            // * 268 / 182 = 497 px after integer division.
            int itemWidth = (screenWidth - 2 * 32) / 3;
            ViewGroup.LayoutParams ppt = itemLayout.getLayoutParams();
            ppt.width = itemWidth;
            ppt.height = itemWidth * 268 / 182;
            itemLayout.setLayoutParams(ppt);
            // The progress block gets the card's width so it lines up under the poster, and it
            // wraps its content vertically.
            ViewGroup.LayoutParams ppptt = progressLayout.getLayoutParams();
            ppptt.width = itemWidth;
            ppptt.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            progressLayout.setLayoutParams(ppptt);
            setClickListeners();
        }

        private void setClickListeners() {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, so it follows
                    // rows that moved after a deletion.
                    int position = getLayoutPosition();
                    DownloadTask task = pdmList.get(position);
                    setDeleteItem(task, position);

                    EventLogger.reportPair(3, 1);
                }
            });
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    DownloadTask task = pdmList.get(position);
                    // Uses the same status-8 test as binding, so a tap acts on the look the row
                    // currently shows.
                    if (task.getDownStatus() == 8) {
                        setEndClick(task);
                    } else {
                        setProgressClick(task, position);
                    }
                }
            });
        }

    }

    /**
     * 点击整体，跳转到播放器界面
     */
    private void setEndClick(DownloadTask task) {
        // videofrom 0 goes through IntentHelper and logs an event; any other value opens
        // FileListActivity for the movie id.
        if (task.videofrom == 0) {
            IntentHelper.downloadAndClose(context, task.getMovie_id(), task.title, 1, 2, "", "", false);
            EventLogger.reportPair(2, 1);
        } else {
            FileListActivity.startMyActivity(context, task.getMovie_id(), task.title, 0);
        }
    }

    /**
     * 显示删除弹出框
     */
    private void setDeleteItem(DownloadTask task, int position) {

        // Tells the dialog whether the task is finished by the same status-8 test used elsewhere.
        boolean isFinished = task.getDownStatus() == 8;
        DownloadDeleteDialog dialog;
        String titleTemp = task.title;
        // Falls back to the file name when the task has no title, so the dialog always gets a
        // label.
        if (titleTemp == null) {
            titleTemp = task.fileName;
        }
        dialog = new DownloadDeleteDialog(context, task.getMovie_id(), titleTemp, 0, 0, isFinished);
        dialog.setListener(new DownloadDeleteDialog.OnActionListener() {
            @Override
            public void onDelete() {
                // Removes the entry at the position captured when the dialog was built, then
                // redraws the whole list before deleting database rows and files.
                pdmList.remove(position);
                notifyDataSetChanged();
                sendDeleteFileInfo(task);
                EventLogger.reportPair(4, 1);
            }

            @Override
            public void onPriority() {
                // The priority action keeps the item in the list and only sends a command to the
                // service.
                sendPriority_D(task, position);
            }
        });

        dialog.show();

    }

    public void sendPriority_D(DownloadTask task, int position) {
        DownloadInfo movieInfo = getFileMovieInfo(task);
        // TextUtils.isEmpty covers both null and "", and in either case the task is also queued
        // through MovieRecordManager; the priority intent is sent either way.
        if (TextUtils.isEmpty(movieInfo.url)) {
            MovieRecordManager.getInstance().queueDownload(task);
        }
        Intent service = new Intent(context, DownloadService.class);
        service.setAction(DownloadService.ACTION_PRIORITY);
        service.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), movieInfo);
        // From Android O on, a background start must use startForegroundService, and the service
        // then has to call startForeground soon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * 删除影片数据库和本地文件
     */
    private void sendDeleteFileInfo(final DownloadTask task) {

        ThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {

                // Runs on a ThreadExecutor thread; it first removes the DownloadTask row matching
                // the task id, then the files.
                LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadTask.class, "",
                        new String[]{task.id + ""}));
                try {
                    // For videofrom 0, the parent directories of the address with a suffix and of
                    // the address itself are deleted, then two files named after the title in the
                    // app download directory.
                    if (task.videofrom == 0) {
                        String addr = task.getAddress() + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        File torrent = new File(addr);
                        if (torrent.exists()) {
                            FileUtils.deleteDirectory(torrent.getParent());
                        }
                        String address = task.getAddress();
                        File file = new File(address);
                        if (file.exists()) {
                            FileUtils.deleteDirectory(file.getParent());
                        }
                        // Both files use the task title as the base name and differ only by their
                        // decoded suffixes.
                        String path = StorageUtils.getAppDownloadDir(context) + "/" + task.getTitle() + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        File pathFile = new File(path);
                        if (pathFile.exists()) {
                            FileUtils.deleteFile(pathFile.getPath());
                        }
                        String path2 = StorageUtils.getAppDownloadDir(context) + "/" + task.getTitle() + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        File pathFile2 = new File(path2);
                        if (pathFile2.exists()) {
                            FileUtils.deleteFile(pathFile2.getPath());
                        }
                    } else {
                        // For other sources, every episode record under the movie id is removed
                        // from the database first, then its directories are deleted one episode at
                        // a time.
                        List<TvDownloadTask> tvRecords = TvDownloadManager.getInstance().getTvTasks(task.getMovie_id());
                        LiteOrmHelper.getInstance().delete(tvRecords);
                        for (int i = 0; i < tvRecords.size(); i++) {
                            TvDownloadTask taskc = tvRecords.get(i);
                            String addr = taskc.getAddress() + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            File torrent = new File(addr);
                            if (torrent.exists()) {
                                FileUtils.deleteDirectory(torrent.getParent());
                            }
                            String address = taskc.getAddress();
                            File file = new File(address);
                            if (file.exists()) {
                                FileUtils.deleteDirectory(file.getParent());
                            }

                            // Each episode gets its own delete command built by
                            // getFileMovieTVInfo, so the service sees videoFrom 2 and the
                            // episode's tvId.
                            DownloadInfo movieInfo = getFileMovieTVInfo(taskc);
                            Intent service = new Intent(context, DownloadService.class);
                            service.setAction(DownloadService.ACTION_DELETE);
                            service.putExtra(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), movieInfo);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(service);
                            } else {
                                context.startService(service);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
        // Runs on the calling thread right after the background work is scheduled, so the service
        // may get this delete command before the files are gone.
        DownloadInfo movieInfo = getFileMovieInfo(task);
        Intent service = new Intent(context, DownloadService.class);
        service.setAction(DownloadService.ACTION_DELETE);
        service.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), movieInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }

    /**
     * 展示完成状态的界面
     */
    private void setDownFileType_finish(final DownloadTask task, final DownloadViewHolder viewHolder) {
        // Both branches hide finishedLayout; setDownFileType_progress makes it visible, so it
        // shows only on unfinished rows.
        if (task.videofrom == 1) {
            viewHolder.finishedLayout.setVisibility(View.GONE);
        } else {
            viewHolder.finishedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 展示进度条
     */
    private void setDownFileType_progress(DownloadTask task, DownloadViewHolder viewHolder) {
        // Speed and percent start hidden on every bind and are shown only for types 1 to 3 with
        // status 2, which keeps recycled holders from showing stale values.
        viewHolder.finishedLayout.setVisibility(View.VISIBLE);
        viewHolder.speedView.setVisibility(View.GONE);
        viewHolder.percentView.setVisibility(View.GONE);

        long loadingLength = task.getLoadingLength();
        long totalSize = task.getTotalSize();
        // Example: 50 of 200 bytes gives 25.0. A total of 0 with bytes loaded gives Infinity and
        // shows 100%, while 0 of 0 gives NaN and falls to task.getProgress().
        double percent = Math.abs((double) loadingLength / (double) totalSize * 100.0);
        if (percent >= 100) {
            viewHolder.percentView.setText("100%");
        } else if (totalSize == 0 || totalSize < 0) {
            viewHolder.percentView.setText(task.getProgress() + "%");
        } else {
            viewHolder.percentView.setText(FormatUtil.format("", percent) + "%");
        }
        long speed = task.getSpeed();
        String tv_speed = UiUtils.formatSpeed(speed) + "";
        viewHolder.speedView.setText(tv_speed);
        // Types 1 to 3 choose text by status, types 4, 5 and 7 use fixed text, and any other type
        // leaves statusView as it was.
        switch (task.type) {
            case 1:
            case 2:
            case 3:
                if (task.getDownStatus() == 2) {
                    viewHolder.statusView.setText(StringDecoder.getInstance().getText(18));
                    viewHolder.speedView.setVisibility(View.VISIBLE);
                    viewHolder.percentView.setVisibility(View.VISIBLE);
                } else if (task.type == 2 || task.type == 1) {
                    if (task.getDownStatus() == 0 || task.getDownStatus() == 111 || task.getDownStatus() == 1) {
                        viewHolder.statusView.setText(StringDecoder.getInstance().getText(481));
                    } else {
                        viewHolder.statusView.setText(StringDecoder.getInstance().getText(293));
                    }
                } else {
                    // Type 3 sets text only for statuses 1, 111, 300, 500, 16 and 700; any other
                    // status leaves the previous text.
                    if (task.getDownStatus() == 1 || task.getDownStatus() == 111) {
                        viewHolder.statusView.setText(StringDecoder.getInstance().getText(481));
                    } else if (task.getDownStatus() == 300) {
                        viewHolder.statusView.setText(StringDecoder.getInstance().getText(293));
                    } else if (task.getDownStatus() == 500) {
                        viewHolder.statusView.setText(StringDecoder.getInstance().getText(748));
                    } else if (task.getDownStatus() == 16 || task.getDownStatus() == 700) {
                        // A failure text is chosen by whether the stored error info contains a
                        // marker; empty or null info always takes the general text.
                        if (!TextUtils.isEmpty(task.error_Analytical_Info)) {
                            if (task.error_Analytical_Info.contains(StringDecoder.decode(new byte[]{},
                                    new byte[]{}))) {
                                viewHolder.statusView.setText(StringDecoder.getInstance().getText(752));
                            } else {
                                viewHolder.statusView.setText(StringDecoder.getInstance().getText(557));
                            }
                        } else {
                            viewHolder.statusView.setText(StringDecoder.getInstance().getText(557));
                        }
                    }
                }
                break;
            case 4:
            case 5:
                viewHolder.statusView.setText(StringDecoder.getInstance().getText(557));
                break;
            case 7:
                viewHolder.statusView.setText(StringDecoder.getInstance().getText(293));
                break;
        }
    }

    /**
     * 点击进行中到关键性方法
     */
    private void setProgressClick(DownloadTask task, int position) {
        // For type 3 outside statuses 16, 1 and 500, a local file at the address means the
        // download is complete, and no file means the download starts again.
        if (task.type == 3 && task.getDownStatus() != 16 && task.getDownStatus() != 1 && task.getDownStatus() != 500) {
            if (!new File(task.getAddress()).exists()) {
                sendDownloadService(task , position);
            } else {
                // Marks the task type 6 and status 8 and stores it with Replace, so this
                // completion persists across reloads.
                task.type = 6;
                task.setDownStatus(8);
                LiteOrmHelper.getInstance().update(task, ConflictAlgorithm.Replace);
                // The payload is ignored because only the two-argument onBindViewHolder is
                // implemented, so the row is fully rebound.
                notifyItemChanged(position, 0);
            }
        } else {
            // Type 5 is turned into type 1 and queued through MovieRecordManager without sending a
            // service intent.
            if (task.type == 5) {
                task.type = 1;
                notifyItemChanged(position, 0);
                MovieRecordManager.getInstance().queueDownload(task);
                return;
            } else {
                // Statuses 16 and 500 share the queue-based restart, and status 1 takes the direct
                // service path.
                if (task.getDownStatus() == 16) {
                    sendDownloadErrorService(task, position);
                } else if (task.getDownStatus() == 1) {
                    sendDownloadWattingService(task, position);
                } else if (task.getDownStatus() == 500) {
                    sendDownloadErrorService(task, position);
                } else if (task.type == 6) {
                    task.setDownStatus(8);
                    notifyItemChanged(position, 0);
                } else if (task.type == 1 || task.type == 7
                        || task.type == 2) {
                    // After the download command, both managers are asked to refresh.
                    sendDownloadService(task, position);
                    MovieRecordManager.getInstance().sendRefresh();
                    TvDownloadManager.getInstance().sendRefresh();

                }
            }
        }
    }

    /**
     * 第二次重新开始下载
     */
    private void sendDownloadErrorService(DownloadTask task, int position) {
        // Resets the task to status 1 and hands it to MovieRecordManager's queue rather than
        // starting the service directly.
        EventLogger.reportPair(7, 1);
        getFileMovieInfo(task);
        task.downStatus = 1;
        notifyItemChanged(position, 0);
        MovieRecordManager.getInstance().queueDownload(task);
    }

    /**
     * 第二个状态，重新开始下载
     */
    private void sendDownloadWattingService(DownloadTask task, int position) {
        // The info is built before the status changes, so the intent carries the task's previous
        // status, not 300.
        DownloadInfo movieInfo = getFileMovieInfo(task);
        task.downStatus = 300;
        Intent in = new Intent(context, DownloadService.class);
        in.setAction(DownloadService.ACTION_DOWNLOAD);
        in.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), movieInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(in);
        } else {
            context.startService(in);
        }
        notifyItemChanged(position, 0);
    }

    /**
     * 直接下载
     */
    private void sendDownloadService(DownloadTask task, int position) {
        DownloadInfo movieInfo = getFileMovieInfo(task);
        // Only a null URL stops here; an empty URL still sends the command.
        if(movieInfo.url == null){
            return;
        }
        // Toggles the task status: a task whose status is not 300 becomes 300, and one at 300
        // becomes 1. The intent still carries the status from before the toggle.
        if (movieInfo.status != 300) {
            EventLogger.reportPair(5, 1);
            task.setDownStatus(300);
        } else {
            task.downStatus = 1;
            EventLogger.reportPair(6, 1);
        }
        notifyItemChanged(position, 0);
        Intent in = new Intent(context, DownloadService.class);
        in.setAction(DownloadService.ACTION_DOWNLOAD);
        in.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), movieInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(in);
        } else {
            context.startService(in);
        }
    }

    /**
     * Sends any action with the given DownloadInfo, using the same foreground-start rule as the
     * other commands.
     */
    private void sendCommandToDownload(String cmd, DownloadInfo info) {
        Intent in = new Intent(context, DownloadService.class);
        in.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), info);
        in.setAction(cmd);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(in);
        } else {
            context.startService(in);
        }
    }

    private DownloadInfo getFileMovieInfo(DownloadTask task) {
        DownloadInfo fileInfo = new DownloadInfo();
        // The status is copied at call time, so later changes to the task do not reach an intent
        // already built.
        fileInfo.status = task.downStatus;
        fileInfo.name = task.getMovie_id() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + task.fileName + StringDecoder.decode(new byte[]{},
                new byte[]{});
        fileInfo.url = task.downUrl;
        fileInfo.movieId = task.getMovie_id();
        fileInfo.path = task.path;
        // videoFrom is fixed at 0 whatever the task's own videofrom is; episodes use
        // getFileMovieTVInfo, which sets 2.
        fileInfo.videoFrom = 0;
        fileInfo.rights = task.getSpare3();
        return fileInfo;
    }

    private DownloadInfo getFileMovieTVInfo(TvDownloadTask task) {
        DownloadInfo fileInfo = new DownloadInfo();
        // Unlike getFileMovieInfo, the name is the episode's file name unchanged and movieId comes
        // from getTvId.
        fileInfo.status = task.downStatus;
        fileInfo.name = task.fileName;
        fileInfo.url = task.downUrl;
        fileInfo.movieId = task.getTvId();
        fileInfo.path = task.path;
        fileInfo.videoFrom = 2;
        fileInfo.rights = task.getSpare3();
        return fileInfo;
    }
}
