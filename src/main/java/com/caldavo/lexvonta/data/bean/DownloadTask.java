/*
 * Describes one download, both as a row in the LiteOrm table t4 and as a Serializable object. It
 * holds the source URL, file name and title, total and loaded byte counts, speed, status, local
 * file and poster paths, further link strings, and spare numeric and text slots. setData and
 * setDataProgress copy live download figures from another instance into this one, so a held copy
 * can be refreshed in place.
 */
package com.caldavo.lexvonta.data.bean;

import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

/**
 * The ORM fills the id column with an auto-increment value on insert, so callers need not set id
 * before saving.
 */
@Table("t4")
public class DownloadTask implements Serializable {


    /**
     * 视频类型
     */
    public String videoType;
    public int videoFormat;
    public String path;
    public int playingType;
    //电影来源
    public int videofrom = 0;

    /**
     * 下载id
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    /**
     * 下载url
     */
    public String downUrl;
    /**
     * 下载的文件名
     */
    public String fileName;
    /**
     * 下载标题
     */
    public String title;
    /**
     * 获取下载文件的大小
     */
    public long totalSize;
    /**
     * 当前下载文件的大小 loaded length
     */
    public long loadingLength;
    /**
     * 下载进度
     */
    public int progress = 0;
    /**
     * 下载的速率文件大小/s
     */
    public long speed;
    /**
     * 下载状态
     */
    public int downStatus;

    public int isPlayNowUrlType;
    public String isPlayv_360p;
    public String isPlayv_720p;
    public String isPlayv_myflxt;

    /**
     * Read through getAddress, which turns null or empty into "".
     */
    public String local_address;
    public String local_poster_address;

    /**
     * Spare1 to Spare4 and stringSpare1 to stringSpare4 are stored like the other fields; of
     * these, setData copies only Spare3.
     */
    public long Spare1;
    public long Spare2;
    public long Spare3;
    public long Spare4;
    public String stringSpare1;
    public String stringSpare2;
    public String stringSpare3;
    public String stringSpare4;
    /**
     * Gives the isRead column a schema default of false; the Java field also starts as false.
     */
    @Default("false")
    public boolean isRead;
    public String downPosterUrl;
    public String error_Analytical_Info;


    /**
     * type is copied by both setData and setDataProgress.
     */
    public long listId;
    public int type;

    /**
     * Public so that queries can refer to the movie id column as mid rather than by the field
     * name.
     */
    public static final String COLUMN_MOVIEID = "mid";
    /**
     * Maps movie_id to the column mid instead of a column named after the field.
     */
    @Column(COLUMN_MOVIEID)//自定义字段名
    public String movie_id;


    /**
     * Returns local_address, or "" when it is null or empty, so callers never get null.
     */
    public String getAddress() {

        String address = "";
        if (!TextUtils.isEmpty(local_address))
            address = local_address;

        return address;
    }

    /**
     * Writes the same field getAddress reads; passing null makes getAddress return "".
     */
    public void setAddress(String address) {
        this.local_address = address;
    }

    public String getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(String movie_id) {
        this.movie_id = movie_id;
    }

    public int getDownStatus() {
        return downStatus;
    }

    public void setDownStatus(int downStatus) {
        this.downStatus = downStatus;
    }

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

    public long getSpare3() {
        return Spare3;
    }

    public void setSpare3(long spare3) {
        Spare3 = spare3;
    }

    public long getSpare4() {
        return Spare4;
    }

    public void setSpare4(long spare4) {
        Spare4 = spare4;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getLoadingLength() {
        return loadingLength;
    }

    public void setLoadingLength(long loadingLength) {
        this.loadingLength = loadingLength;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getSpeed() {
        return speed;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    /**
     * Copies status, speed, total and loaded sizes, Spare3 and type from downloadTask. Id, URL,
     * names, progress and paths here keep their values. downloadTask must be non-null.
     */
    public void setData(DownloadTask downloadTask){
        this.downStatus = downloadTask.getDownStatus();
        this.speed = downloadTask.getSpeed();
        this.totalSize = downloadTask.getTotalSize();
        this.loadingLength = downloadTask.getLoadingLength();
        this.Spare3 = downloadTask.getSpare3();
        this.type = downloadTask.type;
    }

    /**
     * The same copy as setData except Spare3, which keeps its current value here.
     */
    public void setDataProgress(DownloadTask downloadTask){
        this.downStatus = downloadTask.getDownStatus();
        this.speed = downloadTask.getSpeed();
        this.totalSize = downloadTask.getTotalSize();
        this.loadingLength = downloadTask.getLoadingLength();
        this.type = downloadTask.type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getError_Analytical_Info() {
        return error_Analytical_Info;
    }

    public void setError_Analytical_Info(String error_Analytical_Info) {
        this.error_Analytical_Info = error_Analytical_Info;
    }
}
