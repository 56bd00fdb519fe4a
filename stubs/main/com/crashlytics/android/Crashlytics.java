package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit, which can't be had here: an empty kit that Fabric.with takes.
 */
public class Crashlytics {
}
