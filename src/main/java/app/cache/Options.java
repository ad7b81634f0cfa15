/*
 * Holds chosen values for Option keys and acts as a cache key: get falls back to an option's
 * default, and updateDiskCacheKey feeds every stored entry into a digest through that option's
 * updater, so an empty Options adds nothing.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A simple unique key type with support for multiple optional parameters.
 */
public final class Options implements Key {
    private final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    private static <T> void updateEntry(@NonNull Option<T> option, @NonNull Object value,
                                        @NonNull MessageDigest md) {
        // Unchecked; set pairs each Option<T> with a T, so the cast matches entries added there.
        option.updateDigest((T) value, md);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest md) {
        for (int i = 0; i < values.size(); i++) {
            updateEntry(values.keyAt(i), values.valueAt(i), md);
        }
    }

    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // Example: for an option made by ofValue("k", 5) that was never set, containsKey is false
        // and 5 is returned.
        return values.containsKey(option) ? (T) values.get(option) : option.getValue();
    }

    public void putAll(@NonNull Options options) {
        // The cast selects the SimpleArrayMap overload of putAll; on equal option keys the
        // incoming value replaces the current one.
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
    }

    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
