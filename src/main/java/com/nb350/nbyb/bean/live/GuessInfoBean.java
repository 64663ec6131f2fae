/*
 * Describes one guess round with its options, totals and winning option. Four time fields are
 * private with plain accessors that return stored values unchanged, while the rest are public
 * fields; no method here resolves URLs or computes values.
 */
package com.nb350.nbyb.bean.live;

import java.util.List;

//GuessInfo
public class GuessInfoBean {

    public String endtime;
    //autoendtime 自动投注截止时间
    private String autoendtime;
    // autoflag 是否开启自动投注
    public int autoflag;
    public int gid;
    public int id;
    private String createtime;
    private String updatetime;
    // status 状态
    public int status;
    public String title;
    public int uid;
    /**
     * winoptionid 赢的选项ID
     */
    public int winoptionid;

    /**
     * Option list; null until assigned, so check it before iterating.
     */
    public List<GuessOptions> guessOptions;
    public String nowtime;
    // 投竞猜币数
    public long totalcoin;
    // 投竞猜总人次
    public long totalrecord;
    //winrate 赢的选项的倍率
    public double winrate;

    public String getAutoendtime() {
        return this.autoendtime;
    }

    public String getCreatetime() {
        return this.createtime;
    }

    /**
     * Reads starttime, which is declared at the bottom of the class; field order does not matter
     * in Java.
     */
    public String getStarttime() {
        return this.starttime;
    }

    public String getUpdatetime() {
        return this.updatetime;
    }

    public void setAutoendtime(String autoendtime) {
        this.autoendtime = autoendtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Private like the other time fields above; read it through getStarttime.
     */
    private String starttime;

    /**
     * One selectable option; its createtime and updatetime are private with plain accessors.
     */
    public static class GuessOptions {

        //bet_flag 用户是否为开启竞猜 true 是 false 否
        public boolean betFlag;
        //bettotalcoin 投竞猜币数
        public long bettotalcoin;
        //bettotalrecord 投竞猜人次
        public long bettotalrecord;
        // content 下注选项内容
        public String content;
        private String createtime;
        public int gtid;
        // 选项ID
        public int id;
        /**
         * 赔率
         */
        public double rate;
        /**
         * resultFlag 是否为胜方
         */
        public int resultFlag;
        private String updatetime;

        public String getCreatetime() {
            return this.createtime;
        }

        public String getUpdatetime() {
            return this.updatetime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }
    }
}
