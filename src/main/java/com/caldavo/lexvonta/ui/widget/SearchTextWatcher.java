package com.caldavo.lexvonta.ui.widget;

import android.text.TextWatcher;

/** Watches the text typed into a search field. */
public interface SearchTextWatcher extends TextWatcher {
}
