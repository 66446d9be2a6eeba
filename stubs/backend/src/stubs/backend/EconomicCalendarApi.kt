// Backend stand-in (see stubs/README.md): the research service's economic calendar. It answers the
// macroeconomic and company events of the state that start within the asked time span, a page at a
// time, in the shapes the legacy calendar parses (times in epoch milliseconds).
package stubs.backend

import java.util.concurrent.TimeUnit

class CalendarEvent(
    val id: String,
    /** MACROECONOMIC, or the company event type (COMPANY_EARNINGS, ...) */
    val type: String,
    val name: String,
    val countryCode: String,
    val start: Long,
    val values: Map<String, String?> = emptyMap(),
)

class EconomicCalendarState {
    /** Events of the day the stand-in starts and the next, at fixed UTC hours. */
    val events = mutableListOf<CalendarEvent>()

    init {
        val day = TimeUnit.DAYS.toMillis(1)
        val today = System.currentTimeMillis() / day * day
        val hour = TimeUnit.HOURS.toMillis(1)
        events += CalendarEvent("E1", "MACROECONOMIC", "Retail sales", "GB", today + 9 * hour + hour / 2,
            mapOf("actualValue" to "0.4", "expectedValue" to "0.2", "previousValue" to "-0.1", "unit" to "%", "period" to "Nov"))
        events += CalendarEvent("E2", "MACROECONOMIC", "Non-farm payrolls", "US", today + 13 * hour + hour / 2,
            mapOf("actualValue" to null, "expectedValue" to "180", "previousValue" to "150", "unit" to "K", "period" to "Nov"))
        events += CalendarEvent("E3", "MACROECONOMIC", "Consumer price index", "DE", today + day + 7 * hour,
            mapOf("actualValue" to null, "expectedValue" to "2.3", "previousValue" to "2.4", "unit" to "%", "period" to "Nov"))
        events += CalendarEvent("C1", "COMPANY_EARNINGS", "Example Retail plc", "GB", today + 7 * hour)
    }
}

class EconomicCalendarApi(private val state: State) {
    fun register(router: Router) {
        router.route("GET", "/research/events/economic") { request ->
            page(request) { e -> e.type == "MACROECONOMIC" }.let { (events, metadata) ->
                ok(mapOf("events" to events.map { e ->
                    mapOf("id" to e.id, "name" to e.name, "countryCode" to e.countryCode, "eventType" to e.type,
                        "igEventType" to e.type, "startDate" to e.start) + e.values
                }, "metadata" to metadata))
            }
        }
        router.route("GET", "/research/events/company") { request ->
            page(request) { e -> e.type == request.query["eventType"] }.let { (events, metadata) ->
                ok(mapOf("events" to events.map { e ->
                    mapOf("id" to e.id, "name" to e.name, "display" to true, "startDateMillis" to e.start.toString(),
                        "taxonomy" to mapOf("name" to e.name, "countryCode" to e.countryCode))
                }, "metadata" to metadata))
            }
        }
    }

    private fun page(request: Request, kind: (CalendarEvent) -> Boolean): Pair<List<CalendarEvent>, Map<String, Int>> = synchronized(state) {
        val from = request.query["from"]?.toLongOrNull() ?: 0
        val to = request.query["to"]?.toLongOrNull() ?: Long.MAX_VALUE
        val size = (request.query["pageSize"]?.toIntOrNull() ?: 50).coerceAtLeast(1)
        val number = (request.query["pageNumber"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val matching = state.economicCalendar.events.filter { kind(it) && it.start >= from && it.start < to }.sortedBy { it.start }
        matching.drop((number - 1) * size).take(size) to
            mapOf("pageNumber" to number, "pageSize" to size, "pagesCount" to (matching.size + size - 1) / size)
    }
}
