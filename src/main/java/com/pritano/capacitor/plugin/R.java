package com.pritano.capacitor.plugin;

public final class R {
    private R() {}
}
