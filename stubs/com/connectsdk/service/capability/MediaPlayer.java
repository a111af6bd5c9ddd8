package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

/** Stand-in for the Connect SDK's media playing on a device (not served). */
public interface MediaPlayer extends CapabilityMethods {
    class MediaLaunchObject {
    }

    interface MediaInfoListener extends ResponseListener<MediaInfo> {
    }

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
    }

    MediaPlayer getMediaPlayer();

    void getMediaInfo(MediaInfoListener listener);

    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);
}
