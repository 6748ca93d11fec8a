/*
 * Pairs a list of RankingInfo rows with a separate myRanking number, which defaults to zero.
 */
package gt.com.softlogic.soluciones_ecologicas.models

import gt.com.softlogic.soluciones_ecologicas.structures.RankingInfo

class RankingModel {
    val ranking = ArrayList<RankingInfo>()
    val myRanking: Int = 0
}
