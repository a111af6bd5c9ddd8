/*
 * Shows a terms page. setViewText fills the title from StringDecoder.decode and the body from a
 * string fetched through StringDecoder's instance, and the back view finishes the activity.
 */
package com.caldavo.lexvonta.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.util.StringDecoder;

public class TermsActivity extends BaseActivity {
    @BindView(R.id.dLFE)
    TextView tv_sub_terms;

    @BindView(R.id.dgnW)
    TextView tv_title;

    /**
     * Launches with no extras, since the page reads no input.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, TermsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w22agreeably_simples;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        tv_title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        tv_sub_terms.setText(StringDecoder.getInstance().getString(1025));
    }

    @OnClick({R.id.dlpV})
    public void onViewClicked(View view) {
        // Only the back view is routed here by the binding; any other id falls through with no
        // action.
        int id = view.getId();
        if (id == R.id.dlpV) {
            finish();
        }
    }
}
