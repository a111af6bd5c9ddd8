package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.TvDetailResponse;

import java.util.ArrayList;
import java.util.List;

/** The season list of SeasonFragment: one title a row (the fragment reports the tapped position). */
public class SeasonAdapter2 extends RecyclerView.Adapter<SeasonAdapter.SeasonHolder> {
    private final Activity context;
    private final String movieId;
    private final List<TvDetailResponse.MovieTVSeriesMyflixerDetailBean4> datas = new ArrayList<>();

    public SeasonAdapter2(Activity context, String movieId) {
        this.context = context;
        this.movieId = movieId;
    }

    @NonNull
    @Override
    public SeasonAdapter.SeasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonAdapter.SeasonHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonAdapter.SeasonHolder holder, int position) {
        holder.title.setText(datas.get(position).title);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
