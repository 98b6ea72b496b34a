/*
 * Contract for reporting a named module to analytics; implementers choose how.
 */
package air.epaper.protec.Orbyt.stats

interface AnalyticInterface {
    fun sendAnalytic(module: String)
}
