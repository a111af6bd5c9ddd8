package com.caldavo.lexvonta.ui.fragment;

/** The host of the hot-word pages; its page listener is what they hand to their adapter. */
public class HostFragment {

    public interface PageLister {
        void onItemSelect(String id, String title);
    }
}
