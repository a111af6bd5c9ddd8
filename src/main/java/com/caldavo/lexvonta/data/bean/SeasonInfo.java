/*
 * Groups one season: its HomeSection data, an mtype value, a season title and the list of its
 * episodes.
 */
package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;
import java.util.List;

public class SeasonInfo implements Serializable{
    public HomeSection data;
    public int mtype;
    public String season_title;
    public List<EpisodeListData.MovieTVSeriesMyflixerDetailEPSBeanNew3> eps_list;
}
