package com.caldavo.lexvonta.util;

import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.data.bean.PlayRecord;

import java.util.ArrayList;
import java.util.List;

// Turns the series play history (HistoryRecord) into the play records the history lists show, and back.
public class HistoryConverter {

    public static HistoryRecord convert(PlayRecord record) {
        HistoryRecord item = new HistoryRecord();
        item.movieId = record.movieId;
        item.postUrl = record.postUrl;
        item.title = record.title;
        item.rate = record.rate;
        item.videofrom = record.videofrom;
        item.savedate = record.savedate;
        item.playProgress = record.playProgress;
        item.totalPlayProgress = record.totalPlayProgress;
        return item;
    }

    public static HistoryRecord toRecordItem(PlayRecord record) {
        return convert(record);
    }

    public static ArrayList<PlayRecord> toPlayRecords(List<HistoryRecord> items) {
        ArrayList<PlayRecord> records = new ArrayList<>();
        if (items != null) {
            for (HistoryRecord item : items) {
                PlayRecord record = new PlayRecord();
                record.movieId = item.movieId;
                record.postUrl = item.postUrl;
                record.title = item.title;
                record.rate = item.rate;
                record.videofrom = item.videofrom;
                record.savedate = item.savedate;
                record.playProgress = item.playProgress;
                record.totalPlayProgress = item.totalPlayProgress;
                records.add(record);
            }
        }
        return records;
    }

    // newest first
    public static void sanitize(List<PlayRecord> records) {
        ListUtil.sortByInsertTime(records);
    }
}
