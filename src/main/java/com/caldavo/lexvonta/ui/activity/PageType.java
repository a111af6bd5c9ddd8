package com.caldavo.lexvonta.ui.activity;

import androidx.fragment.app.Fragment;

import com.caldavo.lexvonta.ui.fragment.AccountSettingsFragment;
import com.caldavo.lexvonta.ui.fragment.BrowserFragment;
import com.caldavo.lexvonta.ui.fragment.FeedbackDetailFragment;
import com.caldavo.lexvonta.ui.fragment.FeedbackFragment;
import com.caldavo.lexvonta.ui.fragment.FeedbackReplyFragment;
import com.caldavo.lexvonta.ui.fragment.UserInfoFragment;
import com.caldavo.lexvonta.ui.fragment.WebFragment;
import com.caldavo.lexvonta.ui.fragment.WebViewFragment;

/** The pages that FragmentHostActivity and PageHostActivity host, by the value their intents carry. */
public enum PageType {
    POLICY(1, "", WebFragment.class),
    SETTING(2, "", AccountSettingsFragment.class),
    FAMILFAQ(3, "", BrowserFragment.class),
    PROFILE(4, "", UserInfoFragment.class),
    ABOUT(5, "", WebViewFragment.class),
    FEEDBACK(6, "", FeedbackFragment.class),
    FEEDBACK_FAQ(7, "", FeedbackFragment.class),
    FEEDBACK_REPLY(8, "", FeedbackReplyFragment.class),
    FEEDBACK_LIST(9, "", FeedbackDetailFragment.class),
    FEEDBACK_DETAILS(10, "", FeedbackDetailFragment.class);

    private final int value;
    private final String title;
    private final Class<? extends Fragment> clz;

    PageType(int value, String title, Class<? extends Fragment> clz) {
        this.value = value;
        this.title = title;
        this.clz = clz;
    }

    public static PageType getPageByValue(int value) {
        for (PageType page : values()) {
            if (page.value == value) {
                return page;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends Fragment> getClz() {
        return clz;
    }
}
