/*
 * Shows the floating IPTV player inside a fragment: a video surface, the channel title, a loading
 * spinner and a retry button. getVideoContent attaches the shared player held in
 * AppConfig.floatPlayer and sets the title from AppConfig.currentChannel. lazyLoad calls it first,
 * and a PlayerStateEvent of type 3 on the Tracker bus calls it again once playback is ready.
 * Clicks detach the player and either reopen IptvPlayerActivity or post CLOSE_IPTV_PLAYER, then
 * report a channel event. The retry button posts PlayerStateEvent(4). All player and channel state
 * lives in the AppConfig singleton, not in this fragment.
 */
package com.caldavo.lexvonta.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.base.BaseFragment;
import com.caldavo.lexvonta.data.event.PlayerStateEvent;
import com.caldavo.lexvonta.ui.activity.IptvPlayerActivity;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.PrefKeys;
import com.caldavo.lexvonta.util.Tracker;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class IptvVideoFragment extends BaseFragment {
	@BindView(R.id.dCAZ)
	StyledPlayerView player_view;
	@BindView(R.id.dBLT)
	public RelativeLayout rl_video;
	@BindView(R.id.doZY)
	public TextView tv_iptv_name;
	@BindView(R.id.dEoZ)
	ProgressBar control_progress_bar;
	@BindView(R.id.dnSD)
	public Button btn_retry_player;

	/**
	 * Channel type passed to reports; stays 2 until sendPointIPTV finds a current channel and
	 * copies its type here.
	 */
	int mIptvType = 2;

	@Override
	protected int getLayoutId() {
		return R.layout.e22slider_pages;
	}

	@Override
	protected void lazyLoad() {
		getVideoContent();
	}

	/**
	 * Refreshes mIptvType and the title from the current channel, then reports with the fixed
	 * value 6 and that title. The title is an empty string when there is no channel. For example,
	 * the dkmU click leads to reportChannel(country, type, tvg id, 134, 6, title, 1).
	 */
	private void sendPointIPTV(String code, int iptv_type, String tvgid, int constant, int type) {
		String suc = "";
		if (AppConfig.getInstance().currentChannel !=null ){
			mIptvType = AppConfig.getInstance().currentChannel.getmIptvType();
			suc = AppConfig.getInstance().currentChannel.getTitle();
		}

		EventLogger.reportChannel(code,iptv_type,tvgid,constant, 6, suc, type);
	}


	@OnClick({R.id.dkmU, R.id.dnSD, R.id.dnek})
	public void onClick(View view) {
		switch (view.getId()) {
			// Detaches the player from this view, then reopens the full player activity with 2
			// while floating playback is on; otherwise it posts the close event. Either way it
			// reports 134 for the current channel.
			case R.id.dkmU:
				if (player_view != null) {
					// Unbinds the shared player from this surface so it is not attached to a view
					// that is going away.
					player_view.setPlayer(null);
					player_view.removeAllViews();
				}
				if (AppConfig.getInstance().floatPlaying) {
					IptvPlayerActivity.startActivity(getActivity(), 2);
				} else {
					Tracker.getInstance().post(PrefKeys.CLOSE_IPTV_PLAYER);
				}
				if (AppConfig.getInstance().currentChannel != null){
					sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(),mIptvType,AppConfig.getInstance().currentChannel.getTvg_id(), 134, 1);
				}
				break;
			// Clears floatPlaying and floatPlayer before detaching, so a later getVideoContent
			// call finds no player to reattach. Then it posts the close event and reports 135.
			case R.id.dnek:
				AppConfig.getInstance().floatPlaying = false;
				AppConfig.getInstance().floatPlayer = null;
				if (player_view != null) {
					player_view.setPlayer(null);
					player_view.removeAllViews();
				}
				Tracker.getInstance().post(PrefKeys.CLOSE_IPTV_PLAYER);
				if (AppConfig.getInstance().currentChannel != null) {
					sendPointIPTV(AppConfig.getInstance().currentChannel.getCountry(), mIptvType,AppConfig.getInstance().currentChannel.getTvg_id(), 135, 1);
				}
				break;
			// Swaps the retry button for the spinner and asks for a replay with event type 4.
			// subscribeEvents here handles only types 1 to 3, so it ignores this event.
			case R.id.dnSD:
				btn_retry_player.setVisibility(View.GONE);
				control_progress_bar.setVisibility(View.VISIBLE);
				Tracker.getInstance().post(new PlayerStateEvent(4));
				break;
		}
	}


	/**
	 * Attaches the player only when a floating player exists and floatPlaying is true, keeping it
	 * at fixed height. Any exception is caught and dropped, so a failed call leaves the views as
	 * they were.
	 */
	public void getVideoContent() {
		try {
			if (AppConfig.getInstance().floatPlayer != null && AppConfig.getInstance().floatPlaying) {
				player_view.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
				player_view.setPlayer(AppConfig.getInstance().floatPlayer.getPlayer());
			}
			// An empty or missing title leaves the previous text in place.
			if (AppConfig.getInstance().currentChannel != null && !TextUtils.isEmpty(AppConfig.getInstance().currentChannel.getTitle())) {
				tv_iptv_name.setText(AppConfig.getInstance().currentChannel.getTitle());
			}
		} catch (Exception e) {
		}
	}


	@Override
	protected void setViewText() {

	}

	@Override
	public Subscription subscribeEvents() {
		// Events are observed on the main thread because every branch changes views.
		return Tracker.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
			@Override
			public void call(Object o) {
				if (o != null && o instanceof PlayerStateEvent) {
					PlayerStateEvent event = (PlayerStateEvent) o;
					if (event != null) {
						// 1: playback failed, 2: loading, 3: ready to show the player
						if (event.type == 1) {
							btn_retry_player.setVisibility(View.VISIBLE);
							control_progress_bar.setVisibility(View.GONE);
						} else if (event.type == 2) {
							control_progress_bar.setVisibility(View.VISIBLE);
						} else if (event.type == 3) {
							control_progress_bar.setVisibility(View.GONE);
							btn_retry_player.setVisibility(View.GONE);
							// Ready state: hide both controls and re-run getVideoContent so the
							// now-playing player is attached and the title refreshed.
							getVideoContent();
						}
					}
				}
			}
		}).subscribe(Tracker.defaultErrorHandler());
	}
}
