package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/** The movies of one list or chart, one under another; a tap opens the movie or series. */
public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();

    public MovieAdapter(Activity context) {
        this.context = context;
    }

    public MovieAdapter(Activity context, int fromType, String chartName, String area) {
        this.context = context;
    }

    public void setDatas(List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> datas) {
        this.datas = datas;
    }

    public void setDatas(List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> datas, String title, String listId, String tabName, String source) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MovieHomeBean.DataBeanX.DataBean.Movies20Bean movie = datas.get(position);
        TextView title = (TextView) holder.itemView;
        title.setText(movie.getTitle());
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(context, movie.getId(), movie.getTitle(), series(movie));
            }
        });
    }

    // the movie value is tested first, as MovieGridAdapter and LongListAdapter test it: another card is a series
    public static boolean series(MovieHomeBean.DataBeanX.DataBean.Movies20Bean movie) {
        return !TextUtils.equals(movie.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // a series opens its episodes, a movie its page
    public static void open(Activity context, String id, String title, boolean series) {
        if (series) {
            IntentHelper.downloadThenFinish(context, id, "", "", 1, 2, title, 3, "", "", false);
        } else {
            IntentHelper.downloadAndClose(context, id, title, 1, 1, "", "", false);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
