package com.example.app;

import android.app.Activity;

// Skeleton until issue 5 (card payment) lands.
public class SumUpActivity extends Activity {
}
