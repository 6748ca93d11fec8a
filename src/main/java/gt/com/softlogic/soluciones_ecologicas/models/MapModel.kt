/*
 * Holds a list of GatheringCenter entries together with a banner string.
 */
package gt.com.softlogic.soluciones_ecologicas.models

import gt.com.softlogic.soluciones_ecologicas.structures.GatheringCenter

class MapModel {
    var gathering_centers = ArrayList<GatheringCenter>()
    var banner = ""
}
