// Backend stand-in (see stubs/README.md): payments, under /wt-payments-ui (cards, bank accounts,
// PayPal, US bank accounts, demo top-ups), /payments-gateway (verification) and
// /deal/client/accounts (transfers between own accounts), with the deposit confirmations streamed on
// `M___.MGE|<account>`. It never takes money: each payment is accepted or refused by the rules
// below, from the state, and a deposit is paid only by the client's own action on the page the
// stand-in serves for it (the card issuer's 3-D Secure page, the PayPal checkout page).
package stubs.backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.YearMonth
import java.util.UUID

/**
 * Serves the payment screens' HTTP routes from the in-memory PaymentsState and the shared State.
 * Handlers registered through loggedIn run under a lock on State once the CST header finds a
 * session. The card, deposit, withdrawal and transfer handlers test their rules in a when chain,
 * where the first matching branch gives the refusal, and only then change a balance or record a
 * Payment. A card deposit takes three calls: cardDeposit records it as AWAITING_3DS and returns
 * the issuer page's address, acsPage posts the cardholder's answer to the term URL, and
 * threeDSecureAnswer either credits the account through pay or declines it, adding a message to
 * the account's EventLog in both cases. PayPal runs payPalInitiate, the checkout page,
 * payPalAnswer (which sets the approved flag), and payPalAuthorize, which schedules pay after
 * payPalCaptureDelayMillis; withdrawals and transfers change balances at once.
 */
class PaymentCard(
    val id: String,
    val number: String,
    var expiryDate: String,
    val currency: String,
    val type: String,
    /** ACTIVE, or BLOCKED by the issuer: a blocked card takes no deposit. */
    var status: String = "ACTIVE",
    val minimumDeposit: BigDecimal = BigDecimal("5"),
    val maximumDeposit: BigDecimal = BigDecimal("10000"),
    /** The per cent of a deposit that the card fee takes out of it, as credit cards charge. */
    val surchargePercent: BigDecimal = BigDecimal.ZERO,
) {
    val lastDigits: String get() = number.takeLast(4)

    fun expired(now: YearMonth = YearMonth.now()): Boolean = expiry(expiryDate)?.isBefore(now) ?: true
}

class BankAccountDetails(
    var bankName: String,
    var holderName: String,
    var accountNumber: String,
    var country: String,
    var sortCode: String,
    var currency: String,
)

/** A US bank account for ACH and wire payments; IG's staff verify it before it moves money. */
class UsBankAccount(val routingNumber: String, val accountNumber: String, var verified: Boolean = false)

/** A deposit or withdrawal. A deposit is PAID only once its payer has approved it on the payer's page. */
class Payment(
    val id: String,
    val accountId: String,
    val method: String,
    val deposit: Boolean,
    val amount: BigDecimal,
    val currency: String,
    var status: String,
    /** The card id, the PayPal token, or the withdrawal type. */
    val reference: String = "",
    val authId: String = "",
    var approved: Boolean = false,
    /** What the card fee takes out of a card deposit before it reaches the account. */
    val fee: BigDecimal = BigDecimal.ZERO,
)

class ClientPayments(
    val cards: MutableList<PaymentCard> = mutableListOf(),
    var bank: BankAccountDetails? = null,
    var usBank: UsBankAccount? = null,
    /** Withdrawals need the client's identity checked first (the verification form). */
    var verifiedForWithdrawals: Boolean = false,
    var payPalEligible: Boolean = true,
    /** The client's BPay customer reference (Australian clients pay us by BPay with it); null offers no BPay. */
    var bPayReference: String? = null,
    var firstName: String = "",
    var lastName: String = "",
    var address: String = "",
    var dateOfBirth: String = "",
    var ssn: String = "",
)

class PaymentsState {
    /** By client id. */
    val clients = mutableMapOf<String, ClientPayments>()
    val payments = mutableListOf<Payment>()
    /** By account id: the deposit confirmations the streaming item sends. */
    val confirmations = mutableMapOf<String, EventLog>()
    val currencies = listOf("GBP" to "£", "EUR" to "€", "USD" to "$")
    val maxCards = 3
    var payPalDepositLimits = BigDecimal("10") to BigDecimal("5000")
    var payPalWithdrawalLimits = BigDecimal("10") to BigDecimal("5000")
    var payPalSurchargePercent = BigDecimal("2")
    /** How long PayPal takes to capture an authorised payment. */
    var payPalCaptureDelayMillis = 2000L
    var achDepositLimits = BigDecimal("100") to BigDecimal("25000")
    var minimumWithdrawal = BigDecimal("50")
    /** IG's BPay biller code, quoted with each client's own reference. */
    val bPayBillerCode = "252643"
    var wireWithdrawalSurcharge = BigDecimal("25")
    /** Withdrawals above this go to client services rather than straight out. */
    var clientServicesThreshold = BigDecimal("5000")
    /** A demo account is topped up to at most this balance. */
    var demoBalanceCap = BigDecimal("10000000")

    fun of(client: Client): ClientPayments = clients.getOrPut(client.id) { ClientPayments() }

    fun confirmations(accountId: String): EventLog = confirmations.getOrPut(accountId) { EventLog() }

    init {
        clients["CLIENT2"] = ClientPayments(
            cards = mutableListOf(
                PaymentCard("CARD1", "4111111111111111", "12/30", "GBP", "VISA"),
                PaymentCard("CARD2", "5555555555554444", "01/21", "GBP", "MASTERCARD", surchargePercent = BigDecimal("1.5")),
            ),
            bank = BankAccountDetails("Example Bank", "Trader Example", "12345678", "GB", "112233", "GBP"),
            verifiedForWithdrawals = true,
            firstName = "Trader", lastName = "Example", address = "1 Example Street, London", dateOfBirth = "1980-01-01",
        )
    }
}

