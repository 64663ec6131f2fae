/*
 * Wraps a single InfoBean that describes one class session: timing, pricing, purchase counts and
 * status. Only the gift image field is private; its getter resolves it through ServerUrls, while
 * all other fields are read directly.
 */
package com.nb350.nbyb.bean.live;

import com.nb350.nbyb.api.params.ServerUrls;

//空中课堂列表条目数据模型
public class CallbizInfoBean {

    public InfoBean info;

    public static class InfoBean {
        /*
        自动到时间
         */
        public String autoendtime;
        /*
        直播类型
         */
        public String bizmode;
        /*
        业务是否生效（上课叫座）
         */
        public int bizstatus;
        /*
        购买条件 json格式
         */
        public String buycondition;
        /*
         购买人数
         */
        public String buycount;
        /*
        当前登陆用户的购买状态
         */
        public int buystatus;
        public String createtime;
        /*
        详情
         */
        public String detail;
        //End time
        public String endtime;
        //礼物价格
        public long giftPrice;

        /**
         * Kept private so reads go through getGiftimg, which resolves the stored value.
         */
        private String giftimg;

        /**
         * Returns a resolved form, so a value set with setGiftimg is not necessarily what this
         * returns.
         */
        public String getGiftimg() {
            return ServerUrls.resolveResUrl(giftimg);
        }

        public void setGiftimg(String giftimg) {
            this.giftimg = giftimg;
        }

        public String gname;
        // 收入
        public String granarypoint;
        /**
         * Held as a String here, not an int as in most beans.
         */
        public String id;
        // 修改时间
        public String lastupdate;
        // 课题名称
        public String name;
        // 服务器时间
        public String nowtime;
        // 需要价格
        public long price;
        public String pricetype;
        //单位
        public String priceunit;
        // 推荐
        public String recommendpoint;
        // 开始时间
        public String starttime;

        public String status;
        // 止付条件
        public String stoppoint;
        // 小标题即摘要
        public String subtitle;
        // 最低指标
        public String targetpoint;

        public String type;
        // 拥有者uid
        public String uid;
        // 库存
        public int updatecount;
        public String updatetime;
        /**
         * Int separate from buystatus above; reads 0 when unset.
         */
        public int userbuystatus;

    }

}
