/*
 * Firebase Cloud Messaging service that turns data messages into notifications and reports new
 * tokens to the backend. onNewToken saves the token under the preference "user_device_id", but
 * only after the backend accepts it. If a previous token is stored, the service sends an update
 * call with the new and old tokens. Otherwise it sends an add call. onMessageReceived passes the
 * data map to sendNotification. That method builds one notification that opens MainActivity. It
 * posts with notification ID 0, the same ID the geofence service uses, so the two replace each
 * other.
 */
package app.dorrino.utils.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import app.dorrino.App;
import app.dorrino.R;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Message;
import app.dorrino.data.repository.DeviceTokenAdd;
import app.dorrino.data.repository.DeviceTokenUpdate;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.general.DeviceUtils;
import app.dorrino.utils.general.PreferenceHelper;
import app.dorrino.view.main.MainActivity;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * These repositories and LiveData are kept in fields, and each token refresh overwrites them
     * with new ones.
     */
    private DeviceTokenAdd newDeviceRepository;
    private LiveData<Envelope<Message>> deviceIdLiveData;
    private DeviceTokenUpdate updateDeviceRepository;
    private LiveData<Envelope<Message>> updateDeviceLiveData;
    private PreferenceHelper prefs;

    /**
     * The stored "user_device_id" value is the last token the backend accepted. It is only written
     * inside the observers, so a failed call leaves the old value for the next refresh.
     */
    private void registerDeviceToken(String token) {
        prefs = PrefsProvider.getPreferences(App.getInstance());

        // A key that is present, even with an empty value, takes the update path, and the stored
        // value is sent as the old token.
        if(prefs.contains("user_device_id")) {
            String oldToken
                    = prefs.getString(
                            "user_device_id",
                            "");
            updateDeviceRepository = new DeviceTokenUpdate(token, oldToken);
            updateDeviceLiveData = updateDeviceRepository.asLiveData();
            // The token is saved only when the envelope is non-null, has no message and has data.
            // A null envelope, an envelope with a message, or one without data all leave the
            // preference unchanged.
            updateDeviceLiveData.observeForever(envelope -> {
                if (envelope == null || envelope.getMessage() == null) {
                    if(envelope != null && envelope.getData() != null) {
                        prefs.setString("user_device_id", token);
                    }
                }
            });
        } else {
            newDeviceRepository = new DeviceTokenAdd(token);
            deviceIdLiveData = newDeviceRepository.asLiveData();
            deviceIdLiveData.observeForever(envelope -> {
                if (envelope == null || envelope.getMessage() == null) {
                    if(envelope != null && envelope.getData() != null) {
                        prefs.setString("user_device_id", token);
                    }
                }
            });
        }
    }

    /**
     * Messages with an empty data map are ignored here and produce no notification.
     */
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage remoteMessage) {
        if (remoteMessage.getData().size() > 0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());

            Map<String, String> data = remoteMessage.getData();
            sendNotification(data);
        }
    }

    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);
        registerDeviceToken(token);
    }

    /**
     * The small icon is the white logo when DeviceUtils.shouldUseWhiteIcon() is true, and the blue
     * logo otherwise.
     */
    private int getNotificationIcon() {
        return DeviceUtils.shouldUseWhiteIcon() ? R.drawable.logo_white : R.drawable.logo_blue;
    }

    /**
     * "title" and "message" are read straight from the data map, so a missing key gives a null
     * title or text.
     */
    private void sendNotification(Map<String, String> data) {
        String title = data.get("title");
        String message = data.get("message");

        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP means that if MainActivity is already in the task, the activities above it are
        // closed and that instance is reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A unique action per call makes each PendingIntent distinct. This keeps
        // FLAG_UPDATE_CURRENT from reusing a PendingIntent made by an earlier call.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        // This priority applies below Android O. From O on, the channel's importance decides how
        // the notification is shown.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(message);

        // InboxStyle repeats the message as an expanded line under the title.
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);
        notificationBuilder.setStyle(inboxStyle);

        notificationBuilder.setSmallIcon(getNotificationIcon());
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_blue));

        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // On O and later, a notification needs a channel that already exists. Creating a channel
        // with an ID that is already registered keeps the existing channel, so this is done on
        // every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = "Channel human readable title";
            NotificationChannel channel= new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // ID 0 with no tag replaces any notification this app already shows under 0, including
        // geofence ones.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
