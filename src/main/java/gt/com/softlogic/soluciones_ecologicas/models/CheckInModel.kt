/*
 * Holds optional points plus a center name and a message string.
 */
package gt.com.softlogic.soluciones_ecologicas.models

class CheckInModel {
    val points: Int? = null
    val center: String = ""
    val message: String = ""
}
