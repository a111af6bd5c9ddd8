package com.caldavo.lexvonta.util;

// Told whether a list screen has records to show (1) or none (0).
public interface OnLoadStateListener {
    void onLoadState(int state);
}
