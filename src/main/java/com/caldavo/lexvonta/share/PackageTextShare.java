/*
 * Sends the title and link straight to the single app named by ShareApps.genericSharePackage2. It
 * first checks that the app is installed and shows a short toast when it is not. Any exception
 * thrown on the way is dropped.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.caldavo.lexvonta.util.StringResolver;

public class PackageTextShare implements ShareHandler {

	@Override
	public void share(Activity context, ShareData data) {
		try {
			if (context == null
					|| context.isFinishing()) {
				return;
			}

			// Checking first means a missing app gets a toast rather than a failed launch.
			if (!ShareApps.isAppInstalled(context,
					ShareApps.genericSharePackage2)) {
				Toast.makeText(context,
						"You don" + "\\" + "'t have this app",
						Toast.LENGTH_SHORT)
				.show();

				return;
			}

			String body = data.getTitle() + "\n"
					+ data.getLink();

			Intent shareIntent = new Intent();
			// Setting the package limits the intent to that one app, so no chooser appears.
			shareIntent.setPackage(ShareApps.genericSharePackage2);
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_TEXT, body);

			shareIntent.setType(StringResolver.resolve(new byte[]{}, new byte[]{}));

			shareIntent.addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivityForResult(
					shareIntent, (ShareHandlerFactory.REQUEST_CODE_SHARE));

		} catch (Exception ez) {
			// Sharing failures are ignored.
		}
	}

}
