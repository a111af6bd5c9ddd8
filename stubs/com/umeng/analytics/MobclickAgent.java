package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK (not served): it records nothing. */
public class MobclickAgent {
    public enum PageMode {
        LEGACY_MANUAL
    }

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
