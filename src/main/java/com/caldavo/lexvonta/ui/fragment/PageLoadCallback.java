/*
 * Finishes a tab page load. On success it hides the progress view and ends the refresh and
 * load-more animations. It clears the list for page 1, parses the body and passes non-empty data
 * to the fragment. On failure it rolls back the page counter and shows the retry button. Both
 * paths report the elapsed time since the load began, but only when reportEnabled is set.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;

import com.caldavo.lexvonta.net.ResultCallback;
import com.caldavo.lexvonta.net.json.JsonUtils;
import com.caldavo.lexvonta.data.bean.HomePageBean;
import com.caldavo.lexvonta.util.EventReporter;

class PageLoadCallback implements ResultCallback {
    final UrlLoadCallback urlCallback;

    PageLoadCallback(UrlLoadCallback urlCallback) {
        this.urlCallback = urlCallback;
    }

    @Override
    public void onSuccess(int code, String responseBody) {
        final long endReceive = System.currentTimeMillis();
        // Elapsed milliseconds since loadData recorded startMillis; this is the load time sent in
        // reports.
        final long delta = endReceive - urlCallback.startMillis;
        urlCallback.fragment.ly_progress.setVisibility(View.GONE);
        urlCallback.fragment.finishRefresh();
        urlCallback.fragment.finishLoadMore(true);
        // Page 1 comes from a first load, refresh or retry, so old rows are dropped before
        // dealWithData appends the new ones.
        if (urlCallback.fragment.page == 1) {
            urlCallback.fragment.dataList.clear();
        }
        HomePageBean bean = JsonUtils.fromJson(responseBody, HomePageBean.class);
        // A body that does not parse, or has no data, falls into the no-data branch.
        if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
            // Calling again with false marks the list as having no more data, which stops further
            // load-more requests.
            urlCallback.fragment.finishLoadMore(false);
            if (urlCallback.reportEnabled) {
                EventReporter.reportTabLoad("3", "", urlCallback.fragment.tabName, "" + delta);
            }
        } else {
            if (urlCallback.reportEnabled) {
                EventReporter.reportTabLoad("1", "", urlCallback.fragment.tabName, "" + delta);
            }
            urlCallback.fragment.dealWithData(bean);
        }
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        // Undoes the increment made by onLoadMore so the next load-more asks for the same page
        // again. For example, a failed page 3 leaves page at 2, and the next pull requests 3
        // again; page 1 is never lowered.
        if (urlCallback.fragment.page > 1) {
            urlCallback.fragment.page--;
        }
        if (urlCallback.reportEnabled) {
            final long endReceive = System.currentTimeMillis();
            final long delta = endReceive - urlCallback.startMillis;
            // A code of -2 is reported as status "2" without a message; any other failure is
            // reported as "4" with the error message.
            if (code == -2) {
                EventReporter.reportTabLoad("2", "", urlCallback.fragment.tabName, "" + delta);
            } else {
                EventReporter.reportTabLoad("4", errorMsg, urlCallback.fragment.tabName, "" + delta);
            }
        }
        urlCallback.fragment.ly_progress.setVisibility(View.GONE);
        urlCallback.fragment.finishRefresh();
        urlCallback.fragment.finishLoadMore(true);
        if (null != urlCallback.fragment.btnRetry) {
            urlCallback.fragment.btnRetry.setVisibility(View.VISIBLE);
        }
    }
}
