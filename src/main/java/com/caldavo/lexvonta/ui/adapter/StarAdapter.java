/*
 * Shows artist cards, each with a photo and a name, in a RecyclerView. setDatas stores the list's
 * title, id, types and scene name, then replaces the adapter's list. Binding fills each card and
 * attaches a tap handler that passes a fast-click guard, sends two log events with the tab name
 * given to the constructor and the stored fields, and then opens a web page for the artist. Card
 * size is set once per holder from the screen width read in the constructor.
 */
package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.ModuleListBean;
import com.caldavo.lexvonta.data.bean.MovieHomeBean.DataBeanX.DataBean;
import com.caldavo.lexvonta.util.ClickUtil;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.AppContext;
import com.caldavo.lexvonta.util.IntentHelper;
import com.caldavo.lexvonta.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class StarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * The adapter's own list; setDatas replaces its contents.
     */
    private List<DataBean> datas = new ArrayList<>();
    private Activity context;
    /**
     * Fixed at construction and sent with every artist log event.
     */
    private String tabName;
    private String tilte;
    private String mlistId;
    private String videoType;
    private String itemType;
    private String scename;
    /**
     * Screen width in pixels, read once; holders size their cards from it.
     */
    private final int screenWidth;

    public StarAdapter(Activity context,String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }


    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the numeric artist id, or 0 for an empty id; onCreateViewHolder ignores
        // it, so it only decides which items share recycled holders.
        if (datas.size() > 0) {
            DataBean data = datas.get(position);
            return TextUtils.isEmpty(data.getId())?0:Integer.parseInt(data.getId());
        }
        return super.getItemViewType(position);
    }


    private void setHolder_SearHolder(StarViewHolder holder, int position) {
        final DataBean bean = this.datas.get(position);
        // Crop mode is set on every bind so the photo fills the card whatever an earlier bind
        // left.
        holder.coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.nameView.setText(bean.getStar_name());
        ImageLoader.load(AppContext.getAppContext(), holder.coverView, bean.getCover(), R.drawable.n19platform_prefers);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Rapid repeat taps are dropped; otherwise both log events are sent before the web
                // page opens.
                if (ClickUtil.isFastClick()) return;
                EventLogger.reportArtist(tabName,"6",bean.getId(),bean.getStar_name(),"3",scename,mlistId,tilte);
                EventLogger.reportSelection(14,bean.getId()+"",bean.getStar_name(),"","",3,scename,tilte,"","");
                IntentHelper.openWebPage(context,bean.getId(),bean.getStar_name(),bean.getCover());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        View view = inflater.inflate(R.layout.z16disable_localhost, parent, false);
        return new StarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StarViewHolder) {
            setHolder_SearHolder((StarViewHolder) holder, position);
        }
    }

    /**
     * Stores the list context used by the tap handlers, then replaces the list with a copy of the
     * given references; nothing is notified, so the caller must refresh the view.
     */
    public void setDatas(List<ModuleListBean.DataBeanX.DataBean> datas,
                         String tilte, String mlistId,String videoType,String itemType,String scename) {
        this.tilte = tilte;
        this.mlistId = mlistId;
        this.videoType = videoType;
        this.scename = scename;
        this.itemType = itemType;
        this.datas.clear();
        this.datas.addAll(datas);
    }

    /**
     * Caches the card's views and sizes the card once, at creation.
     */
    private class StarViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView coverView;
        TextView nameView;
        LinearLayout infoContainer;
        public StarViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.dLgW);
            coverView = itemView.findViewById(R.id.dOBY);
            nameView = itemView.findViewById(R.id.dgnW);
            infoContainer = itemView.findViewById(R.id.dGdn);
            // Height comes from (width - 180) / 3 at 268:182 and the width is narrowed to h * 87 /
            // 115; 720-px screens use 140 and 90/115. At 1080 px a card is 441 tall by 333 wide,
            // at 720 px 284 tall by 222 wide.
            int itemWidth = (screenWidth-180)/3;
            int h = itemWidth*268/182;
            if (screenWidth == 720) {
                itemWidth = (screenWidth - 140) / 3;
                h = itemWidth * 268 / 182;
            }
            ViewGroup.LayoutParams lp = rootLayout.getLayoutParams();
            if (screenWidth == 720) {
                lp.width = h *90/115;
            } else {
                lp.width = h *87/115;
            }

            lp.height = h;
            rootLayout.setLayoutParams(lp);
        }
    }
}
