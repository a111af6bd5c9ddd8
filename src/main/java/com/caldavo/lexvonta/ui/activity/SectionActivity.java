/*
 * Hosts one section list under a toolbar showing the section title. onCreate hides ly_all, reads
 * the type, title, URL and params extras written by startActivity, then calls initFragment. Type
 * "5" or "6" shows a VideoTabFragment, "8" shows a FilterListFragment, and any other type,
 * including a missing one, leaves the container empty. Tapping the back icon calls onBackPressed.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.data.bean.HomePageResult;
import com.caldavo.lexvonta.ui.fragment.FilterListFragment;
import com.caldavo.lexvonta.ui.fragment.VideoTabFragment;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;

public class SectionActivity extends BaseActivity {


    private FilterListFragment screen9Fragment;

    private VideoTabFragment featureFragment;


    @BindView(R.id.djCn)
    TextView toolbar_title;

    @BindView(R.id.dkqo)
    LinearLayout ly_all;

    private String mType, mTitle, mUrl;

    private ArrayList<HomePageResult.Params> mParams;


    /**
     * 初始化Fragment
     */
    private void initFragment() {

        // Must run after onCreate has read the extras, since it uses mTitle, mType, mUrl and
        // mParams.
        toolbar_title.setText(mTitle);

        if (TextUtils.equals("5", mType) || TextUtils.equals("6", mType)) {

            // The third argument joins "Sec_" with the title. For example, the title "Drama" gives
            // "Sec_Drama".
            featureFragment = VideoTabFragment.newInstance(mUrl, true, "Sec_" + mTitle, mParams, "");

            setFragment(featureFragment, R.id.dHRy);

        } else if (TextUtils.equals("8", mType)) {

            screen9Fragment = FilterListFragment.newInstance(mUrl, true, "Sec_" + mTitle, mParams);

            setFragment(screen9Fragment, R.id.dHRy);
        }

    }


    /**
     * 启动页
     *
     * @param context
     * @param type
     */
    public static void startActivity(Context context, String type, String title, String mUrl, ArrayList<HomePageResult.Params> mParams) {
        Intent intent = new Intent(context, SectionActivity.class);
        // These decoded keys must match the ones onCreate reads back, in the same order.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mUrl);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), mParams);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.e1forget_common;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ly_all.setVisibility(View.GONE);
        mType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mTitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mUrl = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is an unchecked cast. If the extra is absent, null params are passed on to the
        // fragment.
        mParams = (ArrayList<HomePageResult.Params>) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));

        initFragment();

    }


    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }


    @BindView(R.id.deQW)
    ImageView ivBack;

    @OnClick(R.id.deQW)
    public void onViewClicked(View view) {
        onBackPressed();
    }
}
