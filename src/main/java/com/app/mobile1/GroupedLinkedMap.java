/*
 * Maps each key to a group of values and keeps the groups in a circular doubly linked list around
 * a sentinel head, ordered by use. get moves the key's group to the front and pops its newest
 * value. put appends a new group at the back. removeLast walks from the back, returning the first
 * value it can pop and discarding groups that have run empty. When a key is already mapped, offer
 * is called on the passed key, because the map keeps the first key instance for each group.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends Poolable, V> {

  /**
   * Sentinel node: head.next is the most recently used group and head.prev the least recently
   * used; an empty list has head pointing to itself both ways.
   */
  public final Node<K, V> head = new Node<>();
  public final Map<K, Node<K, V>> keyToList = new HashMap<>();

  @Nullable
  public V get(K key) {
    Node<K, V> node = keyToList.get(key);
    if (node == null) {
      // A get for an unknown key still creates and links an empty group, so the call returns null
      // but the key now sits at the front.
      node = new Node<>(key);
      keyToList.put(key, node);
    } else {
      key.offer();
    }

    makeHead(node);
    return node.pop();
  }

  public void put(K key, V value) {
    Node<K, V> node = keyToList.get(key);
    if (node == null) {
      node = new Node<>(key);
      // New groups start at the tail, so a key counts as recent only after get has been called
      // with it.
      makeTail(node);
      keyToList.put(key, node);
    } else {
      key.offer();
    }

    node.add(value);
  }

  @Nullable
  public V removeLast() {
    Node<K, V> last = head.prev;

    while (!last.equals(head)) {
      V removed = last.pop();
      if (removed != null) {
        return removed;
      }
      // We will clean up empty lists.
      removeLinkFromList(last);
      // Removing the emptied group from both the list and the map keeps them in step; the stored
      // key is then offered.
      keyToList.remove(last.key);
      last.key.offer();

      // last.prev is still usable after unlinking because removeLinkFromList changes only the
      // neighbours' pointers, not the node's own.
      last = last.prev;
    }

    return null;
  }

  // Make the provided node the new head as it's now the most recently used.
  public final void makeHead(Node<K, V> node) {
    removeLinkFromList(node);
    node.prev = head;
    node.next = head.next;
    addLinkToList(node);
  }

  public final void makeTail(Node<K, V> node) {
    removeLinkFromList(node);
    node.prev = head.prev;
    node.next = head;
    addLinkToList(node);
  }

  public static <K, V> void removeLinkFromList(Node<K, V> node) {
    node.prev.next = node.next;
    node.next.prev = node.prev;
  }

  public static <K, V> void addLinkToList(Node<K, V> node) {
    node.prev.next = node;
    node.next.prev = node;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    Node<K, V> current = head.next;
    while (!current.equals(head)) {
      hadAtLeastOneItem = true;
      sb.append('{').append(current.key).append(':').append(current.size()).append("}, ");
      current = current.next;
    }
    if (hadAtLeastOneItem) {
      // Drops the trailing ", " after the last group.
      sb.delete(sb.length() - 2, sb.length());
    }
    return sb.append(" )").toString();
  }

  public static class Node<K, V> {
    public final K key;
    public Node<K, V> next = this;
    public Node<K, V> prev = this;
    @Nullable public List<V> values;

    public Node() {
      this(null);
    }

    public Node(K key) {
      this.key = key;
    }

    @Nullable
    public V pop() {
      final int valueCount = size();
      // Removes from the end of the list, so a group acts as a stack: the last value put is the
      // first one got.
      return valueCount > 0 ? values.remove(valueCount - 1) : null;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
