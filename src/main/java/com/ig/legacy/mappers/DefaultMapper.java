/*
 * Identity Mapper for cases where model and data types are the same; both directions return the
 * argument unchanged.
 */
package com.ig.legacy.mappers;

public class DefaultMapper<M> implements Mapper<M, M> {
    @Override
    public M toData(M modelObject) {
        return modelObject;
    }

    @Override
    public M toModel(M dataObject) {
        return dataObject;
    }
}
