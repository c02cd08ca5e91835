package app.analytics

/**
 * An analytics back end; AnalyticsManager routes to it by the specialised interfaces it implements.
 */
interface Tracker
