/*
 * Wires VideoPlayerActivity's fields to views found under a root view. Every tap on ten of those
 * views goes to the activity's single onClick(View) through debouncing listeners. Lookups are
 * required, so a missing view, or one of the wrong type, throws with the description passed. Each
 * clickable view is also kept in a field here so unbind can remove its listener. unbind then nulls
 * the activity's fields and these holders, and refuses to run twice.
 */
package com.caldavo.lexvonta.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.ui.widget.IconImageView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    /**
     * Holders for the ten clickable views. The last four have no matching field on the activity
     * and are kept only so unbind can reach them.
     */
    private View backView;

    private View playerContainerView;

    private View playButtonView;

    private View giveUpView;

    private View installNowView;

    private View tvButtonView;

    private View firstClickView;

    private View secondClickView;

    private View thirdClickView;

    private View fourthClickView;

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // The decor view is the search root, so this must run after the activity's content view is
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
        this.target = target;

        // Display views such as the player view, title and retry button are bound with a single
        // typed lookup and get no listener here.
        target.player_view = Utils.findRequiredViewAsType(source, R.id.dCHD, "field 'player_view'", StyledPlayerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.dgzH, "field 'tv_title'", TextView.class);
        target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dfJT, "field 'btn_retry'", Button.class);
        // Each clickable view follows one pattern: find it as a View, cast it into the field,
        // remember it, then attach a listener. The listener passes the tapped view on, so the
        // activity has to tell taps apart by that view.
        View view = Utils.findRequiredView(source, R.id.dewh, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.dewh, "field 'iv_back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick reaches the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The container around the player view is clickable too and shares the same handler.
        view = Utils.findRequiredView(source, R.id.dItA, "field 'rl_playerview_container' and method 'onClick'");
        target.rl_playerview_container = Utils.castView(view, R.id.dItA, "field 'rl_playerview_container'", RelativeLayout.class);
        playerContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list, bar labels, poster images, seek bar and time labels are bound without
        // listeners here.
        target.rv_data = Utils.findRequiredViewAsType(source, R.id.djom, "field 'rv_data'", RecyclerView.class);
        target.tv_bar_down = Utils.findRequiredViewAsType(source, R.id.dDdd, "field 'tv_bar_down'", TextView.class);
        target.tv_bar_fav = Utils.findRequiredViewAsType(source, R.id.dbRa, "field 'tv_bar_fav'", TextView.class);
        target.tv_bar_palyall = Utils.findRequiredViewAsType(source, R.id.dmUF, "field 'tv_bar_palyall'", TextView.class);
        target.m_poster_cover = Utils.findRequiredViewAsType(source, R.id.dELf, "field 'm_poster_cover'", ImageView.class);
        target.m_poster_cover_two = Utils.findRequiredViewAsType(source, R.id.dAPX, "field 'm_poster_cover_two'", ImageView.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dDtB, "field 'progressSeekBar'", SeekBar.class);
        target.tv_m_start_time = Utils.findRequiredViewAsType(source, R.id.dBFs, "field 'tv_m_start_time'", TextView.class);
        target.tv_m_end_time = Utils.findRequiredViewAsType(source, R.id.dNCi, "field 'tv_m_end_time'", TextView.class);
        target.play_status_flag = Utils.findRequiredViewAsType(source, R.id.dfpy, "field 'play_status_flag'", IconImageView.class);
        // The play button is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.dNLe, "field 'iv_play_btn' and method 'onClick'");
        target.iv_play_btn = Utils.castView(view, R.id.dNLe, "field 'iv_play_btn'", IconImageView.class);
        playButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_playerview_guide, iv_app_icon and tv_guide_tips are plain lookups; the give-up and
        // install-now texts that follow are clickable.
        target.rl_playerview_guide = Utils.findRequiredViewAsType(source, R.id.dcLF, "field 'rl_playerview_guide'", RelativeLayout.class);
        target.iv_app_icon = Utils.findRequiredViewAsType(source, R.id.dirx, "field 'iv_app_icon'", ImageView.class);
        target.tv_guide_tips = Utils.findRequiredViewAsType(source, R.id.dIjS, "field 'tv_guide_tips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dDPw, "field 'tv_give_up' and method 'onClick'");
        target.tv_give_up = Utils.castView(view, R.id.dDPw, "field 'tv_give_up'", TextView.class);
        giveUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dKls, "field 'tv_ins_now' and method 'onClick'");
        target.tv_ins_now = Utils.castView(view, R.id.dKls, "field 'tv_ins_now'", TextView.class);
        installNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three icon views are display-only lookups.
        target.iv_s_icon_m_l_playall = Utils.findRequiredViewAsType(source, R.id.dJvU, "field 'iv_s_icon_m_l_playall'", IconImageView.class);
        target.iv_s_icon_m_l_fav = Utils.findRequiredViewAsType(source, R.id.dNKU, "", IconImageView.class);
        target.iv_s_icon_m_l_down = Utils.findRequiredViewAsType(source, R.id.deNh, "field 'iv_s_icon_m_l_down'", IconImageView.class);
        // iv_tv_btn is the last view that both fills a field and sends clicks.
        view = Utils.findRequiredView(source, R.id.dLUH, "field 'iv_tv_btn' and method 'onClick'");
        target.iv_tv_btn = Utils.castView(view, R.id.dLUH, "field 'iv_tv_btn'", IconImageView.class);
        tvButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four ids are bound for clicks only. No field on the activity receives them, so
        // onClick can tell them apart only by view id.
        view = Utils.findRequiredView(source, R.id.dKLx, "method 'onClick'");
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dcku, "method 'onClick'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dBrh, "method 'onClick'");
        thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dCmS, "method 'onClick'");
        fourthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of
        // dereferencing nulled holders.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the activity's fields releases its references to the views.
        target.player_view = null;
        target.tv_title = null;
        target.btn_retry = null;
        target.iv_back = null;
        target.rl_playerview_container = null;
        target.rv_data = null;
        target.tv_bar_down = null;
        target.tv_bar_fav = null;
        target.tv_bar_palyall = null;
        target.m_poster_cover = null;
        target.m_poster_cover_two = null;
        target.progressSeekBar = null;
        target.tv_m_start_time = null;
        target.tv_m_end_time = null;
        target.play_status_flag = null;
        target.iv_play_btn = null;
        target.rl_playerview_guide = null;
        target.iv_app_icon = null;
        target.tv_guide_tips = null;
        target.tv_give_up = null;
        target.tv_ins_now = null;
        target.iv_s_icon_m_l_playall = null;
        target.iv_s_icon_m_l_fav = null;
        target.iv_s_icon_m_l_down = null;
        target.iv_tv_btn = null;

        // Each anonymous listener captures the activity, so every one is detached before its
        // holder field is nulled.
        backView.setOnClickListener(null);
        backView = null;
        playerContainerView.setOnClickListener(null);
        playerContainerView = null;
        playButtonView.setOnClickListener(null);
        playButtonView = null;
        giveUpView.setOnClickListener(null);
        giveUpView = null;
        installNowView.setOnClickListener(null);
        installNowView = null;
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
        fourthClickView.setOnClickListener(null);
        fourthClickView = null;
    }
}
