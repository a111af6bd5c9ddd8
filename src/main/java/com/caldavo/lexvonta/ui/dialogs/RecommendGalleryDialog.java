/*
 * Presents a list of recommended items as a horizontal gallery, where the item the gallery settles
 * on becomes selectedBean. selectedBean is shared state: setupGallery starts it at the first item,
 * the scroll listener updates it along with the title and the watch-list icon, and onViewClicked
 * reads it for the watch and watch-list buttons. Items of type "1" and all other items take
 * different paths, both when opened (downloadAndClose or downloadThenFinish) and when their
 * favorite key is built for MovieRecordManager. Tapping a gallery item opens it. The close icon,
 * the root layout and outside touches dismiss the dialog.
 */
package com.caldavo.lexvonta.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.caldavo.lexvonta.data.bean.HomePageResult;
import com.caldavo.lexvonta.data.bean.FavoriteMovie;
import com.caldavo.lexvonta.dservice.mservice.MovieRecordManager;
import com.caldavo.lexvonta.ui.adapter.GalleryAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.StatsReporter;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.StringDecoder;
import com.caldavo.lexvonta.view.ScaleTransformer;

import java.util.List;

public class RecommendGalleryDialog extends BaseDialog {

    @BindView(R.id.dNQa)
    IconImageView ivClose;
    @BindView(R.id.dDKF)
    RelativeLayout lay_root;
    @BindView(R.id.dJQO)
    TextView tv_watch;
    @BindView(R.id.dALE)
    LinearLayout ly_watch_list;
    @BindView(R.id.djun)
    IconImageView iv_watch_list;
    @BindView(R.id.diLA)
    TextView tv_watch_list;
    @BindView(R.id.dgnW)
    TextView tv_title;
    @BindView(R.id.dHvn)
    RecyclerView recy;
    @BindView(R.id.dnuX)
    IconImageView iv_s_icon_m_big_push_bg;

    private Context ownerContext;
    private OnWatchClickListener listener;
    private GalleryAdapter adapter;
    /**
     * Indexed directly by adapter positions and by the layout manager's selected position, so it
     * must be the same list that is handed to the adapter.
     */
    private List<HomePageResult.PUshBean> beans;
    /**
     * Starts as the first item in setupGallery and follows the gallery after each scroll settles.
     */
    private HomePageResult.PUshBean selectedBean;

    public RecommendGalleryDialog(Context context, List<HomePageResult.PUshBean> beans) {
        super(context, R.style.NoBackGroundDialog);
        this.ownerContext = context;
        this.beans = beans;
    }

