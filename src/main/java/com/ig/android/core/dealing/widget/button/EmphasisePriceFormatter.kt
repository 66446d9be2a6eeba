/*
 * Applies AbsoluteSizeSpans to a price so that exactly two characters keep the view's own size and
 * everything else gets a second size. The second size comes from supportedTextSizes and is cached.
 * With three or more decimals, the two digits before the last one stay unspanned. Otherwise, the
 * two characters before the decimal point stay unspanned.
 */
package com.ig.android.core.dealing.widget.button

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import kotlin.math.max

class EmphasisePriceFormatter(private val supportedTextSizes: List<Int>) {
  /**
   * -1 marks "not yet computed".
   */
  private var cachedTextSize = -1

  // Size four steps after the given one in the supported list, capped at the last one
  private fun findSizeAfter(textSize: Int): Int {
    val maxDecimalDiff = 4

    var index = 0
    val lastIndex = supportedTextSizes.size - 1
    for (size in supportedTextSizes) {
      if (size == textSize) {
        // With sizes [10,12,14,16,18,20,22], 12 sits at index 1, five from the end, so 20 is
        // returned; 18 is only two from the end, so 22 is returned.
        val diffWithLast = lastIndex - index

        return if (diffWithLast <= maxDecimalDiff) supportedTextSizes[lastIndex] else supportedTextSizes[index + maxDecimalDiff]
      }
      index++
    }
    // A size missing from the list also falls back to the last size.
    return supportedTextSizes[supportedTextSizes.size - 1]
  }

  private fun resolveTextSize(forceRecalculate: Boolean, textSize: Int): Int {
    // The cached size is reused even if textSize changes, unless the caller forces recalculation.
    if (forceRecalculate || cachedTextSize == -1) cachedTextSize = findSizeAfter(textSize)
    return cachedTextSize
  }

  private fun applyDecimalSize(string: SpannableString, textSize: Int): SpannableString {
    // For "1.23456" (length 7), spans cover "1.23" and "6", leaving "45" at the base size.
    setSizeSpan(string, 0, string.length - 3, textSize)
    setSizeSpan(string, string.length - 1, string.length, textSize)
    return string
  }

  private fun applyDecimalSizeAt(string: SpannableString, decimalIndex: Int, textSize: Int): SpannableString {
    val maxZero = 0
    // For "1234.5" the decimal index is 4, so spans cover "12" and ".5", leaving "34" unspanned.
    // max keeps the start at 0 for short integer parts.
    setSizeSpan(string, maxZero, max(decimalIndex - 2, maxZero), textSize)
    setSizeSpan(string, max(decimalIndex, maxZero), string.length, textSize)
    return string
  }

  private fun setSizeSpan(string: SpannableString, start: Int, end: Int, size: Int) {
    // Skips empty ranges, such as the first range for "5.1" where the decimal index 1 gives [0,
    // 0).
    if (start < end) string.setSpan(AbsoluteSizeSpan(size, false), start, end, 0x12)
  }

  fun format(price: CharSequence, textSize: Int, forceRecalculate: Boolean): SpannableString {
    val string = SpannableString(price)

    val decimalIndex = price.indexOf('.')
    // Without a '.', indexOf returns -1 and this equals the full length, so strings longer than
    // two characters go through applyDecimalSize.
    val digitsAfterDecimal = price.length - 1 - decimalIndex

    val sizeAfter = resolveTextSize(forceRecalculate, textSize)

    return when {
      digitsAfterDecimal > 2 -> {
        // Three or more decimal places
        applyDecimalSize(string, sizeAfter)
      }
      else -> {
        applyDecimalSizeAt(string, decimalIndex, sizeAfter)
      }
    }
  }
}
