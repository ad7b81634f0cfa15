/*
 * Wraps a Java Class as a declaration container. Two wrappers are equal when they hold the same
 * class, and moduleName is not kept.
 */
package kotlin.jvm.internal

class JavaClassContainer(override val jClass: Class<*>, moduleName: String) : ClassDeclarationContainer {
    override fun equals(other: Any?): Boolean =
        other is JavaClassContainer && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String {
        return "$jClass (Kotlin reflection is not available)"
    }
}
