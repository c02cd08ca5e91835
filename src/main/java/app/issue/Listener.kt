package app.issue

/** A Play Billing result handed to the app (GiapBillingResultDdo wraps the BillingResult). */
interface Listener
