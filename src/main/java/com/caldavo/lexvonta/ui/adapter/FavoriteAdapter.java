package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentHelper;

import java.util.ArrayList;

// The favourite movies grid of the "Mine" lists: a tap opens the movie or series.
public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteHolder> {
    private final Activity activity;
    private ArrayList<FavoriteMovie> data = new ArrayList<>();

    public FavoriteAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<FavoriteMovie> data) {
        this.data = data == null ? new ArrayList<FavoriteMovie>() : data;
    }

    @NonNull
    @Override
    public FavoriteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavoriteHolder(LayoutInflater.from(activity).inflate(R.layout.history_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteHolder holder, int position) {
        final FavoriteMovie movie = data.get(position);
        holder.title.setText(movie.getTitle());
        ImageLoader.load(activity, holder.poster, movie.postUrl, R.drawable.n19platform_prefers);
        holder.itemView.findViewById(R.id.historySelect).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movie.videofrom == 0) {
                    IntentHelper.downloadAndClose(activity, movie.movieId, movie.title, 1, 24, "", "", false);
                } else {
                    IntentHelper.downloadThenFinish(activity, movie.movieId, "", "", 24, movie.videofrom, movie.title, 3, "", "", false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class FavoriteHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;

        FavoriteHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.historyPoster);
            title = itemView.findViewById(R.id.historyTitle);
        }
    }
}
