package com.caldavo.lexvonta.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

// A content Uri for a file of the app, handed to the camera, the crop screen or a share target.
public class FileProviderUtils {

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
