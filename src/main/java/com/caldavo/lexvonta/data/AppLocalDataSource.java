/*
 * Provides LiteOrm-backed reads and writes for notices, comment notices and saved search-movie
 * entries. Each method wraps its work in an RxJava 1 Observable whose body runs only when it is
 * subscribed. Every body works on the shared mLiteOrm handle, then emits a bean or list and
 * completes. Several write methods re-query the whole table afterwards, so the subscriber receives
 * every stored row and not just the ones changed. The list readers emit null in place of an empty
 * list and sort notices by push time. saveImageToLocal2 chains a Glide download with copyFile to
 * place an image under a given directory.
 */
package com.caldavo.lexvonta.data;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.NoticeBean;
import com.caldavo.lexvonta.data.bean.CommentNoticeBean;
import com.caldavo.lexvonta.data.bean.SearchMovieBean;
import com.caldavo.lexvonta.util.StringDecoder;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;

/**
 * Concrete implementation of a data source as a local data source.
 */
class AppLocalDataSource implements AppContract {

    /**
     * The only state in the class; every Observable body reads and writes through this one handle,
     * so all calls act on the same database.
     */
    private LiteOrm mLiteOrm;

    public AppLocalDataSource(Context context,
                              LiteOrm liteOrm) {
        this.mLiteOrm = liteOrm;
    }

