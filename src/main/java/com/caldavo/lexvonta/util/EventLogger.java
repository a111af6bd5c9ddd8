/*
 * Builds and sends analytics reports for app events. Most public methods take a fresh HashMap of
 * device, app and account fields from buildCommonParams. They add a ReportKeys event constant and
 * their own arguments as strings, then pass the map to sendReport. sendReport drops the map while
 * DataSource.isDowbload() is false; otherwise it fills in null values and posts the map through
 * RequestApi.reportDataPoint. The only state kept across calls is a lazily fetched StorageManager,
 * which buildCommonParams uses through hasRemovableStorage to flag removable storage. A number of
 * public methods take arguments and do nothing, and several event methods share one event constant
 * and differ only in the fields they add.
 */
package com.caldavo.lexvonta.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.caldavo.lexvonta.base.App;
import com.caldavo.lexvonta.api.ApiCallback;
import com.caldavo.lexvonta.api.RequestApi;
import com.caldavo.lexvonta.billing.store.PurchaseManager;
import com.caldavo.lexvonta.core.user.UserManager;
import com.caldavo.lexvonta.data.DataSource;
import com.caldavo.lexvonta.data.SearchPoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventLogger {

	/**
	 * Makes every value in the map non-null before it is posted, so the request layer never sees a
	 * null value. A null or empty map is left alone. Keys are never touched, so a null key passes
	 * through unchanged. sendReport calls this only after its gate passes, so a dropped report is
	 * never scanned.
	 */
	private static void replaceNullValues(Map<String, String> dataPoints) {
		if (dataPoints != null && dataPoints.size() > 0) {
			// Changing a value through Map.Entry.setValue is allowed during iteration because the
			// map's structure does not change, so no ConcurrentModificationException is thrown.
			for (Map.Entry<String, String> entry : dataPoints.entrySet()) {
				if (entry.getValue() == null) {
					entry.setValue("");
				}
			}
		}
	}

	/**
	 * Sends a playback event with nine fields. Every argument except encoding goes through string
	 * concatenation, so a null song becomes the literal text "null" and bitrate 320 becomes "320".
	 * A null encoding stays null until replaceNullValues rewrites it. Callers wanting a true blank
	 * for song must pass a non-null string.
	 */
	public static void reportPlayback(String data, String url, int bitrate, int duration, String serial, String song, int title,
									  int status, String encoding) {
		// The common fields go in first and the event fields after, so an event put with a key
		// equal to a common key replaces the common value. Apart from that case, the order of puts
		// has no effect, because a HashMap keeps no insertion order.
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		// The event constant is just one more map entry. Any later put that produces an equal key
		// would overwrite it, so the code depends on the decoded event key differing from the
		// field keys.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_PLAYBACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				song + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				title + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				encoding);
		sendReport(dataPoints);
	}

	/**
	 * Sends a purchase event with twelve caller fields plus, when one exists, the product of the
	 * current billing purchase. The string parameters are stored raw, so nulls reach sendReport
	 * and are filled in there. The three ints are concatenated, so duration 0 is sent as "0"
	 * rather than left out.
	 */
	public static void reportPurchase(String serial, int duration, int bitrate, String transaction,
									  String current, String support, String weapon, String encoderVersion,
									  String farPoint, String source, int pcm, String encoding) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_PURCHASE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				transaction);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				current);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				support);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), weapon);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				encoderVersion);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				farPoint);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pcm + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				encoding);

		// The purchase is read at report time from the PurchaseManager singleton, not passed in.
		// Two calls made around a purchase change can therefore carry different product fields
		// even with the same arguments.
		com.android.billingclient.api.Purchase purch = PurchaseManager.getInstance().getCurrentPurchase();
		if (purch != null) {
			// Takes only the first product of the purchase. The product list must hold at least
			// one element, or get(0) throws IndexOutOfBoundsException before sendReport runs and
			// the event is lost. The cast matches the List of String that Purchase.getProducts
			// returns.
			String sku = (String) purch.getProducts().get(0);
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					sku);
		}

		sendReport(dataPoints);
	}

	/**
	 * Sends a download event. data is put twice under two separately decoded keys, and the
	 * duration int is the only concatenated value. The string fields stay raw, so a null url or
	 * song reaches sendReport and is replaced there rather than becoming "null".
	 */
	public static void reportDownload(String data, String url, String bitrate,
									  String serial, String song, int duration) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_DOWNLOAD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), song);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a playback event like reportPlayback but also records cache and pcm. Here encoding is
	 * concatenated as well, so a null encoding is sent as the text "null", unlike reportPlayback,
	 * where it stays null and is filled in later. For example, cache 1 and pcm 0 produce "1" and
	 * "0".
	 */
	public static void reportPlaybackDetail(String data, String url, int bitrate, int duration, String serial, String song, int title,
											int status, String encoding, int cache, int pcm) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_PLAYBACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				song + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				title+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				encoding+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				cache+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				pcm+ "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a search event with two raw string fields. Null arguments are allowed and are filled
	 * in by sendReport.
	 */
	public static void reportSearch(String data, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_SEARCH);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);

		sendReport(dataPoints);
	}

	/**
	 * Sends an input event. The url argument is rewritten through String.replace before being
	 * stored, so the recorded value is the rewritten text and not the caller's original string.
	 */
	public static void reportInput(int param, String data, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		// TextUtils.isEmpty is true for null as well as for a zero-length string. A null url
		// therefore skips the replace, cannot cause a NullPointerException, and is stored as null
		// for sendReport to fill in.
		if(!TextUtils.isEmpty(url)){
			url = url.replace("", " ");
		}

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_INPUT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), param + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);

		sendReport(dataPoints);
	}

	/**
	 * Sends an event tagged with ReportKeys.EVENT_DOWNLOAD, the same constant reportDownload uses,
	 * so the two reports differ only in their fields. title, status, encoding, duration, value and
	 * info are concatenated, so nulls among them become "null". The other strings stay raw.
	 */
	public static void reportShare(String data, String url, String bitrate,
			String serial, String song, int title, int status, String encoding,
			String duration, String value, String info) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_DOWNLOAD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), song);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				title + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encoding
				+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), info + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a playback event carrying the reportPlayback fields plus format, pcm, end, prior,
	 * subsequent and cache. Only the int fields and the first few strings are concatenated.
	 * format, pcm, end, prior and subsequent are stored raw and get null-filled by sendReport.
	 */
	public static void reportPlaybackEnd(String data, String url, int bitrate, int duration, String serial, String song, int title,
										 int status, String encoding, String format, int cache, String pcm, String end, String prior, String subsequent) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_PLAYBACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				song + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				title + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				encoding);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				format);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				pcm);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				end);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				prior);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				subsequent);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				cache+ "");
		// The value depends on UserManager.isLoggedIn() at the moment of reporting, not when
		// playback ended. A login or logout in between changes what this event records.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				UserManager.isLoggedIn() ? "" : "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a page-view event with the page name stored raw. A null name is filled in by
	 * sendReport.
	 */
	public static void reportPageView(String name) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_PAGE_VIEW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);

		sendReport(dataPoints);
	}

	/**
	 * Sends an action event in which serial, when non-empty, is rewritten by String.replace before
	 * being stored. bitrate, data, url and status are concatenated, so a null data or url becomes
	 * "null". serial itself is not concatenated, so a null serial stays null until sendReport.
	 */
	public static void reportAction(int bitrate, String data, String url, String serial, int status) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		// The emptiness check guards the replace call against a null serial. An empty serial is
		// stored as is.
		if(!TextUtils.isEmpty(serial)){
			serial = serial.replace("", " ");
		}

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_ACTION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url
				+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status
				+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), serial);

		sendReport(dataPoints);
	}

	/**
	 * Sends a playback event with the common playback fields plus end and subtitle. encoding, end
	 * and subtitle are stored raw, while the earlier strings are concatenated. For example, a null
	 * subtitle is filled in by sendReport, but a null url is sent as "null".
	 */
	public static void reportStream(String data, String url, int bitrate, int duration, String serial, String song, int title,
									int status, String encoding, String end, String subtitle) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_PLAYBACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				song + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				title + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encoding);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), end);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				subtitle);

		sendReport(dataPoints);
	}

	/**
	 * Sends a keyword event whose only field is the raw data string.
	 */
	public static void reportKeyword(String data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_KEYWORD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);

		sendReport(dataPoints);
	}

	/**
	 * Sends a search-result event. serial must be non-null, because replace is called on it with
	 * no emptiness check; a null serial throws NullPointerException and no event is sent. i,
	 * bitrate, title, duration and status are concatenated, so i 3 becomes "3".
	 */
	public static void reportSearchResult(String data, int i, String url, int bitrate, String serial, String song, int title, int duration, int status) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		// The rewritten copy str is what gets stored; the serial parameter itself is not recorded.
		String str = serial.replace("", " ");

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SEARCH_RESULT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), str + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), song + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status + "");

		// TextUtils.equals tolerates a null data. Only when data matches the literal does the map
		// also carry StorageUtils.selectedPath, which is read from a static field when the report
		// is built.
		if(TextUtils.equals(data, "")){
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StorageUtils.selectedPath);
		}

		sendReport(dataPoints);
	}

	/**
	 * Sends a count event whose one field is the int proxy as text, for example 7 becomes "7".
	 */
	public static void reportCount(int proxy) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_COUNT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), proxy + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a playback-start event with the common playback fields plus encoding, queue and order,
	 * which are stored raw. The source parameter is not put into the map.
	 */
	public static void reportPlaybackStart(String data, String url, int bitrate, int duration, String serial, String song, int title,
										   int status, String encoding, String source, String queue, String order) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_PLAYBACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				song + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				title + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encoding);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), queue);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), order);

		sendReport(dataPoints);
	}

	/**
	 * Sends an error event with bitrate, data, serial and song, all concatenated, so a null song
	 * is sent as "null". The url parameter is not put into the map.
	 */
	public static void reportError(int bitrate, String data, String url, String serial,
			String song) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_ERROR);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				song + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a playback-state event pairing the int status with the raw name.
	 */
	public static void reportPlaybackState(int status, String name) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_PLAYBACK_STATE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);

		sendReport(dataPoints);
	}

	/**
	 * Sends the count-one event, built exactly like reportCount but tagged with
	 * ReportKeys.EVENT_COUNT_ONE.
	 */
	public static void reportCountOne(int proxy) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_COUNT_ONE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), proxy + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a download-status event. requestId, detail and error are stored raw, so null-filled by
	 * sendReport, and status is concatenated.
	 */
	public static void reportDownloadStatus(String requestId, String detail, int status, String error) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_DOWNLOAD_STATUS);
		// These puts sit on one source line but run in order, the same as separate statements.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestId);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), error);

		sendReport(dataPoints);
	}

	/**
	 * Sends a login event with two raw strings. This overload differs from the five-argument
	 * reportLogin, which records a source and an int.
	 */
	public static void reportLogin(String data, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_LOGIN);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);

		sendReport(dataPoints);
	}

	/**
	 * Sends a pair event; both ints are stored as decimal text, for example data 2 and url 5 give
	 * "2" and "5".
	 */
	public static void reportPair(int data, int url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_PAIR);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an event tagged with ReportKeys.EVENT_DOWNLOAD_STATUS, the same constant
	 * reportDownloadStatus uses, but with twenty-two fields. Every argument is concatenated, so
	 * long values keep all digits (for example 9876543210L becomes "9876543210") and null strings
	 * such as subtitle or retry are sent as "null".
	 */
	public static void reportDetailedStats(String i, String data, String ads, String year,
			int bitrate, long url, int serial, long song, long title, long duration, long status,
			long encoding, long end, String subtitle, long prior, long subsequent,
			String retry, long revisit, long stay, long leave,
                                           int awake, long back) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_DOWNLOAD_STATUS);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				i + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ads + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				year + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url
				+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), song
				+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				title + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				encoding + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), end
				+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				subtitle + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), prior
				+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				subsequent + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				retry + "");

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				revisit + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				stay + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				leave + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				awake + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				back + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a playback event with sixteen fields. bitrate through count and cache are
	 * concatenated, while retry, live, pcm, prior and subsequent stay raw and are null-filled by
	 * sendReport.
	 */
	public static void reportPlaybackFull(String data, String url, int bitrate, int duration,
			String serial, String song, int title, int status, String encoding, int count, int cache,
			String pcm, String retry, String live, String prior, String subsequent) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_PLAYBACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				serial + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				song + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				title + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encoding + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), retry);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), live);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				cache + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pcm);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), prior);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				subsequent);

		sendReport(dataPoints);
	}

	/**
	 * Sends a range event with two int fields as text.
	 */
	public static void reportRange(int data, int url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_RANGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a task event in which data is concatenated and url, bitrate and serial are stored raw.
	 */
	public static void reportTask(int data, String url, String bitrate, String serial) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_TASK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), bitrate);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), serial);

		sendReport(dataPoints);
	}

	/**
	 * Central exit point for every report method. The gate below runs after the caller has already
	 * built the full map, so the cost of buildCommonParams is paid even when the report is
	 * dropped. The map is passed on as it is, after null values have been filled in.
	 */
	public static void sendReport(Map<String, String> dataPoints) {
		// 没有下载不统计
		if (DataSource.isDowbload() == false){
			// Returning here drops the report completely. Nothing is queued for later, so events
			// raised before the flag turns true are never sent.
			return;
		}
		// Null filling must happen before the request, because raw string parameters from callers
		// can be null.
		replaceNullValues(dataPoints);

		// The request is handed to RequestApi with a new anonymous callback each time.
		RequestApi.reportDataPoint(dataPoints, new ApiCallback() {

			// Left empty, so a successful post changes no state here.
			@Override
			public void onSuccess(int status, String det) {

			}

			// Left empty, so a failed post is neither retried nor stored, and the report is lost.
			@Override
			public void onFailed(int status, String det) {

			}

			
		});
	}

	/**
	 * Sends a profile-detail event made of eleven raw strings, each null-filled by sendReport when
	 * absent.
	 */
	public static void reportProfileDetail(String id, String name, String type, String source, String value,
			String extra, String detail, String status, String reason, String tag, String label) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PROFILE_DETAIL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tag);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), label);

		sendReport(dataPoints);
	}

	/**
	 * Sends a task event with ten fields. id, name, source and url are concatenated, so a null id
	 * is sent as "null", while extra stays raw and is null-filled. Ints such as position 4 become
	 * "4".
	 */
	public static void reportTaskDetail(int type, String id, String name, String source, String url,
			int count, int index, int state, int position, String extra) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TASK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), index + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);

		sendReport(dataPoints);
	}

	/**
	 * Sends a tab-select event with the tab index as text.
	 */
	public static void reportTabSelect(int index) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAB_SELECT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), index + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a feedback event with the type and content strings stored raw.
	 */
	public static void reportFeedback(String type, String content) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_FEEDBACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), content);

		sendReport(dataPoints);
	}

	/**
	 * Sends a task event with the reportTaskDetail fields plus seven more raw strings, detail
	 * through result. Only the first block is concatenated, so a null page is filled in by
	 * sendReport, not turned into "null".
	 */
	public static void reportTaskFull(int type, String id, String name, String source, String url,
			int count, int index, int state, int position, String extra, String detail, String status,
			String reason, String tag, String label, String page, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TASK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), index + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tag);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), label);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), page);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a tab-show event with only the int index. An overload with five strings and logTabShow
	 * use the same event constant.
	 */
	public static void reportTabShow(int index) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAB_SHOW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), index + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an item-click event with type, id and position. The id is concatenated, so a null id
	 * is sent as "null". The eight-string reportItemClick overload uses a different constant.
	 */
	public static void reportItemClick(int type, String id, int position) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ITEM_CLICK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a link-open event. The link field is present only when link is non-empty, so a null or
	 * empty link leaves the key out instead of sending a filled-in value. source is always put and
	 * may be null.
	 */
	public static void reportLinkOpen(String link, String source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LINK_OPEN);
		// Skipping the put means receivers see a missing key rather than a value produced by
		// replaceNullValues.
		if (!TextUtils.isEmpty(link)) {
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), link);
		}
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);

		sendReport(dataPoints);
	}

	/**
	 * Sends a task event with seventeen fields. The first six are concatenated and the remaining
	 * eleven strings stay raw.
	 */
	public static void reportTaskResult(int type, String id, String name, String source, String url,
			int count, String extra, String detail, String status, String reason, String tag, String label,
			String page, String result, String error, String from, String info) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TASK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tag);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), label);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), page);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), error);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), from);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), info);

		sendReport(dataPoints);
	}

	/**
	 * Sends an ad event with three ints. reportAdDetail and reportAd use the same constant but
	 * carry different fields.
	 */
	public static void reportAdStats(int type, int count, int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_AD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an import event. Only count is concatenated; path, source, name and result stay raw.
	 */
	public static void reportImport(String source, int count, String name, String path, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_IMPORT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), path);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a permission event with the raw permission string and the int state.
	 */
	public static void reportPermission(String permission, int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PERMISSION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), permission);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a queue event with only the type. reportQueueChange and reportQueueDetail use the same
	 * constant but add more fields.
	 */
	public static void reportQueue(int type) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_QUEUE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an ad event. adId, type and source are concatenated, so a null adId is sent as "null",
	 * and placement and result stay raw.
	 */
	public static void reportAdDetail(String adId, int type, String source, String placement, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_AD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), adId + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), placement);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a lyrics event with two raw strings.
	 */
	public static void reportLyrics(String id, String name) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LYRICS);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);

		sendReport(dataPoints);
	}

	/**
	 * Sends a notice event with the raw id.
	 */
	public static void reportNotice(String id) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_NOTICE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);

		sendReport(dataPoints);
	}

	/**
	 * Sends a queue event with type plus from and to positions, all as text; for example, a move
	 * from 2 to 5 gives "2" and "5".
	 */
	public static void reportQueueChange(int type, int from, int to) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_QUEUE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), from + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), to + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a widget event. type is put before action, but map order has no effect.
	 */
	public static void reportWidget(String action, String type) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_WIDGET);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);

		sendReport(dataPoints);
	}

	/**
	 * Shortcut to reportPlaylist that fills id, name and extra with fixed placeholder strings and
	 * index, state and position with 0. The report therefore always carries those keys, with
	 * values that do not come from the caller.
	 */
	public static void reportPlaylistBrief(int type, int count, String source) {
		reportPlaylist(type, "", 0, "", 0, count, 0, source, "");
	}

	/**
	 * Sends a timer event with the minutes as text, for example 30 becomes "30".
	 */
	public static void reportTimer(int minutes) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TIMER);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), minutes + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a queue event like reportQueueChange plus an id, which is concatenated, so a null id
	 * becomes "null".
	 */
	public static void reportQueueDetail(int type, int from, int to, String id) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_QUEUE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), from + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), to + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a guide event with step, action and result stored raw.
	 */
	public static void reportGuide(String step, String action, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_GUIDE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), step);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a playlist event. id is stored raw, while name, source and extra are concatenated, so
	 * a null name is sent as "null" but a null id is filled in by sendReport.
	 */
	public static void reportPlaylist(int type, String id, int index, String name, int state, int count,
			int position, String source, String extra) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PLAYLIST);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), index + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra + "");
		// This entry is a fixed value that does not depend on any argument, so it is the same in
		// every playlist report.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an upgrade event with the int type and the raw version.
	 */
	public static void reportUpgrade(int type, String version) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_UPGRADE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), version);

		sendReport(dataPoints);
	}

	/**
	 * Sends a volume event with the old and new levels as text.
	 */
	public static void reportVolume(int from, int to) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_VOLUME);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), from + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), to + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a banner event with three raw strings.
	 */
	public static void reportBanner(String id, String name, String action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_BANNER);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);

		sendReport(dataPoints);
	}

	/**
	 * Sends a language event with the raw language string.
	 */
	public static void reportLanguage(String language) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LANGUAGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), language);

		sendReport(dataPoints);
	}

	/**
	 * Sends an upgrade event like reportUpgrade with an added raw result.
	 */
	public static void reportUpgradeInfo(int type, String version, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_UPGRADE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), version);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends an equalizer event with preset and state as text.
	 */
	public static void reportEqualizer(int preset, int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_EQUALIZER);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), preset + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an artist event with id and name raw and the ints concatenated. The eight-string
	 * reportArtist overload uses the same constant with different fields.
	 */
	public static void reportArtist(int type, String id, String name, int position) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ARTIST);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a theme event with the raw theme string.
	 */
	public static void reportTheme(String theme) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_THEME);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), theme);

		sendReport(dataPoints);
	}

	/**
	 * Sends an upgrade event with seven fields. Only type and url are concatenated, so a null url
	 * becomes "null" while a null reason is filled in by sendReport.
	 */
	public static void reportUpgradeDetail(String version, String channel, int type, String url,
			String result, String reason, String extra) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_UPGRADE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), version);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);

		sendReport(dataPoints);
	}

	/**
	 * Sends a sleep event with the minutes as text.
	 */
	public static void reportSleep(int minutes) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SLEEP);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), minutes + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an album event with the raw id and the position as text.
	 */
	public static void reportAlbum(String id, int position) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ALBUM);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a video event with the type as text and the raw id.
	 */
	public static void reportVideo(int type, String id) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_VIDEO);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);

		sendReport(dataPoints);
	}

	/**
	 * Sends an upgrade event like reportUpgradeDetail plus detail and error, both stored raw.
	 */
	public static void reportUpgradeResult(String version, String channel, int type, String url,
			String result, String reason, String detail, String extra, String error) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_UPGRADE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), version);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), error);

		sendReport(dataPoints);
	}

	/**
	 * Sends a cache-clean event. before and after are longs, so large byte counts such as
	 * 5368709120L are kept in full as text. path is concatenated, so a null path becomes "null".
	 */
	public static void reportCacheClean(int type, String path, long before, long after, int result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_CACHE_CLEAN);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), path + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), before + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), after + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a ringtone event in which every field is concatenated, so a null id or result is sent
	 * as "null".
	 */
	public static void reportRingtone(String id, int type, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_RINGTONE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a video event with raw id and name, under the same constant as reportVideo.
	 */
	public static void reportVideoInfo(String id, String name) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_VIDEO);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);

		sendReport(dataPoints);
	}

	/**
	 * Sends an upgrade event with the reportUpgradeResult fields plus source, from, tag and label,
	 * all raw except type and url.
	 */
	public static void reportUpgradeFull(String version, String channel, int type, String url,
			String result, String reason, String detail, String extra, String error, String source,
			String from, String tag, String label) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_UPGRADE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), version);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), error);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), from);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tag);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), label);

		sendReport(dataPoints);
	}

	/**
	 * Sends a cache-size event with the long size kept in full as text and path concatenated.
	 */
	public static void reportCacheSize(int type, String path, long size, int result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_CACHE_SIZE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), path + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), size + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a scroll event with five ints as text, for example first 0, last 9 and total 50.
	 */
	public static void reportScroll(int page, int first, int last, int total, int direction) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SCROLL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), page + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), first + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), last + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), total + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), direction + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a video event made of eight raw strings, each null-filled by sendReport if missing.
	 */
	public static void reportVideoDetail(String id, String name, String type, String source, String url,
			String duration, String state, String extra) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_VIDEO);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);

		sendReport(dataPoints);
	}

	/**
	 * Sends a campaign event with four raw strings.
	 */
	public static void reportCampaign(String id, String name, String source, String action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_CAMPAIGN);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);

		sendReport(dataPoints);
	}

	/**
	 * Sends a deep-link event. Unlike reportLinkOpen, link is always put, even when null or empty.
	 */
	public static void reportDeepLink(String link, String source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_DEEP_LINK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), link);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);

		sendReport(dataPoints);
	}

	/**
	 * Sends a video event with thirteen raw strings, extending reportVideoDetail with detail,
	 * reason, tag, label and result.
	 */
	public static void reportVideoFull(String id, String name, String type, String source, String url,
			String duration, String state, String extra, String detail, String reason, String tag,
			String label, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_VIDEO);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tag);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), label);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a rating event with score and state as text.
	 */
	public static void reportRate(int score, int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_RATE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), score + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an exit event that has no fields beyond the common ones and the event constant.
	 */
	public static void reportExit() {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_EXIT);

		sendReport(dataPoints);
	}

	/**
	 * Sends an ad-request event carrying the type, the stored user group and a Wi-Fi flag. The
	 * last two are read from preferences and the network state at report time.
	 */
	public static void reportAdRequest(int type) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_AD_REQUEST);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		// The user group is read from shared preferences on each call with a fallback default, so
		// a value saved later shows up in later reports.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				SpUtil.getString(AndroidUtils.getAppContext(), ConstantStrings.KEY_USER_GROUP, ""));
		// The flag reflects whether the device is on Wi-Fi when the report is built, not when the
		// ad was requested.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				NetworkUtils.isWifi(AndroidUtils.getAppContext()) ? "" : "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a gesture event that carries only the common fields and the event constant; type and
	 * state are not put into the map.
	 */
	public static void reportGesture(int type, int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_GESTURE);

		sendReport(dataPoints);
	}

	/**
	 * Sends a source event with one raw string. The five-argument reportSource overload uses the
	 * same constant.
	 */
	public static void reportSource(String source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SOURCE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);

		sendReport(dataPoints);
	}

	/**
	 * Sends an ad-request event with nine caller fields plus the user group and Wi-Fi flag, which
	 * are read the same way as in reportAdRequest.
	 */
	public static void reportAdRequestDetail(int type, String id, String name, String source, String placement,
			String result, String reason, String extra, String detail) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_AD_REQUEST);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), placement);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				SpUtil.getString(AndroidUtils.getAppContext(), ConstantStrings.KEY_USER_GROUP, ""));
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				NetworkUtils.isWifi(AndroidUtils.getAppContext()) ? "" : "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a shuffle event with from and to as text.
	 */
	public static void reportShuffle(int from, int to) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SHUFFLE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), from + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), to + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an ad-request event with four raw strings plus the user group and Wi-Fi flag.
	 */
	public static void reportAdRequestInfo(String id, String placement, String result, String reason) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_AD_REQUEST);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), placement);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				SpUtil.getString(AndroidUtils.getAppContext(), ConstantStrings.KEY_USER_GROUP, ""));
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				NetworkUtils.isWifi(AndroidUtils.getAppContext()) ? "" : "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a loop event with the mode as text.
	 */
	public static void reportLoop(int mode) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LOOP);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mode + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an ad-request event like reportAdRequestInfo plus a raw extra.
	 */
	public static void reportAdRequestFull(String id, String placement, String result, String reason, String extra) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_AD_REQUEST);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), placement);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				SpUtil.getString(AndroidUtils.getAppContext(), ConstantStrings.KEY_USER_GROUP, ""));
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				NetworkUtils.isWifi(AndroidUtils.getAppContext()) ? "" : "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a restore event with the raw result and type.
	 */
	public static void reportRestore(String type, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_RESTORE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);

		sendReport(dataPoints);
	}

	/**
	 * Sends a local event with type and count as text.
	 */
	public static void reportLocal(int type, int count) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LOCAL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a backup event with the raw result.
	 */
	public static void reportBackup(String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_BACKUP);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends an account event with the raw action.
	 */
	public static void reportAccount(String action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ACCOUNT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);

		sendReport(dataPoints);
	}

	/**
	 * Sends a local event with six fields, all concatenated, so a null path or size becomes
	 * "null".
	 */
	public static void reportLocalDetail(int type, String path, String name, String format, String size, int count) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LOCAL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), path + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), format + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), size + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a register event with seven raw strings.
	 */
	public static void reportRegister(String type, String source, String result, String reason,
			String channel, String extra, String detail) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_REGISTER);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);

		sendReport(dataPoints);
	}

	/**
	 * Sends a privacy event with the state as text. reportPrivacyAccept uses its own constant.
	 */
	public static void reportPrivacy(int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PRIVACY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a local event that extends reportLocalDetail with extra, source, detail and result,
	 * which stay raw.
	 */
	public static void reportLocalFull(int type, String path, String name, String format, String size, int count,
			String source, String extra, String detail, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LOCAL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), path + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), format + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), size + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends an order event with six raw strings. The two-string reportOrder overload shares the
	 * constant.
	 */
	public static void reportOrder(String orderId, String productId, String price, String currency,
			String state, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ORDER);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), productId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), orderId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), price);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), currency);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state);

		sendReport(dataPoints);
	}

	/**
	 * Sends a recommend event whose first put is a fixed value independent of the arguments. The
	 * event constant follows it, and all later fields are concatenated.
	 */
	public static void reportRecommend(String id, String name, String source, int position, String type, int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		// This put runs before the event constant. If its key equals the event key, the constant
		// put right after it overwrites it.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_RECOMMEND);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a privacy-accept event with no fields beyond the common ones.
	 */
	public static void reportPrivacyAccept() {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PRIVACY_ACCEPT);

		sendReport(dataPoints);
	}

	/**
	 * Sends a local event like reportLocalFull but with a duration string, which is concatenated,
	 * in place of the int count.
	 */
	public static void reportLocalInfo(int type, String path, String name, String format, String size,
			String duration, String source, String extra, String detail, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LOCAL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), path + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), format + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), size + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a refund event with two raw strings.
	 */
	public static void reportRefund(String orderId, String reason) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_REFUND);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), orderId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);

		sendReport(dataPoints);
	}

	/**
	 * Sends a recommend event with twelve fields, all concatenated, so each null string argument
	 * is sent as "null" rather than being filled in.
	 */
	public static void reportRecommendDetail(String id, String name, String source, int position, String type,
			int state, int count, String tag, String label, String extra, String detail, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_RECOMMEND);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tag + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), label + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a subscription event. The eight strings go in raw and type and state are concatenated
	 * last.
	 */
	public static void reportSubscription(int type, String productId, String orderId, String price, String currency,
			int state, String source, String extra, String detail, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SUBSCRIPTION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), productId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), orderId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), price);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), currency);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a network event with type, host and code. A null host becomes "null", and the Wi-Fi
	 * flag is read at report time.
	 */
	public static void reportNetwork(int type, String host, int code) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_NETWORK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), host + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				NetworkUtils.isWifi(AndroidUtils.getAppContext()) ? "" : "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a storage event with the state as text.
	 */
	public static void reportStorage(int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_STORAGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a coupon event with raw id and result.
	 */
	public static void reportCoupon(String id, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_COUPON);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a verify event with the raw result.
	 */
	public static void reportVerify(String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_VERIFY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a list-click event. name is rewritten with replace when non-empty and is stored raw,
	 * so a null name is filled in by sendReport. The int fields are concatenated.
	 */
	public static void reportListClick(int type, String id, int position, String name, int state, int count,
			int page, String source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		// The guard keeps replace away from null, because replace would throw on a null receiver.
		if (!TextUtils.isEmpty(name)) {
			name = name.replace("", " ");
		}

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LIST_CLICK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), page + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);

		sendReport(dataPoints);
	}

	/**
	 * Sends a list-scroll event; last is put before first, which has no effect on the map.
	 */
	public static void reportListScroll(int first, int last, int total) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LIST_SCROLL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), last + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), first + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), total + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a payment event with raw productId and result.
	 */
	public static void reportPayment(String productId, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PAYMENT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), productId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a notification event with the raw id.
	 */
	public static void reportNotification(String id) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_NOTIFICATION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);

		sendReport(dataPoints);
	}

	/**
	 * Sends a list-item event. name is rewritten when non-empty and then concatenated, so a null
	 * name is sent as "null", unlike reportListClick.
	 */
	public static void reportListItem(int type, String id, String name, int position, int state, String source,
			int count, int page) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		if (!TextUtils.isEmpty(name)) {
			name = name.replace("", " ");
		}

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LIST_ITEM);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), page + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a payment event with reason and extra added to the reportPayment fields.
	 */
	public static void reportPaymentDetail(String productId, String result, String reason, String extra) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PAYMENT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), productId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra);

		sendReport(dataPoints);
	}

	/**
	 * Sends a speed event with from and to as text.
	 */
	public static void reportSpeed(int from, int to) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SPEED);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), from + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), to + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a shortcut event with three raw strings.
	 */
	public static void reportShortcut(String id, String name, String action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SHORTCUT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);

		sendReport(dataPoints);
	}

	/**
	 * Sends a favorite event. The boolean added is concatenated into "true" or "false". The
	 * single-int reportFavorite overload uses the same constant.
	 */
	public static void reportFavorite(int type, String id, String name, boolean added, String source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_FAVORITE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), added + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a pay-page event with the raw source.
	 */
	public static void reportPayPage(String source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PAY_PAGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);

		sendReport(dataPoints);
	}

	/**
	 * Sends an invite event with four raw strings.
	 */
	public static void reportInvite(String code, String source, String channel, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_INVITE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code);

		sendReport(dataPoints);
	}

	/**
	 * Sends a search-point event built from one SearchPoint, which must be non-null; every getter
	 * is called on it, and a null point throws NullPointerException. Each count is sent both as a
	 * derived flag and as its number; for example, a download count of 3 sets the first flag's
	 * positive branch and sends "3".
	 */
	public static void reportSearchPoint(SearchPoint point) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SEARCH_POINT);
		// Each flag is chosen by whether its count is above zero, so 0 and negative counts fall
		// into the same branch.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getDown_music_num() > 0 ? "" : "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getNext_music_num() > 0 ? "" : "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getPlaylist_music_num() > 0 ? "" : "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getLike_music_num() > 0 ? "" : "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getShare_music_num() > 0 ? "" : "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getDown_music_num() + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getNext_music_num() + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getPlaylist_music_num() + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getLike_music_num() + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getShare_music_num() + "");
		// This flag uses the opposite test, play count at or below zero, so a count of 0 picks the
		// first branch and 1 picks the second.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getPlay_music() <= 0 ? "" : "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getPlay_music() + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getWord() + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), point.getType() + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an activation event with the raw source.
	 */
	public static void reportActivation(String source) {
		// Passes App.getContext() rather than the application context of App.getInstance() that
		// the other methods use. The common fields come from whatever context that returns.
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ACTIVATION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);

		sendReport(dataPoints);
	}

	/**
	 * Sends a pay-page event with productId and result added to the reportPayPage field.
	 */
	public static void reportPayPageDetail(String source, String productId, String result) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PAY_PAGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), productId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);

		sendReport(dataPoints);
	}

	/**
	 * Sends a redeem event with three raw strings.
	 */
	public static void reportRedeem(String code, String result, String reason) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_REDEEM);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), reason);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code);

		sendReport(dataPoints);
	}

	/**
	 * Sends a list-expose event. name is rewritten when non-empty and stored raw, while the ints
	 * and id are concatenated.
	 */
	public static void reportListExpose(int type, String id, int position, int state, int count, String name,
			int page, String source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		if (!TextUtils.isEmpty(name)) {
			name = name.replace("", " ");
		}

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LIST_EXPOSE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), page + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a startup event mixing the caller's type, state and duration with values read at
	 * report time: the launch mode, the root check, the user group, the operator and connectivity.
	 */
	public static void reportStartup(int type, int state, long duration) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_STARTUP);
		// The stored value must be an Integer, because the cast unboxes it. A value of another
		// type throws ClassCastException and no startup event is sent. When nothing is stored, the
		// default 1 is passed.
		int launchMode = (Integer) PrefsUtils.get(App.getInstance(), ConstantStrings.KEY_LAUNCH_MODE, 1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), launchMode + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		// The root check runs on every startup report, so its cost is paid each time.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ScreenUtil.isRooted() ? "" : "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				SpUtil.getString(AndroidUtils.getAppContext(), ConstantStrings.KEY_USER_GROUP, ""));
		// The operator is looked up through App.getContext(), not through the context used for the
		// common fields.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ScreenUtil.getOperator(App.getContext()));
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration + "");
		// Records connectivity when the report is built, which may differ from the state during
		// startup.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				NetworkUtils.isConnected(AndroidUtils.getAppContext()) ? "" : "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a download-task event with seven fields, all concatenated; progress 75 becomes "75".
	 */
	public static void reportDownloadTask(int type, String id, String name, String url, String path,
			int state, int progress) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_DOWNLOAD_TASK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), path + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), progress + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a download-count event with the count as text.
	 */
	public static void reportDownloadCount(int count) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_DOWNLOAD_COUNT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a folder event with id, name and source raw and count and type as text.
	 */
	public static void reportFolder(int type, String id, String name, int count, String source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_FOLDER);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), count + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);

		sendReport(dataPoints);
	}

	/**
	 * Sends a startup event with the raw source, the user group, the state and connectivity,
	 * without the extra fields reportStartup reads.
	 */
	public static void reportStartupInfo(String source, int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_STARTUP);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				SpUtil.getString(AndroidUtils.getAppContext(), ConstantStrings.KEY_USER_GROUP, ""));
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				NetworkUtils.isConnected(AndroidUtils.getAppContext()) ? "" : "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a download-quality event with every field concatenated, so null strings become "null".
	 */
	public static void reportDownloadQuality(String id, String name, String quality, String format, int state) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_DOWNLOAD_QUALITY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), quality + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), format + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), state + "");

		sendReport(dataPoints);
	}

	/**
	 * Builds a new HashMap on each call, so no report shares or leaks entries into another. It
	 * fills the map with device, app, account, clock and storage fields, reading from ScreenUtil,
	 * preferences, UserManager and PackageManager. A few entries are added only when their source
	 * is non-empty, so callers cannot assume a fixed key set.
	 */
	private static Map<String, String> buildCommonParams(Context context) {
		// A fresh map per report means event methods can add to it freely without affecting later
		// calls.
		Map<String, String> dataPoints = new HashMap<String, String>();
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ScreenUtil.getAndroidId(context));
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ScreenUtil.getVersionName(context));
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ScreenUtil.getVersionCode(context)+"");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ScreenUtil.getScreenWidth(context)+"");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ScreenUtil.getModel());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ScreenUtil.getOsVersion());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ScreenUtil.getSdkVersion()+"");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ScreenUtil.getBrand());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ScreenUtil.getLanguage());
		// The stored value is looked up under a decoded preference key with a fallback, and both
		// branches below put an entry, so this key is always present.
		String uuid = SpUtil.getString(AndroidUtils.getAppContext(),
				StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		if (uuid != null && uuid.length() > 0) {
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), uuid);		} else {
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "");		}
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ScreenUtil
				.getNetworkType(context) + "");

		// The value depends only on UserManager.isLoggedIn() at build time.
		String userId = UserManager.isLoggedIn() ? ""
				: "";
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), userId);
		String au = "";
		// The user id is stored only when non-empty; otherwise au keeps its initial value, so the
		// entry is never null.
		if(!TextUtils.isEmpty(UserManager.getUserId())){
			au = UserManager.getUserId();
		}
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), au);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ScreenUtil
				.getCountry());
		// getSavedValue is called twice, once for the test and once for the value. A change
		// between the two calls would store the newer value, and the entry is omitted entirely
		// when it is empty.
		if(!TextUtils.isEmpty(ShareUtils.getSavedValue())){
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ShareUtils
					.getSavedValue() + "");
		}
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),"");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ScreenUtil
				.getScreenHeight(context) + "");
		// Integer division truncates milliseconds to whole seconds; for example, 1234567 ms gives
		// 1234.
		long timestamp = System.currentTimeMillis() / 1000;
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), timestamp
				+ "");
		long up = ScreenUtil.getBootTime();
		// The boot time from ScreenUtil is divided by 1000 the same way, so 98765 becomes "98".
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				up / 1000 + "");
		// The install time comes from PackageManager for this app's own package.
		try {
			long firstInstallTime = AndroidUtils.getAppContext()
					.getPackageManager()
					.getPackageInfo(AndroidUtils.getAppPackageName(), 0).firstInstallTime;
			// Converts to seconds to match the timestamp unit above.
			firstInstallTime = firstInstallTime / 1000;
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					firstInstallTime + "");
		} catch (PackageManager.NameNotFoundException e) {
			// On NameNotFoundException the install-time entry is simply left out, and the
			// remaining common fields are still added.
			e.printStackTrace();
		}
        dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),"");

        // The serial value is read through App.getContext(), unlike the surrounding reads that use
        // AndroidUtils.getAppContext().
        String sn = SpUtil.getString(App.getContext(), ConstantStrings.KEY_SN, "");
        dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sn);

		// Each report rechecks storage, so mounting or removing a card changes the flag in the
		// next report.
		boolean hasStorage = hasRemovableStorage(context);

		// Both branches put the same key, so the entry is present either way and only its value
		// follows the storage check.
		if (hasStorage) {
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					"");
		} else {
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					"");
		}

		String channel = SpUtil.getString(AndroidUtils.getAppContext(), ConstantStrings.KEY_CHANNEL, "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);

		// PrefsUtils.get returns an Object. The cast in the next line requires a String, or
		// ClassCastException stops the map from being built and the caller's report is lost.
		Object sdk = PrefsUtils.get(context, ConstantStrings.KEY_SDK, "");
		// The entry is added only when the stored value is non-empty, so a missing preference
		// leaves the key out.
		if(!TextUtils.isEmpty((String)sdk)){
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sdk + "");
		}

		// This value is read with a fallback default and always put, even when unset.
		String extra1 = SpUtil.getString(App.getContext(), ConstantStrings.KEY_EXTRA, "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra1);

		// The caller owns the returned map and adds its event fields to it before sendReport.
		return dataPoints;
	}

	/**
	 * Fetched on the first hasRemovableStorage call and then reused by every later call.
	 */
	private static StorageManager storageManager;

	/**
	 * Returns whether a removable volume is listed while the primary shared storage state matches
	 * the literal. On API levels below 24, getStorageVolumes is not called, the list stays null
	 * and the result is false.
	 */
	private static boolean hasRemovableStorage(Context context) {
		// The first caller's context supplies the service, and later calls reuse it whatever
		// context they pass.
		if (storageManager == null) {
			storageManager = (StorageManager) context
					.getSystemService(StorageManager.class);
		}
		List<StorageVolume> list = null;
		// StorageManager.getStorageVolumes exists from API 24, hence the guard.
		if (Build.VERSION.SDK_INT >= 24) {
			list = storageManager.getStorageVolumes();
		}

		boolean hasRemovableStorage = false;
		if (list != null) {
			Iterator<StorageVolume> listIterator = list.iterator();
			while (listIterator.hasNext()) {
				StorageVolume volume = listIterator.next();
				// This second version check repeats the outer one, because
				// StorageVolume.isRemovable is also API 24.
				if (Build.VERSION.SDK_INT >= 24) {
					if (volume.isRemovable()) {
						// Environment.getExternalStorageState with no argument reports the primary
						// shared storage. The result is the same for every volume in the loop and
						// does not describe the volume being iterated.
						if ("".equals(Environment
								.getExternalStorageState())) {
							hasRemovableStorage = true;
							// Stops at the first volume for which the test passes; later volumes
							// are not examined.
							break;
						}
					}
				}
			}
		}

		return hasRemovableStorage;
	}

	/**
	 * Sends a switch event with data, name and url raw and bitrate as text.
	 */
	public static void reportSwitch(int bitrate, String data, String url, String name) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_SWITCH);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				bitrate + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url);
		sendReport(dataPoints);
	}

	/**
	 * Sends an install event with two ints and the duration string, which is concatenated, so a
	 * null duration becomes "null".
	 */
	public static void reportInstall(int data, int url, String duration) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_INSTALL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a load event with the int data and the user's logtype.
	 */
	public static void reportLoad(int data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_LOAD);
		// UserManager.getUserInfo() is dereferenced directly, so it must return an object; a null
		// result throws NullPointerException before sendReport.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), UserManager.getUserInfo().logtype);

		sendReport(dataPoints);
	}

	/**
	 * Sends a sort event with data as text and url raw.
	 */
	public static void reportSort(int data, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_SORT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);

		sendReport(dataPoints);
	}

	/**
	 * Sends a remove event with the int data as text.
	 */
	public static void reportRemove(int data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_REMOVE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");

		sendReport(dataPoints);
	}

	/**
	 * Accepts its arguments and does nothing; no map is built and no report is sent.
	 */
	public static void reportNoopL(long data, String url, String requestId, int user, String name, long i, String serial) {

	}

	/**
	 * Sends a profile event with eleven raw strings, each null-filled by sendReport.
	 * reportProfileDetail uses its own constant.
	 */
	public static void reportProfile(String data, String url, String success, String ads,
                                     String status, String serial, String action, String bitrate,
                                     String i, String failure, String data_success) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_PROFILE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				success);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ads);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				status);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), serial);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), bitrate);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				failure);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data_success);

		sendReport(dataPoints);
	}

	/**
	 * Sends an event tagged with ReportKeys.EVENT_LOAD, the constant reportLoad uses, with url as
	 * text, the raw success and data, a login-dependent value and the user's logtype.
	 */
	public static void reportDelete(int url, String success, String data){
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                ReportKeys.EVENT_LOAD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
		// Chosen from UserManager.isLoggedIn() at report time, the same way the common fields
		// choose their login value.
		String user = UserManager.isLoggedIn() ? ""
				: "";
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), user);

		// Like reportLoad, this reads logtype from getUserInfo() without a null check.
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				UserManager.getUserInfo().logtype);

		sendReport(dataPoints);
	}

	/**
	 * Sends a settings event that has no fields beyond the common ones.
	 */
	public static void reportSettings(){
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_SETTINGS);

		sendReport(dataPoints);
	}

	/**
	 * Sends an add event with type as text and id and info raw.
	 */
	public static void reportAdd(int type, String id, String info){
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ADD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				type + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), info);

		sendReport(dataPoints);
	}

	/**
	 * Sends a copy event with two raw strings.
	 */
	public static void reportCopy(String data, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_COPY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);

		sendReport(dataPoints);
	}

	/**
	 * Sends an app-launch event with the user's logtype, which needs getUserInfo() to return an
	 * object.
	 */
	public static void reportAppLaunch(){
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_APP_LAUNCH);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), UserManager.getUserInfo().logtype);

		sendReport(dataPoints);
	}

	/**
	 * Sends a time-range event with two ints as text.
	 */
	public static void reportTimeRange(int data, int url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_TIME_RANGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a title event; name is put before data, which has no effect on the map.
	 */
	public static void reportTitle(String data, String name) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_TITLE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);

		sendReport(dataPoints);
	}

	/**
	 * Sends an open-page event with the raw data string.
	 */
	public static void reportOpenPage(String data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_OPEN_PAGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);

		sendReport(dataPoints);
	}

	/**
	 * Loops over the entries without acting on them, so calling it has no effect on the map. A
	 * null map throws NullPointerException, because there is no guard.
	 */
	public static void iterateEntries(
			Map<String, String> dataPoints) {
		for (Map.Entry<String, String> entry : dataPoints.entrySet()) {
		}
	}

	/**
	 * Sends a close event with the raw data string.
	 */
	public static void reportClose(String data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_CLOSE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);

		sendReport(dataPoints);
	}

	/**
	 * Sends a bookmark event with the raw data string.
	 */
	public static void reportBookmark(String data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_BOOKMARK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);

		sendReport(dataPoints);
	}

	/**
	 * Sends a scan event with four raw strings.
	 */
	public static void reportScan(String data, String url, String type, String action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_SCAN);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);

		sendReport(dataPoints);
	}

	/**
	 * Sends an export event with every field concatenated, so null strings such as detail become
	 * "null".
	 */
	public static void reportExport(int data, String url, String detail, String success, String ads, int action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_EXPORT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ads + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action + "");

		sendReport(dataPoints);
	}

	/**
	 * Accepts its arguments and does nothing.
	 */
	public static void reportNoopP(int url, String data, int requestId){

	}

	/**
	 * Sends a visit event with no fields beyond the common ones.
	 */
	public static void reportVisit() {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_VISIT);

		sendReport(dataPoints);
	}

	/**
	 * Sends a search-key event with every field concatenated; add 1 becomes "1".
	 */
	public static void reportSearchKey(String data, String url, String description, String success,
			int add, String action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				ReportKeys.EVENT_SEARCH_KEY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				description + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				success + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), add
				+ "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action
				+ "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a move event with the strings raw and url as text.
	 */
	public static void reportMove(String data, int url, String success, String ads, String status, String serial, String action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_MOVE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ads);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), serial);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);

		sendReport(dataPoints);
	}

	/**
	 * Accepts its arguments and does nothing.
	 */
	public static void reportNoopQ(int data, int url, int requestId, int user, String name) {

	}

	/**
	 * Sends a heart event with url and data concatenated, so a null data becomes "null".
	 */
	public static void reportHeart(String data, int url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_HEART);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a skip event with three ints as text.
	 */
	public static void reportSkip(int data, int url, int requestId) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_SKIP);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestId + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a notify event with six raw strings.
	 */
	public static void reportNotify(String data, String url, String success, String ads,
                                    String status, String serial) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_NOTIFY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ads);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), serial);

		sendReport(dataPoints);
	}

	/**
	 * Accepts its arguments and does nothing.
	 */
	public static void reportNoopR(int url, int requestId){

	}

	/**
	 * Sends a transfer event with data as text and url raw.
	 */
	public static void reportTransfer(int data, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_TRANSFER);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);

		sendReport(dataPoints);
	}

	/**
	 * Sends a repeat event with the int data as text.
	 */
	public static void reportRepeat(int data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_REPEAT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				data + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an order-page event with five raw strings.
	 */
	public static void reportOrderPage(String data, String url, String success, String pid, String ads) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_ORDER_PAGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pid);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ads);

		sendReport(dataPoints);
	}

	/**
	 * Does nothing.
	 */
	public static void reportNoopS() {

	}

	/**
	 * Sends a mode event with the int data as text.
	 */
	public static void reportMode(int data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_MODE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a start event with every field concatenated, so a null name becomes "null".
	 */
	public static void reportStart(int data, String url, String name) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_START);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a fail event after shortening requestId to a prefix that ends four characters past the
	 * marker. Everything, including buildCommonParams and sendReport, sits inside one try whose
	 * catch is empty, so any exception silently drops the event.
	 */
	public static void reportFail(int data, int url, String requestId, String i, String serial, int user) {
		try{
			String code;
			// A null or empty requestId, or one without the marker, is used unchanged, so code may
			// be null and is later filled in by sendReport.
			if (TextUtils.isEmpty(requestId) || !requestId.contains("")) {
				code = requestId;
			} else {
				// The prefix runs to the marker index plus 4. For example, a marker at index 6
				// keeps characters 0 through 9. If requestId ends before that point, substring
				// throws StringIndexOutOfBoundsException, which the catch swallows.
				code = requestId
						.substring(0, requestId.indexOf("") + 4);
			}

			Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_FAIL);
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), serial + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), user + "");

			sendReport(dataPoints);
		}catch (Exception e){
		}
	}

	/**
	 * Sends a rating event with both strings concatenated, so nulls become "null".
	 */
	public static void reportRating(String data, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_RATING);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a rank event with four ints as text.
	 */
	public static void reportRank(int simple, int code, int length, int suffix) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_RANK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), simple + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), length + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), suffix + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a message event, shortening requestId by the same marker rule as reportFail. Any
	 * exception inside the try is swallowed and the event is dropped.
	 */
	public static void reportMessage(int data, String requestId, String detail, String success, int status) {
		try {
			String code;
			if (TextUtils.isEmpty(requestId) || !requestId.contains("")) {
				code = requestId;
			} else {
				// Same prefix rule as reportFail: marker index plus 4 characters. Too short a
				// string throws, and the catch absorbs it.
				code = requestId.substring(0, requestId.indexOf("") + 4);
			}

			Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_MESSAGE);
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");

			sendReport(dataPoints);
		} catch (Exception e) {

		}
	}

	/**
	 * Does nothing.
	 */
	public static void reportNoopU() {
	}

	/**
	 * Sends a content-show event with six raw strings, the int password field as text and info and
	 * extra concatenated. Null info or extra is therefore sent as "null".
	 */
	public static void reportContentShow(
			String countryCode, String areaCode, String username, String isp, String operator,
			String md5, int password, String info,
                                         String extra) {

		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_CONTENT_SHOW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), countryCode);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), areaCode);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), username);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), isp);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), operator);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), md5);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), password
				+ "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), info + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extra + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a subscribe event with seven raw strings and the long key as text.
	 */
	public static void reportSubscribe(String data, String url, String success,
                                       String ads, String pid, long key, String info, String area) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_SUBSCRIBE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ads);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pid);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), key + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), info);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), area);

		sendReport(dataPoints);
	}

	/**
	 * Sends a buffer event, applying the marker-prefix rule from reportFail to requestId. success
	 * and ads are longs kept in full, and pid is concatenated. Exceptions are swallowed, so the
	 * event can vanish silently.
	 */
	public static void reportBuffer(String requestId, String detail, long success, long ads, String pid) {

		try {
			String code;
			if (TextUtils.isEmpty(requestId) || !requestId.contains("")) {
				code = requestId;
			} else {
				code = requestId.substring(0, requestId.indexOf("") + 4);
			}

			Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_BUFFER);
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code);
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success + "");
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ads + "");
			dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pid + "");

			sendReport(dataPoints);
		} catch (Exception e){
		}
	}

	/**
	 * Sends a user event with url raw and data as text.
	 */
	public static void reportUser(String url, int data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_USER);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an event tagged with ReportKeys.EVENT_CONTENT_SHOW, the same constant as
	 * reportContentShow, but with twelve different fields. Six strings are stored raw; the rest
	 * are concatenated, so a null song_name becomes "null".
	 */
	public static void reportAllInfo(String url, String type,
                                     String username, String md5, String i, String data, int success,
                                     String serial, String song_name, int requestId, int title,
                                     String song_url) {

		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_CONTENT_SHOW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), username);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), md5);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success
				+ "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), serial + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), song_name + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestId
				+ "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), song_url
				+ "");

		sendReport(dataPoints);
	}

	/**
	 * Sends an option event with three raw strings.
	 */
	public static void reportOption(String data_name, String song_name, String requestId) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_OPTION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data_name);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), song_name);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestId);

		sendReport(dataPoints);
	}

	/**
	 * Sends a click event with the raw requestId; no prefix shortening is applied here.
	 */
	public static void reportClick(String requestId) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_CLICK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestId);

		sendReport(dataPoints);
	}

	/**
	 * Sends a follow event with the raw data string.
	 */
	public static void reportFollow(String data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_FOLLOW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);

		sendReport(dataPoints);
	}

	/**
	 * Sends a vote event with two raw strings.
	 */
	public static void reportVote(String data, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_VOTE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);

		sendReport(dataPoints);
	}

	/**
	 * Sends a check event whose one field is a fixed value independent of any argument.
	 */
	public static void reportCheck() {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_CHECK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a drop event with the int data as text.
	 */
	public static void reportDrop(int data) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_DROP);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a group event; channel is put last, which has no effect on the map.
	 */
	public static void reportGroup(String channel, String data, String status, String content, String action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_GROUP);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), content);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channel);

		sendReport(dataPoints);
	}

	/**
	 * Sends a progress event with data as text and url raw.
	 */
	public static void reportProgress(int data, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_PROGRESS);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);

		sendReport(dataPoints);
	}

	/**
	 * Does nothing.
	 */
	public static void reportNoopY0(){
	}

	/**
	 * Sends an event tagged with ReportKeys.EVENT_PLAYBACK, the playback constant, with data and
	 * requestId raw and the ints and detail concatenated.
	 */
	public static void reportChannel(String data, int url, String requestId, int user, int i, String detail, int success) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_PLAYBACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				url + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestId);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), user + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a search-action event with five raw strings. The three-string overload uses the same
	 * constant.
	 */
	public static void reportSearchAction(String data, String url, String description, String success, String action) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_SEARCH_ACTION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), description);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), success);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), action);

		sendReport(dataPoints);
	}

	/**
	 * Accepts its arguments and does nothing.
	 */
	public static void reportNoopY2(String data, String url){

	}

	/**
	 * Accepts its arguments and does nothing.
	 */
	public static void reportNoopZ2(int param1, String param2, String param3) {

	}

	/**
	 * Sends another event under ReportKeys.EVENT_PLAYBACK. t1 through t4 are concatenated, so a
	 * null t1 becomes "null", and t5 and t6 stay raw.
	 */
	public static void reportDetailView(String t1, String t2, int t3, int t4,
                                        String t5, String t6) {

		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_PLAYBACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), t1
				+ "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), t2 + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), t3 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), t4 + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), t5);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), t6);

		sendReport(dataPoints);
	}

	/**
	 * Sends an event tagged with ReportKeys.EVENT_PURCHASE, the constant reportPurchase uses, with
	 * the raw data and four numbers as text. The long user is kept in full.
	 */
	public static void reportPlayerState(String data, int url, int requestId, long user, int i) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_PURCHASE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data);		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), i + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), requestId
				+ "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), user + "");

		sendReport(dataPoints);
	}

	/**
	 * Sends a swipe event. data is rewritten with replace when non-empty and then concatenated, so
	 * a null data becomes "null". The coordinates and screen width are sent as text, for example x
	 * 120.
	 */
	public static void reportSwipe(int x, int y, String data, int screenWidth, int name) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());

		if(!TextUtils.isEmpty(data)){
			data = data.replace("", " ");
		}

		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}),ReportKeys.EVENT_SWIPE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), x + "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), y
				+ "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), data + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), screenWidth
				+ "");		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name + "");

		sendReport(dataPoints);
	}

	/**
	 * Accepts its arguments and does nothing.
	 */
	public static void reportNoopA2(String data, String url, String name){

	}

	/**
	 * Does nothing.
	 */
	public static void reportNoopD(){

	}

	/**
	 * Does nothing.
	 */
	public static void reportNoopF(){

	}

	/**
	 * Accepts its argument and does nothing.
	 */
	public static void reportNoopG(String x){
	}

	/**
	 * Accepts its arguments and does nothing.
	 */
	public static void reportNoopH(String s1, String s2, String name){

	}

	/**
	 * Accepts its argument and does nothing.
	 */
	public static void reportNoopI(String targetName){

	}

	/**
	 * Accepts its argument and does nothing.
	 */
	public static void reportNoopW(String data){

	}

	public static void reportNoopX(){
	}

	/**
	 * Accepts its arguments and does nothing.
	 */
	public static void reportNoopY(int x, int y){
	}

	/**
	 * Accepts its argument and does nothing.
	 */
	public static void reportNoopZ(int a){
	}

	/**
	 * Accepts its arguments and does nothing.
	 */
	public static void reportNoopA(int x, int y){
	}

	public static void reportNoopD2X(){
	}

	/**
	 * Accepts its argument and does nothing.
	 */
	public static void reportNoopF2X(String data){

	}

	/**
	 * Accepts its argument and does nothing.
	 */
	public static void reportNoopT(int i){

	}

	/**
	 * Overload of reportFavorite that records only one int under the favorite constant, so
	 * receivers cannot tell it from the five-argument form except by which keys are present.
	 */
	public static void reportFavorite(int value1) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_FAVORITE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends an open event with from and value3 as text and value2 raw.
	 */
	public static void reportOpen(int from, String value2, int value3) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_OPEN);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), from + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a pay event with four raw strings.
	 */
	public static void reportPay(String value1, String value2, String tabName, String totalTime) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PAY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), totalTime);
		sendReport(dataPoints);
	}

	/**
	 * Sends a level event with two ints as text.
	 */
	public static void reportLevel(int value1, int value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LEVEL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a track event with value1 as text and value2 raw.
	 */
	public static void reportTrack(int value1, String value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TRACK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		sendReport(dataPoints);
	}

	/**
	 * Sends a logout event with four raw strings.
	 */
	public static void reportLogout(String listType, String source, String movieListID, String tabName) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LOGOUT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), listType);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), movieListID);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		sendReport(dataPoints);
	}

	/**
	 * Sends a code event with three ints as text.
	 */
	public static void reportCode(int value1, int value2, int movie_switch_source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_CODE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), movie_switch_source + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a check-in event; the long time is kept in full, so 1234567890123L is sent as
	 * "1234567890123".
	 */
	public static void reportCheckIn(int value1, int status, long time) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_CHECK_IN);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), time + "");
		sendReport(dataPoints);
	}

	/**
	 * Overload of reportSource with five fields under the same constant; only mSource is
	 * concatenated.
	 */
	public static void reportSource(String itemType, int mSource, String value3, String payT, String value5) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SOURCE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), itemType);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mSource + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), payT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		sendReport(dataPoints);
	}

	/**
	 * Sends a count-pair event with two ints as text.
	 */
	public static void reportCountPair(int mSource, int value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_COUNT_PAIR);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mSource + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends an order-confirm event with value1 raw and the ints and long purchaseTime as text.
	 */
	public static void logOrderConfirm(String value1, int value2, int value3, long purchaseTime, int value5) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ORDER_CONFIRM);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), purchaseTime + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a change event with six raw strings and value3 as text.
	 */
	public static void reportChange(String source, String movieListID, int value3, String value4, String value5, String value6, String listType) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_CHANGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), movieListID);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value6);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), listType);
		sendReport(dataPoints);
	}

	/**
	 * Sends a query event with thirteen raw strings, each null-filled by sendReport if missing.
	 */
	public static void reportQuery(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_QUERY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value6);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value7);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value8);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value9);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value10);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value11);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value12);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value13);
		sendReport(dataPoints);
	}

	/**
	 * Sends a device event with five raw strings.
	 */
	public static void reportDevice(String value1, String value2, String value3, String value4, String value5) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_DEVICE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		sendReport(dataPoints);
	}

	/**
	 * Overload of reportOrder with two raw strings under the same order constant.
	 */
	public static void reportOrder(String value1, String value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ORDER);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		sendReport(dataPoints);
	}

	/**
	 * Sends an out event with the int as text.
	 */
	public static void reportOut(int value1) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_OUT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends an end event with two ints as text.
	 */
	public static void reportEnd(int value1, int value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_END);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a version event with the int as text.
	 */
	public static void reportVersion(int value1) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_VERSION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a trailer-open event with raw id and title.
	 */
	public static void reportTrailerOpen(String mId, String mtitle) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TRAILER_OPEN);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mtitle);
		sendReport(dataPoints);
	}

	/**
	 * Sends a trailer event with paramInt as text and four raw strings.
	 */
	public static void reportTrailerEvent(int paramInt, String mId, String mtitle, String value4, String value5) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TRAILER_EVENT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), paramInt + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mtitle);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		sendReport(dataPoints);
	}

	/**
	 * Sends a play-count event with three ints as text.
	 */
	public static void reportPlayCount(int value1, int mSource, int value3) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PLAY_COUNT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mSource + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a tab-selected event with six raw strings.
	 */
	public static void reportTabSelected(String value1, String tabId, String tabName, String selectedSid, String chartName, String value6) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAB_SELECTED);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), selectedSid);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), chartName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value6);
		sendReport(dataPoints);
	}

	/**
	 * Overload of reportTabShow with five raw strings under the tab-show constant, which
	 * reportTabShow(int) and logTabShow also use.
	 */
	public static void reportTabShow(String source, String channelId, String tabName, String selectedSid, String chartName) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAB_SHOW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), channelId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), selectedSid);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), chartName);
		sendReport(dataPoints);
	}

	/**
	 * Sends an event with ReportKeys.EVENT_REPORT and one raw string.
	 */
	public static void report(String value1) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_REPORT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		sendReport(dataPoints);
	}

	/**
	 * Sends a load-result event with four raw strings.
	 */
	public static void reportLoadResult(String value1, String value2, String tabName, String duration) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LOAD_RESULT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), duration);
		sendReport(dataPoints);
	}

	/**
	 * Sends a tab-load event with four raw strings.
	 */
	public static void reportTabLoad(String value1, String value2, String tabName, String useTime) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAB_LOAD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), useTime);
		sendReport(dataPoints);
	}

	/**
	 * Sends a tag-click event with two raw strings.
	 */
	public static void reportTagClick(String value1, String tag) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAG_CLICK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tag);
		sendReport(dataPoints);
	}

	/**
	 * Overload of reportSearchAction with three raw strings under the same constant.
	 */
	public static void reportSearchAction(String value1, String value2, String value3) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SEARCH_ACTION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		sendReport(dataPoints);
	}

	/**
	 * Sends a simple-text event with one raw string.
	 */
	public static void reportSimpleText(String value1) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SIMPLE_TEXT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		sendReport(dataPoints);
	}

	/**
	 * Sends a filter-click event with eleven raw strings.
	 */
	public static void reportFilterClick(String value1, String value2, String id, String title, String value5, String tYPE, String oRDERBY, String gENRES, String rELEASE, String cOUNTRY, String source) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_FILTER_CLICK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tYPE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), oRDERBY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), gENRES);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), rELEASE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), cOUNTRY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
		sendReport(dataPoints);
	}

	/**
	 * Sends a tab-filter-click event with thirteen raw strings.
	 */
	public static void reportTabFilterClick(String tabName, String value2, String id, String title, String value5, String value6, String value7, String value8, String oRDERBY, String gENRES, String rELEASE, String cOUNTRY, String tYPE) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAB_FILTER_CLICK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value6);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value7);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value8);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), oRDERBY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), gENRES);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), rELEASE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), cOUNTRY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tYPE);
		sendReport(dataPoints);
	}

	/**
	 * Overload of reportListClick with twelve raw strings and value3 as text, under the same
	 * list-click constant. Unlike the other overload, it applies no replace to any field.
	 */
	public static void reportListClick(String value1, String listID, int value3, String id, String title, String value6, String oRDERBY, String gENRES, String rELEASE, String cOUNTRY, String value11, String value12, String tabName) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LIST_CLICK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), listID);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value6);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), oRDERBY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), gENRES);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), rELEASE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), cOUNTRY);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value11);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value12);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		sendReport(dataPoints);
	}

	/**
	 * Sends a tab-click event with two raw strings.
	 */
	public static void logTabClick(String tabFragmentPageName, String value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAB_CLICK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabFragmentPageName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		sendReport(dataPoints);
	}

	/**
	 * Sends a page-request event with four raw strings.
	 */
	public static void logPageRequest(String value1, String value2, String value3, String at) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PAGE_REQUEST);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), at);
		sendReport(dataPoints);
	}

	/**
	 * Sends a page-show event with value1 as text and eight raw strings.
	 */
	public static void logPageShow(int value1, String value2, String value3, String value4, String isHaveLikeList, String update_trailer, String update_cam, String update_show, String search_rec_sh) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PAGE_SHOW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), isHaveLikeList);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), update_trailer);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), update_cam);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), update_show);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), search_rec_sh);
		sendReport(dataPoints);
	}

	/**
	 * Sends a guide-show event with five raw strings.
	 */
	public static void logGuideShow(String value1, String value2, String value3, String at, String value5) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_GUIDE_SHOW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), at);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		sendReport(dataPoints);
	}

	/**
	 * Sends a card event with thirteen raw strings.
	 */
	public static void logCardEvent(String value1, String value2, String id, String title, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_CARD_EVENT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value6);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value7);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value8);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value9);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value10);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value11);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value12);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value13);
		sendReport(dataPoints);
	}

	/**
	 * Sends a tab-show event with two ints as text and value2 raw, sharing the constant with both
	 * reportTabShow overloads.
	 */
	public static void logTabShow(int value1, String value2, int flag) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAB_SHOW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), flag + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends an ad event with two raw strings under the constant reportAdStats and reportAdDetail
	 * also use.
	 */
	public static void reportAd(String mSource, String update_show) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_AD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mSource);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), update_show);
		sendReport(dataPoints);
	}

	/**
	 * Sends a mail event with the ints as text and value2, word and value8 raw.
	 */
	public static void reportMail(int value1, String value2, int search_type, String word, int value5, int p_if_tags, int p_order, String value8) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_MAIL);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), search_type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), word);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), p_if_tags + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), p_order + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value8);
		sendReport(dataPoints);
	}

	/**
	 * Sends a once event with the position as text.
	 */
	public static void reportOnce(int pos) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ONCE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pos + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a page-open event with no fields beyond the common ones.
	 */
	public static void reportPageOpen() {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PAGE_OPEN);
		sendReport(dataPoints);
	}

	/**
	 * Sends a web event with one raw string.
	 */
	public static void reportWeb(String value1) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_WEB);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		sendReport(dataPoints);
	}

	public static void reportNoopD2() {

	}

	/**
	 * Sends an item event with the int as text.
	 */
	public static void reportItem(int value1) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ITEM);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a record event with value1 as text and value2 raw.
	 */
	public static void reportRecord(int value1, String value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_RECORD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		sendReport(dataPoints);
	}

	/**
	 * Sends a page-view event under the same constant as reportPageView, with mSource raw and
	 * value2 as text.
	 */
	public static void trackPageView(String mSource, int value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_PAGE_VIEW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mSource);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends an action event under the constant reportAction uses, without the replace step
	 * reportAction applies.
	 */
	public static void trackAction(int value1, String mSource, String value3, int value4) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ACTION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mSource);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a third-party-login event with three raw strings.
	 */
	public static void reportThirdLogin(String value1, String value2, String value3) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_THIRD_LOGIN);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		sendReport(dataPoints);
	}

	/**
	 * Sends a login-page event with two raw strings.
	 */
	public static void reportLoginPage(String value1, String value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LOGIN_PAGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		sendReport(dataPoints);
	}

	/**
	 * Overload of reportLogin under the same login constant, with value2 as text and four raw
	 * strings.
	 */
	public static void reportLogin(String msource, int value2, String value3, String value4, String value5) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_LOGIN);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), msource);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		sendReport(dataPoints);
	}

	/**
	 * Sends a share-link event with three raw strings.
	 */
	public static void reportShareLink(String value1, String value2, String value3) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SHARE_LINK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		sendReport(dataPoints);
	}

	/**
	 * Sends a file event with value2 as text and four raw strings.
	 */
	public static void reportFile(String value1, int value2, String value3, String value4, String value5) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_FILE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		sendReport(dataPoints);
	}

	/**
	 * Sends a duration event with the ints as text and msource and pos raw.
	 */
	public static void reportDuration(int value1, String msource, String pos, int value4) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_DURATION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), msource);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pos);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4 + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a setting event with two raw strings. reportSettings uses a different constant and
	 * sends no fields.
	 */
	public static void reportSetting(String value1, String value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SETTING);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		sendReport(dataPoints);
	}

	/**
	 * Sends a channel-count event with two ints as text.
	 */
	public static void reportChannelCount(int value1, int value2) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_CHANNEL_COUNT);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value1 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2 + "");
		sendReport(dataPoints);
	}

	/**
	 * Overload of reportDownload with twelve fields under the download constant; only value4,
	 * value6 and value7 are concatenated.
	 */
	public static void reportDownload(String tv_count, String value2, String value3, int value4, String videoType, int value6, int value7, String tvid, String tvtitle, String listid, String listtitle, String url) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_DOWNLOAD);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tv_count);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value3);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), videoType);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value6 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value7 + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tvid);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tvtitle);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), listid);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), listtitle);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), url);
		sendReport(dataPoints);
	}

	/**
	 * Sends a download-completed event with no fields beyond the common ones.
	 */
	public static void onDownloadCompleted() {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ON_DOWNLOAD_COMPLETED);
		sendReport(dataPoints);
	}

	/**
	 * Sends a filter-page event with the type as text.
	 */
	public static void trackFilterPage(int type) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_FILTER_PAGE);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends an event tagged ReportKeys.EVENT_FILTER_SHOW, with source and type as text and the
	 * four filter strings raw.
	 */
	public static void trackFilter(int source, String orderby, String genre, String release, String country, int type) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_FILTER_SHOW);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), orderby);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), genre);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), release);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), country);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		sendReport(dataPoints);
	}

	/**
	 * Sends a home-list event with four raw strings.
	 */
	public static void trackHomeList(String pageId, String value2, String listId, String tabName) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_HOME_LIST);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pageId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), listId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		sendReport(dataPoints);
	}

	/**
	 * Overload of reportItemClick tagged with ReportKeys.EVENT_TAB_ITEM_CLICK, not the item-click
	 * constant of the three-argument form, with eight raw strings.
	 */
	public static void reportItemClick(String tabName, String value2, String id, String title, String value5, String value6, String value7, String value8) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_TAB_ITEM_CLICK);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value6);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value7);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value8);
		sendReport(dataPoints);
	}

	/**
	 * Overload of reportArtist with eight raw strings under the same artist constant as the
	 * int-first form.
	 */
	public static void reportArtist(String tabName, String value2, String id, String name, String value5, String scene, String listId, String title) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_ARTIST);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), tabName);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value2);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), scene);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), listId);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
		sendReport(dataPoints);
	}

	/**
	 * Sends a selection event with type and position as text and eight raw strings.
	 */
	public static void reportSelection(int type, String id, String name, String value4, String value5, int position, String scene, String title, String value9, String value10) {
		Map<String, String> dataPoints = EventLogger.buildCommonParams(App.getInstance().getApplicationContext());
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), ReportKeys.EVENT_SELECTION);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), type + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), name);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value4);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value5);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), position + "");
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), scene);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value9);
		dataPoints.put(StringDecoder.decode(new byte[] {}, new byte[] {}), value10);
		sendReport(dataPoints);
	}
}
