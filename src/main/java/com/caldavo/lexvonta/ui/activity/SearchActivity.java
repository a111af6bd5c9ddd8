/*
 * Hosts either a search tab or a remove-ads fragment in one container, chosen by the source extra.
 * onCreate reads the source and a main-open flag and wires the back and close icons. It then shows
 * RemoveAdsFragment when source is -1, or MainTabFragment otherwise, reporting an order stat only
 * on that second path. The static launcher adds no extras, so it always reaches the search path
 * with source 1 and the flag false.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.fragment.MainTabFragment;
import com.caldavo.lexvonta.ui.fragment.RemoveAdsFragment;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

public class SearchActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }
    @BindView(R.id.dlpV)
    ImageView ivBack;
    @BindView(R.id.dNQa)
    ImageView iv_close;
    @BindView(R.id.dgnW)
    TextView tvTitle;
    private int mSource;
    private MainTabFragment searchFragment;
    private boolean misMainOpen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        misMainOpen = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // initView dereferences the bound icon fields, so view binding must be complete by the
        // time super.onCreate returns.
        initView();
        // This branch returns early, leaving searchFragment null and skipping the order report.
        if (mSource == -1) {
            setFragment(RemoveAdsFragment.newInstance(mSource, getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))), R.id.dmke);
            return;
        }
        searchFragment = MainTabFragment.newInstance(true,"1");
        StatsReporter.reportOrder("1","1");

        setFragment(searchFragment,R.id.dmke);
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the close icon reports a stat before finishing; the back icon just
                // finishes.
                StatsReporter.reportPlayCount(8, mSource, 1);
                finish();
            }
        });
        // When opened from main, the close icon replaces the back icon; otherwise both keep the
        // visibility set in the layout.
        if (misMainOpen) {
            ivBack.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setViewText() {
        // Title text is looked up by index in the decoder's string table on each call.
        tvTitle.setText(StringDecoder.getInstance().getString(718));
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u24change_been;
    }
}
