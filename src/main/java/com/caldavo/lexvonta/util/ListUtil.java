package com.caldavo.lexvonta.util;

import com.caldavo.lexvonta.data.bean.DownloadTask;
import com.caldavo.lexvonta.data.bean.HomeItemBean;
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.PlayRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ListUtil {

    // newest first, so the oldest record is last
    public static void sortByInsertTime(List<PlayRecord> records) {
        Collections.sort(records, new Comparator<PlayRecord>() {
            @Override
            public int compare(PlayRecord first, PlayRecord second) {
                return time(second.savedate).compareTo(time(first.savedate));
            }
        });
    }

    public static void sortRecords(List<PlayRecord> records) {
        sortByInsertTime(records);
    }

    public static void sort(List<PlayRecord> records) {
        sortByInsertTime(records);
    }

    public static ArrayList<PlayRecord> fromDownloads(List<DownloadTask> downloads) {
        return toPlayRecords(downloads);
    }

    private static Long time(Date date) {
        return date == null ? 0L : date.getTime();
    }

    // downloaded movies as play records, for the lists that mix both
    public static ArrayList<PlayRecord> toPlayRecords(List<DownloadTask> tasks) {
        ArrayList<PlayRecord> records = new ArrayList<>();
        if (tasks == null) {
            return records;
        }
        for (DownloadTask task : tasks) {
            PlayRecord record = new PlayRecord();
            record.movieId = task.movie_id;
            record.title = task.title;
            record.postUrl = task.downPosterUrl;
            record.videofrom = task.videofrom;
            records.add(record);
        }
        return records;
    }

    // found movies as feed entries, one movie each
    public static ArrayList<HomeItemBean> toHomeItems(List<MovieDetailBean.SearchMovieDetailBean2> movies) {
        ArrayList<HomeItemBean> items = new ArrayList<>();
        if (movies == null) {
            return items;
        }
        for (MovieDetailBean.SearchMovieDetailBean2 movie : movies) {
            MovieHomeBean.DataBeanX.DataBean.Movies20Bean card = new MovieHomeBean.DataBeanX.DataBean.Movies20Bean();
            card.id = movie.id;
            card.title = movie.title;
            card.cover = movie.cover;
            HomeItemBean item = new HomeItemBean();
            item.featureData = new ArrayList<>();
            item.featureData.add(card);
            items.add(item);
        }
        return items;
    }

    // movie cards as banner entries
    public static List<MovieHomeBean.DataBeanX.DataBean> toDataBeans(List<MovieHomeBean.DataBeanX.DataBean.Movies20Bean> movies) {
        List<MovieHomeBean.DataBeanX.DataBean> beans = new ArrayList<>();
        if (movies == null) {
            return beans;
        }
        for (MovieHomeBean.DataBeanX.DataBean.Movies20Bean movie : movies) {
            MovieHomeBean.DataBeanX.DataBean bean = new MovieHomeBean.DataBeanX.DataBean();
            bean.id = movie.id;
            bean.title = movie.title;
            bean.cover = movie.cover;
            beans.add(bean);
        }
        return beans;
    }
}
