/*
 * Holds the latest CompanyEventListResponse and turns its raw list of maps into CompanyEventModel
 * objects each time content is set. setContent rebuilds the parsed list and keeps it unmodifiable.
 * When the container reports empty, the list falls back to an immutable empty list, which is also
 * its state right after construction. getCompanyEvents returns this cached list instead of parsing
 * again.
 */
package com.ig.legacy.economiccalendar.econ.company.event;

import androidx.annotation.NonNull;

import com.ig.legacy.android.model.AbstractContainer;
import com.ig.legacy.economiccalendar.list.events.EventsListMetaData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SimpleCompanyEventListResponseContainer extends AbstractContainer<CompanyEventListResponse>
        implements CompanyEventListResponseContainer {

    private List<CompanyEvent> events;

    public SimpleCompanyEventListResponseContainer() {
        clearEvents();
    }

    private CompanyEvent parseEvent(Map event) {
        final CompanyEventModel item = new CompanyEventModel();

        item.setDisplay(parseBoolean(event, "display"));
        item.setName(parseString(event, "name"));
        item.setEarnings(parseEarnings(event, "earnings"));
        item.setTaxonomy(parseTaxonomy(event, "taxonomy"));
        item.setId(parseText(event, "id"));
        item.setStartDateMillis(parseText(event, "startDateMillis"));

        return item;
    }

    private Boolean parseBoolean(Map map, String key) {
        // Casts whatever is stored under the key, so a non-Boolean value throws
        // ClassCastException; an absent or null value gives null.
        return map.get(key) != null ? (Boolean) map.get(key) : null;
    }

    private List<CompanyEvent> parseEvents(List<Map> events) {
        final List<CompanyEvent> events_ = new ArrayList<>();

        // A null event list gives an empty list rather than null.
        if (events != null) {
            for (Map event : events) events_.add(parseEvent(event));
        }

        return events_;
    }

    private Earnings parseEarnings(Map map, String key) {
        // A missing or null earnings entry leaves the model's earnings null; a present entry must
        // be a Map, or the cast throws.
        if (map.get(key) != null) {
            final Earnings earnings = new Earnings();
            Map map_ = (Map) map.get(key);

            // String.valueOf turns a missing nested value into the text "null", whereas
            // parseString returns a real null for a missing top-level key.
            earnings.setEarningsActual(String.valueOf(map_.get("earningsActual")));
            earnings.setEarningsEstimated(String.valueOf(map_.get("earningsEstimated")));
            earnings.setEarningsPeriod(String.valueOf(map_.get("earningsPeriod")));

            return earnings;
        }

        return null;
    }

    private void clearEvents() {
        events = Collections.emptyList();
    }

    private String parseString(Map map, String key) {
        return map.get(key) != null ? String.valueOf(map.get(key)) : null;
    }

    private Taxonomy parseTaxonomy(Map map, String key) {
        if (map.get(key) != null) {
            final Taxonomy taxonomy = new Taxonomy();
            Map map_ = (Map) map.get(key);

            taxonomy.setCountryCode(String.valueOf(map_.get("countryCode")));
            taxonomy.setIndustry(String.valueOf(map_.get("industry")));
            taxonomy.setMarketId(String.valueOf(map_.get("marketId")));
            taxonomy.setName(String.valueOf(map_.get("name")));
            taxonomy.setSector(String.valueOf(map_.get("sector")));

            return taxonomy;
        }

        return null;
    }

    private String parseText(Map map, String key) {
        return map.get(key) != null ? String.valueOf(map.get(key)) : null;
    }

    @NonNull
    @Override
    public EventsListMetaData getCompanyEventListMetaData() {
        return getContent().getMetadata();
    }

    @NonNull
    @Override
    public List<CompanyEvent> getCompanyEvents() {
        return events;
    }

    @Override
    public void setContent(CompanyEventListResponse response) {
        super.setContent(response);

        // isEmpty comes from AbstractContainer and runs after super.setContent has stored the new
        // response, so it reflects that response.
        if (isEmpty()) clearEvents();
        else events = Collections.unmodifiableList(parseEvents(getContent().getEvents()));
    }
}
