package com.caldavo.lexvonta.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.DownloadInfo;
import com.caldavo.lexvonta.dservice.mservice.DownloadService;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;

// Hands a resolved download link of a queued movie to the DownloadService.
public class FileDownloader {
    private static FileDownloader instance;

    public static FileDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public void download(Context context, String fileName, String movieId, String videoType, String url) {
        DownloadInfo info = new DownloadInfo();
        info.name = fileName;
        info.movieId = movieId;
        info.url = url;
        info.videoType = videoType;
        ArrayList<DownloadTask> rows = LiteOrmHelper.getInstance().query(QueryBuilder.create(DownloadTask.class).where("mid = ?", movieId));
        if (rows.size() > 0) {
            DownloadTask row = rows.get(0);
            row.setDownUrl(url);
            row.setAddress(row.path + "/" + fileName); // where the service leaves the file, as DownloadHelper.downloadMovie keeps it: the downloads row sizes it
            LiteOrmHelper.getInstance().update(row, ConflictAlgorithm.Replace);
            info.path = row.path;
            info.rights = row.getSpare3();
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
        intent.setAction(DownloadService.ACTION_ADD_TASK);
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
