// Stand-in for the Firebase Realtime Database (not served here): the value of a node when a
// listener hears it; whole numbers are read as Long, as the server stores them.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (valueType == Long.class && value instanceof Number) {
            return valueType.cast(((Number) value).longValue());
        }
        // Casts only; Firebase also builds bean classes from nodes.
        return valueType.cast(value);
    }
}
