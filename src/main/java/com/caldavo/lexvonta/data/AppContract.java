package com.caldavo.lexvonta.data;

import com.caldavo.lexvonta.data.bean.NoticeListResponse;
import com.caldavo.lexvonta.data.bean.MediaListResponse;
import com.caldavo.lexvonta.data.bean.SearchMovieDetailResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

interface AppContract {
    Observable<List<NoticeListResponse.DataBean>> noticeList();
    Observable<List<SearchMovieDetailResponse.SearchMovieDetailBean2>> updateWidget(List<SearchMovieDetailResponse.SearchMovieDetailBean2> dataBeans2);
    Observable<List<SearchMovieDetailResponse.SearchMovieDetailBean2>> insertWidget(List<SearchMovieDetailResponse.SearchMovieDetailBean2> dataBeans2);
    Observable<List<SearchMovieDetailResponse.SearchMovieDetailBean2>> deleteWidget(List<SearchMovieDetailResponse.SearchMovieDetailBean2> dataBeans2);
    Observable<List<SearchMovieDetailResponse.SearchMovieDetailBean2>> widgetList();

    Observable<List<MediaListResponse.DataBean>> noticeListNew();

    Observable<List<MediaListResponse.DataBean>> noticeListNew(List<MediaListResponse.DataBean> dataBeans2);
    Observable<List<MediaListResponse.DataBean>> insertNoticesNew(List<MediaListResponse.DataBean> dataBeans2);
    Observable<List<MediaListResponse.DataBean>> updateNoticeNew(List<MediaListResponse.DataBean> dataBeans2);
    Observable<MediaListResponse.DataBean> updateNoticeNew(MediaListResponse.DataBean dataBeans2);
    Observable<MediaListResponse.DataBean> deleteNoticeNew(MediaListResponse.DataBean dataBeans2);
    Observable<List<MediaListResponse.DataBean>> deleteNoticeNew(List<MediaListResponse.DataBean> dataBeans2);
    Observable<List<MediaListResponse.DataBean>> clearNoticesUnreadNew();
    Observable<List<MediaListResponse.DataBean>> updateNoticeNew2(List<MediaListResponse.DataBean> dataBeans2);

    Observable<File> saveImageToLocal2(final String path, final String imgUrl);
}
