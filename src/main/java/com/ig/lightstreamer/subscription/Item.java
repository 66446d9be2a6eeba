package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;

/**
 * The name of an item known to exist, or to request to Lightstreamer server
 *
 * Item names are not checked at construction time (no subset of characters invalid or otherwise) and instead the
 * constructor is just <code>new Item("itemName")</code>
 */
public final class Item {
    private final String itemName;

    public Item(@NonNull final String itemName) {
        this.itemName = itemName;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check keeps equality symmetric across types.
        if (o == null || Item.class != o.getClass()) {
            return false;
        }

        final Item item = (Item) o;

        // Comparison is an exact, case-sensitive match on the name.
        return itemName.equals(item.itemName);
    }

    @Override
    public int hashCode() {
        return itemName.hashCode();
    }

    @Override
    public String toString() {
        return itemName;
    }

}
