package com.caldavo.lexvonta.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 文件意图工具类
 * <p class="note">该工具类提供了处理文件意图的方法，包括运行命令、获取文件URI等。</p>
 */
public class IntentFileUtils {

    /**
     * 执行命令
     *
     * @param param1 第一个参数
     * @param param2 第二个参数
     */
    public static void runCommand(String param1, String param2) {
        try {
            String cmd = StringDecoder.decode(new byte[]{}, new byte[]{}) + param1 + " " + param2;
            Runtime.getRuntime().exec(cmd);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取文件URI
     *
     * @param context 上下文
     * @param file    文件对象
     * @return 文件的URI
     */
    public static Uri getFileUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getFileProviderUri(context, file) : Uri.fromFile(file);
    }

    /**
     * 获取文件提供者URI
     *
     * @param context 上下文
     * @param file    文件对象
     * @return 文件的URI
     */
    private static Uri getFileProviderUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    /**
     * 授予URI权限
     *
     * @param context  上下文
     * @param intent   意图
     * @param fileUri  文件URI
     * @param canWrite 是否同时授予写权限
     */
    public static void grantUriPermissions(Context context, Intent intent, Uri fileUri, boolean canWrite) {
        int accessMode = canWrite ? 3 : 1;
        intent.addFlags(accessMode);
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, 1 << 16);
        for (ResolveInfo resInfo : resInfoList) context.grantUriPermission(resInfo.activityInfo.packageName, fileUri, accessMode);
    }

    /**
     * 设置文件数据URI
     *
     * @param ctx        上下文
     * @param intent     意图
     * @param file       文件对象
     * @param isEditable 是否可编辑
     */
    public static void setFileDataUri(Context ctx, Intent intent, File file, boolean isEditable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setData(getFileUri(ctx, file));
            intent.addFlags(1);
            if (isEditable) {
                intent.addFlags(2);
            }
        } else {
            intent.setData(Uri.fromFile(file));
        }
    }

    /**
     * 设置文件数据和类型
     *
     * @param ctx        上下文
     * @param intent     意图
     * @param mimeType   MIME类型
     * @param file       文件对象
     * @param isEditable 是否可编辑
     */
    public static void setFileDataAndType(Context ctx, Intent intent, String mimeType, File file, boolean isEditable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(getFileUri(ctx, file), mimeType);
            intent.addFlags(1);
            if (isEditable) {
                intent.addFlags(2);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
            runCommand(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
        }
    }

}
