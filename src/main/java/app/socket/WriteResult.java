package app.socket;

/**
 * 写入结果：已断开/错误
 */
enum WriteResult {
    /**
     * 连接已经关闭
     */
    CLOSE,

    /**
     * 连接失败
     */
    ERROR
}
