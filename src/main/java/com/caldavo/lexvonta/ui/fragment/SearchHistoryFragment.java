/*
 * Shows two lists on a search screen: tags fetched from the server into a flow layout, and saved
 * search keywords from MovieRecordManager in a vertical RecyclerView. Both adapters report clicks
 * back to this fragment, which logs stats and forwards the tag to the listener set through
 * setOnTagClickListener. onActivityCreated starts both loads once the bound views exist, and the
 * clear button wipes the stored keywords, the in-memory list and the history section together.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.bean.SearchKeyword;
import com.caldavo.lexvonta.data.bean.TagListResponse;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.TagHistoryAdapter;
import com.caldavo.lexvonta.ui.adapter.TagAdapter;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.view.flowlayout.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryFragment extends BaseFragment implements TagAdapter.TagClickListener {

    @Override
    protected void setViewText() {
        // Labels come from StringDecoder by index instead of from layout text.
        tv_trend.setText(StringDecoder.instance().getString(359));
        tv_history.setText(StringDecoder.instance().getString(284));
        mTvClear.setText(StringDecoder.instance().getString(424));
    }

    @BindView(R.id.deLs)
    FlowTagLayout mTagsLayout;
    /**
     * Shared with historyAdapter, so clearing or changing it must be followed by a notify call on
     * that adapter.
     */
    ArrayList<String> historyLists;
    @BindView(R.id.dDYM)
    TextView mTvClear;
    @BindView(R.id.dBvT)
    TextView tv_trend;
    @BindView(R.id.ddAA)
    TextView tv_history;
    @BindView(R.id.dCdZ)
    RecyclerView mRecyclerview;
    @BindView(R.id.dbFP)
    LinearLayout mLlHistory;
    /**
     * Outer receiver of tag clicks; it stays null until setOnTagClickListener is called.
     */
    private TagAdapter.TagClickListener tagClickListener;
    private TagHistoryAdapter historyAdapter;

    /**
     * Requests the tag list asynchronously; a failure ends in loadFail and an unparseable reply or
     * null data leaves the flow layout without an adapter.
     */
    private void initData() {
        RequestApi.getTagList(new ApiCallback() {
            @Override
            public void onFailed(int code, String message) {
                loadFail(message);
            }

            @Override
            public void onSuccess(int code, String message) {
                TagListResponse jsObject = JsonParser.fromJson(message, TagListResponse.class);
                if (jsObject != null) {
                    List<TagListResponse.DataBean> data = jsObject.data;
                    if (data != null) {
                        TagAdapter adapter = new TagAdapter(data, getContext());
                        adapter.setTagClickListener(SearchHistoryFragment.this);
                        mTagsLayout.setAdapter(adapter);
                    }
                }

            }
        });

    }

    /**
     * Rebuilds the history list and wires the clear button; it must run after views are bound
     * because it touches mLlHistory, mRecyclerview and mTvClear.
     */
    private void initHistory() {
        historyLists = new ArrayList<>();
        for (SearchKeyword keyword : MovieRecordManager.getInstance().getSearchKeywords()) {
            // Inserting at index 0 reverses the stored order, so stored keywords [a, b, c] display
            // as c, b, a.
            historyLists.add(0, keyword.text);
        }
        // The whole history section, heading and clear button included, is hidden when there are
        // no saved keywords.
        mLlHistory.setVisibility(historyLists.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter = new TagHistoryAdapter(historyLists, getContext());
        historyAdapter.setTagClickListener(this);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(historyAdapter);
        mTvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the persistent store first and then the adapter's backing list, so a
                // rebuild from the store stays empty too.
                MovieRecordManager.getInstance().clearSearchKeywords();
                historyLists.clear();
                historyAdapter.notifyDataSetChanged();
                mLlHistory.setVisibility(View.GONE);
            }
        });
    }

    private void loadFail(String message) {
        // A detached fragment has no context to show a toast with, so the message is dropped.
        if (getContext() == null) return;
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(getContext(), "" + message);
        }
    }


    public static SearchHistoryFragment newInstance() {
        Bundle args = new Bundle();
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q2pouches_magnify ;
    }


    /**
     * Loading is done in onActivityCreated instead, so this hook has no work.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initHistory();
    }

    @Override
    public void onTagClick(String tag) {
        try {
            // 关键字-搜索操作
            StatsReporter.reportTagClick("2", "" + tag);
            // Any exception here, including one from a listener that was never set, is swallowed,
            // and the search-action report after it is then skipped.
            tagClickListener.onTagClick(tag);
            StatsReporter.reportSearchAction("4", "", "");

        } catch (Exception e){

        }

    }


    public void setOnTagClickListener(TagAdapter.TagClickListener listener) {
        this.tagClickListener = listener;
    }
}
