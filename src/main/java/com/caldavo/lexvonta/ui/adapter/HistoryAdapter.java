/*
 * Shows play-history records as fixed-size cards in a RecyclerView, each with a cover, title,
 * progress bar and an episode subtitle. setDatas copies the records into the adapter's own list,
 * and each bind reads the record at its position to fill the card and attach two click handlers.
 * Tapping the card opens playback chosen by the record's videofrom value. The more button opens a
 * delete dialog; confirming it deletes the record through MovieRecordManager, removes it from the
 * list and refreshes the view. Card size is computed once per holder from the screen width read in
 * the constructor.
 */
package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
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
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.popwindow.DialogPopWindow;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.AppContext;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.HistoryConverter;
import com.caldavo.lexvonta.util.ScreenUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created on the first onCreateViewHolder call from context, then reused.
     */
    private LayoutInflater inflater;

    /**
     * The adapter's own list, never null; setDatas replaces its contents and the delete dialog
     * removes entries from it.
     */
    private List<PlayRecord> datas = new ArrayList<>();
    private Context context;
    /**
     * Screen width in pixels, read once here; every holder sizes its card from it, so a later
     * width change is not picked up.
     */
    private final int screenWidth;

    public HistoryAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }


    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item gets the default type, so all rows share one layout and one recycle pool.
        return super.getItemViewType(position);
    }


    /**
     * Fills the card for datas[position] and attaches the card and more-button listeners, which
     * keep this record and position for later taps.
     */
    private void setHolder_SearHolder(HistoryViewHolder holder, int position) {
        final PlayRecord record = this.datas.get(position);
        holder.titleView.setText(record.title);
        NumberFormat percentIns = NumberFormat.getPercentInstance();
        percentIns.setMaximumFractionDigits(2);
        String max = "";
        try {
            // Progress is the played fraction as a whole percent with a floor of 3, so some bar
            // always shows; for example 30 of 1200 gives 2, which is raised to 3. A zero total or
            // any exception also shows 3.
            if (record.totalPlayProgress != 0) {
                // The float casts keep the division from truncating to 0 before the multiply by
                // 100.
                int i = (int) (((float) record.playProgress / (float) record.totalPlayProgress) * 100);
                if (i < 3) i = 3;
                holder.progressView.setProgress(i);
            } else {
                holder.progressView.setProgress(3);
            }
        } catch (Exception e) {
            holder.progressView.setProgress(3);
        }
        try {
            // Only videofrom 2 records get a subtitle, and only when both sName and eName are
            // non-empty; it is sName and the part of eName before the first ':' joined by a space,
            // each with the ByteStringDecoder result removed.
            if (record.videofrom == 2) {
                if (!TextUtils.isEmpty(record.sName) && !TextUtils.isEmpty(record.eName)) {
                    max = record.sName.replace(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    String c = record.eName.split(":")[0];

                    c = c.replace(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "");

                    if (!TextUtils.isEmpty(max) && max.length() == 2) {
                        max = max.replace("", "");
                    }

                    if (!TextUtils.isEmpty(c) && c.length() == 2) {
                        c = c.replace("", "");
                    }
                    max = max + " " + c;
                }
            } else {
                max = "";
            }
        } catch (Exception e) {
            max = "";
        }
        holder.subtitleView.setText(max);
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeletePop(record, position);
            }
        });
        // The placeholder drawable shows until the cover image loads.
        ImageLoader.load(AppContext.getAppContext(), holder.coverView, record.postUrl, R.drawable.n19platform_prefers);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                EventLogger.reportDelete(16, record.movieId, record.title);
                // videofrom picks the destination: 0 and 2 start playback through two different
                // IntentHelper calls, 3 opens a cover page, and any other value only logs the tap.
                if (record.videofrom == 0) {
                    IntentHelper.downloadAndClose(context, record.movieId, record.title, 1, 24, "", "", false);
                } else if (record.videofrom == 2) {
                    IntentHelper.downloadThenFinish(context, record.movieId, "", "", 24, record.videofrom, record.title, 3, "", "", false);
                } else if (record.videofrom == 3) {
                    IntentHelper.openCoverPage(context, record.movieId + "", record.getTitle());
                }
            }
        });
    }

    /**
     * Confirms deletion of one record in a popup; the cancel view only closes it, and the title
     * view shows the record's title.
     */
    private void showDeletePop(final PlayRecord record, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.o2access_page, null);
        final DialogPopWindow dialogPopWindow = new DialogPopWindow(view, null);
        dialogPopWindow.show();
        TextView titleView = view.findViewById(R.id.dBKI);
        view.findViewById(R.id.dIlN).setOnClickListener((vi) -> {
            dialogPopWindow.dismiss();
        });
        titleView.setText(record.getTitle());
        view.findViewById(R.id.dbVD).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ArrayList delList = new ArrayList<>();
                    ArrayList<HistoryRecord> cList = new ArrayList<>();
                    // Records with videofrom 0 are deleted as they are, every other kind is
                    // converted to a HistoryRecord first; both lists go to one
                    // deleteRecordsAndMarks call, so one of them is always empty.
                    if (record.videofrom == 0) {
                        delList.add(record);
                    } else {
                        cList.add(HistoryConverter.convert(record));
                    }
                    MovieRecordManager.getInstance().deleteRecordsAndMarks(delList, cList);

                    if (datas != null) {
                        // Removes by equality, not by index.
                        datas.remove(record);
                    }
                    notifyItemRemoved(position);
                    // The full refresh rebinds every row, so each card's listeners capture its new
                    // position after the removal.
                    notifyDataSetChanged();
                    dialogPopWindow.dismiss();
                } catch (Exception e) {
                    dialogPopWindow.dismiss();
                }
            }
        })
        ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        // Passing the parent with false gives the view the parent's layout params without
        // attaching it; RecyclerView attaches it itself.
        View view = inflater.inflate(R.layout.e19changed_scoundrel, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            setHolder_SearHolder((HistoryViewHolder) holder, position);
        }
    }

    /**
     * Null input keeps the current list; otherwise the contents become a copy of the given
     * references. Nothing is notified, so the caller must refresh the view.
     */
    public void setDatas(List<PlayRecord> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * Caches the card's views and sizes the card once, at creation.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView coverView;
        LinearLayout bottomContainer;
        TextView timeView;
        TextView subtitleView;
        TextView titleView;
        ProgressBar progressView;
        IconImageView moreButton;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.dLgW);
            coverView = itemView.findViewById(R.id.dOBY);
            subtitleView = itemView.findViewById(R.id.dnYu);
            progressView = itemView.findViewById(R.id.dcfV);
            timeView = itemView.findViewById(R.id.dcvt);
            titleView = itemView.findViewById(R.id.dgnW);
            bottomContainer = itemView.findViewById(R.id.dGdn);
            moreButton = itemView.findViewById(R.id.daBq);
            moreButton.setMyImageDrawable(481);
            // Three cards per row with 144 px of total spacing, height at 268:182; on a 1080-px
            // screen a card is (1080 - 144) / 3 = 312 wide and 312 * 268 / 182 = 459 tall.
            int itemWidth = (screenWidth - 144) / 3;
            int h = itemWidth * 268 / 182;
            ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
            lp.width = itemWidth;
            lp.height = h;
            rootLayout.setLayoutParams(lp);

            // The bottom container takes the card width and wraps its content height.
            ViewGroup.LayoutParams lp1 = bottomContainer.getLayoutParams();
            lp1.width = itemWidth;
            lp1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomContainer.setLayoutParams(lp1);
        }
    }
}
