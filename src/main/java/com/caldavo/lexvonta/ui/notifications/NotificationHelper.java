/*
 * Builds and posts the app's custom-layout notifications and clears them again. One shared
 * instance from getInstance stores the context and the system NotificationManager that every other
 * method uses. showImageNotification and showNotification each create a compat builder and load
 * the item's image URL. On either load outcome they hand off to a private renderer that fills a
 * collapsed and an expanded RemoteViews, attaches a tap action that opens DetailActivity2 with the
 * item, ensures the channel exists, and posts under the item's numeric Fb_Id. parseBundle turns
 * incoming extras into the NotificationItem those renderers consume.
 */
package com.caldavo.lexvonta.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.caldavo.lexvonta.R;
import com.caldavo.lexvonta.data.bean.NotificationItem;
import com.caldavo.lexvonta.receiver.ReceiverKeys;
import com.caldavo.lexvonta.ui.activity.DetailActivity2;
import com.caldavo.lexvonta.util.AndroidUtils;
import com.caldavo.lexvonta.util.ConstantStrings;
import com.caldavo.lexvonta.util.ImageLoader;

public class NotificationHelper {
    private static NotificationHelper instance;
    NotificationManager notificationManager;
    Notification.Builder builder;
    private static int NOTIFICATION_ID = 321;
    /**
     * Notification id cleared by cancelSingle.
     */
    private int singleNotificationId = 123;
    /**
     * Set only in the constructor, so it stays null until getInstance has run once; the show
     * methods do nothing while it is null.
     */
    private static Context appContext;
    /**
     * Renders for showImageNotification, with pname as the heading and type choosing the content
     * line. The tap PendingIntent's request code is item.hashCode(), so items with different
     * hashes get separate intents. The post id is Integer.parseInt(item.getFb_Id()), so a later
     * item with the same Fb_Id replaces the shown one, and a null or non-numeric Fb_Id throws
     * NumberFormatException.
     */
    private void showStyledNotification(Bitmap bitmap, NotificationItem item, NotificationCompat.Builder builder, String type, String pname) {
        RemoteViews normal = new RemoteViews(appContext.getPackageName(), R.layout.r18size_back);
        RemoteViews expand = new RemoteViews(appContext.getPackageName(), R.layout.t15token_hateful);
        // Without a bitmap, each image view keeps whatever its layout XML defines.
        if (bitmap != null) {
            normal.setImageViewBitmap(R.id.dISj, bitmap);
            expand.setImageViewBitmap(R.id.dISj, bitmap);
        }

        // Example: type "6" with TTname "Show" and TTeps "5" gives "<Show>  5". Type "7" with
        // Mname "Film" gives "Film" with no brackets. Type "4" gives "<Show>". Any other type,
        // including null, keeps "<Film>".
        String content = "<" + item.getMname() + ">";
        if (TextUtils.equals(type, "4")) {
            content = "<" + item.getTTname() + ">";
        } else if (TextUtils.equals(type, "6")) {
            content = "<" + item.getTTname() + ">  " + item.getTTeps();
        } else if (TextUtils.equals(type, "7")) {
            content = item.getMname();
        }
        // Written before the item goes into the intent, so DetailActivity2 receives heading plus
        // content as the item's text.
        item.setText(pname + content);
        Intent pushIntent = new Intent(appContext, DetailActivity2.class);
        pushIntent.putExtra(ConstantStrings.KEY_OPEN_TYPE, NotificationKeys.CODE_OPEN_ACTIVITY);
        pushIntent.putExtra(ConstantStrings.KEY_PUSH_DATA, item);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
        // Puts the parent activities declared for DetailActivity2 beneath it, so Back from the
        // opened screen walks up that stack.
        stackBuilder.addNextIntentWithParentStack(pushIntent);
        PendingIntent close =null;
        // From Android 12 a PendingIntent must declare its mutability, which is why FLAG_IMMUTABLE
        // is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            close = stackBuilder.getPendingIntent(item.hashCode(), PendingIntent.FLAG_IMMUTABLE);
        }else {
            close = stackBuilder.getPendingIntent(item.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Both layouts share one PendingIntent, so tapping dHRy in the collapsed or expanded form
        // opens the same item.
        normal.setOnClickPendingIntent(R.id.dHRy, close);
        expand.setOnClickPendingIntent(R.id.dHRy, close);

        normal.setTextViewText(R.id.doTm, pname);
        expand.setTextViewText(R.id.doTm, pname);
        normal.setTextViewText(R.id.doTB, content);
        expand.setTextViewText(R.id.doTB, content);
        // Auto-cancel removes the notification once it is tapped. The decorated style has the
        // system draw its standard header around the custom views.
        builder.setCustomContentView(normal)
                .setCustomBigContentView(expand)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(AndroidUtils.getStringById(R.string.app_name))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.g14buffering_host);
        // Channels exist only from Android 8. The channel id and name are both the app name
        // string, matching the id the caller gave the builder. Re-creating an existing channel on
        // each post keeps the importance it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(AndroidUtils.getStringById(R.string.app_name) + "", AndroidUtils.getStringById(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
            chan.setLockscreenVisibility(4);
            builder.setChannelId(AndroidUtils.getStringById(R.string.app_name));
            notificationManager.createNotificationChannel(chan);
        }
        Notification notification = builder.build();
        notificationManager.notify(Integer.parseInt(item.getFb_Id()), notification);
    }

    /**
     * Renders for showNotification, with push_title as the heading. Content is "<Mname>" while Mid
     * is set; when Mid is null or empty it becomes "<TTname>  TTeps". The tap intent's request
     * code is the parsed Fb_Id, the same number as the notification id, so a repeated Fb_Id
     * replaces the notification and, through FLAG_UPDATE_CURRENT, its PendingIntent extras.
     */
    private void showPushNotification(Bitmap bitmap, NotificationItem item, NotificationCompat.Builder builder) {
        RemoteViews normal = new RemoteViews(appContext.getPackageName(), R.layout.r18size_back);
        RemoteViews expand = new RemoteViews(appContext.getPackageName(), R.layout.t15token_hateful);
        if (bitmap != null) {
            normal.setImageViewBitmap(R.id.dISj, bitmap);
            expand.setImageViewBitmap(R.id.dISj, bitmap);
        }
        String push_title = item.getPush_title();
        String content = "<" + item.getMname() + ">";
        if(TextUtils.isEmpty(item.getMid())){
            content = "<" + item.getTTname() + ">  " + item.getTTeps();
        }
        item.setText(push_title + content);
        Intent pushIntent = new Intent(appContext, DetailActivity2.class);
        pushIntent.putExtra(ConstantStrings.KEY_OPEN_TYPE, NotificationKeys.CODE_OPEN_ACTIVITY);
        pushIntent.putExtra(ConstantStrings.KEY_PUSH_DATA, item);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(appContext);
        stackBuilder.addNextIntentWithParentStack(pushIntent);
        PendingIntent close =null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            close = stackBuilder.getPendingIntent(Integer.parseInt(item.getFb_Id()), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            close = stackBuilder.getPendingIntent(Integer.parseInt(item.getFb_Id()), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        normal.setOnClickPendingIntent(R.id.dHRy, close);
        expand.setOnClickPendingIntent(R.id.dHRy, close);

        normal.setTextViewText(R.id.doTm, push_title);
        expand.setTextViewText(R.id.doTm, push_title);
        normal.setTextViewText(R.id.doTB, content);
        expand.setTextViewText(R.id.doTB, content);
        builder.setCustomContentView(normal)
                .setCustomBigContentView(expand)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentTitle(AndroidUtils.getStringById(R.string.app_name))
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.g14buffering_host);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(AndroidUtils.getStringById(R.string.app_name) + "", AndroidUtils.getStringById(R.string.app_name) + "", NotificationManager.IMPORTANCE_HIGH);
            chan.setLockscreenVisibility(4);
            builder.setChannelId(AndroidUtils.getStringById(R.string.app_name));
            notificationManager.createNotificationChannel(chan);
        }
        Notification notification = builder.build();
        notificationManager.notify(Integer.parseInt(item.getFb_Id()), notification);
    }

    /**
     * Private, so instances come only from getInstance; the given context serves every later
     * layout, intent and builder.
     */
    private NotificationHelper(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new Notification.Builder(context);

    }


    /**
     * Double-checked creation under the class lock. The first caller's context is kept, and later
     * calls return the same instance whatever context they pass.
     */
    public static NotificationHelper getInstance(Context mContext) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(mContext);
                }
            }
        }
        return instance;
    }


    /**
     * Failures are printed and swallowed, as in the other cancel methods.
     */
    public void cancelSingle() {
        try {
            if (notificationManager != null)
                notificationManager.cancel(singleNotificationId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelAll() {
        try {
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * id must match the one given to notify, which for the renderers is the parsed Fb_Id.
     */
    public void cancelById(int id) {
        try {
            if (notificationManager != null) {
                notificationManager.cancel(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each recognised ReceiverKeys entry into a new NotificationItem and skips unknown
     * keys. KEY_TYPE is read with getInt, which yields 0 when the stored value is not an int; all
     * others are read as strings. An exception on one key is swallowed so the remaining keys still
     * load. A null bundle throws at keySet().
     */
    public NotificationItem parseBundle(Bundle bundle) {
        NotificationItem notificationItem = new NotificationItem();
        for (String key : bundle.keySet()) {
            if (key != null) {
                try {
                    if (key.equals(ReceiverKeys.KEY_FLAG)) {
                        notificationItem.setFlag(bundle.getString(ReceiverKeys.KEY_FLAG));
                    } else if (key.equals(ReceiverKeys.KEY_CTYPE)) {
                        notificationItem.setCtype(bundle.getString(ReceiverKeys.KEY_CTYPE));
                    } else if (key.equals(ReceiverKeys.KEY_PID)) {
                        notificationItem.setPid(bundle.getString(ReceiverKeys.KEY_PID));
                    } else if (key.equals(ReceiverKeys.KEY_SID)) {
                        notificationItem.setSid(bundle.getString(ReceiverKeys.KEY_SID));
                    } else if (key.equals(ReceiverKeys.KEY_SONGNAME)) {
                        notificationItem.setSongname(bundle.getString(ReceiverKeys.KEY_SONGNAME));
                    } else if (key.equals(ReceiverKeys.KEY_TYPE)) {
                        notificationItem.setType(bundle.getInt(ReceiverKeys.KEY_TYPE));
                    } else if (key.equals(ReceiverKeys.KEY_PUSH_TYPE)) {
                        notificationItem.setPush_type(bundle.getString(ReceiverKeys.KEY_PUSH_TYPE));
                    } else if (key.equals(ReceiverKeys.KEY_WORD)) {
                        notificationItem.setWord(bundle.getString(ReceiverKeys.KEY_WORD));
                    } else if (key.equals(ReceiverKeys.KEY_URL)) {
                        notificationItem.setUrl(bundle.getString(ReceiverKeys.KEY_URL));
                    } else if (key.equals(ReceiverKeys.KEY_MID)) {
                        notificationItem.setMid(bundle.getString(ReceiverKeys.KEY_MID));
                    } else if (key.equals(ReceiverKeys.KEY_MNAME)) {
                        notificationItem.setMname(bundle.getString(ReceiverKeys.KEY_MNAME));
                    } else if (key.equals(ReceiverKeys.KEY_TTID)) {
                        notificationItem.setTTid(bundle.getString(ReceiverKeys.KEY_TTID));
                    } else if (key.equals(ReceiverKeys.KEY_TTEPS)) {
                        notificationItem.setTTeps(bundle.getString(ReceiverKeys.KEY_TTEPS));
                    } else if (key.equals(ReceiverKeys.KEY_TTNAME)) {
                        notificationItem.setTTname(bundle.getString(ReceiverKeys.KEY_TTNAME));
                    } else if (key.equals(ReceiverKeys.KEY_JOBID)) {
                        notificationItem.setJobid(bundle.getString(ReceiverKeys.KEY_JOBID));
                    } else if (key.equals(ReceiverKeys.KEY_TEXT)) {
                        notificationItem.setText(bundle.getString(ReceiverKeys.KEY_TEXT));
                    }else if (key.equals(ReceiverKeys.KEY_FB_ID)) {
                        notificationItem.setFb_Id(bundle.getString(ReceiverKeys.KEY_FB_ID));
                    }else if (key.equals(ReceiverKeys.KEY_FB_UPDATE_TIME)) {
                        notificationItem.setFb_update_time(bundle.getString(ReceiverKeys.KEY_FB_UPDATE_TIME));
                    }
                } catch (Exception exception) {
                }
            }
        }
        return notificationItem;
    }


    /**
     * type and pname are passed through to showStyledNotification. The builder is made before the
     * image request and captured by the callback, so whichever outcome arrives fills that same
     * builder. Exceptions thrown while starting the load are swallowed.
     */
    public void showImageNotification(NotificationItem item, String type, String pname) {
        try {
            if (appContext != null) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, AndroidUtils.getStringById(R.string.app_name));
                ImageLoader.load(appContext, item.getUrl(), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onFailed() {
                        // A failed image load still posts the notification, just without a
                        // picture.
                        showStyledNotification(null, item, builder, type, pname);
                    }

                    @Override
                    public void onLoaded(Bitmap resource) {
                        showStyledNotification(resource, item, builder, type, pname);
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * Same flow as showImageNotification but rendered by showPushNotification, with no try/catch,
     * so exceptions raised during the call reach the caller.
     */
    public void showNotification(NotificationItem item) {
        if (appContext != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, AndroidUtils.getStringById(R.string.app_name));
            ImageLoader.load(appContext, item.getUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onFailed() {
                    showPushNotification(null, item, builder);
                }

                @Override
                public void onLoaded(Bitmap resource) {
                    showPushNotification(resource, item, builder);
                }
            });
        }
    }

}
