package com.example.app.timer;

// Skeleton until issue 4 (shop server sync) lands.
public class OrderTask {
    private static final OrderTask INSTANCE = new OrderTask();

    public static OrderTask getInstance() {
        return INSTANCE;
    }

    public void startTask() {
    }
}
