package com.caldavo.lexvonta.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.caldavo.lexvonta.data.bean.HomePageResult;

import java.util.ArrayList;
import java.util.List;

/** All home tabs in one list; picking one moves the pager to it. */
public class TabSelectDialog extends Dialog {

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    public TabSelectDialog(Context context, List<HomePageResult.DataBean.FlexBean> tabs, final OnTabSelectListener listener) {
        super(context);
        List<String> titles = new ArrayList<>();
        if (tabs != null) {
            for (HomePageResult.DataBean.FlexBean tab : tabs) {
                titles.add(tab.getTitle() != null ? tab.getTitle() : "");
            }
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onTabSelected(position);
                }
            }
        });
        setContentView(listView);
    }
}
