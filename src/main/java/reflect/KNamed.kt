package reflect

import kotlin.reflect.KClassifier

/**
 * Represents a declaration that has a name.
 */
interface KNamed<out T> : KClassifier, Annotated {
    /**
     * Returns the name of this declaration.
     */
     val name: String?
}
