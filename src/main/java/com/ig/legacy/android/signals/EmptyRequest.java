package com.ig.legacy.android.signals;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * A fake Request object to be used in Signals Gateway API.
 *
 */
@JsonSerialize
public class EmptyRequest {
}
