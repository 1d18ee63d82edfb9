/*
 * Keeps at most capacity elements in insertion order and drops the oldest one when full. poll
 * takes elements from the head. notifyAndClear passes every held element to the optional listener
 * and then empties the queue.
 */
package com.garneto.app1.base;

import java.util.LinkedList;

public class LimitQueue<E> {
    private OnPollListener<E> listener = null;
    /**
     * Public and mutable, and read only by offer. Each offer removes at most one head element, so
     * lowering capacity does not shrink a queue that is already fuller.
     */
    public int capacity;
    private LinkedList<E> items;

    public LimitQueue(int capacity) {
        this.capacity = capacity;
        items = new LinkedList<>();
    }

    public LimitQueue(int capacity, OnPollListener<E> listener) {
        this(capacity);
        this.listener = listener;
    }

    //有监听才发射，无就不发
    public void notifyAndClear() {
        for (E item : items) {
            if (listener != null) {
                listener.onPoll(item);
            }
        }
        items.clear();
    }

    //添加到队列尾部，满了先移除头部
    public void offer(E element) {
        // Example: with capacity 3 holding a, b, c, offer(d) removes a and leaves b, c, d.
        if (items.size() >= capacity) {
            items.removeFirst();
        }
        items.addLast(element);
    }

    public int size() {
        return items.size();
    }

    //删除并返回队列头部
    public E poll() {
        if (items.isEmpty()) {
            return null;
        }
        return items.removeFirst();
    }

    public interface OnPollListener<E> {
        void onPoll(E element);
    }
}
