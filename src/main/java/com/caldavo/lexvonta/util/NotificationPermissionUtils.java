/*
 * Answers whether the app may post notifications and whether it is background-restricted, manages
 * FCM topic subscriptions, and opens the system settings screen where the user can change
 * notification access. The notification checks choose a path by API level. On Android 8.0 and
 * above, areNotificationsEnabled reflects into NotificationManager's service binder; below that it
 * reflects into AppOpsManager to run an op check whose method and field names come from
 * StringResolver.decode. isNotificationAllowed first checks the app's importance level and then
 * runs the same AppOps check inline, with names it decodes locally. Failures collapse to fixed
 * answers: true from the binder path, false from the AppOps paths.
 */
package com.caldavo.lexvonta.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtils {

    /**
     * Name of the AppOpsManager method looked up by isAppOpAllowedLegacy. It must be public, take
     * (int, int, String) and return an int mode, or the lookup or the cast throws and the check
     * reports false.
     */
    private static final String opMethodName = StringResolver.decode(new byte[]{}, new byte[]{});

    /**
     * Name of the AppOpsManager field whose int value is passed as the op code. getDeclaredField
     * finds only fields declared on that class itself.
     */
    private static final String opConstantField = StringResolver.decode(new byte[]{}, new byte[]{});


    /**
     * Asks the notification service binder directly whether notifications are enabled for this
     * package and uid. Any reflection failure, such as a missing method, refused access or a null
     * binder, returns true, so this path leans toward reporting notifications as on.
     */
    private static boolean isNotificationEnabledReflect(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            //1.得到NotificationManager(通知管理器)
            NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //2.获取mService对应的Method（private）
            Method getService = nMgr.getClass().getDeclaredMethod("getService");
            // getService is not public, so without setAccessible the invoke below would throw
            // IllegalAccessException and end in the catch's true result.
            getService.setAccessible(true);
            //3.获取NotificationManagerService对应的binder
            Object mService = getService.invoke(nMgr);
            //4.获取areNotificationsEnabledForPackage对应的方法（Service中的binder）
            Method areNotificationsEnabledForPackage = mService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage",
                    String.class, int.class);
            // The binder method is opened the same way. The cast on its return unboxes the Boolean
            // the reflective call produces.
            areNotificationsEnabledForPackage.setAccessible(true);
            //5.获取方法的返回值
            return (boolean) areNotificationsEnabledForPackage.invoke(mService, pkg, uid);
        }catch (Exception e){
            return true;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isAppOpAllowedLegacy(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(opMethodName, int.class, int.class, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(opConstantField);

            // For a static field, Field.get ignores its argument, so Integer.class only fills the
            // slot. A field that is not an int fails the cast and lands in the catch.
            int value = (int) opPostNotificationValue.get(Integer.class);


            //1.通过invoke方法得到API对应的方法（Service）
            return ((int) checkOpNoThrowMethod.invoke(manager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * On Android 8.0 and above, an app-wide importance of IMPORTANCE_NONE means notifications are
     * blocked, and the method returns false at once. Otherwise the answer comes from the AppOps
     * check, which is true only for MODE_ALLOWED and false on any exception.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationAllowed(Context context){
        //  8.0 判断通知是否被关闭
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationManager mNotificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }

        // These locals are decoded afresh on every call and shadow the static fields of the same
        // names.
        String opMethodName = StringResolver.decode(new byte[]{}, new byte[]{});

        String opConstantField = StringResolver.decode(new byte[]{}, new byte[]{});
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(opMethodName, int.class, int.class, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(opConstantField);
            int value = (int) opPostNotificationValue.get(Integer.class);
            //1.通过invoke方法得到API对应的方法（Service）
            return ((int) checkOpNoThrowMethod.invoke(manager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On Android 9 and above, reports whether the user has restricted this app's background
     * activity. Earlier versions lack that API and always get false.
     */
    public static boolean isBackgroundRestricted(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return am.isBackgroundRestricted();
        } else {
            return false;
        }
    }



    /**
     * A null context is treated as notifications enabled. On 8.0 and above the binder path is
     * used, where failures read as enabled; older versions use the AppOps path, where failures
     * read as disabled.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (context == null) {
            return true;
        }

        //8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return isNotificationEnabledReflect(context);
        }

        return isAppOpAllowedLegacy(context);
    }

    /**
     * 订阅topic
     */
    public static void subscribeToTopic(String topic) {
        // Subscribes this device to the given topic. The task runs asynchronously and the
        // completion listener ignores the outcome, so a failed subscription is never reported to
        // the caller.
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }

    public static void unsubscribeFromTopic(String topic) {
        // No listener is attached, so the result of the unsubscribe task is not observed.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    /**
     * Builds an Intent for the settings screen that suits the running API level.
     * FLAG_ACTIVITY_NEW_TASK is set first so a non-Activity context can launch it. The branches
     * are tested top down and the first match wins: 26 and up open app details, 21–25 the
     * notification settings screen with package and uid extras, 19 app details from a parsed URI,
     * 9–18 and 20 app details from fromParts, and 8 or lower the InstalledAppDetails component.
     */
    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0引导
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts(StringResolver.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= 21) { // android 5.0-7.x
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(StringResolver.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) { // android 4.4
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(StringResolver.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) { // android 2.3
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts(StringResolver.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { // android 2.2 以下
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }

        // Nothing is caught here, so if no activity matches the Intent, startActivity throws
        // ActivityNotFoundException to the caller.
        context.startActivity(intent);
    }
}
