package com.ig.legacy.validator;

import com.ig.utils.Validate;

/**
 * Base class to run multiple checks where each valid response is indicated by the same value.
 * Returns the value for the first check that fails, or the valid value if all pass.
 * <p>
 * The result enum must have a method that can return the enum values
 * representing a valid result
 *
 * @param <ValidationType> {@link Enum<ValidationType>} The enum type representing the possible return types
 */
public abstract class BaseValidator<ValidationType extends Enum<ValidationType> & EnumValidationResult<ValidationType>>
        implements NewValidator<ValidationType> {

    /**
     * Taken from the first recorded result's getValid(), so it stays null until addResult has been
     * called at least once.
     */
    private ValidationType validResult;
    private final SingleDescriptionBox<ValidationType> failureBox = new SingleDescriptionBox<>();

    private ValidationType getResult() {
        if (getFailureBox().getDescription() == null) {
            return validResult;
        } else {
            return getFailureBox().getDescription();
        }
    }

    @Override
    public final ValidationType validate() {
        // Clearing first means a failure left over from an earlier run never leaks into this one.
        failureBox.clear();
        try {
            runChecks();
        } catch (BoxFullException ex) {
            // The exception only ends the checks early; the failure it carries is already stored
            // in the box.
            return getFailureBox().getDescription();
        }
        return getResult();
    }

    /**
     * Record a check result, saving the success result if it has not
     * yet been set
     *
     * @param failed If the check has failed. If true, add it to the failure box
     * @param result The type to record
     * @throws BoxFullException If the failed result meant that the box was filled,
     *                          stop running checks
     */
    protected void addResult(boolean failed, ValidationType result) throws BoxFullException {
        // Records the valid value on the first call, failed or not, so getResult can return it
        // when nothing fails.
        Validate.notNull(result);
        if (validResult == null) {
            validResult = result.getValid();
        }
        // Once the box holds a failure, later failures are ignored, so the first failing check
        // decides the result.
        if (!getFailureBox().isFull() && failed) {
            getFailureBox().addDescription(result);
            if (getFailureBox().isFull()) {
                throw new BoxFullException();
            }
        }
    }

    /**
     * Subclasses call addResult per check; throwing BoxFullException stops the remaining checks.
     */
    protected abstract void runChecks() throws BoxFullException;

    protected SingleDescriptionBox<ValidationType> getFailureBox() {
        return failureBox;
    }

    protected ValidationType getSuccess() {
        return validResult;
    }
}
