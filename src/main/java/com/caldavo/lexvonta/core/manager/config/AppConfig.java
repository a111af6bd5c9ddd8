package com.caldavo.lexvonta.core.manager.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.player.MediaPlayerWrapper;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.data.bean.AppConfigBean;
import com.caldavo.lexvonta.data.bean.ChannelResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// App state held while the app runs: paid flags from the server and Play, remote switches, free-use counters.
public class AppConfig {
    private static final String PREFS = "app_config";
    private static AppConfig instance;

    public String payTypeGoogle = "google";
    public String payTypePaypal = "paypal";
    public String TYPE_GOOGLE = payTypeGoogle;
    public String TYPE_PAYPAL = payTypePaypal;
    public String googlePay = payTypeGoogle;
    public String payPal = payTypePaypal;
    public String payType = payTypeGoogle;
    public String payOrderType = "order";
    public String payVerifyType = "verify";

    public int freeLimit = 3;
    public int maxFree = 3;
    public int shareLimit = 3;
    public int playMode;
    public int videoMode;
    public boolean notFirstLaunch;
    public boolean keepPlayerAlive;
    public boolean floatPlaying;
    public boolean isPipMode;
    public float savedVolume = 1f;
    public String searchUnion;
    public String tab1Resolution;
    public String tab1Sword;
    public String tab9Resolution;
    public String referrer = "";
    public String productId;
    public String defaultSku;
    public String billingConfig;
    public String purchaseParam;
    public String primaryItemId;
    public String secondaryItemId;
    public List<String> groupLinks = new ArrayList<>();
    public ChannelResponse.ChannelItem currentChannel;
    public MediaPlayerWrapper currentPlayer;
    public MediaPlayerWrapper floatPlayer;
    public MediaPlayerWrapper playerController;

    private boolean vip;
    private boolean subscribed;
    private boolean trialUser;
    private boolean restricted;
    private boolean special;
    private boolean serviceStopped;
    private boolean shareAccount;
    private boolean fbSub;
    private boolean tab7Enabled;
    private boolean tab9Enabled;
    private boolean notifyEnabled;
    private boolean fromLoginPopup;
    private boolean popupShown;
    private AppConfigBean.DataBean.Tab9Bean tab9;

