/*
 * Links the script step to the network step of a tab load: when the script returns, it posts the
 * fragment's list request and hands the response to PageLoadCallback.
 */
package com.caldavo.lexvonta.ui.fragment;

import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.util.MediaFileUtil;

class UrlLoadCallback implements MediaFileUtil.ResultCallback {
    final TabVideoFragment fragment;
    final long timeSeconds;
    final long startMillis;
    /**
     * Carries loadData's showLoading flag; PageLoadCallback reports only when it is true.
     */
    final boolean reportEnabled;

    UrlLoadCallback(TabVideoFragment fragment, long timeSeconds, long startMillis, boolean reportEnabled) {
        this.fragment = fragment;
        this.timeSeconds = timeSeconds;
        this.startMillis = startMillis;
        this.reportEnabled = reportEnabled;
    }

    @Override
    public void onResult(String result) {
        // The page is read when the script finishes, not when loadData started, and the script
        // result is sent along with the request.
        RequestApi.postListWithPath(fragment.tabUrl, fragment.mParams, fragment.page, fragment.pagesize, "" + timeSeconds, result, new PageLoadCallback(this));
    }
}
