/*
 * Turns incoming push messages into system notifications and keeps the device registered for them.
 * notificationTopicSubscription joins the two broadcast topics and picks the topic names from the
 * app's debuggable flag. onNewToken reports a refreshed token through AppController.
 * onMessageReceived merges the data payload with the optional notification payload, asks
 * buildIntent for the screen to open on tap, raises the stored unread count and launcher badge,
 * and then posts the notification with showNotification.
 */
package com.misania.emetwafar.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.misania.emetwafar.activity.SplashActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.order.OrderDetailsActivity;
import com.misania.emetwafar.features.productview.ProductDetailActivity;
import com.misania.emetwafar.features.subscription.PlanExpiredActivity;
import com.misania.emetwafar.listener.ActivityConstants;
import com.misania.emetwafar.model.MessageItem;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.misania.emetwafar.utils.UtilsVariable;

import java.util.HashMap;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Push messages. Every device subscribes to the "message" and "version_update" topics (the
 * "_demo" ones in debuggable builds); a logged-in user's token is also sent to the store so it can
 * push to that user. A received message is shown as a notification whose tap opens the screen
 * for its type:
 * message / link_message / image_push -> splash with the message dialog (1042 + message_tag),
 * renew -> plan reminder (1031 + remainder_day_tag), subscription_expiry -> plan expired (1030),
 * subscription -> Home on My Account (1041), order / orderPaymentStatus -> the order,
 * product -> the product, appupdate -> the store page; anything else starts the app.
 * Data keys read: type, title, body (or message), image_url (or image), remainder_day,
 * order_id, product_id, link.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessaging";
    /**
     * Notifications go to this channel on Android 8.0 and later. It is created on every
     * showNotification call. Creating it again with the same ID leaves an existing channel's
     * settings, including importance, as they already are.
     */
    private static final String CHANNEL_ID = "e_metwafar_notifications";

    public static void notificationTopicSubscription() {
        try {
            // Tests the FLAG_DEBUGGABLE bit of the application flags, so debuggable and release
            // builds subscribe to separate topic names.
            boolean isDebug = (AppController.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            // The Tasks that subscribeToTopic returns are not observed. The catch below therefore
            // covers only exceptions thrown right away, such as from getInstance, and not a
            // subscription that fails later.
            messaging.subscribeToTopic(isDebug ? UtilsVariable.DEBUG_TOPIC_MESSAGE : UtilsVariable.RELEASE_TOPIC_MESSAGE);
            messaging.subscribeToTopic(isDebug ? UtilsVariable.DEBUG_TOPIC_VERSION_UPDATE : UtilsVariable.RELEASE_TOPIC_VERSION_UPDATE);
        } catch (Exception e) {
            LogUtils.printLog(TAG, "notificationTopicSubscription Exception : " + e.getMessage());
        }
    }

    /**
     * A new token replaces the one the store holds for the logged-in user. Without a user it is
     * sent at the next login.
     */
    @Override
    public void onNewToken(String token) {
        try {
            // With no network the token is not queued here; it is only dropped, and any exception
            // is logged.
            if (SessionController.isUserLoggedIn() && AppController.get().isNetworkAvailable()) {
                Map<String, String> map = new HashMap<>();
                map.put("device_token", token);
                map.put(UtilsVariable.DEVICE_OS_KEY, UtilsVariable.DEVICE_OS);
                // The version value is the OS label and the app version joined by one space.
                map.put(UtilsVariable.DEVICE_VERSION_KEY, UtilsVariable.DEVICE_OS + " " + UtilsFunctions.getAppVersion());
                // ANDROID_ID can come back null; an empty string is passed in that case.
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                AppController.get().sendUserToken(map, deviceId == null ? "" : deviceId);
            }
        } catch (Exception e) {
            LogUtils.printLog(TAG, "onNewToken Exception : " + e.getMessage());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // With an empty map every lookup below returns null, and the values come from the
        // notification payload alone.
        Map<String, String> data = remoteMessage.getData() == null ? new HashMap<>() : remoteMessage.getData();
        // Data payload values take priority. body falls back from "body" to "message", and the
        // image URL from "image_url" to "image". Empty strings count as missing.
        String title = first(data.get("title"), null);
        String body = first(data.get("body"), data.get("message"));
        String imageUrl = first(data.get("image_url"), data.get("image"));
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            // Notification payload fields fill in only what the data payload left null.
            title = first(title, notification.getTitle());
            body = first(body, notification.getBody());
            if (imageUrl == null && notification.getImageUrl() != null) {
                imageUrl = notification.getImageUrl().toString();
            }
        }
        // Nothing to show when both are missing. The message is dropped before the badge count
        // changes.
        if (title == null && body == null) {
            return;
        }
        // A missing or empty type is treated as a plain message, so the tap opens the message
        // dialog.
        String type = first(data.get("type"), UtilsVariable.TYPE_MESSAGE);
        Intent intent = buildIntent(this, type, data, new MessageItem(title, body, imageUrl));

        // The count is kept in SessionController, and the same new total is given to the launcher
        // badge; for example, a stored 4 becomes 5 and the badge shows 5.
        int count = SessionController.getNotificationCount() + 1;
        SessionController.setNotificationCount(count);
        ShortcutBadger.applyCount(this, count);

        // The builder gets empty strings in place of null, since one of the two may be missing.
        showNotification(title == null ? "" : title, body == null ? "" : body, intent);
    }

    private static String first(String value, String fallback) {
        // Returns value when it is non-empty, otherwise fallback when that is non-empty, else
        // null. For example, first("", "Hi") gives "Hi" and first(null, "") gives null, so callers
        // only need to test for null.
        return !TextUtils.isEmpty(value) ? value : (TextUtils.isEmpty(fallback) ? null : fallback);
    }

    /**
     * The screen a tap opens. Screens that need a user fall back to the splash screen (and so to
     * login) when nobody is logged in.
     */
    static Intent buildIntent(Context context, String type, Map<String, String> data, MessageItem messageItem) {
        boolean loggedIn = SessionController.isUserLoggedIn();
        Intent intent;
        // When called from onMessageReceived, type is never null, because first falls back to
        // TYPE_MESSAGE. A null type would make a String switch throw.
        switch (type) {
            case UtilsVariable.TYPE_UPDATE:
                // Opens the app's own store listing. This intent and the link intent are returned
                // directly, so they skip the NEW_TASK flag added at the end.
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            case UtilsVariable.TYPE_LINK:
                if (!TextUtils.isEmpty(data.get("link"))) {
                    return new Intent(Intent.ACTION_VIEW, Uri.parse(data.get("link")));
                }
                intent = messageIntent(context, messageItem);
                break;
            case UtilsVariable.TYPE_SUBSCRIPTION_REMAINDER:
                if (!loggedIn) return splashIntent(context);
                intent = new Intent(context, PlanExpiredActivity.class);
                intent.putExtra(UtilsVariable.CALLING_ACTIVITY_KEY, 1031);
                intent.putExtra(UtilsVariable.TAG_REMAINDER_DAY, first(data.get("remainder_day"), ""));
                break;
            case UtilsVariable.TYPE_SUBSCRIPTION_EXPIRY:
                if (!loggedIn) return splashIntent(context);
                intent = new Intent(context, PlanExpiredActivity.class);
                intent.putExtra(UtilsVariable.CALLING_ACTIVITY_KEY, 1030);
                break;
            case UtilsVariable.TYPE_SUBSCRIPTION:
                if (!loggedIn) return splashIntent(context);
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra(UtilsVariable.CALLING_ACTIVITY_KEY, ActivityConstants.ACTIVITY_HOME_MYPROFILE);
                break;
            case UtilsVariable.TYPE_ORDER:
            case UtilsVariable.TYPE_ORDER_PAYMENT:
                // Without a user, splash opens whether or not there is an id. With a user but an
                // empty order_id, Home opens instead.
                if (!loggedIn || TextUtils.isEmpty(data.get("order_id"))) return loggedIn ? homeIntent(context) : splashIntent(context);
                intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra(UtilsVariable.TAG_ORDER_ID, data.get("order_id"));
                break;
            case UtilsVariable.TYPE_PRODUCT:
                // Same fallback rule as orders, keyed on product_id.
                if (!loggedIn || TextUtils.isEmpty(data.get("product_id"))) return loggedIn ? homeIntent(context) : splashIntent(context);
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra(UtilsVariable.TAG_PRODUCT_ID, data.get("product_id"));
                break;
            case UtilsVariable.TYPE_MESSAGE:
            case UtilsVariable.TYPE_IMAGE_PUSH:
                intent = messageIntent(context, messageItem);
                break;
            default:
                intent = splashIntent(context);
                break;
        }
        // addFlags keeps flags already set, such as NEW_TASK with CLEAR_TASK from splashIntent,
        // and adds NEW_TASK to the activities built directly here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static Intent messageIntent(Context context, MessageItem messageItem) {
        // Built on the splash intent, so opening a message also clears the existing task and
        // starts from splash with the dialog extras.
        Intent intent = splashIntent(context);
        intent.putExtra(UtilsVariable.CALLING_ACTIVITY_KEY, 1042);
        intent.putExtra(UtilsVariable.TAG_MESSAGE, messageItem);
        return intent;
    }

    private static Intent splashIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TASK only has an effect together with NEW_TASK. Together they finish the
        // activities of the existing task before splash starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private static Intent homeIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    private void showNotification(String title, String body, Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0. Older versions ignore CHANNEL_ID and
        // use the priority set on the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_HIGH));
        }
        // The mask keeps the low 28 bits of the clock, which always gives a non-negative int. This
        // number is both the PendingIntent request code and the notification ID. It normally
        // differs between messages, so a new notification does not replace an earlier one. Each
        // PendingIntent also keeps its own extras, because FLAG_UPDATE_CURRENT only overwrites an
        // intent with a matching request code.
        int requestCode = (int) (System.currentTimeMillis() & 0xfffffff);
        // Android 12 and later require every PendingIntent to state its mutability; this one is
        // immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        try {
            NotificationManagerCompat.from(this).notify(requestCode, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted: nothing is shown.
            LogUtils.printLog(TAG, "showNotification SecurityException : " + e.getMessage());
        }
    }
}
