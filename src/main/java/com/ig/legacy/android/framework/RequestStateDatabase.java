/*
 * Stores per-request state for the data provider framework in one SQLite table, with one row per
 * request ID holding cached JSON data, a JSON event stack, a retry count and a success flag.
 * Public setters build a ContentValues with just their own columns and pass it to saveValues,
 * which updates the existing row or inserts a new one. Public getters go through readStringValue
 * or readIntegerValue, which fetch one column of the matching row. Every read and write opens the
 * database, closes it in a finally block, and logs SQLite errors instead of throwing them.
 */
package com.ig.legacy.android.framework;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.fasterxml.jackson.databind.type.TypeFactory;
import com.ig.android.core.base.json.JacksonObjectMapperFactory;
import com.ig.legacy.android.dataprovider.DataProviderListener;
import com.ig.legacy.android.framework.json.StringDeserialiser;
import com.ig.legacy.utils.core.logs.Log;

import java.util.LinkedList;

import javax.inject.Inject;

/**
 * Persists data that is required by the data provider framework.
 */
public final class RequestStateDatabase {
    /**
     * Owns the schema and opening of requeststate.db; SQLiteOpenHelper creates or upgrades the
     * file only when a database is first requested, not here in the constructor.
     */
    private final DatabaseHelper databaseHelper;
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_RAW_DATA = "DataToCache";
    private static final String COLUMN_EVENT_STACK = "EventStack";
    private static final String COLUMN_RETRY_COUNT = "RetryCount";
    private static final String COLUMN_IS_SUCCESS_DATA = "IsSuccessData";
    private static final String DATABASE_NAME = "requeststate.db";
    /**
     * Raising this number makes onUpgrade drop and recreate the table on existing installs.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String LOG_TAG = "RequestStateDatabase";
    private static final String TABLE_NAME = "STATE";

    @Inject public RequestStateDatabase(Context context) {
        databaseHelper = new DatabaseHelper(context);
    }

    public Object getCachedData(StringDeserialiser stringDeserialiser, String requestId) {
        final String serialisedData = readStringValue(requestId, COLUMN_RAW_DATA);

        // Returns null both when the request has no row and when the stored value is null, for
        // example after saveData was given null data.
        return serialisedData != null ? stringDeserialiser.deserialise(serialisedData) : null;
    }

    @SuppressWarnings("unchecked")
    public LinkedList<DataProviderListener.Message> getEventStack(String requestId) {
        final String rawData = readStringValue(requestId, COLUMN_EVENT_STACK);
        if (rawData == null) {
            return null;
        }
        // Construct a LinkedList of messages from rawData
        try {
            // Passing a collection type rather than LinkedList.class makes Jackson build Message
            // objects for the elements of the JSON array written by saveEventStack.
            return JacksonObjectMapperFactory.getObjectMapper().readValue(rawData,
                    TypeFactory.defaultInstance().constructCollectionType(LinkedList.class,
                            DataProviderListener.Message.class));
        } catch (Exception e) {
            Log.error(LOG_TAG, "Error parsing rawData back to an object", e);
            // A parse failure returns null, the same as a missing row, so callers cannot tell the
            // two apart.
            return null;
        }
    }

    public void setRetryCount(String requestId, Integer retryCount) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_RETRY_COUNT, retryCount);
        saveValues(requestId, contentValues);
    }

    /**
     * The isCacheable flag is written to the IsSuccessData column and read back by isSuccessData.
     */
    public void saveData(String requestId, Object data, boolean isCacheable) {
        try {
            final ContentValues contentValues = new ContentValues();
            // Null data is written as SQL NULL, so it replaces any earlier cached value for this
            // request.
            contentValues.put(COLUMN_RAW_DATA, data != null ? JacksonObjectMapperFactory.getObjectMapper().writeValueAsString(data) : null);
            contentValues.put(COLUMN_IS_SUCCESS_DATA, isCacheable);
            // Only the data and flag columns are set, so an existing row keeps its event stack and
            // retry count.
            saveValues(requestId, contentValues);
        } catch (Exception e) {
            Log.error(LOG_TAG, "Unable to parse data into json for serialisation into cache database", e);
        }
    }

