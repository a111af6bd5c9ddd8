package com.caldavo.lexvonta.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.fragment.CommentFragment;

/** The comments of a movie on a page of their own (extras "mid" and "type"). */
public class CommentHostActivity extends BaseActivity {
    private CommentFragment commentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_host;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentFragment = CommentFragment.newInstance(getIntent().getStringExtra("mid"), getIntent().getStringExtra("type"));
        getSupportFragmentManager().beginTransaction().replace(R.id.comment_container, commentFragment).commitNow();
    }

    /** No request in the app lists comments: the list ends here. */
    public void getMoreHCommentData() {
        commentFragment.noMoreData();
    }
}
