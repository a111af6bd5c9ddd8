/*
 * Contract for a share target: each implementation here overrides share(Activity,
 * ShareContentData) to start its own share flow.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;

public interface ShareHandler {
    default void share(Activity context, ShareContentData contentData) {
        share(context, (ShareData) contentData);
    }

    default void share(Activity context, ShareData data) {
        share(context, (ShareContentData) data);
    }
}
