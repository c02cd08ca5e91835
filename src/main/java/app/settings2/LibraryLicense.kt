/*
 * Pairs a library name with its license string; both properties are read-only.
 */
package app.settings2

class LibraryLicense(val name: String, val license: String)
