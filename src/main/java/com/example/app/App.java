package com.example.app;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

// The app's Application, a Hilt application: its component injects ReaderWebViewActivity.
@HiltAndroidApp(Application.class)
public class App extends Hilt_App {
}
