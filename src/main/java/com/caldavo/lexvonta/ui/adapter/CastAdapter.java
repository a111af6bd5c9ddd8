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
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The cast of a movie in a row: photo and name; a tap hands the cast member to the listener. */
public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastHolder> {
    private final Context context;
    private final List<MovieDetailBean.MovieTVSeriesMyflixerDetailBean3> datas = new ArrayList<>();
    private OnCastClickListener onCastClickListener;

    public CastAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<MovieDetailBean.MovieTVSeriesMyflixerDetailBean3> casts) {
        datas.clear();
        if (casts != null) {
            datas.addAll(casts);
        }
    }

    public void setOnCastClickListener(OnCastClickListener listener) {
        this.onCastClickListener = listener;
    }

    @NonNull
    @Override
    public CastHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CastHolder(LayoutInflater.from(context).inflate(R.layout.item_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CastHolder holder, int position) {
        final MovieDetailBean.MovieTVSeriesMyflixerDetailBean3 cast = datas.get(position);
        holder.name.setText(cast.name);
        ImageLoader.load(context, holder.avatar, cast.avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCastClickListener != null) {
                    onCastClickListener.onCastClick(cast);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class CastHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;

        CastHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.item_image);
            name = itemView.findViewById(R.id.item_text);
        }
    }

    public interface OnCastClickListener {
        void onCastClick(MovieDetailBean.MovieTVSeriesMyflixerDetailBean3 cast);
    }
}
