/*
 * One playlist row with id, viewType, title, a DownloadItem, eps_num and a flag for the entry now
 * playing.
 */
package com.caldavo.lexvonta.data.bean;

import com.caldavo.lexvonta.dservice.mservice.DownloadItem;

import java.io.Serializable;

public class PlaylistItem implements Serializable {

    public long id;
    public int viewType;
    public String title;
    public DownloadItem itemBean;
    public long eps_num;
    public boolean isPlaying;
}