/** "MM/YY" as a month, or null when it is not one. */
fun expiry(text: String): YearMonth? = Regex("(0?[1-9]|1[012])/(\\d{2})").matchEntire(text)?.let {
    YearMonth.of(2000 + it.groupValues[2].toInt(), it.groupValues[1].toInt())
}

fun luhnValid(number: String): Boolean = number.length in 12..19 && number.all(Char::isDigit) &&
    number.reversed().mapIndexed { i, c -> (c - '0').let { d -> if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d } }.sum() % 10 == 0

/** The card's scheme from its number, as the issuer's ranges tell it. */
fun cardScheme(number: String): String = when {
    number.startsWith("34") || number.startsWith("37") -> "AMERICAN_EXPRESS"
    listOf("4026", "417500", "4508", "4844", "4913", "4917").any { number.startsWith(it) } -> "VISA_ELECTRON"
    number.startsWith("4") -> "VISA"
    number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> "MASTERCARD"
    else -> "UNKNOWN"
}

/** ABA routing numbers carry a 3-7-1 weighted checksum. */
fun routingNumberValid(number: String): Boolean = number.length == 9 && number.all(Char::isDigit) &&
    number.mapIndexed { i, c -> (c - '0') * intArrayOf(3, 7, 1)[i % 3] }.sum() % 10 == 0

class PaymentsApi(private val state: State, private val baseUrl: () -> String) {
    private val payments = state.payments
    private val capture = java.util.concurrent.Executors.newSingleThreadScheduledExecutor { r -> Thread(r).apply { isDaemon = true } }

    fun register(router: Router, streaming: Streaming) {
        val ui = "/wt-payments-ui"
        router.route("GET", "$ui/funds/sources") { loggedIn(it) { s -> fundsSources(s) } }
        router.route("POST", "$ui/funds/sources/paymentcard") { loggedIn(it) { s -> addCard(s, it) } }
        router.route("PUT", "$ui/funds/sources/paymentcard/{id}") { loggedIn(it) { s -> editCard(s, it) } }
        router.route("DELETE", "$ui/funds/sources/paymentcard/{id}") { loggedIn(it) { s -> deleteCard(s, it.params[0]) } }
        router.route("POST", "$ui/funds/depositsurcharge") { loggedIn(it) { s -> cardSurcharge(s, it) } }
        router.route("POST", "$ui/funds/deposits") { loggedIn(it) { s -> cardDeposit(s, it) } }
        router.route("POST", "$ui/funds/deposits/virtual") { loggedIn(it) { s -> demoDeposit(s, it) } }
        router.route("POST", "/payments-3ds/acs") { acsPage(it) }
        router.route("POST", "$ui/funds/deposits/3ds") { threeDSecureAnswer(it) }
        router.route("GET", "$ui/funds/withdrawal/sources/card") { loggedIn(it) { s -> cardWithdrawalMethods(s) } }
        router.route("GET", "$ui/funds/withdrawal/sources/bank") { loggedIn(it) { s -> bankWithdrawalMethods(s) } }
        router.route("POST", "$ui/funds/withdrawal") { loggedIn(it) { s -> withdraw(s, it) } }
        router.route("GET", "$ui/funds/sources/bank") { loggedIn(it) { s -> bankDetails(s) } }
        router.route("GET", "$ui/funds/sources/bank/labels") { labels(it) }
        router.route("POST", "$ui/funds/sources/bank") { loggedIn(it) { s -> saveBank(s, it) } }
        router.route("PUT", "$ui/funds/sources/bank") { loggedIn(it) { s -> saveBank(s, it) } }
        router.route("DELETE", "$ui/funds/sources/bank") { loggedIn(it) { s -> deleteBank(s) } }
        val payPal = "$ui/paypal/mobile"
        router.route("GET", "$payPal/payment/isclienteligible") { loggedIn(it) { s -> ok(payments.of(s.client).payPalEligible && !s.account.demo) } }
        router.route("GET", "$payPal/payment/depositlimit") { loggedIn(it) { _ -> limits(payments.payPalDepositLimits) } }
        router.route("GET", "$payPal/payment/surcharge") { payPalSurcharge(it) }
        router.route("POST", "$payPal/payment/initiatepayment") { loggedIn(it) { s -> payPalInitiate(s, it) } }
        router.route("POST", "$payPal/payment/authorize") { loggedIn(it) { s -> payPalAuthorize(s, it) } }
        router.route("GET", "$payPal/withdrawal/isclienteligible") { loggedIn(it) { s -> ok(payPalWithdrawalEligible(s)) } }
        router.route("GET", "$payPal/withdrawal/{currency}/withdrawallimit") { loggedIn(it) { _ -> limits(payments.payPalWithdrawalLimits) } }
        router.route("POST", payPal + "/withdrawal") { loggedIn(it) { s -> payPalWithdraw(s, it) } }
        router.route("GET", "/paypal/checkout") { payPalCheckout(it) }
        router.route("GET", "/paypal/checkout/{answer}") { payPalAnswer(it) }
        router.route("GET", "$ui/userdetails") { loggedIn(it) { s -> userDetails(s) } }
        router.route("GET", "$ui/uspayments/bank/form") { loggedIn(it) { s -> usBankForm(s) } }
        router.route("POST", "$ui/uspayments/bank") { loggedIn(it) { s -> saveUsBank(s, it) } }
        router.route("PUT", "$ui/uspayments/bank") { loggedIn(it) { s -> saveUsBank(s, it) } }
        router.route("GET", "$ui/ach/deposit/presentationdetails") { loggedIn(it) { s -> usPresentation(s, null) } }
        router.route("GET", "$ui/ach/limit/{currency}") { loggedIn(it) { _ -> limits(payments.achDepositLimits) } }
        router.route("POST", "$ui/ach/deposit") { loggedIn(it) { s -> achDeposit(s, it) } }
        router.route("GET", "$ui/wire/deposit/content") { ok(igBank) }
        router.route("GET", "$ui/uswithdrawals/presentationdetails/{type}") { loggedIn(it) { s -> usPresentation(s, it.params[0]) } }
        router.route("POST", "$ui/uswithdrawals/withdrawfunds") { loggedIn(it) { s -> usWithdraw(s, it) } }
        router.route("GET", "$ui/howtopayus") { page("How to pay us", howToPayUs) }
        router.route("GET", "$ui/desktopindex") { page("Payments", japanesePayments) }
        router.route("GET", "/payments-gateway/verification") { loggedIn(it) { s -> verification(s) } }
        router.route("GET", "/payments-gateway/verification/form") { verificationForm(it) }
        router.route("POST", "/payments-gateway/verification/form") { verificationSubmit(it) }
        router.route("GET", "/deal/client/accounts") { loggedIn(it) { s -> clientAccounts(s) } }
        router.route("POST", "/deal/client/accounts/transfer") { loggedIn(it) { s -> transfer(s, it) } }
        streaming.item("M___\\.MGE\\|([A-Za-z0-9]+)") { match, subscription ->
            val accountId = match.groupValues[1]
            subscription.session?.client?.accounts?.firstOrNull { it.id == accountId }
                ?.let { payments.confirmations(accountId).source(subscription.fields) }
        }
    }

