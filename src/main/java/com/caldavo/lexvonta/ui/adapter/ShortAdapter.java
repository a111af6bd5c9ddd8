package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.LocalMovie;
import com.caldavo.lexvonta.ui.activity.PlayerActivity;

import java.util.ArrayList;

// The followed short dramas of the "Mine" lists: a tap opens the short-video player of that drama.
public class ShortAdapter extends RecyclerView.Adapter<ShortAdapter.ShortHolder> {
    private final Activity activity;
    private ArrayList<LocalMovie> data = new ArrayList<>();

    public ShortAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<LocalMovie> data) {
        this.data = data == null ? new ArrayList<LocalMovie>() : data;
    }

    @NonNull
    @Override
    public ShortHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShortHolder(LayoutInflater.from(activity).inflate(R.layout.history_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShortHolder holder, int position) {
        final LocalMovie movie = data.get(position);
        holder.title.setText(movie.getMovieId());
        holder.itemView.findViewById(R.id.historySelect).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerActivity.startMyActivity(activity, movie.getMovieId(), 1, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ShortHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ShortHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.historyTitle);
        }
    }
}
