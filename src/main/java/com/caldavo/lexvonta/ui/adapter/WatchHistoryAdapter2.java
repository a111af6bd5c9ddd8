/*
 * Lists watch-history PlayRecords as cards, each with a progress bar, an episode label and a
 * delete button. setDatas copies the records without notifying the RecyclerView. Binding works out
 * the progress percentage with a floor of 3, builds an episode label only for videofrom 2, and
 * sets the click handlers. A card click reports an event and opens a screen chosen by videofrom.
 * The delete button opens a popup that removes the record through MovieRepository and then from
 * this adapter's list.
 */
package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.PlayRecord;
import com.caldavo.lexvonta.data.bean.HistoryRecord;
import com.caldavo.lexvonta.dservice.mservice.MovieRepository;
import com.caldavo.lexvonta.ui.popwindow.DialogPopWindow;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ActivityLauncher;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.HistoryConverter;
import com.caldavo.lexvonta.util.ImageLoader;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;
import com.caldavo.lexvonta.util.UiUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class WatchHistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PlayRecord> datas = new ArrayList<>();
    /**
     * A plain Context is enough here. Both the launch calls and the popup inflation take it.
     */
    private Context context;
    private final int screenWidth;
    private LayoutInflater inflater;

    public WatchHistoryAdapter2(Context ctx) {
        this.context = ctx;
        this.screenWidth = ScreenUtil.getScreenWidth(ctx);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WatchHistoryViewHolder) {
            setHolder_SearHolder((WatchHistoryViewHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.f2diplomats_events, parent, false);
        return new WatchHistoryViewHolder(view);
    }


    /**
     * A null list keeps the current records. The caller must refresh the RecyclerView afterwards.
     */
    public void setDatas(List<PlayRecord> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    private class WatchHistoryViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout posterContainer;
        ImageView coverImage;
        TextView titleText;
        TextView infoText;
        ProgressBar progressBar;
        TextView episodeText;
        LinearLayout infoLayout;
        IconImageView deleteButton;

        public WatchHistoryViewHolder(View itemView) {
            super(itemView);
            posterContainer = (RelativeLayout) itemView.findViewById(R.id.dLpj);

            coverImage = (ImageView) itemView.findViewById(R.id.dOhV);
            episodeText = (TextView) itemView.findViewById(R.id.dNLA);
            progressBar = (ProgressBar) itemView.findViewById(R.id.dcql);
            infoText = (TextView) itemView.findViewById(R.id.dCdn);
            titleText = (TextView) itemView.findViewById(R.id.dgzH);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.dgfS);
            deleteButton = (IconImageView) itemView.findViewById(R.id.dHGv);
            // The icon is chosen by a number passed to IconImageView.
            deleteButton.setMyImageDrawable( 481);


            //根据屏幕宽度调整布局参数
            int itemWidth = (screenWidth - 144) / 3;
            // Cards take a third of the screen minus 144 px, at a 268:182 height ratio. On a 1080
            // px screen: 936/3 = 312 wide and 312*268/182 = 459 high. Height -2 on the info block
            // is WRAP_CONTENT.
            ViewGroup.LayoutParams posterParams = posterContainer.getLayoutParams();
            posterParams.width = itemWidth;
            posterParams.height = itemWidth * 268 / 182;
            posterContainer.setLayoutParams(posterParams);
            ViewGroup.LayoutParams infoParams = infoLayout.getLayoutParams();
            infoParams.width = itemWidth;
            infoParams.height = -2;
            infoLayout.setLayoutParams(infoParams);
        }
    }

    private void setHolder_SearHolder(WatchHistoryViewHolder holder, int position) {
        PlayRecord record = datas.get(position);
        holder.titleText.setText(record.title);
        NumberFormat nt = NumberFormat.getPercentInstance();
        nt.setMaximumFractionDigits(2);

        try {
            // The percentage is truncated to an int and never drops below 3, so the bar always
            // shows some progress. For example, 450 of 1800 gives 25, and 10 of 1800 gives 0,
            // which becomes 3. A zero total or any exception also gives 3.
            if (record.totalPlayProgress != 0) {
                int percent = (int) ((float) record.playProgress / (float) record.totalPlayProgress * 100);
                holder.progressBar.setProgress(Math.max(percent, 3));//最低进度为3
            } else {
                holder.progressBar.setProgress(3);
            }
        } catch (Exception e) {
            holder.progressBar.setProgress(3);
        }

        // The label stays empty unless videofrom is 2 and both names are present. The episode name
        // is cut at its first ':' and has the resolved text removed, then it is joined to the
        // season part with a space.
        String ep = "";
        try {
            if (record.videofrom == 2&&!TextUtils.isEmpty(record.sName) && !TextUtils.isEmpty(record.eName)) {
                String cName = record.sName.replace(StringResolver.decode(new byte[]{},new byte[]{}), "");
                String eName = record.eName.split(":")[0].replace(StringResolver.decode(new byte[]{},new byte[]{}), "");

                ep = !TextUtils.isEmpty(cName) && cName.length() == 2 ? cName.replace("", "") : cName;
                ep += " " + (!TextUtils.isEmpty(eName) && eName.length() == 2 ? eName.replace("", "") : eName);
            }
        } catch (Exception e) {

        }
        holder.episodeText.setText(ep);

        // The listener captures the record and the position it was bound at. A full refresh after
        // a deletion rebinds these with current positions.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeletePop(record, position);
            }
        });
        ImageLoader.load(UiUtils.getAppContext(), holder.coverImage, record.postUrl, R.drawable.u8handle_link);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every card click is reported, even when videofrom matches none of the branches
                // below and no screen opens.
                EventReporter.reportClick(16,record.movieId,record.title);
                // videofrom 0 opens the download screen, 2 opens the player with videofrom passed
                // through, and 3 opens a video page. Any other value opens nothing.
                if(record.videofrom == 0){
                    ActivityLauncher.startDownload(context,record.movieId,record.title,1,24,"","",false);
                }else if(record.videofrom == 2){
                    ActivityLauncher.startPlayerAndFinish(context,record.movieId,"","",24,record.videofrom,record.title,3,"","",false);
                }else if(record.videofrom==3){
                    ActivityLauncher.openVideoPage(context,""+record.movieId,record.getTitle());
                }

            }
        });
    }

    /**
     * Shows a confirmation popup with the record's title. The cancel view only dismisses it, and
     * the confirm view deletes the record.
     */
    private void showDeletePop(PlayRecord record, int position) {
        View popView = LayoutInflater.from(context).inflate(R.layout.t0directed_cancel, null);
        DialogPopWindow customPop = new DialogPopWindow(popView, null);
        customPop.show();
        TextView textView = popView.findViewById(R.id.dBSn);
        popView.findViewById(R.id.dIsf).setOnClickListener(v -> customPop.dismiss());
        textView.setText(record.getTitle());
        popView.findViewById(R.id.dBdw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ArrayList<PlayRecord> pLists = new ArrayList<>();
                    ArrayList<HistoryRecord> rLists = new ArrayList<>();
                    // A videofrom 0 record is deleted as a PlayRecord. Any other record is
                    // converted to a HistoryRecord first, so one of the two lists passed on is
                    // always empty.
                    if(record.videofrom == 0){
                        pLists.add(record);
                    }else {
                        rLists.add(HistoryConverter.convert(record));
                    }
                    MovieRepository.getInstance().deleteProgressAndRecents(pLists,rLists);

                    if (datas != null) {
                        datas.remove(record);
                    }
                    // After the removal notice, the full refresh rebinds every row, which resets
                    // the positions captured by the delete listeners.
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    customPop.dismiss();
                } catch (Exception e) {
                    customPop.dismiss();
                }
            }
        });
    }

}
