package com.fenvevo.base.common.ui;

import androidx.appcompat.app.AppCompatActivity;

// The SDK's base activity: its screens are AppCompat activities.
public abstract class SumUpBaseActivity extends AppCompatActivity {
}
