/*
 * Declares the one entry point that runs application startup setup.
 */
package initialization

interface ApplicationInitializer {
    fun initializeCalnovoApplication()
}
