/*
 * Describes each kind of account the client can still open as one subclass of a sealed type. Each
 * subclass fixes a server type key, an image URL and title and description string resources in its
 * superclass call, and takes only the form URL at construction. Because the hierarchy is sealed, a
 * `when` over it can cover every kind with no else branch. A new kind needs its own subclass here,
 * plus an image constant in the companion.
 */
package com.zenmeria.android.accounts.addaccount

import com.zenmeria.android.accounts.R

/**
 * The display values come in through the constructor and are the same for every instance of a
 * given subclass. The URL of the form that opens the account is the one value that differs between
 * instances.
 */
sealed class AddableAccount(
    type: String,
    val imageUrl: String,
    val titleRes: Int,
    val descriptionRes: Int
) {
    /**
     * Each data class overrides this in its primary constructor, so it is the only property that
     * data-class equals, hashCode and copy take into account. For example, two Cfd instances with
     * the same form URL are equal.
     */
    abstract val formUrl: String

    /**
     * Addable Cfd account
     */
    data class Cfd(override val formUrl: String) :
        AddableAccount("IGCFD", IMAGE_CFD, R.string.cfd_title, R.string.cfd_description)

    /**
     * Addable Spreadbet account
     */
    data class Spreadbet(override val formUrl: String) :
        AddableAccount("IGFSB", IMAGE_SB, R.string.spreadbet_title, R.string.spreadbet_description)

    /**
     * Addable Isa account
     */
    data class Isa(override val formUrl: String) :
        AddableAccount("IGISA", IMAGE_ISA, R.string.isa_title, R.string.isa_description)

    /**
     * Addable Sipp account
     */
    data class Sipp(override val formUrl: String) :
        AddableAccount("IGSIPP", IMAGE_SIPP, R.string.sipp_title, R.string.sipp_description)

    /**
     * Addable ShareDealing account
     */
    data class ShareDealing(override val formUrl: String) :
        AddableAccount("IGSTK", IMAGE_SHARE_TRADING, R.string.sharedealing_title, R.string.sharedealing_description)

    /**
     * Addable SmartPortfolio account
     */
    data class SmartPortfolio(override val formUrl: String) :
        AddableAccount("INVSTK", IMAGE_SMART_PORTFOLIO, R.string.smartportfolio_title, R.string.smartportfolio_description)

    /**
     * Addable Mt4Cfd account
     */
    data class Mt4Cfd(override val formUrl: String) :
        AddableAccount("MTCFD", IMAGE_MT4_CFD, R.string.mt4_cfd_title, R.string.mt4_cfd_description)

    /**
     * Addable Mt4Spreadbet account
     */
    data class Mt4Spreadbet(override val formUrl: String) :
        AddableAccount("MTFSB", IMAGE_MT4_SB, R.string.mt4_spreadbet_title, R.string.mt4_spreadbet_description)

    /**
     * Addable MtfTurbo account
     */
    data class MtfTurbo(override val formUrl: String) :
        AddableAccount("MTFTURBO", IMAGE_MTF_TURBO, R.string.mtfturbo_title, R.string.mtfturbo_description)

    /**
     * Addable Options account
     */
    data class Options(override val formUrl: String) :
        AddableAccount("IGFUTOPT", IMAGE_OPTIONS, R.string.options_title, R.string.options_description)

    /**
     * Addable Forex account
     */
    data class Forex(override val formUrl: String) :
        AddableAccount("IGFOREX", IMAGE_FOREX, R.string.forex_title, R.string.forex_description)

    /**
     * Addable Mt4Forex account
     */
    data class Mt4Forex(override val formUrl: String) :
        AddableAccount("MTFOREX", IMAGE_MT4_FOREX, R.string.mt4_forex_title, R.string.mt4_forex_description)


    /**
     * The URLs are compile-time constants built by string templates from IMAGE_BASE, so changing
     * the base changes every image URL at once.
     */
    companion object {
        private const val IMAGE_BASE = "https://cdn.example"
        private const val IMAGE_CFD = "$IMAGE_BASE/b/4kC2gr.png"
        private const val IMAGE_SB = "$IMAGE_BASE/b/4vMOaH.png"
        private const val IMAGE_ISA = "$IMAGE_BASE/b/0VDKnl.png"
        private const val IMAGE_SIPP = "$IMAGE_BASE/b/1Ju7AH.png"
        private const val IMAGE_SHARE_TRADING = "$IMAGE_BASE/b/447JZn.png"
        private const val IMAGE_SMART_PORTFOLIO = "$IMAGE_BASE/b/1BoFJ9.png"
        private const val IMAGE_MT4_CFD = "$IMAGE_BASE/b/3mbJ9V.png"
        private const val IMAGE_MT4_SB = "$IMAGE_BASE/b/12bvlr.png"
        private const val IMAGE_MTF_TURBO = "$IMAGE_BASE/b/1mwvRI.png"
        private const val IMAGE_OPTIONS = "$IMAGE_BASE/b/0jBAIL.png"
        // This has the same path as IMAGE_CFD, and IMAGE_MT4_FOREX has the same path as IMAGE_SB,
        // so each of those pairs shows the same image.
        private const val IMAGE_FOREX = "$IMAGE_BASE/b/4kC2gr.png"
        private const val IMAGE_MT4_FOREX = "$IMAGE_BASE/b/4vMOaH.png"

    }
}
