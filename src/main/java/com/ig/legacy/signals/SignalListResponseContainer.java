/*
 * Holds the signals response state: filters, master list, signal list, filter items and locale.
 * addInfo receives each SignalInfo parsed from the stream; SignalListStreamable calls it only with
 * non-null values.
 */
package com.ig.legacy.signals;

import com.ig.legacy.android.endpoint.signals.list.FilterItem;
import com.ig.legacy.android.endpoint.signals.list.Filters;
import com.ig.legacy.android.endpoint.signals.list.MasterList;
import com.ig.legacy.android.endpoint.signals.list.Signal;
import com.ig.legacy.android.endpoint.signals.list.SignalInfo;
import com.ig.legacy.android.endpoint.signals.list.SignalsResponse;
import com.ig.legacy.android.model.Container;

import java.util.List;
import java.util.Map;

public interface SignalListResponseContainer extends Container<SignalsResponse> {

    Filters getFilters();

    MasterList getMasterList();

    List<Signal> getSignalList();

    Map<String, List<FilterItem>> getFilterItems();

    String getSignalLocale();

    void addInfo(SignalInfo signalInfo);
}
