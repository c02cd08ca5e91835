/*
 * Orders pending page downloads so the page at a chosen position comes first, then nearby pages,
 * then the rest. A plain list holds every entry, and a PriorityQueue orders the same entries with
 * a comparator that reads the current prioritized position and threshold. add, addAll, poll,
 * remove and clear keep the two in step. Because the heap does not reorder itself when those
 * settings change, the setters rebuild it from the list.
 */
package com.calnovo.sdk.domain.model;

import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

/**
 * POJO that handles the downloading priorities for pages
 */
class DownloadPriorityQueue {
    /**
     * Heap ordered by PagePositionComparator; peek, poll and size read from here.
     */
    private final PriorityQueue<DownloadMetadataTable> queue;
    /**
     * Unordered copy of the same entries, used to refill the heap after the ordering settings
     * change.
     */
    private final List<DownloadMetadataTable> data;
    /**
     * Page number that gets top priority; it starts at 0.
     */
    int prioritizedPosition;
    /**
     * Pages farther than this from the prioritized position sort after all nearer ones; MAX_VALUE
     * means there is no limit.
     */
    int thresholdDistance = Integer.MAX_VALUE;

    public DownloadPriorityQueue(int initSize) {
        data = new ArrayList<>(initSize);
        queue = new PriorityQueue<>(initSize, new PagePositionComparator());
    }

    /**
     * Clearing and re-adding makes every entry be compared again under the new settings.
     */
    private void rePrioritizeQueue() {
        queue.clear();
        queue.addAll(data);
    }

    public void add(DownloadMetadataTable e) {
        data.add(e);
        queue.offer(e);
    }

    public void addAll(Collection<? extends DownloadMetadataTable> c) {
        data.addAll(c);
        queue.addAll(c);
    }

    public void clear() {
        data.clear();
        queue.clear();
    }

    public int getPrioritizedPosition() {
        return prioritizedPosition;
    }

    public int getThresholdDistance() {
        return thresholdDistance;
    }

    public DownloadMetadataTable peek() {
        return queue.peek();
    }

    /**
     * The list drops the first entry equal to the polled one, so the list and the heap keep the
     * same size.
     */
    public DownloadMetadataTable poll() {
        DownloadMetadataTable e = queue.poll();
        if (e != null) {
            data.remove(e);
        }
        return e;
    }

    /**
     * The heap is touched only when the list held the entry.
     */
    public boolean remove(DownloadMetadataTable object) {
        boolean removed = data.remove(object);
        if (removed) {
            queue.remove(object);
        }
        return removed;
    }

    public void setPrioritizedPosition(int prioritizedPosition) {
        // Rebuilds only when the value changes, since each rebuild re-sorts every entry.
        if (this.prioritizedPosition != prioritizedPosition) {
            this.prioritizedPosition = prioritizedPosition;
            rePrioritizeQueue();
        }
    }

    public void setThresholdDistance(int thresholdDistance) {
        // A negative threshold turns the limit off.
        if (thresholdDistance < 0) {
            thresholdDistance = Integer.MAX_VALUE;
        }
        if (this.thresholdDistance != thresholdDistance) {
            this.thresholdDistance = thresholdDistance;
            rePrioritizeQueue();
        }
    }

    public int size() {
        return queue.size();
    }

    /**
     * With position 10 and threshold 2 the order is 10, 11, 9, 12, 8, then 13, 14 and so on
     * upward, then 7, 6 and so on downward.
     */
    private class PagePositionComparator implements Comparator<DownloadMetadataTable> {
        @Override
        public int compare(DownloadMetadataTable lhs, DownloadMetadataTable rhs) {
            if (prioritizedPosition == lhs.getPageNumber()) {
                return -1;
            }
            if (prioritizedPosition == rhs.getPageNumber()) {
                return 1;
            }
            int leftDistance = prioritizedPosition - lhs.getPageNumber();
            int rightDistance = prioritizedPosition - rhs.getPageNumber();
            int leftDistanceAbs = Math.abs(leftDistance);
            int rightDistanceAbs = Math.abs(rightDistance);

            // Both pages are beyond the threshold: pages after the position come first in
            // ascending order, then pages before it in descending order.
            if ((leftDistanceAbs > thresholdDistance) && (rightDistanceAbs > thresholdDistance)) {
                if (leftDistance > 0 && rightDistance < 0) {
                    return 1;
                } else if (leftDistance < 0 && rightDistance > 0) {
                    return -1;
                } else if (leftDistance < 0) {
                    return lhs.getPageNumber() - rhs.getPageNumber();
                } else {
                    return rhs.getPageNumber() - lhs.getPageNumber();
                }
            } else {
                // Otherwise a page within the threshold beats one outside it.
                if (leftDistanceAbs > thresholdDistance) {
                    return 1;
                } else if (rightDistanceAbs > thresholdDistance) {
                    return -1;
                } else {
                    if (leftDistanceAbs < rightDistanceAbs) {
                        return -1;
                    } else if (leftDistanceAbs > rightDistanceAbs) {
                        return 1;
                    } else {
                        // At equal distance on both sides, the page after the position wins
                        // because its distance is negative; for position 10, page 11 beats page 9.
                        if (leftDistance < rightDistance) {
                            return -1;
                        } else if (leftDistance > rightDistance) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                }
            }
        }
    }
}
