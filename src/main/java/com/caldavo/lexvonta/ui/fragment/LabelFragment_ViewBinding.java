/*
 * Binds LabelFragment's four text views by id when constructed, and sets them back to null on
 * unbind.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class LabelFragment_ViewBinding implements Unbinder {
    private LabelFragment target;

    @UiThread
    public LabelFragment_ViewBinding(LabelFragment target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type makes the lookup fail. The field name in the
        // string identifies the culprit.
        target.tv_context1 = Utils.findRequiredViewAsType(source, R.id.daaa, "field 'tv_context1'", TextView.class);
        target.tv_context2 = Utils.findRequiredViewAsType(source, R.id.daAY, "field 'tv_context2'", TextView.class);
        target.tv_context3 = Utils.findRequiredViewAsType(source, R.id.dlqY, "field 'tv_context3'", TextView.class);
        target.tv_context4 = Utils.findRequiredViewAsType(source, R.id.dagr, "field 'tv_context4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelFragment target = this.target;
        // The binding can be cleared only once. Calling unbind again throws because target is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_context1 = null;
        target.tv_context2 = null;
        target.tv_context3 = null;
        target.tv_context4 = null;
    }
}
