package com.ig.legacy.mappers;

/**
 * The Mapper interface provides converting between two different types.
 * In particular, here is defined the transformation between the data and the model representation
 * of an object
 *
 * @param <DATA>  the data type. This is the representation we receive from the backend
 * @param <MODEL> the model type. This is the representation used by the app to operate with data
 */

public interface Mapper<MODEL, DATA> {

    DATA toData(final MODEL modelObject);

    MODEL toModel(final DATA dataObject);

}
