/*
 * Resolves two coroutine classes by name at object initialization and keeps their canonical names.
 */
package app.reflect

object CanonicalClassNames {
    @JvmField
    val firstClassName = Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName as String

    @JvmField
    val secondClassName = Class.forName("kotlinx.coroutines.internal.StackTraceRecoveryKt").canonicalName as String
}
