package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.FeedItem;

import java.util.List;

/** The comments of a movie, then the footer view (shown while there are none). */
public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;
    private final Activity context;
    private String movie_id;
    private String t_id;
    private String s_id;
    private final String type;
    public List<FeedItem> datas;
    private View footerView;
    private OnCommentSelectTypeListener onCommentSelectTypeListener;
    private OnCommentItemClickListener onItemClickListener;

    public CommentAdapter(Activity context, String movieId, String type, List<FeedItem> datas) {
        this.context = context;
        this.movie_id = movieId;
        this.type = type;
        this.datas = datas;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void removeFooterView() {
        this.footerView = null;
    }

    public void setOnCommentSelectTypeListener(OnCommentSelectTypeListener listener) {
        this.onCommentSelectTypeListener = listener;
    }

    public void setOnItemClickListener(OnCommentItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public void setS_id(String s_id) {
        this.s_id = s_id;
    }

    private int dataCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position >= dataCount() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_FOOTER ? footerView
                : LayoutInflater.from(context).inflate(R.layout.item_detail_text, parent, false);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) return;
        final FeedItem item = datas.get(position);
        ((TextView) holder.itemView).setText(item.moreTitle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(item, holder.getAdapterPosition());
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataCount() + (footerView != null ? 1 : 0);
    }

    public interface OnCommentItemClickListener {
        void onItemClick(FeedItem h_Comment, int pos);

        void onItemLongClick(FeedItem h_Comment, int pos);
    }

    public interface OnCommentSelectTypeListener {
        void onSelect(String type);
    }
}
