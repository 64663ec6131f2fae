// Replacement for DanmakuFlameMaster's IDanmakus (not served; written from its callers): a set of
// danmaku items ordered by time.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {

    void addItem(BaseDanmaku item);

    void removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    /** A copy of the items, in time order. */
    List<BaseDanmaku> getItems();
}
