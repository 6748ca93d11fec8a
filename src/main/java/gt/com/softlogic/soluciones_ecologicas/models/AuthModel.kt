/*
 * Holds a token, a name and optional points that stay null unless set.
 */
package gt.com.softlogic.soluciones_ecologicas.models

class AuthModel {
    val token: String = ""
    val nombre: String = ""
    val points: Int? = null
}
