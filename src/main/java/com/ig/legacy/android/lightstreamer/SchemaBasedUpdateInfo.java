package com.ig.legacy.android.lightstreamer;

import com.ig.legacy.android.endpoint.lightstreamer.Fid;
import com.ig.legacy.android.endpoint.lightstreamer.UpdateInfo;

import java.util.List;

/**
 * Maps field names to positions using the schema order; positions in the wrapped update are
 * one-based, so schema index 0 is position 1.
 */
public class SchemaBasedUpdateInfo implements UpdateInfo {

    private UpdateInfo updateInfo;
    private List<String> schema;

    /**
     * Creates an instance of SchemaBasedUpdateInfo
     *
     * @param updateInfo original update info with positional values
     * @param schema     list of field names in item configuration
     */
    public SchemaBasedUpdateInfo(UpdateInfo updateInfo, List<String> schema) {
        this.updateInfo = updateInfo;
        this.schema = schema;
    }

    @Override
    public int getNumFields() {
        return updateInfo.getNumFields();
    }

    @Override
    public int getItemPos() {
        return updateInfo.getItemPos();
    }

    @Override
    public boolean isSnapshot() {
        return updateInfo.isSnapshot();
    }

    @Override
    public String getItemName() {
        return updateInfo.getItemName();
    }

    @Override
    public boolean isValueChanged(int position) {
        return updateInfo.isValueChanged(position);
    }

    @Override
    public String getPreviousValue(int position) {
        return updateInfo.getPreviousValue(position);
    }

    @Override
    public String getValue(int position) {
        return updateInfo.getValue(position);
    }

    @Override
    public String toString() {
        return updateInfo.toString();
    }

    /**
     * Retrieve the value of the field specified by the Fid
     *
     * @param fid field to check
     * @return value of the field, if present
     */
    public String getValue(Fid fid) {
        return getValue(fid.getSchema());
    }

    /**
     * Whether the field specified by the Fid changed in this update; false when it is not in the
     * schema.
     */
    public boolean hasChanged(Fid fid) {
        int index = schema.indexOf(fid.getSchema());
        return index >= 0 && updateInfo.isValueChanged(index + 1);
    }

    /**
     * Retrieve the value of the field with the specified name.
     *
     * @param schemaName schema name of the field to get (i.e. A_VALUE_FORMATTED)
     * @return value of the field with the specified name
     */
    public String getValue(String schemaName) {
        // Returns null when the name is not in the schema; a field listed more than once resolves
        // to its first occurrence.
        int index = schema.indexOf(schemaName);
        if (index >= 0) {
            return updateInfo.getValue(index + 1);
        } else {
            return null;
        }
    }

    /**
     * Retrieve the old value of the field specified by the Fid
     *
     * @param fid field to check
     * @return old value of the field, if present
     */
    public String getOldValue(Fid fid) {
        return getOldValue(fid.getSchema());
    }

    /**
     * Retrieve the old value of the field with the specified name
     *
     * @param schemaName schema name of the field to get (i.e. A_VALUE_FORMATTED)
     * @return old value of the field with the specified name
     */
    public String getOldValue(String schemaName) {
        int index = schema.indexOf(schemaName);
        if (index >= 0) {
            return updateInfo.getPreviousValue(index + 1);
        } else {
            return null;
        }
    }

    /**
     * Checks if the field, specified by the Fid exists and is changed in the current update
     *
     * @param fid field to check
     * @return {@code true} if field is present and changed
     */
    public boolean isPresent(Fid fid) {
        return isPresent(fid.getSchema());
    }

    /**
     * Checks if the field, specified by the schema name exists and is changed in the current update
     *
     * @param schemaName schema name of the field to check (i.e. A_VALUE_FORMATTED)
     * @return {@code true} if field is present and changed
     */
    public boolean isPresent(String schemaName) {
        // A field absent from the schema reports false rather than failing, so callers can test
        // fids not subscribed to.
        int index = schema.indexOf(schemaName);
        if (index >= 0) {
            return updateInfo.isValueChanged(index + 1);
        } else {
            return false;
        }
    }

}
