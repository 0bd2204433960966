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
     * @throws NumberFormatException when text is not a number
     */
    public static double parseDouble(String text) {
        return Double.parseDouble(text);
    }
}
