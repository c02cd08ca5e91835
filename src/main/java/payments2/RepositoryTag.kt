/*
 * Exposes a log tag equal to the repository interface's simple class name.
 */
package payments2

import billing.GiapRepository

private val repositoryName: String = GiapRepository::class.java.simpleName
internal val tag get() = repositoryName
