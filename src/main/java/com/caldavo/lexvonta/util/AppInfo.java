/*
 * Gathers device and package facts and opens store or web links for an Android app. checkSignature
 * compares the SHA-1 of the app's first signing certificate, computed by getSignatureSha1 and
 * formatted by bytesToHex, with a list of allowed values. On a mismatch it shows a dialog whose
 * buttons both call openAppStore and finish the activity. getVersionCode and getVersionName share
 * getPackageInfo2. openAppStore and openUrl try a view intent limited to one package before an
 * unrestricted one. bytesToHex refills the shared hexDigits table on every call before using it.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.caldavo.lexvonta.ui.dialogs.ConfirmDialog3;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Locale;

public class AppInfo {
	
	public static void checkSignature(final Activity activity) {
		// No check runs for a missing or finishing activity, so no dialog is attached to a window
		// that is going away.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		List<String> allowedSignatures = com.hdl.m3u8.e.b.c(activity, EncodedStrings.encodedUpperB2);
		
		// An empty allowed list skips the check entirely. Otherwise the signature passes if it
		// equals any entry, and the loop has no early exit.
		if (allowedSignatures.size() > 0) {
			String signatureSha1 = getSignatureSha1(activity);
			boolean isAllowed = false;
			for (String allowed : allowedSignatures) {
				if (TextUtils.equals(allowed, signatureSha1)) {
					isAllowed = true;
				}
			}
			// A match does nothing; only a mismatch builds the dialog.
			if (isAllowed) {
			} else {
				String dialogText = StringResolver.decode(new byte[]{}, new byte[]{});
				
				ConfirmDialog3 dialog = new ConfirmDialog3(activity, StringResolver.decode(new byte[]{}, new byte[]{}),
						StringResolver.decode(new byte[]{}, new byte[]{}),
						dialogText, "",
						new ConfirmDialog3.DialogCallback() {
							
							// Confirm and cancel behave alike: both open the store listing and
							// close the activity, so dismissing the dialog never keeps the
							// activity open.
							@Override
							public void onConfirm() {
								AppInfo.openAppStore(activity);
								activity.finish();
							}

							@Override
							public void onCancel() {
								AppInfo.openAppStore(activity);
								activity.finish();
							}
						});
				dialog.show();
			}
		}
	}
	
	public static String getAndroidId(Context context) {
		String androidId = "";
		// Any exception from the settings lookup is printed, and the empty string is returned
		// instead.
		try {
			androidId = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidId;
	}

	/**
	 * Sixteen-entry lookup table from nibble value to hex character, rewritten by each bytesToHex
	 * call before it is read.
	 */
	private static char[] hexDigits = new char[16];

	public static String getLanguage2() {
		return "" + Locale.getDefault().getLanguage();
	}
	
	/**
	 * Takes the first signature of this package, parses it as an X.509 certificate and returns the
	 * upper-case hex SHA-1 of its encoded form. Any exception is printed and null is returned,
	 * which never equals a non-null allowed entry in checkSignature.
	 */
	public static String getSignatureSha1(Context activity) {
		Signature sig;
		try {
			sig = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
			CertificateFactory cf = CertificateFactory.getInstance("");
			InputStream certStream = new ByteArrayInputStream(sig.toByteArray());
			X509Certificate x509Cert = (X509Certificate) cf.generateCertificate(certStream);
			return bytesToHex(MessageDigest.getInstance("SHA1").digest(x509Cert.getEncoded()));
		} catch (CertificateException ce) {
			ce.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Any exception is printed, and null is returned in place of the package info.
	 */
	private static PackageInfo getPackageInfo2(Context context) {
		PackageInfo pi = null;

		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);

			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pi;
	}

	public static String getScreenResolution(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		// Height comes first: a 1080 by 2340 portrait screen gives "2340*1080".
		return screenHeight + "*" + screenWidth;
	}

	public static String getScreenSize(Context context) {
		return getScreenResolution(context);
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Starts the installed app for the given package through its launch intent. When no launch
	 * intent exists, it falls back to ScreenUtil.openLink with a market details URI.
	 */
	public static void openLink(Context context, String packageName) {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launch != null) {
			context.startActivity(launch);
		} else {
			ScreenUtil.openLink(context, "market://details?id=" + packageName);
		}
	}

	public static int getVersionCode(Context context) {
		PackageInfo pi = getPackageInfo2(context);
		return pi.versionCode;
	}

	public static String getVersionName(Context context) {
		PackageInfo pi = getPackageInfo2(context);
		return pi.versionName;
	}



	/**
	 * First tries a view intent limited to one package. If no activity resolves it, it repeats
	 * without the package and with a second URI prefix, and does nothing if that also fails to
	 * resolve. Checking resolveActivity first keeps startActivity from being called with no
	 * target, and a late ActivityNotFoundException is swallowed.
	 */
	public static void openAppStore(Context context){
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{}) +  context.getPackageName()));
			intent.setPackage(StringResolver.decode(new byte[]{}, new byte[]{}));
			if (intent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(intent);
			} else {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
				if (intent.resolveActivity(context.getPackageManager()) != null) {
					context.startActivity(intent);
				}
			}
		} catch (ActivityNotFoundException anfe) {
		}

	}

	/**
	 * Uses the same two-step resolution as openAppStore, but appends the given url to each prefix
	 * and swallows every exception.
	 */
	public static void openUrl(Context context, String url){
		try {
			Intent skastIntent = new Intent(Intent.ACTION_VIEW);
			skastIntent.setData(Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{}) + url));
			skastIntent.setPackage(StringResolver.decode(new byte[]{}, new byte[]{}));
			if (skastIntent.resolveActivity(context.getPackageManager()) != null) {
				context.startActivity(skastIntent);
			} else {
				skastIntent = new Intent(Intent.ACTION_VIEW);
				skastIntent.setData(Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{}) + url));
				if (skastIntent.resolveActivity(context.getPackageManager()) != null) {
					context.startActivity(skastIntent);
				}
			}
		} catch (Exception ignore) {

		}

	}

	private static String bytesToHex(byte[] bytes) {
		// Values 0 to 9 map to '0' to '9' and 10 to 15 map to 'A' to 'F', so the output is
		// upper-case hex.
		for (int i = 0; i < 10; i++) {
			hexDigits[i] = (char) (i + 48);
		}
		for (int i = 10; i < 16; i++) {
			hexDigits[i] = (char) (i + 65 - 10);
		}
		// Each byte becomes two characters. For example, byte 0xAB (-85) masks to 171; 171/16 = 10
		// gives 'A' and 171%16 = 11 gives 'B'. A 20-byte SHA-1 therefore yields 40 characters.
		char chars[] = new char[2 * bytes.length];
		for (int i = 0; i < bytes.length; ++i)
		{
			chars[2 * i] = hexDigits[(bytes[i] & 0xFF) / 16];
			chars[2 * i + 1] = hexDigits[(bytes[i] & 0xFF) % 16];
		}
		return new String(chars);
	}

}
