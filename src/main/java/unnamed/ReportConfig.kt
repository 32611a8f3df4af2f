/*
 * Plain mutable holder of a report's enabled flag, level, name and four nullable text fields.
 */
package unnamed

class ReportConfig {
    var enabled: Boolean = true

    var level: Int = 1

    var name: String = ""

    var title: String? = ""
    var subtitle: String? = ""
    var message: String? = ""
    var footer: String? = ""
}
