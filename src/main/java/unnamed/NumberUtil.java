package unnamed;

/**
 * Number parsing of the common UI parts.
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    /**
     * Parses a decimal number.
     *
     * @param text the number as text
     * @return its value
     * @throws NumberFormatException when text is null or not a number
     */
    public static double parseDouble(String text) {
        if (text == null) {
            throw new NumberFormatException("null");
        }
        return Double.parseDouble(text);
    }
}
