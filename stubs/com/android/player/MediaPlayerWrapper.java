package com.android.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

/** Stand-in for the player SDK's player wrapper (not served); the player SDK stand-ins hand on to ExoPlayer. */
public class MediaPlayerWrapper {
    private final ExoPlayer player;
    private final DefaultHttpDataSource.Factory httpFactory;

    public MediaPlayerWrapper(Context context, PlayerType type) {
        this(context, type, null, null, null, null);
    }

    public MediaPlayerWrapper(Context context, PlayerType type, PlayerConfig config, TransferListener transferListener,
                              String userAgent, DefaultRenderersFactory renderersFactory) {
        httpFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true).setTransferListener(transferListener);
        if (userAgent != null) {
            httpFactory.setUserAgent(userAgent);
        }
        ExoPlayer.Builder builder = renderersFactory == null ? new ExoPlayer.Builder(context) : new ExoPlayer.Builder(context, renderersFactory);
        player = builder.setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, httpFactory))).build();
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public ExoPlayer getExoPlayer() {
        return player;
    }

    public void addListener(Player.Listener listener) {
        player.addListener(listener);
    }

    public void removeListener(Player.Listener listener) {
        player.removeListener(listener);
    }

    public void setDataSource(Context context, Uri uri) {
        setDataSource(context, uri, null);
    }

    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        if (headers != null) {
            httpFactory.setDefaultRequestProperties(headers);
        }
        player.setMediaItem(MediaItem.fromUri(uri));
    }

    // plays once prepared: the short-video screens start nothing after prepare (their start only resumes a pause)
    public void prepare() {
        player.prepare();
        player.setPlayWhenReady(true);
    }

    public void start() {
        player.setPlayWhenReady(true);
    }

    public void pause() {
        player.setPlayWhenReady(false);
    }

    public void stop() {
        player.stop();
    }

    public void release() {
        player.release();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }
}
