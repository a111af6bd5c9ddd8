package com.caldavo.lexvonta.mvc.fragment;

import com.caldavo.lexvonta.base.BaseFragment;

/** The other name of {@link BaseFragment} in the fragments of the other version. */
public abstract class BaseLazyFragment extends BaseFragment {
}
