package com.example.app.timer;

// Skeleton until issue 4 (shop server sync) lands.
public class LogTask {
    private static final LogTask INSTANCE = new LogTask();

    public static LogTask getInstance() {
        return INSTANCE;
    }

    public void startTask() {
    }
}
