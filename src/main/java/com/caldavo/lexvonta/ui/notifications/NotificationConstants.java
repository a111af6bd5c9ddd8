/*
 * Shared codes and keys for notifications: content type numbers, action request codes offset from
 * BASE_CODE, and action prefixes and extra keys decoded when the class loads.
 */
package com.caldavo.lexvonta.ui.notifications;

import com.caldavo.lexvonta.util.StorageUtils;
import com.caldavo.lexvonta.util.StringResolver;

public class NotificationConstants {

	public static final int BASE_CODE = 100;
	public static final int TYPE_MOVIE = 1;
	public static final int TYPE_SERIES = 2;
	public static final int TYPE_SONG = 3;
	public static final int TYPE_ARTIST = 4;
	/**
	 * No type uses the value 5; news is 6.
	 */
	public static final int TYPE_NEWS = 6;
	/**
	 * Action codes are BASE_CODE plus 901 to 908, so ACTION_OPEN_DETAIL is 1001; changing
	 * BASE_CODE shifts all eight together.
	 */
	public static final int ACTION_OPEN_DETAIL = BASE_CODE + 901;
	public static final int ACTION_OPEN_PLAYER = BASE_CODE + 902;
	public static final int ACTION_OPEN_URL = BASE_CODE + 903;
	public static final int ACTION_SHOW_PAGE = BASE_CODE + 904;
	/**
	 * Download takes the highest offset, 908, though declared before share; the eight codes 1001
	 * to 1008 remain distinct.
	 */
	public static final int ACTION_DOWNLOAD = BASE_CODE + 908;
	public static final int ACTION_SHARE = BASE_CODE + 905;
	public static final int ACTION_COLLECT = BASE_CODE + 906;
	public static final int ACTION_OPEN_NOTIFICATION = BASE_CODE + 907;
	/**
	 * Each prefix joins StorageUtils.packageName with a decoded suffix, reading packageName once
	 * at class initialization.
	 */
	public static final String PREFIX_ACTIVITY_ACTION = StorageUtils.packageName + StringResolver.decode(new byte[]{}, new byte[]{});
	public static final String PREFIX_SERVICE_ACTION = StorageUtils.packageName + StringResolver.decode(new byte[]{}, new byte[]{});
	public static final String PREFIX_RECEIVER_ACTION = StorageUtils.packageName + StringResolver.decode(new byte[]{}, new byte[]{});
	/**
	 * Extra keys are decoded once at class load and reused by every reader.
	 */
	public static final String KEY_ID = StringResolver.decode(new byte[]{}, new byte[]{});
	public static final String KEY_TITLE = StringResolver.decode(new byte[]{}, new byte[]{});
	public static final String KEY_CONTENT = StringResolver.decode(new byte[]{}, new byte[]{});
	public static final String KEY_IMAGE = StringResolver.decode(new byte[]{}, new byte[]{});
	public static final String KEY_DATE = StringResolver.decode(new byte[]{}, new byte[]{});
	public static final String KEY_SOURCE = StringResolver.decode(new byte[]{}, new byte[]{});
	public static final String KEY_EXTRA = StringResolver.decode(new byte[]{}, new byte[]{});
	public static final String KEY_SUBTITLE = StringResolver.decode(new byte[]{}, new byte[]{});
}
