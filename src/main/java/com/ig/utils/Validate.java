package com.ig.utils;

import androidx.annotation.NonNull;

/**
 * Argument validation helpers.
 */
public class Validate {

    /**
     * Validate that the specified argument character sequence is
     * neither {@code null}, a length of zero (no characters),
     * empty nor whitespace; otherwise throwing an exception.
     * The message of the exception is &quot;The validated character
     * sequence is blank&quot;.
     *
     *
     * <pre>Validate.requireNotBlank(myString);</pre>
     *
     * @param <T> the character sequence type
     * @param chars  the character sequence to check, validated not null by this method
     * @return the validated character sequence (never {@code null} for method chaining)
     * @throws NullPointerException if the character sequence is {@code null}
     * @throws IllegalArgumentException if the character sequence is a length of zero or whitespace
     */
    public static <T extends CharSequence> T requireNotBlank(@NonNull final T chars) {
        // The default message has no format specifiers, so String.format leaves it unchanged.
        return requireNotBlankFormat(chars, "The validated character sequence is blank");
    }

    /**
     * Validate that the specified argument character sequence is
     * neither {@code null}, a length of zero (no characters),
     * empty nor whitespace; otherwise throwing an exception.
     *
     * <pre>Validate.requireNotBlankFormat(myString, "The string must not be blank");</pre>
     *
     *
     * @param <T> the character sequence type
     * @param chars  the character sequence to check, validated not null by this method
     * @param message  the {@link String#format(String, Object...)} exception message if invalid, not null
     * @param values  the optional values for the formatted exception message, null array not recommended
     * @return the validated character sequence (never {@code null} for method chaining)
     * @throws NullPointerException if the character sequence is {@code null}
     * @throws IllegalArgumentException if the character sequence is a length of zero or whitespace
     */
    public static <T extends CharSequence> T requireNotBlankFormat(@NonNull final T chars, @NonNull final String message, final Object... values) {
        // Null and blank input share the same formatted message but throw different exception
        // types.
        if (chars == null) {
            // The message is formatted only on failure. A literal % in it must be written as %%,
            // or String.format throws a format exception instead.
            throw new NullPointerException(String.format(message, values));
        }
        if (StringUtils.isBlank(chars)) {
            throw new IllegalArgumentException(String.format(message, values));
        }
        return chars;
    }

    /**
     * Validate that the specified argument is not {@code null};
     * otherwise throwing an exception with a default message.
     *
     * <pre>Validate.notNull(myObject);</pre>
     *
     *
     * @param <T> the object type
     * @param object  the object to check
     * @return the validated object (never {@code null} for method chaining)
     * @throws NullPointerException if the object is {@code null}
     * @see #requireNotBlank(CharSequence)
     */
    public static <T> T notNull(@NonNull final T object) {
        return requireNonNullWithMessage(object, "The validated object is null");
    }

    /**
     * Validate that the specified argument is not {@code null};
     * otherwise throwing an exception with the specified message.
     *
     * <pre>Validate.requireNonNullWithMessage(myObject, "The object must not be null");</pre>
     *
     *
     * @param <T> the object type
     * @param object  the object to check
     * @param message  the exception message if invalid, not null
     * @return the validated object (never {@code null} for method chaining)
     * @throws NullPointerException if the object is {@code null}
     * @see #requireNotBlankFormat(CharSequence, String, Object...)
     */
    public static <T> T requireNonNullWithMessage(@NonNull final T object, @NonNull String message) {
        // Unlike requireNotBlankFormat, this message is used verbatim and never passed to
        // String.format.
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }


    /**
     * Validate that the argument condition is {@code true}; otherwise
     * throwing an exception with a default message. This method is useful when
     * validating according to an arbitrary boolean expression, such
     * as validating a primitive number or using your own custom validation
     * expression.
     *
     * <pre>
     * Validate.isTrue(i &gt;= 0);
     * Validate.isTrue(myObject.isOk());</pre>
     *
     *
     * @param expression  the boolean expression to check
     * @throws IllegalArgumentException if expression is {@code false}
     */
    public static void isTrue(final boolean expression) {
        // The message is always the same fixed text, with no way to supply a custom one.
        if (!expression) {
            throw new IllegalArgumentException("The validated expression is false");
        }
    }
}
