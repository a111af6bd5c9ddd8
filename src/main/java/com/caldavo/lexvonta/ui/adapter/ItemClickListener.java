package com.caldavo.lexvonta.ui.adapter;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(int position, T item, View view);
}
