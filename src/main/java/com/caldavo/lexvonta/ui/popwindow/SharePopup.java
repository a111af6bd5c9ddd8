/*
 * Bottom share sheet that offers one entry for each of several apps found installed, plus two
 * fixed entries, in a four-column grid. The constructor inflates and shows the popup, creates the
 * item list and adapter, and sizes the grid before filling the list. Tapping an entry dismisses
 * the sheet and hands the entry to the ShareHandler that ShareHandlerFactory picks by the entry's
 * flags value. Tapping cancel or the background only dismisses.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.share.ShareApps;
import com.caldavo.lexvonta.share.ShareData;
import com.caldavo.lexvonta.share.ShareHandler;
import com.caldavo.lexvonta.share.ShareHandlerFactory;
import com.caldavo.lexvonta.ui.adapter.ItemClickListener;
import com.caldavo.lexvonta.ui.adapter.ShareAdapter;
import com.caldavo.lexvonta.util.EventReporter;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹框
 */

public class SharePopup extends PopupWindow implements ItemClickListener<ShareData> {
    /**
     * Constructor arguments that are written onto every ShareData entry in addShareItems.
     */
    private String shareTitle;
    private String shareLink;
    /**
     * Context handed to the share handler when an entry is tapped.
     */
    public Activity activity;
    @BindView(R.id.dNij)
    TextView tv_cancel;
    @BindView(R.id.dbTL)
    RecyclerView rv;
    @BindView(R.id.dHzw)
    LinearLayout root_view;
    /**
     * The adapter is built around this same list, so adding to items and then notifying the
     * adapter is how entries appear on screen.
     */
    private ShareAdapter adapter;
    private List<ShareData> items;
    /**
     * Covers the whole window in both directions, so the root layout catches taps outside the
     * grid.
     */
    public SharePopup(Activity activity,String link,String sharemtitle) {

        super(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
        this.shareTitle = sharemtitle;
        this.shareLink = link;
        this.activity = activity;
        setupView(activity);

    }

    /**
     * Appends one ShareData per installed app in this fixed order, and the grid shows entries in
     * the same order. Each entry gets a description, a number passed to setMessage and a flags
     * value. ShareHandlerFactory later chooses the handler by the flags value, and the twelve
     * flags values used here are all distinct.
     */
    private void addShareItems(Activity activity) {
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage4)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(109);
            item.setFlags(4);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage6)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(243);
            item.setFlags(11);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage2)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(271);
            item.setFlags(6);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage3)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(349);
            item.setFlags(9);
            items.add(item);

        }

        if (ShareApps.isAppInstalled(activity, ShareApps.whatsAppPackage)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(313);
            item.setFlags(2);
            items.add(item);
        }

        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage9)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(377);
            item.setFlags(8);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage1)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(213);
            item.setFlags(1);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage8)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(188);
            item.setFlags(10);
            items.add(item);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage5)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(187);
            item.setFlags(7);
            items.add(item);
        }

        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage7)) {
            ShareData item = new ShareData();
            item.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
            item.setMessage(73);
            item.setFlags(12);
            items.add(item);
        }
        // these two entries are always offered
        ShareData defaultItem = new ShareData();
        defaultItem.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
        defaultItem.setMessage(22);
        defaultItem.setFlags(3);
        items.add(defaultItem);

        ShareData lastItem = new ShareData();
        lastItem.setDescription(StringResolver.decode(new byte[]{}, new byte[]{}));
        lastItem.setMessage(91);
        lastItem.setFlags(13);
        items.add(lastItem);

        // Title and link are written onto every entry, the two fixed ones included, before the
        // grid is redrawn.
        for (ShareData data : items) {
            data.setTitle(shareLink);
            data.setLink(shareTitle);
        }
        // Needed because items changed after it was handed to the adapter.
        adapter.notifyDataSetChanged();

    }

    private void setupView(Activity activity) {
        if (activity != null) {
            // Page-show event "8" matches the page number 8 that onItemClick reports clicks under.
            EventReporter.logPageShow("8");
            View contentView = LayoutInflater.from(activity)
                    .inflate(R.layout.x23logout_incense, null, false);
            ButterKnife.bind(this, contentView);
            setContentView(contentView);
            setTouchable(true);
            setOutsideTouchable(true);

            // The popup is shown before any entries exist; they appear once addShareItems notifies
            // the adapter.
            showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            items = new ArrayList<>();
            adapter = new ShareAdapter(activity, items);
            // Four entries per row, so twelve entries fill three rows.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);

            rv.setLayoutManager(layoutManager);
            rv.setAdapter(adapter);
            adapter.setListener(this);

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // A tap on the root layout dismisses the sheet just as cancel does.
            root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The grid and the cancel button share one LayoutParams object, so both get the same
            // width: the screen height in landscape and the screen width in portrait, with wrapped
            // height.
            final ViewGroup.LayoutParams params = rv.getLayoutParams();
            if(activity.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
                params.width=ScreenUtil.getScreenHeight(activity);
            }else{
                params.width=ScreenUtil.getScreenWidth(activity);
            }
            params.height= WindowManager.LayoutParams.WRAP_CONTENT;
            rv.setLayoutParams(params);
            tv_cancel.setLayoutParams(params);

            addShareItems(activity);
        }
    }

    /**
     * Dismisses first, then asks the factory for a handler matching the entry's flags. If the
     * factory returns null, nothing is shared or logged. Any exception from the factory or the
     * handler is caught and ignored, so a failed share leaves the sheet closed with no message.
     */
    @Override
    public void onItemClick(int position, ShareData shareData, View itemView) {

        try {
            dismiss();
            ShareHandler shareHandler = ShareHandlerFactory.createHandler(shareData.getFlags());
            if (shareHandler != null) {
                // Logs the click under page 8 with the entry's description before the share
                // starts.
                EventReporter.logItemClick(8, shareData.getDescription(), 1);
                shareHandler.share(activity, shareData);
            }
        } catch (Exception e) {
        }
    }
    /**
     * Only forwards to PopupWindow.dismiss and adds no behavior of its own.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