    private fun loggedIn(request: Request, handler: (Session) -> Response): Response = synchronized(state) {
        val session = state.session(request.header("CST")) ?: return error(401, "error.security.client-token-invalid")
        handler(session)
    }

    /** A refusal in the shape the app's GlobalErrors reads. */
    private fun refused(result: String, message: String, status: Int = 400) =
        Response(status, mapOf("result" to result, "message" to message))

    private fun money(amount: BigDecimal) = amount.setScale(2, RoundingMode.HALF_UP)

    /** The card fee that a deposit of [amount] by this card pays. */
    private fun PaymentCard.fee(amount: BigDecimal) = money(amount.multiply(surchargePercent).movePointLeft(2))

    private fun symbol(currency: String) = payments.currencies.firstOrNull { it.first == currency }?.second ?: currency

    private fun limits(limits: Pair<BigDecimal, BigDecimal>) = ok(mapOf("minimumAmount" to limits.first, "maximumAmount" to limits.second))

    private fun amountOf(request: Request, field: String = "amount"): BigDecimal? =
        request.json.path(field).takeIf { it.isNumber || it.isTextual }?.asText()?.toBigDecimalOrNull()

    // Cards

    private fun fundsSources(session: Session): Response {
        val client = payments.of(session.client)
        val trial = session.client.trialTradingDaysLeft?.let {
            mapOf("trialTrading" to mapOf("availableToDeposit" to mapOf("amount" to BigDecimal("500")), "totalAllowance" to mapOf("amount" to BigDecimal("500"))))
        }
        return ok(mapOf(
            "paymentCards" to client.cards.map { card ->
                mapOf(
                    "id" to card.id, "currencyCode" to card.currency, "expiryDate" to card.expiryDate, "cardType" to card.type,
                    "presentationNumber" to card.lastDigits, "minimumAmountDeposit" to card.minimumDeposit, "maximumAmountDeposit" to card.maximumDeposit,
                )
            },
            "availableCurrencies" to payments.currencies.map { mapOf("isoCode" to it.first, "displaySymbol" to it.second) },
            "cardSchemes" to listOf("VISA", "VISA_ELECTRON", "MASTERCARD"),
            "maxNumberOfPaymentCards" to payments.maxCards,
            "client" to trial,
            "depositInstruction" to mapOf("howToPayUsLink" to "${baseUrl()}/wt-payments-ui/howtopayus"),
            "bPay" to client.bPayReference?.let { mapOf("bPayReference" to it, "billerCode" to payments.bPayBillerCode) },
        ))
    }

    private fun cardStatus(status: String, message: String = "", result: String? = null) =
        ok(mapOf("paymentCardAddEditStatus" to status, "message" to message, "result" to result))

    private fun addCard(session: Session, request: Request): Response {
        val client = payments.of(session.client)
        val number = request.json.path("cardNumber").asText().filter(Char::isDigit)
        val expiryDate = request.json.path("expiryDate").asText()
        val currency = request.json.path("currencyCode").asText()
        val scheme = cardScheme(number)
        return when {
            !luhnValid(number) -> cardStatus("INVALID_CARD_NUMBER", "The card number is not valid.")
            scheme == "AMERICAN_EXPRESS" -> cardStatus("AMERICAN_EXPRESS_CARD_NOT_SUPPORTED", "American Express cards are not accepted.")
            scheme == "UNKNOWN" -> cardStatus("INVALID_CARD_SCHEME", "This type of card is not accepted.")
            expiry(expiryDate) == null -> cardStatus("INVALID_DATE_FORMAT", "The expiry date must read MM/YY.")
            expiry(expiryDate)!!.isBefore(YearMonth.now()) -> cardStatus("CARD_EXPIRED", "The card has expired.")
            payments.currencies.none { it.first == currency } -> cardStatus("INVALID_CARD_CURRENCY", "Cards in $currency are not accepted.")
            client.cards.any { it.number == number } -> cardStatus("GENERIC_ERROR", "This card is already registered.")
            client.cards.size >= payments.maxCards -> cardStatus("GENERIC_ERROR", "You can register at most ${payments.maxCards} cards.")
            else -> {
                client.cards += PaymentCard("CARD-" + UUID.randomUUID().toString().take(8), number, expiryDate, currency, scheme)
                cardStatus("SUCCESS")
            }
        }
    }

