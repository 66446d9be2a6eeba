// Backend stand-in (see stubs/README.md): the first version of the required documents and their
// upload, as the thirty-day trading screens ask for them (no version header, one file a document
// type). Answered from the same documents and requirements as the later version (Onboarding.kt).
package stubs.backend

import stubs.backend.OnboardingApi.Companion.DOCUMENT_CATEGORIES
import stubs.backend.OnboardingApi.Companion.MAX_FILE_SIZE
import stubs.backend.OnboardingApi.Companion.TRANSLATIONS

class ThirtyDayDocumentsApi(private val state: State) {

    fun register(router: Router) {
        router.route("GET", "/usermanagement/requirements/documents", accepts = { it.header("version") == null }) { request ->
            loggedIn(request) { session -> ok(requirements(session.client)) }
        }
        router.route("POST", "/usermanagement/document", accepts = { it.query["document"] == null }) { request ->
            loggedIn(request) { session -> upload(session, request) }
        }
    }

    private fun loggedIn(request: Request, handler: (Session) -> Response): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        handler(session)
    }

    /** Each document type still wants one document until one has been uploaded for it. */
    private fun requirements(client: Client): Map<String, Any?> {
        val uploaded = state.onboarding.documents[client.id].orEmpty()
        return mapOf(
            "fileConstraints" to mapOf("allowedFileTypes" to listOf("jpg", "jpeg", "png", "pdf"), "maxFileSize" to MAX_FILE_SIZE / (1024 * 1024)),
            "documentationRequirements" to mapOf(
                "idContainsAddress" to false,
                "documentationRequirementList" to DOCUMENT_CATEGORIES.map { (category, documents) ->
                    mapOf(
                        "documentType" to category,
                        "title" to TRANSLATIONS.getValue("${category}_TITLE"),
                        "documentsList" to documents.map { (name, _) -> mapOf("documentName" to TRANSLATIONS.getValue(name)) },
                        "numberOfRequiredDocuments" to if (uploaded.any { it.category == category }) 0 else 1,
                    )
                },
            ),
        )
    }

    /** One file for a document type; once every type has one, the upload requirement is met. */
    private fun upload(session: Session, request: Request): Response {
        val category = request.query["documentType"].orEmpty()
        if (DOCUMENT_CATEGORIES.none { it.first == category }) return error(400, "error.document.unknown")
        if (request.body.isEmpty()) return error(400, "error.document.empty")
        if (request.body.size > MAX_FILE_SIZE) return error(413, "error.document.too-large")
        val documents = state.onboarding.documents.getOrPut(session.client.id) { mutableListOf() }
        // One document a type at a time: another waits until the one under review is decided
        if (documents.any { it.category == category && it.status == "UNDER_REVIEW" }) return error(409, "error.document.under-review")
        documents += UploadedDocument((documents.maxOfOrNull { it.id } ?: 0) + 1, category, request.header("X-FILENAME").orEmpty())
        if (DOCUMENT_CATEGORIES.all { (c, _) -> documents.any { it.category == c } }) {
            session.client.accounts.forEach { account ->
                state.onboarding.requirements[account.id]?.removeAll { it.type == "STATIC_DOCUMENT_UPLOAD" }
            }
        }
        return ok(emptyMap<String, Any>())
    }
}
