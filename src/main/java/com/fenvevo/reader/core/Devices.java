package com.fenvevo.reader.core;

public final class Devices {
    private Devices() {
    }

    /**
     * Builds the toString() text of reader models: start with the class name and
     * the first field label, then chain append(...) and end with toString().
     */
    public static final class ToStringHelper {
        private ToStringHelper() {
        }

        public static StringBuilder start(String prefix) {
            return new StringBuilder(prefix);
        }
    }
}
