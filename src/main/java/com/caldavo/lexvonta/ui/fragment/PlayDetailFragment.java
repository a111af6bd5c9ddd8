/*
 * Shows a list of play-detail sections passed in through newInstance. Before display, initView
 * drops entries from the first section's featureData that a play record shows were watched past 90
 * percent. It then stores the first remaining entry of each of two m_type_2 kinds in SpUtil as
 * "id@@title@@cover". Any exception during this filtering is swallowed, and the PlayDetailAdapter
 * is still built from the list.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.PlayDetailSection;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.MovieListBean;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.PlayDetailAdapter;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class PlayDetailFragment extends BaseFragment2 {
    @BindView(R.id.djej)
    RecyclerView rv_data;
    @BindView(R.id.dbHx)
    View view_div;
    /**
     * Sections to display. Defaults to an empty list and is replaced by the argument in
     * onActivityCreated.
     */
    private List<PlayDetailSection> listMovieTabBean = new ArrayList<>();
    private PlayDetailAdapter playDetailAdapter;
    /**
     * Flags marking that the M and T feature entries have been stored. They live on the instance,
     * so a later initView call on the same fragment skips kinds already written.
     */
    boolean addM, addT;

    @Override
    protected int getLayoutId() {
        return R.layout.m15full_images;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Filtering and preference writes sit inside a try block that ignores every exception, so the
     * adapter setup after it always runs.
     */
    private void initView() {
        try {
            List<PlayRecord> list = MovieRecordManager.getInstance().getPlayRecords();
            if (listMovieTabBean.size() > 0) {
                // Drop feature items that have been watched for more than 90%
                if (listMovieTabBean.get(0).featureData.size() > 0 && list.size() > 0) {
                    // Iteration runs over a copy while removals hit the original list. This keeps
                    // the loop's indices stable and avoids modifying the list being iterated.
                    List<MovieListBean.DataBeanX.DataBean.Movies20Bean> featureData = new ArrayList<>();
                    featureData.addAll(listMovieTabBean.get(0).featureData);
                    for (PlayRecord item : list) {
                        // Records with no total are skipped, so the ratio is never computed with a
                        // zero divisor.
                        if (item.totalPlayProgress > 0) {
                            // Float division gives the watched fraction. For example, 95 of 100
                            // gives 0.95, which passes the 0.9 threshold, while 90 of 100 does
                            // not.
                            float play = (float) item.playProgress / item.totalPlayProgress;
                            if (play > 0.9) {
                                if (featureData.size() > 0) {
                                    for (int i = 0; i < featureData.size(); i++) {
                                        if (TextUtils.equals(featureData.get(i).getId(), item.movieId)) {
                                            // Only the first entry whose id matches the record's
                                            // movieId is removed.
                                            listMovieTabBean.get(0).featureData.remove(featureData.get(i));
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Store the first remaining feature item of each type
                if (listMovieTabBean.get(0).featureData.size() > 0) {
                    for (MovieListBean.DataBeanX.DataBean.Movies20Bean item : listMovieTabBean.get(0).featureData) {
                        // Stops as soon as both kinds are stored. In the branches below, an entry
                        // can fill a slot only while that slot's flag is still false.
                        if (addM && addT) {
                            break;
                        } else if (TextUtils.equals(item.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                && !addM) {
                            addM = true;
                            // The stored value joins id, title and cover with "@@". For example,
                            // id 7, title X and cover Y give "7@@X@@Y".
                            SpUtil.putString(getActivity(), ConstantStrings.KEY_FEATURE_M, item.getId() + "@@" + item.getTitle() + "@@" + item.getCover());
                        } else if (TextUtils.equals(item.getM_type_2(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                && !addT) {
                            SpUtil.putString(getActivity(), ConstantStrings.KEY_FEATURE_T, item.getId() + "@@" + item.getTitle() + "@@" + item.getCover());
                            addT = true;
                        }
                    }
                }

            }
        } catch (Exception e) {

        }


        // The adapter gets the same list instance that was filtered above, including the removals.
        playDetailAdapter = new PlayDetailAdapter(getActivity());
        playDetailAdapter.setDatas(listMovieTabBean);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(mLayoutManager);
        rv_data.setAdapter(playDetailAdapter);
    }

    /**
     * Stores the section list as a Serializable argument for onActivityCreated to read back.
     */
    public static PlayDetailFragment newInstance(ArrayList<PlayDetailSection> mList) {
        Bundle args = new Bundle();
        PlayDetailFragment fragment = new PlayDetailFragment();
        args.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), mList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            // When arguments are absent, the default empty list is kept and initView shows
            // nothing.
            listMovieTabBean = (ArrayList<PlayDetailSection>) getArguments().getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();
    }
}
