/*
 * Contract for a view that performs sign-out through its single method.
 */
package app.navigation5

interface SignOutView {
    fun signOut()
}
