/*
 * Download record stored by LiteOrm in table t4, with an auto-incremented primary key and the
 * movie id mapped to column mid. It keeps transfer counters (status, total and loaded length,
 * speed, progress), URLs, local paths, several play-address strings and eight spare fields. Fields
 * are public and also have accessors, so either route changes the same state. setData and
 * setDataProgress refresh an existing record from another instance, copying only the transfer
 * fields. isRead carries a table default of false.
 */
package com.caldavo.lexvonta.data.bean;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("t4")
public class DownloadInfo implements Serializable {
    /**
     * AUTO_INCREMENT leaves the value to the database, so a record built in code does not need an
     * id before it is first saved.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    // 自增长id
    public int id;
    public static final String COLUMN_MOVIEID = "mid";
    @Column(COLUMN_MOVIEID)

    public String movie_id;

    //下载状态
    public int downStatus;
    /**
     * Neither refresh method copies progress, so it changes only through setProgress or a direct
     * write.
     */
    public int progress = 0;
    //最大长度
    public long totalSize;
    //当前长度
    public long loadingLength;
    public long listId;
    //下载类型
    public int type;
    //速度
    public long speed;
    //包含视频剧集标题
    public String title;
    //该视频链接类型
    public String videoType;
    //下载地址
    public String downUrl;
    //海报地址
    public String downPosterUrl;
    //本地地址
    public String local_address;
    //下载本地地址
    public String path;
    //播放地址
    public String isPlayv_myflxt;
    //播放地址
    public String isPlayv_720p;
    //播放地址
    public String isPlayv_360p;
    //错误解析数据
    public String error_Analytical_Info;
    public String fileName;

    public String local_poster_address;
    public int videoFormat;
    public int isPlayNowUrlType;
    //是否看过
    @Default("false")
    //默认值
    public boolean isRead;
    public int playingType;
    public int videofrom = 0;




    /**
     * Overwrites status, speed, both sizes, Spare3 and type from the other entity, keeping this
     * record's id, movie_id, URLs, paths and progress; a null entity throws NullPointerException
     * on the first read.
     */
    public void setData(DownloadInfo entity) {
        this.downStatus = entity.getDownStatus();
        this.speed = entity.speed;
        this.totalSize = entity.getTotalSize();
        this.loadingLength = entity.getLoadingLength();
        this.Spare3 = entity.getSpare3();
        this.type = entity.type;

    }

    /**
     * The only spare field that setData copies; setDataProgress leaves it alone.
     */
    public long Spare3;

    public long getSpare3() {
        return Spare3;
    }

    public void setSpare3(long spare3) {
        Spare3 = spare3;
    }

    /**
     * Same copy as setData but without Spare3, so this record's Spare3 survives the update.
     */
    public void setDataProgress(DownloadInfo entity) {
        this.downStatus = entity.getDownStatus();
        this.speed = entity.speed;
        this.totalSize = entity.getTotalSize();
        this.loadingLength = entity.getLoadingLength();
        this.type = entity.type;

    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }


    public long getLoadingLength() {
        return loadingLength;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }


    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String AnanlysisUrl) {
        this.downUrl = AnanlysisUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    /**
     * 本地地址，未设置时返回空串
     */
    public String getAddress() {
        // TextUtils.isEmpty treats null and the zero-length string alike, so callers never get
        // null; the separate path field is not consulted.
        if (!TextUtils.isEmpty(local_address)){
            return local_address ;
        } else {
            return "" ;
        }
    }

    public void setAddress(String address) {
        this.local_address = address;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public void setRead(boolean read) {
        this.isRead = read;
    }

    public String getStringSpare1() {
        return stringSpare1;
    }

    public void setStringSpare1(String stringSpare1) {
        this.stringSpare1 = stringSpare1;
    }

    public String getStringSpare2() {
        return stringSpare2;
    }

    public void setStringSpare2(String stringSpare2) {
        this.stringSpare2 = stringSpare2;
    }

    public String getStringSpare3() {
        return stringSpare3;
    }

    public void setStringSpare3(String stringSpare3) {
        this.stringSpare3 = stringSpare3;
    }

    public String getStringSpare4() {
        return stringSpare4;
    }

    public void setStringSpare4(String stringSpare4) {
        this.stringSpare4 = stringSpare4;
    }

    public String stringSpare1;
    public String stringSpare2;
    public String stringSpare3;
    public String stringSpare4;

    public long getSpare1() {
        return Spare1;
    }

    public void setSpare1(long spare1) {
        Spare1 = spare1;
    }

    public long getSpare2() {
        return Spare2;
    }

    public void setSpare2(long spare2) {
        Spare2 = spare2;
    }

    /**
     * Spare1, Spare2 and Spare4 are touched only by their accessors, never by setData or
     * setDataProgress.
     */
    public long Spare1;
    public long Spare2;
    public long Spare4;

    public long getSpare4() {
        return Spare4;
    }

    public void setSpare4(long spare4) {
        Spare4 = spare4;
    }

    public String getError_Analytical_Info() {
        return error_Analytical_Info;
    }

    public void setError_Analytical_Info(String error_Analytical_Info) {
        this.error_Analytical_Info = error_Analytical_Info;
    }
}
