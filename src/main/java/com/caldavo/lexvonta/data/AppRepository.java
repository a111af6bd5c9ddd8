/*
 * A single process-wide AppContract entry point that hands every call to one AppLocalDataSource.
 * That source is built with the App instance and the LiteOrmHelper database, so callers receive
 * exactly the Observables it creates. Threading, null emissions and error behaviour are therefore
 * those of the local source.
 */
package com.caldavo.lexvonta.data;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.NoticeBean;
import com.caldavo.lexvonta.data.bean.CommentNoticeBean;
import com.caldavo.lexvonta.data.bean.SearchMovieBean;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Singleton that forwards all calls to the local data source.
 */
public class AppRepository implements AppContract {

    /**
     * volatile is required for the double-checked locking in getInstance: a thread that reads a
     * non-null value also sees a fully constructed repository.
     */
    private volatile static AppRepository sInstance = null;

    private AppLocalDataSource mLocalDataSource;

    /**
     * Prevent direct instantiation.
     */
    private AppRepository() {
        // Built once, so every caller shares this one local source and the single LiteOrmHelper
        // database handle.
        mLocalDataSource = new AppLocalDataSource(App.getInstance(), LiteOrmHelper.getInstance());
    }

    public static AppRepository getInstance() {
        // The outer check skips locking once the instance exists. The inner check, made under the
        // class lock, stops two threads that both passed the outer check from each building a
        // repository.
        if (sInstance == null) {
            synchronized (AppRepository.class) {
                if (sInstance == null) {
                    sInstance = new AppRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each override returns the local source's Observable unchanged. No caching, threading or
     * other data source is added at this layer.
     */
    @Override
    public Observable<List<CommentNoticeBean.DataBean>> clearNoticesUnreadNew() {
        return mLocalDataSource.clearNoticesUnreadNew();
    }

    @Override
    public Observable<CommentNoticeBean.DataBean> deleteNoticeNew(CommentNoticeBean.DataBean systemBean) {
        return mLocalDataSource.deleteNoticeNew(systemBean);
    }

    @Override
    public Observable<List<SearchMovieBean.SearchMovieDetailBean2>> deleteWidget(List<SearchMovieBean.SearchMovieDetailBean2> systemBeans) {
        return mLocalDataSource.deleteWidget(systemBeans);
    }

    @Override
    public Observable<List<CommentNoticeBean.DataBean>> insertNoticesNew(List<CommentNoticeBean.DataBean> systemBean) {
        return mLocalDataSource.insertNoticesNew(systemBean);
    }

    @Override
    public Observable<List<SearchMovieBean.SearchMovieDetailBean2>> insertWidget(List<SearchMovieBean.SearchMovieDetailBean2> systemBeans) {
        return mLocalDataSource.insertWidget(systemBeans);
    }

    @Override
    public Observable<List<NoticeBean.DataBean>> noticeList() {
        return mLocalDataSource.noticeList();
    }
    @Override
    public Observable<List<CommentNoticeBean.DataBean>> noticeListNew() {
        return mLocalDataSource.noticeListNew();
    }

    @Override
    public Observable<File> saveImageToLocal2(String imageUrl, String imageSavePathDir) {
        return mLocalDataSource.saveImageToLocal2(imageUrl, imageSavePathDir);
    }

    @Override
    public Observable<List<CommentNoticeBean.DataBean>> updateNoticeNew(List<CommentNoticeBean.DataBean> systemBean) {
        return mLocalDataSource.updateNoticeNew(systemBean);
    }

    @Override
    public Observable<List<CommentNoticeBean.DataBean>> updateNoticeNew2(List<CommentNoticeBean.DataBean> systemBean) {
        return mLocalDataSource.updateNoticeNew2(systemBean);
    }

    @Override
    public Observable<List<SearchMovieBean.SearchMovieDetailBean2>> updateWidget(List<SearchMovieBean.SearchMovieDetailBean2> systemBeans) {
        return mLocalDataSource.updateWidget(systemBeans);
    }

    @Override
    public Observable<List<SearchMovieBean.SearchMovieDetailBean2>> widgetList() {
        return mLocalDataSource.widgetList();
    }


    @Override
    public Observable<List<CommentNoticeBean.DataBean>> deleteNoticeNew(List<CommentNoticeBean.DataBean> systemBean) {
        return mLocalDataSource.deleteNoticeNew(systemBean);
    }
    @Override
    public Observable<List<CommentNoticeBean.DataBean>> noticeListNew(List<CommentNoticeBean.DataBean> datas) {
        return mLocalDataSource.noticeListNew(datas);
    }
    @Override
    public Observable<CommentNoticeBean.DataBean> updateNoticeNew(CommentNoticeBean.DataBean dataBean) {
        return mLocalDataSource.updateNoticeNew(dataBean);
    }
}
