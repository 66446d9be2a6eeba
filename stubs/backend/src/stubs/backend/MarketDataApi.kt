// Backend stand-in (see stubs/README.md): the market analysis page of the market data tab
// (/deal/contents/mobile.market-analysis.url). The answer names a page on this stand-in and the
// session's headers the app loads it with; the page tells the app it is ready over the bridge://
// scheme the app's web view client reads.
package stubs.backend

class MarketDataApi(private val state: State, private val url: () -> String) {

    fun register(router: Router) {
        router.route("GET", "/deal/contents/mobile.market-analysis.url") { request ->
            synchronized(state) {
                val session = state.session(request.header("CST")) ?: return@route error(401, "error.security.client-token-invalid")
                ok(mapOf(
                    "url" to "${url()}/market-analysis/index.html",
                    "headers" to mapOf("X-SECURITY-TOKEN" to session.xst, "CST" to session.cst)
                ))
            }
        }
        router.route("GET", "/market-analysis/index.html") { ok(PAGE) }
    }

    private companion object {
        const val PAGE = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>Market analysis</title></head>
<body><p id="epic">Market analysis</p>
<script>
window.IG = { NativeInterop: { toWeb: function (key, value) {
  if (key === 'app/changeEpic') document.getElementById('epic').textContent = 'Market analysis: ' + value;
} } };
window.location.href = 'bridge://app/ready?data=' + encodeURIComponent('{"status":1}');
</script></body></html>"""
    }
}
