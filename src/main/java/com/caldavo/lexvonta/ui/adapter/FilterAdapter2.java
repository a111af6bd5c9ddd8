package com.caldavo.lexvonta.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.data.bean.FilterItem;

import java.util.ArrayList;
import java.util.List;

/** One row of filter choices (type, country, order, year, genre); the chosen one is marked, a tap chooses another. */
public class FilterAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(FilterItem item);
    }

    private final Context context;
    private List<FilterItem> datas = new ArrayList<>();
    private ItemClickListener lister;

    public FilterAdapter2(Context context) {
        this.context = context;
    }

    public void setDatas(List<FilterItem> datas) {
        this.datas = datas == null ? new ArrayList<FilterItem>() : datas;
    }

    public void setItemClickLister(ItemClickListener lister) {
        this.lister = lister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView chip = new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        chip.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FilterItem item = datas.get(position);
        TextView chip = (TextView) holder.itemView;
        chip.setText(item.title);
        chip.setSelected(item.isselect);
        chip.setTypeface(item.isselect ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (FilterItem other : datas) {
                    other.isselect = false;
                }
                item.isselect = true;
                notifyDataSetChanged();
                if (lister != null) {
                    lister.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
