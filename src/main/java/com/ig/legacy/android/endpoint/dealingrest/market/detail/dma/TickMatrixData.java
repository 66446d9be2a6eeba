/*
 * Holds a tick matrix: a boxed id, a name and a list of RangeData. Order matters if the list is
 * passed to TickIncrementChooser, because it returns the increment of the first match.
 */
package com.ig.legacy.android.endpoint.dealingrest.market.detail.dma;

import java.util.List;

/**
 * Tick Matrix Data.
 *
 */
public class TickMatrixData {

    private Integer id;
    private String name;
    private List<RangeData> rangeData;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RangeData> getRangeData() {
        return rangeData;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setRangeData(final List<RangeData> rangeData) {
        this.rangeData = rangeData;
    }

}
