/*
 * Base server address, and the news-image path built on it.
 */
package gt.com.softlogic.soluciones_ecologicas.global

const val API_URL           =  "https://api.client-host.example/"
const val IMAGE_URL         =  API_URL + "storage/news/"
