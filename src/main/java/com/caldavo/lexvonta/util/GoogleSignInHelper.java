/*
 * Wraps Google Sign-In for one activity at a time. getInstance keeps a single static helper and
 * rebuilds it, with a fresh client from initClient, whenever a different activity is passed.
 * startSignIn launches the sign-in screen for a result, and getAccountFromIntent then turns the
 * result intent into an account. signOut signs out, revokes access and drops the static instance,
 * so the next getInstance builds a new helper.
 */
package com.caldavo.lexvonta.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.caldavo.lexvonta.net.ApiConstants;

public class GoogleSignInHelper {
	
	private static GoogleSignInHelper instance;
	private final Activity activity;
	private GoogleSignInClient client;

	private GoogleSignInHelper(Activity activity) {
		this.activity = activity;
		initClient();
	}

	/**
	 * A failed sign-in surfaces as ApiException and is reported to the caller as null.
	 */
	private GoogleSignInAccount getAccountResult(Task<GoogleSignInAccount> accountTask) {
		try {
			GoogleSignInAccount accountRet = accountTask.getResult(ApiException.class);
			return accountRet;
		} catch (ApiException ae) {
			return null;
		}
	}

	public static GoogleSignInHelper getInstance(Activity activity) {
		// The check runs once without the lock and again inside it, so two threads passing the
		// same new activity build only one helper. A null activity returns null and leaves the
		// existing instance in place.
		if (instance == null || instance.activity != activity) {
			synchronized (GoogleSignInHelper.class) {
				if (instance == null || instance.activity != activity) {
					if (activity == null) {
						return null;
					}
					instance = new GoogleSignInHelper(activity);
				}
			}
		}
		return instance;
	}

	/**
	 * Revocation runs asynchronously with an empty listener, so the static instance is cleared
	 * before it completes.
	 */
	private void clearInstance() {
		client.revokeAccess().addOnCompleteListener(activity,
				new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
					}
				});
		instance = null;
	}

	private void initClient() {
		GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(
				GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail();
		// the client id is a hidden string (empty here), which the SDK refuses
		if (!android.text.TextUtils.isEmpty(ApiConstants.SERVER_CLIENT_ID)) builder
				.requestIdToken(ApiConstants.SERVER_CLIENT_ID)
				.requestServerAuthCode(ApiConstants.SERVER_CLIENT_ID);
		GoogleSignInOptions options = builder.build();
		client = GoogleSignIn.getClient(activity, options);
	}
	
	public boolean isSignedIn() {
		return GoogleSignIn.getLastSignedInAccount(activity) != null;
	}
	
	public GoogleSignInAccount getAccountFromIntent(Intent intent) {
		GoogleSignInAccount acount = getAccountResult(GoogleSignIn.getSignedInAccountFromIntent(intent));
		return acount;
	}

	/**
	 * The caller's onActivityResult must match requestCode and pass the returned intent to
	 * getAccountFromIntent.
	 */
	public void startSignIn(int requestCode) {
		Intent intent = client.getSignInIntent();
		activity.startActivityForResult(intent, requestCode);
	}
	
	public void signOut() {
		client.signOut().addOnCompleteListener(activity,
				new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {
					}
				});
		clearInstance();
	}
	
}
