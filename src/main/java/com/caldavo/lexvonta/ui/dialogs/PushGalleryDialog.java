/*
 * Shows a dialog holding a scrolling gallery of pushed items, with the selected item's name as its
 * title, a watch button and a watch-list toggle. onCreate calls setupGallery, which selects the
 * first item, fills the adapter and, after each scroll comes to rest, reads the gallery's selected
 * position to keep selectedItem, the title and the watch-list icon in step. Tapping an item or the
 * watch button opens either the download screen (type "1") or the player for that item; the watch
 * button also notifies an optional OnWatchListener and dismisses the dialog. The watch-list row
 * saves the selected item as a FavoriteMovie through MovieRepository, then recolors the icon and
 * text from what isFavorite reports.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.felipehjcosta.layoutmanager.GalleryLayoutManager;
import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.data.bean.ChannelInfo;
import com.caldavo.lexvonta.dservice.mservice.MovieRepository;
import com.caldavo.lexvonta.ui.adapter.PushGalleryAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;
import com.caldavo.lexvonta.view.ScaleTransformer;

import java.util.List;

public class PushGalleryDialog extends BaseDialog {

    private Context context;
    private PushGalleryAdapter adapter;
    /**
     * Items shown in the gallery; setupGallery reads items.get(0), so the list must hold at least
     * one item when the dialog is created.
     */
    private List<ChannelInfo.PUshBean> items;
    private OnWatchListener watchListener;

    @BindView(R.id.dNZc)
    IconImageView ivClose;
    @BindView(R.id.dDQz)
    RelativeLayout lay_root;
    @BindView(R.id.dJyu)
    TextView tv_watch;
    @BindView(R.id.ddWs)
    LinearLayout ly_watch_list;
    @BindView(R.id.dJaR)
    IconImageView iv_watch_list;
    @BindView(R.id.diuV)
    TextView tv_watch_list;
    @BindView(R.id.dIST)
    RecyclerView recy;
    @BindView(R.id.dgzH)
    TextView tv_title;
    @BindView(R.id.dNEq)
    IconImageView iv_s_icon_m_big_push_bg;

    /**
     * Item that the watch button and the watch-list row act on; it starts as the first item and is
     * replaced each time a scroll comes to rest.
     */
    private ChannelInfo.PUshBean selectedItem;

    /**
     * Only stores the arguments; no view is touched until onCreate.
     */
    public PushGalleryDialog(Context context, List<ChannelInfo.PUshBean> items) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.items = items;
    }

    private void setupGallery() {
        // The icon and title are filled from the first item up front, because the scroll listener
        // only updates them after a scroll ends.
        selectedItem = items.get(0);
        updateWatchIcon(selectedItem);
        tv_title.setText(items.get(0).name);
        final GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
        // The 0 passed to attach is the starting position, which matches selectedItem taken from
        // index 0.
        layoutManager.attach(recy, 0);
        layoutManager.setItemTransformer(new ScaleTransformer());

        // 设置条目点击事件
        adapter = new PushGalleryAdapter(hostContext);

        // An item tap acts on the tapped position directly rather than on selectedItem, and it
        // neither dismisses the dialog nor calls watchListener. Type "1" goes to startDownload;
        // any other type goes to startPlayerAndFinish.
        adapter.setOnItemClickListener(new PushGalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ChannelInfo.PUshBean movieData = items.get(position);
                EventReporter.report(24, "6");

                if (TextUtils.equals(movieData.type, "1")) {
                    ActivityLauncher.startDownload(getContext(),
                            movieData.id,
                            movieData.name,
                            1,
                            9,
                            "",
                            "",
                            false);
                } else {
                    ActivityLauncher.startPlayerAndFinish(getContext(),
                            movieData.id,
                            "",
                            "",
                            9,
                            2,
                            movieData.name,
                            2,
                            "",
                            "",
                            false
                    );
                }
            }
        });
        adapter.setDatas(items);

        recy.setAdapter(adapter);
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The selection is read only when scrolling is idle, so the title and icon change
                // once per scroll rather than on every frame. Any exception while reading the
                // position or the item is ignored, which leaves the previous selection in place.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        int position = layoutManager.getCurrentSelectedPosition();
                        selectedItem = items.get(position);
                        tv_title.setText(selectedItem.name);
                        updateWatchIcon(selectedItem);
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    /**
     * Handles the four views whose clicks the binder forwards here, telling them apart by ID.
     */
    @OnClick(value = {R.id.dDQz, R.id.dNZc, R.id.dJyu, R.id.ddWs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping either the root layout or the close icon dismisses the dialog.
            case R.id.dDQz:
            case R.id.dNZc:
                this.dismiss();
                break;
            case R.id.dJyu:
                // The listener runs before the screen is launched and before dismiss, so the
                // dialog is still showing when it is called.
                if (watchListener != null) {
                    watchListener.onWatchClick();
                }

                EventReporter.report(24, "6");

                // Uses the same type split as an item tap, but applied to selectedItem, the item
                // selected when scrolling last stopped.
                if (TextUtils.equals(selectedItem.type, "1")) {
                    ActivityLauncher.startDownload(getContext(),
                            selectedItem.id,
                            selectedItem.name,
                            1,
                            9,
                            "",
                            "",
                            false);
                } else {
                    ActivityLauncher.startPlayerAndFinish(getContext(),
                            selectedItem.id,
                            "",
                            "",
                            9,
                            2,
                            selectedItem.name,
                            2,
                            "",
                            "",
                            false
                    );
                }
                this.dismiss();
                break;
            case R.id.ddWs:
                // 处理加入剧单的逻辑
                EventReporter.report(24, "19");
                toggleWatchList(selectedItem);
                break;
        }
    }

    public void setWatchListener(OnWatchListener listener) {
        this.watchListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touching outside the window also cancels the dialog, on top of the root-layout and close
        // taps handled in onViewClicked.
        setCanceledOnTouchOutside(true);

        // setupGallery writes to bound views, so it runs here after super.onCreate rather than in
        // the constructor.
        setupGallery();
    }

    @Override
    public void show() {
        // hostContext is cast to Activity, so the dialog must be created with an Activity; if that
        // Activity is finishing, show does nothing.
        if (((Activity) hostContext).isFinishing()) return;
        super.show();
        // Size and gravity are applied after super.show() on every show, making the window wrap
        // its content and sit centered.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    @Override
    public int getLayoutId() {
        return R.layout.j24admirer_hangman;
    }

    @Override
    public void initViews() {
        iv_s_icon_m_big_push_bg.setMyImageDrawable(0x16a);
        ivClose.setMyImageDrawable(0x164);
        iv_watch_list.setMyImageDrawable(0x102);
        tv_watch.setText(StringResolver.getInstance().getString(702));
        tv_watch_list.setText(StringResolver.getInstance().getString(1132));
    }

    /**
     * Called when the watch button is pressed, before the item is launched.
     */
    public interface OnWatchListener {
        void onWatchClick();
    }

    // 保存剧单后按结果刷新图标和字色
    private void toggleWatchList(ChannelInfo.PUshBean movieEntity) {
        // Both branches call saveFavorite and then ask isFavorite for the same key, so the icon
        // and text color reflect the stored state after the save rather than an assumed outcome.
        // Unlike the click handlers, this calls equals directly on type, so type must not be null
        // here.
        if (movieEntity.type.equals("1")) {
            FavoriteMovie entity = new FavoriteMovie();
            entity.movieId = movieEntity.id;
            entity.postUrl = movieEntity.cover;
            entity.title = movieEntity.name;
            entity.videofrom = 0;
            MovieRepository.getInstance().saveFavorite(entity, true, false);
            if (MovieRepository.getInstance().isFavorite(entity.movieId)) {
                iv_watch_list.setMyImageDrawable(143);
                tv_watch_list.setTextColor(UiUtils.getColorRes(R.color.afE));
            } else {
                iv_watch_list.setMyImageDrawable(0x102);
                tv_watch_list.setTextColor(UiUtils.getColorRes(R.color.abG));
            }
        } else {
            // Other types are keyed by the id, a separator from StringResolver and videofrom 2;
            // for example, id "42" gives "42" + separator + "2". updateWatchIcon builds the same
            // key, so the two must change together.
            String str = StringResolver.decode(new byte[] {}, new byte[] {16, 92});
            FavoriteMovie movie = new FavoriteMovie();
            movie.videofrom = 2;
            // videofrom is assigned before this line because the key appends it.
            movie.movieId = movieEntity.id + str + movie.videofrom;
            movie.postUrl = movieEntity.cover;
            movie.title = movieEntity.name;
            MovieRepository.getInstance().saveFavorite(movie, true, false);
            if (MovieRepository.getInstance().isFavorite(movie.movieId)) {
                iv_watch_list.setMyImageDrawable(143);
                tv_watch_list.setTextColor(UiUtils.getColorRes(R.color.afE));
            } else {
                iv_watch_list.setMyImageDrawable(0x102);
                tv_watch_list.setTextColor(UiUtils.getColorRes(R.color.abG));
            }
        }
    }

    /**
     * Reads favorite state with the same keys that toggleWatchList writes: the bare id for type
     * "1", otherwise id + separator + 2. It then picks the marked or plain icon and text color.
     */
    private void updateWatchIcon(ChannelInfo.PUshBean movieEntity) {
        boolean isFavorite = false;
        if (movieEntity.type.equals("1")) {
            isFavorite = MovieRepository.getInstance().isFavorite(movieEntity.id);
        } else {
            String str = StringResolver.decode(new byte[] {}, new byte[] {16, 92});
            isFavorite = MovieRepository.getInstance().isFavorite(movieEntity.id+str+2);
        }
        if (isFavorite) {
            iv_watch_list.setMyImageDrawable(143);
            tv_watch_list.setTextColor(UiUtils.getColorRes(R.color.afE));
        } else {
            iv_watch_list.setMyImageDrawable(0x102);
            tv_watch_list.setTextColor(UiUtils.getColorRes(R.color.abG));
        }
    }
}
