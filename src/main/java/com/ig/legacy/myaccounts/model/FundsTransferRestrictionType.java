package com.ig.legacy.myaccounts.model;

/**
 * Represents the type of restriction applied for account deposits.
 */
public enum FundsTransferRestrictionType {
	/**
	 * Kinds of deposit restriction; UNKNOWN covers values outside the others.
	 */
	DOMESTIC,
	INTERNATIONAL,
	NOT_APPLICABLE,
	UNKNOWN
}
