/*
 * Shows search suggestions for the text typed into a search box. afterTextChanged stores the text
 * in typedKey, then either asks RequestApi for suggestions or empties the list. A response is used
 * only if its key still equals typedKey, and the typed text is put first, ahead of the returned
 * results. The list exists only after onViewCreated runs initList; text typed before that leaves
 * datas null, so replies are ignored. Item clicks from GossipAdapter are passed to the listener
 * given to setListener, if there is one.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.GossipResponse;
import com.caldavo.lexvonta.ui.adapter.GossipAdapter;
import com.caldavo.lexvonta.ui.adapter.ItemClickListener;
import com.caldavo.lexvonta.ui.widget.SearchTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class GossipSearchFragment extends BaseFragment2 implements SearchTextWatcher , ItemClickListener<GossipResponse.GossipBean.ResultsBean> {

    @BindView(R.id.dHBE)
    RecyclerView mListView;

    GossipAdapter mAdapter;

    /**
     * Backing list handed to the adapter in initList; it stays null until then, which the null
     * checks in getDatas and afterTextChanged rely on.
     */
    List<GossipResponse.GossipBean.ResultsBean> datas;

    /**
     * Outside receiver of item clicks; while null, clicks are dropped.
     */
    ItemClickListener<GossipResponse.GossipBean.ResultsBean> listener;

    /**
     * Latest text seen by afterTextChanged. Example: typing "ab" then "abc" sends two requests; a
     * reply for "ab" arriving after this became "abc" fails key.equals(typedKey) and is discarded.
     */
    private String typedKey;

    /**
     * Nothing happens on failure, so the list keeps whatever entries it already showed.
     */
    private void getDatas(final String key) {
        RequestApi.fetchSearchSuggestions(key, new ApiCallback() {
            @Override
            public void onSuccess(int code, String resp) {
                GossipResponse response = JsonParser.fromJson(resp, GossipResponse.class);
                // Besides dropping stale keys, this skips replies that come before initList
                // created datas and replies the parser could not turn into a response.
                if (key.equals(typedKey) && datas != null && response != null && response.getGossip() != null) {
                    List<GossipResponse.GossipBean.ResultsBean> results = response.getGossip().getResults();
                    // A missing or empty result list leaves the current entries unchanged, so the
                    // typed text never shows up alone.
                    if (results != null && results.size() > 0) {
                        // the typed text itself is shown as the first entry
                        GossipResponse.GossipBean.ResultsBean resultsBean=new GossipResponse.GossipBean.ResultsBean();
                        resultsBean.setKey(key);
                        // Inserts into the parsed list itself. Example: 3 results become 4, with
                        // the typed key at position 0 and the results at 1 to 3.
                        results.add(0,resultsBean);
                        // datas is cleared and refilled in place, because the adapter was built
                        // around this same list object in initList.
                        datas.clear();
                        datas.addAll(results);
                        if (mAdapter != null) {
                            mAdapter.setDatas(results);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    public static GossipSearchFragment getInstance() {
        GossipSearchFragment fragment = new GossipSearchFragment();
        return fragment;
    }

    /**
     * Needs the view bound and the fragment attached; if either check fails, datas stays null and
     * every later search is ignored.
     */
    private void initList() {
        if (mListView != null && isAdded()) {
            mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
            datas = new ArrayList<>(10);
            mAdapter = new GossipAdapter(getActivity(), datas);
            // Registers this fragment for the adapter's item clicks, which onItemClick forwards to
            // the outside listener.
            mAdapter.setListener(this);
            mListView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set before any request starts, so every pending reply is checked against the newest
        // text.
        typedKey = s.toString();
        if (s.toString().length() > 0) {
            getDatas(s.toString());
        } else {
            // Empty text clears the shown list right away, with no request; the guard covers text
            // that changes before initList has run.
            if (datas != null && mAdapter != null) {
                datas.clear();
                mAdapter.setDatas(datas);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Empties the list when the fragment leaves its activity; the adapter is notified so it
        // drops its rows.
        if (datas != null && mAdapter != null) {
            datas.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setViewText() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();

    }

    public void setListener(ItemClickListener<GossipResponse.GossipBean.ResultsBean> listener){
        this.listener=listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k13updates_user;
    }

    @Override
    public void onItemClick(int position, GossipResponse.GossipBean.ResultsBean item, View view) {
        if(listener!=null){
            listener.onItemClick(position,item,view);
        }

    }

    @Override
    protected void lazyLoad() {

    }
}
