/*
 * Base class for ArrayAdapters that can also be refreshed through Updatable. AdapterType is the
 * row item type, and UpdatableType is the data that update receives.
 */
package com.ig.legacy.android.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ig.legacy.updatable.Updatable;

public abstract class UpdatableArrayAdapter<AdapterType, UpdatableType> extends ArrayAdapter<AdapterType>
		implements Updatable<UpdatableType> {

	public UpdatableArrayAdapter(Context context, int resource,	int textViewResourceId) {
		super(context, resource, textViewResourceId);
	}

}
