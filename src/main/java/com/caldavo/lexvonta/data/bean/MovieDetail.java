/*
 * Holds one film's details: public text fields with matching accessors, a backgroud string, an
 * integer dataType and a list of reviews.
 */
package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MovieDetail implements Serializable {

    public String film_id;
    public String title;
    public String genres;
    public String description;
    public String video_link;
    public String release;
    public String cover;
    /**
     * Starts as an empty list, so getReviewData returns a list rather than null unless
     * setReviewData is given null.
     */
    private List<ReviewContainer.Review> reviewData = new ArrayList<>();

    /**
     * Reads backgroud, which is declared further down with the other public fields.
     */
    public String getBackgroud() {
        return backgroud;
    }

    public void setBackgroud(String backgroud) {
        this.backgroud = backgroud;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String backgroud;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGenres() {
        return genres;
    }

    public void setGenres(String genres) {
        this.genres = genres;
    }

    public String getVideo_link() {
        return video_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public String getFilm_id() {
        return film_id;
    }

    public void setFilm_id(String film_id) {
        this.film_id = film_id;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Stays 0 until setDataType is called.
     */
    private int dataType;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's reviews.
     */
    public List<ReviewContainer.Review> getReviewData() {
        return reviewData;
    }

    /**
     * Keeps the given list without copying it, so later changes made by the caller show through
     * getReviewData.
     */
    public void setReviewData(List<ReviewContainer.Review> reviewData) {
        this.reviewData = reviewData;
    }
}
