/*
 * Callback interface with a single hook for when login is done.
 */
package login

interface LoginListener {
    fun onLoginDone()
}
