/*
 * Subclass of LongProgression that inherits its behaviour and adds no members.
 */
package app.ranges

class LongRange : LongProgression() {
}
