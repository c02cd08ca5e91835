package app.analytics

/**
 * Common type of the analytics trackers the analytics manager and the reader accept.
 */
interface Tracker
