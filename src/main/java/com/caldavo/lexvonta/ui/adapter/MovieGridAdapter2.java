/*
 * Shows movie cards either as a horizontal row or as a grid, built from a list of Movies20Bean
 * records, and can end the list with an extra card whose id is "-100". The nine-argument setDatas
 * stores the list context (title, list id, video and item types, module key, artist name) and the
 * orientation, then copies the records. The orientation has to be set before holders are created,
 * because onCreateViewHolder uses it to pick the layout and the holder uses it to size the poster.
 * Binding either draws the extra card, whose click opens MovieListActivity, or fills the rate,
 * quality, episode, title and cover of a real record. A click on a real card is debounced and
 * notifies the optional listener. It then reports an event with a source and opt_type chosen from
 * moduleKey, opens a download or player screen depending on the record's type, and posts a bus
 * event.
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
import com.caldavo.lexvonta.data.bean.MovieListResponse;
import com.caldavo.lexvonta.ui.activity.MovieListActivity;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.ClickGuard;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.RxBus;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieGridAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list. setDatas copies the caller's items into it, so later changes to
     * the caller's list are not seen here.
     */
    private List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    /**
     * An Activity rather than a plain Context, because the screens opened from card clicks are
     * started from it.
     */
    private Activity context;
    /**
     * Read once in the constructor. Every holder sizes its poster from this value.
     */
    private final int screenWidth;
    private LayoutInflater inflater;
    /**
     * Set only by the nine-argument setDatas. Holders that already exist keep the layout and sizes
     * they were created with.
     */
    private boolean isHorizontal=false;
    /**
     * Read by the click handlers. In every moduleKey branch except the second, a click sets
     * artistName to an empty string, and it stays empty until setDatas runs again.
     */
    private String tilte,mlistId,videoType,itemType,moduleKey,artistName;
    private OnMovieItemClickListener onMovieItemClick;

    public MovieGridAdapter2(Activity ctx) {
        this.context = ctx;
        this.screenWidth = ScreenUtil.getScreenWidth(ctx);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the record's id parsed as an int, or 0 when the id is empty. The extra
        // card therefore gets type -100, and a record with id "123" gets type 123. Holders are
        // only recycled between positions that share an id.
        if (datas.size()>0){
            return TextUtils.isEmpty(datas.get(position).getId())?0: Integer.parseInt(datas.get(position).getId());
        }
        // With an empty list this falls back to the default type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates MovieViewHolder, so this check always passes for holders
        // made by this adapter.
        if (holder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on first use and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // The layout depends on isHorizontal at creation time. viewType is not used here.
        View view=isHorizontal?inflater.inflate(R.layout.d11visible_initial, parent, false):inflater.inflate(R.layout.d6completed_real, parent, false);

        return new MovieViewHolder(view,isHorizontal);
    }

    /**
     * A null list leaves the current data unchanged. The extra "-100" card is added only when the
     * new list is non-empty and addBtn is true. Nothing is notified, so the caller must refresh
     * the RecyclerView.
     */
    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas,boolean addBtn) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
            if (datas.size()>0&&addBtn) {
                MovieListResponse.DataBeanX.DataBean.Movies20Bean bean=new MovieListResponse.DataBeanX.DataBean.Movies20Bean();
                bean.setId("-100");
                this.datas.add(bean);
            }
        }
    }

    private class MovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout posterContainer;
        ImageView coverImage;
        TextView titleText;
        TextView rateText,episodeText,qualityTag;
        LinearLayout infoLayout,rateLayout;

        public MovieViewHolder(View itemView,boolean isHorizontal) {
            super(itemView);
            posterContainer = (RelativeLayout) itemView.findViewById(R.id.dLpj);
            coverImage = (ImageView) itemView.findViewById(R.id.dOhV);
            rateText = (TextView) itemView.findViewById(R.id.dCdn);
            titleText = (TextView) itemView.findViewById(R.id.dgzH);
            qualityTag = (TextView) itemView.findViewById(R.id.dFIZ);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.dgfS);
            episodeText = (TextView) itemView.findViewById(R.id.dNLA);
            rateLayout = (LinearLayout) itemView.findViewById(R.id.dHPR);
            //根据屏幕宽度调整布局参数
            if(isHorizontal){
                // Horizontal cards take a third of the screen minus 160 px, with the height at a
                // 268:182 ratio. On a 1080 px screen: (1080-160)/3 = 306 wide and 306*268/182 =
                // 450 high, using integer division. The info block takes the same width, and
                // height -1 is MATCH_PARENT.
                int itemWidth =(screenWidth - 160)/3;
                ViewGroup.LayoutParams posterParams = posterContainer.getLayoutParams();
                posterParams.width =itemWidth;
                posterParams.height =itemWidth * 268 / 182;
                posterContainer.setLayoutParams(posterParams);
                ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
                infoParams.width =itemWidth;
                infoParams.height =-1;
                infoLayout.setLayoutParams(infoParams);

            }else {
                // In the grid, this value becomes the poster height. On a 1080 px screen: 306
                // becomes 450 high, and the width is 450*87/115 = 340.
                int itemWidth = (screenWidth - 160) / 3;
                itemWidth = itemWidth * 268 / 182;

                // A 720 px screen uses a 140 px margin and a wider ratio: (720-140)/3 = 193, which
                // gives 284 high and 284*90/115 = 222 wide. The info block is not resized in grid
                // mode.
                if (screenWidth == 720) {
                    itemWidth = (screenWidth - 140) / 3;
                    itemWidth = itemWidth * 268 / 182;
                }
                ViewGroup.LayoutParams posterParams = posterContainer.getLayoutParams();
                posterParams.height = itemWidth;
                if (screenWidth == 720) {
                    posterParams.width = itemWidth * 90 / 115;
                } else {
                    posterParams.width = itemWidth * 87 / 115;
                }
                posterContainer.setLayoutParams(posterParams);
            }
        }
    }

    /**
     * Takes no arguments. It is called on a real card's click, before the event report and
     * navigation.
     */
    public interface OnMovieItemClickListener {
        void onClick();
    }

    public void setOnMovieItemClick(OnMovieItemClickListener onMovieItemClick) {
        this.onMovieItemClick = onMovieItemClick;
    }

    /**
     * Stores the list context first so the click handlers and onCreateViewHolder can read it.
     * moduleType is stored as moduleKey.
     */
    public void setDatas(List<MovieListResponse.DataBeanX.DataBean.Movies20Bean> datas,boolean addBtn,String title,String mlistId,String videoType,String itemType,boolean isHorizontal,String moduleType,String artistName) {
        this.tilte=title;
        this.isHorizontal=isHorizontal;
        this.mlistId=mlistId;
        this.videoType=videoType;
        this.itemType=itemType;
        this.moduleKey=moduleType;
        this.artistName=artistName;
        setDatas(datas,addBtn);
    }

    private void setHolder_SearHolder(MovieViewHolder holder, int position) {
        MovieListResponse.DataBeanX.DataBean.Movies20Bean record = datas.get(position);

        // The extra card has no title or rating. It shows a drawable centred inside a coloured
        // background.
        if(TextUtils.equals(record.getId(),"-100")){
            holder.titleText.setText("");
            holder.rateText.setVisibility(View.GONE);
            holder.rateLayout.setVisibility(View.GONE);
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            holder.coverImage.setBackgroundColor(context.getResources().getColor(R.color.aEH));
            holder.coverImage.setImageDrawable(AppCompatResources.getDrawable(context,R.drawable.v16succeed_loop));
            // The extra card's click skips the fast-click guard and the listener. It opens the
            // full list using the stored list id, title and types.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MovieListActivity.startMyActivity(context,mlistId,tilte,videoType,itemType,"1","");
                }
            });
        }else {


            // Visibility and scale type are set on every bind, because a recycled view keeps
            // whatever the previous bind left.
            holder.rateText.setVisibility(View.VISIBLE);
            holder.rateLayout.setVisibility(View.VISIBLE);
            holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // An empty rate hides the rating row. A one-character rate gets ".0" appended, so "8"
            // becomes "8.0". The record itself is changed, so later binds see three characters and
            // append nothing.
            if (TextUtils.isEmpty(record.getRate())) {
                holder.rateLayout.setVisibility(View.GONE);
            } else if (record.getRate().length() == 1) {
                //防止评分只有1位
                record.setRate(record.getRate() + ".0");
            }

            if (TextUtils.equals(record.getQuality(), StringResolver.decode(new byte[]{},new byte[]{}))) {
                holder.qualityTag.setVisibility(View.VISIBLE);
            } else {
                holder.qualityTag.setVisibility(View.GONE);
            }

            // The text is set even when the rating row is hidden.
            holder.rateText.setText(record.getRate());
            // Records whose m_type_2 matches either resolved value show their publication date.
            // Otherwise the episode count is shown, either plain or, when new_flag is non-empty,
            // bold in another colour after the resolved string 444.
            if (TextUtils.equals(record.getM_type_2(), StringResolver.decode(new byte[]{},new byte[]{}))||TextUtils.equals(record.getM_type_2(),StringResolver.decode(new byte[]{},new byte[]{}))) {
                holder.episodeText.setText(record.getPub_date());
            } else if (TextUtils.isEmpty(record.getNew_flag())) {
                holder.episodeText.setTextColor(context.getResources().getColor(R.color.aDw));
                holder.episodeText.setText(record.getSs_eps());
                holder.episodeText.setTypeface(Typeface.DEFAULT);
            } else {
                holder.episodeText.setTextColor(context.getResources().getColor(R.color.aiB));
                holder.episodeText.setText(StringResolver.getInstance().getString(444) + "" + record.getSs_eps());
                holder.episodeText.setTypeface(Typeface.DEFAULT_BOLD);
            }

            holder.titleText.setText(record.getTitle());
            // Uses the application context and falls back to a placeholder drawable when the cover
            // fails or is missing.
            ImageLoader.load(UiUtils.getAppContext(), holder.coverImage, record.getCover(), R.drawable.u8handle_link);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click that ClickGuard reports as too fast does nothing at all.
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    if (onMovieItemClick != null) {
                        onMovieItemClick.onClick();
                    }
                    // Source starts at 13 and only the second moduleKey case keeps it. The cases
                    // give source/opt_type of 11/19, 13/23, 17/58 (17/57 when m_type_2 matches),
                    // or 12/21 for any other key.
                    int source=13;
                    int opt_type;
                    if(TextUtils.equals(StringResolver.decode(new byte[]{},new byte[]{}),moduleKey)){
                        source=11;
                        opt_type=19;
                        artistName="";
                    }else if(TextUtils.equals( StringResolver.decode(new byte[]{},new byte[]{}),moduleKey)){
                        opt_type=23;
                    }else if(TextUtils.equals(StringResolver.decode(new byte[]{},new byte[]{}),moduleKey)){
                        opt_type=58;
                        source=17;
                        artistName="";
                        if(TextUtils.equals(record.getM_type_2(), StringResolver.decode(new byte[]{},new byte[]{}))||TextUtils.equals(record.getM_type_2(),StringResolver.decode(new byte[]{},new byte[]{}))){
                            opt_type=57;
                        }
                    }else {
                        source=12;
                        opt_type=21;
                        artistName="";
                    }
                    // The download path passes 1 to the report and opens the download screen. The
                    // m_type path passes 2 and opens the player. When neither matches, nothing is
                    // reported or opened, but the bus event below is still posted.
                    if(TextUtils.equals(record.getM_type_2(), StringResolver.decode(new byte[]{},new byte[]{}))||TextUtils.equals(record.getM_type_2(),StringResolver.decode(new byte[]{},new byte[]{}))){
                        EventReporter.reportDetailClick(record.getId(),record.getTitle(),source,opt_type,"","",1,0,artistName,mlistId,record.getId());
                        ActivityLauncher.startDownload(context,""+record.getId(),record.getTitle(),1,source,artistName,mlistId,false);
                    }else if(TextUtils.equals(record.getM_type(), StringResolver.decode(new byte[]{},new byte[]{}))){
                        EventReporter.reportDetailClick(record.getId(),record.getTitle(),source,opt_type,"","",2,0,artistName,mlistId,record.getId());
                        ActivityLauncher.startPlayerAndFinish(context,""+record.getId(),"","",source,2,tilte,3,"","",false);
                    }
                    RxBus.getDefault().post(StringResolver.decode(new byte[]{},new byte[]{}));

                }
            });
        }
    }
}
