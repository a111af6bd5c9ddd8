/*
 * A full-screen popup that lists channel items in a vertical RecyclerView and lets the user pick
 * one. The constructor inflates, binds and shows the window at the bottom right away, then
 * attaches the adapter and scrolls to the item already marked as selected. A tap on an item marks
 * only that item as selected, dismisses the popup and passes the position to ItemSelectListener.
 * Tapping the close icon or the root view only dismisses.
 */
package com.caldavo.lexvonta.ui.popwindow;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.ChannelResponse;
import com.caldavo.lexvonta.ui.adapter.ItemClickListener;
import com.caldavo.lexvonta.ui.adapter.SelectionAdapter;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.EventLogger;

import java.util.List;

public class SelectionPopupWindow extends PopupWindow implements ItemClickListener<ChannelResponse.ChannelItem> {

    @BindView(R.id.dHRy)
    LinearLayout root_view;
    @BindView(R.id.dboF)
    RecyclerView rv;
    @BindView(R.id.dNQa)
    IconImageView iv_close;
    private SelectionAdapter adapter;
    private List<ChannelResponse.ChannelItem> items;
    private ItemSelectListener listener;
    public Activity activity;

    public SelectionPopupWindow(Activity activity, List<ChannelResponse.ChannelItem> items) {
        // Match-parent size lets root_view cover the screen, so a tap anywhere outside the list
        // reaches its dismiss handler.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.items = items;
        this.activity = activity;
        setupContent(activity);
    }

    private void setupContent(Activity activity) {
        if (null == activity)
            return;
        EventLogger.reportClose("8");
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.u19loading_banish, null, false);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setTouchable(true);
        setOutsideTouchable(true);

        // The window is shown before the adapter is attached; rows appear once the adapter is set
        // and notified below.
        showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        adapter = new SelectionAdapter(activity, items);
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        adapter.setListener(this);
        adapter.notifyDataSetChanged();
        iv_close.setOnClickListener(new View.OnClickListener() {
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
        // Each selected item triggers another scroll, so if several are flagged, the last one
        // decides the position.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelect())
                    rv.scrollToPosition(i);
            }
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }

    @Override
    public void onItemClick(int position, ChannelResponse.ChannelItem item, View view) {
        // With no listener set, a tap changes no selection flags and leaves the popup open.
        if (listener != null) {
            for (ChannelResponse.ChannelItem temp : items)
                temp.setSelect(false);
            // Changes flags on the same list the caller passed in, so the caller sees the new
            // selection. For example, tapping position 2 clears every flag and then sets only item
            // 2.
            items.get(position).setSelect(true);
            dismiss();
            // The listener is called after dismiss, so it runs once the popup is already closed.
            listener.onItemSelected(position);
        }
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
