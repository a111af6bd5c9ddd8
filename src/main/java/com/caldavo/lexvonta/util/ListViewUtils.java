package com.caldavo.lexvonta.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

/** The common look of the app's pop-up lists: no divider, no scroll bar, no selector. */
public class ListViewUtils {

    public static void applyDefaults(ListView listView) {
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }
}
