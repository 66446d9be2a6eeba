/*
 * One price level of a signal: its value as a string, a description, and whether it is an entry,
 * target, stop, support or resistance level.
 */
package com.ig.legacy.android.endpoint.signals.list;

public class Level {
    private String value;
    private String description;
    private LevelType levelType;

    public String getDescription() {
        return this.description;
    }

    public LevelType getLevelType() {
        return levelType;
    }

    public String getValue() {
        return this.value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLevelType(LevelType levelType) {
        this.levelType = levelType;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
