/*
 * Pulls the LoginClient.Request back out of the intent the SDK started and pairs it with a token
 * in the result intent that the login fragment reads. A test can then answer the SDK's login with
 * a signed-in user.
 */
package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;

import java.util.Set;

/**
 * Plays Facebook's sign-in service in tests: the result it hands back for the request in the
 * intent that the SDK started, a signed-in user with the given token.
 */
public final class FacebookSignIn {

    public static Intent resultFor(Intent started, AccessToken token) {
        return new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request(started), token));
    }

    /** The permissions that the app asks the user for. */
    public static Set<String> permissionsAskedIn(Intent started) {
        return request(started).getPermissions();
    }

    private static LoginClient.Request request(Intent started) {
        // The request is a parcelable inside a bundle extra, so an intent with no bundle under
        // REQUEST_KEY makes this throw NullPointerException.
        return started.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
    }
}
