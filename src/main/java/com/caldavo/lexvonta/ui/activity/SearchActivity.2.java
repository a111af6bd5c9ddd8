package com.caldavo.lexvonta.ui.activity;

import android.app.Activity;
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
import com.caldavo.lexvonta.data.event.ShareResultEvent;
import com.caldavo.lexvonta.share.ShareTypes;
import com.caldavo.lexvonta.ui.fragment.RemoveAdsFragment;
import com.caldavo.lexvonta.ui.fragment.SearchFragment;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StringDecoder;

import me.jessyan.autosize.AutoSizeCompat;

public class SearchActivity extends BaseActivity {
    public CallbackManager callbackManager;
    @BindView(R.id.dlpV)
    ImageView ivBack;
    @BindView(R.id.dNQa)
    ImageView iv_close;
    @BindView(R.id.dgnW)
    TextView tvTitle;
    private int mSource;
    private String mtID;
    private SearchFragment searchFragment;
    private RemoveAdsFragment removeAdsFragment;
    private boolean misMainOpen;
    public static final int MT_DETAIL_CODE = 132;
    public static final int LOCK_VIDEO_CODE = 133;

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        mtID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        misMainOpen = getIntent().getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        initView();
        if (mSource == -1) {
            removeAdsFragment =  RemoveAdsFragment.newInstance(mSource, mtID);
            setFragment(removeAdsFragment, R.id.dmke);
        } else {
            searchFragment = SearchFragment.newInstance(true, mSource, mtID);
            setFragment(searchFragment, R.id.dmke);
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());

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
                StatsReporter.reportPlayCount(8, mSource, 1);
                finish();
            }
        });
        if (misMainOpen) {
            ivBack.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.u24change_been;
    }

    @Override
    protected String pageName() {
        return null;
    }


    public static void startActivity(Context mContext, int source) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 256 && ShareTypes.shareAvailable) {
            RxBus.getDefault().post(new ShareResultEvent());
        }

    }

    public static void startActivity(Activity mContext, int source, String mtId, int requestCode) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mtId);
        mContext.startActivityForResult(intent, requestCode);
    }

}