    private fun editCard(session: Session, request: Request): Response {
        val card = payments.of(session.client).cards.firstOrNull { it.id == request.params[0] }
            ?: return cardStatus("GENERIC_ERROR", "The card was not found.")
        val expiryDate = request.json.path("expiryDate").asText()
        return when {
            expiry(expiryDate) == null -> cardStatus("INVALID_DATE_FORMAT", "The expiry date must read MM/YY.")
            expiry(expiryDate)!!.isBefore(YearMonth.now()) -> cardStatus("CARD_EXPIRED", "The card has expired.")
            else -> cardStatus("SUCCESS").also { card.expiryDate = expiryDate }
        }
    }

    private fun deleteCard(session: Session, id: String): Response {
        val removed = payments.of(session.client).cards.removeIf { it.id == id }
        return ok(mapOf(
            "paymentCardDeleteStatus" to if (removed) "PAYMENT_CARD_DELETE_SUCCESS" else "PAYMENT_CARD_DELETE_FAILED_CARD_NOT_FOUND",
            "message" to if (removed) null else "The card was not found.",
        ))
    }

    private fun cardSurcharge(session: Session, request: Request): Response {
        val card = payments.of(session.client).cards.firstOrNull { it.id == request.json.path("cardId").asText() }
            ?: return refused("CARD_NOT_FOUND", "The card was not found.")
        val amount = amountOf(request) ?: return refused("INVALID_AMOUNT", "The amount is not valid.")
        return ok(mapOf("surcharge" to card.fee(amount)))
    }

    /** The card deposit rule: a live account, the client's own usable card, its security code and limits. */
    private fun cardDeposit(session: Session, request: Request): Response {
        val card = payments.of(session.client).cards.firstOrNull { it.id == request.json.path("cardId").asText() }
        val amount = amountOf(request)
        val cvv = request.json.path("cvv2").asText()
        val refusal = when {
            session.account.demo -> "A demo account takes no card deposits."
            card == null -> "The card was not found."
            card.expired() -> "The card has expired."
            card.status != "ACTIVE" -> "The card issuer has blocked this card."
            !Regex("\\d{3,4}").matches(cvv) -> "The security code is not valid."
            amount == null || amount < card.minimumDeposit -> "The minimum deposit is ${symbol(card.currency)}${card.minimumDeposit}."
            amount > card.maximumDeposit -> "The maximum deposit is ${symbol(card.currency)}${card.maximumDeposit}."
            card.currency != session.account.currency -> "The card's currency is not the account's."
            else -> null
        }
        if (refusal != null) return refused("DEPOSIT_REFUSED", refusal)
        val payment = Payment("DEP-" + UUID.randomUUID().toString().take(12), session.accountId, "CARD", true,
            money(amount!!), card!!.currency, "AWAITING_3DS", card.id, fee = card.fee(amount))
        payments.payments += payment
        val base = baseUrl()
        return ok(mapOf(
            "url" to "$base/payments-3ds/acs",
            "connector" to "stand-in",
            "termUrl" to "$base/wt-payments-ui/funds/deposits/3ds",
            "pareq" to java.util.Base64.getEncoder().encodeToString("${payment.id}|${payment.amount}|${payment.currency}".toByteArray()),
            "merchantSpecificData" to payment.id,
        ))
    }

    /** The card issuer's page: it asks the cardholder, and only the cardholder's answer goes on. */
    private fun acsPage(request: Request): Response = synchronized(state) {
        val form = formOf(request)
        val payment = payments.payments.firstOrNull { it.id == form["MD"] && it.status == "AWAITING_3DS" }
            ?: return page("Card check", "<p>This payment is no longer waiting for you.</p>")
        val card = payments.clients.values.flatMap { it.cards }.firstOrNull { it.id == payment.reference }
        val termUrl = form["TermUrl"].orEmpty().htmlEscaped()
        fun button(answer: String, label: String) = """
            <form method="post" action="$termUrl" style="display:inline">
              <input type="hidden" name="MD" value="${payment.id.htmlEscaped()}">
              <input type="hidden" name="PaRes" value="$answer">
              <button type="submit" id="$answer">$label</button>
            </form>"""
        return page("Card check", """
            <p>Your card issuer asks you to confirm this payment.</p>
            <p>Pay ${symbol(payment.currency)}${payment.amount} with the card ending ${card?.lastDigits ?: ""}?</p>
            ${button("APPROVED", "Confirm payment")}
            ${button("DECLINED", "Cancel")}""")
    }

    /** The term URL: the cardholder's answer settles the deposit, and the app hears of it on the stream. */
    private fun threeDSecureAnswer(request: Request): Response = synchronized(state) {
        val form = formOf(request)
        val payment = payments.payments.firstOrNull { it.id == form["MD"] && it.status == "AWAITING_3DS" }
            ?: return page("Card check", "<p>This payment is no longer waiting for you.</p>")
        val session = state.sessions.values.firstOrNull { it.xst == cookie(request, "X-SECURITY-TOKEN") }
        if (session == null || session.client.accounts.none { it.id == payment.accountId }) {
            return page("Card check", "<p>Your session has ended; the payment was not made.</p>")
        }
        return if (form["PaRes"] == "APPROVED") {
            pay(payment, "Your deposit of ${symbol(payment.currency)}${payment.amount} has been made.")
            page("Card check", "<p>Payment confirmed. You can return to the app.</p>")
        } else {
            payment.status = "DECLINED"
            payments.confirmations(payment.accountId).add(mapOf("UPDATE" to "MSG status=$DECLINED|The payment was not confirmed."))
            page("Card check", "<p>Payment cancelled. You can return to the app.</p>")
        }
    }

    /** Credits the account with an approved deposit, less its card fee, and streams the confirmation. */
    private fun pay(payment: Payment, message: String) {
        val account = state.clients.flatMap { it.accounts }.first { it.id == payment.accountId }
        account.balance = account.balance.add(payment.amount).subtract(payment.fee)
        payment.status = "PAID"
        payments.confirmations(payment.accountId).add(mapOf("UPDATE" to "MSG status=$PAID|$message"))
    }

