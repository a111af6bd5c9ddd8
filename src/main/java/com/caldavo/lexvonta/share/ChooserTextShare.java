/*
 * Puts the title and link, separated by a newline, into a send intent and opens the system chooser
 * titled with the title, under the factory's shared request code.
 */
package com.caldavo.lexvonta.share;

import android.app.Activity;
import android.content.Intent;

import com.caldavo.lexvonta.util.StringResolver;

public class ChooserTextShare implements ShareHandler
{

	@Override
	public void share(Activity context, ShareData data)
	{
		// A null or finishing activity ends the call with nothing shown.
		if (context == null || context.isFinishing()) return;

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType(StringResolver.resolve(new byte[]{}, new byte[]{}));
			String body = data.getTitle() + "\n"
			+ data.getLink();
		shareIntent.putExtra(Intent.EXTRA_TEXT, body);
		context.startActivityForResult(Intent.createChooser(
				shareIntent, data.getTitle()), (ShareHandlerFactory.REQUEST_CODE_SHARE));
	}
}
