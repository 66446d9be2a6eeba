package com.ig.legacy.android.framework;

import java.util.LinkedList;

/**
 * Notify listeners of an event (an add or remove) from the notifying linked list.
 */
public interface NotifyingLinkedListListener<TYPE>
{
   /**
    * The list passed in is the live backing list, not a copy.
    */
   void onItemsChanged(LinkedList<TYPE> items);
}
