package com.caldavo.lexvonta.core.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** The banner/feed ad switches; no ad network is served here, so ads stay off. */
public class AdBannerManager {
    private static final AdBannerManager INSTANCE = new AdBannerManager();

    public boolean enabled;
    public boolean showDetailAd;

    public static AdBannerManager getInstance() {
        return INSTANCE;
    }

    // no ad network here: the banner place stays empty
    public void showBanner(ViewGroup container, Activity activity) {
        if (!enabled && container != null) {
            container.setVisibility(View.GONE);
        }
    }

    public void hideBanner() {
    }
}
