package com.example.app.sql;

// Skeleton until issue 4 (shop server sync) lands.
public class SyncOrderDataService {
    private static final SyncOrderDataService INSTANCE = new SyncOrderDataService();

    public static SyncOrderDataService getInstance() {
        return INSTANCE;
    }

    public int getCount(AppDatabase dataBase) {
        return 0;
    }
}
