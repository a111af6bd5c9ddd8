package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.FilterItem;
import com.caldavo.lexvonta.data.bean.FilterOptions;
import com.caldavo.lexvonta.data.bean.MovieDetailBean;
import com.caldavo.lexvonta.data.bean.SearchListItem;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.ui.adapter.FilterAdapter2;
import com.caldavo.lexvonta.ui.adapter.FilterGridAdapter;
import com.caldavo.lexvonta.ui.adapter.FilterListAdapter;
import com.caldavo.lexvonta.ui.adapter.MovieAdapter2;
import com.caldavo.lexvonta.ui.popwindow.FilterPopWindow;
import com.caldavo.lexvonta.util.StringDecoder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/** The list page's movies under a filter bar (sort, genres, release, country, type): a bar row drops down its choices, a choice reloads the list. */
public class FilterFragment extends BaseFragment2 implements OnLoadMoreListener {
    @BindView(R.id.ddLG)
    LinearLayout ll_filter;
    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.dIBe)
    RecyclerView rcyv;
    @BindView(R.id.dlog)
    View ly_progress;
    @BindView(R.id.dExI)
    Button btnRetry;
    @BindView(R.id.dAte)
    View ly_no_data;
    @BindView(R.id.dCfN)
    LinearLayout ll_sort;
    @BindView(R.id.daKv)
    LinearLayout ll_genres;
    @BindView(R.id.dCkm)
    LinearLayout ll_release;
    @BindView(R.id.dOcZ)
    LinearLayout ll_country;
    @BindView(R.id.dLES)
    LinearLayout ll_type;
    @BindView(R.id.dlbA)
    TextView tv_sort;
    @BindView(R.id.djQG)
    TextView tv_genres;
    @BindView(R.id.dFjY)
    TextView tv_release;
    @BindView(R.id.dOII)
    TextView tv_country;
    @BindView(R.id.dEol)
    TextView tv_type;
    @BindView(R.id.dnuE)
    ImageView iv_sort;
    @BindView(R.id.dLli)
    ImageView iv_genres;
    @BindView(R.id.dnjj)
    ImageView iv_release;
    @BindView(R.id.dkAE)
    ImageView iv_country;
    @BindView(R.id.dNic)
    ImageView iv_type;

    private RecyclerView rv_filter_one;
    private RecyclerView rv_filter_three;
    private FilterPopWindow instance;
    private FilterListAdapter mdapter2;
    private FilterGridAdapter mdapter1, mdapter3, mdapter4, mdapter5;
    private MovieAdapter2 mVerAdapter;
    private List<SearchListItem> dataList = new ArrayList<>();
    private int mpageType;
    private String listID;
    private String tabName;
    private boolean forceLoad;
    private boolean load = false;
    private boolean viewCreated = false;
    private String type = "100";
    private String cntyno = "100";
    private String orderby = "1";
    private String pubdate = "100";
    private String genre = "100";

    private int page = 1;
    private int page_size = 30;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_filter;
    }

    public static FilterFragment newInstance(int type, boolean forceLoad, String tabName) {
        return newInstance(type, null, null, tabName, forceLoad);
    }

    public static FilterFragment newInstance(int type, String genre, String listID, String tabName, boolean forceLoad) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), genre);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), listID);
        args.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tabName);
        args.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), forceLoad);
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            mpageType = getArguments().getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String g = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(g)) {
                genre = g;
            }
            listID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            tabName = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            forceLoad = getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        viewCreated = true;
        initView();
        if (forceLoad) {
            loadData(false);
        }
    }

    private void initView() {
        if (mpageType == 1 || mpageType == 3) {
            type = "1";
        } else if (mpageType == 2) {
            type = "2";
        }
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        rcyv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVerAdapter = new MovieAdapter2(getActivity(), type, tabName, listID, "");
        mVerAdapter.setDatas(dataList);
        rcyv.setAdapter(mVerAdapter);

        View mViewFilter = LayoutInflater.from(getActivity()).inflate(R.layout.l2badge_commuted, null);
        rv_filter_one = mViewFilter.findViewById(R.id.dmpK);
        rv_filter_three = mViewFilter.findViewById(R.id.dcwx);
        rv_filter_one.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_filter_three.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        instance = new FilterPopWindow(mViewFilter, ll_filter);
        instance.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetTvIv();
            }
        });

        mdapter2 = new FilterListAdapter(getContext());
        mdapter4 = new FilterGridAdapter(getContext());
        mdapter3 = new FilterGridAdapter(getContext());
        mdapter5 = new FilterGridAdapter(getContext());
        mdapter1 = new FilterGridAdapter(getContext());
        setFilterRow(ll_sort, tv_sort, iv_sort, mdapter2, rv_filter_one);
        setFilterRow(ll_genres, tv_genres, iv_genres, mdapter4, rv_filter_three);
        setFilterRow(ll_release, tv_release, iv_release, mdapter3, rv_filter_three);
        setFilterRow(ll_country, tv_country, iv_country, mdapter5, rv_filter_three);
        setFilterRow(ll_type, tv_type, iv_type, mdapter1, rv_filter_three);

        mdapter2.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                orderby = item.id;
                page = 1;
                loadData(true);
            }
        });
        mdapter4.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                genre = item.id;
                page = 1;
                loadData(true);
            }
        });
        mdapter3.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                pubdate = item.id;
                page = 1;
                loadData(true);
            }
        });
        mdapter5.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                cntyno = item.id;
                page = 1;
                loadData(true);
            }
        });
        mdapter1.setItemClickLister(new FilterAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(FilterItem item) {
                type = item.id;
                page = 1;
                loadData(true);
            }
        });
    }

    /** A tap on a bar row marks it and drops down its choices. */
    private void setFilterRow(LinearLayout row, final TextView tv, final ImageView iv, final FilterAdapter2 adapter, final RecyclerView rv) {
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv.setTextColor(getResources().getColor(R.color.ags));
                iv.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.q17changed_hangman));
                rv_filter_one.setVisibility(rv == rv_filter_one ? View.VISIBLE : View.GONE);
                rv_filter_three.setVisibility(rv == rv_filter_three ? View.VISIBLE : View.GONE);
                rv.setAdapter(adapter);
                instance.show();
            }
        });
    }

    private void resetTvIv() {
        for (ImageView iv : new ImageView[]{iv_sort, iv_genres, iv_release, iv_country, iv_type}) {
            iv.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.t20display_overlay));
        }
        for (TextView tv : new TextView[]{tv_sort, tv_genres, tv_release, tv_country, tv_type}) {
            tv.setTextColor(getResources().getColor(R.color.aHR));
        }
    }

    private void loadData(final boolean isRefresh) {
        load = true;
        ly_progress.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        RequestApi.postPage156(orderby, type, genre, pubdate, page, page_size,
                cntyno, 0, new ApiCallback() {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        if (page > 1) {
                            page--;
                        }
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishLoadMore();
                        }
                        if (btnRetry != null) {
                            btnRetry.setVisibility(View.VISIBLE);
                        }
                        if (ly_progress != null) {
                            ly_progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onSuccess(int code, String response) {
                        if (ly_progress == null) {
                            return;
                        }
                        ly_progress.setVisibility(View.GONE);
                        smartRefreshLayout.finishLoadMore();
                        if (page == 1) {
                            dataList.clear();
                        }
                        FilterOptions listBean = JsonParser.fromJson(response, FilterOptions.class);
                        if (listBean != null && listBean.data != null) {
                            if (listBean.data.filter != null) {
                                setSelectData(listBean.data.filter);
                            }
                            List<MovieDetailBean.SearchMovieDetailBean2> minfo = listBean.data.minfo;
                            boolean has = minfo != null && minfo.size() > 0;
                            ly_no_data.setVisibility(!has && page == 1 ? View.VISIBLE : View.GONE);
                            smartRefreshLayout.setNoMoreData(!has);
                            if (has) {
                                SearchListItem listItem = new SearchListItem();
                                listItem.type = 9;
                                listItem.SearchData = new ArrayList<>(minfo);
                                dataList.add(listItem);
                            }
                            mVerAdapter.notifyDataSetChanged();
                            if (isRefresh) {
                                rcyv.scrollToPosition(0);
                            }
                        }
                    }
                });
    }

    /** Marks the current choice of each filter and shows it on the bar. */
    private void setSelectData(FilterOptions.MovieOrTVScreenBean2 screen) {
        select(screen.orderby, orderby, tv_sort, mdapter2);
        select(screen.genre, genre, tv_genres, mdapter4);
        select(screen.pub, pubdate, tv_release, mdapter3);
        select(screen.country, cntyno, tv_country, mdapter5);
        select(screen.type, type, tv_type, mdapter1);
    }

    private void select(List<FilterItem> items, String id, TextView tv, FilterAdapter2 adapter) {
        if (items != null) {
            for (FilterItem item : items) {
                if (TextUtils.equals(item.id, id)) {
                    item.isselect = true;
                    tv.setText(item.title);
                    break;
                }
            }
        }
        adapter.setDatas(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && !load) {
            loadData(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadData(false);
    }

    @OnClick(R.id.dExI)
    public void retryClick() {
        page = 1;
        loadData(true);
    }
}
