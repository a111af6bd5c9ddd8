/*
 * Shows movie details in one of two layouts, chosen by the type of the Serializable argument
 * passed to newInstance. For a MovieHomeBean, getLayoutId picks one layout and onActivityCreated
 * runs initView. initView fills the text fields and builds a PlayDetailAdapter from at most one
 * matching home section. Any other argument is cast to MovieDetailBean and handled by initPopView.
 * initPopView sets up a horizontal cast list, whose clicks go to OnHeaderClickListener, and then
 * initData fills the info lines. The two setters register callers' listeners; each is null-checked
 * when fired.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.HomeSection;
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean;
import com.caldavo.lexvonta.data.bean.PlayDetailSection;
import com.caldavo.lexvonta.ui.adapter.CastAdapter;
import com.caldavo.lexvonta.ui.adapter.PlayDetailAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.StringDecoder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Details of a movie: made with a MovieDetailBean it shows the cast list, with a MovieHomeBean the sections. */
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
    /**
     * Cast list adapter, created only on the MovieDetailBean path. notifyDataSetChanged is a no-op
     * while it is null.
     */
    CastAdapter mAdapter;
    private OnDismissClickListener onDisMissClickListener;
    private OnHeaderClickListener onHeaderClicKListener;
    /**
     * Argument for the cast-list path. It stays null on the MovieHomeBean path.
     */
    private MovieDetailBean listMovieTabBean;
    @BindView(R.id.djej)
    RecyclerView rv_data;
    private PlayDetailAdapter playDetailAdapter;
    @BindView(R.id.dCkG)
    TextView tv_movie_country;
    @BindView(R.id.dfqA)
    TextView tv_movie_tags;
    @BindView(R.id.dlwk)
    TextView tv_movie_info_des;
    @BindView(R.id.dlPr)
    TextView tv_m_name;
    @BindView(R.id.ddDi)
    LinearLayout ll_s_n;
    @BindView(R.id.dMUJ)
    IconImageView iv_s_icon_movie_stars;
    @BindView(R.id.dExe)
    ImageView iv_detail_close;
    /**
     * Argument for the section path. It is set only when the argument is a MovieHomeBean.
     */
    MovieHomeBean mMovieHomeBean;

    /**
     * The layout must match the branch in onActivityCreated: a MovieHomeBean gets one layout,
     * anything else, including no arguments, gets the other.
     */
    @Override
    protected int getLayoutId() {
        if (getArguments() != null && getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{})) instanceof MovieHomeBean) {
            return R.layout.v10chunk_user;
        }
        return R.layout.e7language_grumpily;
    }

    /**
     * The two star icons are optional bindings that exist in only some layouts, so each is
     * null-checked before its drawable is set.
     */
    @Override
    protected void setViewText() {
        if (iv_stars != null) {
            iv_stars.setMyImageDrawable(292);
        }
        if (iv_s_icon_movie_stars != null) {
            iv_s_icon_movie_stars.setMyImageDrawable(292);
        }
    }

    /**
     * Fills the cast-path header from listMovieTabBean.data. The star icon is hidden when rate is
     * empty.
     */
    private void initData() {
        if (TextUtils.isEmpty(listMovieTabBean.data.rate)) {
            iv_stars.setVisibility(View.GONE);
        } else {
            iv_stars.setVisibility(View.VISIBLE);
        }
        tv_title.setText(listMovieTabBean.data.title);
        tv_stars_num.setText(listMovieTabBean.data.rate);
        StringBuilder movieInfo = new StringBuilder();
        // Date, country and tags are joined with two spaces each. For example, values A, B and C
        // give "A  B  C".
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
        // The close icon forwards to the dismiss listener, if one was set.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDisMissClickListener != null) {
                    onDisMissClickListener.onClick();
                }

            }
        });

    }

    /**
     * Nested scrolling is enabled only from Lollipop on, because the method does not exist on
     * older API levels.
     */
    private void initPopView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scroll_view.setNestedScrollingEnabled(true);
        }
        mAdapter = new CastAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the cast out as a single scrolling row.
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
        // The adapter is attached before the cast data is pushed, then the text fields are filled.
        notifyDataSetChanged();
        initData();
    }

    /**
     * Stores the MovieHomeBean as a Serializable argument. Its runtime type is what later selects
     * the layout and the initView path.
     */
    public static MovieDetailFragment newInstance(MovieHomeBean movieHomeBean) {
        Bundle args = new Bundle();
        MovieDetailFragment fragment = new MovieDetailFragment();
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), movieHomeBean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scans data_3 for the first section that has data and the expected module key, and wraps it
     * as a type 5 PlayDetailSection. The break means the adapter gets zero or one section.
     */
    private void initView() {
        List<PlayDetailSection> sectionList = new ArrayList<>();
        List<HomeSection> home2sections = mMovieHomeBean.data_3;
        if (home2sections != null && home2sections.size() > 0) {
            for (HomeSection section : home2sections) {
                if (section.getData() != null) {
                    if (TextUtils.equals(section.getModule_key(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        PlayDetailSection sectionBean = new PlayDetailSection();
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

        // Each text field is made visible and filled only when its value is non-empty. Otherwise
        // the view keeps whatever visibility the layout gives it.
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
        // Close on this path goes back through the activity instead of the dismiss listener.
        iv_detail_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

    }

    /**
     * Stores the MovieDetailBean under the same argument key, so onActivityCreated takes the
     * cast-list path.
     */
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

    /**
     * Pushes data.casts into the cast adapter and redraws. Callers can use it to refresh after the
     * list is built. It does nothing before initPopView or on the section path.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null && listMovieTabBean != null) {
            mAdapter.setDatas(listMovieTabBean.data.casts);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The type check comes first, so a MovieHomeBean never reaches the MovieDetailBean cast
        // below.
        Serializable bean = getArguments() != null ? getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{})) : null;
        if (bean instanceof MovieHomeBean) {
            mMovieHomeBean = (MovieHomeBean) bean;
            initView();
            return;
        }
        if (getArguments() != null) {
            listMovieTabBean = (MovieDetailBean) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initPopView();
    }


    /**
     * Listener fired by the close icon on the cast-list path.
     */
    public void setOnDisMissClickListener(OnDismissClickListener mOnDisMissClickListener) {
        this.onDisMissClickListener = mOnDisMissClickListener;
    }

    /**
     * Listener that receives the cast member tapped in the horizontal list.
     */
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
