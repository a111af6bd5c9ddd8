/*
 * A full-screen share sheet that shows share targets in a four-column grid. setupView inflates,
 * binds and shows the window at the bottom, creates the adapter over an empty list, sizes the grid
 * and the cancel button, and then calls addItems. addItems adds one entry for each share app it
 * finds installed, out of ten package checks, and then adds two entries in every case. Each entry
 * holds a link built by StringDecoder, an extra-text number and an icon code, and every entry also
 * gets the source as subject and the category as body. Tapping an entry dismisses the sheet, gets
 * a ShareHandler for its icon code from ShareTypes, logs the link and shares.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.share.ShareApps;
import com.caldavo.lexvonta.share.ShareContentData;
import com.caldavo.lexvonta.share.ShareHandler;
import com.caldavo.lexvonta.share.ShareTypes;
import com.caldavo.lexvonta.ui.adapter.ItemClickListener;
import com.caldavo.lexvonta.ui.adapter.OptionAdapter;
import com.caldavo.lexvonta.util.EventLogger;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class SharePopupWindow extends PopupWindow implements ItemClickListener<ShareContentData> {

    @BindView(R.id.dHRy)
    LinearLayout root_view;
    @BindView(R.id.dboF)
    RecyclerView rv;
    @BindView(R.id.dnWg)
    TextView tv_cancel;
    private OptionAdapter adapter;
    private List<ShareContentData> items;
    public Activity activity;
    private String source;
    private String category;

    public SharePopupWindow(Activity activity, String source, String category) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.category = category;
        this.source = source;
        this.activity = activity;
        setupView(activity);
    }

    /**
     * The order of the checks sets the grid order. This needs items and adapter, which setupView
     * creates just before calling it.
     */
    private void addItems(Activity activity) {
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage4)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[]{}));
            shareContentData.setExtraText(109);
            shareContentData.setIconRes(4);
            items.add(shareContentData);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage6)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[]{}));
            shareContentData.setExtraText(243);
            shareContentData.setIconRes(11);
            items.add(shareContentData);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage2)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[]{}));
            shareContentData.setExtraText(271);
            shareContentData.setIconRes(6);
            items.add(shareContentData);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage3)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[]{}));
            shareContentData.setExtraText(349);
            shareContentData.setIconRes(9);
            items.add(shareContentData);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.whatsAppPackage)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[] {}));
            shareContentData.setExtraText(313);
            shareContentData.setIconRes(2);
            items.add(shareContentData);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage9)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[] {}));
            shareContentData.setExtraText(377);
            shareContentData.setIconRes(8);
            items.add(shareContentData);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage1)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[] {}));
            shareContentData.setExtraText(213);
            shareContentData.setIconRes(1);
            items.add(shareContentData);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage8)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[] {}));
            shareContentData.setExtraText(188);
            shareContentData.setIconRes(10);
            items.add(shareContentData);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage5)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[] {}));
            shareContentData.setExtraText(187);
            shareContentData.setIconRes(7);
            items.add(shareContentData);
        }
        if (ShareApps.isAppInstalled(activity, ShareApps.genericSharePackage7)) {
            ShareContentData shareContentData = new ShareContentData();
            shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[] {}));
            shareContentData.setExtraText(73);
            shareContentData.setIconRes(12);
            items.add(shareContentData);
        }
        // These two entries are added whether or not any app is installed, so the grid always has
        // at least two targets. With three matching apps it shows five.
        ShareContentData shareContentData = new ShareContentData();
        shareContentData.setLink(StringDecoder.decode(new byte[] {}, new byte[] {}));
        shareContentData.setExtraText(22);
        shareContentData.setIconRes(3);
        items.add(shareContentData);
        ShareContentData shareContentData2 = new ShareContentData();
        shareContentData2.setLink(StringDecoder.decode(new byte[] {}, new byte[] {}));
        shareContentData2.setExtraText(91);
        shareContentData2.setIconRes(13);
        items.add(shareContentData2);
        // Subject and body are set after all entries are added, so every entry carries the same
        // source and category.
        for (ShareContentData content : items) {
            content.setSubject(source);
            content.setBody(category);
        }
        adapter.notifyDataSetChanged();
    }

    private void setupView(Activity activity) {
        if (null == activity)
            return;
        EventLogger.reportClose("8");
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.o19recovery_flags, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setTouchable(true);
        setOutsideTouchable(true);
        showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // items and the adapter share one list instance, so what addItems adds shows up after the
        // notify call.
        List<ShareContentData> list = new ArrayList<>();
        items = list;
        adapter = new OptionAdapter(activity, list);

        // Four columns; for example, seven entries lay out as one row of four and one row of
        // three.
        GridLayoutManager manager = new GridLayoutManager(activity, 4);

        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        adapter.setListener(this);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // One LayoutParams object is given to both rv and tv_cancel, so both get the same width,
        // picked by the current orientation, and a wrap-content height.
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();

        int orientation = activity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            layoutParams.width = ScreenUtil.getLandscapeWidth(activity);
        } else {
            // 竖屏
            layoutParams.width = ScreenUtil.getPortraitWidth(activity);
        }
        //do adapt  content height
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rv.setLayoutParams(layoutParams);
        tv_cancel.setLayoutParams(layoutParams);
        addItems(activity);
    }

    @Override
    public void onItemClick(int position, ShareContentData item, View view) {
        // An exception from handler lookup or sharing is caught and ignored. dismiss comes first,
        // so the sheet closes in every case.
        try {
            dismiss();
            // The icon code chooses the handler. If no handler exists for the code, the tap only
            // dismisses, with no log and no share.
            ShareHandler handler = ShareTypes.createShareHandler(item.getIconRes());
            if (handler != null) {
                EventLogger.reportOpen(8, item.getLink(), 1);
                handler.share(activity, item);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
