/*
 * Enumerates four access levels, each tied to a fixed integer code from 0 to 3.
 */
package user

enum class AccessLevel(val code: Int) {
    NONE(0), GUEST(1), USER(2), GUEST_AND_USER(3)
}