    private fun cardWithdrawalMethods(session: Session): Response {
        val paidCards = payments.payments.filter { it.deposit && it.method == "CARD" && it.status == "PAID" }.map { it.reference }.toSet()
        return ok(mapOf("withdrawMethods" to payments.of(session.client).cards.filter { it.id in paidCards && !it.expired() }.map {
            mapOf("id" to it.id, "cardType" to it.type, "isoCurrencyCode" to it.currency,
                "minimumWithdrawalAmount" to payments.minimumWithdrawal, "displayValue" to "${it.type} **** ${it.lastDigits} (EXP. ${it.expiryDate})")
        }))
    }

    private fun bankWithdrawalMethods(session: Session): Response {
        val bank = payments.of(session.client).bank
        return ok(mapOf("withdrawMethods" to listOfNotNull(bank).map {
            mapOf("displayValue" to "${it.bankName} ${it.accountNumber.takeLast(3)}", "isoCurrencyCode" to it.currency, "withdrawType" to "BANK",
                "minimumWithdrawalAmount" to payments.minimumWithdrawal, "surcharge" to BigDecimal.ZERO, "bankCountry" to it.country)
        }))
    }

    /**
     * The withdrawal rule: a verified client, a live account, the client's own card or bank, and no
     * more than the account holds. Large amounts go to client services.
     */
    private fun withdraw(session: Session, request: Request): Response {
        val client = payments.of(session.client)
        val type = request.json.path("withdrawType").asText()
        val amount = amountOf(request)
        val target = when (type) {
            "CARD" -> client.cards.firstOrNull { it.id == request.json.path("id").asText() }?.id
            else -> client.bank?.accountNumber
        }
        val refusal = when {
            !client.verifiedForWithdrawals -> return refused("REQUIRE_MANUAL_VERIFICATION", "Please verify your account first.")
            session.account.demo -> "A demo account has nothing to withdraw."
            target == null -> "The card or bank account was not found."
            amount == null || amount < payments.minimumWithdrawal -> "The minimum withdrawal is ${symbol(session.account.currency)}${payments.minimumWithdrawal}."
            amount > session.account.balance -> "You do not have enough funds for this withdrawal."
            else -> null
        }
        if (refusal != null) return refused("WITHDRAWAL_REFUSED", refusal)
        return ok(mapOf("result" to takeOut(session, type, amount!!, target!!)))
    }

    /** Books a withdrawal: SUCCESS, or EMAILED_TO_CLIENT_SERVICES above the threshold. */
    private fun takeOut(session: Session, method: String, amount: BigDecimal, reference: String): String {
        val processing = amount > payments.clientServicesThreshold
        session.account.balance = session.account.balance.subtract(amount)
        payments.payments += Payment("WDR-" + UUID.randomUUID().toString().take(12), session.accountId, method, false, money(amount),
            session.account.currency, if (processing) "WITH_CLIENT_SERVICES" else "SENT", reference)
        return if (processing) "EMAILED_TO_CLIENT_SERVICES" else "SUCCESS"
    }

    private fun demoDeposit(session: Session, request: Request): Response {
        val amount = amountOf(request)
        val account = session.account
        return when {
            !account.demo -> refused("NOT_A_DEMO_ACCOUNT", "Only a demo account can be topped up.")
            amount == null || amount.signum() <= 0 -> refused("INVALID_AMOUNT", "The amount is not valid.")
            else -> {
                val room = payments.demoBalanceCap.subtract(account.balance).max(BigDecimal.ZERO)
                val added = amount.min(room)
                account.balance = account.balance.add(added)
                ok(mapOf(
                    "message" to "${symbol(account.currency)}${money(added)} added to your demo account.",
                    "currencySymbol" to symbol(account.currency),
                    "result" to if (added < amount) "SUCCESS_CAPPED" else "SUCCESS",
                ))
            }
        }
    }

    // Bank accounts

    private fun bankJson(bank: BankAccountDetails) = mapOf(
        "bankName" to bank.bankName, "bankCurrency" to bank.currency, "bankCountry" to bank.country,
        "bankAccountName" to bank.holderName, "bankAccountNumber" to bank.accountNumber,
        "bankAccountNumberDescription" to numberType(bank.country), "bankSortCode" to bank.sortCode,
        "bankSortCodeDescription" to sortCodeType(bank.country),
    )

    private fun numberType(country: String) = when (country) {
        "GB", "AU", "SG", "US" -> "ACCOUNT_NUMBER"
        "NZ" -> "NZ_ACCOUNT_NUMBER"
        else -> "IBAN"
    }

    private fun sortCodeType(country: String) = when (country) {
        "GB" -> "SORT_CODE"
        "AU" -> "BSB"
        "NZ" -> "NZ_BSB"
        "SG" -> "BRANCH_CODE"
        else -> "SWIFT_CODE"
    }

    private val countries = listOf("GB" to "United Kingdom", "IE" to "Ireland", "DE" to "Germany", "FR" to "France", "AU" to "Australia", "SG" to "Singapore")

    private fun bankDetails(session: Session): Response = ok(mapOf(
        "bankCountries" to countries.map { mapOf("countryCode" to it.first, "displayValue" to it.second) },
        "availableCurrencies" to payments.currencies.map { mapOf("isoCode" to it.first, "displaySymbol" to it.second) },
        "bankAccounts" to listOfNotNull(payments.of(session.client).bank).map(::bankJson),
    ))

    private fun labels(request: Request): Response {
        val country = request.query["bankCountry"].orEmpty()
        return ok(mapOf("bankAccountNumberDescription" to numberType(country), "bankSortCodeDescription" to sortCodeType(country)))
    }

