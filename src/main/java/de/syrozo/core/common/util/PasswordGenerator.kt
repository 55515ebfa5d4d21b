/*
 * Builds a 16-character random password from up to four character sets, taking every random choice
 * from one shared SecureRandom. First one character is appended from each enabled set, and the
 * result is passed through shuffle. Then characters from randomly chosen enabled sets are appended
 * until it reaches 16 characters.
 */
package de.syrozo.core.common.util

import de.torvero.common.data.util.shuffle
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

// Generate a random password for the user that always uses all requested characters at least once and is always 16 character long
class PasswordGenerator {
    companion object {
        private const val LOWER = "abcdefghijklmnopqrstuvwxyz"
        private const val UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        private const val DIGITS = "0123456789"
        private const val PUNCTUATION = "!$%@#"

        /**
         * Uses the platform's strong instance and falls back to a default SecureRandom when no
         * such algorithm exists.
         */
        private val secureRandom = try {
            SecureRandom.getInstanceStrong()
        } catch (e: NoSuchAlgorithmException) {
            SecureRandom()
        }

        fun generatePassword(
            useLower: Boolean = true,
            useUpper: Boolean = true,
            useDigits: Boolean = true,
            usePunctuation: Boolean = true
        ): String {
            val sb = StringBuilder(16)
            val charSets = mutableListOf<String>()

            // All used character sets need to be used at least once
            if (useLower) {
                charSets += LOWER
                sb.append(LOWER[secureRandom.nextInt(LOWER.length)])
            }
            if (useUpper) {
                charSets += UPPER
                sb.append(UPPER[secureRandom.nextInt(UPPER.length)])
            }
            if (useDigits) {
                charSets += DIGITS
                sb.append(DIGITS[secureRandom.nextInt(DIGITS.length)])
            }
            if (usePunctuation) {
                charSets += PUNCTUATION
                sb.append(PUNCTUATION[secureRandom.nextInt(PUNCTUATION.length)])
            }

            val re = sb.shuffle()
            // Fill up the rest
            while (re.length < 16) {
                val set = charSets[secureRandom.nextInt(charSets.size)]
                re.append(set[secureRandom.nextInt(set.length)])
            }

            return re.toString()
        }
    }
}
