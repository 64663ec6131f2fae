/*
 * Result of one user's guess: status, option title, coins won and the rate applied.
 */
package com.nb350.nbyb.bean.live;

public class GuessUserResultBean {

    // 退款的竞猜币
    public String content;
    // 结果
    public int status;
    // 选项名称
    public String title;
    public int uid;
    // 赢得竞猜币
    public double wincoin;
    // 赔率
    public double winrate;

}
