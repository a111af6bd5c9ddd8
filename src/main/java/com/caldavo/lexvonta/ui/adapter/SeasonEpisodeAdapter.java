package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.EpisodeResponse;
import com.caldavo.lexvonta.data.bean.MovieListBean;
import com.caldavo.lexvonta.data.bean.SeasonEpisodeItem;
import com.caldavo.lexvonta.util.IntentHelper;

import java.util.ArrayList;
import java.util.List;

/** The series page: the header view, the episodes of the season (title taps the season pop-up), then the sections. */
public class SeasonEpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final String source;
    private final List<SeasonEpisodeItem> datas = new ArrayList<>();
    private View headerView;
    private int isLast;
    private OnEpisodeActionListener clickLister;

    public SeasonEpisodeAdapter(Activity context, String source) {
        this.context = context;
        this.source = source;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setDatas(List<SeasonEpisodeItem> items, int isLast) {
        this.isLast = isLast;
        datas.clear();
        if (items != null) {
            datas.addAll(items);
        }
    }

    public void setClickLister(OnEpisodeActionListener clickLister) {
        this.clickLister = clickLister;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).mtype;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 101 && headerView != null) {
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return new SectionHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SectionHolder)) return;
        SectionHolder sectionHolder = (SectionHolder) holder;
        final SeasonEpisodeItem item = datas.get(position);
        final List<String> titles = new ArrayList<>();
        if (item.mtype == 1) {
            sectionHolder.title.setText(item.season_title);
            sectionHolder.action.setText("\u25BE");
            sectionHolder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLister != null) {
                        clickLister.onMoreClick(holder.getAdapterPosition(), v);
                    }
                }
            });
            if (item.eps_list != null) {
                for (EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3 ep : item.eps_list) {
                    titles.add(ep.title);
                }
            }
            sectionHolder.list.setAdapter(new TextListAdapter(titles, new OnTextClickListener() {
                @Override
                public void onClick(int index) {
                    if (clickLister != null) {
                        clickLister.onEpisodeClick(index, item.eps_list);
                    }
                }
            }));
        } else if (item.data != null) {
            sectionHolder.title.setText(item.data.getName());
            sectionHolder.action.setText("");
            final List<MovieListBean.DataBeanX.DataBean.Movies20Bean> movies = item.data.getData();
            for (MovieListBean.DataBeanX.DataBean.Movies20Bean movie : movies) {
                titles.add(movie.getTitle());
            }
            sectionHolder.list.setAdapter(new TextListAdapter(titles, new OnTextClickListener() {
                @Override
                public void onClick(int index) {
                    MovieListBean.DataBeanX.DataBean.Movies20Bean movie = movies.get(index);
                    IntentHelper.downloadAndClose(context, movie.getId(), movie.getTitle(), 1, 10, "", "", false);
                }
            }));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class SectionHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView action;
        RecyclerView list;

        SectionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_text);
            action = itemView.findViewById(R.id.item_action);
            list = itemView.findViewById(R.id.item_list);
            list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        }
    }

    interface OnTextClickListener {
        void onClick(int index);
    }

    /** A row of tappable titles. */
    static class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> titles;
        private final OnTextClickListener listener;

        TextListAdapter(List<String> titles, OnTextClickListener listener) {
            this.titles = titles;
            this.listener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_text, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(titles.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return titles.size();
        }
    }

    public interface OnEpisodeActionListener {
        void onMoreClick(int position, View v);

        void onEpisodeClick(int position, List<EpisodeResponse.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_lists);

        void onEmptyClick(int position);
    }
}
