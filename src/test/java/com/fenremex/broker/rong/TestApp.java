package com.fenremex.broker.rong;

/**
 * Robolectric starts this (Test + the manifest's application name) instead of App: the same start-up, with a
 * native library folder set first, which Fresco's SoLoader needs (a test host gives none).
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getFilesDir().getAbsolutePath();
        super.onCreate();
    }
}
