/*
 * Shows a filter screen. onCreate styles the window, reads the type, tab name, list ID and genre
 * from the launching Intent, defaults the type and logs an analytics event. initView then sets up
 * the toolbar and title and installs a FilterFragment built from those four values. The static
 * startMyActivity overloads are the launch entry points and put up to three of these extras. The
 * @BindView fields must be bound before initView touches them.
 */
package com.caldavo.lexvonta.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.core.manager.config.AppConfig;
import com.caldavo.lexvonta.base.BaseActivity;
import com.caldavo.lexvonta.ui.fragment.FilterFragment;
import com.caldavo.lexvonta.util.DataTrackerUtils;
import com.caldavo.lexvonta.util.StringDecoder;

public class FilterActivity2 extends BaseActivity {

	@BindView(R.id.dDwi)
	Toolbar toolbar;

	@BindView(R.id.djCn)
	TextView tv_title;

	/**
	 * These launch values are read from Intent extras in onCreate and passed to
	 * FilterFragment.newInstance unchanged, except for the type default.
	 */
	private int type;
	private String tabName;
	private String listID;
	private String genre;

	@Override
	protected void setViewText() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.h12stared_filter;
	}

	@Override
	protected String pageName() {
		return null;
	}

	private void initView(){

		// Tapping anywhere on the toolbar closes the screen.
		toolbar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// The title text comes from StringDecoder, and the entry is chosen by whether AppConfig
		// reports itself enabled.
		if(AppConfig.getInstance().isEnabled()) {
			tv_title.setText(StringDecoder.getInstance().getString(30));
		} else {
			tv_title.setText(StringDecoder.getInstance().getString(124));
		}

		FilterFragment filterFragment = FilterFragment.newInstance(type, genre, listID, tabName, true);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.dEnE,filterFragment);
		// commitAllowingStateLoss does not throw if the activity's state has already been saved,
		// but the replacement can then be lost if the activity is restored.
		ft.commitAllowingStateLoss();
	}

	/**
	 * Each overload builds an explicit Intent for this activity and stores its arguments as
	 * extras. Extras left out read back as 0 for type and null for the strings.
	 */
	public static void startMyActivity(Context context,int type){
		Intent intent = new Intent(context,FilterActivity2.class);
		intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),type);
		context.startActivity(intent);
	}



	public static void startMyActivity(Context context,int type ,String tabName){
		Intent intent = new Intent(context,FilterActivity2.class);
		intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),type);
		intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),tabName);
		context.startActivity(intent);
	}

	public static void startMyActivity(Context context,int type ,String tabName,String listID){
		Intent intent = new Intent(context,FilterActivity2.class);
		intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),type);
		intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),tabName);
		intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),listID);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Android accepts requestFeature only before the content view is installed, so this call
		// runs ahead of super.onCreate.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		int version= Build.VERSION.SDK_INT;
		// From Lollipop on, the status bar is drawn transparent and the layout extends beneath it.
		if (version>= Build.VERSION_CODES.LOLLIPOP){
			Window window= getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
		super.onCreate(savedInstanceState);

		type = getIntent().getIntExtra(StringDecoder.decode(new byte[]{},new byte[]{}),0);
		tabName = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
		listID = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
		genre = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));

		// A missing type extra reads as 0, and so does an explicit 0; both become type 3.
		if(type == 0) {
			type = 3;
		}

		// With no tab name (null or empty), the filter page is logged. Otherwise a home-list event
		// is logged with page ID "3" for type 1 and "4" for any other type, so type 2 gives "4".
		if(TextUtils.isEmpty(tabName)) {
			DataTrackerUtils.trackFilterPage(type);
			DataTrackerUtils.trackFilter(3,"","","","",type);
		} else {
			String pageID = type == 1 ? "3" : "4";
			DataTrackerUtils.trackHomeList(pageID,"8", listID, tabName);
		}

		initView();
	}
}
