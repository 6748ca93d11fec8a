/*
 * A map location with coordinates, a name, an address, a url and a nested type; the coordinates
 * default to 0.0 until set.
 */
package gt.com.softlogic.soluciones_ecologicas.structures

class GatheringCenter {
    var id = 0
    var latitude = 0.0
    var longitude = 0.0
    var recycler = false
    var name = ""
    var address = ""
    var url = ""
    var type = GatheringCenterType()
    var created_at = ""
    var updated_at = ""
    var deleted_at = ""
}
