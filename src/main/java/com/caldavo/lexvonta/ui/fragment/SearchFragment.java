package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.GossipResponse;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.ItemClickListener;
import com.caldavo.lexvonta.ui.adapter.TagAdapter;

/** The search page: history and tags while empty, suggestions while typing, results after a search. */
public class SearchFragment extends BaseFragment implements TagAdapter.TagClickListener,
        ItemClickListener<GossipResponse.GossipBean.ResultsBean> {

    public static final String SEARCHWORD = "searchword";
    public static final String ARG_WORD_TYPE = "word_type";
    public static final String gopageNum = "gopage_num";
    public static int search_text_type;

    @BindView(R.id.et_search)
    EditText etSearch;

    private int type;
    private SearchHistoryFragment historyFragment;
    private GossipSearchFragment gossipFragment;
    private Fragment current;

    public static SearchFragment newInstance(int type, boolean isFr, String arrange, String source) {
        SearchFragment fragment = new SearchFragment();
        fragment.setType(type);
        return fragment;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        historyFragment = SearchHistoryFragment.newInstance();
        historyFragment.setOnTagClickListener(this);
        gossipFragment = GossipSearchFragment.getInstance();
        gossipFragment.setListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.length() > 0 ? gossipFragment : historyFragment);
            }
        });
        etSearch.addTextChangedListener(gossipFragment);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                gotoSearch(etSearch.getText().toString(), 1);
                return true;
            }
        });
        show(historyFragment);
        String word = getActivity().getIntent().getStringExtra(SEARCHWORD);
        if (!TextUtils.isEmpty(word)) {
            gotoSearch(word, 1);
        }
    }

    public void gotoSearch(String keyword, int type) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        search_text_type = type;
        etSearch.setText(keyword);
        MovieRecordManager.getInstance().addSearchKeyword(keyword);
        SearchResultFragment4 resultFragment = SearchResultFragment4.newInstance(this.type + "", keyword, type, 1);
        resultFragment.setFragment(this);
        show(resultFragment);
    }

    private void show(Fragment fragment) {
        if (fragment == current) {
            return;
        }
        current = fragment;
        getChildFragmentManager().beginTransaction().replace(R.id.fl_search, fragment).commitNow();
    }

    @Override
    public void onTagClick(String tag) {
        gotoSearch(tag, 4);
    }

    @Override
    public void onItemClick(int position, GossipResponse.GossipBean.ResultsBean item, android.view.View view) {
        gotoSearch(item.getKey(), 2);
    }
}
