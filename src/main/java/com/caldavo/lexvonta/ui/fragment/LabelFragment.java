/*
 * A static fragment that fills four text views with strings looked up through StringResolver by
 * number when setViewText runs. It loads no data: lazyLoad and initView have empty bodies.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment2;
import com.caldavo.lexvonta.util.StringResolver;

public class LabelFragment extends BaseFragment2 {

    @BindView(R.id.daaa)
    TextView tv_context1;
    @BindView(R.id.daAY)
    TextView tv_context2;
    @BindView(R.id.dlqY)
    TextView tv_context3;
    @BindView(R.id.dagr)
    TextView tv_context4;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.x23label_mannered;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {
        // Each view gets the text for its own numeric key. Changing a key changes which string
        // appears in that slot.
        tv_context1.setText(StringResolver.get().getText(816));
        tv_context2.setText(StringResolver.get().getText(861));
        tv_context3.setText(StringResolver.get().getText(846));
        tv_context4.setText(StringResolver.get().getText(853));
    }

    private void initView() {

    }
}
