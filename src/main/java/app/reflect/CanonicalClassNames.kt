package app.reflect

import yb.FirstNamedClass
import yb.SecondNamedClass

object CanonicalClassNames {
    /**
     * The cast throws if canonicalName is null, as it is for local or anonymous classes.
     */
    @JvmField
    val firstClassName = FirstNamedClass::class.java.canonicalName as String

    @JvmField
    val secondClassName = SecondNamedClass::class.java.canonicalName as String
}
