package com.fenvevo.merchant.reader.api;

import android.content.Context;

// Skeleton until issue 5 (card payment) lands.
public class SumUpState {
    public static void init(Context context) {
    }
}
