/*
 * Adapts Android Resources to the ResourceProvider interface, passing each call straight through.
 */
package app.resources5

import android.content.res.Resources
import app.resources2.ResourceProvider

class ResourceStringProvider(private val resources: Resources) : ResourceProvider {

    /**
     * With no format arguments the plain getString is used, so the stored text is returned without
     * being run through a formatter.
     */
    override fun getString(resourceId: Int, vararg formatArgs: Any) = if (formatArgs.isEmpty()) {
        resources.getString(resourceId)
    } else {
        resources.getString(resourceId, *formatArgs)
    }

    override fun getQuantityString(resourceId: Int, quantity: Int, vararg formatArgs: Any): String {
        return resources.getQuantityString(resourceId, quantity, *formatArgs)
    }

    override fun getBoolean(resourceId: Int): Boolean {
        return resources.getBoolean(resourceId)
    }

    override fun getInt(resourceId: Int): Int {
        // The interface's getInt reads an integer resource via getInteger.
        return resources.getInteger(resourceId)
    }
}
