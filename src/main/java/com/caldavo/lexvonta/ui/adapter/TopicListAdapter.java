/*
 * Shows topic or filtered movie lists as poster cards sized to a third of the screen width; a tap
 * reports a stats event and opens a download screen. Each bind fills the rate, title, cover and
 * quality badge, plus a subtitle whose text and style depend on data_type, new_flag and ss_eps. A
 * click first runs a fast-click guard and then the optional TopicClickListener. It then picks a
 * report call from listID, tabName and the static filter fields, and navigates according to
 * m_type_2. The static filter strings are shared by every instance, so whatever they hold at click
 * time is what gets reported.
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
import com.caldavo.lexvonta.data.bean.SearchMovieBean;
import com.caldavo.lexvonta.util.ClickUtil;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all instances and read only when an item is clicked, as arguments to the stats
     * reports.
     */
    public static String ORDERBY, TYPE, GENRES, RELEASE, COUNTRY,
            G2;
    private Activity context;
    private TopicClickListener lister;
    private List<SearchMovieBean.SearchMovieDetailBean2> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private final int screenWidth;
    /**
     * listID, source and tabName are fixed per adapter; they decide which report call a click
     * makes and which numeric argument navigation receives.
     */
    private String listID;
    private String source;
    private String tabName;

    public TopicListAdapter(Activity context,
                            String tabName,
                            String listID, String source) {
        this.context = context;
        this.tabName = tabName;
        this.listID = listID;
        this.source = source;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Looks the row up by adapter position, so p must be a valid index into datas.
     */
    private void setHolder_SearHolder(TopicViewHolder holder, int p) {
        SearchMovieBean.SearchMovieDetailBean2
                item = datas.get(p);

        holder.rateText.setText(item.rate);
        // A one-character rate gains ".0", so "8" shows as "8.0", while "7.5" and empty values
        // stay as given.
        if (!TextUtils.isEmpty(item.rate) && item.rate.length() == 1) {
            holder.rateText.setText(item.rate + ".0");
        }
        holder.titleText.setText(item.title);
        ImageLoader.loadImage(AndroidUtils.getContext(), holder.cover,
                item.cover, R.drawable.n19platform_prefers);
        if (TextUtils.equals(item.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityText.setVisibility(View.VISIBLE);
        } else {
            holder.qualityText.setVisibility(View.GONE);
        }

        // Style is reset on every bind so that a bold new-flag subtitle does not carry into a
        // recycled row.
        if (TextUtils.isEmpty(item.new_flag)) {
            holder.subtitleText.setTextColor(context.getResources().getColor(R.color.aem));
            holder.subtitleText.setText(item.ss_eps);
            holder.subtitleText.setTypeface(Typeface.DEFAULT);
        } else {
            holder.subtitleText.setTextColor(context.getResources().getColor(R.color.aIO));
            holder.subtitleText.setText(StringDecoder.getInstance().getString(444) + "" + item.ss_eps);
            holder.subtitleText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Type 1 shows pub_date instead, keeping the color chosen above; other types hide the
        // subtitle when ss_eps is empty.
        if (item.data_type == 1) {
            holder.subtitleText.setVisibility(View.VISIBLE);
            holder.subtitleText.setText(item.pub_date);
        } else {
            if (TextUtils.isEmpty(item.ss_eps)) {
                holder.subtitleText.setVisibility(View.GONE);
            } else {
                holder.subtitleText.setVisibility(View.VISIBLE);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A rapid repeat tap returns before the listener as well, so neither the callback
                // nor navigation repeats.
                if (ClickUtil.isFastClick()) return;
                // The callback runs before any report or navigation, whatever m_type_2 holds.
                if (lister != null) lister.onItemClick(item);

                // m_type_2 is compared with decoded values to pick one of two paths; a value that
                // matches neither only triggers the callback above.
                if (TextUtils.equals(item.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Without a listID, a report goes out only when ORDERBY is set: tabName "1"
                    // uses the filter report with source, and other tabs use the tab filter
                    // report. With a listID, the list report always fires.
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            if (TextUtils.equals(tabName, "1")) {
                                StatsReporter.reportFilterClick("3",
                                        "1", item.id, item.title, "",
                                        TYPE, ORDERBY, GENRES,
                                        RELEASE, COUNTRY, source);
                            } else {
                                StatsReporter.reportTabFilterClick(tabName, "6", item.id,
                                        item.title, "1", "", "", "",
                                        ORDERBY, GENRES, RELEASE,
                                        COUNTRY, TYPE);
                            }
                        }
                    } else {
                        StatsReporter.reportListClick("8", listID,
                                1, item.id,
                                item.title,
                                "1", ORDERBY, GENRES,
                                RELEASE, COUNTRY,
                                "", "3", tabName);
                    }
                    // tabName "1" passes 25 and every other tab passes 1.
                    IntentHelper.downloadAndClose(context,
                            item.id, item.title, 1,
                            TextUtils.equals(tabName, "1") ? 25 : 1,
                            "",
                            "",
                            false);
                } else if (TextUtils.equals(item.m_type_2, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // This path mirrors the first one: filter reports carry "2" instead of "1",
                    // the list report carries "4" instead of "3", and navigation goes through
                    // downloadThenFinish.
                    if (TextUtils.isEmpty(listID)) {
                        if (!TextUtils.isEmpty(ORDERBY)) {
                            if (TextUtils.equals(tabName, "1")) {
                                StatsReporter.reportFilterClick("3",
                                        "2", item.id, item.title, "",
                                        TYPE, ORDERBY, GENRES,
                                        RELEASE, COUNTRY, source);
                            } else {
                                StatsReporter.reportTabFilterClick(tabName, "6", item.id,
                                        item.title, "2", "", "", "",
                                        ORDERBY, GENRES, RELEASE,
                                        COUNTRY, TYPE);
                            }
                        }
                    } else {
                        StatsReporter.reportListClick("8", listID,
                                1, item.id,
                                item.title,
                                "2", ORDERBY, GENRES,
                                RELEASE, COUNTRY,
                                "", "4", tabName);
                    }
                    IntentHelper.downloadThenFinish(context,
                            item.id, "", "",
                            TextUtils.equals(tabName, "1") ? 25 : 1,
                            2, item.title,
                            3, "", "", false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicViewHolder)
            setHolder_SearHolder((TopicViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, on first use, and reused for every holder.
        if (null == inflater) {
            inflater = LayoutInflater.from(this.context);
        }
        View view = inflater.inflate(R.layout.b22topics_cross, parent, false);
        RecyclerView.ViewHolder goodsViewHolder = null;
        goodsViewHolder = new TopicViewHolder(view);
        return goodsViewHolder;
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them. Nothing
     * is notified here, so the caller refreshes the RecyclerView.
     */
    public void setDatas(List<SearchMovieBean.SearchMovieDetailBean2> pate_data_item) {
        if (null != pate_data_item) {
            datas.clear();
            datas.addAll(pate_data_item);
        }
    }

    public void setItemClickLister(TopicClickListener lister) {
        this.lister = lister;
    }

    public interface TopicClickListener {
        void onItemClick(SearchMovieBean.SearchMovieDetailBean2 item);
    }

    /**
     * Sizes are fixed once per holder at creation from screenWidth, not on each bind.
     */
    private class TopicViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView rateText, qualityText, titleText, subtitleText;
        RelativeLayout posterLayout;
        LinearLayout extraLayout, bottomLayout;

        public TopicViewHolder(View v) {
            super(v);
            posterLayout = v.findViewById(R.id.dLgW);
            cover = v.findViewById(R.id.dOBY);
            rateText = v.findViewById(R.id.dcvt);
            subtitleText = v.findViewById(R.id.dnYu);
            titleText = v.findViewById(R.id.dgnW);
            bottomLayout = v.findViewById(R.id.dGdn);
            qualityText = v.findViewById(R.id.dfTC);
            extraLayout = v.findViewById(R.id.dHiS);

            // three columns, 112px of horizontal spacing in total
            int itemWidth = (screenWidth - 112) / 3;
            ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
            layoutParams.width = itemWidth;
            // Multiplying before dividing keeps precision: a screenWidth of 1080 gives an
            // itemWidth of 322 and a height of 322 * 138 / 104 = 427 after integer truncation.
            layoutParams.height = itemWidth * 138 / 104;
            posterLayout.setLayoutParams(layoutParams);

            // The block under the poster takes the same width as the poster and wraps its content
            // height.
            ViewGroup.LayoutParams layoutParas2 = bottomLayout.getLayoutParams();
            layoutParas2.width = itemWidth;
            layoutParas2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomLayout.setLayoutParams(layoutParas2);
        }
    }
}
