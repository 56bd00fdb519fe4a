package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in: the settings check succeeds while the platform's GPS provider is on; while it is off
 * it fails with RESOLUTION_REQUIRED, whose resolution is the platform's location settings screen,
 * as the Play services app answers when location is off. The answer comes on a later turn of the
 * main looper, as the Play services app's answer arrives; the platform gives the fixes as they are.
 */
public class SettingsClient {

    private final Context context;

    SettingsClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> answer = new TaskCompletionSource<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                answer.setResult(new LocationSettingsResponse());
            } else {
                // Play services resolves with its own dialog that turns location on and returns
                // RESULT_OK; here the resolution opens the platform's settings screen instead.
                PendingIntent settings = PendingIntent.getActivity(context, 0,
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
                answer.setException(new ResolvableApiException(
                        new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, settings)));
            }
        });
        return answer.getTask();
    }
}
