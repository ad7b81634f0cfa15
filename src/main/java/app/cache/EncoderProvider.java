package app.cache;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * A {@link ResourceEncoder} for {@link Resource} data.
 */
public interface EncoderProvider<T> extends ResourceEncoder<Resource<T>> {

    /**
     * Must not return null; the result may depend on the given options.
     */
    @NonNull
    com.bumptech.glide.load.EncodeStrategy getEncoder(@NonNull Options options);
}
