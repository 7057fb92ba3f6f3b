/*
 * Creates startup components and caches their results, creating each component's dependencies
 * depth-first before calling its create. A single instance is built lazily from the application
 * context. doInitialize holds a shared lock for the whole walk, keeps the components still in
 * progress in the caller's set to spot cycles, and stores each finished result in the initialized
 * map for later calls.
 */
package lib.startup;

import android.content.Context;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.tracing.TracingState;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final Set<Class<? extends Initializer<?>>> discovered;
    /**
     * Maps a component class to the value its create returned; a cache hit skips construction
     * entirely.
     */
    public final Map<Class<?>, Object> initialized;

    public AppInitializer(@NonNull Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Dependencies are created first; components still in progress are kept in the set to detect cycles.
    @NonNull
    @SuppressWarnings("unchecked")
    public <T> T doInitialize(
            @NonNull Class<? extends Initializer<?>> component,
            @NonNull Set<Class<?>> initializing) {

        // synchronized is reentrant, so the recursive call for each dependency re-enters this lock
        // on the same thread without blocking.
        synchronized (lock) {
            boolean isTracingEnabled = TracingState.isEnabled();
            try {
                if (isTracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // Example: A lists B and B lists A. The set holds {A, B} when A is requested
                // again, so this throws; the enclosing levels' catch blocks wrap it, so callers
                // see a StartupException.
                if (initializing.contains(component)) {
                    String message = String.format(
                            "Cannot initialize %s. Cycle detected.", component.getName()
                    );
                    throw new IllegalStateException(message);
                }
                Object result;
                if (!this.initialized.containsKey(component)) {
                    initializing.add(component);
                    try {
                        // The component needs a no-argument constructor; any reflection failure is
                        // wrapped as a StartupException below.
                        Object instance = component.getDeclaredConstructor().newInstance();
                        Initializer<?> initializer = ((Initializer<?>) instance);
                        List<Class<? extends Initializer<?>>> dependencies =
                                initializer.dependencies();

                        if (!dependencies.isEmpty()) {
                            for (Class<? extends Initializer<?>> clazz : dependencies) {
                                if (!this.initialized.containsKey(clazz)) {
                                    doInitialize(clazz, initializing);
                                }
                            }
                        }
                        result = initializer.create(appContext);
                        initializing.remove(component);
                        this.initialized.put(component, result);
                    } catch (Throwable throwable) {
                        throw new StartupException(throwable);
                    }
                } else {
                    result = this.initialized.get(component);
                }
                return (T) result;
            } finally {
                Trace.endSection();
            }
        }
    }
}
