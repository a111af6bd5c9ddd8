/*
 * Receives the outcome of a file download: the saved file, or an error message.
 */
package com.caldavo.lexvonta.net;

import java.io.File;

public interface DownloadCallback {

    void onDownloaded(File file);

    void onFailed(String error);
}
