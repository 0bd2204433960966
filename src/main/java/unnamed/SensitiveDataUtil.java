package unnamed;

/**
 * Masks personal data before it is printed or logged.
 */
public final class SensitiveDataUtil {
    private static final char MASK = '*';
    private static final int PHONE_HEAD = 3;
    private static final int PHONE_TAIL = 4;

    private SensitiveDataUtil() {
    }

    /**
     * Keeps the first character of a text and masks the rest; a one-character text is masked whole.
     *
     * @param text the text, may be null
     * @return the masked text, or text itself when it is null or empty
     */
    public static String maskText(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        if (text.length() == 1) {
            return String.valueOf(MASK);
        }
        return text.charAt(0) + stars(text.length() - 1);
    }

    /**
     * Keeps the first three and last four digits of a phone number and masks the rest; a number too
     * short for that is masked whole.
     *
     * @param phoneNumber the number, may be null
     * @return the masked number, or phoneNumber itself when it is null or empty
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return phoneNumber;
        }
        int length = phoneNumber.length();
        if (length <= PHONE_HEAD + PHONE_TAIL) {
            return stars(length);
        }
        return phoneNumber.substring(0, PHONE_HEAD) + stars(length - PHONE_HEAD - PHONE_TAIL)
                + phoneNumber.substring(length - PHONE_TAIL);
    }

    private static String stars(int count) {
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(MASK);
        }
        return builder.toString();
    }
}
