/*
 * Plain mutable record for one news item, with every field defaulting to zero or an empty string
 * until assigned.
 */
package gt.com.softlogic.soluciones_ecologicas.structures

class NewsInfo {
    var id: Int = 0
    var title: String = ""
    var description: String = ""
    var image: String = ""
    var starts_at: String = ""
    var finishes_at: String = ""
    var created_at: String = ""
    var updated_at: String = ""
}
