package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.FileInfoBean;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.DownloadInfo;
import com.caldavo.lexvonta.dservice.mservice.DownloadService;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

// The downloaded files of one list (FileListActivity): in edit mode a tap selects a file; selected files are deleted.
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
    private final Activity activity;
    private List<FileInfoBean> datas = new ArrayList<>();
    private boolean editType;
    private ItemClickListener listener;

    public FileListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setDatas(List<FileInfoBean> datas) {
        this.datas = datas;
    }

    public void setEditType(boolean editType) {
        this.editType = editType;
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.listener = listener;
    }

    // removes the file, its row and the service's task
    public void sendDeleteFileInfo(FileInfoBean bean) {
        LiteOrmHelper.getInstance().delete(bean);
        if (bean.path != null) {
            FileUtils.deleteFile(bean.path);
        }
        DownloadInfo info = new DownloadInfo();
        info.movieId = bean.tvId;
        info.path = bean.path;
        info.videoFrom = 2;
        Intent service = new Intent(activity, DownloadService.class);
        service.setAction(DownloadService.ACTION_DELETE);
        service.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(service);
        } else {
            activity.startService(service);
        }
        datas.remove(bean);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(activity).inflate(R.layout.file_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        final FileInfoBean bean = datas.get(position);
        holder.title.setText(bean.title);
        holder.size.setText(UiUtils.formatFileSize(bean.contentLength));
        holder.select.setVisibility(editType ? View.VISIBLE : View.GONE);
        holder.select.setChecked(bean.isSelect);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editType) {
                    bean.isSelect = !bean.isSelect;
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface ItemClickListener {
        void onItemClick();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        final CheckBox select;
        final TextView title;
        final TextView size;

        FileViewHolder(View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.fileSelect);
            title = itemView.findViewById(R.id.fileTitle);
            size = itemView.findViewById(R.id.fileSize);
        }
    }
}
