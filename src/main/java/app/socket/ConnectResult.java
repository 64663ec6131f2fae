package app.socket;

/**
 * 连接结果：成功/断开/错误
 */
enum ConnectResult {
    //		连接成功
    SUCCESS,

    //		连接已经关闭
    CLOSE,

    //		连接失败
    ERROR,
}
