package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.bean.SearchItem;
import com.caldavo.lexvonta.data.bean.SearchResponse;
import com.caldavo.lexvonta.ui.fragment.SearchFragment;
import com.caldavo.lexvonta.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/** The sections of a search result: result cards (0), titled groups (2), related words (3), casts (4), explore list (5). */
public class SearchRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private SearchFragment baseFragment;
    private String word;
    private List<SearchItem> datas = new ArrayList<>();
    private RadioClickListener radioClickListener;
    private SearchResultAdapter.ItemClickListener itemClickListener;

    public SearchRadioAdapter(Activity context, SearchFragment baseFragment, String word) {
        this.context = context;
        this.baseFragment = baseFragment;
        this.word = word;
    }

    public void setRadioClickLister(RadioClickListener radioClickListener) {
        this.radioClickListener = radioClickListener;
    }

    public void setItemClickLister(SearchResultAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDatas(List<SearchItem> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(layout) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        layout.removeAllViews();
        SearchItem item = datas.get(position);
        if (!TextUtils.isEmpty(item.title)) {
            layout.addView(text(item.title));
        }
        if (item.type == 3) {
            for (final String keyword : item.rltd_word) {
                TextView tv = text(keyword);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (radioClickListener != null) {
                            radioClickListener.hotwordclick(keyword);
                        }
                    }
                });
                layout.addView(tv);
            }
        } else if (item.type == 5) {
            for (final MovieDetailBean.SearchMovieDetailBean2 bean : item.replenish_data) {
                TextView tv = text(bean.title);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentHelper.openMovieDetail(context, bean.id, 1, 4);
                    }
                });
                layout.addView(tv);
            }
        } else {
            List<SearchResponse.SearceAllSearchMovieDetail> list = item.type == 0 ? item.mtt_list
                    : item.type == 4 ? item.rltd_cast : item.rltd_like != null ? item.rltd_like : item.mat_list;
            RecyclerView rv = new RecyclerView(context);
            rv.setLayoutManager(new LinearLayoutManager(context));
            SearchResultAdapter adapter = new SearchResultAdapter(context);
            adapter.setWord(word);
            adapter.setItemClickLister(itemClickListener);
            adapter.setDatas(list);
            rv.setAdapter(adapter);
            layout.addView(rv);
        }
    }

    private TextView text(String s) {
        TextView tv = new TextView(context);
        tv.setText(s);
        return tv;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public interface RadioClickListener {
        void hotwordclick(String keyword);

        void checked(int position);
    }
}
