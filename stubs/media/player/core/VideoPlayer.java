package media.player.core;

import android.content.Context;

import com.android.player.MediaPlayerWrapper;
import com.android.player.PlayerType;
import com.android.playersdk.common.PlayerSettings;

/** Stand-in for the player SDK's video player (not served): the player wrapper that hands on to ExoPlayer. */
public class VideoPlayer extends MediaPlayerWrapper {
    public VideoPlayer(Context context, PlayerType type) {
        super(context, type);
    }

    public void setSettings(PlayerSettings settings) {
    }
}
