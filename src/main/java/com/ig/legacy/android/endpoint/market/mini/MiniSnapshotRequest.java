/*
 * Mutable parameters for one snapshot fetch; MiniSnapshotFetcher reuses a single instance and
 * overwrites the epic and last update time on each start.
 */
package com.ig.legacy.android.endpoint.market.mini;

public class MiniSnapshotRequest {
    private String epic;
    private String lastUpdateTime;

    public String getEpic() {
        return epic;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setEpic(String epic) {
        this.epic = epic;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

}
