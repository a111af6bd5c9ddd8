package com.caldavo.lexvonta.base;

/** The other name of {@link BaseFragment} in the fragments of the other version. */
public abstract class BaseFragment2 extends BaseFragment {
}
