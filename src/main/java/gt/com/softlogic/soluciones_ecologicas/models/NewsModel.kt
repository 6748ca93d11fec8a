/*
 * Holds a mutable, initially empty list of NewsInfo entries for callers to fill or replace.
 */
package gt.com.softlogic.soluciones_ecologicas.models

import gt.com.softlogic.soluciones_ecologicas.structures.NewsInfo

class NewsModel {
    var news: ArrayList<NewsInfo> = arrayListOf()
}
