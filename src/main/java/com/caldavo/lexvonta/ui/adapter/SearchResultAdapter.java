/*
 * Binds search results into a RecyclerView of cards, one layout per row, each showing a cover,
 * rating, title, tags and a save toggle whose look depends on data_type. setDatas replaces the
 * list, and each bind runs setHolder_SearHolder and then setitem1, which resets and fills the
 * views and installs the row's click handlers. A save tap goes through goSave, which writes a
 * FavoriteMovie through the MovieRecordManager singleton and reads back whether it is stored. If
 * it is stored, goSave sets a shared-preference flag and posts a change event on RxBus. A detail
 * tap reports to the optional ItemClickListener and then opens a screen through IntentHelper
 * chosen by data_type. Rows whose type is neither 1 nor 4 also fill a nested six-column episode
 * grid, whose adapter holds the listener present when the row holder was created.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.SearchResponse;
import com.caldavo.lexvonta.data.bean.EpisodeResponse;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held as an Activity because both the IntentHelper navigation and the color lookups use it,
     * and it is kept for the adapter's whole life.
     */
    private Activity context;
    /**
     * Optional, and every click path checks it for null. Each holder reads it once at creation to
     * pass it to its episode adapter, so it should be set before the first holder is created.
     */
    private ItemClickListener lister;
    /**
     * Owned by the adapter; setDatas replaces its contents and never the list reference.
     */
    private List<SearchResponse.SearceAllSearchMovieDetail> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Measured once in the constructor and final afterwards.
     */
    private final int screenWidth;
    private String word;

    public SearchResultAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Returns whether the movie is stored as a favorite after the toggle, not whether this call
     * added it; a null detail returns false and leaves both views untouched. Type 1 records keep
     * the raw id, with quality as path and videofrom 0. Every other type gets videofrom 2 and an
     * id built from the item id, a decoded string and that 2, so id "55" becomes "55", then the
     * decoded text, then "2".
     */
    private boolean goSave(SearchResponse.SearceAllSearchMovieDetail detail,
                                       IconImageView icon, TextView saveText) {
        boolean isSave = false;
        if (detail != null) {
            FavoriteMovie movieRecord = new FavoriteMovie();
            if (detail.data_type == 1) {
                movieRecord.movieId = detail.id;
                movieRecord.postUrl =  detail.cover;
                movieRecord.title =  detail.title;
                movieRecord.path =  detail.quality;
                movieRecord.videofrom = 0;
            } else {
                movieRecord.videofrom = 2;
                movieRecord.movieId =  detail.id +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        movieRecord.videofrom;
                movieRecord.postUrl =  detail.cover;
                movieRecord.title =  detail.title;
            }
            // The outcome is read back afterwards with hasFavorite, so isSave mirrors the
            // manager's stored state rather than any return value of the toggle.
            MovieRecordManager.getInstance()
                    .toggleFavorite(movieRecord, true, false);
            isSave = MovieRecordManager.getInstance().hasFavorite(movieRecord.movieId);
            // Only a stored result sets the saved flag and posts EVENT_SAVE_CHANGED; when the
            // movie ends up not stored, nothing is posted.
            if (isSave) {
                SpUtil.putBoolean(AndroidUtils.getContext(), ConstantStrings.KEY_MOVIE_SAVED, true);
                RxBus.getInstance().post(ConstantStrings.EVENT_SAVE_CHANGED);
            }

            // Icon 560 with string 1417 marks the saved state and icon 559 with string 1400 the
            // unsaved one, the same pairs setitem1 uses when binding.
            if (isSave) {
                icon.setMyImageDrawable(560);
                saveText.setText(StringDecoder.getInstance().getString(1417));
            } else {
                icon.setMyImageDrawable(559);
                saveText.setText(StringDecoder.getInstance().getString(1400));
            }
        }
        return isSave;
    }

    /**
     * Looks the row up by adapter position, so p must be a valid index into datas.
     */
    private void setHolder_SearHolder(MovieViewHolder holder, int p) {
        SearchResponse.SearceAllSearchMovieDetail item = datas.get(p);
        setitem1(holder, item, p);
    }

    /**
     * Every visibility that a branch below may change is either reset first or set in every
     * branch, because holders are recycled across rows of different data_type.
     */
    private void setitem1(MovieViewHolder holder, SearchResponse.SearceAllSearchMovieDetail item, int p) {
        holder.statusText.setVisibility(View.VISIBLE);
        // Hidden while keeping its space, so stars from a recycled row never linger; it is shown
        // again below only when stars is non-empty.
        holder.starsText.setVisibility(View.INVISIBLE);
        holder.rateText.setText(item.rate);
        holder.titleText.setText(item.title);
        holder.tagsText.setText(item.tags);
        String gifUrl = item.gif;
        // An animated preview is used when gif is present; otherwise the static cover loads, both
        // with the same placeholder.
        if (!TextUtils.isEmpty(gifUrl))
            ImageLoader.loadGif(AndroidUtils.getContext(), holder.cover, gifUrl, R.drawable.n19platform_prefers);
        else
            ImageLoader.loadImage(AndroidUtils.getContext(), holder.cover, item.cover, R.drawable.n19platform_prefers);
        // Resets the color and weight that the new_flag branch below may have left bold on a
        // recycled holder.
        holder.statusText.setTextColor(context.getResources().getColor(R.color.aem));
        holder.statusText.setTypeface(Typeface.DEFAULT);
        holder.qualityText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The badge shows only when quality equals the decoded value; data_type 4 overrides this
        // further down.
        if (TextUtils.equals(item.quality, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityText.setVisibility(View.VISIBLE);
        } else {
            holder.qualityText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.board)) {
            holder.boardText.setVisibility(View.VISIBLE);
            holder.boardText.setText(item.board);
        } else {
            holder.boardText.setVisibility(View.GONE);
        }
        holder.episodeList.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.stars)) {
            holder.starsText.setVisibility(View.VISIBLE);
            holder.starsText.setText(StringDecoder.getInstance().getString(611) + ":" + item.stars);
        }
        // There are three layouts: type 1 gets a save toggle and an info line, type 4 gets no save
        // control and a forced badge, and every other type gets the save toggle, the episode grid
        // and the episode status text.
        if (item.data_type == 1) {
            holder.statusText.setText(item.pub_date);
            holder.statusText.setVisibility(View.GONE);
            holder.saveLayout.setVisibility(View.VISIBLE);
            if (MovieRecordManager.getInstance().hasFavorite(item.id)) {
                holder.saveIcon.setMyImageDrawable(560);
                holder.saveText.setText(StringDecoder.getInstance().getString(1417));
            } else {
                holder.saveIcon.setMyImageDrawable(559);
                holder.saveText.setText(StringDecoder.getInstance().getString(1400));
            }
            // With pub_date P, country C and tags T, the info line reads "P / C T"; with an empty
            // country it reads "P T".
            String slbb = TextUtils.isEmpty(item.country) ? item.pub_date : item.pub_date + " / " + item.country;
            holder.infoText.setText(slbb + " " + item.tags);
            holder.infoLayout.setVisibility(View.VISIBLE);
        } else if (item.data_type == 4) {
            // INVISIBLE keeps the save area's space, so type 4 rows stay aligned with the others.
            holder.saveLayout.setVisibility(View.INVISIBLE);
            holder.statusText.setText(item.pub_date);
            holder.infoLayout.setVisibility(View.VISIBLE);
            holder.qualityText.setVisibility(View.VISIBLE);
            holder.qualityText.setText(StringDecoder.getInstance().getString(736));
        } else {
            holder.saveLayout.setVisibility(View.VISIBLE);
            // For these types, the favorite lookup uses the item id with the decoded string
            // appended.
            if (MovieRecordManager.getInstance().hasFavorite(item.id + StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.saveIcon.setMyImageDrawable(560);
                holder.saveText.setText(StringDecoder.getInstance().getString(1417));
            } else {
                holder.saveIcon.setMyImageDrawable(559);
                holder.saveText.setText(StringDecoder.getInstance().getString(1400));
            }
            holder.infoText.setText(item.country + " " + item.tags);
            holder.episodeList.setVisibility(View.VISIBLE);
            // The nested grid receives the row, its eps_list and the row position, and is redrawn
            // right after.
            holder.episodeAdapter.setDatas(item, item.eps_list, p);
            holder.episodeAdapter.notifyDataSetChanged();
            holder.infoLayout.setVisibility(View.GONE);
            // Without new_flag, status shows plain ss_eps in color aem. With new_flag set, it
            // shows in bold color aIO with string 444 in front of ss_eps.
            if (TextUtils.isEmpty(item.new_flag)) {
                holder.statusText.setTextColor(context.getResources().getColor(R.color.aem));
                holder.statusText.setTypeface(Typeface.DEFAULT);
                holder.statusText.setText(item.ss_eps);
            } else {
                holder.statusText.setTextColor(context.getResources().getColor(R.color.aIO));
                holder.statusText.setTypeface(Typeface.DEFAULT_BOLD);
                holder.statusText.setText(StringDecoder.getInstance().getString(444) + "" + item.ss_eps);
            }
        }
        // Taps on the outer area replay the detail handler, so both areas share one navigation
        // path.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.detailLayout.performClick();
            }
        });

        // Both handlers capture item and p at bind time. Saving runs even without a listener; only
        // the dub update and the callback need one.
        holder.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean save = goSave(item, holder.saveIcon, holder.saveText);
                if (lister != null) {
                    if (save) item.dub = StringDecoder.decode(new byte[]{}, new byte[]{});
                    else item.dub = StringDecoder.decode(new byte[]{}, new byte[]{});
                    lister.itemClick(item, p);
                }
            }
        });
        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The listener gets p * 9 + 1 here instead of p, so a tap on position 2 arrives as
                // 19.
                if (lister != null)
                    lister.itemClick(item, p * 9 + 1);

                // Navigation depends on data_type: 1 opens movie detail and 4 the cover page. Type
                // 3 and every other type call downloadThenFinish, with 2 and 3 for type 3 and with
                // 1 and 2 otherwise.
                if (item.data_type == 1) {
                    IntentHelper.openMovieDetail(context, item.id, 1, 4);
                } else if (item.data_type == 4) {
                    IntentHelper.openCoverPage(context, item.id, item.title);
                } else if (item.data_type == 3) {
                    IntentHelper.downloadThenFinish(context,
                            item.id,
                            "", "",
                            4, 2, item.title,
                            3, "", "", false);
                } else {
                    IntentHelper.downloadThenFinish(context,
                            item.id,
                            "", "",
                            4, 1, item.title,
                            2, "", "", false);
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
        // Every row uses the default view type, so one layout serves all data types.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The check always passes because onCreateViewHolder only builds MovieViewHolder.
        if (holder instanceof MovieViewHolder)
            setHolder_SearHolder((MovieViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, on first use, and reused for every holder.
        if (null == inflater) {
            inflater = LayoutInflater.from(this.context);
        }
        View view = inflater.inflate(R.layout.d23type_enabled, parent, false);
        RecyclerView.ViewHolder goodsViewHolder = null;
        goodsViewHolder = new MovieViewHolder(view);
        return goodsViewHolder;
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them. No
     * notify call is made here, so the caller refreshes the RecyclerView.
     */
    public void setDatas(List<SearchResponse.SearceAllSearchMovieDetail> pate_data_item) {
        if (null != pate_data_item) {
            datas.clear();
            datas.addAll(pate_data_item);
        }
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }

    /**
     * This adapter calls only itemClick itself; the same listener is also handed to each row's
     * EpisodeNumAdapter.
     */
    public interface ItemClickListener {
        void itemClick(SearchResponse.SearceAllSearchMovieDetail item, int position);

        void itemClickEPSNum(SearchResponse.SearceAllSearchMovieDetail bean,
                             EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 epsBean,
                             int dataType, int pos, boolean isSave,
                             List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> list);

        void itemClickMSeeall(int pos);
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        LinearLayout clickLayout;
        TextView rateText, qualityText, titleText, statusText,
                tagsText, infoText, saveText, boardText, starsText;
        IconImageView icon, saveIcon;
        RelativeLayout posterLayout, detailLayout;
        LinearLayout infoLayout, saveLayout;
        RecyclerView episodeList;
        EpisodeNumAdapter episodeAdapter;

        public MovieViewHolder(View v) {
            super(v);
            saveText = v.findViewById(R.id.dNnv);
            saveLayout = v.findViewById(R.id.dBYz);
            saveIcon = v.findViewById(R.id.dhEJ);
            icon = v.findViewById(R.id.dfIo);
            // Icon 94 is set once per holder, since binding never changes it.
            icon.setMyImageDrawable(94);
            posterLayout = v.findViewById(R.id.dIAu);
            clickLayout = v.findViewById(R.id.dKGH);
            cover = v.findViewById(R.id.dcFF);
            statusText = v.findViewById(R.id.dMfp);
            rateText = v.findViewById(R.id.dddO);
            titleText = v.findViewById(R.id.doTm);
            qualityText = v.findViewById(R.id.dfTC);
            infoLayout = v.findViewById(R.id.dIJt);
            boardText = v.findViewById(R.id.djAZ);
            tagsText = v.findViewById(R.id.dCIx);
            infoText = v.findViewById(R.id.dOII);
            starsText = v.findViewById(R.id.dnjV);
            detailLayout = v.findViewById(R.id.dmQP);
            episodeList = v.findViewById(R.id.dIBe);
            // Episodes lay out six per row inside each card.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            episodeList.setLayoutManager(gridLayoutManager);
            episodeAdapter = new EpisodeNumAdapter(context);
            // Captures the listener present at this moment; a later setItemClickLister does not
            // reach this holder's episode adapter.
            episodeAdapter.setOnItemClick(lister);
            episodeList.setAdapter(episodeAdapter);
        }

        /**
         * Poster height is four thirds of the width, so a width of 300 gives 400. The bottom
         * layout matches that width and wraps its height.
         */
        private void resizeViews(int width, RelativeLayout poster, LinearLayout bottomLayout) {
            ViewGroup.LayoutParams layoutParams = poster.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 4 / 3;
            poster.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams2 = bottomLayout.getLayoutParams();
            layoutParams2.width = width;
            layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            bottomLayout.setLayoutParams(layoutParams2);
        }
    }
}
