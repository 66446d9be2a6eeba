package com.ig.legacy.android.framework.backgroundtask;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Simple LimitedSizeList that keeps tracks of its elements in an underlying
 * ArrayList, where the bounds are calculated upon adding items to it.
 */
public class LimitedSizeList<T> extends AbstractList<T> {

    private final List<T> items = new ArrayList<T>();

    private final int capacity;

    public LimitedSizeList(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public void add(int location, T object) {
        synchronized (items) {
            // Past capacity the element is silently dropped, but add(T) still reports true through
            // AbstractList.
            if (this.items.size() < capacity) {
                this.items.add(location, object);
            }
        }
    }

    @Override
    public boolean add(T object) {
        synchronized (items) {
            // AbstractList.add calls add(size(), object), so the capacity check above applies.
            return super.add(object);
        }
    }

    @Override
    public T get(int index) {
        synchronized (items) {
            return items.get(index);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new LimitedSizeListIterator();
    }

    /**
     * Returns the first element on the list, and removes it. If the list is
     * empty, then null is returned.
     */
    public T poll() {

        synchronized (items) {
            if (this.items.size() > 0) {
                return items.remove(0);
            }
            return null;
        }
    }

    @Override
    public int size() {
        synchronized (items) {
            return items.size();
        }
    }

    private class LimitedSizeListIterator implements Iterator<T> {

        private int size = 0;
        private int cursor = 0;

        public LimitedSizeListIterator() {
            super();
            // Size is taken once, so items polled during iteration can make next() go past the
            // end.
            this.size = size();
        }

        @Override
        public boolean hasNext() {
            return cursor < size;
        }

        @Override
        public T next() {
            return LimitedSizeList.this.get(cursor++);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

}
