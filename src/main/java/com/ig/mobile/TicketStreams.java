/*
 * An empty final class with no fields, constructors or methods.
 */
package com.ig.mobile;

public final class TicketStreams {}
