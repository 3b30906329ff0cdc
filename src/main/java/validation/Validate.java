/*
 * Static checks that throw jsoup's ValidationException when a condition fails, using either a
 * fixed message or one supplied by the caller.
 */
package validation;

import org.jsoup.helper.ValidationException;

public final class Validate {
    /**
     * The message comes first here, but second in notEmptyWithMessage.
     */
    public static void isTrueWithMessage(String msg, boolean val) {
        if (!val) {
            throw new ValidationException(msg);
        }
    }

    public static void isTrue(boolean val) {
        if (!val) {
            throw new ValidationException("Must be true");
        }
    }

    /**
     * Both null and the zero-length string fail, while a string made only of spaces passes.
     */
    public static void notEmpty(String string) {
        if (string == null || string.length() == 0) {
            throw new ValidationException("String must not be empty");
        }
    }

    public static void notEmptyWithMessage(String string, String msg) {
        if (string == null || string.length() == 0) {
            throw new ValidationException(msg);
        }
    }

    public static void notNull(Object obj) {
        if (obj == null) {
            throw new ValidationException("Object must not be null");
        }
    }
}
