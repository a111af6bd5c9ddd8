package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.FeedItem;
import com.caldavo.lexvonta.data.bean.TopicCollectBean;
import com.caldavo.lexvonta.data.bean.TopicItem;
import com.caldavo.lexvonta.data.bean.TopicListResponse;
import com.caldavo.lexvonta.ui.activity.VideoListActivity;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Topics: the topics feed (pinned topics type 12, one topic type 10, ad slots type 2, empty here), or the topics the
 * user collected. A tap opens the topic's list.
 */
public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View adView;
    private final Activity context;
    private final String tabName;
    private final String source;
    private List<?> datas = new ArrayList<>();

    public TopicAdapter(Activity context, int source, String tabName, int location) {
        this.context = context;
        this.tabName = tabName;
        this.source = String.valueOf(source);
    }

    public TopicAdapter(Activity context, String source) {
        this.context = context;
        this.tabName = "";
        this.source = source;
    }

    // feed entries (FeedItem) or collected topics (TopicItem, TopicCollectBean)
    public void setDatas(List<?> datas) {
        this.datas = datas;
    }

    public void startADRefresh() {
    }

    public void destroyAd() {
        adView = null;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = datas.get(position);
        return item instanceof FeedItem ? ((FeedItem) item).type : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return Rows.column(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LinearLayout box = (LinearLayout) holder.itemView;
        box.removeAllViews();
        Object item = datas.get(position);
        if (item instanceof TopicItem) {
            TopicItem topic = (TopicItem) item;
            addCollected(box, topic.movieId, topic.title, topic.info_type_2, topic.data_type);
            return;
        }
        if (item instanceof TopicCollectBean) {
            TopicCollectBean topic = (TopicCollectBean) item;
            addCollected(box, topic.movieId, topic.title, topic.info_type_2, topic.data_type);
            return;
        }
        List<TopicListResponse.DataBeanX> topics = ((FeedItem) item).newTopicData;
        if (topics == null) {
            return;
        }
        for (final TopicListResponse.DataBeanX topic : topics) {
            Rows.line(box, topic.getName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoListActivity.startMyActivity(context, topic.getId(), topic.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}), "1", source, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    // a collected topic reopens its list page with what was stored of it
    private void addCollected(LinearLayout box, final String listId, final String title, final String videoType, final String itemType) {
        Rows.line(box, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoListActivity.startMyActivity(context, listId, title, videoType, itemType, source, tabName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }
}
