package media.player.core;

import android.content.Context;

import com.android.player.MediaPlayerWrapper;
import com.android.player.PlayerType;
import com.android.playersdk.common.PlayerOptions;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/** Stand-in for the player SDK's player wrapper (not served): hands on to ExoPlayer. */
public class PlayerWrapper extends MediaPlayerWrapper {
    public PlayerWrapper(Context context, PlayerType type) {
        super(context, type);
    }

    public ExoPlayer getInternalPlayer() {
        return getPlayer();
    }

    public void setOptions(PlayerOptions options) {
        if (options.isLooping()) {
            getPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
        }
    }
}
