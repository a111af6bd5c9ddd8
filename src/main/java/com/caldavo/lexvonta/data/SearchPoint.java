/*
 * Tracks per-search counts and integer flags for music actions: share, playlist, next, like and
 * download. Counts start at zero and rise by one through the ...Add methods. They fall by one
 * through the matching decrement methods, none of which goes below zero. Flags are stored as
 * given. The play count is not a stored field; it is the number of distinct songs in
 * playlistMusicMap.
 */
package com.caldavo.lexvonta.data;

import java.util.HashMap;
import java.util.Map;

public class SearchPoint {

    public String getWord() {
        return word;
    }

    public int getType() {
        return type;
    }

    public int getShare_music_num() {
        return share_music_num;
    }

    public int getPlaylist_music_num() {
        return playlist_music_num;
    }

    /**
     * Counts distinct entries: adding "a", "b", "a" through setPlaylistMusicMap yields 2.
     */
    public int getPlay_music() {
        return playlistMusicMap.size();
    }

    public int getNext_music_num() {
        return next_music_num;
    }

    public int getLike_music_num() {
        return like_music_num;
    }

    public int getIf_share_music() {
        return if_share_music;
    }

    public int getIf_playlist_music() {
        return if_playlist_music;
    }

    public int getIf_next_music() {
        return if_next_music;
    }

    public int getIf_like_music() {
        return if_like_music;
    }

    public int getIf_down_music() {
        return if_down_music;
    }

    public int getDown_music_num() {
        return down_music_num;
    }

    private int share_music_num;
    private String word;
    private int type;
    private int playlist_music_num;
    private int next_music_num;

    private int like_music_num;
    private int if_share_music;
    private int if_playlist_music;
    private int if_next_music;
    private int if_like_music;
    private int if_down_music;
    private int down_music_num;

    /**
     * Used as a set, with key and value the same string, so repeats of one song are stored once.
     */
    private Map<String,String> playlistMusicMap = new HashMap<>();

    public void setWord(String word) {
        this.word = word;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShare_music_numAdd() {
        share_music_num++;
    }

    /**
     * Lowers share_music_num by one, stopping at zero: 1 becomes 0, and 0 stays 0.
     */
    public void setShare_music_num(int share_music_num) {
        if(this.share_music_num == 0){
            return;
        }
        this.share_music_num--;
    }

    public void setPlaylistMusicMap(String music) {
        playlistMusicMap.put(music,music);
    }

    /**
     * Resets the value getPlay_music returns to zero.
     */
    public void clearPlaylistMusicMap() {
        playlistMusicMap.clear();
    }

    public void setPlaylist_music_numAdd() {
        this.playlist_music_num++;
    }

    /**
     * Same floor-at-zero decrement, applied to playlist_music_num.
     */
    public void setPlaylist_music_num(int playlist_music_num) {
        if(this.playlist_music_num == 0){
            return;
        }
        this.playlist_music_num--;
    }

    /**
     * Same floor-at-zero decrement, applied to next_music_num.
     */
    public void setNext_music_numRemove(int next_music_num) {
        if(this.next_music_num == 0){
            return;
        }
        this.next_music_num--;
    }

    public void setNext_music_numAdd() {
        this.next_music_num++;
    }

    public void setLike_music_numAdd() {
        this.like_music_num++;
    }

    public void setLike_music_numRemove() {
        if(this.like_music_num == 0){
            return;
        }
        this.like_music_num--;
    }

    public void setIf_share_music(int if_share_music) {
        this.if_share_music = if_share_music;
    }

    public void setIf_playlist_music(int if_playlist_music) {
        this.if_playlist_music = if_playlist_music;
    }

    public void setIf_next_music(int if_next_music) {
        this.if_next_music = if_next_music;
    }

    public void setIf_like_music(int if_like_music) {
        this.if_like_music = if_like_music;
    }

    public void setIf_down_music(int if_down_music) {
        this.if_down_music = if_down_music;
    }

    public void setDown_music_numAdd() {
        this.down_music_num++;
    }

    public void setDown_music_numRemove() {
        if(this.down_music_num == 0){
            return;
        }
        this.down_music_num--;
    }
}
