package com.caldavo.lexvonta.util;

import android.content.Context;
import android.media.AudioManager;

/** Holds the audio focus for the player: pauses it when another app takes the sound, plays on when the focus comes back. */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;
    private AudioFocusCallback callback;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** Sets who is told about focus changes and asks for the focus. */
    public void setCallback(AudioFocusCallback callback) {
        this.callback = callback;
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public void abandon() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (callback == null) {
            return;
        }
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            callback.play();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            callback.pause();
        }
    }

    public interface AudioFocusCallback {
        void play();

        void pause();
    }
}
