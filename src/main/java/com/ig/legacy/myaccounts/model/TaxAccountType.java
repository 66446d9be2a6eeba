/*
 * Lists the tax account kinds ISA and SIPP, plus an UNKNOWN value.
 */
package com.ig.legacy.myaccounts.model;

public enum TaxAccountType {
	ISA,
	SIPP,
	UNKNOWN
}
