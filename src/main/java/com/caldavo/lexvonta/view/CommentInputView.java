package com.caldavo.lexvonta.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

/** The prompt line of the comment input: shows the lines of a text one after another, underlined until told otherwise, and reports a tap on the line shown. */
public class CommentInputView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;
    private boolean underLine = true;

    public CommentInputView(Context context) {
        super(context);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void removeUnderLine() {
        underLine = false;
        for (int i = 0; i < getChildCount(); i++) {
            TextView line = (TextView) getChildAt(i);
            line.setPaintFlags(line.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public void startWithText(String text) {
        stopFlipping();
        removeAllViews();
        String[] lines = text == null ? new String[0] : text.split("\n");
        for (int i = 0; i < lines.length; i++) {
            final int index = i;
            final TextView line = new TextView(getContext());
            line.setText(lines[i]);
            line.setSingleLine();
            if (underLine) {
                line.setPaintFlags(line.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            }
            line.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, line);
                }
            });
            addView(line);
        }
        if (lines.length > 1) {
            startFlipping();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index, TextView textView);
    }
}
