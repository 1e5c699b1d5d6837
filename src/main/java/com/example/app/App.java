package com.example.app;

import android.app.Application;

// The app's Application; issue 7 makes it a Hilt application.
public class App extends Application {
}