    private void setupGallery() {
        // beans must hold at least one item, or get(0) throws; a null list also throws here.
        selectedBean = beans.get(0);
        refreshWatchState(selectedBean);
        tv_title.setText(beans.get(0).name);
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        // Attaching at position 0 keeps the gallery's first selection in step with selectedBean
        // and with the title set just above.
        layoutManager.attach(recy, 0);
        layoutManager.setItemTransformer(new ScaleTransformer());
        adapter = new GalleryAdapter(context);
        adapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position decides what opens, not selectedBean, so tapping an item
                // other than the selected one opens the tapped item.
                HomePageResult.PUshBean itemBean = beans.get(position);
                StatsReporter.reportRecord(24, "6");
                // TextUtils.equals is null-safe, so a null type goes to the downloadThenFinish
                // branch.
                if (TextUtils.equals(itemBean.type, "1")) {
                    IntentHelper.downloadAndClose(getContext(), itemBean.id, itemBean.name, 1, 9, "", "", false);
                } else {
                    IntentHelper.downloadThenFinish(getContext(),
                            itemBean.id,
                            "",
                            "",
                            9,
                            2,
                            itemBean.name,
                            2,
                            "", "", false);
                }
            }
        });
        adapter.setDatas(beans);
        recy.setAdapter(adapter);
        recy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The title and icon update only once scrolling stops, not while the gallery is
                // moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // If the position lookup throws, the exception is dropped and the previous
                    // selection and title stay.
                    try {
                        int position = layoutManager.getCurrentSelectedPosition();
                        selectedBean = beans.get(position);
                        tv_title.setText(selectedBean.name);

                        refreshWatchState(selectedBean);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Flips the favorite state of bean, then reads it back from MovieRecordManager to choose the
     * icon: 143 with colour aFW when it is now a favorite, 258 with aBc when it is not. Type "1"
     * is keyed by bean.id with videofrom 0. Other types set videofrom 2 and are keyed by id + a
     * decoded string + 2.
     */
    private void toggleWatchList(HomePageResult.PUshBean bean) {
        // type must be non-null here, since equals is called on it.
        if (bean.type.equals("1")) {
            FavoriteMovie itemRecord = new FavoriteMovie();
            itemRecord.movieId = bean.id;
            itemRecord.postUrl = bean.cover;
            itemRecord.title = bean.name;
            itemRecord.videofrom = 0;
            MovieRecordManager.getInstance().toggleFavorite(itemRecord,true,false);
            if(MovieRecordManager.getInstance().hasFavorite(itemRecord.movieId)){
                iv_watch_list.setMyImageDrawable(143);
                tv_watch_list.setTextColor(AndroidUtils.getColorById(R.color.aFW));
            }else{
                iv_watch_list.setMyImageDrawable(258);
                tv_watch_list.setTextColor(AndroidUtils.getColorById(R.color.aBc));
            }
        } else {
            FavoriteMovie itemRecord = new FavoriteMovie();
            itemRecord.videofrom = 2;
            // This key must match the one refreshWatchState builds, or the icon will not reflect
            // the stored favorite. For example, id "42" becomes "42" + the decoded string + "2".
            itemRecord.movieId = bean.id + StringDecoder.decode(new byte[]{}, new byte[]{}) + itemRecord.videofrom;
            itemRecord.postUrl = bean.cover;
            itemRecord.title = bean.name;
            MovieRecordManager.getInstance().toggleFavorite(itemRecord,true,false);
            if(MovieRecordManager.getInstance().hasFavorite(itemRecord.movieId)){
                iv_watch_list.setMyImageDrawable(143);
                tv_watch_list.setTextColor(AndroidUtils.getColorById(R.color.aFW));
            }else{
                iv_watch_list.setMyImageDrawable(258);
                tv_watch_list.setTextColor(AndroidUtils.getColorById(R.color.aBc));
            }
        }
    }

    /**
     * Shows the stored favorite state without changing it, using the same keys and icon/colour
     * pairs as toggleWatchList.
     */
    private void refreshWatchState(HomePageResult.PUshBean bean) {
        boolean hasWatched;
        if (bean.type.equals("1")) {
            hasWatched = MovieRecordManager.getInstance().hasFavorite(bean.id);

        } else {
            // The literal "2" matches the videofrom value of 2 used when the favorite is saved.
            hasWatched = MovieRecordManager.getInstance().hasFavorite(bean.id +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    "2");

        }
        if (hasWatched) {
            iv_watch_list.setMyImageDrawable(143);
            tv_watch_list.setTextColor(AndroidUtils.getColorById(R.color.aFW));
        } else {
            iv_watch_list.setMyImageDrawable(258);
            tv_watch_list.setTextColor(AndroidUtils.getColorById(R.color.aBc));
        }
    }

    @Override
    public void initContent() {
        iv_s_icon_m_big_push_bg.setMyImageDrawable(362);
        ivClose.setMyImageDrawable(356);
        // 258 is the icon that refreshWatchState uses for items not in favorites, so this default
        // matches an unfavorited item.
        iv_watch_list.setMyImageDrawable(258);
        tv_watch.setText(StringDecoder.getTextProvider().getText(702));
        tv_watch_list.setText(StringDecoder.getTextProvider().getText(1132));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other dialogs, this one closes on an outside touch.
        setCanceledOnTouchOutside(true);
        setupGallery();
    }

    @OnClick({R.id.dNQa, R.id.dDKF, R.id.dJQO, R.id.dALE})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // dNQa falls through to dDKF, so the close icon and the root layout share the dismiss
            // path.
            case R.id.dNQa:
            case R.id.dDKF:
                dismiss();
                break;
            case R.id.dJQO:
                // The listener hears about the tap before the item is opened and the dialog
                // dismissed. Without a listener, the item still opens.
                if (listener != null) {
                    listener.onWatchClick();
                }
                StatsReporter.reportRecord(24, "6");
                // Same type split and arguments as the gallery item click, applied to
                // selectedBean.
                if(TextUtils.equals(selectedBean.type,"1")){
                    IntentHelper.downloadAndClose(getContext(), selectedBean.id, selectedBean.name, 1, 9,"","",false);
                }else{
                    IntentHelper.downloadThenFinish(getContext(),
                            selectedBean.id,
                            "",
                            "",
                            9,
                            2,
                            selectedBean.name,
                            2,
                            "","",false);
                }

                dismiss();
                break;

            case R.id.dALE:
                StatsReporter.reportRecord(24, "19");
                // The dialog stays open; only the watch-list icon and its colour change.
                toggleWatchList(selectedBean);
                break;
        }
    }

    public void setOnWatchClickListener(OnWatchClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // context must be an Activity; if it is finishing, no dialog is shown. The window wraps
        // its content in both directions and is centred.
        if(((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x19eggnog_animation;
    }

    public interface OnWatchClickListener {
        void onWatchClick();
    }
}
