package com.caldavo.lexvonta.base.media;

import com.caldavo.lexvonta.util.StringDecoder;

import java.io.File;

public class ThumbnailUtil {

    // the poster DownloadService keeps in the folder of a downloaded video
    public static String getThumbnailPath(File video) {
        return video.getParent() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
