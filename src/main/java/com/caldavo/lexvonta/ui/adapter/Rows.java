package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The plain rows the list adapters here draw: a column that holds lines of text, each of which may be tapped. */
final class Rows {

    private Rows() {
    }

    static RecyclerView.ViewHolder column(Context context, ViewGroup.LayoutParams params) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setLayoutParams(params);
        return new RecyclerView.ViewHolder(box) {
        };
    }

    static RecyclerView.ViewHolder column(Context context) {
        return column(context, new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    static TextView line(LinearLayout box, CharSequence text, View.OnClickListener click) {
        TextView line = new TextView(box.getContext());
        line.setText(text);
        if (click != null) {
            line.setOnClickListener(click);
        }
        box.addView(line);
        return line;
    }
}
