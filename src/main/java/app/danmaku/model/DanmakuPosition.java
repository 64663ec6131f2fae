/*
 * Constants that DanmakuManager passes to GiftStyleSelector when building nick danmaku.
 */
package app.danmaku.model;

public enum DanmakuPosition {
    NQCT,
    MSSS,
    TJCS,
    BFBZ,
    WXCD,
    MYLZ,
    NMW,
    NW,
}
