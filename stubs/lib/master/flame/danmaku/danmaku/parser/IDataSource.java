// Replacement for DanmakuFlameMaster's IDataSource (not served; written from its callers): the raw
// data a parser reads danmaku from.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {

    T data();

    void release();
}
