/*
 * A static registry for the one shared player view, its listener, the container it sits in, and
 * its control view. bind stores all four and marks the holder active, reset clears them, and the
 * getters return whatever was last bound, or null after reset. Because every field is static, a
 * second bind overwrites the first, and callers must bind before they rely on any getter.
 */
package com.caldavo.lexvonta.util;

import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.data.bean.VideoData;
import com.caldavo.lexvonta.view.VideoPlayerView;

/**
 * 保存共享的播放器视图、监听器、容器和控制视图。
 *
 */
public final class PlayerHolder {

    public static final int INVALID_ID = -1; // 无效的ID
    private static final String EMPTY_STRING = ""; // 空字符串

    // 当前活动的播放器视图
    private static StyledPlayerView playerView;
    // 是否已绑定播放器
    private static boolean attached = false;
    // 指定的播放器容器
    private static ViewGroup playerContainer;
    // 播放器监听器
    private static Player.Listener playerListener;
    // 播放器控制视图
    private static VideoPlayerView controlView;

    /**
     * 构造函数。
     */
    private PlayerHolder() {
        // 仅有静态成员。使用bind方法来绑定播放器视图。
    }

    /**
     * 重置 PlayerHolder。
     * 此方法用于释放保存的播放器视图和相关成员。
     */
    public static void reset() {
        playerContainer = null;
        playerListener = null;
        playerView = null;
        attached = false;
        controlView = null;
    }

    /**
     * 播放器是否已绑定。
     *
     * @return boolean
     */
    public static boolean isActive() {
        return attached;
    }

    /**
     * 获取播放器监听器。
     *
     * @return Player.Listener
     */
    public static Player.Listener getPlayerListener() {
        return playerListener;
    }

    /**
     * 获取播放器视图。
     *
     * @return StyledPlayerView
     */
    public static StyledPlayerView getPlayerView() {
        return playerView;
    }

    /**
     * 获取播放器容器。
     *
     * @return ViewGroup
     */
    public static ViewGroup getPlayerContainer() {
        return playerContainer;
    }

    /**
     * 绑定播放器视图。
     *
     * @param pv 播放器视图
     * @param pl 播放器监听器
     * @param cv 播放器控制视图
     */
    public static void bind(StyledPlayerView pv, Player.Listener pl, VideoPlayerView cv) {
        playerView = pv;
        playerListener = pl;
        // The parent is captured at bind time. If the view is later moved to another parent, this
        // still returns the old container.
        playerContainer = (ViewGroup) pv.getParent();
        // attached is the only flag isActive reads, and it stays true until reset is called.
        attached = true;
        controlView = cv;
    }

    public static void setDataType(VideoData.DataType dataType) {
        // This does nothing when no control view is bound, for example after reset.
        if (controlView != null) controlView.setDataType(dataType);
    }


}
