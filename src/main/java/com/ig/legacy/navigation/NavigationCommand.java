/*
 * Single-method contract for an action that performs one navigation step.
 */
package com.ig.legacy.navigation;

public interface NavigationCommand {
    void execute();
}
