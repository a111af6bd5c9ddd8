package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.DownloadAdapter;

import java.util.ArrayList;
import java.util.List;

// The downloads that are not finished yet (DownloadAdapter over the stored download rows).
public class DownloadingActivity extends BaseActivity {
    private DownloadAdapter adapter;

    public static void startMyActivity(Context context, int from) {
        context.startActivity(new Intent(context, DownloadingActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.downloading_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = findViewById(R.id.downloadingList);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadAdapter(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<DownloadTask> downloading = new ArrayList<>();
        for (DownloadTask task : MovieRecordManager.getInstance().getDownloadList()) {
            if (task.getDownStatus() != 8) {
                downloading.add(task);
            }
        }
        adapter.setData(downloading);
        adapter.notifyDataSetChanged();
    }
}
