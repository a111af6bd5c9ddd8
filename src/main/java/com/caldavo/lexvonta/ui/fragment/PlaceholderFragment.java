/*
 * Fragment that only inflates a fixed layout and has no text setup or lazy loading.
 */
package com.caldavo.lexvonta.ui.fragment;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.BaseFragment;

public class PlaceholderFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.p12betrayed_front;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void lazyLoad() {

    }
}
