/*
 * Declares an interface with no members, so it contributes no constants.
 */
package com.ig.legacy.android.endpoint.dealingrest;

public interface DealingRestConstants {

}
