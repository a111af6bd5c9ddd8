/*
 * A process-wide singleton turns a movie or episode download request into an updated database row
 * and a download job. Each entry point loads the existing row by id and fills in the name, type,
 * URL and status fields. It then builds a target folder under the app's download directory and
 * confirms that both the folder and the file name resolve inside that directory. It hands a
 * DownloadItem to DownloadService, writes the row back with replace-on-conflict, and posts a
 * refresh event on RxBus. Any exception along the way is shown as a toast.
 */
package com.caldavo.lexvonta.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.caldavo.lexvonta.data.bean.DownloadInfo;
import com.caldavo.lexvonta.data.bean.EventActions;
import com.caldavo.lexvonta.data.bean.TvInfo;
import com.caldavo.lexvonta.data.db.LiteOrmHelper;
import com.caldavo.lexvonta.dservice.mservice.DownloadItem;
import com.caldavo.lexvonta.dservice.mservice.DownloadService;
import com.caldavo.lexvonta.dservice.mservice.MovieRepository;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * 视频下载类辅助类
 */
public class DownloadHelper {

    /**
     * This holds the context that was passed to the first getInstance call, for the life of the
     * process.
     */
    private Context context;
    private static volatile DownloadHelper instance = null;

    /**
     * The DownloadManager is obtained once in the constructor from the same first context.
     */
    DownloadManager downloadManager;

    /**
     * @param context 上下文
     */
    private DownloadHelper(Context context) {
        this.context = context;
        downloadManager = (DownloadManager) context.getSystemService(
                Context.DOWNLOAD_SERVICE);
    }


    /**
     * 文件夹不存在时新建
     *
     * @param path 文件夹地址
     */
    private void createDirectory(String path) {
        // The result of mkdirs is ignored here. Callers check exists() afterwards and stop if the
        // folder is still missing.
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
    }

    /**
     * 判断目标路径是否位于基准目录之内
     *
     * @param base   基准目录
     * @param target 目标路径
     */
    private static boolean isWithinDirectory(File base, File target) throws IOException {
        // Canonical paths resolve ".." segments and symbolic links, so a name containing "../"
        // that escapes the base resolves outside it and fails the check.
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The separator is appended before the prefix test so that a sibling such as "/dl/movies2"
        // does not count as inside "/dl/movies".
        return targetPath.equals(basePath)
                || targetPath.startsWith(basePath.endsWith(File.separator)
                ? basePath : basePath + File.separator);
    }