    private fun saveBank(session: Session, request: Request): Response {
        val body = request.json
        fun field(name: String) = body.path(name).asText().trim()
        val country = field("bankCountry")
        val number = field("bankAccountNumber").replace(" ", "")
        val refusal = when {
            field("bankName").isEmpty() || field("bankAccountName").isEmpty() -> "Please give the bank's name and the account holder's."
            countries.none { it.first == country } -> "Bank accounts in this country are not accepted."
            payments.currencies.none { it.first == field("bankCurrency") } -> "Accounts in this currency are not accepted."
            numberType(country) == "IBAN" && !Regex("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}").matches(number) -> "The IBAN is not valid."
            numberType(country) != "IBAN" && !Regex("\\d{6,20}").matches(number) -> "The account number is not valid."
            else -> null
        }
        if (refusal != null) return ok(mapOf("result" to "INVALID_BANK_DETAILS", "errorMessage" to refusal))
        payments.of(session.client).bank = BankAccountDetails(field("bankName"), field("bankAccountName"), number, country, field("bankSortCode"), field("bankCurrency"))
        return ok(mapOf("result" to "SUCCESS", "errorMessage" to ""))
    }

    /** The one delete both the bank account and the US bank account screens call. */
    private fun deleteBank(session: Session): Response {
        val client = payments.of(session.client)
        val had = client.bank != null || client.usBank != null
        client.bank = null
        client.usBank = null
        return ok(if (had) mapOf("result" to "SUCCESS", "errorMessage" to "") else mapOf("result" to "NOT_FOUND", "errorMessage" to "There is no bank account to remove."))
    }

    // PayPal

    private fun payPalSurcharge(request: Request): Response {
        val amount = request.query["amount"]?.toBigDecimalOrNull() ?: return refused("INVALID_AMOUNT", "The amount is not valid.")
        val surcharge = money(amount.multiply(payments.payPalSurchargePercent).movePointLeft(2))
        return ok(mapOf("amount" to money(amount), "surcharge" to surcharge, "amountAfterSurcharge" to money(amount.add(surcharge)),
            "currency" to request.query["currency"].orEmpty(), "surchargePercentage" to payments.payPalSurchargePercent))
    }

    private fun payPalInitiate(session: Session, request: Request): Response {
        val amount = amountOf(request)
        val currency = request.json.path("currency").asText()
        val (min, max) = payments.payPalDepositLimits
        val failure = when {
            !payments.of(session.client).payPalEligible || session.account.demo -> "NOT_ELIGIBLE" to "PayPal deposits are not available for this account."
            currency != session.account.currency -> "INVALID_CURRENCY" to "Deposits to this account are in ${session.account.currency}."
            amount == null || amount < min || amount > max -> "INVALID_AMOUNT" to "Deposits by PayPal are from ${symbol(currency)}$min to ${symbol(currency)}$max."
            else -> null
        }
        if (failure != null) return ok(mapOf("status" to failure.first, "paypalUrl" to "", "token" to "", "errorMessage" to failure.second))
        val token = "EC-" + UUID.randomUUID().toString().replace("-", "").take(17).uppercase()
        payments.payments += Payment("DEP-" + UUID.randomUUID().toString().take(12), session.accountId, "PAYPAL", true, money(amount!!),
            currency, "AWAITING_PAYPAL", token, authId = UUID.randomUUID().toString().take(8))
        return ok(mapOf("status" to "SUCCESS", "paypalUrl" to "${baseUrl()}/paypal/checkout?token=$token", "token" to token, "errorMessage" to null))
    }

    private fun payPalCheckout(request: Request): Response = synchronized(state) {
        val token = request.query["token"].orEmpty()
        val payment = payments.payments.firstOrNull { it.reference == token && it.status == "AWAITING_PAYPAL" }
            ?: return page("PayPal", "<p>This payment is no longer waiting for you.</p>")
        val t = token.htmlEscaped()
        return page("PayPal", """
            <p>Pay ${symbol(payment.currency)}${payment.amount} (and PayPal's charge) to IG?</p>
            <p><a id="approve" href="/paypal/checkout/approve?token=$t">Pay now</a></p>
            <p><a id="cancel" href="/paypal/checkout/cancel?token=$t">Cancel and return to the app</a></p>""")
    }

    /** The payer's answer on the checkout page; it sends the browser back to the app. */
    private fun payPalAnswer(request: Request): Response = synchronized(state) {
        val token = request.query["token"].orEmpty()
        val payment = payments.payments.firstOrNull { it.reference == token && it.status == "AWAITING_PAYPAL" }
            ?: return page("PayPal", "<p>This payment is no longer waiting for you.</p>")
        val approved = request.params[0] == "approve"
        payment.approved = approved
        val link = "igtrading://paypal/${if (approved) "return" else "cancel"}?authid=${payment.authId}&token=$token"
        return Response(302, "", mapOf("Location" to link))
    }

