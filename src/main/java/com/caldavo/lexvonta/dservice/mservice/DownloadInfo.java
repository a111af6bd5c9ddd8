/*
 * Record of one download. It is Serializable, which lets the queues put it in an Intent extra for
 * DownloadService. Both path getters join path and name with a slash, and getDownloadFilePath also
 * appends what StringDecoder.decode returns.
 */
package com.caldavo.lexvonta.dservice.mservice;

import com.caldavo.lexvonta.util.StringDecoder;

import java.io.Serializable;

public class DownloadInfo implements Serializable {
    public int status; // 下载的状态
    public String videoType;
    public String url;// 下载链接
    public String name;// 名称
    public long totalSize; //文件实际的总大小，download中读取的长度
    public long loadingLength; //文件已下载长度
    public int progress;
    public String path;// 存储路径
    public String movieId;
    public String posterUrl;
    public int type;
    public long speed = 0L;//下载速度
    public long currentTime;

    public long rights;
    public String errorinfo;
    public boolean isAudio = false;
    public int videoFrom;

    public DownloadInfo() {
    }

    /***
     * @return 缓存文件路径
     */
    public String getCashFilePath() {
        return path + "/" + name;
    }

    /**
     * @return 下载的文件路径
     */
    public String getDownloadFilePath() {
        // DownloadManager passes this path, not getCashFilePath, to every task it creates.
        return path + "/" + name + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void setTotalSize(long size) {
        this.totalSize = size;
    }


    public DownloadInfo(String name, String url, String path) {
        this.url = url;
        this.name = name;
        this.path = path;
    }
}
