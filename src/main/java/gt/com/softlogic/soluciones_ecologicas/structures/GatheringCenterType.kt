/*
 * Category for a gathering center, with a name, a description and a color string.
 */
package gt.com.softlogic.soluciones_ecologicas.structures

class GatheringCenterType {
    var id = 0
    var name = ""
    var description = ""
    var color = ""
}
