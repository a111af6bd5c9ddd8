/*
 * Shows a season list for one movie. newInstance packs the movie id into the fragment arguments,
 * and onActivityCreated reads it back and builds a SeasonAdapter2 with it. List taps are passed on
 * by position to whatever SeasonSelectListener has been set. The id must be in the arguments
 * before the adapter is created, so callers should build the fragment through newInstance.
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
import com.caldavo.lexvonta.ui.adapter.SeasonAdapter2;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.ui.widget.CustomRecyclerView;

public class SeasonFragment extends BaseFragment2 {
    @BindView(R.id.deMi)
    public LinearLayout ly_season_select;

    @BindView(R.id.dAjg)
    public TextView tv_Season_now;
    /**
     * Null until onActivityCreated reads the arguments, and stays null when the fragment was made
     * without arguments.
     */
    String mMovieId;

    @BindView(R.id.daUq)
    CustomRecyclerView rv_data;


    /**
     * Created in initView, so getmAdapter returns null until onActivityCreated has run.
     */
    private SeasonAdapter2 mAdapter;

    private SeasonSelectListener mOnItemClickListener;


    @Override
    protected int getLayoutId() {
        return R.layout.s13unleashed_tracked;
    }

    /**
     * Needs mMovieId to be read first, because the adapter receives it at construction.
     */
    private void initView() {
        mAdapter = new SeasonAdapter2( getActivity(), mMovieId);
        rv_data.setAdapter(mAdapter);
        rv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that arrive before a listener is set are dropped.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemSelected(position);
                }
            }
        });
    }

    public static SeasonFragment newInstance(String movieId) {
        Bundle bundle = new Bundle();
        SeasonFragment fragment = new SeasonFragment();
        //设置电影id,供季列表展示使用
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), movieId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SeasonAdapter2 getmAdapter() {
        return mAdapter;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            mMovieId = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs after the id is read so the adapter gets it.
        initView();
    }


    public interface SeasonSelectListener {
        void onItemSelected(int position);
    }

    /**
     * Can be called at any time, because the click handler reads the field on each tap.
     */
    public void setOnItemClickListener(SeasonSelectListener seasonSelectListener) {
        this.mOnItemClickListener = seasonSelectListener;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {

    }
}
