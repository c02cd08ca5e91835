package app.subscription

/** The bundle order handed to the bundle thank-you page; the code also names it ProductOrder. */
typealias ProductOrder = BundleOrderResultView
