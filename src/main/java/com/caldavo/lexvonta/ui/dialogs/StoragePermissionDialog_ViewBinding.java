/*
 * Binds StoragePermissionDialog's four annotated views, hooking the go-to-storage text to
 * onSubmitClick and the cancel text to onVipSubmitClick, both through debouncing listeners. The
 * two clickable views are kept so unbind can detach their listeners after clearing the fields.
 * unbind works once, then throws.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavo.lexvonta.R;

public class StoragePermissionDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is what makes a second unbind throw.
     */
    private StoragePermissionDialog target;

    /**
     * goStorageView and cancelView are kept only so unbind can detach their listeners.
     */
    private View goStorageView;
    private View cancelView;

    @UiThread
    public StoragePermissionDialog_ViewBinding(StoragePermissionDialog target) {
        // Searches the decor view, so it must run after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoragePermissionDialog_ViewBinding(StoragePermissionDialog target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgnW, "field 'tv_title'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dLvA, "field 'tv_go_storage' and method 'onSubmitClick'");
        target.tv_go_storage = Utils.castView(view, R.id.dLvA, "field 'tv_go_storage'", TextView.class);
        goStorageView = view;
        // Debouncing drops rapid repeat taps, so a double tap does not open the settings screen
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
        // The cancel text calls onVipSubmitClick, the handler the dialog declares for this id.
        view = Utils.findRequiredView(source, R.id.dgTW, "field 'tv_calcel' and method 'onVipSubmitClick'");
        target.tv_calcel = Utils.castView(view, R.id.dgTW, "field 'tv_calcel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVipSubmitClick();
            }
        });
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.dKzo, "field 'tv_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoragePermissionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_go_storage = null;
        target.tv_calcel = null;
        target.tv_desc = null;

        goStorageView.setOnClickListener(null);
        goStorageView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
