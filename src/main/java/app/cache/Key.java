package app.cache;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A simple interface for uniquely identifying an object.
 *
 * <p>Implementations must implement equals/hashCode.
 */
public interface Key {

    /**
     * The charset used to convert between Strings and bytes.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    /**
     * Adds all uniquely identifying information to the given digest.
     */
    void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

    /**
     * Implementations must override this.
     */
    @Override
    boolean equals(Object o);

    /**
     * Implementations must override this.
     */
    @Override
    int hashCode();
}