    public void saveEventStack(String requestId, LinkedList<DataProviderListener.Message> eventStack) {
        try {
            final ContentValues contentValues = new ContentValues();
            // A null eventStack throws here, and the catch below logs it so nothing is saved.
            final Object[] splitEventStack = eventStack.toArray();
            contentValues.put(COLUMN_EVENT_STACK, JacksonObjectMapperFactory.getObjectMapper().writeValueAsString(splitEventStack));
            saveValues(requestId, contentValues);
        } catch (Exception e) {
            Log.error(LOG_TAG, "Unable to parse eventStack into json for serialisation into cache database", e);
        }
    }

    public boolean isSuccessData(String requestId) {
        // The boolean is stored as 1 or 0; a missing row reads as 0 and so as false.
        return readIntegerValue(requestId, COLUMN_IS_SUCCESS_DATA) != 0;
    }

    public Integer getRetryCount(String requestId) {
        // A request with no row, or a failed read, gives 0 rather than null.
        return readIntegerValue(requestId, COLUMN_RETRY_COUNT);
    }

    private void saveValues(String requestId, ContentValues values) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = databaseHelper.getWritableDatabase();
            // Only the ID column is fetched because the query just tests whether a row already
            // exists.
            cursor = db.query(TABLE_NAME, new String[]{COLUMN_ID}, COLUMN_ID + " == ?", new String[]{requestId},
                    null, null, null);
            if (cursor.getCount() > 0) {
                // Update existing entry
                db.update(TABLE_NAME, values, COLUMN_ID + " == ?", new String[]{requestId});
            } else {
                // Create new
                values.put(COLUMN_ID, requestId);
                // The ID is added to the caller's ContentValues only on insert; an update matches
                // on it through the where clause instead.
                db.insert(TABLE_NAME, null, values);
            }
        } catch (SQLiteException e) {
            Log.error(LOG_TAG, "Unable to write value to database", e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    //Avoid exception when attempting to close
                }
            }
            if (db != null) {
                try {
                    db.close();
                } catch (Exception e) {
                    //Avoid exception when attempting to close
                }
            }
        }
    }

    private String readStringValue(String requestId, String column) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = databaseHelper.getReadableDatabase();
            cursor = db.query(TABLE_NAME, new String[]{column}, COLUMN_ID + " == ?", new String[]{requestId},
                    null, null, null);
            // _id is the primary key, so the query matches at most one row.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(0);
            }
        } catch (SQLiteException e) {
            Log.error(LOG_TAG, "Unable to read String value from database, column " + column, e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    //Avoid exception when attempting to close
                }
            }
            if (db != null) {
                try {
                    db.close();
                } catch (Exception e) {
                    //Avoid exception when attempting to close
                }
            }
        }
        // Reached when there is no row or the query threw a SQLiteException.
        return null;
    }

    private Integer readIntegerValue(String requestId, String column) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = databaseHelper.getReadableDatabase();
            cursor = db.query(TABLE_NAME, new String[]{column}, COLUMN_ID + " == ?", new String[]{requestId},
                    null, null, null);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(0);
            }
        } catch (SQLiteException e) {
            Log.error(LOG_TAG, "Unable to read Integer value from database, column " + column, e);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    //Avoid exception when attempting to close
                }
            }
            if (db != null) {
                try {
                    db.close();
                } catch (Exception e) {
                    //Avoid exception when attempting to close
                }
            }
        }
        // 0 serves as the default for a missing row or failed read, which is why isSuccessData
        // reports false and getRetryCount reports 0 for unknown requests.
        return 0;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * The _id column is TEXT PRIMARY KEY, which keeps request IDs unique and is what
         * saveValues relies on for its update-or-insert choice.
         */
        private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ( "
                + COLUMN_ID + " TEXT PRIMARY KEY, "
                + COLUMN_RAW_DATA + " TEXT, "
                + COLUMN_EVENT_STACK + " TEXT, "
                + COLUMN_RETRY_COUNT + " INTEGER, "
                + COLUMN_IS_SUCCESS_DATA + " INTEGER "
                + ");";

        DatabaseHelper(Context context) {
            // A null cursor factory makes SQLiteOpenHelper use the default cursor.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL(CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            Log.warning(LOG_TAG, "Upgrading database from version " + oldVersion + " to " + newVersion
                    + ", which will destroy all old data");
            // Any version change discards all stored request state and rebuilds the empty table
            // from CREATE_TABLE.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(sqLiteDatabase);
        }
    }

}
