/*
 * Pairs a MovieTVSeriesDetail entry, num, with an isPlaying flag.
 */
package com.caldavo.lexvonta.data.bean;

import java.io.Serializable;

public class SelectedEpisode implements Serializable{
    public MovieTVSeriesDetail.MovieTVSeriesMyflixerDetailBean4 num;
    public boolean isPlaying;
}
