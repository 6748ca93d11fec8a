/*
 * Product record linking an id and sku to a MaterialsInfo, a recyclable flag, image paths and an
 * error string; every field starts at zero, false or empty.
 */
package gt.com.softlogic.soluciones_ecologicas.models

import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo

class BarCodeModel {
    var id = 0
    var material_id = 0
    var recyclable = false
    var sku = ""
    var image = ""
    var description = ""
    var created_at = ""
    var updated_at = ""
    var image_full = ""
    var material = MaterialsInfo()
    var error = ""
}
