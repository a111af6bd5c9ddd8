/*
 * Holds the decoded package names of the share target apps and checks whether a given package is
 * installed. Each targeted handler reads its own package field here, first to test that the app is
 * installed and then to pin its intent to that package.
 */
package com.caldavo.lexvonta.share;

import android.content.Context;
import android.content.pm.PackageManager;

import com.caldavo.lexvonta.util.StringDecoder;

public class ShareApps {

    /**
     * Asks the package manager for the application info with no flags. Only a
     * NameNotFoundException means not installed; any other exception propagates to the caller.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * The package names are decoded once, when the class is first loaded. The fields are not
     * final, so any code can reassign them.
     */
    public static String whatsAppPackage =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage1 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage2 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage3 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage4 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage5 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage6 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage7 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage8 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage9 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    public static String genericSharePackage10 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

}
