package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;

import com.caldavo.lexvonta.data.bean.MovieHomeBean;

import java.util.List;

/** The movies of a filtered list page: the list adapter, told also the filters the page shows them under. */
public class VideoListAdapter extends MovieAdapter {

    public VideoListAdapter(Activity context, String tabName) {
        super(context);
    }

    public void setDatas(List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> datas, String videoType, String itemType, String listId,
                         String orderby, String genre, String pubdate, String country, String value9, String listType, String source) {
        setDatas(datas);
    }
}
