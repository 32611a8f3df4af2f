package unnamed

object StringTruncator {
    /**
     * Method to truncate a string to a specified maximum length
     *
     * @param description The string to be truncated
     * @param maxLength   The maximum allowed length
     * @return The truncated string
     */
    fun truncate(description: String, maxLength: Int): String {
        // Check if the description is longer than the maximum length
        return if (description.length > maxLength) {
            // Keep the first maxLength - 3 characters and append a suffix
            description.substring(0, maxLength - 3) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // Return the original description if it's shorter than the maximum length
            description
        }
    }
}
