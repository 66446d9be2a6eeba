package com.ig.legacy.android.controller.validation;

/**
 * Enum representing updatable fields for classes holding a validation result and needing
 * to notify when one changes.
 */
public enum ValidationUpdatableField {
    /**
     * Sole field whose change is pushed to updatables when a validation result changes.
     */
    VALIDATION
}
