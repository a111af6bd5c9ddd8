package com.caldavo.lexvonta.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.ui.adapter.CastAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringDecoder;

public class MovieDetailFragment extends BaseFragment2 {

    @BindView(R.id.dcnq)
    ScrollView scroll_view;
    @BindView(R.id.dIBe)
    RecyclerView castRecyclerView;
    @BindView(R.id.dfhJ)
    ProgressBar controlProgress;
    @BindView(R.id.dLea)
    IconImageView iv_stars;
    @BindView(R.id.dcvt)
    TextView tv_stars_num;
    @BindView(R.id.dEyZ)
    TextView tv_movie_info1;
    @BindView(R.id.dEzq)
    TextView tv_movie_info2;
    @BindView(R.id.dEZW)
    TextView tv_movie_info3;
    @BindView(R.id.dEXc)
    TextView tv_movie_info4;
    @BindView(R.id.dEXl)
    TextView tv_movie_info5;
    @BindView(R.id.dgnW)
    TextView tv_title;
    @BindView(R.id.dNQa)
    ImageView iv_close;
    CastAdapter mAdapter;
    private OnDismissClickListener onDisMissClickListener;
    private OnHeaderClickListener onHeaderClicKListener;
    private MovieDetailBean listMovieTabBean;
    @Override
    protected int getLayoutId() {
        return R.layout.e7language_grumpily;
    }

    @Override
    protected void setViewText() {
        iv_stars.setMyImageDrawable(292);
    }

    private void initData() {
        if (TextUtils.isEmpty(listMovieTabBean.data.rate)) {
            iv_stars.setVisibility(View.GONE);
        } else {
            iv_stars.setVisibility(View.VISIBLE);
        }
        tv_title.setText(listMovieTabBean.data.title);
        tv_stars_num.setText(listMovieTabBean.data.rate);
        StringBuilder movieInfo = new StringBuilder();
        movieInfo.append(listMovieTabBean.data.pub_date).append("  ")
                .append(listMovieTabBean.data.country).append("  ")
                .append(listMovieTabBean.data.tags);
        MovieDetailBean.MovieTVSeriesMyflixerDetailBean2 movieTVSeriesMyflixerDetailBean2 = listMovieTabBean.data;
        String info2 = movieTVSeriesMyflixerDetailBean2.stars;
        String info3 = movieTVSeriesMyflixerDetailBean2.description;

        if (TextUtils.isEmpty(movieInfo)) {
            tv_movie_info1.setVisibility(View.GONE);
        }
        tv_movie_info2.setVisibility(View.GONE);
        tv_movie_info3.setVisibility(View.GONE);
        if (TextUtils.isEmpty(info2)) {
            tv_movie_info4.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(info3)) {
            tv_movie_info5.setVisibility(View.GONE);
        }
        tv_movie_info4.setVisibility(View.GONE);
        tv_movie_info1.setText(movieInfo);
        tv_movie_info4.setText(info2);
        tv_movie_info5.setText(info3);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDisMissClickListener != null) {
                    onDisMissClickListener.onClick();
                }

            }
        });

    }

    private void initPopView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scroll_view.setNestedScrollingEnabled(true);
        }
        mAdapter = new CastAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        castRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter.setOnCastClickListener(new CastAdapter.OnCastClickListener() {
            @Override
            public void onCastClick(MovieDetailBean.MovieTVSeriesMyflixerDetailBean3 item) {
                if (onHeaderClicKListener != null) {
                    onHeaderClicKListener.onHeaderClick(item);
                }

            }
        });
        castRecyclerView.setAdapter(mAdapter);
        notifyDataSetChanged();
        initData();
    }

    public static MovieDetailFragment newInstance(MovieDetailBean mMovieTabBean) {
        Bundle args = new Bundle();
        MovieDetailFragment fragment = new MovieDetailFragment();
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), mMovieTabBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {

    }

    public void notifyDataSetChanged() {
        if (mAdapter != null && listMovieTabBean != null) {
            mAdapter.setDatas(listMovieTabBean.data.casts);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            listMovieTabBean = (MovieDetailBean) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initPopView();
    }


    public void setOnDisMissClickListener(OnDismissClickListener mOnDisMissClickListener) {
        this.onDisMissClickListener = mOnDisMissClickListener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener mOnHeaderListener) {
        this.onHeaderClicKListener = mOnHeaderListener;
    }

    public interface OnDismissClickListener {
        void onClick();
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(MovieDetailBean.MovieTVSeriesMyflixerDetailBean3 castBean);
    }

}