    /**
     * 获取单例
     *
     * @param ctx 上下文
     */
    public static DownloadHelper getInstance(Context ctx) {

        // Double-checked locking on the volatile field creates one instance even under concurrent
        // first calls. Once it exists, any later ctx argument is ignored.
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(ctx);
                }
            }
        }
        return instance;

    }


    /**
     * 两个开关中任一为 true 时返回 true
     *
     * @param context 上下文
     */
    public static boolean isFlagEnabled(Context context) {
        // Either stored flag being true enables the feature. The second value is unboxed from the
        // object SpUtils returns.
        return PrefsHelper.getBoolean(
                context, Constants.KEY_FLAG_ENABLED, false) ||
                (boolean) SpUtils.get(
                        context, Constants.KEY_FLAG_STORED, Boolean.FALSE);
    }

    private static void startDownloadService(Context context, DownloadItem item) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
        intent.setAction(DownloadService.ACTION_START);
        // From API 26 a service started while the app may be in the background must use
        // startForegroundService, and the service must then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }


    /**
     * The Replace conflict algorithm overwrites the existing row with the same key instead of
     * failing.
     */
    private void saveMovieInfo(DownloadInfo info) {
        LiteOrmHelper.getInstance()
                .update(info, ConflictAlgorithm.Replace);
    }

    private void saveTvInfo(TvInfo info) {
        LiteOrmHelper.getInstance()
                .update(info, ConflictAlgorithm.Replace);
    }


    /**
     * 下载电影
     *
     * @param name    文件名字
     * @param movieid 视频id
     * @param type    视频类型
     * @param downurl 视频下载地址
     */
    public void downloadMovie(Context ctx, String name, String movieid,
                              String type, String downurl) {
        try {
            String dtag = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The same sanitized name is used as the folder base and as the file base.
            String dsname = MovieRepository.getInstance().stripIllegalChars(name);
            String dsadir = MovieRepository.getInstance().stripIllegalChars(name);
            String dsa = dsname + "." + type;
            String dsfd = dsname + "." + type;
            // The upper-cased type becomes the folder suffix. A null type keeps the decoded
            // default.
            dtag = type != null ? type.toUpperCase() : dtag;
            int dstatus = 3;
            int ifrom = 1;
            // For example, if the sanitized name is "Film" and the type is "mp4", the folder
            // becomes "/Film_MP4/".
            String dmdir = "/" + dsadir + "_" + dtag + "/";

            // The row must already exist. With no match, get(0) throws, the catch shows a toast,
            // and nothing is saved.
            DownloadInfo minfo = LiteOrmHelper.getInstance()
                    .query(QueryBuilder.create(DownloadInfo.class)
                            .whereIn("mid", movieid)).get(0);
            minfo.setFileName(name);
            if (movieid != null)
                minfo.setMovie_id(movieid);
            if (type != null)
                minfo.setVideoType(type);
            // String concatenation turns a null URL into the text "null" instead of throwing.
            minfo.setDownUrl("" + downurl);
            minfo.type = dstatus;
            minfo.videoFormat = ifrom;
            if (StorageUtils.isExternalStorageMounted()) {
                String path = StorageUtils.getAppDownloadDir(ctx) + dmdir;
                File gf = new File(path);
                File baseDir = new File(String.valueOf(StorageUtils.getAppDownloadDir(ctx)));
                // A folder outside the download root makes the method return before the row is
                // saved or the refresh event is posted.
                if (!isWithinDirectory(baseDir, gf)) return;
                createDirectory(gf.getAbsolutePath());
                // If the folder could not be created, the method also returns without saving.
                if (!gf.exists()) return;
                DownloadItem dlItem = new DownloadItem();
                dlItem.url = downurl;
                dlItem.path = gf.getAbsolutePath();
                // The file name joins the stored movie id, a decoded separator and the name with
                // its extension. It is checked again below because the id comes from the database,
                // not from the sanitized name.
                dlItem.name = minfo.getMovie_id() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        dsfd;
                if (!isWithinDirectory(gf, new File(gf, dlItem.name))) return;
                dlItem.posterUrl = minfo.downPosterUrl;
                dlItem.movieId = minfo.getMovie_id();
                dlItem.isAudio = false;
                dlItem.videoType = minfo.getVideoType();
                dlItem.type = dstatus;
                dlItem.videoFrom = 0;
                dlItem.rights = minfo.getSpare3();
                // The address stores the full target path so the local list can find the file
                // later.
                minfo.setAddress(dlItem.path + "/" + dlItem.name);
                minfo.path = dlItem.path;
                // Rows with a nonzero videofrom get alternate type and status values and no
                // download is started.
                if (minfo.videofrom != 0) {
                    minfo.type = 6;
                    minfo.setDownStatus(8);
                } else {
                    startDownloadService(ctx, dlItem);
                }
            }
            // This save also runs when external storage is not mounted, so the row is updated
            // without any download being started.
            saveMovieInfo(minfo);
            RxBus.getDefault().post(EventActions.REFRESH_MYLOCAL);
        } catch (Exception e) {
            ToastUtils.showToast(UiUtils.getAppContext(), e.getMessage());
        }
    }


    /**
     * 下载剧集
     *
     * @param tvName  剧集名字
     * @param tvId    剧集id
     * @param type    视频类型
     * @param listurl 剧集下载地址
     */
    public void downloadTv(Context ctx, String tvName, String tvId,
                           String type, String listurl) {
        try {
            DataBase lorm = LiteOrmHelper.getInstance();
            lorm.query(QueryBuilder.create(DownloadInfo.class).whereIn("", tvId));
            // The episode row must exist. A missing row makes get(0) throw, and the catch turns
            // that into a toast.
            TvInfo tvinfo = (TvInfo) lorm.query(QueryBuilder.create(TvInfo.class).whereIn("", tvId)).get(0);
            int dstatus = 3;
            int fformat = 1;
            String dlg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Pattern pattern = Pattern.compile("");
            String matchName = pattern.matcher(tvName).replaceAll("");
            tvinfo.listTitle = pattern.matcher(tvinfo.listTitle).replaceAll("");
            String dbname = pattern.matcher(tvName).replaceAll("");
            String dbfull = matchName + "." + type;
            dlg = type != null ? type.toUpperCase() : dlg;
            tvinfo.setFileName(tvName);
            if (tvId != null)
                tvinfo.setTvId(tvId);
            if (type != null)
                tvinfo.setVideoType(type);
            tvinfo.setDownUrl("" + listurl);
            tvinfo.type = dstatus;
            tvinfo.videoFormat = fformat;
            String dtardir = "/" + dbname + "_" + dlg + "/";
            if (StorageUtils.isExternalStorageMounted()) {
                // Episodes are grouped in a folder named by the list title, with the per-name
                // folder inside it.
                String path = StorageUtils.getTvDownloadDir(ctx) + "/"
                        + tvinfo.listTitle + dtardir;
                File gf = new File(path);
                File baseDir = new File(String.valueOf(StorageUtils.getTvDownloadDir(ctx)));
                if (!isWithinDirectory(baseDir, gf)) return;
                createDirectory(gf.getAbsolutePath());
                if (!gf.exists()) return;
                DownloadItem dlItem = new DownloadItem();
                dlItem.url = listurl;
                dlItem.path = gf.getAbsolutePath();
                // The file name joins the list id, episode id, list title and the file name with
                // "&&", so these fields can be recovered from the name.
                dlItem.name = tvinfo.getList_id() + "&&" + tvinfo.getTvId() + "&&"
                        + tvinfo.listTitle + "&&" + dbfull;
                if (!isWithinDirectory(gf, new File(gf, dlItem.name))) return;
                dlItem.movieId = tvinfo.getTvId();
                dlItem.isAudio = false;
                dlItem.videoType = tvinfo.getVideoType();
                dlItem.type = dstatus;
                // Episodes use videoFrom 1, while movies use 0.
                dlItem.videoFrom = 1;
                dlItem.posterUrl = tvinfo.downPosterUrl;
                dlItem.rights = tvinfo.getSpare3();
                tvinfo.setAddress(dlItem.path + "/" + dlItem.name);
                tvinfo.path = dlItem.path;
                // Unlike downloadMovie, this path always starts the service once the folder checks
                // pass.
                startDownloadService(ctx, dlItem);
            }
            saveTvInfo(tvinfo);
            RxBus.getDefault().post(EventActions.REFRESH_MYLOCAL);
        } catch (Exception e) {
            ToastUtils.showToast(UiUtils.getAppContext(), e.getMessage());
        }
    }


    private static void notifyDownload(Context context, com.caldavo.lexvonta.dservice.DownloadInfo task) {

    }
}
