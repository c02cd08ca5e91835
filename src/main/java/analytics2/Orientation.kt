/*
 * A fixed set of orientation labels; DeviceInfo stores their name under DeviceOrientation.
 */
package analytics2

sealed class Orientation (val name:String){
    object LandscapeOrientation: Orientation("Landscape")
    object PortraitOrientation: Orientation("Portrait")
}
