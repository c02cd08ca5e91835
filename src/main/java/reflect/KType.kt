package reflect

/**
 * Represents a type.
 */
public interface KType : Annotated
