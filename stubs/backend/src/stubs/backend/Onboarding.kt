// Backend stand-in (see stubs/README.md): account opening and the restrictions of an account, under
// /productapplicationsgateway, /usermanagement and /feedback, with the web forms the app shows in its
// web views. A form page calls the app through `NativeInterop.handleUrl(event)` and is called back
// through `IG.NativeInterop.toWeb(type, payload)`; it sends what the client enters to
// `/forms/<kind>/submit`, whose answer names the event the page then sends to the app. No form here
// takes a payment.
package stubs.backend

import java.math.BigDecimal
import java.util.UUID

/** A form the client must fill in on logging in, such as the annual KYC review. */
class LoginForm(val type: String, val title: String, val kind: String, val dismissible: Boolean)

/** An application for a live account, from its start on the web form to its submission. */
class Application(
    val id: String,
    val country: String,
    val locale: String,
    val igCompany: String,
    var clientId: String? = null,
    var status: String = "STARTED",
)

/** A requirement the account must meet before it can trade, in the shape the app reads. */
class PendingRequirement(val type: String, val category: String, val title: String = "", val description: String = "")

/** An agreement the client has still to accept. */
class Agreement(
    val id: Long,
    val title: String,
    val description: String,
    val label: String,
    val required: Boolean,
    val daysLeft: Int,
    var accepted: Boolean = false,
)

class UploadedDocument(val id: Long, val category: String, val name: String, var status: String = "UNDER_REVIEW", var rejectReason: String? = null)

class OnboardingState {
    val applications = mutableListOf<Application>()
    /** By account id. */
    val requirements = mutableMapOf<String, MutableList<PendingRequirement>>()
    /** By client id. */
    val agreements = mutableMapOf<String, MutableList<Agreement>>()
    /** By client id. */
    val documents = mutableMapOf<String, MutableList<UploadedDocument>>()
    /** By client id: the professional status application's status, NONE until applied for. */
    val professionalStatus = mutableMapOf<String, String>()
    /** The clients who may apply for professional status. */
    val professionalEligible = mutableSetOf<String>()
    /** By client id. */
    val urns = mutableMapOf<String, String>()
    val feedback = mutableListOf<String>()
    val japaneseIdentityClients = mutableSetOf<String>()
    internal var baseUrl: () -> String = { "" }

    /** The login forms in the session's `formDetails` shape. */
    fun formDetails(client: Client): List<Map<String, Any?>> = client.loginForms.map {
        mapOf(
            "formType" to it.type,
            "formDismissible" to it.dismissible,
            "formTitle" to it.title,
            "formUrl" to "${baseUrl()}/forms/${it.kind}?client=${client.id}",
        )
    }
}

class OnboardingApi(private val state: State, baseUrl: () -> String) {
    private val onboarding = state.onboarding.also { it.baseUrl = baseUrl }
    private val base get() = onboarding.baseUrl()

    fun register(router: Router) {
        router.route("POST", "/productapplicationsgateway/v3/launch") { launch(it) }
        router.route("POST", "/productapplicationsgateway/upgrade") { request ->
            loggedIn(request) { session ->
                ok(mapOf("upgradeUrl" to "$base/forms/application?client=${session.client.id}&upgrade=true"))
            }
        }
        router.route("GET", "/productapplicationsgateway/retailtoprofessional/eligibility") { request ->
            loggedIn(request) { session -> ok(eligibility(session.client)) }
        }
        router.route("GET", "/usermanagement/pendingrequirements/account") { request ->
            loggedIn(request) { session ->
                val accountId = request.header("IG-ACCOUNT-ID") ?: session.accountId
                if (session.client.accounts.none { it.id == accountId }) return@loggedIn error(403, "error.security.account-not-allowed")
                ok(mapOf("pendingRequirements" to onboarding.requirements[accountId].orEmpty().map { requirementBody(session.client, accountId, it) }))
            }
        }
        router.route("GET", "/usermanagement/pendingagreements/form/{locale}") { request ->
            loggedIn(request) { session -> ok(agreementsForm(session.client)) }
        }
        router.route("POST", "/usermanagement/customeragreements") { request ->
            loggedIn(request) { session -> acceptAgreements(session.client, request) }
        }
        router.route("GET", "/usermanagement/customeragreements") { request ->
            loggedIn(request) {
                if (request.query["agreementType"] != "privacy_access_policies") return@loggedIn error(400, "error.agreement-type.invalid")
                pdf("Privacy policy ${request.query["igCompany"]} ${request.query["locale"]}")
            }
        }
        router.route("GET", "/documents/agreements/{id}") { pdf("Agreement ${it.params[0]}") }
        router.route("GET", "/usermanagement/requirements/documents") { request ->
            loggedIn(request) { session -> ok(requiredDocuments(session.client)) }
        }
        router.route("POST", "/usermanagement/document") { request ->
            loggedIn(request) { session -> uploadDocument(session, request) }
        }
        router.route("GET", "/usermanagement/japanese/client/identity-verification/url") { request ->
            loggedIn(request) { session ->
                if (session.client.id !in onboarding.japaneseIdentityClients) return@loggedIn error(403, "error.identity-verification.not-available")
                ok(mapOf("applicationUrl" to "$base/forms/identity?client=${session.client.id}"))
            }
        }
        router.route("POST", "/usermanagement/trialtrading/urn") { request ->
            loggedIn(request) { session -> submitUrn(session.client, request.json.path("urn").asText()) }
        }
        router.route("POST", "/feedback/mobile") { request ->
            loggedIn(request) {
                val text = request.json.path("feedback").asText().trim()
                if (text.isEmpty()) return@loggedIn ok(mapOf("feedback-result" to "empty"))
                onboarding.feedback += text
                ok(mapOf("feedback-result" to "ok"))
            }
        }
        router.route("GET", "/forms/{kind}") { formPage(it.params[0], it) }
        router.route("POST", "/forms/{kind}/submit") { submitForm(it.params[0], it) }
    }

