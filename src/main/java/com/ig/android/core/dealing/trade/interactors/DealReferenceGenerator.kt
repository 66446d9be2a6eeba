package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.utils.extensions.toBigIntegerOrNull
import java.math.BigInteger

class DealReferenceGenerator {

    // 32 characters, a power of two, so a digit is the number masked by the size minus one
    private fun alphabet() = ALPHABET

    // Maps a letter to its two-digit position in the alphabet ('a' -> "01")
    private fun letterToDigits(ch: Char): String {
        // getNumericValue gives 10 for 'a' or 'A', so subtracting 9 yields 1.
        val value = Character.getNumericValue(ch) - 9
        return (if (value < 10) "0" else "") + value
    }

    private val Char.isLetter: Boolean
        get() {
            return Character.isLetter(this)
        }

    private fun stripLeadingZeros(strIn: String) = strIn.indices.firstOrNull { strIn[it] != alphabet()[0] }.let {
        when (it) {
            null -> ""
            else -> strIn.substring(it)
        }
    }

    // Encodes the number with the reference alphabet into 15 characters
    private fun toAlphabet(num: BigInteger): String {
        // Fixed width of 15 characters; higher-order digits beyond that are dropped.
        val sb = CharArray(1 + 13 + 1)
        var i = sb.size
        var workingNum = num

        while (--i >= 0) {
            // The mask equals a modulo only when the alphabet size is a power of two.
            sb[i] = alphabet()[workingNum.toInt() and (alphabet().size - 1)]
            workingNum = workingNum.divide(BigInteger.valueOf(alphabet().size.toLong()))
        }

        // Leading positions equal to the alphabet's first character are removed; an all-zero
        // result becomes empty.
        return stripLeadingZeros(String(sb))
    }

    /**
     * Input that does not parse as an integer is returned unencoded.
     */
    private fun encodeNumeric(src: String): String = src.toBigIntegerOrNull()?.let { toAlphabet(it) } ?: src

    fun generate(accountId: String, unixMillis: Long): String {
        require(accountId.isNotBlank()) { "Missing accountId!" }
        // For example, account "a2" with time 5 gives "0125" before encoding.
        val replaced = accountId.fold(StringBuilder()) { acc, elem -> acc.append(if (elem.isLetter) letterToDigits(elem) else elem) }
            .append(unixMillis).toString()
        return encodeNumeric(replaced)
    }

    private companion object {
        val ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray()
    }
}
