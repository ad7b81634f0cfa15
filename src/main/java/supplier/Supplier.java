package supplier;

/**
 * 表示一个发送或提供的对象。作为{@link java.util.function.Supplier}的另一选择。
 * <p>
 * 通常在编写一个能够产生输出的方法时，应考虑使用此接口。
 * Typically a Supplier is used when you want to write a method that able to produce output.
 */
public interface Supplier<T> {
    /**
     * 提供值。
     * Provide a value.
     *
     * @return 值 a value
     */
    T get();
}
