package reflect

import java.lang.annotation.Annotation

/**
 * Represents an entity which can be annotated with [Annotation].
 */
public interface Annotated {
    /**
     * Returns the list of annotations that are present on this code element.
     */
    val annotations: List<Annotation>
}
