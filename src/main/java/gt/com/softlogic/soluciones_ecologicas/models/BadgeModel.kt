/*
 * Holds a list of BadgeInfo entries and optional points that stay null unless set.
 */
package gt.com.softlogic.soluciones_ecologicas.models

import gt.com.softlogic.soluciones_ecologicas.structures.BadgeInfo

class BadgeModel {
    val badges = ArrayList<BadgeInfo>()
    val points: Int? = null
}
