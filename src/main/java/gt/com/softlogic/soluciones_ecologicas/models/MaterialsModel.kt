/*
 * Wraps a list of MaterialsInfo entries that starts empty.
 */
package gt.com.softlogic.soluciones_ecologicas.models

import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo

class MaterialsModel {
    var materials = ArrayList<MaterialsInfo>()
}
