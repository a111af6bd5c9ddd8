package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.device.ConnectableDevice;
import com.caldavo.lexvonta.R;

import java.util.ArrayList;
import java.util.List;

/** The cast targets (found devices and other cast apps) by name; a tap hands the device to the listener. */
public class CastDeviceAdapter extends RecyclerView.Adapter<CastDeviceAdapter.DeviceHolder> {
    private final Context context;
    private final List<ConnectableDevice> datas = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public CastDeviceAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<ConnectableDevice> devices) {
        List<ConnectableDevice> copy = new ArrayList<>(devices);
        datas.clear();
        datas.addAll(copy);
    }

    public void setItemClickLister(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public DeviceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceHolder(LayoutInflater.from(context).inflate(R.layout.item_detail_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceHolder holder, int position) {
        final ConnectableDevice device = datas.get(position);
        holder.name.setText(device.getFriendlyName() != null ? device.getFriendlyName() : device.getModelName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(device);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class DeviceHolder extends RecyclerView.ViewHolder {
        TextView name;

        DeviceHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_text);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ConnectableDevice connectableDevice);
    }
}
