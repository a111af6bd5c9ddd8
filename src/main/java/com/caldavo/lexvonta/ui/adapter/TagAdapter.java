package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldavo.lexvonta.data.bean.TagListResponse;

import java.util.List;

public class TagAdapter extends BaseAdapter {

    private List<TagListResponse.DataBean> data;
    private Context context;
    private TagClickListener tagClickListener;

    public TagAdapter(List<TagListResponse.DataBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = new TextView(context);
        final String tag = data.get(position).title;
        tv.setText(tag);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagClickListener != null) {
                    tagClickListener.onTagClick(tag);
                }
            }
        });
        return tv;
    }

    public interface TagClickListener {
        void onTagClick(String tag);
    }
}
