package app.cache;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Also a Key, so implementations must define equals, hashCode and updateDiskCacheKey.
 */
public interface ResourceTransformation<T> extends Key {

    /**
     * Returns a {@link Resource} containing the transformed resource.
     *
     * @param resource  The resource to transform.
     * @param outWidth  The ideal width of the transformed resource.
     * @param outHeight The ideal height of the transformed resource.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
                          int outHeight);
}
