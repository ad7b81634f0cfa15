package app.cache;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * A generic interface for encoding data of a given type to a file.
 *
 * @param <T> The type of the data that will be encoded.
 */
public interface ResourceEncoder<T> {

    /**
     * Writes the given data to the given file and returns true if the write completed.
     *
     * @param data The data to write.
     * @param file The File to write the data to.
     * @param options The set of options to apply when encoding.
     */
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);

}
