/*
 * Reports a failed network request as an IOException; each constructor delegates down to the
 * four-argument one, which hands only the message and cause to IOException.
 */
package app.cache;

import androidx.annotation.Nullable;

import java.io.IOException;

/** An {@link IOException} for non successful network requests. */
public final class HttpException extends IOException {

    public HttpException(int statusCode) {
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    /**
     * With no status code known, -1 is passed on.
     */
    public HttpException(String message) {
        this(message, -1);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null /*cause*/);
    }

    public HttpException(String message, int statusCode, @Nullable Throwable cause) {
        super(message, cause);
    }

}
