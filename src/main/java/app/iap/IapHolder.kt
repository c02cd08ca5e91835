/*
 * An empty open class that is visible only inside its module.
 */
package app.iap

internal open class IapHolder