    private fun loggedIn(request: Request, handler: (Session) -> Response): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        handler(session)
    }

    /** A new application, or for a logged-in client the one still open. */
    private fun launch(request: Request): Response = synchronized(state) {
        val country = request.query["country"].orEmpty()
        val locale = request.query["locale"].orEmpty()
        val igCompany = request.query["igcompany"].orEmpty()
        if (country.isEmpty() || locale.isEmpty() || igCompany.isEmpty()) return error(400, "error.application.details-missing")
        val client = state.session(request.header("CST"))?.client
        val application = client?.let { c -> onboarding.applications.lastOrNull { it.clientId == c.id && it.status != "SUBMITTED" } }
            ?: Application(UUID.randomUUID().toString().take(8), country, locale, igCompany, client?.id).also { onboarding.applications += it }
        val url = "$base/forms/application?application=${application.id}"
        ok(mapOf(
            "createURL" to url,
            "resumeURL" to "$url&resume=true",
            "options" to mapOf("registrationType" to if (igCompany in SIMPLE_FORM_COMPANIES) "IGSIMPLE" else "FULL"),
        ))
    }

    private fun eligibility(client: Client): Map<String, Any?> {
        val live = client.accounts.any { !it.demo }
        return mapOf(
            "eligibleForUpgrade" to if (live && client.id in onboarding.professionalEligible) "STRONGLY_ELIGIBLE" else "NOT_ELIGIBLE",
            "formUrl" to "$base/forms/professional?client=${client.id}",
            "applicationStatus" to onboarding.professionalStatus[client.id].orEmpty().ifEmpty { "NONE" },
        )
    }

    private fun requirementBody(client: Client, accountId: String, requirement: PendingRequirement): Map<String, Any?> {
        val kind = when (requirement.type) {
            "APPROPRIATENESS_QUIZ" -> "quiz"
            "APPROPRIATENESS_TRAINING" -> "training"
            "DYNAMIC_DOCUMENT_UPLOAD", "STATIC_DOCUMENT_UPLOAD" -> null
            else -> "requirement"
        }
        return mapOf(
            "requirement" to requirement.type,
            "url" to kind?.let { "$base/forms/$it?client=${client.id}&account=$accountId&requirement=${requirement.type}" },
            "title" to requirement.title,
            "description" to requirement.description,
            "category" to requirement.category,
        )
    }

    private fun agreementsForm(client: Client): Map<String, Any?> {
        val pending = onboarding.agreements[client.id].orEmpty().filter { !it.accepted }
        return mapOf(
            "title" to "Customer agreements",
            "description" to "Please read and accept the agreements below.",
            "fields" to listOf(mapOf("items" to pending.map { agreement ->
                mapOf("id" to agreement.id, "options" to listOf(mapOf(
                    "title" to agreement.title,
                    "description" to agreement.description,
                    "label" to agreement.label,
                    "url" to "$base/documents/agreements/${agreement.id}",
                    "daysLeft" to agreement.daysLeft,
                    "required" to agreement.required,
                )))
            })),
        )
    }

    /** Accepting every required agreement lifts the customer agreements form from the login. */
    private fun acceptAgreements(client: Client, request: Request): Response {
        val agreements = onboarding.agreements[client.id].orEmpty()
        val ids = request.json.path("agreements").map { it.path("id").asLong() }
        if (ids.isEmpty() || ids.any { id -> agreements.none { it.id == id } }) return error(400, "error.agreements.invalid")
        agreements.filter { it.id in ids }.forEach { it.accepted = true }
        if (agreements.none { it.required && !it.accepted }) client.loginForms.removeAll { it.type == CUSTOMER_AGREEMENTS_FORM }
        return ok()
    }

    private fun requiredDocuments(client: Client): Map<String, Any?> = mapOf(
        "requiredDocuments" to mapOf(
            "defaultActivationType" to "DOCUMENTS",
            "categoryCombinationList" to listOf(mapOf(
                "categoryRequiredList" to DOCUMENT_CATEGORIES.map { mapOf("documentCategory" to it.first, "count" to 1) },
                "combinationText" to "One proof of identity and one proof of address",
            )),
            "categoryList" to DOCUMENT_CATEGORIES.map { (category, documents) ->
                mapOf(
                    "documentCategory" to category,
                    "title" to "${category}_TITLE",
                    "note" to "${category}_NOTE",
                    "documents" to documents.map { (name, parts) ->
                        mapOf("name" to name, "multipart" to parts.isNotEmpty(), "parts" to parts.ifEmpty { null })
                    },
                )
            },
            "uploadedDocumentList" to onboarding.documents[client.id].orEmpty().map {
                mapOf(
                    "clientDocumentId" to it.id,
                    "documentName" to it.name,
                    "uploadStatus" to it.status,
                    "documentCategory" to it.category,
                    "rejectReason" to it.rejectReason,
                )
            },
            "translationsMap" to TRANSLATIONS,
            "idContainsAddress" to true,
        ),
        "fileConstraints" to mapOf("allowedFileTypes" to listOf("jpg", "jpeg", "png", "pdf"), "maxFileSize" to MAX_FILE_SIZE),
    )

    /** One page of a document; once every category has a document under review the upload requirement is met. */
    private fun uploadDocument(session: Session, request: Request): Response {
        val category = request.query["documentType"].orEmpty()
        val name = request.query["document"].orEmpty()
        val known = DOCUMENT_CATEGORIES.firstOrNull { it.first == category }?.second?.any { it.first == name } == true
        if (!known) return error(400, "error.document.unknown")
        if (request.body.isEmpty()) return error(400, "error.document.empty")
        if (request.body.size > MAX_FILE_SIZE) return error(413, "error.document.too-large")
        val documents = onboarding.documents.getOrPut(session.client.id) { mutableListOf() }
        documents.removeAll { it.category == category && it.name == name && it.status == "REJECTED" }
        if (documents.none { it.category == category && it.name == name }) {
            documents += UploadedDocument((documents.maxOfOrNull { it.id } ?: 0) + 1, category, name)
        }
        if (DOCUMENT_CATEGORIES.all { (c, _) -> documents.any { it.category == c } }) {
            session.client.accounts.forEach { account ->
                onboarding.requirements[account.id]?.removeAll { it.type == "DYNAMIC_DOCUMENT_UPLOAD" || it.type == "STATIC_DOCUMENT_UPLOAD" }
            }
        }
        return ok()
    }

    private fun submitUrn(client: Client, urn: String): Response {
        if (client.trialTradingDaysLeft == null) return error(409, "error.trial-trading.not-in-trial")
        if (urn.trim().length < MIN_URN_LENGTH) return error(400, "error.urn.invalid-length")
        onboarding.urns[client.id] = urn.trim()
        client.trialTradingDaysLeft = null
        return ok()
    }

    /** What a form sends: which client it is for, and the event the page then sends to the app. */
    private fun submitForm(kind: String, request: Request): Response = synchronized(state) {
        val session = state.session(request.header("CST"))
        val client = session?.client
        when (kind) {
            "application" -> submitApplication(request, client)
            "quiz" -> {
                client ?: return error(401, "error.security.client-token-invalid")
                val account = request.query["account"] ?: return error(400, "error.account.missing")
                val passed = request.json.path("answers").map { it.asText() } == QUIZ_ANSWERS
                if (passed) onboarding.requirements[account]?.removeAll { it.type.startsWith("APPROPRIATENESS_") }
                event("flow/finished", mapOf("outcome" to if (passed) "SUCCESS" else "FAILURE"))
            }
            "training" -> event("flow/finished", null)
            "requirement" -> {
                client ?: return error(401, "error.security.client-token-invalid")
                val account = request.query["account"] ?: return error(400, "error.account.missing")
                val type = request.query["requirement"] ?: return error(400, "error.requirement.missing")
                if (onboarding.requirements[account]?.removeAll { it.type == type } != true) return error(404, "error.requirement.not-found")
                event("form/completed", null)
            }
            "professional" -> {
                client ?: return error(401, "error.security.client-token-invalid")
                if (eligibility(client)["eligibleForUpgrade"] == "NOT_ELIGIBLE") return error(403, "error.professional.not-eligible")
                onboarding.professionalStatus[client.id] = "IN_PROGRESS"
                client.accounts.forEach { account -> onboarding.requirements[account.id]?.removeAll { it.type == "PRO_R2P" } }
                event("flow/finished", null)
            }
            "kyc" -> {
                client ?: return error(401, "error.security.client-token-invalid")
                client.loginForms.removeAll { it.type == ANNUAL_KYC_FORM }
                event("form/completed", null)
            }
            "identity" -> {
                client ?: return error(401, "error.security.client-token-invalid")
                val documents = onboarding.documents.getOrPut(client.id) { mutableListOf() }
                documents += UploadedDocument((documents.maxOfOrNull { it.id } ?: 0) + 1, "ID", "DRIVING_LICENSE")
                event("form/completed", null)
            }
            "addaccount" -> {
                client ?: return error(401, "error.security.client-token-invalid")
                val type = request.json.path("productType").asText().ifEmpty { "CFD" }
                val account = Account(nextAccountId(), request.json.path("name").asText().ifEmpty { type }, type, client.accounts.first().currency, BigDecimal.ZERO, demo = false)
                client.accounts += account
                event("form/completed", mapOf("accountId" to account.id, "cstToken" to state.login(client).cst))
            }
            else -> error(404, "error.service.not-found")
        }
    }

    /**
     * A new client's application creates the client, whose registration stays pending until the
     * application is reviewed; the page then logs the client in. A logged-in client's application
     * completes the pending registration, or opens the live account of a client who had none.
     */
    private fun submitApplication(request: Request, loggedIn: Client?): Response {
        val form = request.json
        val application = request.query["application"]?.let { id -> onboarding.applications.firstOrNull { it.id == id } }
        if (loggedIn != null) {
            application?.status = "SUBMITTED"
            // A client with no live account yet (a demo client's upgrade) gets one, whose registration stays pending until reviewed
            if (loggedIn.accounts.none { !it.demo }) {
                loggedIn.accounts += Account(nextAccountId(), "CFD", "CFD", loggedIn.accounts.first().currency, BigDecimal.ZERO, demo = false)
                loggedIn.pendingRegistration = true
            } else {
                loggedIn.pendingRegistration = false
            }
            return event("form/completed", null)
        }
        application ?: return error(404, "error.application.not-found")
        val username = form.path("username").asText().trim()
        val password = form.path("password").asText()
        if (username.isEmpty() || password.length < MIN_PASSWORD_LENGTH) return error(400, "error.application.details-invalid")
        if (state.clients.any { it.username.equals(username, ignoreCase = true) }) return error(409, "error.application.username-taken")
        val currency = CURRENCIES[application.country] ?: "GBP"
        val client = Client(
            "CLIENT${state.clients.size + 1}", username, password,
            mutableListOf(Account(nextAccountId(), "CFD", "CFD", currency, BigDecimal.ZERO, demo = false, preferred = true)),
            locale = application.locale,
        ).apply { pendingRegistration = true }
        state.clients += client
        application.clientId = client.id
        application.status = "SUBMITTED"
        return event("platform/explore", mapOf("cstToken" to state.login(client).cst))
    }

    private fun nextAccountId(): String = "L" + (state.clients.sumOf { it.accounts.size } + 100)

    private fun event(event: String, data: Any?) = ok(mapOf("event" to event, "data" to data))

    /** The form page: it sends `app/loaded` once loaded, and what is entered to its submit path. */
    private fun formPage(kind: String, request: Request): Response {
        val fields = FORM_FIELDS[kind] ?: return error(404, "error.service.not-found")
        val query = request.exchange.requestURI.rawQuery.orEmpty()
        val inputs = fields.joinToString("\n") { (name, label) ->
            "<label>$label <input name=\"$name\" id=\"$name\"></label><br>"
        }
        val html = """
            <!DOCTYPE html>
            <html><head><meta charset="utf-8"><title>${kind.replaceFirstChar { it.uppercase() }}</title></head>
            <body>
            <form id="form" onsubmit="submitForm(); return false;">
            $inputs
            <button type="submit">Submit</button>
            <button type="button" onclick="send('form/cancelled')">Cancel</button>
            </form>
            <script>
            var cst = null;
            window.IG = { NativeInterop: { toWeb: function (type, payload) { if (type === 'cst/set') cst = payload; } } };
            function send(event, data) {
              var text = event + (data ? '?data=' + JSON.stringify(data) : '');
              if (window.NativeInterop) NativeInterop.handleUrl(encodeURIComponent(text));
            }
            function submitForm() {
              var body = {};
              document.querySelectorAll('input').forEach(function (input) { body[input.name] = input.value; });
              if (body.answers !== undefined) body.answers = body.answers.split(',');
              var headers = { 'Content-Type': 'application/json' };
              if (cst) headers.CST = cst;
              fetch('/forms/$kind/submit?${query.htmlEscaped()}', { method: 'POST', headers: headers, body: JSON.stringify(body) })
                .then(function (response) { return response.json(); })
                .then(function (result) { if (result.event) send(result.event, result.data); });
            }
            window.onload = function () { send('app/loaded'); };
            </script>
            </body></html>
        """.trimIndent()
        return Response(200, html, mapOf("Content-Type" to "text/html; charset=UTF-8"))
    }

    private fun String.htmlEscaped() = replace("&", "&amp;").replace("'", "%27")

    private fun pdf(text: String): Response {
        val content = "BT /F1 12 Tf 72 720 Td (${text.replace("(", "").replace(")", "")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            out.length.also { out.append("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return Response(200, out.toString().toByteArray(Charsets.ISO_8859_1), mapOf("Content-Type" to "application/pdf"))
    }

    companion object {
        const val ANNUAL_KYC_FORM = "ANNUAL_KYC"
        const val CUSTOMER_AGREEMENTS_FORM = "CUSTOMER_AGREEMENTS"
        const val MIN_URN_LENGTH = 8
        const val MIN_PASSWORD_LENGTH = 8
        const val MAX_FILE_SIZE = 10L * 1024 * 1024
        val QUIZ_ANSWERS = listOf("b", "a", "c")
        val SIMPLE_FORM_COMPANIES = setOf("igsg")
        val CURRENCIES = mapOf("GB" to "GBP", "DE" to "EUR", "FR" to "EUR", "AU" to "AUD", "SG" to "SGD")

        /** Each category's documents, with the parts of a document that has several. */
        val DOCUMENT_CATEGORIES = listOf(
            "ID" to listOf("PASSPORT" to emptyList(), "DRIVING_LICENSE" to listOf("FRONT", "BACK")),
            "ADDRESS" to listOf("UTILITY_BILL" to emptyList<String>(), "BANK" to emptyList()),
        )

        val TRANSLATIONS = mapOf(
            "OR" to "OR",
            "ID_TITLE" to "Proof of identity",
            "ID_NOTE" to "A document with your photo and full name",
            "ADDRESS_TITLE" to "Proof of address",
            "ADDRESS_NOTE" to "Dated within the last three months",
            "PASSPORT" to "Passport",
            "DRIVING_LICENSE" to "Driving licence",
            "UTILITY_BILL" to "Utility bill",
            "BANK" to "Bank statement",
            "FRONT" to "Front",
            "BACK" to "Back",
        )

        val FORM_FIELDS = mapOf(
            "application" to listOf("firstName" to "First name", "lastName" to "Last name", "username" to "Username", "password" to "Password"),
            "quiz" to listOf("answers" to "Answers"),
            "training" to emptyList(),
            "requirement" to listOf("confirmation" to "Confirmation"),
            "professional" to listOf("experience" to "Trading experience"),
            "kyc" to listOf("occupation" to "Occupation", "income" to "Annual income"),
            "addaccount" to listOf("name" to "Account name", "productType" to "Product"),
            "identity" to listOf("documentNumber" to "Driving licence number"),
        )
    }
}
