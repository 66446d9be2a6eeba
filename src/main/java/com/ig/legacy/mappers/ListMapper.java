/*
 * Applies an item Mapper to each element of a list in either direction. The result is a new
 * ArrayList in the same order.
 */
package com.ig.legacy.mappers;

import java.util.ArrayList;
import java.util.List;

public class ListMapper<M, P> implements Mapper<List<M>, List<P>> {

    private final Mapper<M, P> itemMapper;

    public ListMapper(final Mapper<M, P> itemMapper) {
        this.itemMapper = itemMapper;
    }

    @Override
    public List<M> toModel(final List<P> modelList) {
        List<M> dataList = new ArrayList<>();

        // A null or empty input yields a new empty list rather than null, so callers can iterate
        // the result without checking it.
        if (modelList != null && !modelList.isEmpty()) {
            for (P item : modelList)
                dataList.add(itemMapper.toModel(item));
        }

        return dataList;
    }

    @Override
    public List<P> toData(final List<M> dataList) {
        List<P> modelList = new ArrayList<>();

        if (dataList != null && !dataList.isEmpty()) {
            for (M item : dataList)
                modelList.add(itemMapper.toData(item));
        }

        return modelList;
    }

}
