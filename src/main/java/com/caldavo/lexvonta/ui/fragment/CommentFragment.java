/*
 * Shows a scrollable comment list for one item inside a host screen, with the signed-in user's
 * avatar, a comment input strip and a close button. The host activity pushes rows in through
 * either setCommentListData overload, and it fetches the next page with its own
 * getMoreHCommentData when the user pulls past the end. noMoreData ends that paging. Taps on
 * close, avatar and input suggestions, and the adapter's type choice, go to whichever
 * DetailListener is set and are dropped when none is set. Arguments are read and views wired in
 * onActivityCreated, and until then commentAdapter is null, so the list methods leave the list
 * untouched.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.data.bean.FeedItem;
import com.caldavo.lexvonta.mvc.view.LoadMoreFooter;
import com.caldavo.lexvonta.ui.activity.CommentHostActivity;
import com.caldavo.lexvonta.ui.activity.DetailActivity;
import com.caldavo.lexvonta.ui.adapter.CommentAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.view.CommentInputView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Implements the adapter's type-select callback so that onSelect can pass the chosen type on to
 * the listener.
 */
public class CommentFragment extends BaseFragment2 implements CommentAdapter.OnCommentSelectTypeListener {
    @BindView(R.id.doyW)
    TextView tv_comment_txt;
    @BindView(R.id.dDWf)
    LinearLayout fl_comment_btn;
    @BindView(R.id.djej)
    RecyclerView rv_data;
    @BindView(R.id.dGhO)
    public  TextView tv_comment_count;

    @BindView(R.id.dNjl)
    public CommentInputView m_comment_q;
    @BindView(R.id.dfea)
    ImageView iv_comment_header;
    @BindView(R.id.dExe)
    ImageView iv_detail_close;

    @BindView(R.id.deMx)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Footer of the refresh layout; noMoreData switches it to its no-more-data state.
     */
    @BindView(R.id.dJZs)
    LoadMoreFooter smfooter;
    /**
     * Placeholder row built in initView and given to the adapter as its footer. It is kept so the
     * five-argument setCommentListData can put it back when an empty list arrives.
     */
    private View footerView;



    @Override
    protected int getLayoutId() {
        return R.layout.l5glared_logged;
    }

    CommentAdapter commentAdapter;
    private String mType;
    Subscription subscribe;


    /**
     * Receiver for the fragment's user actions. Every caller copies it into a local and skips the
     * call when it is null, so it may be set or cleared at any time.
     */
    public DetailListener onDetailListener;

    private String movieID;
    /**
     * Starting list handed to the adapter in initView; later lists replace the adapter's datas
     * reference instead of filling this one.
     */
    private ArrayList<FeedItem> mMovieHomeBean = new ArrayList<>();

    @Override
    protected void setViewText() {
        tv_comment_txt.setText(StringDecoder.getInstance().getString(1296));

    }

    public void setOnDetailListener(DetailListener onDetailListener) {
        this.onDetailListener = onDetailListener;

    }

