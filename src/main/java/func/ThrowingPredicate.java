/*
 * Boolean test of a T that may throw any checked Exception.
 */
package func;

public interface ThrowingPredicate<T> { boolean test(T t) throws Exception; }
