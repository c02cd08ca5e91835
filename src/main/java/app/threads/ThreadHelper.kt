/*
 * Creates a Thread that runs block, applies only the options that were given and starts it unless
 * start is false.
 */
package app.threads

fun createThread(start: Boolean = true,
                 daemon: Boolean = false,
                 loader: ClassLoader? = null,
                 name: String? = null,
                 priority: Int = -1,
                 block: () -> Unit): Thread {

    val thread = object : Thread() {
        override fun run() = block()
    }

    if (daemon) {
        thread.isDaemon = true
    }
    // Set only when positive, so the default of -1 keeps the priority inherited from the creating
    // thread; Thread rejects values outside its min to max range.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    if (loader != null) {
        thread.contextClassLoader = loader
    }
    // The thread is returned either way, so with start = false the caller must call start()
    // itself.
    if (start) {
        thread.start()
    }

    return thread
}
