/*
 * Implements every ClientListener callback as empty, so subclasses override only the events they
 * need and ignore the rest.
 */
package com.ig.lightstreamer;

import com.lightstreamer.client.ClientListener;
import com.lightstreamer.client.LightstreamerClient;

class NoOpClientListener implements ClientListener {

  @Override
  public void onListenEnd(LightstreamerClient client) {
    //no-op
  }

  @Override
  public void onListenStart(LightstreamerClient client) {
    //no-op
  }

  @Override
  public void onPropertyChange(String name) {}

  @Override
  public void onServerError(int code, String errorMessage) {}

  @Override
  public void onStatusChange(String status) {}
}
