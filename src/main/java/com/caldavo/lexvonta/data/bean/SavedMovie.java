/*
 * Persists a saved movie in the LiteOrm table t5, keyed by a movie id that the caller supplies.
 * Each row also holds title, path, poster URL, save date, list id, episode count text and
 * videofrom. Two more strings live in memory only and are not stored.
 */
package com.caldavo.lexvonta.data.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;
import java.util.Date;

@Table("t5")
public class SavedMovie implements Serializable {
    /**
     * Column name shared by the movieId annotation below and by any query that needs it.
     */
    public static final String COLUMN_MOVIEID = "mid";
    /**
     * The ORM does not generate this key, so movieId must be set before insert. Because the column
     * is unique, at most one row can hold a given id.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    @Column(COLUMN_MOVIEID)//自定义字段名
    @Unique
    public String movieId;


    public String title;
    public String path;
    public String postUrl;
    public Date savedate;
    public long listId;
    public String eps_cnts;
    //电影来源
    public int videofrom = 0;
    /**
     * Both new_flag and ss_eps are left out of the table, so an object read back from the database
     * has them as null.
     */
    @Ignore
    private String new_flag;
    @Ignore
    private String ss_eps;

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }

    public long getListId() {
        return listId;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public String getNew_flag() {
        return new_flag;
    }

    public void setNew_flag(String new_flag) {
        this.new_flag = new_flag;
    }

    public String getSs_eps() {
        return ss_eps;
    }

    public void setSs_eps(String ss_eps) {
        this.ss_eps = ss_eps;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Date getSavedate() {
        return savedate;
    }

    public void setSavedate(Date savedate) {
        this.savedate = savedate;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public int getVideofrom() {
        return videofrom;
    }

    public void setVideofrom(int videofrom) {
        this.videofrom = videofrom;
    }
}
