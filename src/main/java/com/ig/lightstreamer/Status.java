/*
 * Collapses Lightstreamer's raw status strings into three states, and toString gives a label
 * rather than the constant name.
 */
package com.ig.lightstreamer;

import com.ig.lightstreamer.utils.StringUtils;

enum Status {
  CONNECTED("CONNECTED:"),
  CONNECTING("CONNECTING"),
  DISCONNECTED("DISCONNECTED");

  private final String status;

  Status(String status) {
    this.status = status;
  }

  public static Status byName(String status) {
    if (StringUtils.isEmpty(status)) {
      return DISCONNECTED;
    }
    // Retrying, stalled and stream-sensing states count as CONNECTING; for example,
    // "DISCONNECTED:WILL-RETRY" gives CONNECTING.
    if ("CONNECTING".equals(status) || "DISCONNECTED:WILL-RETRY".equals(status) || "STALLED".equals(
        status) || status.equals("CONNECTED:STREAM-SENSING")) {
      return CONNECTING;
    }

    // Only the four transport suffixes give CONNECTED; any other string, such as
    // "CONNECTED:OTHER", falls through to DISCONNECTED.
    if (status.startsWith("CONNECTED:")) {
      if (status.endsWith("WS-STREAMING") || status.endsWith("WS-POLLING") || status.endsWith(
          "HTTP-STREAMING") || status.endsWith("HTTP-POLLING")) {
        return CONNECTED;
      }
    }

    return DISCONNECTED;
  }

  @Override
  public String toString() {
    return status;
  }
}
