/*
 * Turns geofence transitions into a notification about the place that was entered or exited. Each
 * broadcast intent is queued as work. onHandleWork reads the GeofencingEvent and keeps only
 * transition types 1 and 2. It takes the first triggering geofence's request ID as a numeric place
 * ID. Two steps then run one after the other through observed LiveData: first the place details
 * load, then the app strings load. Only when both succeed is a notification posted on channel
 * "channel_01" that opens PlaceDetailActivity.
 */
package app.dorrino.utils.geofencing;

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
import android.support.v4.app.JobIntentService;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import app.dorrino.R;
import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.Envelope;
import app.dorrino.data.model.Place;
import app.dorrino.data.repository.PlaceDetail;
import app.dorrino.data.repository.TextFetch;
import app.dorrino.utils.general.DeviceUtils;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.view.main.MainActivity;
import app.dorrino.view.place.PlaceDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for geofence transition changes.
 *
 * Receives geofence transition events from Android.
 *
 * Then it loads the place of the first triggered geofence and sends a notification for it.
 */
public class GeofenceTransitionsJobIntentService extends JobIntentService {

    /**
     * enqueueWork needs every call for the same service class to use the same job ID, so this
     * value must stay fixed.
     */
    public static void enqueue(Context context, Intent intent) {
        enqueueWork(
                context,
                GeofenceTransitionsJobIntentService.class,
                573,
                intent);
    }

    private int getNotificationIcon() {
        return DeviceUtils.shouldUseWhiteIcon() ? R.drawable.logo_white : R.drawable.logo_blue;
    }

    /**
     * Handles incoming intents.
     * @param intent sent by Location Services.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // When the event reports an error, the code is turned into a message and logged, and
        // nothing else happens.
        if (geofencingEvent.hasError()) {
            String errorMessage = GeofenceErrorMessages.getErrorString(this,
                    geofencingEvent.getErrorCode());
            Log.e("GeofenceTransitionsIS", errorMessage);
            return;
        }

        // Get the transition type.
        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        // Test that the reported transition was of interest (enter or exit).
        if (geofenceTransition == 1 ||
                geofenceTransition == 2) {

            // Get the geofences that were triggered. A single event can trigger
            // multiple geofences.
            List<Geofence> triggeringGeofences =
                    geofencingEvent.getTriggeringGeofences();

            // Load the place of the first triggered geofence.
            handleTransition(geofenceTransition, triggeringGeofences);

            // This is logged as soon as the place request starts, before the place or the
            // notification has loaded.
            Log.i("GeofenceTransitionsIS", "Geofence found");

        } else {
            // Log the error.
            Log.e("GeofenceTransitionsIS", getString(R.string.geofence_transition_invalid_type,
                    geofenceTransition));
        }
    }

    /**
     * transitionType is not used beyond this point. Request IDs must be decimal integer strings,
     * such as "42" for place 42, or parseInt throws NumberFormatException. An empty list throws
     * IndexOutOfBoundsException. Only the first ID is ever loaded.
     */
    private void handleTransition(int transitionType, List<Geofence> triggered) {
        List<String> triggeredRequestsIds = new ArrayList<>();
        for (Geofence geofence : triggered) {
            triggeredRequestsIds.add(geofence.getRequestId());
        }

        loadPlaceById(Integer.parseInt(triggeredRequestsIds.get(0)));
    }

    private void loadPlaceById(int id) {
        // Only the ID is passed. The two other constructor arguments are null.
        PlaceDetail detailRepository = new PlaceDetail(id, null, null);
        LiveData<Envelope<Place>> placeLiveData = detailRepository.asLiveData();
        // The place is used only when the envelope is non-null, has no message and carries data.
        // Otherwise the chain stops and no notification appears.
        placeLiveData.observeForever(envelope -> {
            if (envelope == null || envelope.getMessage() == null) {
                if(envelope != null && envelope.getData() != null) {
                    notifyForPlace(envelope.getData());
                }
            }
        });
    }

    /**
     * The title is the app name in the stored app language. The message is the server's geofence
     * template with "{{tour-object-name}}" replaced by the place title. For example, "Welcome to
     * {{tour-object-name}}" with title "Old Town" becomes "Welcome to Old Town".
     */
    private void notifyForPlace(Place place) {
        TextFetch textFetchRepository = new TextFetch();
        LiveData<Envelope<AppStrings>> liveData = textFetchRepository.asLiveData();
        liveData.observeForever(envelope -> {
            if (envelope == null || envelope.getMessage() == null) {
                if(envelope != null && envelope.getData() != null) {
                    String title = LocaleHelper.getLocalizedString(R.string.app_name);
                    String message = envelope.getData().notifications.geofenceMessage
                            .replace("{{tour-object-name}}", place.title);
                    showNotification(place.id, title, message);
                }
            }
        });
    }

    /**
     * Posts one notification that opens PlaceDetailActivity for the given place ID.
     */
    private void showNotification(int id, String title, String text) {
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel must exist before notify() on O and later, so it is created first on each
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);

            NotificationChannel mChannel = new NotificationChannel(
                    "channel_01", name, NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        Intent placeDetailIntent = new Intent(getApplicationContext(), PlaceDetailActivity.class);
        // PlaceDetailActivity reads the place ID from the "id" extra.
        placeDetailIntent.putExtra("id", id);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // The back stack comes from the parents declared for MainActivity, with the detail screen
        // placed on top.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(placeDetailIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent each time and
        // replaces its extras. The newest place ID is therefore the one any tap opens.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // No channel is given here. On O and later it is set further down with setChannelId.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);

        notificationBuilder.setSmallIcon(getNotificationIcon());
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(text);
        notificationBuilder.setStyle(inboxStyle);

        notificationBuilder.setSmallIcon(getNotificationIcon());
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_blue));

        // Set the Channel ID for Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId("channel_01"); // Channel ID
        }

        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);

        // Set the intent that will fire when the user taps the notification.
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setAutoCancel(true);

        // ID 0 replaces the previous geofence notification and any Firebase notification also
        // posted under 0.
        mNotificationManager.notify(0, notificationBuilder.build());
    }
}
