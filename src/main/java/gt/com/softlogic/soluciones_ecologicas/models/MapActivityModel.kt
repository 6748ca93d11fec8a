/*
 * Wraps a list of MapActivity entries that starts empty.
 */
package gt.com.softlogic.soluciones_ecologicas.models

import gt.com.softlogic.soluciones_ecologicas.structures.MapActivity

class MapActivityModel {
    var activities = ArrayList<MapActivity>()
}
