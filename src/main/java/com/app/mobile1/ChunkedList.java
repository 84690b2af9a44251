package com.app.mobile1;

/**
 * 实现的是链表，其实是优化了的链表。看下面一张图：
 *  |           --> chunk0.size = chunkSize
 * tag0
 *  |           --> chunk1.size = chunkSize
 * tag1
 *  |           --> chunk2.size = chunkSize
 * tag2
 *  |           --> chunkN.size = x, x <= chunkSize
 * tagN
 *
 * 优化点就是，每个chunk中预留了一个空间，整个链表是通过这个空间连接起来的
 * 比如上面的 chunkSize = 3，加上预留位，chunk0.size = 4, chunk0[chunk0.size-1] 是用于
 * 连接下一个数组 也就是 chunk1
 */
public class ChunkedList<T> {

    /**
     * Each chunk holds chunkSize items plus one extra slot at index chunkSize, which links to the
     * next chunk. It is null in the tail chunk.
     */
    public final Object[] head;
    public final int chunkSize;

    public Object[] tail;

    /**
     * Counts only the items in the tail chunk, not the whole list. It is 0 before the first add
     * and between 1 and chunkSize after.
     */
    public int size;

    public interface ItemPredicate<T> extends Predicate<T> {

        @Override
        boolean test(T t);
    }

    public ChunkedList(int chunkSize) {
        this.chunkSize = chunkSize;
        head = new Object[chunkSize + 1];
        tail = head;
    }

    /**
     * 依次把集合内的值交给 {@link EventSignal#acceptFull}，返回 true 时立即停止并返回 true，否则继续循环。
     * @param predicate ValueObserver<? super U>，接收集合内的值
     */
    public <U> boolean anyMatch(ValueObserver<? super U> predicate) {
        Object[] tag = head;
        int size = chunkSize;
        //遍历每一块块的空间
        while (tag != null) {
            for (int index = 0; index < size; index++) {
                Object item = tag[index];
                if (item == null) {
                    //item 都添加连续的 ，等于 null 说明，没得后续了
                    break;
                }
                if (EventSignal.acceptFull(item, predicate)) {
                    //任何一个值都满足，中断循环，返回true
                    return true;
                }
            }
            // Follows the link slot to the next chunk. The null link in the tail chunk ends the
            // walk.
            tag = (Object[]) tag[size];
        }
        return false;
    }

    /**
     * @param item 添加到集合中
     */
    public void add(T item) {
        int size = chunkSize;
        int tagIndex = this.size;
        // When the tail is full, a new chunk is linked in first and the write goes to its slot 0.
        // With chunkSize 3, the fourth add creates chunk1 and size becomes 1.
        if (tagIndex == size) {
            Object[] chunk = new Object[size + 1];
            tail[size] = chunk;
            tail = chunk;
            tagIndex = 0;
        }
        tail[tagIndex] = item;
        this.size = tagIndex + 1;
    }

    /**
     * 遍历集合每一项，直到 onStartCall 返回为true
     * @param onStartCall ItemPredicate
     */
    public void forEachUntil(ItemPredicate<? super T> onStartCall) {
        Object[] tag = head;
        int size = chunkSize;
        //遍历每一块块的空间
        while (tag != null) {
            for (int index = 0; index < size; index++) {
                Object item = tag[index];
                if (item == null) {
                    //item 都添加连续的 ，等于 null 说明，没得后续了
                    break;
                }
                @SuppressWarnings("unchecked") T value = (T) item;
                if (onStartCall.test(value)) {
                    return;
                }
            }
            tag = (Object[]) tag[size];
        }
    }

    /**
     * 设置集合头第一个位置的值
     */
    public void setFirst(T item) {
        // Overwrites slot 0 of the head chunk without changing size.
        head[0] = item;
    }
}
