/*
 * Hosts a SearchFragment, set to type 1, in the dmke container under a header with back and close
 * icons. startActivity stores an int source in the intent, and onCreate reads it back with a
 * default of 1. Both icons finish the activity. Only the close icon sends a play-count stats event
 * carrying that source first, and it replaces the back icon when misMainOpen is true.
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

import com.facebook.CallbackManager;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.fragment.SearchFragment;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

public class SearchDetailActivity extends BaseActivity{
    @BindView(R.id.dlpV)
    ImageView ivBack;
    @BindView(R.id.dNQa)
    ImageView iv_close;
    @BindView(R.id.dgnW)
    TextView tvTitle;
    private String mtID;
    private SearchFragment searchFragment1;
    private boolean misMainOpen;
    private int mSource;

    public static final int MT_DETAIL_CODE = 0x84;
    @Override
    protected String pageName() {
        return null;
    }

    public CallbackManager callbackManager;
    @Override
    protected void setViewText() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.u24change_been;
    }

    private void initView(){
        // Back finishes without reporting anything.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSource comes from the intent and is 1 when the extra was missing.
                StatsReporter.reportPlayCount(8,mSource,1);
                finish();
            }
        });
        // When this flag is set, the close icon is shown in place of the back icon.
        if (misMainOpen){
            ivBack.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    public static void startActivity(Context context,int source) {
        Intent intent = new Intent(context, SearchDetailActivity.class);
        intent.putExtra(StringDecoder.j(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate and before initView. The close handler reads mSource when
        // tapped.
        mSource = getIntent().getIntExtra(StringDecoder.j(new byte[]{}, new byte[]{}), 1);
        initView();
        searchFragment1 = new SearchFragment();
        // The type is set before setFragment so the fragment is configured before it is attached.
        searchFragment1.setType(1);
        setFragment(searchFragment1, R.id.dmke);
    }


}
