/*
 * A fixed set of device categories; their name becomes the DeviceType property.
 */
package analytics2

sealed class DeviceType(val name:String) {
    object MobileDeviceType: DeviceType("Mobile")
    object TabletDeviceType: DeviceType("Tablet")
}
