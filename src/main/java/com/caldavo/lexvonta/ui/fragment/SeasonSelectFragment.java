/*
 * Shows the seasons for one movie id in a SeasonListView and forwards each tapped position to a
 * listener. newInstance stores the id in the arguments, and onActivityCreated reads it back before
 * building the adapter, so the adapter gets that id, or null if there were no arguments.
 * getmAdapter returns null until then.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.ui.adapter.SeasonAdapter;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.view.SeasonListView;

public class SeasonSelectFragment extends BaseFragment2 {
    @BindView(R.id.darG)
    SeasonListView rv_data;
    @BindView(R.id.dlrn)
    public LinearLayout ly_season_select;

    @BindView(R.id.dAJk)
    public TextView tv_Season_now;
    /**
     * Optional; taps are ignored while it is null. It is read at tap time, so it can be set before
     * or after initView.
     */
    private OnSeasonSelectListener mOnItemClickListener;
    private SeasonAdapter mAdapter;
    String mMovieId;

    private void initView() {
        mAdapter = new SeasonAdapter(getActivity(), mMovieId);
        rv_data.setAdapter(mAdapter);
        rv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSeasonSelected(position);
                }
            }
        });
    }

    public static SeasonSelectFragment newInstance(String mMovieId) {

        Bundle args = new Bundle();
        SeasonSelectFragment fragment = new SeasonSelectFragment();
        // The same key is used to read the id back in onActivityCreated.
        args.putString(StringResolver.decode(new byte[]{}, new byte[]{}), mMovieId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.v20name_array;
    }

    public SeasonAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            // Must run before initView, which passes mMovieId to the adapter.
            mMovieId = getArguments().getString(StringResolver.decode(new byte[]{}, new byte[]{}));
        }
        initView();
    }

    public void setOnItemClickListener(OnSeasonSelectListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnSeasonSelectListener {

        void onSeasonSelected(int position);
    }
}
