package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.FeedbackDetailBean;

import java.util.ArrayList;
import java.util.List;

/** The feedback (view type 1, first row) and the replies to it. */
public class FeedbackReplyAdapter extends RecyclerView.Adapter<FeedbackReplyAdapter.Holder> {

    private final Activity context;
    private FeedbackDetailBean.DataDTO.FbDTO fbData;
    private List<FeedbackDetailBean.DataDTO.ReplyDTO> replies = new ArrayList<>();

    public FeedbackReplyAdapter(Activity context) {
        this.context = context;
    }

    public void setFbData(FeedbackDetailBean.DataDTO.FbDTO fbData) {
        this.fbData = fbData;
    }

    public void setReplyDatas(List<FeedbackDetailBean.DataDTO.ReplyDTO> replies) {
        this.replies = replies;
    }

    @Override
    public int getItemViewType(int position) {
        return replies.get(position).viewType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.feedback_reply_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FeedbackDetailBean.DataDTO.ReplyDTO reply = replies.get(position);
        holder.content.setText(reply.content);
        holder.content.setGravity(reply.viewType == 1 ? Gravity.END : Gravity.START);
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView content;

        Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.reply_content);
        }
    }
}
