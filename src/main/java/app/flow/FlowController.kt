/*
 * Defines the contract for a stepwise flow: current and next handlers, event handling and reset.
 */
package app.flow

import share.ShareHandler
import share.ShareMagazineEntity

interface FlowController {
    val currentStep: ShareHandler
    val nextStep: ShareHandler
    fun handleEvent(event: ShareMagazineEntity)
    fun reset()
}
