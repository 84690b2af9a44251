/*
 * Open-addressing hash set that uses linear probing over a power-of-two table. add and remove hash
 * each value through mix and mask the result to a home slot, then step one slot at a time,
 * wrapping around at the end. remove relies on shiftBack to close the gap it leaves, so later
 * probes never stop early at a hole. add calls rehash to double the table once size reaches
 * threshold. Null elements cannot be stored, since hashCode is called on every argument.
 */
package com.app.mobile1;

public final class OpenHashSet<T> {
    /**
     * Count of stored elements; rehash relies on it to know how many non-empty slots to collect.
     */
    public int size;
    public final float loadFactor;
    /**
     * Always the table length minus one, so a hash ANDed with mask picks a valid slot.
     */
    public int mask;
    public int threshold;
    public T[] table;

    /**
     * 无参构造方法
     */
    public OpenHashSet() {
        this(16, 0.75f);
    }

    /**
     * 表的长度取为不小于初始容量的2的幂
     */
    public OpenHashSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Example: an initial capacity of 16 with load factor 0.75 gives mask 15 and threshold 12.
        int capacity = PowerOfTwo.nextPowerOfTwo(initialCapacity);
        mask = capacity - 1;
        threshold = (int) (capacity * loadFactor);
        table = (T[]) new Object[capacity];
    }

    public static int mix(final int x) {
        // Multiplying by an odd constant and then XOR-ing the high half into the low half spreads
        // the hash bits into the low bits that the mask keeps.
        final int h = x * -1640531527;
        return h ^ h >>> 16;
    }

    /**
     * 将指定元素添加到set
     */
    public boolean add(final T value) {
        T[] tbl = table;
        int mask = this.mask;
        int pos = mix(value.hashCode()) & mask;
        T curr = tbl[pos];
        if (curr != null) {
            // If element being added is present, it should return false
            if (curr.equals(value)) {
                return false;
            }

            // 从pos开始向后查找，直到遇到空槽或相等的值
            while (true) {
                // 位运算，增加一并绕回到表的开头
                curr = tbl[pos = pos + 1 & mask];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }

        // Insert at pos
        tbl[pos] = value;

        // 如果设置元素数多于阈值，将表的容量翻倍
        if (++size >= threshold) {
            // Size is counted before the check, so with the default threshold of 12, the twelfth
            // insertion grows the table to 32 slots with threshold 24.
            rehash();
        }
        return true;
    }

    /**
     * 直接返回内部数组
     */
    @SuppressWarnings("unchecked")
    public Object[] getTable() {
        return table;
    }

    /**
     * 容量翻倍并重新放入所有元素
     */
    public void rehash() {
        T[] tbl = table;
        int oldCapacity = tbl.length;
        int newCapacity = oldCapacity << 1; // 容量翻倍则扩容
        int mask = newCapacity - 1;
        T[] array = (T[]) new Object[newCapacity];
        // Scans the old table downward from its last slot, skipping empty ones, exactly size
        // times; the doubled table has free slots, so each probe for a free slot ends.
        for (int i = size; i-- != 0; ) {
            // 从尾部开始，跳过null的
            while ((tbl[--oldCapacity]) == null) ;
            int pos;
            if (array[pos = mix(tbl[oldCapacity].hashCode()) & mask] != null) {
                // 槽已占用时向后寻找空槽
                while (array[pos = (pos + 1) & mask] != null) ;
            }
            array[pos] = tbl[oldCapacity];
        }
        // Save new values
        this.mask = mask;
        threshold = (int) (newCapacity * loadFactor);
        table = array;
    }

    /**
     * 删除pos位置的值，并把后续元素前移以填补空位
     *
     * @param pos 要删除的槽位
     */
    public boolean shiftBack(int pos, T[] tbl, int mask) {
        size--;
        while (true) {
            int next = pos + 1;
            while (true) {
                next &= mask;
                final T curr = tbl[next];
                if (curr == null) {
                    tbl[pos] = null;
                    return true;
                }
                final int slot = mix(curr.hashCode()) & mask;
                // Moves curr back into the gap unless its home slot lies cyclically in (pos,
                // next]. For example, with mask 7, pos 2 and next 3, an element whose home slot is
                // 2 moves, while one whose home slot is 3 stays.
                if (pos <= next ? (pos >= slot || slot > next) : (pos >= slot && slot > next)) {
                    tbl[pos] = curr;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }


    /**
     * 将指定的元素从Set中移除。
     *
     * @param value 要从set中移除的元素。
     * @return 如果set中包含指定的元素，则为“真”。
     */
    public boolean remove(final T value) {
        T[] tbl = table;
        int mask = this.mask;
        int pos = mix(value.hashCode()) & mask;
        T curr = tbl[pos];
        // 如果此槽无值则返回false
        if (curr == null) {
            return false;
        }
        if (curr.equals(value)) {
            return shiftBack(pos, tbl, mask);
        }
        while (true) {
            // 位运算，增加一并绕回到表的开头
            pos = (pos + 1) & mask;
            curr = tbl[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(value)) {
                return shiftBack(pos, tbl, mask);
            }
        }
    }


}
