package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

// The play history grid: a tap opens the movie or series; in select mode a tap marks the record for deleting.
public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.RecordHolder> {
    private final Activity activity;
    private final String source;
    private List<PlayRecord> datas = new ArrayList<>();
    private boolean selectType;
    private ClickCallBack clickCallBack;

    public RadioAdapter(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    public void setClickCallBack(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public List<PlayRecord> getDatas() {
        return datas;
    }

    public void setDatas(List<PlayRecord> datas) {
        this.datas = datas;
    }

    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(activity).inflate(R.layout.history_select_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        final PlayRecord record = datas.get(position);
        holder.title.setText(record.getTitle());
        ImageLoader.load(activity, holder.poster, record.getPostUrl(), R.drawable.n19platform_prefers);
        holder.select.setVisibility(selectType ? View.VISIBLE : View.GONE);
        holder.select.setChecked(record.isSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectType) {
                    record.isSelect = !record.isSelect;
                    notifyDataSetChanged();
                    if (clickCallBack != null) {
                        clickCallBack.onSelectChanged(true);
                    }
                } else if (record.videofrom == 0) {
                    IntentHelper.downloadAndClose(activity, record.movieId, record.title, 1, 24, "", "", false);
                } else {
                    IntentHelper.downloadThenFinish(activity, record.movieId, "", "", 24, record.videofrom, record.title, 3, "", "", false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface ClickCallBack {
        void onSelectChanged(boolean isSelectable);
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        final ImageView poster;
        final TextView title;
        final CheckBox select;

        RecordHolder(View itemView) {
            super(itemView);
            poster = itemView.findViewById(R.id.historyPoster);
            title = itemView.findViewById(R.id.historyTitle);
            select = itemView.findViewById(R.id.historySelect);
        }
    }
}
