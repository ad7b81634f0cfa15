/*
 * Maps a T to an R, and apply may throw a checked Exception.
 */
package func;

public interface ThrowingFunction<T, R> { R apply(T t) throws Exception; }
