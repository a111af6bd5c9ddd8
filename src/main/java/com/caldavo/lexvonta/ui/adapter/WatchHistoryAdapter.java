/*
 * Shows saved CollectionRecord history entries as poster cards, three covers across the screen
 * width, each with a delete button and a tappable cover. setData copies records into historyItems,
 * and onBindViewHolder fills the title, cover, quality badge and update and episode labels based
 * on videofrom and s_update. Each holder wires its click listeners once in its constructor and
 * looks up the record by layout position at click time. A cover click routes by videofrom to a
 * download, video or player screen. A delete click opens a DeleteDialog; if that dialog confirms,
 * the record is removed from the list, saved through MovieRepository and the list is redrawn.
 */
package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.CollectionRecord;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.dservice.mservice.MovieRepository;
import com.caldavo.lexvonta.ui.dialogs.DeleteDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class WatchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int screenWidth;
    private Activity context;
    /**
     * The adapter's own list, replaced in place by setData and shrunk by setDeleteItem; click
     * handlers index into it with layout positions.
     */
    private List<CollectionRecord> historyItems = new ArrayList<>();
    private LayoutInflater inflater;

    public WatchHistoryAdapter(Activity activity) {
        this.context = activity;
        screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * Builds and shows a DeleteDialog for one record; nothing changes until the dialog calls
     * onDelete, and onCancel does nothing.
     */
    private void setDeleteItem(final CollectionRecord entry, final int position) {
        final DeleteDialog dialog = new DeleteDialog(this.context, entry.movieId, entry.title,
                0, 0, true);
        dialog.setListener(new DeleteDialog.Listener() {
            public void onDelete() {
                // The position was captured when the delete button was tapped, so it is checked
                // against the current size before removing; if it is out of range no item is
                // removed, yet the save, redraw and report still run.
                if (WatchHistoryAdapter.this.historyItems != null && WatchHistoryAdapter.this.historyItems.size() > position) {
                    WatchHistoryAdapter.this.historyItems.remove(position);
                }
                // The record object is passed to the repository even when it was already removed
                // from the list, since the dialog kept its own reference to it.
                MovieRepository.getInstance().saveSubscribeEntry(entry, true, false);
                // A full redraw follows the removal so that positions shift and later clicks
                // resolve to the right records.
                WatchHistoryAdapter.this.notifyDataSetChanged();
                EventReporter.reportAction(4, 2);
            }

            public void onCancel() {
            }
        });
        dialog.show();
    }

    public int getItemCount() {
        return this.historyItems.size();
    }

    /**
     * The cast has no check because onCreateViewHolder only ever creates HistoryViewHolder
     * instances.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) holder;
        final CollectionRecord entry = this.historyItems.get(i);
        historyViewHolder.titleText.setText(entry.title);
        ImageLoader.load(UiUtils.getAppContext(), historyViewHolder.coverImage, entry.postUrl, R.drawable.a25subscribe_image);
        // The badge is hidden first so a recycled holder does not keep it; it is shown again only
        // for a matching s_quality or when videofrom is 3.
        historyViewHolder.qualityText.setVisibility(View.GONE);
        if (TextUtils.equals(entry.s_quality, StringResolver.decrypt(new byte[0], new byte[0]))) {
            historyViewHolder.qualityText.setText(StringResolver.decrypt(new byte[0], new byte[0]));
            historyViewHolder.qualityText.setVisibility(View.VISIBLE);
        } else if (entry.videofrom == 3) {
            historyViewHolder.qualityText.setText(StringResolver.decrypt(new byte[0], new byte[0]));
            historyViewHolder.qualityText.setVisibility(View.VISIBLE);
        }
        // For videofrom 2, s_update drives the update label: empty or "0" hides it, "1", "2" and
        // "3" each select their own resolved string, and "3" also fills the episode text with
        // s_ss_eps.
        if (entry.videofrom == 2) {
            historyViewHolder.episodeText.setText("");
            if (TextUtils.isEmpty(entry.s_update) || TextUtils.equals(entry.s_update, "0")) {
                historyViewHolder.updateText.setVisibility(View.GONE);
            } else {
                historyViewHolder.updateText.setVisibility(View.VISIBLE);
                if (TextUtils.equals(entry.s_update, "1")) {
                    historyViewHolder.updateText.setText(StringResolver.getInstance().getString(1332));
                } else if (TextUtils.equals(entry.s_update, "2")) {
                    historyViewHolder.updateText.setText(StringResolver.getInstance().getString(1328));
                } else if (TextUtils.equals(entry.s_update, "3")) {

                    historyViewHolder.episodeText.setText(StringResolver.getInstance().getString(1330) + " " + entry.s_ss_eps);


                    historyViewHolder.updateText.setText(StringResolver.getInstance().getString(1329));
                }
            }
        } else {
            // For any other source the update label stays hidden, and s_update "1" or "2" only
            // picks the prefix placed before s_quality in the episode text.
            historyViewHolder.updateText.setVisibility(View.GONE);
            if (TextUtils.equals(entry.s_update, "1")) {
                historyViewHolder.episodeText.setText(StringResolver.getInstance().getString(1330) + " " + entry.s_quality);
            } else if (TextUtils.equals(entry.s_update, "2")) {
                historyViewHolder.episodeText.setText(StringResolver.getInstance().getString(1333) + " " + entry.s_quality);
            } else {
                historyViewHolder.episodeText.setText("");
            }

        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        return new HistoryViewHolder(this.inflater.inflate(R.layout.i4topic_counter, viewGroup, false));
    }

    /**
     * Copies the records without notifying the adapter, so the caller must notify afterwards; a
     * null list makes addAll throw.
     */
    public void setData(List<CollectionRecord> list) {
        this.historyItems.clear();
        this.historyItems.addAll(list);
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView qualityText;
        TextView updateText;
        RelativeLayout coverLayout;
        ImageView coverImage;
        TextView titleText;
        TextView episodeText;

        IconImageView deleteButton;

        public HistoryViewHolder(View view) {
            super(view);
            this.qualityText = view.findViewById(R.id.dFIZ);
            this.updateText = view.findViewById(R.id.dajG);
            // Two views in the shared card layout are hidden for every history card.
            view.findViewById(R.id.dcql).setVisibility(View.GONE);
            this.coverLayout = view.findViewById(R.id.dLpj);
            this.coverImage = view.findViewById(R.id.dOhV);
            this.titleText = view.findViewById(R.id.dgzH);
            view.findViewById(R.id.dbkB).setVisibility(View.GONE);
            this.episodeText = view.findViewById(R.id.dNLA);
            this.deleteButton = view.findViewById(R.id.dHGv);
            this.deleteButton.setMyImageDrawable(481);
            // Three posters per row, each with a 182:268 aspect ratio
            int i = WatchHistoryAdapter.this.screenWidth;
            // A 1080-wide screen gives (1080 - 64) / 3 = 338 for the width, with the remainder
            // truncated, and 338 * 268 / 182 = 497 for the height.
            int i2 = (i - 64) / 3;
            ViewGroup.LayoutParams layoutParams = this.coverLayout.getLayoutParams();
            layoutParams.width = i2;
            layoutParams.height = (i2 * 268) / 182;
            this.coverLayout.setLayoutParams(layoutParams);
            // Listeners are attached once per holder rather than on each bind; they read the
            // position when tapped, so a recycled holder always acts on the record it currently
            // shows.
            setClickListeners();
        }

        private void setClickListeners() {
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The layout position is read at click time; the record is fetched at that
                    // index and the same index is passed on so the dialog can remove it later.
                    int layoutPosition = HistoryViewHolder.this.getLayoutPosition();
                    CollectionRecord entry = WatchHistoryAdapter.this.historyItems.get(layoutPosition);
                    WatchHistoryAdapter.this.setDeleteItem(entry, layoutPosition);
                    EventReporter.reportAction(3, 2);
                }
            });
            this.coverLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int layoutPosition = HistoryViewHolder.this.getLayoutPosition();
                    CollectionRecord entry = WatchHistoryAdapter.this.historyItems.get(layoutPosition);
                    // videofrom 0 opens the download screen with the raw movieId, and 3 opens the
                    // video page with the stripped id and reports no play; any other value reports
                    // a play and opens the player with the stripped id.
                    if (entry.videofrom == 0) {
                        EventReporter.reportPlay(3, entry.movieId, entry.title);
                        ActivityLauncher.startDownload(WatchHistoryAdapter.this.context, entry.movieId, entry.title,
                                1, 3, "", "", false);
                    } else if (entry.videofrom == 3) {
                        String type_movie_from_ids = MovieRecordManager.getInstance().stripSuffix(entry.movieId);
                        ActivityLauncher.openVideoPage(WatchHistoryAdapter.this.context, type_movie_from_ids, entry.title);
                    } else {
                        EventReporter.reportPlay(3, entry.movieId, entry.title);
                        String str = MovieRecordManager.getInstance().stripSuffix(entry.movieId);
                        // The two player calls differ only in their eighth argument, 3 for
                        // videofrom 2 and 2 for any other value; videofrom itself is passed
                        // through as the sixth argument.
                        if (entry.videofrom == 2) {
                            ActivityLauncher.startPlayerAndFinish(WatchHistoryAdapter.this.context, str,
                                    "", "", 3, entry.videofrom, entry.title,
                                    3, "", "", false);
                        } else {
                            ActivityLauncher.startPlayerAndFinish(WatchHistoryAdapter.this.context, str,
                                    "", "",
                                    3, entry.videofrom, entry.title,
                                    2, "", "", false);
                        }
                    }

                }
            });
        }
    }
}
