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
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

public class SearchActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }
    @BindView(R.id.dlpV)
    ImageView ivBack;
    @BindView(R.id.dgnW)
    TextView tvTitle;
    private MainTabFragment searchFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchFragment = MainTabFragment.newInstance(true,"1");
        StatsReporter.reportOrder("1","1");

        setFragment(searchFragment,R.id.dmke);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setViewText() {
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
