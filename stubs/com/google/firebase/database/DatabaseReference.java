// Stand-in for the Firebase Realtime Database (not served here): one node of the in-memory tree.
// A listener hears the node's value when it is added, if the node has one, and on each later
// setTestValue; a node without a value sends nothing (as a server that never answers).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final Map<String, DatabaseReference> children = new HashMap<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private Object value;

    DatabaseReference() {
    }

    /**
     * Keys are not split at "/" here, unlike Firebase paths.
     */
    public DatabaseReference child(String key) {
        DatabaseReference child = children.get(key);
        if (child == null) {
            child = new DatabaseReference();
            children.put(key, child);
        }
        return child;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.add(listener);
        if (value != null) {
            // Runs at once on the caller's thread; Firebase calls back later, on the main thread.
            listener.onDataChange(new DataSnapshot(value));
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * For tests only; the app never calls it. Plays the server: the node takes value and every
     * listener on it gets onDataChange with it at once, on the caller's thread.
     */
    public void setTestValue(Object value) {
        this.value = value;
        for (ValueEventListener listener : new ArrayList<>(listeners)) {
            listener.onDataChange(new DataSnapshot(value));
        }
    }
}
