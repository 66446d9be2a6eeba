/*
 * Declares one no-argument callback, notifyNetworkAbsent, for implementers to react to.
 */
package com.ig.legacy.system.network;

public interface NetworkAbsenceNotifier {

    void notifyNetworkAbsent();
}
