/*
 * Presents a CompactHashMap's values as a live Collection: queries, clearing and removals act on
 * the map, and adding is refused. Each removal path calls checkMutable before changing anything,
 * and size reads the map's count.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class HashMapValuesView extends AbstractCollection implements Collection {
    public final CompactHashMap map;

    public HashMapValuesView(CompactHashMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        // Forces a NullPointerException for a null argument before the unsupported-operation
        // error.
        c.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsValue(o);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this.map, (byte) 2);
    }

    @Override
    public final boolean remove(Object o) {
        CompactHashMap target = this.map;
        target.checkMutable();
        // Removes at most the one entry at the index indexOfValue returns; a negative index means
        // no match.
        int index = target.indexOfValue(o);
        if (index < 0) {
            return false;
        }
        target.removeEntryAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        // AbstractCollection walks this view's iterator and removes matches through it.
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.map.count;
    }
}
