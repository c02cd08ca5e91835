// Stand-in for Cardinal Commerce's InvalidInputException (the Cardinal SDK is not served here):
// unchecked, as the app throws it without declaring it.
package com.cardinalcommerce.shared.models.exceptions;

public class InvalidInputException extends RuntimeException {
  public InvalidInputException(String message, Throwable cause) {
    super(message, cause);
  }
}
