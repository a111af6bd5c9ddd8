package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.SeasonItem;
import com.caldavo.lexvonta.data.bean.TtDetailBean;

import java.util.ArrayList;
import java.util.List;

/** The seasons of a series in a row; the playing one is selected, a tap selects another. */
public class SeasonAdapter extends RecyclerView.Adapter<SeasonAdapter.SeasonHolder> {
    private final Context context;
    private final String source;
    private final List<SeasonItem> datas = new ArrayList<>();
    private OnSeasonSelectListener lister;

    public SeasonAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    public void setDatas(List<SeasonItem> items) {
        datas.clear();
        if (items != null) {
            datas.addAll(items);
        }
    }

    public void setLister(OnSeasonSelectListener lister) {
        this.lister = lister;
    }

    @NonNull
    @Override
    public SeasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeasonHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonHolder holder, int position) {
        final SeasonItem item = datas.get(position);
        holder.title.setText(item.num.title);
        holder.title.setSelected(item.isPlaying);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isPlaying) return;
                for (SeasonItem other : datas) {
                    other.isPlaying = other == item;
                }
                notifyDataSetChanged();
                if (lister != null) {
                    lister.onSelect(item.num);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class SeasonHolder extends RecyclerView.ViewHolder {
        TextView title;

        SeasonHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_text);
        }
    }

    public interface OnSeasonSelectListener {
        void onSelect(TtDetailBean.MovieTVSeriesMyflixerDetailBean4 season);
    }
}
