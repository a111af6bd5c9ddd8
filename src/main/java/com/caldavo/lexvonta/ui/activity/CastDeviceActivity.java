/*
 * Lists cast targets and sends the movie's playUrl to the one the user picks. The list holds
 * devices found by the Connect SDK DiscoveryManager, sorted by name, followed by four fixed local
 * entries that hand the URL to other apps instead. onCreate reads the intent extras and calls
 * initView, which builds the list, registers the discovery listener and starts discovery. A tap
 * goes through an AppConfig unlock or free-count gate, then to goOtherCastApp for local entries or
 * to startPlay for devices. startPlay stores the device in Constants.connectedDevice and calls
 * setCastBarStatus, which binds the control bar to the device and polls playback every 500 ms
 * until onDestroy or teardown removes the poll.
 */
package com.caldavo.lexvonta.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.util.ToastUtil;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.share.ShareApps;
import com.caldavo.lexvonta.share.ShareTypes;
import com.caldavo.lexvonta.ui.adapter.CastDeviceAdapter;
import com.caldavo.lexvonta.ui.dialogs.ConfirmDialog;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.chromecast.CastHelper;
import com.caldavo.lexvonta.util.DateUtils;
import com.caldavo.lexvonta.util.DeviceUtils;
import com.caldavo.lexvonta.util.Constants;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.AppUtils;
import com.caldavo.lexvonta.util.SpanHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity showing the cast target list and the playback control bar for the device currently
 * being cast to.
 */
public class CastDeviceActivity extends BaseActivity {
    private static final String TAG = CastDeviceActivity.class.getSimpleName();
    /**
     * Serves as the id of a local list entry and, in goOtherCastApp, as the package name checked
     * with isAppInstalled and targeted by the ACTION_SEND intent.
     */
    public static final String APP_1 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Same role as APP_1 for a second local entry; the report codes sent from goOtherCastApp
     * differ between the two.
     */
    public static final String APP_2 = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
    @BindView(R.id.daWl)
    IconImageView iv_cast_close;
    @BindView(R.id.dfJa)
    TextView tv_total_time;
    @BindView(R.id.dBiY)
    TextView tv_pos_time;
    @BindView(R.id.dhdg)
    TextView tv_no_device;
    @BindView(R.id.dFAI)
    TextView tv_cast_m_title;
    @BindView(R.id.doFU)
    IconImageView iv_sound;
    @BindView(R.id.dDmw)
    SeekBar seek_bar;
    @BindView(R.id.dHhN)
    IconImageView iv_play;
    @BindView(R.id.diNz)
    IconImageView iv_forward;
    @BindView(R.id.dDie)
    IconImageView iv_backward;
    @BindView(R.id.dLAy)
    LinearLayout ll_cast_bar;
    @BindView(R.id.dINt)
    RecyclerView mDeviceList;
    @BindView(R.id.dcJv)
    TextView tvWifiAddress;
    @BindView(R.id.dAvb)
    IconImageView ivRefresh;
    @BindView(R.id.deQW)
    ImageView ivBack;
    @BindView(R.id.dLJI)
    IconImageView ivCastLogo;
    @BindView(R.id.dBMN)
    TextView tvCastTitle;
    @BindView(R.id.dgnW)
    TextView tv_title;

    /**
     * Shared Connect SDK discovery instance, fetched in initView and detached from the listener in
     * onDestroy.
     */
    private DiscoveryManager mDiscoveryManager;
    private CastDeviceAdapter mDevicesAdapter;
    /**
     * Device chosen from the list; startPlay casts to it, noticeCastFail and noticeCastSuccess
     * read its names for reports, and onDestroy disconnects it.
     */
    private ConnectableDevice myDevices;
    /**
     * Volume popup made by showChangeSoundPop; kept here so onConfigurationChanged can dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Cast type read from the intent, 0 when absent; it picks the AppConfig counter and is passed
     * to every CastHelper call.
     */
    private int mType;

