// Stand-in for the Lightstreamer client library (no version of it is served): a request for the
// fields of an item, active from LightstreamerClient.subscribe until unsubscribe.
package com.lightstreamer.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the real Subscription, it checks neither the mode nor the values given to its setters.
 * Its setters also still apply while it is active, where the real ones throw
 * IllegalStateException.
 */
public class Subscription {
    private final String mode;
    private final String item;
    private final String[] fields;
    private final List<SubscriptionListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, String> values = new HashMap<>();
    private volatile boolean active;
    private String requestedSnapshot = "yes";
    private String requestedMaxFrequency = "unlimited";

    public Subscription(String mode, String item, String[] fields) {
        this.mode = mode;
        this.item = item;
        this.fields = fields.clone();
    }

    public void addListener(SubscriptionListener listener) {
        listeners.add(listener);
    }

    public boolean isActive() {
        return active;
    }

    public void setRequestedSnapshot(String requestedSnapshot) {
        this.requestedSnapshot = requestedSnapshot;
    }

    public void setRequestedMaxFrequency(String requestedMaxFrequency) {
        this.requestedMaxFrequency = requestedMaxFrequency;
    }

    void setActive(boolean active) {
        this.active = active;
        if (!active) {
            synchronized (values) {
                values.clear();
            }
        }
    }

    Map<String, Object> toRequest(int id) {
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("op", "sub");
        request.put("id", id);
        request.put("mode", mode);
        request.put("item", item);
        request.put("fields", Arrays.asList(fields));
        // Any snapshot value other than "no" becomes true, so a number, which the real library
        // accepts for DISTINCT mode, is not kept.
        request.put("snapshot", !"no".equalsIgnoreCase(requestedSnapshot));
        request.put("maxFrequency", requestedMaxFrequency);
        return request;
    }

    /** Applies the values the server sent and tells the listeners which fields changed. */
    void deliver(Map<String, String> update) {
        ItemUpdate itemUpdate;
        synchronized (values) {
            Map<String, String> changed = new LinkedHashMap<>();
            for (String field : fields) {
                if (update.containsKey(field)) {
                    String value = update.get(field);
                    if (!values.containsKey(field) || !Objects.equals(values.get(field), value)) {
                        changed.put(field, value);
                    }
                    values.put(field, value);
                }
            }
            if (changed.isEmpty()) {
                return;
            }
            itemUpdate = new ItemUpdate(new HashMap<>(values), changed);
        }
        for (SubscriptionListener listener : listeners) {
            listener.onItemUpdate(itemUpdate);
        }
    }

    void fail(int code, String message) {
        for (SubscriptionListener listener : listeners) {
            listener.onSubscriptionError(code, message);
        }
    }
}