    public static CommentFragment newInstance(String movieId,String type) {
        Bundle bundle = new Bundle();
        CommentFragment commentFragment = new CommentFragment();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), movieId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    /**
     * Subscribes to the app-wide RxBus, and the null check keeps repeated calls from stacking
     * subscriptions. Events arrive on the main thread, and the avatar in the header image is
     * reloaded only for the login and profile-update keys received while the fragment is marked
     * user-visible.
     */
    public void toSubscribeEvents() {
        if (subscribe == null) {
            subscribe = RxBus.getDefault().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    if (o != null) {
                        if (getUserVisibleHint()) {
                            // refresh the avatar when the user state changes
                            if (o.equals(ApiKeys.USER_LOGIN) || o.equals(ApiKeys.USER_INFO_UPDATE)) {
                                ImageLoader.loadImage(getContext(), iv_comment_header,
                                        UserManager.getUser().user_face, R.drawable.m17surety_history);
                            }

                        }
                    }
                }
            }).subscribe(RxBus.defaultSubscriber());
        }
    }
    /**
     * Must run after the views are bound and after movieID and mType are read from the arguments,
     * because the adapter is built from both.
     */
    private void initView() {
        toSubscribeEvents();
        if (UserManager.isLogin()) {
            ImageLoader.loadImage(getContext(), iv_comment_header, UserManager.getUser().user_face, R.drawable.m17surety_history);
        }

        m_comment_q.removeUnderLine();


        // Pull-to-refresh is turned off; only load-more at the bottom of the list is used.
        smartRefreshLayout.setEnableRefresh(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_data.setLayoutManager(layoutManager);
        // The adapter starts with the empty mMovieHomeBean list and the placeholder footer until
        // the host supplies rows through setCommentListData.
        commentAdapter = new CommentAdapter(getActivity(), movieID, mType, mMovieHomeBean);

        rv_data.setAdapter(commentAdapter);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.m4known_article,
                null);
        IconImageView imageView1 = footerView.findViewById(R.id.dDsH);
        imageView1.setMyImageDrawable(396);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT );
        // Gives the placeholder 45 dp of space above and below, converted to pixels for this
        // screen.
        layoutParams.setMargins(0, AndroidUtils.dpToPx2(getActivity(), 45.0F), 0, AndroidUtils.dpToPx2(getActivity(), 45.0F));
        footerView.setLayoutParams(layoutParams);
        commentAdapter.setFooterView(footerView);
        commentAdapter.setOnCommentSelectTypeListener(this);
        commentAdapter.notifyDataSetChanged();
        // Item clicks and long clicks are registered but do nothing.
        commentAdapter.setOnItemClickListener(new CommentAdapter.OnCommentItemClickListener() {
            @Override
            public void onItemClick(FeedItem h_Comment, int pos) {

            }

            @Override
            public void onItemLongClick(FeedItem h_Comment, int pos) {

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final @NonNull RefreshLayout refreshlayout) {
                // The fragment can sit in either host activity, and each fetches the next page
                // itself. The host then answers through setCommentListData or noMoreData. Under
                // any other activity nothing is requested.
                if (getActivity() instanceof DetailActivity) {
                    ((DetailActivity) getActivity()).getMoreHCommentData();


                } else if (getActivity() instanceof CommentHostActivity) {
                    ((CommentHostActivity) getActivity()).getMoreHCommentData();
                }
            }
        });

        iv_detail_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailListener detailListener = onDetailListener;
                if (detailListener != null) {

                    detailListener.onCloseClick();

                }
            }
        });
        iv_comment_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailListener detailListener = onDetailListener;
                if (detailListener != null) {
                    detailListener.onHeaderClick();
                }
            }
        });

        m_comment_q.setOnItemClickListener(new CommentInputView.OnItemClickListener() {
            @Override
            public void onItemClick(int index, TextView textView) {
                DetailListener detailListener = onDetailListener;
                if (detailListener != null) {
                    detailListener.onCommentItemClick(textView.getText().toString());
                }
            }
        });
        // Fills the input strip with a preset text from the string table.
        m_comment_q.startWithText(StringDecoder.getInstance().getString(1258));
    }
    /**
     * Reads the item id and list type written by newInstance before initView, which needs both;
     * without arguments both stay null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            movieID = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mType = getArguments().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        initView();

    }

    /**
     * Stops any load-more spinner, then replaces the adapter's rows with data and redraws. A
     * non-empty list removes the placeholder footer, but an empty or null list leaves the footer
     * as it is. The five-argument overload puts the footer back in that case.
     */
    public void setCommentListData(List<FeedItem> data, boolean scrollToTop){
        finishLoadMore();
        if(commentAdapter!=null) {
            if (data != null && data.size() > 0) {
                commentAdapter.removeFooterView();
            }
            commentAdapter.datas = data;
            commentAdapter.notifyDataSetChanged();
            if (scrollToTop) {
                rv_data.scrollToPosition(0);
            }
        }


    }

    /**
     * Works like the two-argument form, but it re-adds the placeholder footer for an empty or null
     * list. It also hands the item id and the two other ids to the adapter before the redraw, so
     * the rows use the ids from the latest call.
     */
    public void setCommentListData(List<FeedItem> data, boolean scrollToTop,String movieId,String t_id,String s_id){
        finishLoadMore();
        if(commentAdapter!=null) {
            if (data != null && data.size() > 0) {
                commentAdapter.removeFooterView();
            } else {
                if (footerView != null) {
                    commentAdapter.setFooterView(footerView);
                }

            }
            commentAdapter.setMovie_id(movieId);
            commentAdapter.setT_id(t_id);
            commentAdapter.setS_id(s_id);
            commentAdapter.datas = data;
            commentAdapter.notifyDataSetChanged();
            if (scrollToTop) {
                rv_data.scrollToPosition(0);
            }
        }


    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The null check lets this run before the views are bound or after they are cleared.
     */
    private  void  finishLoadMore(){
        if(smartRefreshLayout!=null) {
            smartRefreshLayout.finishLoadMore();

        }
    }

    /**
     * Called by the adapter when a list type is chosen; passes it to the listener if one is set.
     */
    @Override
    public void onSelect(String type) {
        DetailListener detailListener = onDetailListener;
        if(detailListener != null) {
            detailListener.onSelectType(type);
        }
    }

    /**
     * Stops the current load-more and puts the footer into its no-more-data state; nothing in this
     * class clears that state again.
     */
    public void noMoreData(){
        finishLoadMore();
        smfooter.setNoMoreData(true);

    }


    /**
     * Ends the RxBus subscription together with the view, so bus events stop reaching views that
     * are being released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(subscribe != null) {
            subscribe.unsubscribe();
        }
    }

    /**
     * Callbacks the host implements for the comment panel: the text of a tapped input suggestion,
     * close, avatar tap and the chosen list type.
     */
    public interface DetailListener{
        public void onCommentItemClick(String content);
        public void onCloseClick();
        public void onHeaderClick();
        public void onSelectType(String type);
    }
}
