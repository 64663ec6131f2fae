package app.socket;

/**
 * 读取结果：已断开/错误
 */
enum ReadResult {
    /**
     * 连接已经关闭
     */
    CLOSE,

    /**
     * 连接失败
     */
    ERROR
}
