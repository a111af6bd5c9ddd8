package com.caldavo.lexvonta.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.DetailSection;
import com.caldavo.lexvonta.data.bean.HomeSection;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.ui.adapter.PlayDetailAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MovieDetailFragment extends BaseFragment2 {

    @BindView(R.id.dcnq)
    ScrollView scroll_view;
    @BindView(R.id.djej)
    RecyclerView rv_data;
    private PlayDetailAdapter playDetailAdapter;
    @BindView(R.id.dCkG)
    TextView tv_movie_country;
    @BindView(R.id.dfqA)
    TextView tv_movie_tags;
    @BindView(R.id.dlwk)
    TextView tv_movie_info_des;
    @BindView(R.id.dcvt)
    TextView tv_stars_num;
    @BindView(R.id.dlPr)
    TextView tv_m_name;
    @BindView(R.id.ddDi)
    LinearLayout ll_s_n;
    @BindView(R.id.dMUJ)
    IconImageView iv_s_icon_movie_stars;
    @BindView(R.id.dExe)
    ImageView iv_detail_close;
    MovieHomeBean mMovieHomeBean;

    @Override
    protected void lazyLoad() {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            mMovieHomeBean = (MovieHomeBean) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
    }

    public static MovieDetailFragment newInstance(MovieHomeBean movieHomeBean) {
        Bundle args = new Bundle();
        MovieDetailFragment fragment = new MovieDetailFragment();
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), movieHomeBean);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        List<DetailSection> sectionList = new ArrayList<>();
        List<HomeSection> home2sections = mMovieHomeBean.data_3;
        if (home2sections != null && home2sections.size() > 0) {
            for (HomeSection section : home2sections) {
                if (section.getData() != null) {
                    if (TextUtils.equals(section.getModule_key(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        DetailSection sectionBean = new DetailSection();
                        sectionBean.type = 5;
                        sectionBean.data_type = section.getData_type();
                        sectionBean.secname = section.getSecname();
                        sectionBean.featureData = section.getData();
                        sectionList.add(sectionBean);
                        break;
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scroll_view.setNestedScrollingEnabled(true);
        }
        playDetailAdapter = new PlayDetailAdapter(getActivity());
        playDetailAdapter.setDatas(sectionList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(linearLayoutManager);
        rv_data.setAdapter(playDetailAdapter);

        if (!TextUtils.isEmpty(mMovieHomeBean.data.country)) {
            tv_movie_country.setVisibility(View.VISIBLE);
            tv_movie_country.setText(mMovieHomeBean.data.country);
        }
        if (!TextUtils.isEmpty(mMovieHomeBean.data.rate)) {
            ll_s_n.setVisibility(View.VISIBLE);
            tv_stars_num.setText(mMovieHomeBean.data.rate);
        }
        if (!TextUtils.isEmpty(mMovieHomeBean.data.description)) {
            tv_movie_info_des.setVisibility(View.VISIBLE);
            tv_movie_info_des.setText(mMovieHomeBean.data.description);
        }
        if (!TextUtils.isEmpty(mMovieHomeBean.data.title)) {
            tv_m_name.setVisibility(View.VISIBLE);
            tv_m_name.setText(mMovieHomeBean.data.title);
        }
        if (!TextUtils.isEmpty(mMovieHomeBean.data.tags)) {
            tv_movie_tags.setVisibility(View.VISIBLE);
            tv_movie_tags.setText(mMovieHomeBean.data.tags);
        }
        iv_detail_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

    }

    @Override
    protected void setViewText() {
        iv_s_icon_movie_stars.setMyImageDrawable(292);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.v10chunk_user;
    }
}
