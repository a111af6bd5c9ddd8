/*
 * Runs the launch screen: it starts a 20-second progress animation, records install and launch
 * statistics, and then picks the next screen. Control runs from onCreate to a worker thread that
 * stores the advertising ID and calls loadBusinessMode. The server reply there sets tab switches
 * in AppConfig and in preferences, and getLanguageStringData then makes sure a language text file
 * exists on disk. The request callbacks lead to gotoMain, which moves to the UI thread, opens the
 * next activity and finishes this one. A separate request in onCreate only feeds setPointData,
 * which reports the previous launch and stores this one.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.ApiKeys;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.billing.BillingManager;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.net.json.JsonParser;
import com.caldavo.lexvonta.core.util.ThreadHelper;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.bean.BusinessModeResponse;
import com.caldavo.lexvonta.data.bean.TabItemBean;
import com.caldavo.lexvonta.ui.home.BabyListHolder;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.AppUtils;
import com.caldavo.lexvonta.util.ChannelUtils;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.FileUtils;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.PrefsUtils;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.SpUtil;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.Date;

public class SplashActivity extends BaseActivity {

    private String TAG = SplashActivity.class.getSimpleName();
    @BindView(R.id.dISj)
    ImageView iv_cover;
    @BindView(R.id.dKct)
    ProgressBar pb_splash;

    /**
     * Drives the splash progress bar until setProgressBarValue cancels it when the config request
     * returns.
     */
    CountDownTimer countDownTimer;

    /**
     * Value that each server resolution field is compared with to turn a switch on.
     */
    private String RESS_S = "";

    /**
     * 安装时间
     */
    long installTime;

    /**
     * Counts language-file download retries; after one retry, a further failure goes on to
     * gotoMain.
     */
    int getLanguageRetryCount = 0;
    /**
     * Passed as the source argument to the reportCode calls in this class.
     */
    private int movie_switch_source = 1;

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets up analytics and the image loader before any other startup work.
        initNewPlayer();

        // Uses pb_splash, so it must run after super.onCreate, by which point the views must
        // already be bound.
        initCountDownTimer();

        // App.splashFinished stays false from here until onDestroy sets it again.
        App.splashFinished = false;
        // Assumed not to be the first launch; reset to false below when no install time is stored.
        AppConfig.getInstance().notFirstLaunch = true;

        BillingManager.getInstance().purchaseChecked = false;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        check777Status();

        // An install time of 0 means none was ever stored, so this launch is the first; the
        // current time is saved and later launches keep it.
        installTime = (long) PrefsUtils.get(App.getInstance(), ConstantStrings.INSTALL_TIME, 0L);

        if (installTime == 0) {

            PrefsUtils.put(App.getInstance(), ConstantStrings.INSTALL_TIME, System.currentTimeMillis());
            AppConfig.getInstance().notFirstLaunch = false;

        }

        // Date.getDay returns the weekday (0 for Sunday to 6), so LAST_OPEN_DAY holds a weekday
        // and is rewritten whenever it differs from today's.
        int day = new Date().getDay();
        int i = (int) PrefsUtils.get(App.getInstance(), ConstantStrings.LAST_OPEN_DAY, 0);
        if (i != day) {
            PrefsUtils.put(App.getInstance(), ConstantStrings.LAST_OPEN_DAY, day);
        }

        // Runs in the background and always continues to loadBusinessMode.
        getIdfaInfo();
        // Independent request whose only use here is to record through setPointData whether it
        // succeeded (1) or failed (2).
        RequestApi.fetchAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), new ApiCallback() {
            @Override
            public void onFailed(int code, String message) {
                setPointData(2);
            }

            @Override
            public void onSuccess(int code, String body) {
                setPointData(1);

            }
        });

    }


    /**
     * Shows the stored cover image only when COVER_SWITCH is 1, DataSource.isDowbload holds, and
     * more than 24 hours have passed since the saved time.
     */
    private void check777Status() {
        int day = (int) SpUtil.getInt(this, ConstantStrings.COVER_SWITCH, 0);
        if (day == 1) {
            if (DataSource.isDowbload()) {
                long saveTime = ScreenUtil.getSavedTime();
                long nowTime = System.currentTimeMillis();
                // The saved time is in seconds, hence times 1000. For example, a saved 1,000,000 s
                // becomes 1,000,000,000 ms, and the cover loads once now exceeds 1,086,400,000 ms.
                if (nowTime - saveTime * 1000 > 24 * 3600 * 1000) {
                    String url = SpUtil.getString(this, ConstantStrings.COVER_URL, "");
                    ImageLoader.load(SplashActivity.this, iv_cover, url);

                }
            }

        }

    }

    /**
     * Reads the advertising ID on a worker thread, because the Play services call blocks, and
     * stores it under ADVERTISING_ID. loadBusinessMode is called in every branch, including when
     * an exception is thrown, so startup goes on without Play services.
     */
    private void getIdfaInfo() {
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(SplashActivity.this) == ConnectionResult.SUCCESS) {
                        AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(AndroidUtils.getContext());

                        if (idInfo != null) {
                            SpUtil.putString(App.getContext(), ConstantStrings.ADVERTISING_ID, idInfo.getId());
                        }

                        loadBusinessMode();
                    } else {
                        loadBusinessMode();
                    }
                } catch (Exception e) {
                    loadBusinessMode();
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h4change_bawled;
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Sends device info with the stored BUSINESS_MODE (default "0") and turns the reply into tab
     * switches. On failure it reports code (3, 1), fills the progress bar and goes straight to
     * gotoMain.
     */
    private void loadBusinessMode() {

        RequestApi.uploadDeviceInfo((String) PrefsUtils.get(SplashActivity.this, ConstantStrings.BUSINESS_MODE, "0"), new ApiCallback() {
            @Override
            public void onFailed(int code, String message) {
                setProgressBarValue();
                StatsReporter.reportCode(3, 1, movie_switch_source);

                gotoMain();
            }

            @Override
            public void onSuccess(int code, String body) {
                // A body that does not parse gives null, and then only the progress bar is filled.
                BusinessModeResponse response = JsonParser.fromJson(body, BusinessModeResponse.class);
                if (response != null) {

                    if (response.getStatus() == 200 && response.getData() != null) {
                        if (response != null && response.getData() != null) {


                            if (response.getData() != null) {


                                BusinessModeResponse.DataBean.Tab1Bean tab1Bean = response.getData().getTab1();
                                if (tab1Bean != null) {
                                    SpUtil.putString(SplashActivity.this, ConstantStrings.TAB1_MSG, tab1Bean.getMsg());
                                }


                                PrefsUtils.put(SplashActivity.this, ConstantStrings.PRIZE_VIDEO_TIME, response.getData().prize_video_time);


                            }

                            AppConfig.getInstance().searchUnion = response.getData().search_union;


                            // Tab7 is not persisted: it is enabled for this run only when its
                            // resolution matches RESS_S.
                            BusinessModeResponse.DataBean.Tab7Bean tab7 = response.getData().getTab7();
                            if (tab7 != null) {
                                int resolution = response.getData().getTab7().resolution.equals(RESS_S) ? 1 : 2;
                                if (1 == resolution) {
                                    AppConfig.getInstance().setTab7Enabled(true);
                                } else {
                                    AppConfig.getInstance().setTab7Enabled(false);
                                }
                            }


                            // Set whenever a stored switch changes, and passed on to
                            // getLanguageStringData.
                            boolean isReload = false;

                            if (response.getData().getTab5() != null) {
                                // Tab5 is stored as 1 or 0; only a change from the stored value
                                // marks a reload.
                                int resolution = response.getData().getTab5().resolution.equals(RESS_S) ? 1 : 0;
                                if (resolution != (int) PrefsUtils.get(SplashActivity.this, ConstantStrings.TAB5_SWITCH, 0)) {
                                    PrefsUtils.put(SplashActivity.this, ConstantStrings.TAB5_SWITCH, resolution);
                                    isReload = true;
                                }
                            }
                            if (response.getData().getTab9() != null) {
                                AppConfig.getInstance().setTab9(response.getData().getTab9());
                            }
                            // Tab9 latches. While TAB9_SWITCH is false, it turns on only if
                            // resolution and resolution_tmp both match and AppConfig is not
                            // restricted. Once it is on, it turns off only when resolution_tmp
                            // stops matching.
                            if (response.getData().getTab9() != null) {
                                boolean resolution_ok = response.getData().getTab9().resolution.equals(RESS_S);
                                AppConfig.getInstance().tab9Resolution = response.getData().getTab9().resolution;
                                boolean resolution_tmp_ok = response.getData().getTab9().resolution_tmp.equals(RESS_S);

                                int resolution_tmp_tt = (response.getData().getTab9().resolution_tmp_tt.equals(RESS_S)) ? 1 : 0;
                                if (!(Boolean) PrefsUtils.get(SplashActivity.this, ConstantStrings.TAB9_SWITCH, false)) {


                                    if (resolution_ok && resolution_tmp_ok && !AppConfig.getInstance().isRestricted()) {
                                        StatsReporter.reportCode(1, 2, movie_switch_source);

                                        isReload = true;
                                        AppConfig.getInstance().setTab9Enabled(true);
                                        PrefsUtils.put(SplashActivity.this, ConstantStrings.TAB9_SWITCH, true);
                                    } else {
                                        StatsReporter.reportCode(2, 2, movie_switch_source);

                                        AppConfig.getInstance().setTab9Enabled(false);
                                        PrefsUtils.put(SplashActivity.this, ConstantStrings.TAB9_SWITCH, false);

                                    }

                                } else if (!resolution_tmp_ok) {
                                    AppConfig.getInstance().setTab9Enabled(false);
                                    PrefsUtils.put(SplashActivity.this, ConstantStrings.TAB9_SWITCH, false);
                                    isReload = true;
                                }


                                // resolution_tmp_tt is kept as 1 or 0 in its own preference, and a
                                // change marks a reload.
                                if (resolution_tmp_tt != (int) PrefsUtils.get(SplashActivity.this, ConstantStrings.TAB9_TMP_TT_SWITCH, 0)) {
                                    PrefsUtils.put(SplashActivity.this, ConstantStrings.TAB9_TMP_TT_SWITCH, resolution_tmp_tt);

                                    isReload = true;
                                }

                            }

                            // Only the first entry of tab1's data list is read; its resolution and
                            // sword go to AppConfig on every launch.
                            if (response.getData().getTab1() != null && response.getData().getTab1().getData() != null) {
                                TabItemBean homeTab2Bean = response.getData().getTab1().getData().get(0);


                                AppConfig.getInstance().tab1Resolution = response.getData().getTab1().getData().get(0).getResolution();
                                AppConfig.getInstance().tab1Sword = response.getData().getTab1().getData().get(0).getSword();

                                // TAB1_SWITCH also latches: once a matching resolution sets it
                                // true, later replies no longer change TAB1_SWITCH or TAB1_STATE.
                                // State "1" is written on a match and "3" otherwise.
                                if (!SpUtil.getBoolean(SplashActivity.this, ConstantStrings.TAB1_SWITCH, false)) {

                                    boolean resolution_1 = response.getData().getTab1().getData().get(0).getResolution().equals(RESS_S);

                                    String api = response.getData().getTab1().getData().get(0).getResolution();
                                    SpUtil.putString(SplashActivity.this, ConstantStrings.TAB1_RESOLUTION, api);
                                    if (resolution_1) {
                                        StatsReporter.reportCode(1, 1, movie_switch_source);

                                        SpUtil.putBoolean(SplashActivity.this, ConstantStrings.TAB1_SWITCH, true);
                                        SpUtil.putString(SplashActivity.this, ConstantStrings.TAB1_STATE, "1");
                                        isReload = true;

                                    } else {
                                        SpUtil.putString(SplashActivity.this, ConstantStrings.TAB1_STATE, "3");
                                        EventReporter.reportCodeJ0(2, 1, movie_switch_source, response.getData().getTab1().getMsg());
                                    }
                                    // Both branches go on to the language-file step, which leads
                                    // to gotoMain.
                                    getLanguageStringData(isReload);
                                } else {
                                    getLanguageStringData(isReload);
                                }

                                // Download details are stored only when present: the first img2
                                // entry, and api1 and dp when they are not empty.
                                if (DataSource.isDowbload()) {

                                    if (homeTab2Bean.getImg2() != null && homeTab2Bean.getImg2().size() > 0) {
                                        SpUtil.putString(App.getContext(), ConstantStrings.DOWNLOAD_IMAGE, homeTab2Bean.getImg2().get(0));
                                    }

                                    if (!TextUtils.isEmpty(homeTab2Bean.getApi1())) {
                                        SpUtil.putString(App.getContext(), ConstantStrings.DOWNLOAD_API, homeTab2Bean.getApi1());
                                    }

                                    if (!TextUtils.isEmpty(homeTab2Bean.getDp())) {
                                        SpUtil.putString(App.getContext(), ConstantStrings.DOWNLOAD_DP, homeTab2Bean.getDp());
                                    }


                                }


                            } else {
                                getLanguageStringData(isReload);
                            }


                        }
                    } else {
                        // A status other than 200, or missing data, skips the switches and opens
                        // the next screen at once.
                        gotoMain();
                    }

                }
                // Reached after any non-null reply, with or without a 200 status, so the progress
                // bar is filled on those paths.
                setProgressBarValue();


            }
        });

    }


    /**
     * Checks that the language file <base>/<channel>/<channel><language>.txt has content. For
     * channel "abc" and language "en", it reads abc/abcen.txt under the base path. If the file has
     * text, it goes straight to gotoMain; otherwise it downloads the strings.
     */
    private void getLanguageStringData(boolean isReload) {
        String filepath = StorageUtils.getBasePath() + File.separator + ChannelUtils.getChannel(AndroidUtils.getContext()) + File.separator;
        String filename = ChannelUtils.getChannel(AndroidUtils.getContext()) + AppUtils.getLanguage() + ".txt";
        String oldWord = FileUtils.readFile(new File(filepath + filename));
        if (TextUtils.isEmpty(oldWord)) {
            RequestApi.fetchLanguageStrings(new ApiCallback() {
                @Override
                public void onFailed(int code, String message) {
                    StatsReporter.reportCode(3, 3, movie_switch_source);
                    // The first failure retries once (the count goes from 0 to 1); a second
                    // failure gives up and opens the next screen without the file.
                    if (getLanguageRetryCount > 0) {

                        gotoMain();

                        dismissProgressDialog();
                    } else {
                        getLanguageRetryCount++;
                        getLanguageStringData(false);
                    }

                }

                @Override
                public void onSuccess(int code, String body) {
                    if (!TextUtils.isEmpty(body)) {
                        StatsReporter.reportCode(1, 3, movie_switch_source);
                    } else {
                        StatsReporter.reportCode(2, 3, movie_switch_source);
                    }
                    dismissProgressDialog();

                    // gotoMain runs only after the save reports that it is done.
                    FileUtils.saveFile(body, filepath, filename, new FileUtils.SaveCallback() {
                        @Override
                        public void onSaved(String path) {
                            gotoMain();
                        }
                    });

                }
            });
        } else {
            //本地已有就不从服务器加载，减少一个请求
            gotoMain();

        }


    }


    /**
     * Callers run on network or worker threads, so the work is posted to the UI thread. It reloads
     * and applies StringDecoder, then opens BabyListHolder's activity when DataSource.isDowbload
     * is false, or else the main screen with this intent's extras and data.
     */
    private void gotoMain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StringDecoder.getInstance().reload();
                StringDecoder.getInstance().apply();
                if (!DataSource.isDowbload()) {
                    BabyListHolder.startMyActivity(SplashActivity.this);
                } else {
                    IntentHelper.openMainWithData(SplashActivity.this, getIntent().getExtras(), getIntent().getData());
                }

                // Finishing removes the splash from the back stack, and onDestroy then sets
                // App.splashFinished.
                finish();

            }
        });


    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);


    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Marks the splash as gone for code that reads App.splashFinished.
        App.splashFinished = true;


        super.onDestroy();
    }

    /**
     * Counts launches, reports the previous launch's network type, result and time, then stores
     * this launch's values for the next report. When nothing is stored yet, the report carries the
     * defaults of 0. Any exception is swallowed, so reporting cannot stop startup.
     */
    private void setPointData(int resutl) {
        try {

            int sumCount = (int) PrefsUtils.get(App.getInstance(), ConstantStrings.LAUNCH_COUNT, 0);
            PrefsUtils.put(App.getInstance(), ConstantStrings.LAUNCH_COUNT, sumCount + 1);

            int networkType = ScreenUtil.getNetworkType(SplashActivity.this);
            int net = 0;
            // Network types 1 to 5 keep their value, 0 is stored as 6, and any other value as 0.
            switch (networkType) {
                case 0:
                    net = 6;
                    break;
                case 1:
                    net = 1;
                    break;
                case 2:
                    net = 2;
                    break;
                case 3:
                    net = 3;
                    break;
                case 4:
                    net = 4;
                    break;
                case 5:
                    net = 5;
                    break;
            }
            long time = (long) PrefsUtils.get(App.getInstance(), ConstantStrings.LAST_LAUNCH_TIME, 0L);
            int status = (int) PrefsUtils.get(App.getInstance(), ConstantStrings.LAST_LAUNCH_RESULT, 0);
            StatsReporter.reportCheckIn((int) PrefsUtils.get(App.getInstance(), ConstantStrings.LAST_NETWORK_TYPE, 0), status, time);

            Date date = new Date();
            long curretnTime = date.getTime();


            PrefsUtils.put(App.getInstance(), ConstantStrings.LAST_NETWORK_TYPE, net);
            PrefsUtils.put(App.getInstance(), ConstantStrings.LAST_LAUNCH_TIME, curretnTime);
            PrefsUtils.put(App.getInstance(), ConstantStrings.LAST_LAUNCH_RESULT, resutl);


        } catch (Exception e) {

        }


    }

    private void initCountDownTimer() {
        pb_splash.setMax(100);
        countDownTimer = new CountDownTimer(20 * 1000, 100) {
            public void onFinish() {
                pb_splash.setProgress(100);
            }

            public void onTick(long millisUntilFinished) {
                // Progress counts up from 0 over 20 s: with 20,000 ms left it shows 100 - 100 = 0,
                // and with 10,000 ms left it shows 100 - 50 = 50.
                int av = ((int) (millisUntilFinished / 200));
                int progress = 100 - ((int) av);
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pb_splash.setProgress(progress);
                    }
                });
            }
        };
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }

    /**
     * Cancelling first stops later ticks from pulling the bar back below 100; the bar is hidden
     * 200 ms after it is filled.
     */
    private void setProgressBarValue() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (pb_splash != null) {
            pb_splash.setProgress(100);

            ThreadHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pb_splash.setVisibility(View.GONE);
                }
            }, 200);

        }
    }


    private void initNewPlayer() {
        // Makes object sorts through Arrays.sort use the legacy merge sort instead of TimSort.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // Analytics is pre-initialised on every launch, but fully initialised only when
        // UMENG_ENABLED is stored as true.
        UMConfigure.preInit(App.getContext(), ApiKeys.UMENG_APP_KEY, null);
        if (SpUtil.getBoolean(App.getContext(), ConstantStrings.UMENG_ENABLED, false)) {

            UMConfigure.init(App.getContext(), UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        }
        MobclickAgent.setScenarioType(App.getContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);


        // Default image loader configuration, handed to the app's ImageLoader singleton.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config =
                new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(App.getContext())
                        .build();
        com.caldavo.lexvonta.util.ImageLoader.getInstance().init(config);
    }




}
