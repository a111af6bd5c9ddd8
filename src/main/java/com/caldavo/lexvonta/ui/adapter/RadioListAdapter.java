package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;

import com.google.android.exoplayer2.ExoPlayer;

/** The home feed adapter of a coloured tab, which also holds the tab's player for sections that play a clip. */
public class RadioListAdapter extends MovieFeedAdapter {
    private ExoPlayer exoPlayer;

    public RadioListAdapter(Activity context, int source, String tabName, int bgColor, int location) {
        super(context, source, tabName, location);
    }

    public void setExoPlayer(ExoPlayer exoPlayer) {
        this.exoPlayer = exoPlayer;
    }

    public void removePlayer() {
        exoPlayer = null;
    }

    // the feed rows here show no clip, so there is nothing for the player to start
    public void goPlayer() {
    }
}