    @Override
    public Observable<List<CommentNoticeBean.DataBean>> clearNoticesUnreadNew() {
        // Nothing touches the database until subscription, and each new subscription repeats the
        // whole reset and query.
        return Observable.create(new Observable.OnSubscribe<List<CommentNoticeBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<CommentNoticeBean.DataBean>> subscriber) {
                // Every stored comment notice is loaded, its unread flag set to 0 and written back
                // one row at a time with Replace, so a conflicting row is overwritten instead of
                // rejected.
                List<CommentNoticeBean.DataBean> cb = mLiteOrm.query(CommentNoticeBean.DataBean.class);
                for (CommentNoticeBean.DataBean datum : cb) {
                    datum.setUnread(0);
                    mLiteOrm.update(datum, ConflictAlgorithm.Replace);
                }
                // The table is read again after the updates, so the emitted list is what storage
                // now holds rather than the in-memory copies.
                List<CommentNoticeBean.DataBean> cb2 = mLiteOrm.query(CommentNoticeBean.DataBean.class);
                // A null or empty table is reported through onError with a message built by
                // StringDecoder.
                if (cb2 == null || cb2.size() <= 0) {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                subscriber.onNext(cb2);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Copies oldPath byte for byte into a file whose path is newPath followed by a StringDecoder
     * suffix. Any exception is printed and swallowed, so a caller learns of failure only by
     * checking whether the target exists, as saveImageToLocal2 does.
     */
    public void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldFile = new File(oldPath);
            File newFile = new File(newPath);
            // newPath itself, with any missing parents, is created as a directory before the
            // output file whose path starts with newPath is opened.
            if(!newFile.exists())newFile.mkdirs();
            // If the source file is missing, nothing is written and no error is reported.
            if (oldFile.exists()) { //文件存在时
                InputStream inStream = new FileInputStream(oldPath); //读入原文件
                FileOutputStream fs = new FileOutputStream(newPath+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, and only the first byteread bytes of the
                // buffer are valid. For example, a 2500-byte file is read as 1024, 1024 and 452
                // bytes, and the printed running totals are 1024, 2048 and 2500.
                while ( (byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; //字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
                fs.close();
                inStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Observable<CommentNoticeBean.DataBean> deleteNoticeNew(final CommentNoticeBean.DataBean systemBean) {
        return Observable.create(new Observable.OnSubscribe<CommentNoticeBean.DataBean>() {
            @Override
            public void call(Subscriber<? super CommentNoticeBean.DataBean> subscriber) {
                // delete returns the number of affected rows, so a value above 0 means the row
                // existed and the same bean is emitted back; 0 goes to onError. onCompleted
                // follows in both cases.
                if (mLiteOrm.delete(systemBean) > 0) {
                    subscriber.onNext(systemBean);
                } else {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SearchMovieBean.SearchMovieDetailBean2>> deleteWidget(final List<SearchMovieBean.SearchMovieDetailBean2> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<SearchMovieBean.SearchMovieDetailBean2>>() {
            @Override
            public void call(Subscriber<? super List<SearchMovieBean.SearchMovieDetailBean2>> subscriber) {
                // A null or empty list only completes. Results of the per-item deletes are
                // ignored, and no onNext is emitted, so subscribers see only completion.
                if (systemBean != null && systemBean.size() > 0) {
                    for (int i = 0; i < systemBean.size(); i++) {
                        mLiteOrm.delete(systemBean.get(i));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<CommentNoticeBean.DataBean>> insertNoticesNew(final List<CommentNoticeBean.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<CommentNoticeBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<CommentNoticeBean.DataBean>> subscriber) {
                try{
                    // Items are inserted one by one with Abort, so a row that conflicts is not
                    // overwritten. Any exception from the loop or the re-query, including the
                    // NullPointerException from a null list, reaches onError through the catch.
                    // Items inserted before a failing one stay stored.
                    for (CommentNoticeBean.DataBean sb : systemBean) {
                        mLiteOrm.insert(sb, ConflictAlgorithm.Abort);
                    }
                    List<CommentNoticeBean.DataBean> sb2 = mLiteOrm.query(CommentNoticeBean.DataBean.class);
                    if (sb2 == null || sb2.size() <= 0) {
                        subscriber.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    subscriber.onNext(sb2);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

    }

    @Override
    public Observable<List<SearchMovieBean.SearchMovieDetailBean2>> insertWidget(final List<SearchMovieBean.SearchMovieDetailBean2> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<SearchMovieBean.SearchMovieDetailBean2>>() {
            @Override
            public void call(Subscriber<? super List<SearchMovieBean.SearchMovieDetailBean2>> subscriber) {
                try {
                    // Same flow as insertNoticesNew for search-movie entries: insert each with
                    // Abort, re-query the full table, and route any exception to onError.
                    for (SearchMovieBean.SearchMovieDetailBean2 sb : systemBean) {
                        mLiteOrm.insert(sb, ConflictAlgorithm.Abort);
                    }
                    List<SearchMovieBean.SearchMovieDetailBean2> sb2 = mLiteOrm.query(SearchMovieBean.SearchMovieDetailBean2.class);
                    if (sb2 == null || sb2.size() <= 0) {
                        subscriber.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    subscriber.onNext(sb2);
                    subscriber.onCompleted();
                }catch (Exception e){
                    subscriber.onError(e);
                }
            }
        });

    }

    @Override
    public Observable<List<NoticeBean.DataBean>> noticeList() {
        return Observable.create(new Observable.OnSubscribe<List<NoticeBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<NoticeBean.DataBean>> subscriber) {
                // An empty table emits null and then completes, so subscribers must handle null
                // rather than an empty list.
                List<NoticeBean.DataBean> cb = mLiteOrm.query(NoticeBean.DataBean.class);
                if (cb.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // newest push time first
                Collections.sort(cb, new Comparator<NoticeBean.DataBean>() {
                    // Plain comparisons are used instead of subtraction. For example, push times
                    // 5, 9 and 7 sort to 9, 7, 5. Equal times return 0 and keep their stored
                    // order, because Collections.sort is stable.
                    @Override
                    public int compare(NoticeBean.DataBean bean, NoticeBean.DataBean other) {
                        if (bean.getPush_time() > other.getPush_time()) {
                            return -1;
                        }
                        if (bean.getPush_time() < other.getPush_time()) {
                            return 1;
                        }
                        return 0;
                    }
                });
                subscriber.onNext(cb);
                subscriber.onCompleted();
            }
        });
    }
    @Override
    public Observable<List<CommentNoticeBean.DataBean>> noticeListNew() {
        return Observable.create(new Observable.OnSubscribe<List<CommentNoticeBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<CommentNoticeBean.DataBean>> subscriber) {
                // Same as noticeList but for comment notices: an empty table emits null, and
                // otherwise the list is sorted by descending push time.
                List<CommentNoticeBean.DataBean> cb = mLiteOrm.query(CommentNoticeBean.DataBean.class);
                if (cb.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // newest push time first
                Collections.sort(cb, new Comparator<CommentNoticeBean.DataBean>() {
                    @Override
                    public int compare(CommentNoticeBean.DataBean bean, CommentNoticeBean.DataBean other) {
                        if (bean.getPush_time() > other.getPush_time()) {
                            return -1;
                        }
                        if (bean.getPush_time() < other.getPush_time()) {
                            return 1;
                        }
                        return 0;
                    }
                });
                subscriber.onNext(cb);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Integer.MIN_VALUE for both sizes is Glide's original-size request. get() blocks until the
     * download finishes, so this Observable must be subscribed off the main thread.
     */
    @Override
    public Observable<File> saveImageToLocal2(final String imageUrl, final String imageSavePathDir) {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    File source = Glide
                            .with(App.getInstance().getApplicationContext())
                            .download(imageUrl)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                    // The file from Glide's cache is copied into imageSavePathDir. The target path
                    // below is rebuilt with the same decoded suffix that copyFile appends, so it
                    // names the copy.
                    copyFile(source.getAbsolutePath(), imageSavePathDir);
                    File target = new File(imageSavePathDir + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Whether the target exists is the only success signal, because copyFile
                    // prints and hides its own errors.
                    if (target.exists()) {
                        subscriber.onNext(target);
                    } else {
                        subscriber.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<CommentNoticeBean.DataBean>> updateNoticeNew(final List<CommentNoticeBean.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<CommentNoticeBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<CommentNoticeBean.DataBean>> subscriber) {
                // Each bean gets unread set to 1 and commentReadStatus set to 1 before a Replace
                // update. Afterwards the full table is re-read and emitted.
                for (CommentNoticeBean.DataBean dataBean : systemBean) {
                    dataBean.setUnread(1);
                    dataBean.setCommentReadStatus(1);
                    mLiteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }
                List<CommentNoticeBean.DataBean> sb2 = mLiteOrm.query(CommentNoticeBean.DataBean.class);
                if (sb2 == null || sb2.size() <= 0) {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                subscriber.onNext(sb2);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<CommentNoticeBean.DataBean>> updateNoticeNew2(final List<CommentNoticeBean.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<CommentNoticeBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<CommentNoticeBean.DataBean>> subscriber) {
                // Unlike updateNoticeNew, only commentReadStatus is set, to 1; the unread value
                // each bean already holds is written back unchanged.
                for (CommentNoticeBean.DataBean dataBean : systemBean) {
                    dataBean.setCommentReadStatus(1);
                    mLiteOrm.update(dataBean, ConflictAlgorithm.Replace);
                }
                List<CommentNoticeBean.DataBean> sb2 = mLiteOrm.query(CommentNoticeBean.DataBean.class);
                if (sb2 == null || sb2.size() <= 0) {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                subscriber.onNext(sb2);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SearchMovieBean.SearchMovieDetailBean2>> updateWidget(List<SearchMovieBean.SearchMovieDetailBean2> systemBean) {
        return null;
    }

    @Override
    public Observable<List<SearchMovieBean.SearchMovieDetailBean2>> widgetList() {

        return Observable.create(new Observable.OnSubscribe<List<SearchMovieBean.SearchMovieDetailBean2>>() {
            @Override
            public void call(Subscriber<? super List<SearchMovieBean.SearchMovieDetailBean2>> subscriber) {
                // Entries come back in query order without sorting; an empty table emits null.
                List<SearchMovieBean.SearchMovieDetailBean2> cb = mLiteOrm.query(SearchMovieBean.SearchMovieDetailBean2.class);
                if (cb.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onNext(cb);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<CommentNoticeBean.DataBean>> deleteNoticeNew(final List<CommentNoticeBean.DataBean> systemBean) {
        return Observable.create(new Observable.OnSubscribe<List<CommentNoticeBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<CommentNoticeBean.DataBean>> subscriber) {
                // Mirrors deleteWidget for comment notices: null or empty input only completes,
                // and per-item delete results are ignored.
                if (systemBean != null && systemBean.size() > 0) {
                    for (int i = 0; i < systemBean.size(); i++) {
                        mLiteOrm.delete(systemBean.get(i));
                    }
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<CommentNoticeBean.DataBean>> noticeListNew(final List<CommentNoticeBean.DataBean> datas) {
        return Observable.create(new Observable.OnSubscribe<List<CommentNoticeBean.DataBean>>() {
            @Override
            public void call(Subscriber<? super List<CommentNoticeBean.DataBean>> subscriber) {
                // The stored rows and the passed datas are merged in memory only; datas are not
                // written to the database. For example, stored push times 3 and 8 plus a passed
                // item with 5 emit 8, 5, 3.
                List<CommentNoticeBean.DataBean> cb = mLiteOrm.query(CommentNoticeBean.DataBean.class);
                if(cb != null) {
                    cb.addAll(datas);
                }
                if (cb.isEmpty()) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                    return;
                }
                // newest push time first
                Collections.sort(cb, new Comparator<CommentNoticeBean.DataBean>() {
                    @Override
                    public int compare(CommentNoticeBean.DataBean bean, CommentNoticeBean.DataBean other) {
                        if (bean.getPush_time() > other.getPush_time()) {
                            return -1;
                        }
                        if (bean.getPush_time() < other.getPush_time()) {
                            return 1;
                        }
                        return 0;
                    }
                });
                subscriber.onNext(cb);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CommentNoticeBean.DataBean> updateNoticeNew(final CommentNoticeBean.DataBean dataBean) {
        return Observable.create(new Observable.OnSubscribe<CommentNoticeBean.DataBean>() {
            @Override
            public void call(Subscriber<? super CommentNoticeBean.DataBean> subscriber) {
                // The in-memory bean is marked unread = 1 even if the update then affects no rows.
                // update returns the affected row count, and 0 is reported through onError.
                dataBean.setUnread(1);
                if (mLiteOrm.update(dataBean) > 0) {
                    subscriber.onNext(dataBean);
                } else {
                    subscriber.onError(new Exception(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                subscriber.onCompleted();
            }
        });
    }
}
