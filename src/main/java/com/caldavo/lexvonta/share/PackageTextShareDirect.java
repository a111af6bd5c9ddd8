/*
 * Sends the title and link to the app named by ShareApps.genericSharePackage4. A null or finishing
 * activity returns early, and a missing app gets a short toast. When the launch throws, the
 * handler clears the factory's shareEnabled flag and shows a long toast built from string 992.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.caldavo.lexvonta.util.FormatUtils;
import com.caldavo.lexvonta.util.StringResolver;

public class PackageTextShareDirect implements ShareHandler
{
	@Override
	public void share(final Activity context, ShareData data)
	{
		try {
			if (context == null
					|| context.isFinishing()) {
				return;
			}

			if (!ShareApps.isAppInstalled(context,
					ShareApps.genericSharePackage4)) {
				Toast.makeText(context,
						"You don" + "\\" + "'t have this app",
						Toast.LENGTH_SHORT)
				.show();

				return;
			}

			Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setPackage(ShareApps.genericSharePackage4);
			sendIntent.putExtra(Intent.EXTRA_TEXT, data.getTitle()+"\n"+data.getLink());
			sendIntent.setType(StringResolver.resolve(new byte[]{}, new byte[]{}));
			context.startActivityForResult(sendIntent, (ShareHandlerFactory.REQUEST_CODE_SHARE));
		} catch (Exception ez) {
			// This static flag stays false for every caller until the next createHandler call
			// resets it.
			ShareHandlerFactory.shareEnabled = false;

			// The context is non-null here, because a null context already returned inside the
			// try.
			Toast.makeText(context, FormatUtils.format(StringResolver.getInstance().getString(992),
					StringResolver.resolve(new byte[]{}, new byte[]{})), Toast.LENGTH_LONG).show();
		}
	}
}
