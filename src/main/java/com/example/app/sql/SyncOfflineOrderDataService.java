package com.example.app.sql;

// Skeleton until issue 4 (shop server sync) lands.
public class SyncOfflineOrderDataService {
    private static final SyncOfflineOrderDataService INSTANCE = new SyncOfflineOrderDataService();

    public static SyncOfflineOrderDataService getInstance() {
        return INSTANCE;
    }

    public void sendOfflineOrderData() {
    }
}
