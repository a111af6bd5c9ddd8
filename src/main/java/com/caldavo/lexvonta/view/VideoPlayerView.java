package com.caldavo.lexvonta.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caldavo.lexvonta.data.bean.VideoData;

/** The control view of the shared player; knows the type of the data it plays. */
public class VideoPlayerView extends FrameLayout {

    private VideoData.DataType dataType;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataType(VideoData.DataType dataType) {
        this.dataType = dataType;
    }
}