    private String playUrl;
    private String movieId;
    private String movieName;
    /**
     * Handler and runnable form the 500 ms position and duration poll built in setCastBarStatus;
     * the runnable reposts itself, so it stops only through removeCallbacks.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Adapter-backed list, rebuilt as deviceList followed by loaclDatas whenever a device is
     * added.
     */
    List<ConnectableDevice> datas = new ArrayList<>();
    /**
     * Holds the four fixed app entries; its size is the baseline for deciding whether any real
     * device was found.
     */
    List<ConnectableDevice> loaclDatas = new ArrayList<>();
    /**
     * Discovered devices only, kept in case-insensitive name order by onDeviceAdded.
     */
    List<ConnectableDevice> deviceList = new ArrayList<>();
    private Activity mContext;
    private boolean isHaveShare;

    /**
     * Returns no page name to BaseActivity.
     */
    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Puts the URL, position and type extras under keys from ByteStringDecoder; onCreate reads its
     * extras through the same decoder, and the int extra falls back to 0 when missing.
     */
    public static void startMyActivity(Context context, String playUrl, int position, int type) {
        Intent intent = new Intent(context, CastDeviceActivity.class);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), playUrl);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), position);
        intent.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView calls DiscoveryManager.getInstance(); onDestroy calls
        // DiscoveryManager.destroy, so every new instance of this screen initializes it again.
        DiscoveryManager.init(getApplicationContext());
        mContext = this;
        playUrl = getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        movieId = getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        movieName = getIntent().getStringExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        mType = getIntent().getIntExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // initView has to come first because it binds the list and starts discovery. Type 0 means
        // a cast may already be running from an earlier visit: the bar then takes its title from
        // the device's media info, and it stays hidden when Constants.connectedDevice is null.
        initView();
        //判断当前投屏情况
        setCastBarStatus(0, Constants.connectedDevice);
    }

    /**
     * Icons are chosen by index. setCastBarStatus reuses the play button's indexes: 12 is shown
     * while the device is playing and 60 while it is paused, which matches the default set here.
     */
    @Override
    protected void setViewText() {
        iv_sound.setMyImageDrawable(363);
        iv_backward.setMyImageDrawable(266);
        iv_play.setMyImageDrawable(60);
        iv_forward.setMyImageDrawable(190);
        iv_cast_close.setMyImageDrawable(166);
        ivCastLogo.setMyImageDrawable(376);
        ivRefresh.setMyImageDrawable(328);
        tv_title.setText(ByteStringDecoder.getInstance().get(977));
    }

    /**
     * Clears datas first so a second call does not duplicate entries. loaclDatas is not cleared
     * here, so this method is meant to run only once per instance, from onCreate.
     */
    private void initView() {
        datas.clear();
        checkWiFi();
        mDevicesAdapter = new CastDeviceAdapter(this);

        // Every local entry gets the IP "000". The click listener uses this sentinel to tell local
        // entries from discovered devices, and goOtherCastApp then branches on the entry's id.
        ConnectableDevice connectableDevice0 = new ConnectableDevice();
        connectableDevice0.setId("0");
        connectableDevice0.setIpAddress("000");
        connectableDevice0.setFriendlyName(ByteStringDecoder.getInstance().get(1404));
        loaclDatas.add(connectableDevice0);

        ConnectableDevice connectableDevice1 = new ConnectableDevice();
        connectableDevice1.setId(APP_1);
        connectableDevice1.setIpAddress("000");
        connectableDevice1.setFriendlyName(ByteStringDecoder.getInstance().get(1066));
        loaclDatas.add(connectableDevice1);

        ConnectableDevice connectableDevice2 = new ConnectableDevice();
        connectableDevice2.setId(APP_2);
        connectableDevice2.setIpAddress("000");
        connectableDevice2.setFriendlyName(ByteStringDecoder.getInstance().get(1070));
        loaclDatas.add(connectableDevice2);


        ConnectableDevice connectableDevice3 = new ConnectableDevice();
        connectableDevice3.setId("3");
        connectableDevice3.setIpAddress("000");
        connectableDevice3.setFriendlyName(ByteStringDecoder.getInstance().get(1077));
        loaclDatas.add(connectableDevice3);

        // At this point datas holds only the four local entries, so datas.size() equals
        // loaclDatas.size(). startRefresh and onDeviceUpdated treat that state as "no device
        // found".
        datas.addAll(loaclDatas);
        mDevicesAdapter.setDatas(datas);
        mDeviceList.setAdapter(mDevicesAdapter);
        mDeviceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDevicesAdapter.notifyDataSetChanged();
        //设置item点击
        mDevicesAdapter.setItemClickLister(new CastDeviceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(ConnectableDevice connectableDevice) {
                // The local-app path and the device path each compare an AppConfig cast count for
                // mType against maxFree. For example, with maxFree 3, counts 0 to 2 proceed and a
                // count of 3 opens SubscriptionActivity2 with request 21 instead; unlocked users
                // always proceed.
                if (TextUtils.equals("000", connectableDevice.getIpAddress())) {
                    //跳转其他投屏应用，超出免费次数时打开解锁页
                    if (AppConfig.getInstance().isUnlocked()) {
                        goOtherCastApp(connectableDevice);
                    } else if (AppConfig.getInstance().getCastCount(mType) < AppConfig.getInstance().maxFree) {
                        goOtherCastApp(connectableDevice);
                    } else {
                        SubscriptionActivity2.startActivity(mContext, 21);
                    }
                } else {
                    //投屏到发现的设备
                    myDevices = connectableDevice;
                    if (AppConfig.getInstance().isUnlocked()) {
                        startPlay();
                    } else if (AppConfig.getInstance().getCastCountForType(mType) < AppConfig.getInstance().maxFree) {
                        startPlay();
                    } else {
                        SubscriptionActivity2.startActivity(mContext, 21);
                    }

                }
            }
        });
        // Default device types, no pairing and service integration on. The replace-in-place branch
        // in onDeviceAdded needs integration to be off, so under this setting every added device
        // goes through sorted insertion.
        mDiscoveryManager = DiscoveryManager.getInstance();
        mDiscoveryManager.registerDefaultDeviceTypes();
        mDiscoveryManager.setPairingLevel(DiscoveryManager.PairingLevel.OFF);
        mDiscoveryManager.setServiceIntegration(true);
        mDiscoveryManager.addListener(discoveryManagerListener);
        // startRefresh only starts the spinner. Its end callback shows or hides the empty label
        // based on whatever discovery has added by then.
        DiscoveryManager.getInstance().start();
        startRefresh();
    }

    /**
     * Shows the Wi-Fi address with a prefix string. If the address contains a marker string from
     * ByteStringDecoder, getWifiAddressFallback replaces it; if the address is empty, a different
     * message is shown instead.
     */
    private void checkWiFi() {
        String wifiAddress = DeviceUtils.getWifiAddress();
        if (!TextUtils.isEmpty(wifiAddress)) {
            String s_ip = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            if (wifiAddress.contains(s_ip)) {
                wifiAddress = DeviceUtils.getWifiAddressFallback();
            }
            tvWifiAddress.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + wifiAddress);
        } else {
            tvWifiAddress.setText(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新设备
     */
    private void startRefresh() {
        // Spins the refresh icon at constant speed. When the animation ends, the label visibility
        // is based on the list size, not on discovery state.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.n4token_overcoats);
        //使用ImageView显示动画
        // 设置匀速插值器
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Any count above the four local entries means at least one real device is listed;
                // for example, 5 > 4 hides the empty label.
                if (datas.size() > loaclDatas.size()) {
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.GONE);
                    }
                } else {
                    if (tv_no_device != null) {
                        tv_no_device.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        ivRefresh.startAnimation(animation);
    }

    /**
     * 设备发现监听
     */
    private DiscoveryManagerListener discoveryManagerListener =
            new DiscoveryManagerListener() {
                @Override
                public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
                    // A scan report is sent for every add callback, before the duplicate check.
                    StatsReporter.reportScan("1", movieId, movieName, "1");
                    final ConnectableDevice cDevice = device;
                    Util.runOnUI(new Runnable() {
                        @Override
                        public void run() {
                            // Finds the first listed device whose name sorts after the new one,
                            // ignoring case; a device's name is its friendly name, or its model
                            // name when the friendly name is null. For example, with [Bedroom,
                            // Living] a new "kitchen" beats Bedroom and loses to Living, so index
                            // 1 gives [Bedroom, kitchen, Living]; if no name sorts after it, index
                            // stays -1 and the device is appended.
                            int index = -1;
                            for (int i = 0; i < deviceList.size(); i++) {
                                ConnectableDevice currentDevice = deviceList.get(i);
                                String deviceName = cDevice.getFriendlyName() != null ? cDevice.getFriendlyName() : cDevice.getModelName();
                                String currentDeviceName = currentDevice.getFriendlyName() != null ? currentDevice.getFriendlyName() : currentDevice.getModelName();

                                // A device matching on IP, friendly name and service id is swapped
                                // in for the old entry, but only when service integration is off.
                                // The early return skips the datas rebuild below.
                                if (TextUtils.equals(currentDevice.getIpAddress(), cDevice.getIpAddress()) &&
                                        TextUtils.equals(currentDevice.getFriendlyName(), cDevice.getFriendlyName()) &&
                                        !manager.isServiceIntegrationEnabled() &&
                                        TextUtils.equals(currentDevice.getServiceId(), cDevice.getServiceId())) {
                                    deviceList.remove(currentDevice);
                                    deviceList.add(cDevice);
                                    return;
                                } else {
                                    if (deviceName.compareToIgnoreCase(currentDeviceName) < 0) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                            if (index == -1) {
                                deviceList.add(cDevice);
                            } else {
                                deviceList.add(index, cDevice);
                            }
                            if (tv_no_device != null) {
                                tv_no_device.setVisibility(View.GONE);
                            }
                            // Discovered devices come first and the local app entries last, so the
                            // fixed entries always sit at the bottom of the list.
                            datas.clear();
                            datas.addAll(deviceList);
                            datas.addAll(loaclDatas);
                            mDevicesAdapter.setDatas(datas);
                            mDevicesAdapter.notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public void onDeviceRemoved(DiscoveryManager manager, final ConnectableDevice device) {

                    Util.runOnUI(new Runnable() {
                        @Override
                        public void run() {
                            // Posted to the UI thread like the other callbacks, because datas is
                            // also rebuilt there.
                            datas.remove(device);
                        }
                    });
                }

                @Override
                public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
                    Util.runOnUI(new Runnable() {
                        @Override
                        public void run() {
                            // A size of 4 equals the four local entries, meaning no discovered
                            // device is in datas.
                            if (datas.size() == 4) {
                                if (tv_no_device != null) {
                                    tv_no_device.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDiscoveryFailed(DiscoveryManager manager, final ServiceCommandError error) {
                    Util.runOnUI(new Runnable() {
                        @Override
                        public void run() {

                            // A discovery failure only shows the empty label; entries already
                            // found stay listed.
                            if (tv_no_device != null) {
                                tv_no_device.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the poll first so no getPosition or getDuration callback touches the views after
        // teardown.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        if (datas.size() == 0) {
            StatsReporter.reportScan("2", movieId, movieName, "1");
        }
        // Disconnects the last chosen device, detaches the listener, then stops and destroys the
        // shared DiscoveryManager. This pairs with the DiscoveryManager.init in onCreate.
        if (myDevices != null) myDevices.disconnect();
        if (mDiscoveryManager != null) mDiscoveryManager.removeListener(discoveryManagerListener);
        DiscoveryManager.getInstance().stop();
        DiscoveryManager.destroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z2longest_cloud;
    }

    /**
     * The refresh icon and the cast logo behave the same: a report, which uses empty strings when
     * no device was chosen, then the spinner and refresh. Discovery itself keeps running and is
     * not restarted.
     */
    @OnClick({R.id.dAvb, R.id.deQW, R.id.dLJI})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deQW:
                finish();
                break;
            case R.id.dAvb:
            case R.id.dLJI:
                StatsReporter.reportProfile("2", movieId, movieName, "1", "1", "", myDevices != null ? myDevices.getFriendlyName() : "", "", playUrl, myDevices != null ? myDevices.getConnectedServiceNames() : "", myDevices != null ? myDevices.getModelName() : "");
                startRefresh();
                refresh();
                break;
        }
    }

    /**
     * Re-reads the Wi-Fi address and redraws the current list; the list contents are left
     * unchanged.
     */
    private void refresh() {
        checkWiFi();

        if (mDevicesAdapter != null) {
            mDevicesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The popup's position was computed from the anchor's screen location when it was shown, so it
     * is dismissed once the layout changes.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Refreshes on every return, so a network change made while the user was away shows up in the
     * address line.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * Rebuilds the control bar for a device. type 0 restores an existing cast and takes the title
     * from the device; any other value comes from startPlay and uses movieName. Any exception
     * during setup hides the bar.
     */
    private void setCastBarStatus(int type, final ConnectableDevice connectableDevice) {
        try {
            // Removes the previous poll before a new runnable replaces it, so two loops never
            // update the same views.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // Without a device or a media control there is nothing to drive, so the bar is hidden
            // and no listeners are bound.
            if (connectableDevice == null || connectableDevice.getCapability(MediaControl.class) == null || connectableDevice.getCapability(MediaControl.class).getMediaControl() == null) {
                ll_cast_bar.setVisibility(View.GONE);
                return;
            }
            ll_cast_bar.setVisibility(View.VISIBLE);
            final MediaControl mediaControl = connectableDevice.getCapability(MediaControl.class).getMediaControl();
            if (type == 0) {
                // Starts with the playing icon; the getPlayState call further down corrects it
                // once the device answers.
                iv_play.setMyImageDrawable(12);
                connectableDevice.getCapability(MediaPlayer.class).getMediaPlayer().getMediaInfo(new MediaPlayer.MediaInfoListener() {
                    @Override
                    public void onSuccess(MediaInfo info) {
                        tv_cast_m_title.setText(info.getTitle());
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            } else {
                tv_cast_m_title.setText(movieName);
            }
            iv_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatsReporter.reportProfile("2", movieId, movieName, "1", "9", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    showChangeSoundPop(connectableDevice, iv_sound);
                }
            });
            seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int pos, boolean b) {
                    // Only user drags update the label, because polled updates set it themselves.
                    // Progress is in milliseconds, so 95000 is formatted from 95 seconds.
                    if (b) {
                        tv_pos_time.setText(DateUtils.formatDuration(pos / 1000));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    StatsReporter.reportProfile("2", movieId, movieName, "1", "8", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    // The seek is sent only when the finger lifts, to the bar's millisecond
                    // position.
                    mediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });
                }
            });

            iv_cast_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatsReporter.reportProfile("2", movieId, movieName, "1", "10", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    // Closing clears the shared connected device and stops the poll before
                    // stopping playback. A later setCastBarStatus(0, Constants.connectedDevice)
                    // therefore hides the bar.
                    Constants.connectedDevice = null;
                    if (handler != null && runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    mediaControl.stop(null);
                    ll_cast_bar.setVisibility(View.GONE);
                    CastHelper.stopCast(CastDeviceActivity.this);
                }
            });


            iv_backward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A max of 0 means the poll has not yet received a duration, so there is
                    // nothing to seek within and a toast is shown instead.
                    if (seek_bar.getMax() == 0) {
                        ToastUtil.showShort(ByteStringDecoder.getInstance().get(1266));
                        return;
                    }
                    StatsReporter.reportProfile("2", movieId, movieName, "1", "6", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    // Jumps back 10 seconds from the bar's position; for example, progress 45000
                    // seeks to 35000.
                    int curPos = seek_bar.getProgress() - 10000;
                    mediaControl.seek(curPos, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });

                }
            });
            iv_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (seek_bar.getMax() == 0) {
                        ToastUtil.showShort(ByteStringDecoder.getInstance().get(1266));
                        return;
                    }
                    StatsReporter.reportProfile("2", movieId, movieName, "1", "7", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                    // Jumps ahead 10 seconds; for example, progress 45000 seeks to 55000.
                    int curPos = seek_bar.getProgress() + 10000;
                    mediaControl.seek(curPos, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });
                }
            });
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the live state before toggling, so the button follows the device even
                    // if it was controlled elsewhere. States other than Playing and Paused change
                    // nothing.
                    mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                        @Override
                        public void onSuccess(MediaControl.PlayStateStatus playState) {
                            StatsReporter.reportProfile("2", movieId, movieName, "1", "5", "", connectableDevice.getFriendlyName(), "", playUrl, connectableDevice.getConnectedServiceNames(), connectableDevice.getModelName());
                            if (playState == MediaControl.PlayStateStatus.Playing) {
                                mediaControl.pause(null);
                                iv_play.setMyImageDrawable(12);
                            } else if (playState == MediaControl.PlayStateStatus.Paused) {
                                mediaControl.play(null);
                                iv_play.setMyImageDrawable(60);
                            }
                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });

                }
            });

            // One-off read that sets the play icon right away; the subscription below keeps it in
            // sync afterwards.
            mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onSuccess(MediaControl.PlayStateStatus playState) {
                    if (playState == MediaControl.PlayStateStatus.Playing) {
                        iv_play.setMyImageDrawable(12);
                    } else if (playState == MediaControl.PlayStateStatus.Paused) {
                        iv_play.setMyImageDrawable(60);
                    }
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });
            mediaControl.subscribePlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onError(ServiceCommandError error) {

                }


                @Override
                public void onSuccess(MediaControl.PlayStateStatus playState) {
                    // When the device reports Finished, the bar is torn down as the close button
                    // does, but without sending stop.
                    if (playState == MediaControl.PlayStateStatus.Finished) {
                        if (handler != null && runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        ll_cast_bar.setVisibility(View.GONE);
                        CastHelper.stopCast(CastDeviceActivity.this);
                        Constants.connectedDevice = null;
                    } else if (playState == MediaControl.PlayStateStatus.Playing) {
                        iv_play.setMyImageDrawable(12);
                    } else if (playState == MediaControl.PlayStateStatus.Paused) {
                        iv_play.setMyImageDrawable(60);
                    }
                }
            });
            // Each run asks for position and duration separately; both answers arrive
            // asynchronously and set the bar in milliseconds and the labels in seconds. The
            // runnable then reposts itself after 500 ms.
            runnable = new Runnable() {
                @Override
                public void run() {
                    mediaControl.getPosition(new MediaControl.PositionListener() {
                        @Override
                        public void onError(ServiceCommandError error) {

                        }

                        @Override
                        public void onSuccess(Long position) {
                            seek_bar.setProgress(position.intValue());
                            tv_pos_time.setText(DateUtils.formatDuration(position.intValue() / 1000));
                        }
                    });
                    mediaControl.getDuration(new MediaControl.DurationListener() {
                        @Override
                        public void onError(ServiceCommandError error) {

                        }

                        @Override
                        public void onSuccess(Long duration) {
                            seek_bar.setMax(duration.intValue());
                            tv_total_time.setText(DateUtils.formatDuration(duration.intValue() / 1000));
                        }
                    });
                    handler.postDelayed(this, 500);
                }
            };
            // The first run is immediate, so the bar fills in without waiting a full interval.
            handler.post(runnable);

        } catch (Exception e) {

            ll_cast_bar.setVisibility(View.GONE);
        }

    }

    /**
     * The two app entries share one path keyed by their ids. If that package is installed, the
     * cast is counted and playUrl is sent as text with ACTION_SEND through a chooser; otherwise
     * AppUtils.openLink is given the id. Entry "3" opens playUrl with ACTION_VIEW for any app that
     * handles its type.
     */
    private void goOtherCastApp(final ConnectableDevice connectableDevice) {
        if (TextUtils.equals(APP_1, connectableDevice.getId()) || TextUtils.equals(APP_2, connectableDevice.getId())) {
            if (ShareApps.isAppInstalled(CastDeviceActivity.this, connectableDevice.getId())) {
                // Report codes differ per app: 14 or 16 when the app is installed, 13 or 15 in the
                // else branch.
                StatsReporter.reportProfile("1", movieId, movieName, "4", TextUtils.equals(APP_1, connectableDevice.getId()) ? "14" : "16", "1", "", "", playUrl, "", "");
                CastHelper.startCast(CastDeviceActivity.this, mType);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage(connectableDevice.getId());
                intent.putExtra(Intent.EXTRA_TEXT, playUrl);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                startActivity(Intent.createChooser(intent, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));

            } else {
                StatsReporter.reportProfile("1", movieId, movieName, "4", TextUtils.equals(APP_1, connectableDevice.getId()) ? "13" : "15", "1", "", "", playUrl, "", "");
                AppUtils.openLink(CastDeviceActivity.this, connectableDevice.getId());
            }
        } else if (TextUtils.equals("3", connectableDevice.getId())) {
            // Here CastHelper.startCast runs after startActivity, so the cast is counted only if
            // an activity could be started. If startActivity throws, the exception is swallowed
            // and the count is skipped.
            try {
                StatsReporter.reportProfile("1", movieId, movieName, "4", "17", "1", "", "", playUrl, "", "");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri url = Uri.parse(playUrl);
                intent.setDataAndType(url, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(intent, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
                CastHelper.startCast(CastDeviceActivity.this, mType);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Opens a volume popup above the anchor icon, bound to the device's VolumeControl; without
     * that capability nothing is shown.
     */
    private void showChangeSoundPop(ConnectableDevice connectableDevice, View view) {
        try {
            if (connectableDevice == null || connectableDevice.getCapability(VolumeControl.class) == null) {
                return;
            }
            final VolumeControl volumeControl = connectableDevice.getCapability(VolumeControl.class);
            View root = LayoutInflater.from(this).inflate(R.layout.r0serial_comments, null);
            popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Measuring with 0, 0 means unspecified specs, which gives the popup's natural size
            // before it is shown, so it can be placed above the anchor.
            root.measure(0, 0);
            int popupWidth = root.getMeasuredWidth();
            int popupHeight = root.getMeasuredHeight();
            int[] location = new int[2];
            // 获取anchor的精确位置(屏幕中的坐标)
            view.getLocationOnScreen(location);
            if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape, the popup's right edge sits 40 px left of the anchor's centre; in
                // portrait it is centred on the anchor. For example, with anchor x 500, anchor
                // width 100, popup 200 by 300 and anchor y 1000: portrait gives x 450 and
                // landscape gives x 310, and both give y 660.
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth - 40, location[1] - popupHeight - 40);
            } else {
                popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight - 40);
            }
            IconImageView iconImageView = root.findViewById(R.id.doFU);
            iconImageView.setMyImageDrawable(363);
            final SeekBar seekBar = root.findViewById(R.id.dhqk);
            seekBar.setMax(100);
            volumeControl.getVolume(new VolumeControl.VolumeListener() {
                @Override
                public void onError(ServiceCommandError error) {

                }

                @Override
                public void onSuccess(Float volume) {
                    // The device reports volume from 0 to 1 while the bar runs from 0 to 100; for
                    // example, 0.35 becomes 35.
                    seekBar.setProgress((int) (volume * 100));
                }
            });
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Every change, whether from the user or from setProgress above, sends the
                    // volume straight to the device; for example, 60 becomes 0.6.
                    volumeControl.setVolume(i / 100.0F, null);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Casts playUrl to myDevices when it has the MediaPlayer capability, sending movieName as both
     * title and description. Looping is off. Any exception is swallowed, so the bar is not set up
     * in that case.
     */
    private void startPlay() {
        try {
            if (myDevices != null && myDevices.getCapability(MediaPlayer.class) != null) {
                MediaInfo mediaInfo = new MediaInfo.Builder(
                        playUrl,
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setTitle(movieName)
                        .setDescription(movieName).build();

                myDevices.getCapability(MediaPlayer.class).playMedia(
                        mediaInfo,
                        false,
                        new MediaPlayer.LaunchListener() {
                            @Override
                            public void onError(final ServiceCommandError error) {
                                // A launch error is not taken as final. If the device's play state
                                // is anything other than Unknown or Idle, media is running anyway
                                // and the cast counts as a success; if the state cannot be read,
                                // or there is no media control, it counts as a failure.
                                if (myDevices != null && myDevices.getMediaControl() != null) {
                                    myDevices.getMediaControl().getPlayState(new MediaControl.PlayStateListener() {
                                        @Override
                                        public void onError(ServiceCommandError playStateError) {
                                            noticeCastFail(error);
                                        }

                                        @Override
                                        public void onSuccess(MediaControl.PlayStateStatus playState) {
                                            if (playState == MediaControl.PlayStateStatus.Unknown || playState == MediaControl.PlayStateStatus.Idle) {
                                                noticeCastFail(error);
                                            } else {
                                                noticeCastSuccess();
                                            }
                                        }
                                    });
                                } else {
                                    noticeCastFail(error);
                                }
                            }

                            @Override
                            public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
                                noticeCastSuccess();
                            }
                        }
                );
                // The shared device and the control bar are set right after the request, without
                // waiting for the launch callback. Returning to this screen later restores the bar
                // from Constants.connectedDevice.
                Constants.connectedDevice = myDevices;
                setCastBarStatus(1, myDevices);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Reports the failure with "message:code". If the device's lowercased service names equal one
     * specific string from ByteStringDecoder, a help dialog is shown; otherwise a toast shows the
     * error message.
     */
    private void noticeCastFail(ServiceCommandError error) {
        String deviceName = "";
        String deviceType = "";
        String model = "";
        if (myDevices != null) {
            deviceName = myDevices.getFriendlyName();
            deviceType = myDevices.getConnectedServiceNames();
            model = myDevices.getModelName();
        }
        StatsReporter.reportProfile("1", movieId, movieName, "1", "2", "2", deviceName, error.getMessage() + ":" + error.getCode(), playUrl, deviceType, model);
        if (!TextUtils.isEmpty(deviceType) && TextUtils.equals(deviceType.toLowerCase(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
            showFireTVFailDialog();
        } else {
            ToastUtil.show("play fail:" + error.getMessage());
        }

    }

    private void showFireTVFailDialog() {

        // Both callbacks are empty, so either button only closes the dialog. The message is set
        // after show and setup, with three substrings highlighted in R.color.ajp.
        ConfirmDialog conDialog = new ConfirmDialog(this, ByteStringDecoder.getInstance().get(1075), ByteStringDecoder.decode(new byte[]{}, new byte[]{}), "", new ConfirmDialog.Callback2() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
        conDialog.show();
        conDialog.setup();
        conDialog.setMessage(SpanHelper.highlightTexts(getResources().getColor(R.color.ajp), ByteStringDecoder.getInstance().get(1033), new String[]{ByteStringDecoder.getInstance().get(1054), ByteStringDecoder.getInstance().get(1072), ByteStringDecoder.getInstance().get(1071)}));
    }

    /**
     * Reports success (result code 1), shows a toast, and lets CastHelper record the cast for
     * mType.
     */
    private void noticeCastSuccess() {
        String deviceName = "";
        String deviceType = "";
        String model = "";
        if (myDevices != null) {
            deviceName = myDevices.getFriendlyName();
            deviceType = myDevices.getConnectedServiceNames();
            model = myDevices.getModelName();
        }
        StatsReporter.reportProfile("1", movieId, movieName, "1", "2", "1", deviceName, "", playUrl, deviceType, model);
        //执行投屏成功后的操作
        ToastUtil.show(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        CastHelper.onCastSucceeded(CastDeviceActivity.this, mType);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request 256 returns and ShareTypes.shareAvailable is true, the cast is retried with
        // the device the user last picked, which is still held in myDevices.
        if (requestCode == 256 && ShareTypes.shareAvailable) {
            isHaveShare = true;
            //有可用分享完成后执行操作
            startPlay();
        }
    }
}
