// Stand-in for Firebase Remote Config, which is not served here. The "server" is the classpath
// resource firebase-remote-config.properties, read on each fetch; there is no network.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

public final class FirebaseRemoteConfig {

    /** Classpath resource that stands for the Remote Config server. */
    static final String SERVER_RESOURCE = "firebase-remote-config.properties";

    private static FirebaseRemoteConfig instance;
    private static Properties testServerValues;

    private final Properties activeValues = new Properties();
    private Properties fetchedValues;
    private final Set<ConfigUpdateListener> listeners = new LinkedHashSet<>();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Test hook: the values the "server" serves from now on, in place of the resource file.
     * Null goes back to the resource file.
     */
    public static synchronized void setServerValues(Properties values) {
        testServerValues = values == null ? null : (Properties) values.clone();
    }

    /**
     * Test hook: as if the server pushed a config update. The server values are fetched (not
     * activated) and onUpdate of each registered listener is called with the keys whose value
     * differs from the active one.
     */
    public static void publishUpdate() {
        FirebaseRemoteConfig config = getInstance();
        Set<String> changed;
        Set<ConfigUpdateListener> targets;
        synchronized (config) {
            config.fetchedValues = readServerValues();
            changed = new HashSet<>();
            for (String key : config.fetchedValues.stringPropertyNames()) {
                if (!config.fetchedValues.getProperty(key).equals(config.activeValues.getProperty(key))) {
                    changed.add(key);
                }
            }
            for (String key : config.activeValues.stringPropertyNames()) {
                if (!config.fetchedValues.containsKey(key)) {
                    changed.add(key);
                }
            }
            targets = new LinkedHashSet<>(config.listeners);
        }
        ConfigUpdate update = ConfigUpdate.create(changed);
        for (ConfigUpdateListener listener : targets) {
            listener.onUpdate(update);
        }
    }

    /** The settings are accepted; with no server there is nothing for them to change. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        // The fetch runs on the caller's thread and the returned task is already complete; a
        // missing resource fetches no values, and activating that clears every active value.
        fetchedValues = readServerValues();
        return activate();
    }

    /** Copies the fetched values into the active ones; false when nothing was fetched since. */
    public synchronized Task<Boolean> activate() {
        if (fetchedValues == null) {
            return Tasks.forResult(false);
        }
        activeValues.clear();
        activeValues.putAll(fetchedValues);
        fetchedValues = null;
        return Tasks.forResult(true);
    }

    public synchronized boolean getBoolean(String key) {
        String value = activeValues.getProperty(key);
        // Only "true" in any case and "1" count as true here, while Firebase also accepts t, yes,
        // y and on.
        return value != null && ("true".equalsIgnoreCase(value.trim()) || "1".equals(value.trim()));
    }

    public synchronized long getLong(String key) {
        String value = activeValues.getProperty(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized double getDouble(String key) {
        String value = activeValues.getProperty(key);
        if (value == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Listeners hear only from publishUpdate: no update arrives on its own, and onError is never
     * called.
     */
    public synchronized ConfigUpdateListenerRegistration addOnConfigUpdateListener(final ConfigUpdateListener listener) {
        listeners.add(listener);
        return new ConfigUpdateListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseRemoteConfig.this) {
                    listeners.remove(listener);
                }
            }
        };
    }

    private static synchronized Properties readServerValues() {
        Properties values = new Properties();
        if (testServerValues != null) {
            values.putAll(testServerValues);
            return values;
        }
        try (InputStream in = FirebaseRemoteConfig.class.getClassLoader().getResourceAsStream(SERVER_RESOURCE)) {
            if (in != null) {
                values.load(in);
            }
        } catch (IOException e) {
            // An unreadable file serves no values, so every getter gives its default.
        }
        return values;
    }
}
