/*
 * Shows a list of Movies20Bean entries as poster cards in a RecyclerView, each cover sized to
 * about half the screen width. setDatas copies the caller's list into the adapter.
 * onCreateViewHolder inflates one card layout and sizes its cover once per holder, and
 * onBindViewHolder hands each position to setHolder_LongDataHolder. That method fills the title,
 * rate, cover, board or tags, quality and status views. It also attaches click handlers that
 * report an event through EventReporter and open a detail, download or player screen, passing the
 * launching Activity and mSource along.
 */
package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.MovieHomeBean.DataBeanX.DataBean.Movies20Bean;
import com.caldavo.lexvonta.ui.activity.TabbedDetailActivity;
import com.caldavo.lexvonta.util.ClickGuard;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class LongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read once in the constructor; every holder built later sizes its cover from this value, so a
     * rotation or resize is not picked up by an existing adapter.
     */
    private final int screenWidth;
    private Activity context;
    /**
     * Passed unchanged as the source argument of every item-click report.
     */
    private String mSource;
    /**
     * The adapter's own list; setDatas replaces its contents in place, so edits to the caller's
     * list after that call do not reach the adapter.
     */
    private List<Movies20Bean> datas = new ArrayList();
    private LayoutInflater inflater;

    public LongListAdapter(Activity activity, String mSource) {
        this.context = activity;
        this.mSource = mSource;
        this.screenWidth = ScreenUtil.getScreenWidth(activity);
    }

    /**
     * Binds position i by reading the bean from datas and setting every view on the card,
     * including its visibility, so a recycled holder keeps no state from the item it showed
     * before.
     */
    private void setHolder_LongDataHolder(LongViewHolder longViewHolder, int i) {
        final Movies20Bean movies20Bean = this.datas.get(i);
        longViewHolder.titleText.setText(movies20Bean.getTitle());
        longViewHolder.rateText.setText(movies20Bean.getRate());
        // A rate of exactly one character gets a resolved suffix appended, so rate "8" is shown as
        // "8" followed by that suffix, while "8.5" or an empty rate keeps the text set just above.
        if (!TextUtils.isEmpty(movies20Bean.getRate()) && movies20Bean.getRate().length() == 1) {
            longViewHolder.rateText.setText(movies20Bean.getRate() + StringResolver.decrypt(new byte[0], new byte[0]));
        }
        ImageLoader.load(UiUtils.getAppContext(), longViewHolder.coverImage, movies20Bean.getCover(), R.drawable.u8handle_link);
        // Both labels are hidden first because the holder may be reused; at most one of them is
        // shown again below.
        longViewHolder.boardText.setVisibility(View.GONE);
        longViewHolder.tagsText.setVisibility(View.GONE);
        // The board label and its click handler appear only when the board text and both board ids
        // are non-empty; otherwise the tags are shown if present, and with no tags neither label
        // is visible.
        if (TextUtils.isEmpty(movies20Bean.getBoard()) || TextUtils.isEmpty(movies20Bean.getBoard_id_1()) || TextUtils.isEmpty(movies20Bean.getBoard_id_2())) {
            if (!TextUtils.isEmpty(movies20Bean.getTags())) {
                longViewHolder.tagsText.setVisibility(View.VISIBLE);
                longViewHolder.tagsText.setText(movies20Bean.getTags());
            }
        } else {
            longViewHolder.boardText.setVisibility(View.VISIBLE);
            longViewHolder.boardText.setText(movies20Bean.getBoard());
            longViewHolder.boardText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    TabbedDetailActivity.startActivity(LongListAdapter.this.context, "2", movies20Bean.getBoard_id_1(), movies20Bean.getBoard_id_2());
                }
            });
        }
        if (TextUtils.equals(movies20Bean.getQuality(), StringResolver.decrypt(new byte[0], new byte[0]))) {
            longViewHolder.qualityText.setVisibility(View.VISIBLE);
        } else {
            longViewHolder.qualityText.setVisibility(View.GONE);
        }
        // The status text and style come from new_flag: with no flag it shows the episode text
        // plainly, and with a flag it is bold, recoloured and prefixed with resolved string 444.
        if (TextUtils.isEmpty(movies20Bean.getNew_flag())) {
            longViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.aDw));
            longViewHolder.statusText.setText(movies20Bean.getSs_eps());
            longViewHolder.statusText.setTypeface(Typeface.DEFAULT);
        } else {
            longViewHolder.statusText.setTextColor(this.context.getResources().getColor(R.color.aiB));
            longViewHolder.statusText.setText(StringResolver.getInstance().getString(444) + "" + movies20Bean.getSs_eps());
            longViewHolder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Runs after the status text is set, so on a match the publish date replaces that text;
        // otherwise the status view is hidden only when the episode text is empty.
        if (TextUtils.equals(movies20Bean.getM_type_2(), StringResolver.decrypt(new byte[0], new byte[0]))) {
            longViewHolder.statusText.setVisibility(View.VISIBLE);
            longViewHolder.statusText.setText(movies20Bean.getPub_date());
        } else if (TextUtils.isEmpty(movies20Bean.getSs_eps())) {
            longViewHolder.statusText.setVisibility(View.GONE);
        } else {
            longViewHolder.statusText.setVisibility(View.VISIBLE);
        }
        // The item click listener is replaced on each bind, so it always captures the bean for the
        // current position.
        longViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clicks are dropped whenever ClickGuard.isFastClick returns true.
                if (!ClickGuard.isFastClick()) {
                    // Only the first comparison that matches runs, so a bean matching the first
                    // test opens the download screen and reports "0"; a bean matching neither
                    // reports nothing and opens nothing.
                    if (TextUtils.equals(movies20Bean.getM_type_2(), StringResolver.decrypt(new byte[0], new byte[0]))) {
                        EventReporter.reportItemClick("2", LongListAdapter.this.mSource, "0",
                                movies20Bean.getId(), movies20Bean.getTitle(), "0");
                        ActivityLauncher.startDownload(LongListAdapter.this.context, movies20Bean.getId(), movies20Bean.getTitle(),
                                1, 1, "", "", false);
                    } else if (TextUtils.equals(movies20Bean.getM_type_2(), StringResolver.decrypt(new byte[0], new byte[0]))) {
                        EventReporter.reportItemClick("2", LongListAdapter.this.mSource, "2",
                                movies20Bean.getId(), movies20Bean.getTitle(), "0");
                        ActivityLauncher.startPlayerAndFinish(LongListAdapter.this.context,
                                movies20Bean.getId(), "", "", 1, 2, movies20Bean.getTitle(), 3, "", "", false);
                    }
                }
            }
        });
    }

    public int getItemCount() {
        return this.datas.size();
    }

    /**
     * Defers to the RecyclerView default of 0, so all items share the single LongViewHolder type.
     */
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof LongViewHolder) {
            setHolder_LongDataHolder((LongViewHolder) viewHolder, i);
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is created on first use from the Activity and reused for later holders.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        return new LongViewHolder(this.inflater.inflate(R.layout.r20reacquire_ring, viewGroup, false));
    }

    /**
     * Clears and refills the list without calling any notify method, so the caller must notify the
     * adapter afterwards for the RecyclerView to redraw; a null list makes addAll throw.
     */
    public void setDatas(List<Movies20Bean> list) {
        this.datas.clear();
        this.datas.addAll(list);
    }

    private class LongViewHolder extends RecyclerView.ViewHolder {
        TextView tagsText;
        TextView boardText;
        RelativeLayout coverLayout;
        ImageView coverImage;
        TextView rateText;
        TextView statusText;
        TextView titleText;
        TextView qualityText;
        LinearLayout extraLayout;

        public LongViewHolder(View view) {
            super(view);
            this.tagsText = view.findViewById(R.id.dfqC);
            this.boardText = view.findViewById(R.id.dlBP);
            this.coverLayout = view.findViewById(R.id.dLpj);
            this.coverImage = view.findViewById(R.id.dOhV);
            this.rateText = view.findViewById(R.id.dCdn);
            this.statusText = view.findViewById(R.id.dNLA);
            this.titleText = view.findViewById(R.id.dgzH);
            this.qualityText = view.findViewById(R.id.dFIZ);
            this.extraLayout = view.findViewById(R.id.dHPR);
            // Two posters per row, each with a 182:268 aspect ratio
            int i = LongListAdapter.this.screenWidth;
            // Layout params are in pixels; a 1080-wide screen gives (1080 - 48) / 2 = 516 for the
            // width.
            int name = (i - 48) / 2;
            ViewGroup.LayoutParams layoutParams = this.coverLayout.getLayoutParams();
            layoutParams.width = name;
            // Integer math truncates, so a width of 516 gives 516 * 268 / 182 = 759 for the
            // height.
            layoutParams.height = (name * 268) / 182;
            this.coverLayout.setLayoutParams(layoutParams);
        }
    }
}
