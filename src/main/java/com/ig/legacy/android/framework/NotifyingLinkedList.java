/*
 * Wraps a LinkedList and calls the listener with the whole list after add and after each peek or
 * take, even when nothing changed. clear and addAll change the items without a callback.
 */
package com.ig.legacy.android.framework;

import java.util.Collection;
import java.util.LinkedList;

/**
 * A linked list which surfaces events to listeners as changes are made.
 */
public final class NotifyingLinkedList<TYPE>
{
   private final LinkedList<TYPE> items;
   private final NotifyingLinkedListListener<TYPE> listener;

   public NotifyingLinkedList(NotifyingLinkedListListener<TYPE> listener)
   {
      items = new LinkedList<TYPE>();
      this.listener = listener;
   }

   private void notifyListener()
   {
      // A null listener is allowed; callbacks are then skipped.
      if (listener != null)
      {
         listener.onItemsChanged(items);
      }
   }

   public void clear()
   {
      items.clear();
   }

   public void add(TYPE element)
   {
      items.addLast(element);
      notifyListener();
   }

   public boolean addAll(Collection<? extends TYPE> collection)
   {
      return items.addAll(collection);
   }

   public TYPE peekLast()
   {
      // An empty list yields null rather than an exception, so a null element and an empty list
      // look the same to callers.
      TYPE last = items.size() > 0 ? items.getLast() : null;
      notifyListener();
      return last;
   }

   public TYPE takeFirst()
   {
      TYPE first = items.size() > 0 ? items.removeFirst() : null;
      notifyListener();
      return first;
   }

   public TYPE takeLast()
   {
      TYPE last = items.size() > 0 ? items.removeLast() : null;
      notifyListener();
      return last;
   }
}
