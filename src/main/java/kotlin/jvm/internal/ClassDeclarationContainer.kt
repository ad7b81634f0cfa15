package kotlin.jvm.internal

import kotlin.reflect.KDeclarationContainer

/**
 * Declaration container that can also expose its backing Java class.
 */
interface ClassDeclarationContainer : KDeclarationContainer {
    /**
     * Returns the [Class] object for the class or package represented by this object.
     */
    val jClass: Class<*>
}
