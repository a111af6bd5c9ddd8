/*
 * Shows a grid of movie cards in a RecyclerView, in one of two layouts chosen by the isH flag. The
 * nine-argument setDatas stores the list context (title, list id, types, module key, artist name,
 * layout flag) in fields and then fills the list, adding a trailing placeholder card that opens
 * the full list in MovieListActivity when asked. Binding fills rating, quality badge, subtitle,
 * title and cover. A card tap passes a fast-click guard, calls the optional MovieClickListener,
 * picks log source codes from moduleKey, then logs and opens playback according to the movie's
 * type fields. isH must be set before holders are created, since layout and size are fixed at
 * creation.
 */
package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.MovieHomeBean.DataBeanX.DataBean.Movies20Bean;
import com.caldavo.lexvonta.ui.activity.MovieListActivity;
import com.caldavo.lexvonta.util.ByteStringDecoder;
import com.caldavo.lexvonta.util.ClickUtil;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.AppContext;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.Tracker;

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;

    /**
     * The adapter's own list, never null; it may end with the "-100" placeholder added by
     * setDatas.
     */
    private List<Movies20Bean> datas = new ArrayList<>();
    private Activity context;
    /**
     * List title, read at tap time by the placeholder card and by type-2 playback.
     */
    private String tilte;
    private String mlistId;
    private String videoType;
    private String itemType;
    private String moduleKey;
    private String artistName;
    /**
     * Chooses layout and sizing in onCreateViewHolder; holders that already exist keep the layout
     * they were created with.
     */
    private boolean isH;
    private final int screenWidth;
    /**
     * Optional; called on each real-movie tap that passes the fast-click guard.
     */
    private MovieClickListener onMovieItemClick;

    public MovieGridAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }


    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the numeric movie id, or 0 for an empty id, so the placeholder gets
        // -100; onCreateViewHolder ignores the type, so it only decides which items share recycled
        // holders.
        if (datas.size() > 0) {
            Movies20Bean data = datas.get(position);
            return TextUtils.isEmpty(data.getId()) ? 0 : Integer.parseInt(data.getId());
        }
        return super.getItemViewType(position);
    }


    private void setHolder_SearHolder(final MovieViewHolder holder, final int position) {
        final Movies20Bean bean = this.datas.get(position);
        // The placeholder card has no title or rating and a centred icon on a fixed background;
        // its tap opens the full list with the fields stored by setDatas.
        if (TextUtils.equals(bean.getId(), "-100")) {
            holder.titleView.setText("");
            holder.rateView.setVisibility(View.GONE);
            holder.rateContainer.setVisibility(View.GONE);
            holder.coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.coverView.setBackgroundColor(context.getResources().getColor(R.color.afD));
            holder.coverView.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.x4dotage_options));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    MovieListActivity.startMyActivity(context, tilte, mlistId, videoType, itemType, "1", "");
                }
            });
        } else {
            // Visibility and scale type are reset on every bind so settings from an earlier bind
            // of this holder do not carry over.
            holder.rateView.setVisibility(View.VISIBLE);
            holder.rateContainer.setVisibility(View.VISIBLE);
            holder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (TextUtils.isEmpty(bean.getRate())) {
                holder.rateContainer.setVisibility(View.GONE);
            } else {
                // A one-character rating gets ".0" added; for example "8" becomes "8.0". The bean
                // itself is changed, so a later bind sees three characters and adds nothing.
                if (bean.getRate().length() == 1) {
                    bean.setRate(bean.getRate()+".0");
                }
            }
            // The quality badge shows only when the quality equals the decoded value.
            if (TextUtils.equals(bean.getQuality(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                holder.qualityView.setVisibility(View.VISIBLE);
            } else {
                holder.qualityView.setVisibility(View.GONE);
            }
            holder.rateView.setText(bean.getRate());
            // Unless m_type_2 matches either decoded value, the subtitle is the episode text,
            // drawn bold in a highlight colour with a decoded prefix when new_flag is set;
            // otherwise it is the publication date.
            if (!TextUtils.equals(bean.getM_type_2(), ByteStringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.equals(bean.getM_type_2(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (TextUtils.isEmpty(bean.getNew_flag())) {
                    holder.subtitleView.setTextColor(context.getResources().getColor(R.color.aem));
                    holder.subtitleView.setText(bean.getSs_eps());
                    holder.subtitleView.setTypeface(Typeface.DEFAULT);
                } else {
                    holder.subtitleView.setTextColor(context.getResources().getColor(R.color.aIO));
                    holder.subtitleView.setText(ByteStringDecoder.getInstance().decodeId(444) + "" + bean.getSs_eps());
                    holder.subtitleView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            } else {
                holder.subtitleView.setText(bean.getPub_date());
            }
            holder.titleView.setText(bean.getTitle());
            ImageLoader.load(AppContext.getAppContext(), holder.coverView, bean.getCover(), R.drawable.n19platform_prefers);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The fast-click guard drops rapid repeat taps before anything runs, the
                    // listener included.
                    if (ClickUtil.isFastClick()) return;
                    if (onMovieItemClick != null) {
                        onMovieItemClick.onClick();
                    }
                    // from and subFrom are source codes passed to the log and playback calls,
                    // chosen by moduleKey; the third match keeps from at 13. Several branches
                    // clear the artistName field, and that empty value stays for later taps.
                    int from = 13;
                    int subFrom;
                    if (TextUtils.equals(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                        subFrom = 19;
                        from = 11;
                        artistName = "";
                    } else if (TextUtils.equals(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                        subFrom = 128;
                        from = 27;
                    } else if (TextUtils.equals(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                        subFrom = 23;
                    } else if (TextUtils.equals(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), moduleKey)) {
                        artistName = "";
                        from = 17;
                        if (TextUtils.equals(bean.getM_type_2(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            subFrom = 57;
                        } else if (TextUtils.equals(bean.getM_type_2(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            subFrom = 57;
                        } else {
                            subFrom = 58;
                        }
                    } else {
                        artistName = "";
                        subFrom = 21;
                        from = 12;
                    }
                    // An m_type_2 match on either value logs and opens type-1 playback; otherwise
                    // an m_type match opens type-2 playback with the list title. If neither
                    // matches, nothing opens, but the event below is still tracked.
                    if (TextUtils.equals(bean.getM_type_2(), ByteStringDecoder.decode(new byte[]{}, new byte[]{})) || TextUtils.equals(bean.getM_type_2(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        EventLogger.reportStream(bean.getId(), bean.getTitle(), from, subFrom, "", "", 1, 0, artistName, mlistId, bean.getId());
                        IntentHelper.downloadAndClose(context, bean.getId() + "", bean.getTitle(), 1, from, artistName, mlistId, false);
                    } else if (TextUtils.equals(bean.getM_type(), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        EventLogger.reportStream(bean.getId(), bean.getTitle(), from, subFrom, "", "", 2, 0, artistName, mlistId, bean.getId());
                        IntentHelper.downloadThenFinish(context, bean.getId() + "", "", "", from, 2, tilte, 3, "", "", false);
                    }
                    // Tracked on every tap that passes the fast-click guard.
                    Tracker.getInstance().trackEvent(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        View view;
        // The layout follows isH as it stands when this holder is created.
        if (isH) {
            view = inflater.inflate(R.layout.x9button_subtitle, parent, false);
        } else {
            view = inflater.inflate(R.layout.t15controls_container, parent, false);
        }
        return new MovieViewHolder(view, isH);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    /**
     * Null input keeps the current list; otherwise the contents become a copy of the given
     * references, and the "-100" placeholder is appended only when the input is non-empty and
     * isChildMore is set, so it is always last; 5 movies give 6 items. Nothing is notified.
     */
    public void setDatas(List<Movies20Bean> datas, boolean isChildMore) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            // Append a placeholder item that opens the full list
            if (datas.size() > 0 && isChildMore) {
                Movies20Bean movies20Bean = new Movies20Bean();
                movies20Bean.setId("-100");
                this.datas.add(movies20Bean);
            }
        }
    }

    public void setOnMovieItemClick(MovieClickListener onMovieItemClick) {
        this.onMovieItemClick = onMovieItemClick;
    }

    /**
     * Stores the list context first, then fills the list; click handlers read these fields at tap
     * time, while isH only affects holders created after this call.
     */
    public void setDatas(List<Movies20Bean> datas, boolean isChildMore, String tilte,
                         String mlistId, String videoType, String itemType, boolean isH, String moduleKey, String artistName) {
        this.tilte = tilte;
        this.isH = isH;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.itemType = itemType;
        this.moduleKey = moduleKey;
        this.artistName = artistName;
        setDatas(datas, isChildMore);
    }

    /**
     * Caches the card's views and sizes the card once, by the layout flag given at creation.
     */
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView coverView;
        LinearLayout rateContainer;
        TextView rateView;
        TextView subtitleView;
        TextView qualityView;
        TextView titleView;
        LinearLayout bottomContainer;

        public MovieViewHolder(View itemView, boolean isH) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.dLgW);
            coverView = itemView.findViewById(R.id.dOBY);
            rateView = itemView.findViewById(R.id.dcvt);
            titleView = itemView.findViewById(R.id.dgnW);
            qualityView = itemView.findViewById(R.id.dfTC);
            bottomContainer = itemView.findViewById(R.id.dGdn);
            subtitleView = itemView.findViewById(R.id.dnYu);
            rateContainer = itemView.findViewById(R.id.dHiS);
            // Horizontal layout: three cards per row with four 40-px gaps at 268:182; on a 1080-px
            // screen a card is (1080 - 160) / 3 = 306 wide and 306 * 268 / 182 = 450 tall, and the
            // bottom container takes the same width and the parent's height.
            if (isH) {
                int p = 40;
                int itemWidth = (screenWidth - p * 4) / 3;
                ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
                lp.width = itemWidth;
                lp.height = itemWidth * 268 / 182;
                rootLayout.setLayoutParams(lp);

                ViewGroup.LayoutParams lp1 = bottomContainer.getLayoutParams();
                lp1.width = itemWidth;
                lp1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomContainer.setLayoutParams(lp1);

            } else {
                // Other layout: the height comes from (width - 160) / 3 at 268:182 and the width
                // is then narrowed to h * 87 / 115; 720-px screens use 140 and 90/115 instead. At
                // 1080 px this gives 450 tall by 340 wide, at 720 px 284 tall by 222 wide.
                int itemWidth = (screenWidth - 160) / 3;
                int h = itemWidth * 268 / 182;
                if (screenWidth == 720) {
                    itemWidth = (screenWidth - 140) / 3;
                    h = itemWidth * 268 / 182;
                }
                ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
                if (screenWidth == 720) {
                    lp.width = h * 90 / 115;
                } else {
                    lp.width = h * 87 / 115;
                }
                lp.height = h;
                rootLayout.setLayoutParams(lp);
            }
        }
    }

    /**
     * Called with no arguments when a real movie card is tapped, before the tap is logged and
     * playback opens.
     */
    public interface MovieClickListener {
        void onClick();
    }
}
