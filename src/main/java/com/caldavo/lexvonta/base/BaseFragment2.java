package com.caldavo.lexvonta.base;

/** The other version's name of {@link BaseFragment}; its host screens ask it first on the back key. */
public abstract class BaseFragment2 extends BaseFragment {

    public boolean onBackPressed() {
        return false;
    }
}