    protected AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) instance = new AppConfig();
        return instance;
    }

    // paid state: the server answer sets vip, Google Play sets subscribed
    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVipFlag(boolean vip) {
        setVip(vip);
    }

    public void setPremium(boolean premium) {
        setVip(premium);
    }

    public void setPurchased(boolean purchased) {
        setVip(purchased);
    }

    public boolean isVip() {
        return vip;
    }

    public boolean isPremium() {
        return vip;
    }

    public boolean isPaid() {
        return vip;
    }

    public boolean isAdFree() {
        return vip;
    }

    public boolean isAdDisabled() {
        return vip;
    }

    public boolean isRecharged() {
        return vip;
    }

    public boolean isUnlocked() {
        return vip;
    }

    public boolean isCasting() {
        return vip;
    }

    public boolean isCastEnabled() {
        return vip;
    }

    public boolean isCastPremium() {
        return vip;
    }

    public boolean isRenewEnabled() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean hasNoSubscription() {
        return com.caldavo.lexvonta.ui.dialogs.NoticeHolder.notice != null; // a service notice replaces the plans
    }

    public boolean isNoSub() {
        return com.caldavo.lexvonta.ui.dialogs.NoticeHolder.notice != null; // a service notice replaces the plans
    }

    public boolean isTrialUser() {
        return trialUser;
    }

    public boolean isTrialAvailable() {
        return trialUser && !vip;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public boolean isSpecial() {
        return special;
    }

    public boolean isServiceStopped() {
        return serviceStopped;
    }

    public boolean isShareAccount() {
        return shareAccount;
    }

    public boolean isFbSub() {
        return fbSub;
    }

    public boolean isBlocked() {
        return restricted;
    }

    public boolean isVideoUnavailable() {
        return restricted;
    }

    public boolean isLoginRequired() {
        return !UserManager.isLoggedIn();
    }

    public String getAccountId() {
        return UserManager.getUserId();
    }

    public String getUserId() {
        return UserManager.getUserId();
    }

    // pay channels: Google Play only
    public String getChannel() {
        return payTypeGoogle;
    }

    public boolean isGooglePayEnabled() {
        return true;
    }

    public boolean isMultiPayEnabled() {
        return false;
    }

    public boolean hasMultiplePayChannels() {
        return false;
    }

    public boolean hasPayChoice() {
        return false;
    }

    public boolean isSingleNotice() {
        return !isMultiPayEnabled();
    }

    public boolean isPurchaseHidden() {
        return vip;
    }

    public boolean isCancelHidden() {
        return !subscribed;
    }

    // remote switches
    public void setTab7Enabled(boolean enabled) {
        tab7Enabled = enabled;
    }

    public void setTab9Enabled(boolean enabled) {
        tab9Enabled = enabled;
    }

    public boolean isEnabled() {
        return tab9Enabled;
    }

    public void setTab9(AppConfigBean.DataBean.Tab9Bean tab9) {
        this.tab9 = tab9;
    }

    public AppConfigBean.DataBean.Tab9Bean getTab9Bean() {
        return tab9;
    }

    public boolean useAppmLink() {
        return tab7Enabled;
    }

    public boolean useAlternate() {
        return tab7Enabled;
    }

    public boolean usePrimaryLinks() {
        return groupLinks != null && !groupLinks.isEmpty();
    }

    public boolean isShareLocked() {
        return !vip && getShareQuota(0) >= shareLimit;
    }

    public boolean isTriggerText(String text, Context context) {
        return !TextUtils.isEmpty(text) && groupLinks != null && !groupLinks.isEmpty()
                && text.trim().length() > 0 && groupLinks.contains(text.trim());
    }

    public void setEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public boolean isReady() {
        return notifyEnabled;
    }

    public void setFromLoginPopup(boolean fromLoginPopup) {
        this.fromLoginPopup = fromLoginPopup;
    }

    public boolean shouldShowSignPage() {
        return fromLoginPopup && !UserManager.isLoggedIn();
    }

    public void refreshLoginState() {
        if (!UserManager.isLoggedIn()) setVip(false);
    }

    public void refresh() {
        refreshLoginState();
    }

    public boolean needsActivityCleanup() {
        return !UserManager.isLoggedIn();
    }

    // free-use counters, kept per day
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String dayKey(String name) {
        return name + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private int count(String name) {
        return prefs().getInt(dayKey(name), 0);
    }

    private void increase(String name) {
        String key = dayKey(name);
        prefs().edit().putInt(key, prefs().getInt(key, 0) + 1).apply();
    }

    /** Downloads added today (the free-download gates allow 3). */
    public int getLimit() {
        return count("download");
    }

    public void increaseDownloadCount() {
        increase("download");
    }

    public int getLimit(int type) {
        return count("cast" + type);
    }

    public int getCount(int type) {
        return count("cast" + type);
    }

    public int getCastCount(int type) {
        return count("cast" + type);
    }

    public int getCastCountForType(int type) {
        return count("cast" + type);
    }

    public void increaseCastCount(int type) {
        increase("cast" + type);
    }

    public int getPlayCount() {
        return count("cast1");
    }

    public int getQuota() {
        return count("cast1");
    }

    public int getUsedCount() {
        return count("cast1");
    }

    public boolean isLimitReached() {
        return !vip && getUsedCount() >= freeLimit;
    }

    public int getShareQuota(int type) {
        return count("share" + type);
    }

    public void recordShare(int type) {
        increase("share" + type);
    }

    public int getShareCount() {
        return count("share0");
    }

    public void increaseShareCount() {
        increase("share0");
    }

    public int getPromptCount() {
        return count("prompt");
    }

    public void increasePromptCount() {
        increase("prompt");
    }

    public boolean isPromptEnabled() {
        return getPromptCount() < 2;
    }

    public boolean isInterstitialEnabled() {
        return !vip;
    }

    public int getRemainingCount() {
        return Math.max(0, 2 - getPromptCount());
    }

    public boolean canShowPopup() {
        return !popupShown && getRemainingCount() > 0;
    }

    public void markPopupShown() {
        popupShown = true;
        increasePromptCount();
    }
}
