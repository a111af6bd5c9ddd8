/*
 * Binds a RecyclerView list of DownloadTask rows, each drawn as either an unfinished download or a
 * finished one. A task with an empty movie id counts as unfinished. Binding passes through
 * setHolder_DownloadMovie to setDownFileType_progress or setDownFileType_finish. A finished row's
 * delete dialog removes the row, clears database records and files on a background thread, and
 * sends ACTION_REMOVE requests to DownloadService. Click handlers and delete both index into the
 * shared datas list, which setDatas refills without notifying the RecyclerView.
 */
package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.common.file.FileSizeCalculator;
import com.caldavo.lexvonta.core.util.TaskRunner;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.TvEpisodeDownload;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.DownloadService;
import com.caldavo.lexvonta.dservice.mservice.DownloadInfo;
import com.caldavo.lexvonta.dservice.mservice.TvDownloadManager;
import com.caldavo.lexvonta.ui.activity.FileListActivity;
import com.caldavo.lexvonta.ui.activity.DownloadingActivity;
import com.caldavo.lexvonta.ui.dialogs.DeleteDialog;
import com.caldavo.lexvonta.ui.widget.DrawableImageView;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.FormatUtil;
import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.UiUtils;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadMovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list: setDatas copies elements into it, so it never holds the caller's
     * list. Holder click handlers and the delete callback index into it by position.
     */
    private List<DownloadTask> datas = new ArrayList<>();
    /**
     * When true, the first-run guide stays hidden on unfinished rows even on the bind that would
     * otherwise show it.
     */
    private boolean isonresume = false;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The context may be null here; onCreateViewHolder then takes the parent's context, and later
     * calls such as SpUtil and DeleteDialog use that field.
     */
    public DownloadMovieAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        // Every row inflates the same layout whatever the view type, since getItemViewType only
        // defers to the default.
        View inflate = inflater.inflate(R.layout.h6should_load, parent, false);
        return new DownloadMovieHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DownloadMovieHolder) {
            setHolder_DownloadMovie((DownloadMovieHolder) holder, position);
        }
    }

    /**
     * Holders are recycled, so every optional view is first set to GONE and each branch then shows
     * only what it needs. When parseTitle yields exactly four parts, the fourth is written back
     * into info.title. That changes the task stored in datas, so later binds parse the shortened
     * title.
     */
    private void setHolder_DownloadMovie(final DownloadMovieHolder holder, final int position) {
        final DownloadTask info = datas.get(position);
        List<String> stringIndex = TvDownloadManager.getInstance().parseTitle(info.title);
        int idea = stringIndex.size();
        if (idea == 4) {
            info.title = stringIndex.get(3);
        }
        // The displayed title has a decoded substring stripped out; the same text goes into both
        // title views, though the unfinished branch later overwrites titleText.
        String title_ = info.title.replace(StringDecoder.decode(new byte[]{},
                new byte[]{}), "");
        holder.titleText.setText(title_);
        //TitleExtraInfo
        holder.downloadingTitleText.setText(title_);
        ImageLoader.loadImage(UiUtils.getContext(), holder.posterImage, info.downPosterUrl, R.drawable.z2live_test);

        holder.stateIcon.setVisibility(View.GONE);
        holder.statusText.setVisibility(View.GONE);
        holder.infoText.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.GONE);
        holder.downloadingCountText.setVisibility(View.GONE);
        holder.episodeCountText.setVisibility(View.GONE);
        holder.finishLayout.setVisibility(View.GONE);
        holder.movieFlag.setVisibility(View.GONE);
        holder.episodeEntry.setVisibility(View.GONE);
        // The listener is set again on each bind so it captures this bind's task and position. It
        // only acts while movieFlag is visible, which only the finished, videofrom 0 branch makes
        // so.
        holder.finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.movieFlag.getVisibility() == View.VISIBLE) {
                    setDeleteItem(info, position);

                }
            }
        });
        // An empty movie id routes the row to the unfinished layout; any non-empty id routes it to
        // the finished layout.
        if (TextUtils.isEmpty(info.getMovie_id())) {

            // the guide is shown only once
            boolean isfirst = (boolean) SpUtil.get(context,
                    Constants.KEY_DOWNLOAD_GUIDE_SHOWN, Boolean.FALSE);
            // The preference starts false. The first unfinished row bound shows the guide and
            // stores true, so later binds skip this step.
            if (!isfirst) {
                holder.guideLayout.setVisibility(View.VISIBLE);

                SpUtil.put(context,
                        Constants.KEY_DOWNLOAD_GUIDE_SHOWN, Boolean.TRUE);

            }
            // Checked after the preference step, so a resume hides the guide even on the bind that
            // just stored the flag.
            if (isonresume) {
                holder.guideLayout.setVisibility(View.GONE);
            }

            setDownFileType_progress(info, holder);
        } else {
            holder.guideLayout.setVisibility(View.GONE);
            setDownFileType_finish(info, holder);
        }

    }

    /**
     * Counts episode records of type 6, the same type getDowlingNum leaves out of its unfinished
     * count. Example: records of types 6, 2, 6 give 2.
     */
    private int getEndTTNum(String movieIDTT) {
        List<TvEpisodeDownload> records = TvDownloadManager.getInstance().queryEpisodeDownloads(movieIDTT);
        int totalNum = records.size();
        int finalNum = 0;
        for (int i = 0; i < totalNum; i++) {
            if (records.get(i).type == 6) {
                finalNum++;
            }
        }
        return finalNum;

    }


    /**
     * Shows the size on disk plus either the single-file movie flag or the episode count and
     * entry.
     */
    private void setDownFileType_finish(final DownloadTask info, DownloadMovieHolder holder) {
        holder.downloadingTitleText.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.sizeText.setVisibility(View.VISIBLE);
        holder.finishLayout.setVisibility(View.VISIBLE);
        holder.downloadIcon.setVisibility(View.GONE);
        // The raw File.length() value is replaced in both branches below.
        File file = new File(info.getAddress());
        long length = file.length();
        // videofrom 0 is a single download. If its address contains the decoded marker, the whole
        // parent folder is measured; otherwise calculateSize measures the file. Any other
        // videofrom treats the address itself as a folder of episodes.
        if (info.videofrom == 0) {
            String bbres = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (info.getAddress().contains(bbres)) {
                length = FileSizeCalculator.getFolderSize(file.getParentFile());
            } else {
                length = FileSizeCalculator.calculateSize(file);
            }


            holder.movieFlag.setVisibility(View.VISIBLE);
        } else {

            length = FileSizeCalculator.getFolderSize(file);

            holder.episodeCountText.setVisibility(View.VISIBLE);
            holder.episodeCountText.setText(getEndTTNum(info.getMovie_id()) + "");
            holder.episodeEntry.setVisibility(View.VISIBLE);
        }
        String text = FileUtils.formatSize(App.getAppContext(), length);
        holder.sizeText.setText(text);
    }

    /**
     * The unfinished download count arrives later from a background query. titleText gets a fixed
     * string while the task title stays in downloadingTitleText.
     */
    private void setDownFileType_progress(final DownloadTask info, final DownloadMovieHolder holder) {
        // getDowlingNum calls back on a worker thread, so the text is posted to the UI thread. It
        // appears after the rest of the bind has finished.
        getDowlingNum(new CountCallback() {
            @Override
            public void onCountLoaded(final int c) {
                TaskRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.downloadingCountText != null) {
                            holder.downloadingCountText.setText(c + "");
                        }
                    }
                });

            }
        });
        holder.downloadingCountText.setVisibility(View.VISIBLE);
        holder.downloadIcon.setVisibility(View.GONE);
        holder.progressLayout.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.percentText.setVisibility(View.GONE);
        holder.downloadingTitleText.setVisibility(View.VISIBLE);
        holder.titleText.setText(StringDecoder.getInstance().getString(18));

        //DownLoadFileLength
        long lenth = info.getLoadingLength();
        //Total Size
        long total = info.getTotalSize();
        // The normal colour is set on every bind, so the error colour set further down does not
        // stay on a recycled row.
        holder.statusText.setTextColor(UiUtils.getColor(R.color.aAR));
        double lenth_ = (double) lenth;
        double total_ = (double) total;
        // Example: 250 of 1000 loaded gives 25.0, formatted by FormatUtil plus "%". With total 0
        // and a positive length the ratio is Infinity, which passes the >= 100 test and shows
        // "100%". With 0 of 0 it is NaN, which fails that test and the total check, so the stored
        // progress is used.
        double percent_ = lenth_ / total_ * 100;
        // Math.abs turns a negative ratio, from a negative length or total, into a positive
        // percentage.
        percent_ = Math.abs(percent_);
        if (percent_ >= 100) {
            holder.percentText.setText("100%");
        } else {
            // Together the two checks mean total > 0.
            if (total != 0 && total >= 0) {
                String percentual = FormatUtil.format("", percent_);
                holder.percentText.setText(percentual + "%");
            } else {

                holder.percentText.setText(info.getProgress() + "%");
            }
        }

        // The bar uses the task's stored progress, not the percentage computed above.
        holder.progressBar.setProgress(info.getProgress());


        // Status depends on type, then downStatus. Types 1 to 3 with status 2 show speed. Types 1
        // and 2 with status 0, 111 or 1 show string 481 in infoText; other statuses show 293. Type
        // 3 maps 111 or 1 to 481, 300 to 293, 500 to 748, and 16 or 700 to an error; other
        // statuses show nothing. Types 4 and 5 show 557, type 0 shows 481, type 7 shows 293, and
        // any other type leaves both views hidden.
        int intType = info.type;
        if (intType == 1 || intType == 2 || intType == 3) {
            if (info.getDownStatus() == 2) {
                //SpeedText
                holder.infoText.setVisibility(View.VISIBLE);
                long speedLongX = info.getSpeed();

                holder.infoText.setText(UiUtils.formatSpeed(speedLongX) + "");
                holder.infoText.setTextColor(UiUtils.getColor(R.color.aeN));
            } else {
                if (info.type == 2 || info.type == 1) {
                    if (info.getDownStatus() == 0 || info.getDownStatus()
                            == 111 || info.getDownStatus() == 1) {
                        holder.infoText.setVisibility(View.VISIBLE);

                        String statusD = StringDecoder.getInstance().getString(481);
                        holder.infoText.setText(statusD);
                    } else {
                        holder.statusText.setVisibility(View.VISIBLE);

                        String statusStrB = StringDecoder.getInstance().getString(293);
                        holder.statusText.setText(statusStrB);
                    }
                } else {

                    if (info.getDownStatus() == 111 || info.getDownStatus() == 1) {
                        holder.infoText.setVisibility(View.VISIBLE);

                        String statusD = StringDecoder.getInstance().getString(481);
                        holder.infoText.setText(statusD);
                    } else {
                        if (info.getDownStatus() == 300) {
                            holder.statusText.setVisibility(View.VISIBLE);

                            String statusStrB = StringDecoder.getInstance().getString(293);
                            holder.statusText.setText(statusStrB);
                        } else if (info.getDownStatus() == 500) {
                            holder.statusText.setVisibility(View.VISIBLE);

                            String statusStrB = StringDecoder.getInstance().getString(748);
                            holder.statusText.setText(statusStrB);
                        } else if (info.getDownStatus() == 16 || info.getDownStatus() == 700) {
                            // Errors switch to the error colour. Error info containing the decoded
                            // marker selects string 752; empty or other error info selects 557.
                            holder.statusText.setTextColor(UiUtils.getColor(R.color.acI));
                            if (!TextUtils.isEmpty(info.error_Analytical_Info)) {
                                if (info.error_Analytical_Info.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    holder.statusText.setVisibility(View.VISIBLE);

                                    String statusNc = StringDecoder.getInstance().getString(752);
                                    holder.statusText.setText(statusNc);
                                } else {
                                    holder.statusText.setVisibility(View.VISIBLE);

                                    String statusSL = StringDecoder.getInstance().getString(557);
                                    holder.statusText.setText(statusSL);
                                }
                            } else {
                                holder.statusText.setVisibility(View.VISIBLE);

                                String statusSL = StringDecoder.getInstance().getString(557);
                                holder.statusText.setText(statusSL);
                            }


                        }


                    }
                }
            }
        } else {
            if (info.type == 4 || info.type == 5) {
                holder.statusText.setVisibility(View.VISIBLE);

                String statusSL = StringDecoder.getInstance().getString(557);
                holder.statusText.setText(statusSL);
            } else {
                if (info.type == 0) {
                    holder.infoText.setVisibility(View.VISIBLE);

                    String statusSL = StringDecoder.getInstance().getString(481);
                    holder.infoText.setText(statusSL);
                } else if (info.type == 7) {
                    holder.statusText.setVisibility(View.VISIBLE);

                    String statusStrA = StringDecoder.getInstance().getString(293);
                    holder.statusText.setText(statusStrA);
                }
            }
        }
    }

    /**
     * The clear option is offered only for downStatus 8. The dialog title falls back to fileName
     * when the title is null.
     */
    private void setDeleteItem(final DownloadTask info, final int position) {

        boolean showClearMenu = false;
        if (info.getDownStatus() == 8) {
            showClearMenu = true;
        }
        String title;
        if (info.title != null) {
            title = info.title;
        } else {
            title = info.fileName;
        }
        DeleteDialog deleteDialog = new DeleteDialog(context,
                info.getMovie_id(), title, 0,
                0, showClearMenu);
        deleteDialog.setListener(new DeleteDialog.Listener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDelete() {
                // Removes by the position captured at bind time, redraws the whole list, then
                // starts file and record removal.
                datas.remove(position);
                notifyDataSetChanged();
                sendDeleteFileInfo(info);


                EventReporter.reportDelete(4, 1);
            }
        });
        deleteDialog.show();

    }


    /**
     * The database and file work runs on a background thread, while the remove request for the
     * task itself goes out at once on the calling thread. That request can therefore reach
     * DownloadService before the files are gone. An exception in the background block skips its
     * remaining steps; the row has already left the list.
     */
    private void sendDeleteFileInfo(final DownloadTask info) {

        TaskRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                // Deletes DownloadTask rows matched by the task id passed as the where argument.
                LiteOrmHelper.getInstance().delete(new WhereBuilder(DownloadTask.class,
                        "", new String[]{info.id + ""}));
                try {
                    // For a single download, this removes the parent folders of the address with
                    // and without a decoded suffix. It then removes two files in the app download
                    // folder named from the title plus decoded suffixes.
                    if (info.videofrom == 0) {
                        File file = new File(info.getAddress() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (file.exists()) {
                            FileUtils.deleteDirectory(file.getParent());
                        }
                        File file2 = new File(info.getAddress());
                        if (file2.exists()) {
                            FileUtils.deleteDirectory(file2.getParent());
                        }
                        //delete video
                        File file3 = new File(StorageUtils.getAppDownloadDir(context) + "/" + info.getTitle() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (file3.exists()) {
                            FileUtils.deleteFile(file3.getPath());
                        }
                        File file4 = new File(StorageUtils.getAppDownloadDir(context) + "/" + info.getTitle() + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (file4.exists()) {
                            FileUtils.deleteFile(file4.getPath());
                        }
                    } else {
                        // Episode records are deleted from the database first. The list already in
                        // memory then drives deleting each episode's folders and sending one
                        // ACTION_REMOVE per episode.
                        List<TvEpisodeDownload> records = TvDownloadManager.getInstance().queryEpisodeDownloads(info.getMovie_id());
                        LiteOrmHelper.getInstance().delete(records);
                        int size = records.size();
                        for (int i = 0; i < size; i++) {
                            TvEpisodeDownload record = records.get(i);
                            File file = new File(record.getAddress() + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            if (file.exists()) {
                                FileUtils.deleteDirectory(file.getParent());
                            }
                            File file2 = new File(record.getAddress());
                            if (file2.exists()) {
                                FileUtils.deleteDirectory(file2.getParent());
                            }
                            //delete video
                            DownloadInfo fileMovieTVInfo = getFileMovieTVInfo(record);
                            Intent intent = new Intent(context, DownloadService.class);
                            intent.setAction(DownloadService.ACTION_REMOVE);
                            intent.putExtra(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), fileMovieTVInfo);
                            // From Android O, background service starts are restricted, so
                            // startForegroundService is used; the service is then expected to call
                            // startForeground.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }
                        }
                    }
                } catch (Exception ex) {

                }

            }
        });

        //delete video
        DownloadInfo fileMovieInfo = getFileMovieInfo(info);
        // This request is sent for both videofrom kinds, and getFileMovieInfo always marks it as
        // videoFrom 0.
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction(DownloadService.ACTION_REMOVE);
        intent.putExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}), fileMovieInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }

    /**
     * The service entry name joins the movie id, a decoded separator, the file name and a decoded
     * suffix; status, url and path are copied from the task.
     */
    private DownloadInfo getFileMovieInfo(DownloadTask info) {
        DownloadInfo movie = new DownloadInfo();
        movie.status = info.downStatus;
        movie.name = info.getMovie_id() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + info.fileName + StringDecoder.decode(new byte[]{},
                new byte[]{});
        movie.url = info.downUrl;
        movie.movieId = info.getMovie_id();
        movie.path = info.path;
        movie.videoFrom = 0;
        return movie;
    }

    /**
     * The episode version uses the tv id and the plain file name, and leaves videoFrom at its
     * default.
     */
    private DownloadInfo getFileMovieTVInfo(TvEpisodeDownload info) {
        DownloadInfo movie = new DownloadInfo();
        movie.status = info.downStatus;
        movie.name = info.fileName;
        movie.url = info.downUrl;
        movie.movieId = info.getTvId();
        movie.path = info.path;
        return movie;
    }

    /**
     * Read only on unfinished-row binds, to hide the guide.
     */
    public void setisOnResume(boolean onResume) {
        this.isonresume = onResume;
    }

    /**
     * Copies the given elements over the old ones but does not call notifyDataSetChanged, so the
     * list on screen changes only when the caller notifies.
     */
    public void setDatas(List<DownloadTask> da) {
        datas.clear();
        datas.addAll(da);
    }

    /**
     * Counts every episode record and every task record whose type is not 6. Example: episodes of
     * types 6, 1, 2 and tasks of types 6, 3 give 3. The callback runs on the background thread.
     */
    private void getDowlingNum(final CountCallback callback) {
        TaskRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                ArrayList<TvEpisodeDownload> downlings = LiteOrmHelper.getInstance().query(TvEpisodeDownload.class);
                ArrayList<DownloadTask> downlings2 = LiteOrmHelper.getInstance().query(DownloadTask.class);
                int downingNum = 0;
                for (int i = 0; i < downlings.size(); i++) {
                    if (downlings.get(i).type != 6) {
                        downingNum++;
                    }
                }
                for (int i = 0; i < downlings2.size(); i++) {
                    if (downlings2.get(i).type != 6) {
                        downingNum++;
                    }
                }
                if (callback != null) {
                    callback.onCountLoaded(downingNum);
                }

            }
        });
    }

    /**
     * Reports the click, then opens the downloading screen with argument 0; the task and position
     * do not affect where it goes.
     */
    private void setProgressClick(DownloadTask info, int position) {
        EventReporter.reportClick(3);


        DownloadingActivity.startMyActivity(context, 0);
    }

    /**
     * A single download (videofrom 0) is reported with code 4 and opened through IntentHelper.
     * Anything else is reported with code 5 and opens FileListActivity for that movie id.
     */
    private void setEndClick(DownloadTask info) {

        if (info.videofrom == 0) {
            EventReporter.reportOpenFinished(4, info.getMovie_id(), info.title);
            IntentHelper.downloadAndClose(context,
                    info.getMovie_id(), info.title, 1, 2,
                    "", "", false);
        } else {
            EventReporter.reportOpenFinished(5, info.getMovie_id(), info.title);
            FileListActivity.startMyActivity(context,
                    info.getMovie_id(), info.title, 0);
        }
    }

    /**
     * Looks up each child view once, so binds only change visibility and text.
     */
    private class DownloadMovieHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        ImageView posterImage;
        DrawableImageView downloadIcon;
        TextView titleText, statusText, infoText, percentText, sizeText, downloadingTitleText, downloadingCountText, episodeCountText;
        ImageView stateIcon;
        ProgressBar progressBar;
        RelativeLayout finishLayout;
        LinearLayout progressLayout, guideLayout;
        View movieFlag, episodeEntry;
        TextView guideText;
        DownloadAdapter extraInfo;


        public DownloadMovieHolder(View rootView) {
            super(rootView);
            posterImage = rootView.findViewById(R.id.dKNu);
            downloadIcon = rootView.findViewById(R.id.dFHE);
            titleText = rootView.findViewById(R.id.djgt);
            stateIcon = rootView.findViewById(R.id.dIvp);
            statusText = rootView.findViewById(R.id.dbLc);
            infoText = rootView.findViewById(R.id.dLBT);
            percentText = rootView.findViewById(R.id.daLq);
            progressBar = rootView.findViewById(R.id.dfZJ);
            sizeText = rootView.findViewById(R.id.dEhq);
            finishLayout = rootView.findViewById(R.id.dmtY);
            progressLayout = rootView.findViewById(R.id.dNNn);
            downloadingTitleText = rootView.findViewById(R.id.dGxS);
            downloadingCountText = rootView.findViewById(R.id.dLtG);
            episodeCountText = rootView.findViewById(R.id.dIsY);
            movieFlag = rootView.findViewById(R.id.dNJj);
            episodeEntry = rootView.findViewById(R.id.dOcU);
            this.rootView = rootView;
            guideLayout = rootView.findViewById(R.id.dfgU);
            guideText = rootView.findViewById(R.id.deiI);

            // The icon and guide text are set once per holder because they do not vary by row.
            downloadIcon.setMyImageDrawable(194);
            guideText.setText(StringDecoder.getInstance().getString(771));
            // Listeners are attached once per holder. They read the position at click time, so
            // they follow the holder as it is recycled.
            setClickListeners();
        }

        private void setClickListeners() {
            episodeEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    DownloadTask info = datas.get(position);

                    // The episode entry only opens the finished item when downStatus is 8; other
                    // statuses ignore the tap.
                    if (info.getDownStatus() == 8) {
                        setEndClick(info);
                    }

                }
            });

            // A row tap opens the finished item for status 8 and the downloading screen for any
            // other status.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getLayoutPosition();
                    DownloadTask info = datas.get(position);
                    if (info.getDownStatus() == 8) {

                        setEndClick(info);
                    } else {
                        setProgressClick(info, position);
                    }
                }
            });

        }


    }

    /**
     * Receives the unfinished download count from getDowlingNum on a worker thread; callers post
     * to the UI thread before touching views.
     */
    interface CountCallback {
        void onCountLoaded(int c);
    }
}
