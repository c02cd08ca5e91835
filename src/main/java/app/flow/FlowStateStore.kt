/*
 * Exposes one mutable Section value that callers read and replace.
 */
package app.flow

import share.Section

interface FlowStateStore {
    var state: Section
}
