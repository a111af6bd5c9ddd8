/*
 * Shows search results as fixed-size cards, all from one layout, built from SearchMovieDetailBean2
 * records. setDatas copies the list without notifying the RecyclerView, so the caller must refresh
 * it. Binding fills the rate, title, cover, type row, episode text and quality tag, and sets a
 * click handler. The click is debounced and hands the record to the optional listener. It then
 * opens the download screen for data_type 1, or a player whose arguments depend on m_type_2.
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
import com.caldavo.lexvonta.data.bean.SearchResponse;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.ClickGuard;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SearchResponse.SearchMovieDetailBean2> datas = new ArrayList<>();
    private Activity context;
    private String word;
    private final int screenWidth;
    /**
     * This listener is optional. When set, it receives the clicked record before any screen is
     * opened.
     */
    private OnSearchItemClickListener lister;
    private LayoutInflater inflater;

    public SearchResultAdapter2(Activity ctx) {
        this.context = ctx;
        this.screenWidth = ScreenUtil.getScreenWidth(ctx);
    }

    @Override
    public int getItemViewType(int position) {
        // Every result uses the same view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchResultViewHolder) {
            setHolder_SearHolder((SearchResultViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.r23titles_operations, parent, false);
        return new SearchResultViewHolder(view);
    }


    /**
     * A null list leaves the current results in place. Nothing is notified here.
     */
    public void setDatas(List<SearchResponse.SearchMovieDetailBean2> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setItemClickLister(OnSearchItemClickListener lister) {
        this.lister = lister;
    }

    public void setWord(String word) {
        this.word = word;
    }


    public interface OnSearchItemClickListener {
        void onItemClick(SearchResponse.SearchMovieDetailBean2 bean);
    }


    private class SearchResultViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout posterContainer;
        ImageView coverImage;
        TextView titleText;
        TextView rateText,episodeText,qualityTag;
        LinearLayout infoLayout,typeLayout;

        public SearchResultViewHolder(View itemView) {
            super(itemView);

            qualityTag = (TextView) itemView.findViewById(R.id.dFIZ);
            posterContainer = (RelativeLayout) itemView.findViewById(R.id.dLpj);

            coverImage = (ImageView) itemView.findViewById(R.id.dOhV);
            rateText = (TextView) itemView.findViewById(R.id.dCdn);
            episodeText = (TextView) itemView.findViewById(R.id.dNLA);
            titleText = (TextView) itemView.findViewById(R.id.dgzH);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.dgfS);
            typeLayout = (LinearLayout) itemView.findViewById(R.id.dHPR);


            //根据屏幕宽度调整布局参数
            int itemWidth = (screenWidth - 64) / 3;
            // Cards take a third of the screen minus 64 px, at a 268:182 height ratio. On a 1080
            // px screen: 1016/3 = 338 wide and 338*268/182 = 497 high. The info block has the same
            // width, and height -2 is WRAP_CONTENT.
            ViewGroup.LayoutParams posterParams = posterContainer.getLayoutParams();
            posterParams.width = itemWidth;
            posterParams.height = itemWidth * 268 / 182;
            posterContainer.setLayoutParams(posterParams);
            ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
            infoParams.width = itemWidth;
            infoParams.height = -2;
            infoLayout.setLayoutParams(infoParams);
        }
    }

    private void setHolder_SearHolder(SearchResultViewHolder holder, int position) {
        SearchResponse.SearchMovieDetailBean2 record = datas.get(position);
        holder.rateText.setText(record.rate);
        holder.titleText.setText(record.title);
        ImageLoader.load(UiUtils.getAppContext(), holder.coverImage, record.cover, R.drawable.a25subscribe_image);
        // The type row is shown only for data_type 1, but the episode check below can hide it
        // again.
        if (record.data_type==1) {
            holder.typeLayout.setVisibility(View.VISIBLE);
        } else {
            holder.typeLayout.setVisibility(View.GONE);
        }
        // A non-empty new_flag switches to a bold, coloured label prefixed by the resolved string
        // 444.
        if (TextUtils.isEmpty(record.new_flag)) {
            holder.episodeText.setTextColor(context.getResources().getColor(R.color.aDw));
            holder.episodeText.setText(record.ss_eps);
            holder.episodeText.setTypeface(Typeface.DEFAULT);
        } else {
            holder.episodeText.setTextColor(context.getResources().getColor(R.color.aiB));
            holder.episodeText.setText(StringResolver.getInstance().getString(444) + "" + record.ss_eps);
            holder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // This runs after the type-row check. A non-empty episode count hides the type row even
        // for data_type 1, so only one of the two is visible. An empty count hides the episode
        // text instead.
        if(TextUtils.isEmpty(record.ss_eps)){
            holder.episodeText.setVisibility(View.GONE);
        }else {
            holder.typeLayout.setVisibility(View.GONE);
            holder.episodeText.setVisibility(View.VISIBLE);
        }
        // The quality tag is visible only when quality equals the resolved string.
        if (TextUtils.equals(record.quality, StringResolver.decode(new byte[]{},new byte[]{}))) {
            holder.qualityTag.setVisibility(View.VISIBLE);
        } else {
            holder.qualityTag.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (lister != null) {
                    lister.onItemClick(record);
                }
                // All three paths pass source 7. data_type 1 opens the download screen. Otherwise
                // the m_type_2 match picks the player with arguments 2 and 3, and any other value
                // uses 1 and 2.
                if(record.data_type==1){
                    ActivityLauncher.startDownload(context,record.id,record.title,1,7,"","",false);
                }else if(record.m_type_2.equals(StringResolver.decode(new byte[]{},new byte[]{}))){
                    ActivityLauncher.startPlayerAndFinish(context,record.id,"","",7,2,record.title,3,"","",false);
                }else {
                    ActivityLauncher.startPlayerAndFinish(context,record.id,"","",7,1,record.title,2,"","",false);
                }

            }
        });

    }
}
