package com.caldavo.lexvonta.dservice.mservice;

import com.caldavo.lexvonta.data.bean.DownloadTask;

import java.util.List;

/** The local movie store as the home page reads it: downloaded movies and the ids it sends. */
public class DbManager {
    private static DbManager instance;

    public static synchronized DbManager getInstance() {
        if (instance == null) {
            instance = new DbManager();
        }
        return instance;
    }

    // the id the server knows a locally stored movie by
    public String convertId(String movieId) {
        return movieId;
    }

    public List<DownloadTask> getPlayHistory() {
        return MovieRecordManager.getInstance().getDownloadList();
    }
}
