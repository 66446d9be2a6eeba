// Stand-in for the Lightstreamer client library (no version of it is served): where and as whom the
// client connects.
package com.lightstreamer.client;

public class ConnectionDetails {
    private volatile String serverAddress;
    private volatile String adapterSet;
    private volatile String user;
    private volatile String password;

    ConnectionDetails(String serverAddress, String adapterSet) {
        this.serverAddress = serverAddress;
        this.adapterSet = adapterSet;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    String getAdapterSet() {
        return adapterSet;
    }

    String getUser() {
        return user;
    }

    String getPassword() {
        return password;
    }
}
