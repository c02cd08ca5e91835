package app.json;

/** Contains useful validation methods. Used for fail-fast validations */
public class Validate {
	/**
	 * Ensures the truth of an expression involving one or more parameters to the calling method.
	 * @param expression a boolean expression
	 * @param errorMessage the exception message to use if the check fails
	 * @throws RuntimeException, IllegalArgumentException if {@code expression} is false
	 */
	public static void checkArgument (boolean expression, String errorMessage) throws RuntimeException {
		// RuntimeException is declared, but only IllegalArgumentException is ever raised. Being
		// unchecked, it needs no catch at call sites.
		if (!expression) {
			throw new IllegalArgumentException(errorMessage);
		}
	}
}
