package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.MovieTabBean;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/** The movies shown under a trailer (cover and title in a row); a tap opens the movie's page and closes the trailer. */
public class TrailerMovieAdapter extends RecyclerView.Adapter<TrailerMovieAdapter.MovieHolder> {
    private final Context context;
    private final String trailerId;
    private final String trailerTitle;
    private final List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();

    public TrailerMovieAdapter(Context context, String trailerId, String trailerTitle) {
        this.context = context;
        this.trailerId = trailerId;
        this.trailerTitle = trailerTitle;
    }

    public void setDatas(List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> movies) {
        List<MovieTabBean.DataBeanX.DataBean.Movies20Bean> copy = new ArrayList<>(movies);
        datas.clear();
        datas.addAll(copy);
    }

    @NonNull
    @Override
    public MovieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MovieHolder(LayoutInflater.from(context).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MovieHolder holder, int position) {
        final MovieTabBean.DataBeanX.DataBean.Movies20Bean bean = datas.get(position);
        holder.title.setText(bean.getTitle());
        ImageLoader.load(context, holder.cover, bean.getCover());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.downloadAndClose(context, bean.getId(), bean.getTitle(), 1, 13, "", "", false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class MovieHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;

        MovieHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.item_image);
            title = itemView.findViewById(R.id.item_text);
        }
    }
}
