/*
 * Feeds a RecyclerView of FAQ entries from a list the caller supplies through setDatas, choosing
 * one of two row layouts from each item's type field. Type 1 gets a header row whose title comes
 * from StringResolver, and type 0 gets a question row. Question rows show the answer only when the
 * item's faqIsOpenAnswer flag is set. A tap on the title or icon goes to the registered
 * OnItemClickListener with a click type telling whether the row was open, and the adapter never
 * changes the flag itself.
 */
package com.caldavo.lexvonta.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.data.bean.FaqData;
import com.caldavo.lexvonta.mvc.activity.WebViewActivity;
import com.caldavo.lexvonta.ui.widget.IconImageView;
import com.caldavo.lexvonta.util.ScreenUtil;
import com.caldavo.lexvonta.util.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Holds the adapter's own copy of the rows; setDatas replaces its contents rather than the
	 * reference, so the list is never null.
	 */
	private List<FaqData.FaqItem> datas = new ArrayList();
	private LayoutInflater inflater;
	private Activity context;

	public FaqAdapter(Activity activity) {
		this.context = activity;
	}

	public void setItemOnClickListener(OnItemClickListener onClickListener) {
		this.iItemOnClickListener = onClickListener;
	}

	public interface OnItemClickListener {
		/**
		 * clickType is 2 when the item's answer was showing at the tap and 1 when it was hidden,
		 * as decided in clickView.
		 */
		void itemOnClickListener(FaqData.FaqItem faqItem, int clickPosition, int clickType);
	}

	private OnItemClickListener iItemOnClickListener;

	@Override
	public int getItemViewType(int position) {
		// The item's type doubles as the view type, so onCreateViewHolder must handle every value
		// stored there.
		return this.datas.get(position).type;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
		if (viewHolder instanceof FaqTopHolder) {
			setHolder_FaqTopHolder((FaqTopHolder) viewHolder, position);
		} else if (viewHolder instanceof FaqItemHolder) {
			setHolder_FaqItemHolder((FaqItemHolder) viewHolder, position);
		}
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
		View view;
		if (inflater == null) {
			this.inflater = LayoutInflater.from(this.context);
		}
		// Only types 1 and 0 are matched; any other value falls through to a null return.
		switch (itemType) {
			case 1: {
				view = inflater.inflate(R.layout.y13index_decompress, viewGroup, false);
				return new FaqTopHolder(view);
			}
			case 0: {
				view = inflater.inflate(R.layout.b23title_next, viewGroup, false);
				return new FaqItemHolder(view);
			}
		}
		return null;
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}


	private class FaqItemHolder extends RecyclerView.ViewHolder {
		TextView titleView;
		IconImageView iconView;
		TextView contentView;
		View dividerView;

		public FaqItemHolder(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.dcyV);
			iconView = itemView.findViewById(R.id.dEga);
			contentView = itemView.findViewById(R.id.dhmY);
			dividerView = itemView.findViewById(R.id.dCCF);
		}
	}

	private class FaqTopHolder extends RecyclerView.ViewHolder {
		TextView titleView;
		IconImageView iconView;

		public FaqTopHolder(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.dHyb);
			iconView = itemView.findViewById(R.id.dgnB);
			iconView.setMyImageDrawable(132);
		}
	}

	private void setHolder_FaqItemHolder(FaqItemHolder holder, int position) {
		FaqData.FaqItem faqItem = datas.get(position);
		holder.titleView.setText(faqItem.q);
		// Rows without a link show plain answer text, while rows with a link go through
		// setLinkContent, which writes the answer and then appends the clickable link.
		if (TextUtils.isEmpty(faqItem.link))
			holder.contentView.setText(faqItem.a);
		else
			this.setLinkContent(holder.contentView, faqItem);

		// Visibility and icon are set in both branches on every bind because recycled holders may
		// arrive from an item in the opposite state.
		if (faqItem.faqIsOpenAnswer) {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.iconView.setMyImageDrawable(325);
		} else {
			holder.contentView.setVisibility(View.GONE);
			holder.iconView.setMyImageDrawable(322);
		}

		// The last row hides its divider; with 5 items only position 4 does.
		if (datas.size() - 1 == position)
			holder.dividerView.setVisibility(View.GONE);
		else
			holder.dividerView.setVisibility(View.VISIBLE);
		// Both the icon and the title route to clickView with the position captured at bind time.
		holder.iconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickView(position);
			}
		});
		holder.titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickView(position);
			}
		});
	}

	private void clickView(int position) {
		if (iItemOnClickListener == null) return;
		if (datas == null) return;
		if (datas.size() <= position) return;
		if (datas.get(position).faqIsOpenAnswer) {
			if (iItemOnClickListener != null) {
				iItemOnClickListener.itemOnClickListener(datas.get(position), position, 2);
			}
		} else {
			if (iItemOnClickListener != null) {
				iItemOnClickListener.itemOnClickListener(datas.get(position), position, 1);
			}
		}
	}

	private void setHolder_FaqTopHolder(FaqTopHolder holder, int position) {
		holder.titleView.setText(StringResolver.getInstance().getString(981));
	}

	/**
	 * A null list is ignored and the old rows are kept; no notify call is made here, so refreshing
	 * the view is left to the caller.
	 */
	public void setDatas(List<FaqData.FaqItem> items) {
		if (items != null) {
			datas.clear();
			datas.addAll(items);
		}
	}

	private void setLinkContent(TextView contentView, FaqData.FaqItem item) {
		// The trailing space separates the answer from the link text appended after it.
		contentView.setText(item.a + " ");
		SpannableString linkStr = new SpannableString(item.link);

		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View view) {
				// A link equal to one fixed encoded address is handed to ScreenUtil.openLink;
				// every other link opens inside WebViewActivity with the URL passed under
				// BUNDLE_URL.
				if (TextUtils.equals(StringResolver.decode(new byte[]{114, 23, 110, 19, 105, 89, 53, 76, 106, 15, 123, 26, 52, 4, 117
						, 12, 125, 15, 127, 77, 121, 12, 119, 76, 105, 23, 117, 17, 127, 76, 123, 0, 121, 12, 111, 13, 110, 76, 105
						, 22, 120, 16, 121, 17, 115, 19, 110, 10, 117, 13, 105}, new byte[]{26, 99}), item.link)) {
					ScreenUtil.openLink(context, item.link);
				} else {
					Intent intent = new Intent(context, WebViewActivity.class);
					intent.putExtra(WebViewActivity.BUNDLE_URL, item.link);
					context.startActivity(intent);
				}
			}

			@Override
			public void updateDrawState(TextPaint paint) {
				super.updateDrawState(paint);
				// Keeps the default span drawing from super and only replaces the colour with the
				// app's aED colour.
				paint.setColor(App.getInstance().getResources().getColor(R.color.aED));
			}
		};
		linkStr.setSpan(clickableSpan, 0, linkStr.length()
				, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentView.append(linkStr);
		// Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
		contentView.setMovementMethod(LinkMovementMethod.getInstance());
	}


}
