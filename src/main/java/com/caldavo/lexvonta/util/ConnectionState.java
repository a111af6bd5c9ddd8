/*
 * Reports whether the app may post notifications and whether its background work is restricted,
 * opens a system settings screen for the app, and subscribes to or leaves Firebase Cloud Messaging
 * topics. The notification checks branch on API level. From API 26, areNotificationsEnabled asks
 * the notification service by reflection. Below API 26, it reads an app-ops mode by reflection,
 * using names decoded when the class loads. isNotificationOpAllowed first checks the app's
 * importance, then runs the same app-ops lookup with names it decodes on each call. All members
 * are static, and the class holds no mutable state.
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.reflect.Method;

public class ConnectionState {
   /**
    * Decoded once at class load. They name the AppOpsManager int field and the (int, int, String)
    * method that isNotificationAllowedLegacy looks up by reflection.
    */
   private static final String checkOpName = StringDecoder.decode(new byte[0], new byte[0]);
   private static final String opFieldName = StringDecoder.decode(new byte[0], new byte[0]);

   private static boolean areNotificationsEnabledViaService(Context context) {
      ApplicationInfo appInfo = context.getApplicationInfo();
      String packageName = context.getApplicationContext().getPackageName();
      int uid = appInfo.uid;

      try {
         // Ask the hidden notification service directly; falls back to "enabled" on any failure
         NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
         Method method = notificationManager.getClass().getDeclaredMethod("getService");
         method.setAccessible(true);
         Object service = method.invoke(notificationManager);
         // The service method takes (String, int), so the boxed uid is matched against
         // Integer.TYPE.
         method = service.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
         method.setAccessible(true);
         boolean enabled = (Boolean)method.invoke(service, packageName, uid);
         return enabled;
      } catch (Exception e) {
         return true;
      }
   }

   @RequiresApi(
      api = 19
   )
   private static boolean isNotificationAllowedLegacy(Context context) {
      AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService("appops");
      ApplicationInfo appInfo = context.getApplicationInfo();
      String packageName = context.getApplicationContext().getPackageName();
      int uid = appInfo.uid;

      try {
         Class appOpsClass = Class.forName(AppOpsManager.class.getName());
         // Field.get ignores its argument for a static field, so Integer.class has no effect here.
         // A missing or non-static field throws into the catch and yields false.
         int opValue = ((Integer)appOpsClass.getDeclaredField(opFieldName).get(Integer.class)).intValue();
         Object[] args = new Object[]{opValue, uid, packageName};
         int mode = ((Integer)appOpsClass.getMethod(checkOpName, Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, args)).intValue();
         if (mode != 0) {
            return false;
         }

         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * A null context counts as enabled. Example: on API 30 the reflective service query decides,
    * and on API 23 the app-ops mode decides.
    */
   public static boolean areNotificationsEnabled(Context context) {
      if (context != null) {
         if (Build.VERSION.SDK_INT >= 26) {
            return areNotificationsEnabledViaService(context);
         }
         return isNotificationAllowedLegacy(context);
      }
      return true;
   }

   public static boolean isBackgroundRestricted(Context context) {
      ActivityManager activityManager = (ActivityManager)context.getSystemService("activity");
      // ActivityManager.isBackgroundRestricted exists only from API 28, so older devices always
      // report unrestricted.
      return Build.VERSION.SDK_INT >= 28?activityManager.isBackgroundRestricted():false;
   }

   @RequiresApi(
      api = 19
   )
   public static boolean isNotificationOpAllowed(Context context) {
      if(Build.VERSION.SDK_INT >= 26) {
         NotificationManager notificationManager = (NotificationManager)context.getSystemService("notification");
         // Importance 0 is NotificationManager.IMPORTANCE_NONE, meaning the app is blocked, so the
         // app-ops lookup is skipped.
         if(notificationManager.getImportance() == 0) {
            return false;
         }
      }

      String methodName = StringDecoder.decode(new byte[0], new byte[0]);
      String fieldName = StringDecoder.decode(new byte[0], new byte[0]);
      AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService("appops");
      ApplicationInfo appInfo = context.getApplicationInfo();
      String packageName = context.getApplicationContext().getPackageName();
      int uid = appInfo.uid;

      try {
         Class appOpsClass = Class.forName(AppOpsManager.class.getName());
         int opValue = ((Integer)appOpsClass.getDeclaredField(fieldName).get(Integer.class)).intValue();
         Object[] args = new Object[]{opValue, uid, packageName};
         int mode = ((Integer)appOpsClass.getMethod(methodName, Integer.TYPE, Integer.TYPE, String.class).invoke(appOpsManager, args)).intValue();
         if(mode != 0) {
            return false;
         }

         return true;
      } catch (Exception e) {
         e.printStackTrace();
         return false;
      }
   }

   /**
    * 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the screen start from a non-activity
    * context. API 20 fails both the >= 21 and the == 19 tests, so it falls to the last branch and,
    * being >= 9, opens the app-details screen.
    */
   public static void openNotificationSettings(Context context) {
      Intent intent = new Intent();
      intent.addFlags(268435456);
      int sdkInt = Build.VERSION.SDK_INT;
      if(sdkInt >= 26) {
         intent.addFlags(268435456);
         intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
         intent.setData(Uri.fromParts(StringDecoder.decode(new byte[0], new byte[0]), context.getPackageName(), (String)null));
      } else if(sdkInt >= 21) {
         intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
         intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), context.getPackageName());
         intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), context.getApplicationInfo().uid);
      } else if(sdkInt == 19) {
         intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
         intent.addCategory("android.intent.category.DEFAULT");
         StringBuilder uriBuilder = new StringBuilder();
         uriBuilder.append(StringDecoder.decode(new byte[0], new byte[0]));
         uriBuilder.append(context.getPackageName());
         intent.setData(Uri.parse(uriBuilder.toString()));
      } else {
         intent.addFlags(268435456);
         int currentSdk = Build.VERSION.SDK_INT;
         if(currentSdk >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts(StringDecoder.decode(new byte[0], new byte[0]), context.getPackageName(), (String)null));
         } else if(currentSdk <= 8) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
         }
      }

      context.startActivity(intent);
   }

   public static void subscribeToTopic(String topic) {
      // The listener is empty, so success or failure is never reported to the caller.
      FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(new OnCompleteListener() {
         public void onComplete(@NonNull Task task) {}
      });
   }

   public static void unsubscribeFromTopic(String topic) {
      // No listener is attached, so the outcome of the returned task is ignored.
      FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
   }
}
