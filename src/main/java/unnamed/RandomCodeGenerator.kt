/*
 * Builds random strings of a requested length by drawing characters from a decoded alphabet with
 * SecureRandom.
 */
package unnamed

import java.security.SecureRandom

object RandomCodeGenerator {
    fun randomAlphanumeric(length: Int): String {
        val chars = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val random = SecureRandom()

        return buildString {
            // A length of zero or below skips the loop and returns an empty string.
            repeat(length) {
                // Picks from the first 62 characters of the alphabet
                val idx = random.nextInt(62)
                append(chars[idx])
            }
        }
    }

    fun generateToken(): String {
        return randomAlphanumeric(16)
    }
}
