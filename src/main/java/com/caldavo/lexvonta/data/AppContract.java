/*
 * Declares this package's data operations as RxJava Observables. It covers a notice list, adding,
 * updating, deleting and listing widget entries held as SearchMovieBean detail items, and a
 * matching set for comment notices with single-item and list forms plus an unread clear. It also
 * covers saving an image to a local file.
 */
package com.caldavo.lexvonta.data;

import com.caldavo.lexvonta.data.bean.NoticeBean;
import com.caldavo.lexvonta.data.bean.CommentNoticeBean;
import com.caldavo.lexvonta.data.bean.SearchMovieBean;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Package-private, so only types in this package can use or implement it.
 */
interface AppContract {
    Observable<List<NoticeBean.DataBean>> noticeList();
    /**
     * Batch widget writes take the items to change and emit a list of the same element type, so
     * the result can be chained.
     */
    Observable<List<SearchMovieBean.SearchMovieDetailBean2>> updateWidget(List<SearchMovieBean.SearchMovieDetailBean2> dataBeans2);
    Observable<List<SearchMovieBean.SearchMovieDetailBean2>> insertWidget(List<SearchMovieBean.SearchMovieDetailBean2> dataBeans2);
    Observable<List<SearchMovieBean.SearchMovieDetailBean2>> deleteWidget(List<SearchMovieBean.SearchMovieDetailBean2> dataBeans2);
    Observable<List<SearchMovieBean.SearchMovieDetailBean2>> widgetList();

    Observable<List<CommentNoticeBean.DataBean>> noticeListNew();

    /**
     * Overloads noticeListNew(); the compiler picks the overload from whether a list is passed.
     */
    Observable<List<CommentNoticeBean.DataBean>> noticeListNew(List<CommentNoticeBean.DataBean> dataBeans2);
    Observable<List<CommentNoticeBean.DataBean>> insertNoticesNew(List<CommentNoticeBean.DataBean> dataBeans2);
    Observable<List<CommentNoticeBean.DataBean>> updateNoticeNew(List<CommentNoticeBean.DataBean> dataBeans2);
    /**
     * Single-bean update and delete emit one bean rather than a list.
     */
    Observable<CommentNoticeBean.DataBean> updateNoticeNew(CommentNoticeBean.DataBean dataBeans2);
    Observable<CommentNoticeBean.DataBean> deleteNoticeNew(CommentNoticeBean.DataBean dataBeans2);
    Observable<List<CommentNoticeBean.DataBean>> deleteNoticeNew(List<CommentNoticeBean.DataBean> dataBeans2);
    Observable<List<CommentNoticeBean.DataBean>> clearNoticesUnreadNew();
    Observable<List<CommentNoticeBean.DataBean>> updateNoticeNew2(List<CommentNoticeBean.DataBean> dataBeans2);

    /**
     * Takes a path and an image URL and emits a File.
     */
    Observable<File> saveImageToLocal2(final String path, final String imgUrl);
}
