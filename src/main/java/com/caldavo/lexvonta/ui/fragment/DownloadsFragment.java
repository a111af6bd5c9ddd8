package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.DownloadMovieAdapter;

import java.util.ArrayList;
import java.util.List;

/** The downloads page of the main screen (DownloadMovieAdapter over the stored download rows): one row while downloads
 * run (no movie id; it opens DownloadingActivity), then each finished download. */
public class DownloadsFragment extends BaseFragment {
    private DownloadMovieAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.downloading_activity;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.downloadingList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DownloadMovieAdapter(getContext());
        list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        showRows();
    }

    /** A download may finish while the main screen stays in front: the page shows the current rows when its tab is picked. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) showRows();
    }

    private void showRows() {
        List<DownloadTask> rows = new ArrayList<>();
        DownloadTask running = null;
        for (DownloadTask task : MovieRecordManager.getInstance().getDownloadList()) {
            if (task.getDownStatus() == 8) {
                rows.add(task);
            } else if (running == null) {
                running = new DownloadTask();
                running.setDataProgress(task);
                running.setProgress(task.getProgress());
                running.setTitle(task.getTitle());
                running.downPosterUrl = task.downPosterUrl;
            }
        }
        if (running != null) {
            rows.add(0, running);
        }
        adapter.setDatas(rows);
        adapter.notifyDataSetChanged();
    }
}
