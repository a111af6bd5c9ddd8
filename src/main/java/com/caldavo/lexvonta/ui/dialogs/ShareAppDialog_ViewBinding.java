/*
 * Binds ShareAppDialog's ten view fields from its window and attaches debounced click listeners to
 * the close icon and the three share buttons. The share buttons are only click targets:
 * findRequiredView looks them up and they are stored in continueView1 to continueView3 here, not
 * in dialog fields. unbind nulls the target first, clears every field and then detaches all four
 * listeners, so it works once and throws on a second call.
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
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class ShareAppDialog_ViewBinding implements Unbinder {
    private ShareAppDialog target;

    /**
     * Kept only so unbind can detach listeners; continueView1 to continueView3 lead to
     * onContinueClick1 to onContinueClick3.
     */
    private View closeView;
    private View continueView1;
    private View continueView2;
    private View continueView3;

    @UiThread
    public ShareAppDialog_ViewBinding(ShareAppDialog target) {
        // The dialog window's decor view is the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareAppDialog_ViewBinding(final ShareAppDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts, so a missing id or a view of the wrong type
        // throws at bind time.
        target.tv_gp_1 = Utils.findRequiredViewAsType(source, R.id.daID, "", IconImageView.class);
        target.tv_gp_2 = Utils.findRequiredViewAsType(source, R.id.daHK, "", IconImageView.class);
        target.tv_cast_app_notice = Utils.findRequiredViewAsType(source, R.id.dhGE, "field 'tv_cast_app_notice'", TextView.class);
        target.tv_txt_1 = Utils.findRequiredViewAsType(source, R.id.dEsn, "field 'tv_txt_1'", TextView.class);
        target.tv_txt_2 = Utils.findRequiredViewAsType(source, R.id.dEQy, "field 'tv_txt_2'", TextView.class);
        target.tv_cast_app_notice2 = Utils.findRequiredViewAsType(source, R.id.dIAg, "field 'tv_cast_app_notice2'", TextView.class);
        target.tv_txt_3 = Utils.findRequiredViewAsType(source, R.id.dERE, "field 'tv_txt_3'", TextView.class);
        target.iv_s_1 = Utils.findRequiredViewAsType(source, R.id.ddmM, "field 'iv_s_1'", IconImageView.class);
        target.iv_s_2 = Utils.findRequiredViewAsType(source, R.id.dEZN, "field 'iv_s_2'", IconImageView.class);
        // The close icon is both a field and a click target, so it goes through findRequiredView
        // and castView instead of findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.dNZc, "field 'iv_close' and method 'onClose'");
        target.iv_close = Utils.castView(view, R.id.dNZc, "field 'iv_close'", IconImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClose();
            }
        });
        // Through onContinueClick1, the first share button calls shareTo with firstSharePackage.
        view = Utils.findRequiredView(source, R.id.dAxR, "method 'onContinueClick1'");
        continueView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick1();
            }
        });
        // Through onContinueClick2, the second button calls shareTo with secondSharePackage.
        view = Utils.findRequiredView(source, R.id.dAYo, "method 'onContinueClick2'");
        continueView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick2();
            }
        });
        // Through onContinueClick3, the third button passes an empty package, so shareTo takes the
        // chooser path.
        view = Utils.findRequiredView(source, R.id.dAyI, "method 'onContinueClick3'");
        continueView3 = view;
        // Debouncing matters on these buttons because each tap may start an activity and increase
        // the share count.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinueClick3();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareAppDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means any later unbind call fails with the exception above.
        this.target = null;

        target.tv_gp_1 = null;
        target.tv_gp_2 = null;
        target.tv_cast_app_notice = null;
        target.tv_txt_1 = null;
        target.tv_txt_2 = null;
        target.tv_cast_app_notice2 = null;
        target.tv_txt_3 = null;
        target.iv_s_1 = null;
        target.iv_s_2 = null;
        target.iv_close = null;

        // Listeners are removed after the dialog fields are cleared; the saved view references
        // here are what make that possible.
        closeView.setOnClickListener(null);
        closeView = null;
        continueView1.setOnClickListener(null);
        continueView1 = null;
        continueView2.setOnClickListener(null);
        continueView2 = null;
        continueView3.setOnClickListener(null);
        continueView3 = null;
    }
}