    /** Authorises only what the payer approved on the checkout page; anything else is cancelled. */
    private fun payPalAuthorize(session: Session, request: Request): Response {
        val token = request.json.path("paypalToken").asText()
        val payment = payments.payments.firstOrNull {
            it.reference == token && it.authId == request.json.path("authId").asText() && it.accountId == session.accountId && it.status == "AWAITING_PAYPAL"
        } ?: return ok(mapOf("transactionStatus" to "NOT_FOUND", "message" to "The PayPal payment was not found."))
        if (request.json.path("deepLinkUrlType").asText() != "Success" || !payment.approved) {
            payment.status = "CANCELLED"
            return ok(mapOf("transactionStatus" to "CANCELLED", "message" to "The PayPal payment was cancelled."))
        }
        val surcharge = money(payment.amount.multiply(payments.payPalSurchargePercent).movePointLeft(2))
        // PayPal captures an authorised payment a moment later; the app hears of it on the stream.
        payment.status = "CAPTURING"
        capture.schedule({
            synchronized(state) {
                pay(payment, "Your PayPal deposit of ${symbol(payment.currency)}${payment.amount} has been made (PayPal charged ${symbol(payment.currency)}$surcharge).")
            }
        }, payments.payPalCaptureDelayMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
        return ok(mapOf("transactionStatus" to "SUCCESS", "message" to null))
    }

    private fun payPalWithdrawalEligible(session: Session): Boolean = !session.account.demo &&
        payments.payments.any { it.deposit && it.method == "PAYPAL" && it.status == "PAID" && it.accountId == session.accountId }

    /** Answers a bare JSON string, as the app reads it. */
    private fun payPalWithdraw(session: Session, request: Request): Response {
        val amount = amountOf(request)
        val (min, max) = payments.payPalWithdrawalLimits
        val status = when {
            !payPalWithdrawalEligible(session) -> "NOT_ELIGIBLE"
            amount == null || amount < min -> "MIN_WITHDRAWAL_AMOUNT_CHECK_FAILED"
            amount > max -> "MAX_WITHDRAWAL_AMOUNT_CHECK_FAILED"
            amount > session.account.balance -> "INSUFFICIENT_BALANCE"
            else -> takeOut(session, "PAYPAL", amount, "PAYPAL")
        }
        return ok(json.writeValueAsString(status))
    }

    // US bank accounts: ACH and wire

    private fun userDetails(session: Session): Response {
        val client = payments.of(session.client)
        return ok(mapOf("firstname" to client.firstName, "surname" to client.lastName, "accountId" to session.accountId))
    }

    private fun personalDetails(client: ClientPayments) = mapOf(
        "accountOwner" to "${client.firstName} ${client.lastName}".trim(), "dateOfBirth" to client.dateOfBirth,
        "registeredAddress" to client.address, "ssnNumber" to client.ssn.takeLast(4).let { if (it.isEmpty()) "" else "***-**-$it" },
    )

    private fun usBankForm(session: Session): Response =
        ok(mapOf("result" to "SUCCESS", "personalDetailsDTO" to personalDetails(payments.of(session.client))))

    /** New US bank accounts wait for IG's staff to verify them; until then they move no money. */
    private fun saveUsBank(session: Session, request: Request): Response {
        val routing = request.json.path("routingNumber").asText()
        val number = request.json.path("accountNumber").asText()
        val result = when {
            !routingNumberValid(routing) -> "ACH_INVALID_ROUTING_NUMBER" to "The routing number is not valid."
            !Regex("\\d{4,17}").matches(number) -> "ACH_INVALID_ACCOUNT_NUMBER" to "The account number is not valid."
            else -> {
                payments.of(session.client).usBank = UsBankAccount(routing, number)
                "ACH_MANUAL_VERIFICATION_REQUIRED" to "Your bank account has been added and will be verified by our staff."
            }
        }
        return ok(mapOf("result" to result.first, "message" to result.second))
    }

    private fun usPresentation(session: Session, withdrawalType: String?): Response {
        val bank = payments.of(session.client).usBank
        val body = mutableMapOf<String, Any?>(
            "verified" to (bank?.verified ?: false), "hasBankDetails" to (bank != null), "result" to "SUCCESS",
            "usBankDto" to bank?.let { mapOf("accountNumber" to it.accountNumber, "routingNumber" to it.routingNumber) },
        )
        if (withdrawalType != null) {
            body["minWithdrawalAmount"] = mapOf("amount" to payments.minimumWithdrawal)
            body["surcharge"] = if (withdrawalType == "WIRE_TRANSFER") payments.wireWithdrawalSurcharge else BigDecimal.ZERO
        }
        return ok(body)
    }

    /** An ACH deposit is a pull from the client's bank that takes days: it is recorded as requested, not paid. */
    private fun achDeposit(session: Session, request: Request): Response {
        val bank = payments.of(session.client).usBank
        val amount = request.json.path("money").path("amount").asText().toBigDecimalOrNull()
        val (min, max) = payments.achDepositLimits
        val refusal = when {
            bank == null -> "Please add a US bank account first."
            !bank.verified -> "Your bank account is still being verified."
            session.account.demo -> "A demo account takes no ACH deposits."
            amount == null || amount < min || amount > max -> "ACH deposits are from $$min to $$max."
            else -> null
        }
        if (refusal != null) return ok(mapOf("result" to "ACH_DEPOSIT_FAILED", "message" to refusal))
        payments.payments += Payment("DEP-" + UUID.randomUUID().toString().take(12), session.accountId, "ACH", true, money(amount!!), "USD", "REQUESTED", bank!!.accountNumber)
        return ok(mapOf("result" to "ACH_DEPOSIT_SUCCESS", "message" to "We have asked your bank for $${money(amount!!)}; it reaches your account in 3 business days."))
    }

    private fun usWithdraw(session: Session, request: Request): Response {
        val bank = payments.of(session.client).usBank
        val type = request.json.path("withdrawType").asText()
        val amount = amountOf(request)
        val surcharge = if (type == "WIRE_TRANSFER") payments.wireWithdrawalSurcharge else BigDecimal.ZERO
        val refusal = when {
            bank == null || !bank.verified -> "Your bank account is not verified."
            !payments.of(session.client).verifiedForWithdrawals -> "Please verify your account first."
            amount == null || amount < payments.minimumWithdrawal -> "The minimum withdrawal is $${payments.minimumWithdrawal}."
            amount <= surcharge -> "The amount does not cover the $$surcharge fee."
            amount > session.account.balance -> "You do not have enough funds for this withdrawal."
            else -> null
        }
        if (refusal != null) return ok(mapOf("result" to refusal, "withdrawalResult" to "FAILED"))
        return ok(mapOf("result" to null, "withdrawalResult" to takeOut(session, type, amount!!, bank!!.accountNumber)))
    }

    private val igBank = mapOf(
        "bankAccountName" to "IG US LLC Client Account", "bankAccountNumber" to "000123456789",
        "bankAddress" to "1 Bank Plaza, Chicago, IL 60603", "bankName" to "Example Bank N.A.",
        "bankRoutingNumber" to "071000013", "igAddress" to "IG US LLC, 200 W Jackson Blvd, Chicago, IL 60606",
    )

    // Verification

    /** The verification form's address while the client's identity is unchecked; empty once it is. */
    private fun verification(session: Session): Response =
        if (payments.of(session.client).verifiedForWithdrawals) ok("")
        else ok("${baseUrl()}/payments-gateway/verification/form?client=${session.client.id}")

    private fun verificationForm(request: Request): Response {
        val client = request.query["client"].orEmpty().htmlEscaped()
        return page("Verify your account", """
            <p>Before you withdraw, confirm your identity.</p>
            <form method="post" action="/payments-gateway/verification/form">
              <input type="hidden" name="client" value="$client">
              <p><label>Date of birth <input name="dateOfBirth" placeholder="YYYY-MM-DD"></label></p>
              <p><label>Last four digits of your ID number <input name="idDigits" maxlength="4"></label></p>
              <button type="submit" id="submit">Submit</button>
            </form>""")
    }

    /** Verified when the date of birth matches what the client registered with. */
    private fun verificationSubmit(request: Request): Response = synchronized(state) {
        val form = formOf(request)
        val client = state.clients.firstOrNull { it.id == form["client"] }?.let { payments.of(it) }
            ?: return page("Verify your account", "<p>The client was not found.</p>")
        return if (client.dateOfBirth.isNotEmpty() && form["dateOfBirth"] == client.dateOfBirth && form["idDigits"].orEmpty().matches(Regex("\\d{4}"))) {
            client.verifiedForWithdrawals = true
            page("Verify your account", "<p>Thank you, your account is verified. You can return to the app.</p>")
        } else {
            page("Verify your account", "<p>The details do not match our records. Please go back and try again.</p>")
        }
    }

    // Transfers between own accounts

    private fun clientAccounts(session: Session): Response = ok(mapOf("accounts" to session.client.accounts.filter { it.demo == session.account.demo }.map {
        mapOf("accountId" to it.id, "accountName" to it.name, "currencyIsoCode" to it.currency,
            "productCode" to if (it.type == "SPREADBET") "IGFSB" else "IG${it.type}",
            "preferred" to it.preferred, "status" to "ENABLED")
    }))

    private fun transfer(session: Session, request: Request): Response {
        val accounts = session.client.accounts
        val from = accounts.firstOrNull { it.id == request.json.path("fromAccountId").asText() }
        val to = accounts.firstOrNull { it.id == request.json.path("toAccountId").asText() }
        val amount = amountOf(request)
        val failure = when {
            from == null -> "FUNDS_TRANSFER_FAILED_FROM_ACCOUNT_NOT_FOUND"
            to == null || to.id == from.id -> "FUNDS_TRANSFER_FAILED_TO_ACCOUNT_NOT_FOUND"
            from.demo != to.demo -> "FUNDS_TRANSFER_ACCOUNTS_NOT_LINKED"
            from.currency != to.currency -> "FUNDS_TRANSFER_FAILED_BASE_CURRENCIES_DIFFER"
            amount == null || amount.signum() <= 0 || amount.scale() > 2 -> "FUNDS_TRANSFER_FAILED_INVALID_AMOUNT"
            amount > from.balance -> "FUNDS_TRANSFER_FAILED_INSUFFICIENT_FUNDS"
            else -> null
        }
        if (failure != null) return Response(400, mapOf("errorCode" to failure))
        from!!.balance = from.balance.subtract(amount!!)
        to!!.balance = to.balance.add(amount)
        return ok(mapOf("status" to "FUNDS_TRANSFER_SUCCESS"))
    }

    // Pages

    private val howToPayUs = """
        <h2>Bank transfer</h2>
        <p>Send a transfer from an account in your name to the bank details shown in the app, with your
        account ID as the reference. It reaches your account within one business day.</p>
        <h2>Cards and PayPal</h2>
        <p>Deposit by card or PayPal from the payments screen; your card issuer or PayPal asks you to
        confirm each payment.</p>"""

    private val japanesePayments = """
        <div id="deposit"><h2>Deposit by bank transfer</h2>
        <p>Transfer to Example Bank, Tokyo branch, ordinary account 1234567, with your account ID in
        the name field. Funds arrive within one business day.</p></div>
        <div id="withdrawal"><h2>Withdrawal</h2>
        <p>Withdrawals go to the bank account registered with us; ask client services to change it.</p></div>
        <script>
          var w = location.hash.indexOf('Withdrawal') >= 0;
          document.getElementById(w ? 'deposit' : 'withdrawal').style.display = 'none';
        </script>"""

    private fun page(title: String, body: String) = Response(200, """
        <!DOCTYPE html>
        <html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>$title</title></head>
        <body><h1>$title</h1>
        $body
        </body></html>""".trimIndent(), mapOf("Content-Type" to "text/html; charset=UTF-8"))

    private fun formOf(request: Request): Map<String, String> =
        String(request.body).split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            java.net.URLDecoder.decode(key, "UTF-8") to java.net.URLDecoder.decode(value, "UTF-8")
        }

    private fun cookie(request: Request, name: String): String? = request.exchange.requestHeaders["Cookie"].orEmpty()
        .flatMap { it.split(';') }.map { it.trim() }.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')

    private fun String.htmlEscaped() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    companion object {
        /** The deposit confirmation statuses the app reads: 12 is paid. */
        const val PAID = 12
        const val DECLINED = 13
    }
}
