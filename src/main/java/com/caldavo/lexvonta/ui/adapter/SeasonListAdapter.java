package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.TvDetailResponse;

import java.util.ArrayList;
import java.util.List;

/** The seasons in the season pop-up list. */
public class SeasonListAdapter extends BaseAdapter {
    private final Context context;
    private final List<TvDetailResponse.MovieTVSeriesMyflixerDetailBean4> datas = new ArrayList<>();

    public SeasonListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TvDetailResponse.MovieTVSeriesMyflixerDetailBean4> seasons) {
        datas.clear();
        if (seasons != null) {
            datas.addAll(seasons);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_text)).setText(datas.get(position).title);
        return convertView;
    }
}
