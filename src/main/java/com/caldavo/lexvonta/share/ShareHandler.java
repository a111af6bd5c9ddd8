package com.caldavo.lexvonta.share;

import android.app.Activity;

public interface ShareHandler {
    public void share(Activity context, ShareContentData contentData);
}
