/*
 * A function type that reports through arity how many parameters it takes.
 */
package kotlin.jvm.internal

interface FunctionWithArity<R : Any?> : Function<R> {
    val arity: Int
}
