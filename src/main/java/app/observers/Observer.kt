package app.observers

/** A listener that app.callbacks registers and delivers to. */
interface Observer
