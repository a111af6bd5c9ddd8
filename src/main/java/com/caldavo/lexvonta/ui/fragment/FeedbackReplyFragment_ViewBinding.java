/*
 * Butter Knife binding for the feedback reply fragment. On construction it assigns the reply
 * EditText and the progress layout from the inflated view, and it routes clicks on the submit view
 * to onViewClicked through a debouncing listener. unbind reverses this by clearing both fields and
 * the listener.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class FeedbackReplyFragment_ViewBinding implements Unbinder {
    private FeedbackReplyFragment target;

    /**
     * Kept only so unbind can detach its click listener.
     */
    private View submitView;

    @UiThread
    public FeedbackReplyFragment_ViewBinding(final FeedbackReplyFragment fragment, View source) {
        this.target = fragment;

        fragment.et_reply = Utils.findRequiredViewAsType(source, R.id.defP, "field 'et_reply'", EditText.class);

        fragment.ly_progress = Utils.findRequiredViewAsType(source, R.id.dlog, "field 'ly_progress'", LinearLayout.class);

        // Required lookup fails at once if the layout lacks this id.
        View view = Utils.findRequiredView(source, R.id.dbBT, "method 'onViewClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackReplyFragment fragment = this.target;
        // A second unbind call finds target already null and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        fragment.et_reply = null;
        fragment.ly_progress = null;


        submitView.setOnClickListener(null);
        submitView = null;

    }
}
