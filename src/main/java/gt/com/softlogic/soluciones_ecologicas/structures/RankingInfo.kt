/*
 * One ranking row holding an id, a name, points and a ranking, all defaulting to zero or empty.
 */
package gt.com.softlogic.soluciones_ecologicas.structures

class RankingInfo {
    val id: Int = 0
    val name = ""
    val points: Int = 0
    val ranking: Int = 0

}
