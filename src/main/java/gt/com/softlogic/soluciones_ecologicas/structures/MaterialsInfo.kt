/*
 * Material record that keeps icon, picture and title strings alongside separate *_full strings,
 * with color, an enabled flag and timestamps, all empty or false by default.
 */
package gt.com.softlogic.soluciones_ecologicas.structures

class MaterialsInfo {
    var id = 0
    var name = ""
    var icon = ""
    var color = ""
    var picture = ""
    var title = ""
    var enabled = false
    var created_at = ""
    var updated_at = ""
    var icon_full = ""
    var picture_full = ""
    var title_full = ""
}
