/*
 * Names one typed option by a non-empty string key, and carries a default value and an updater
 * that writes the key bytes and a chosen value into a MessageDigest. Options stores Option
 * instances as map keys and calls updateDigest for each entry when it builds a disk cache key.
 * Equality and hash code come from the key string alone, so two options with the same key but
 * different defaults or updaters count as the same option.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * No-op updater shared by every type; options made with ofValue or ofNullValue therefore add
     * nothing to a digest.
     */
    private static final CacheKeyUpdater<Object> EMPTY_UPDATER =
            new CacheKeyUpdater<Object>() {
                @Override
                public void update(@NonNull byte[] keyBytes, @NonNull Object value,
                                   @NonNull MessageDigest messageDigest) {
                    // Do nothing.
                }
            };

    private final String key;
    @Nullable
    private final T value;
    private final CacheKeyUpdater<T> updater;

    /**
     * Filled lazily by getKeyBytes; volatile so another thread sees a fully built array, and if
     * two threads race, both compute equal UTF-8 bytes.
     */
    private volatile byte[] keyBytes;

    private Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
        this.key = Preconditions.checkNotEmpty(key);
        this.value = value;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    public static <T> Option<T> create(@NonNull String key, @Nullable T value,
                                       @NonNull CacheKeyUpdater<T> updater) {
        return new Option<T>(key, value, updater);
    }

    @NonNull
    private static <T> CacheKeyUpdater<T> getEmptyUpdater() {
        // The unchecked cast cannot fail at use, since the no-op updater never reads the value.
        return (CacheKeyUpdater<T>) EMPTY_UPDATER;
    }

    @NonNull
    private byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    @NonNull
    public static <T> Option<T> ofNullValue(@NonNull String key) {
        return new Option<T>(key, null /*value*/, Option.<T>getEmptyUpdater());
    }

    @NonNull
    public static <T> Option<T> ofValue(@NonNull String key, @NonNull T value) {
        return new Option<T>(key, value, Option.<T>getEmptyUpdater());
    }

    @Nullable
    public T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    public void updateDigest(@NonNull T value, @NonNull MessageDigest messageDigest) {
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * Updates a {@link MessageDigest} with an option's key bytes and value.
     *
     * @see #create(String, Object, Option.CacheKeyUpdater)
     * @param <T> The type of the option's value.
     */
    public interface CacheKeyUpdater<T> {

        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
