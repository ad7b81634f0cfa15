/*
 * Action with no argument and no result whose run may throw a checked Exception.
 */
package func;

public interface ThrowingRunnable { void run() throws Exception; }
