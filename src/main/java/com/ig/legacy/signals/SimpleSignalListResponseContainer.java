/*
 * Keeps a signals response as container content and updates its signal list as single signal
 * updates arrive, telling a notifier after each one. addInfo routes an update by its status: a new
 * signal that passes the current filters moves to the front, replacing any entry with the same id.
 * A removal drops the matching entry, and an expiry swaps the matching entry in place.
 * getFilterItems combines the master list with the filters already chosen to build selectable
 * items for each filter group. Every accessor reads through getContent().
 */
package com.ig.legacy.signals;

import com.ig.legacy.android.dataprovider.UpdatableNotifier;
import com.ig.legacy.android.endpoint.signals.list.FilterItem;
import com.ig.legacy.android.endpoint.signals.list.FilterNames;
import com.ig.legacy.android.endpoint.signals.list.Filters;
import com.ig.legacy.android.endpoint.signals.list.MasterList;
import com.ig.legacy.android.endpoint.signals.list.Origin;
import com.ig.legacy.android.endpoint.signals.list.Signal;
import com.ig.legacy.android.endpoint.signals.list.SignalDuration;
import com.ig.legacy.android.endpoint.signals.list.SignalInfo;
import com.ig.legacy.android.endpoint.signals.list.SignalStatus;
import com.ig.legacy.android.endpoint.signals.list.Signals;
import com.ig.legacy.android.endpoint.signals.list.SignalsResponse;
import com.ig.legacy.android.model.AbstractContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SimpleSignalListResponseContainer extends AbstractContainer<SignalsResponse> implements SignalListResponseContainer {
  /**
   * Receives SIGNAL_LIST with the current list at the end of every addInfo call, including calls
   * whose status leads to no change.
   */
  UpdatableNotifier notifier;

  public SimpleSignalListResponseContainer(UpdatableNotifier notifier) {
    this.notifier = notifier;
  }

  /**
   * One item per duration, passing its value and then its enum name; an item is selected only when
   * that name is in selectedFilters, and no item is selected when selectedFilters is null.
   */
  private List<FilterItem> durationFilterItems(List<SignalDuration> durations, List<String> selectedFilters) {
    List<FilterItem> filterItems = new ArrayList<>();
    for (SignalDuration duration : durations) {
      Boolean isSelected = selectedFilters != null ? selectedFilters.contains(duration.name()) : false;
      filterItems.add(new FilterItem(duration.getValue(), duration.name(), isSelected));
    }
    return filterItems;
  }

  /**
   * One item per entry of a market group map, passing the value and then the key; for example,
   * with selected ["a"] the entry a→X becomes an item built from (X, a, true).
   */
  private List<FilterItem> marketFilterItems(Map<String, String> filter, List<String> selectedFilters) {
    List<FilterItem> filterItems = new ArrayList<>();
    for (Map.Entry<String, String> entry : filter.entrySet()) {
      Boolean isSelected = selectedFilters != null ? selectedFilters.contains(entry.getKey()) : false;
      filterItems.add(new FilterItem(entry.getValue(), entry.getKey(), isSelected));
    }
    return filterItems;
  }

  /**
   * Puts the given signal at the position of the first entry with the same signal id, so list
   * order is kept; nothing changes when no id matches.
   */
  private void replaceSignal(Signal signal) {
    Iterator<Signal> iterator = getSignalList().listIterator();
    while(iterator.hasNext()) {
      Signal entry = iterator.next();
      if (entry.getSignal().getSignalId().equals(signal.getSignal().getSignalId())) {
        // set does not change the list size, so it is allowed while the iterator is open, and the
        // break stops the scan right after the swap.
        getSignalList().set(getSignalList().indexOf(entry), signal);
        break;
      }
    }
  }

  /**
   * Linear scan by signal id that returns the first match, or null when no entry matches.
   */
  private Signal findSignal(SignalInfo signalInfo) {
    Iterator<Signal> iterator = getSignalList().listIterator();
    while (iterator.hasNext()) {
      Signal entry = iterator.next();
      if (entry.getSignal().getSignalId().equals(signalInfo.getSignalId())) {
        return entry;
      }
    }
    return null;
  }

  /**
   * Origins use their enum name both as the label and as the key.
   */
  private List<FilterItem> originFilterItems(List<Origin> origins, List<String> selectedFilters) {
    List<FilterItem> filterItems = new ArrayList<>();
    for (Origin origin : origins) {
      Boolean isSelected = selectedFilters != null ? selectedFilters.contains(origin.name()) : false;
      filterItems.add(new FilterItem(origin.name(), origin.name(), isSelected));
    }
    return filterItems;
  }

  /**
   * A signal passes in two steps. First, its market id must be among the selected markets of its
   * own asset class, or no market filter may be set in any class. Second, its duration name and
   * its origin name must each be in their filter lists. For example, with forex ["X"] and the
   * other classes empty, a forex signal for X passes the first step, but an index signal fails
   * because noFilters stays false. An asset class other than these three leaves every flag false
   * and is rejected.
   */
  private boolean matchesFilters(SignalInfo signalInfo) {
    List<String> commodities = getFilters().getCommodities();
    List<String> forex = getFilters().getForex();
    List<String> indices = getFilters().getIndices();
    boolean commoditiesMatch = false;
    boolean indicesMatch = false;
    boolean forexMatch = false;
    boolean noFilters = false;
    switch (signalInfo.getAssetClass()) {
      case FOREX:
        forexMatch = !forex.isEmpty() && forex.contains(signalInfo.getMarketId());
        noFilters = forex.isEmpty() && commodities.isEmpty() && indices.isEmpty();
        break;
      case INDICES:
        indicesMatch = !indices.isEmpty() && indices.contains(signalInfo.getMarketId());
        noFilters = indices.isEmpty() && commodities.isEmpty() && forex.isEmpty();
        break;
      case COMMODITIES:
        commoditiesMatch = !commodities.isEmpty() && commodities.contains(signalInfo.getMarketId());
        noFilters = commodities.isEmpty() && indices.isEmpty() && forex.isEmpty();
        break;
    }

    // if not no filters present and no class has been matched
    if (!(noFilters || commoditiesMatch || indicesMatch || forexMatch))
      return false;

    // An empty durations or sources list accepts every value, so only non-empty lists narrow the
    // result.
    List<String> durations = getFilters().getDurations();
    boolean  durationsMatch= durations.isEmpty() || durations.contains(signalInfo.getDuration().name());

    List<String> sources = getFilters().getSources();
    boolean sourcesMatch = sources.isEmpty() || sources.contains(signalInfo.getOrigin().name());

    return durationsMatch && sourcesMatch;
  }

  /**
   * Removes the first entry with a matching id.
   */
  private void removeSignal(SignalInfo signalInfo) {
    Signal discard = new Signal();
    discard.setSignal(signalInfo);
    Iterator<Signal> itr = getSignalList().listIterator();
    while(itr.hasNext()) {
      Signal entry = itr.next();
      if (entry.getSignal().getSignalId().equals(signalInfo.getSignalId())) {
        // Removing through the iterator rather than the list avoids a concurrent modification
        // failure during the scan.
        itr.remove();
        break;
      }
    }
  }

  private Signals getSignals() {
    return getContent().getSignals();
  }

  /**
   * A NEW signal that fails the filters is dropped. EXPIRE only replaces an entry that is already
   * listed and never inserts one. Any other status leaves the list unchanged.
   */
  @Override
  public void addInfo(SignalInfo addedSignal) {
    Signal incoming = new Signal();
    incoming.setSignal(addedSignal);
    if (addedSignal.getStatus() == SignalStatus.NEW && matchesFilters(addedSignal)) {
      Signal existing = findSignal(addedSignal);
      if (existing != null) {
        // Removing the old entry first keeps each signal id in the list at most once.
        getSignalList().remove(existing);
      }
      // Index 0 puts the newest matching signal first.
      getSignalList().add(0, incoming);
    } else if (addedSignal.getStatus() == SignalStatus.REMOVE) {
      removeSignal(addedSignal);
    } else if (addedSignal.getStatus() == SignalStatus.EXPIRE) {
      replaceSignal(incoming);
    }

    notifier.notifyField(SignalListResponseUpdatableField.SIGNAL_LIST, getSignalList());
  }

  /**
   * Returns null when there is no master list. Otherwise it returns a map with one entry per
   * market group key, plus entries for the sources and durations groups.
   */
  @Override
  public Map<String, List<FilterItem>> getFilterItems() {
    MasterList master = getMasterList();
    if (master != null) {
      Filters filters = getFilters();
      Map<String, List<FilterItem>> ret = new HashMap<>();
      for (Map.Entry<String, Map<String, String>> entry : master.getMarketsMasterList().entrySet()) {
        // The group key is turned into a FilterNames value so that Filters can return the ids
        // already selected for that group.
        FilterNames filterName = FilterNames.fromString(entry.getKey());
        ret.put(entry.getKey(), marketFilterItems(entry.getValue(), filters.getFilter(filterName)));
      }
      ret.put(FilterNames.SOURCES.getName(), originFilterItems(master.getSourcesMasterList(), filters.getSources()));
      ret.put(FilterNames.DURATIONS.getName(), durationFilterItems(master.getDurationsMasterList(), filters.getDurations()));
      return ret;
    }
    return null;
  }

  @Override
  public Filters getFilters() {
    return getContent().getFilters();
  }

  @Override
  public MasterList getMasterList() {
    return getContent().getMasterList();
  }

  @Override
  public List<Signal> getSignalList() {
    return getSignals().getSignalList();
  }

  @Override
  public String getSignalLocale() {
    return getContent().getSignalLocale();
  }
}
