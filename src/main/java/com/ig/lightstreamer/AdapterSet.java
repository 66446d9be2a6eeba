/*
 * Names the server-side adapter set that a newly built streaming client connects with.
 */
package com.ig.lightstreamer;

public enum AdapterSet {
  INVISION("InVisionProvider");
  private final String adapter;

  AdapterSet(String adapter) {
    this.adapter = adapter;
  }

  String getAdapter() {
    return adapter;
  }
}
