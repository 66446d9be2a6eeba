package com.ig.utils;

import androidx.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.List;

/**
 * Operations on objects, particularly arrays.
 */
public class ArrayUtils {
    /**
     * Returns an array one slot longer than a, with a's elements first and the last slot null. For
     * example, length 3 becomes 4. kind is used only when a is null, and then gives a one-slot
     * array of that component type.
     */
    private static Object growArray(Object[] a, Class<?> kind) {
        if (a != null) {
            int n = Array.getLength(a);
            Object b = Array.newInstance(a.getClass().getComponentType(), n + 1);
            System.arraycopy(a, 0, b, 0, n);
            return b;
        } else {
            return Array.newInstance(kind, 1);
        }
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        return (list == null) ? Collections.<T>emptyList() : list;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public static <T> T[] cloneArray(T[] array) {
        return array == null ? null: array.clone();
    }

    /**
     * <p>
     * Adds the given element into the given array.
     * </p>
     *
     * @param array   The array to modify
     * @param element The element to add
     * @return A new array containing the elements in the given array and the added element
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] append(T[] array, T element) {
        Class type;
        if (array != null) {
            type = array.getClass();
        } else if (element != null) {
            type = element.getClass();
        } else {
            throw new IllegalArgumentException("Arguments cannot both be null");
        }
        // With a null array, the component type is element's runtime class and the result has
        // length one.
        T[] newArray = (T[]) growArray(array, type);
        newArray[newArray.length - 1] = element;
        return newArray;
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

}
