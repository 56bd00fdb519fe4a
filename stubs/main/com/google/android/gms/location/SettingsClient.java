package com.google.android.gms.location;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in: the settings check succeeds, answered on a later turn of the main looper as the Play
 * services app's answer arrives; the platform gives the fixes as they are.
 */
public class SettingsClient {

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> answer = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> answer.setResult(new LocationSettingsResponse()));
        return answer.getTask();
    }
}
