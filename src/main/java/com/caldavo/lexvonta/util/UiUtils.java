/*
 * Static helpers for Android UI work: keyboard control, top-activity checks, unit conversion,
 * dialog sizing, list and grid height measurement, styled text, view capture, view-tree walks and
 * resource lookup. Several build on one another. fitGridViewHeight and fitListViewHeight apply
 * heights from calculateGridHeight and calculateListHeight, and captureView measures through
 * measureView. adjustDialogWidth sizes from getScreenWidth, and appendText styles through
 * buildStyledText. Resource getters resolve through getAppContext, and the methods at the end
 * forward to these.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.IntegerRes;
import androidx.core.content.ContextCompat;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.base.App;

import java.util.ArrayList;
import java.util.List;

public class UiUtils {
	
	protected UiUtils(){
		
	}

	public static void hideKeyboard(Context context, View view)
	{
		// A null context or view makes this a no-op.
		if(context == null || view == null)
		{
			return;
		}

		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

		if(imm != null)
		{
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}


	public static boolean isAppInBackground(final Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = context.getPackageName();
		// Only the first returned task counts. The app is treated as in the background when that
		// task's top activity class name does not contain the package name, and an empty list
		// gives false.
		List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(3);
		if (taskList.size() > 0 && !taskList.get(0).topActivity.getClassName().contains(packageName)) {
			return true;
		}
		return false;
	}

	/**
	 * Each char must lie from 0x4E00 inclusive to 0x9FA5 exclusive. An empty string returns true
	 * because the loop never runs.
	 */
	public static boolean isAllChinese(String showNameEnc) {
		for (int i = 0; i < showNameEnc.length(); i++) {
			char charAt = showNameEnc.charAt(i);
			if (!(0x4e00 <= charAt && charAt < 0x9fa5)) {
				return false;
			}

		}
		return true;
	}
	
	

	/**
	 * 判断activity是否在顶部
	 */
	public static boolean isActivityOnTop(Activity act) {
		// Passes the activity's own class name, so any instance of the same class on top counts as
		// a match.
		if (null != act) {
			String topName = act.getClass().getName();
			return isClassOnTop(act, topName);
		}
		return false;
	}
	

	public static boolean isClassOnTop(final Context context,String topName) {
		if (null != context) {
			if(!TextUtils.isEmpty(topName)) {
				ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
				// Only the first running task is examined, and the name must equal its top
				// activity's full class name exactly. A null context, an empty name or no tasks
				// give false.
				List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
				if (null != runningTasks && runningTasks.size() > 0) {
					ActivityManager.RunningTaskInfo task = runningTasks.get(0);
					ComponentName top = task.topActivity;
					return topName.equals(top.getClassName());
				}
			}
		}
		return false;
	}

	/**
	 * 计算View的大小
	 */
	public static void measureView(View view) {
		// Missing params default to MATCH_PARENT width and WRAP_CONTENT height.
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(-1, -2);
		}
		// With a parent spec of 0 (UNSPECIFIED, size 0), only a positive lp.width yields an
		// EXACTLY spec. MATCH_PARENT or WRAP_CONTENT leave the width unconstrained.
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);
		int lpHeight = lp.height;
		int heightSpec;
		// Height is likewise exact only for a positive pixel value (120 gives EXACTLY 120) and
		// unconstrained otherwise.
		if (lpHeight > 0) {
			heightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
		} else {
			heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}
		view.measure(widthSpec, heightSpec);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int pxToDp(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to nearest: 302 px at density 3.0 gives 100.67 +
		// 0.5, truncated to 101.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 转换为 sp
	 */
	public static float pxToSp(Context context, float pxValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		// Unlike pxToDp, this returns an unrounded float, and it uses scaledDensity so the user's
		// font scale is included.
		return pxValue / fontScale;
	}

	public static Window adjustDialogWidth(AlertDialog d) {
		Window window = d.getWindow();
		window.setBackgroundDrawableResource(R.color.dialog_window_background);
		WindowManager.LayoutParams lp = window.getAttributes();
		int screenWidth = getScreenWidth(d.getContext());
		// Takes three quarters of the screen width, clamped to 350..1024 pixels. For example, 1080
		// gives 810, 400 gives 300 raised to 350, and 1600 gives 1200 capped at 1024.
		int adjustWidth = screenWidth * 3 / 4;
		if (adjustWidth < 350) {
			adjustWidth = 350;
		}
		if (adjustWidth > 1024) {
			adjustWidth = 1024;
		}
		lp.width = adjustWidth;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		return window;
	}

	public static void fitGridViewHeight(final GridView gridView) {
		ViewGroup.LayoutParams lp = gridView.getLayoutParams();
		// Sets the height to the summed row heights so the grid shows every item without
		// scrolling. The view must already have layout params.
		lp.height = calculateGridHeight(gridView);
		gridView.setLayoutParams(lp);
	}

	public static void fitListViewHeight(final ListView listView) {
		ViewGroup.LayoutParams lp = listView.getLayoutParams();
		// Works like fitGridViewHeight, but every item is measured, not one per row.
		lp.height = calculateListHeight(listView);
		listView.setLayoutParams(lp);
	}

	/**
	 * 延时弹出键盘
	 */
	public static void showKeyboardDelayed(final Context context, final View view) {
		if (context == null) {
			return;
		}
		// The Handler binds to the calling thread's Looper, so this must run on a thread that has
		// one. The keyboard is requested 500 ms later.
		Handler mHandler = new Handler();
		final int delay = 500;
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputMethodManager = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(view, 0);
			}
		}, delay);
	}

	public static void focusAndToggleKeyboard(EditText editText) {
		try {
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);
			editText.requestFocus();
			InputMethodManager inputMethodManager =
					(InputMethodManager) editText.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				// toggleSoftInput flips the current state, so calling this while the keyboard is
				// already showing can hide it instead.
				inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		} catch (Exception ignore) {
		}
	}

	public static void showKeyboardQuickly(final Context context, final View view) {
		if (context == null) {
			return;
		}
		Handler mHandler = new Handler();
		// Behaves like showKeyboardDelayed, but with a 100 ms delay.
		final int delay = 100;
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputMethodManager = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.showSoftInput(view, 0);
			}
		}, delay);
	}

	public static float spToPx(Context context, float spVal) {
		float density = context.getResources().getDisplayMetrics().scaledDensity;
		// No rounding is applied: 14 sp at scaledDensity 3.0 gives 42.0.
		return (spVal * density);
	}

	public static double parseNumber(String value) {
		String result = "";
		for (int i = 0; i < value.length(); i++) {
			// Keeps only digits and dots. So "$1,234.50" parses as 1234.5, "-5" loses its sign and
			// gives 5.0, and "1.2.3" fails to parse and returns 0.
			if ((value.charAt(i) <= '9' && value.charAt(i) >= '0') || value.charAt(i) == '.') {
				result = result + value.substring(i, i + 1);
			}
		}
		// A string with no digits or dots returns 0 without parsing.
		if (result.equals("")) {
			return 0;
		} else {
			double d = 0;
			try {
				d = Double.parseDouble(result);
			} catch (Exception e) {

			}
			return d;
		}
	}

	/**
	 * 把字符串中的数字都去掉
	 */
	public static String removeNumbers(String value) {
		String result = "";
		for (int i = 0; i < value.length(); i++) {
			// Dots are removed along with digits, so "v1.2b" becomes "vb".
			if ((value.charAt(i) <= '9' && value.charAt(i) >= '0') || value.charAt(i) == '.') {
			} else {
				result = result + value.substring(i, i + 1);
			}
		}
		return result;
	}

	public static void appendText(TextView textView, String text, int textSize, int color,
								  boolean bold) {
		// Empty text or a null view appends nothing.
		if (!TextUtils.isEmpty(text) && textView != null) {
			SpannableString s = buildStyledText(text, textSize, color, bold);
			textView.append(s);
		}
	}

	public static void appendTextSimple(TextView textView, String text, int textSize, boolean bold) {
		// Passes color 0, so buildStyledText adds no color span and the view's own text color
		// applies.
		appendText(textView, text, textSize, 0, bold);
	}


	public static Bitmap captureView(View v) {
		// Default WRAP_CONTENT params make measureView size the view to its content in both
		// directions, not the MATCH_PARENT width it assumes otherwise.
		if (v.getLayoutParams() == null) {
			v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		measureView(v);
		v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		// The old cache is destroyed first so the rebuilt bitmap reflects the new layout. The
		// result is the view's own drawing cache.
		v.destroyDrawingCache();
		v.buildDrawingCache();
		Bitmap cacheBitmap = v.getDrawingCache();
		return cacheBitmap;
	}

	public static int dpToPx(Context context, float dpVal) {
		float density = context.getResources().getDisplayMetrics().density;
		// 16 dp at density 2.75 gives 44.0 + 0.5, truncated to 44.
		int value = (int) (dpVal * density + 0.5f);
		return value;
	}


	/**
	 * Gives the same result as the other dpToPx, with the parameters in the opposite order.
	 */
	public static int dpToPx(int dpVal, Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		int value = (int) (dpVal * density + 0.5f);
		return value;
	}

	public static int getColorRes(int resId) {
		// Reads from the application resources without a theme.
		return getResources2().getColor(resId);
	}

	public static Context getAppContext() {
		// Every resource helper in this class reads through this application context, so results
		// follow app-level configuration, not any activity's.
		return App.getInstance().getApplicationContext();
	}

	public static Drawable getDrawableRes(int id) {
		Drawable result;
		// Context.getDrawable exists from API 21; older versions go through ContextCompat.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			result = getAppContext().getDrawable(id);
		} else {
			result = ContextCompat.getDrawable(getAppContext(), id);
		}
		return result;
	}
	
	/**
	 * 动态计算指定列数的GridView的子控件view的高度总和
	 */
	public static int calculateGridHeight(GridView gridView) {
		int height = 0;
		ListAdapter listAdapter;
		int totalCount;
		int columnNums;
		int rowNums;
		// Any failure during setup returns 0; examples are a null adapter or zero columns.
		try {
			listAdapter = gridView.getAdapter();
			totalCount = listAdapter.getCount();

			// 获取要显示的列数
			columnNums = gridView.getNumColumns();

			// 得到行数
			rowNums = totalCount / columnNums;
			// Rounds the row count up: 7 items in 3 columns give 2 rows plus 1 for the remainder,
			// so 3 rows.
			if (totalCount % columnNums != 0) {
				rowNums++;
			}
		} catch (Exception ignore) {
			return height;
		}
		try {
			// sum the height of the first item of each row
			for (int i = 0; i < totalCount; i += columnNums) {
				// In that example only items 0, 3 and 6 are measured, so each row counts as tall
				// as its first item. Each item is inflated fresh, without a convert view.
				View listItem = listAdapter.getView(i, null, gridView);
				listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				height += listItem.getMeasuredHeight();
			}
			// Vertical spacing is added once per row, including the last, and only when
			// FeatureFlags.isEnabled() returns true.
			if (FeatureFlags.isEnabled()) {
				height += rowNums * gridView.getVerticalSpacing();
			}
			// Padding is added last. An exception anywhere in this block returns the partial
			// height summed so far.
			height += gridView.getPaddingTop();
			height += gridView.getPaddingBottom();
		} catch (Exception ignore) {
		}
		return height;
	}
	
	public static int getIntegerRes(@IntegerRes int id) {
		return getResources2().getInteger(id);
	}
	
	/**
	 * 动态计算ListView子控件view的高度总和
	 */
	public static int calculateListHeight(ListView listView) {
		int height = 0;
		// Any exception, such as a null adapter, returns the height summed so far.
		try {
			ListAdapter listAdapter = listView.getAdapter();
			int totalCount = listAdapter.getCount();
			for (int i = 0; i < totalCount; i++) {
				// 获取listview的每一个item
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				// 获取item的高度和
				height += listItem.getMeasuredHeight();
			}

			// Dividers sit between items, so there is one fewer than the item count: 3 items of
			// 100 px with a 2 px divider give 304 before padding.
			height += ((listView.getDividerHeight()) * (totalCount - 1));
			height += listView.getPaddingTop();
			height += listView.getPaddingBottom();
		} catch (Exception ignore) {

		}
		return height;
	}
	
	public static String getPackageName2() {
		return getAppContext().getPackageName();
	}
	
	public static Resources getResources2() {
		return getAppContext().getResources();
	}

	public static String getStringRes(int id) {
		return getResources2().getString(id);
	}

	public static String getFormattedString(int formatResId, Object... formatArgs) {
		return getResources2().getString(formatResId, formatArgs);
	}

	public static String formatString(String formatResId, Object... formatArgs) {
		return FormatUtils.format(formatResId, formatArgs);
	}
	
	public static String[] getStringArray2(int id) {
		return getResources2().getStringArray(id);
	}

	public static class ViewFinder {
		private ViewFinder() {
		}

		@SuppressWarnings("unchecked")
		public static <T extends View> T findView(View holder, int key) {
			// The holder's tag holds this cache, so the tag must not be used for anything else, or
			// this cast fails.
			SparseArray<View> viewHolderList = (SparseArray<View>) holder.getTag();
			if (viewHolderList == null) {
				viewHolderList = new SparseArray<>();
				holder.setTag(viewHolderList);
			}
			// The first lookup for an id calls findViewById and caches the result; later lookups
			// come from the SparseArray. The return cast is unchecked, so asking for the wrong
			// type fails at the caller.
			View view = viewHolderList.get(key);
			if (view == null) {
				view = holder.findViewById(key);
				viewHolderList.put(key, view);
			}
			return (T) view;
		}
	}

	public static SpannableString buildStyledText(String text, int size, int color, boolean bold) {
		SpannableString spannableString = new SpannableString(text);
		int length = text.length();
		// AbsoluteSizeSpan with one argument takes the size in pixels. Every span here covers the
		// whole text.
		AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size);
		spannableString.setSpan(absoluteSizeSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		if (bold) {
			spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, length,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// Color 0 skips the color span, so fully transparent black cannot be requested.
		if (color != 0) {
			spannableString.setSpan(new ForegroundColorSpan(color), 0, length,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannableString;
	}


	public static List<View> getAllChildViews(ViewGroup view) {
		List<View> allchildren = new ArrayList<>();
		int count = view.getChildCount();
		if (count == 0) {
			return allchildren;
		}
		for (int i = 0; i < count; i++) {
			View viewchild = view.getChildAt(i);
			// Direct children that are groups are listed themselves, followed only by their leaf
			// descendants, so groups below the first level are left out. For example, root >
			// A(group) > B(group) > C gives [A, C].
			if (viewchild instanceof ViewGroup) {
				allchildren.add(viewchild);
				allchildren.addAll(getLeafViews((ViewGroup) viewchild));
			} else {
				allchildren.add(viewchild);
			}
		}
		return allchildren;
	}

	public static List<View> getLeafViews(ViewGroup view) {
		List<View> allchildren = new ArrayList<>();
		int count = view.getChildCount();
		if (count == 0) {
			return allchildren;
		}
		// Collects only non-group views, depth-first in child order; an empty group contributes
		// nothing.
		for (int i = 0; i < count; i++) {
			View viewchild = view.getChildAt(i);
			if (viewchild instanceof ViewGroup) {
				allchildren.addAll(getLeafViews((ViewGroup) viewchild));
			} else {
				allchildren.add(viewchild);
			}
		}
		return allchildren;
	}
	
	/* 获取 DPI */
	public static int getDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	/* 获取屏幕高度 */
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/* 获取屏幕宽度 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
	
	public static String formatSpeed(long bytesPerSecond) {
		// Formats a rate exactly as a file size.
		return formatFileSize(bytesPerSecond);
	}

	public static String formatFileSize(long size) {
		String fileSize = "";
		// Each range formats with the same resolved string. Below 1024 the byte count is passed
		// unchanged, so 512 gives 512.0.
		if (size < 1024L) {
			float fSizeKb = size / 1L;
			fileSize = FormatUtils.format(StringResolver.getInstance().getString(350), fSizeKb) + "";

		} else if (1024L <= size && size < 1024L * 1024L) {
			// Integer division happens before the float conversion, so 1536 gives 1.0, not 1.5.
			float fSizeKb = size / 1024L;
			fileSize = FormatUtils.format(StringResolver.getInstance().getString(350), fSizeKb) + "";
		} else {
			// Float division keeps the fraction: 1572864 gives 1.5.
			float fSizeKb = size / 1024F / 1024F;
			fileSize = FormatUtils.format(StringResolver.getInstance().getString(350), fSizeKb) + "";
		}

		return fileSize;
	}

	/**
	 * From here to the end, each method forwards its arguments unchanged to getAppContext() or to
	 * another method of this class.
	 */
	public static Context getContext() {
		return getAppContext();
	}

	public static String getString(int resId) {
		return getAppContext().getString(resId);
	}

	public static String getStringById(int resId) {
		return getString(resId);
	}

	public static int getColor(int resId) {
		return getColorRes(resId);
	}

	public static int getColorById(int resId) {
		return getColorRes(resId);
	}

	public static Drawable getDrawable(int resId) {
		return getDrawableRes(resId);
	}

	public static Drawable getDrawableById(int resId) {
		return getDrawableRes(resId);
	}

	public static Context get() {
		return getAppContext();
	}

	public static String getAppPackageName() {
		return getAppContext().getPackageName();
	}

	public static void hideSoftInput(Context context, View view) {
		hideKeyboard(context, view);
	}

	public static boolean isActivityTop(Activity act) {
		return isActivityOnTop(act);
	}

	public static String removeDigits(String value) {
		return removeNumbers(value);
	}

	public static int dpToPx2(Context context, float dpVal) {
		return dpToPx(context, dpVal);
	}
}
