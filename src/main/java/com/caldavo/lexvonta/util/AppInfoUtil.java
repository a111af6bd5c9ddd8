package com.caldavo.lexvonta.util;

import android.content.Context;
import android.net.Uri;

// App facts under the names that the subscription page uses.
public class AppInfoUtil extends AppInfo {

    // the id shown at the foot of the page for support requests
    public static String getXcid(Context context) {
        return getAndroidId(context);
    }

    // the update link of a service notice, with the notice's app, product and status
    public static String buildUpdateUrl(String link, String app, String product, String status) {
        return Uri.parse(link).buildUpon()
                .appendQueryParameter("a1", app)
                .appendQueryParameter("u_product", product)
                .appendQueryParameter("u_status", status)
                .build().toString();
    }
}
