/*
 * Holds one bundle record made of flat fields and a list of ChTypeCiidsBean entries, each pairing
 * a code string with a ciids string. ciids also appears as a top-level string, and nothing ties it
 * to the values inside the list. All members are set and read through plain accessors with no
 * parsing, so text such as the 1,234 shown in the sample stays one unsplit string.
 */
package com.nb350.nbyb.bean.course;

import java.util.List;

public class edu_mealList {

    /**
     * chTypeCiids : [{"ciids":"1,234","code":"CHT12445"},{"ciids":"235","code":"CHT12789"}]
     * cid : 0
     * cmindex : 0
     * coinmode : 0
     * createtime :
     * id : 0
     * name :
     * originalprize : 0
     * prize : 0
     * remark :
     * status : 0
     * updatetime :
     */

    private int cid;
    private int cmindex;
    private int coinmode;
    private String createtime;
    private int id;
    private String name;
    /**
     * The top-level ciids is separate from each ChTypeCiidsBean.ciids; setting one does not change
     * the others.
     */
    private String ciids;
    /**
     * originalprize and prize are independent doubles; no method computes a discount or checks
     * which of the two is larger.
     */
    private double originalprize;
    private double prize;
    private String remark;
    private int status;
    private String updatetime;
    /**
     * introduce is a plain string that its getter returns with no resolveResUrl step, unlike the
     * image getters in other beans of this package.
     */
    private String introduce;
    /**
     * Null until setChTypeCiids runs. The getter returns the stored list itself, so edits to it
     * are shared with this object.
     */
    private List<ChTypeCiidsBean> chTypeCiids;

    public int getCid() {
        return cid;
    }

    public int getCmindex() {
        return cmindex;
    }

    public int getCoinmode() {
        return coinmode;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public double getOriginalprize() {
        return originalprize;
    }

    public double getPrize() {
        return prize;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public List<ChTypeCiidsBean> getChTypeCiids() {
        return chTypeCiids;
    }

    public String getCiids() {
        return ciids;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setCmindex(int cmindex) {
        this.cmindex = cmindex;
    }

    public void setCoinmode(int coinmode) {
        this.coinmode = coinmode;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalprize(double originalprize) {
        this.originalprize = originalprize;
    }

    public void setPrize(double prize) {
        this.prize = prize;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setChTypeCiids(List<ChTypeCiidsBean> chTypeCiids) {
        this.chTypeCiids = chTypeCiids;
    }

    public void setCiids(String ciids) {
        this.ciids = ciids;
    }

    /**
     * Pairs one code with one ciids string; both are kept exactly as given, without splitting or
     * checks.
     */
    public static class ChTypeCiidsBean {
        /**
         * ciids : 1,234
         * code : CHT12445
         */

        private String ciids;
        private String code;

        public String getCiids() {
            return ciids;
        }

        public String getCode() {
            return code;
        }

        public void setCiids(String ciids) {
            this.ciids = ciids;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
