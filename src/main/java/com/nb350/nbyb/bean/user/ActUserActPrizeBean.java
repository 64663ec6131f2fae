/*
 * Holds one page of a user's prize records: page metadata plus a list of ListBean entries. Only
 * the prize image is resolved through ServerUrls.resolveResUrl when read.
 */
package com.nb350.nbyb.bean.user;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * 查询用户中奖记录
 */
public class ActUserActPrizeBean {

    public boolean firstPage;
    public boolean lastPage;
    public int pageNumber;
    public int pageSize;
    public int totalPage;
    public int totalRow;

    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String type;
        public String num;
        public String status;
        public String createtime;
        public String prizename;
        public String name;
        /**
         * Private so reads go through getPrizeimg; the setter stores the raw value and the getter
         * resolves it again on each call.
         */
        private String prizeimg;
        public String awardname;

        public String getPrizeimg() {
            return ServerUrls.resolveResUrl(prizeimg);
        }

        public void setPrizeimg(String prizeimg) {
            this.prizeimg = prizeimg;
        }
    }
}
