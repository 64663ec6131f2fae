/*
 * Holds one page of ListBean rows, with paging figures and the row list as public fields. Each row
 * mixes public fields with private image fields whose getters return ServerUrls.resolveResUrl of
 * the stored text.
 */
package com.nb350.nbyb.bean.home;

import com.nb350.nbyb.api.params.ServerUrls;

import java.io.Serializable;
import java.util.List;

public class mediatype_mediaTypeList implements Serializable {

    public int pageNumber;
    public int pageSize;
    public boolean firstPage;
    public boolean lastPage;
    public int totalRow;
    public int totalPage;
    /**
     * ListBean is static and Serializable, so rows serialize with no link to the page object.
     * Neither class declares serialVersionUID, so the JVM derives one from the class shape and it
     * changes when fields are added or removed.
     */
    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public int id;
        public String pstcode;
        public String fixpstcode;
        public String name;
        public String descr;
        public String code;
        public String parentcode;
        private String cover;
        /**
         * coveralt is public yet also has a resolving getter. Reading the field gives the raw
         * text, while getCoveralt gives what resolveResUrl returns for it.
         */
        public String coveralt;

        private String apppageimg;
        private String pagebgimg;
        private String rmbgimg;
        private String apppageimgalt;
        /**
         * Unlike apppageimgalt, pagebgimgalt and rmbgimgalt are public and have no getter, so they
         * are read raw.
         */
        public String pagebgimgalt;
        public String rmbgimgalt;
        public int mediaindex;

        public String getApppageimg() {
            return ServerUrls.resolveResUrl(apppageimg);
        }

        public String getApppageimgalt() {
            return ServerUrls.resolveResUrl(apppageimgalt);
        }

        public String getCover() {
            return ServerUrls.resolveResUrl(cover);
        }

        public String getCoveralt() {
            return ServerUrls.resolveResUrl(coveralt);
        }

        public String getPagebgimg() {
            return ServerUrls.resolveResUrl(pagebgimg);
        }

        public String getRmbgimg() {
            return ServerUrls.resolveResUrl(rmbgimg);
        }

        public void setApppageimg(String apppageimg) {
            this.apppageimg = apppageimg;
        }

        public void setApppageimgalt(String apppageimgalt) {
            this.apppageimgalt = apppageimgalt;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCoveralt(String coveralt) {
            this.coveralt = coveralt;
        }

        public void setPagebgimg(String pagebgimg) {
            this.pagebgimg = pagebgimg;
        }

        public void setRmbgimg(String rmbgimg) {
            this.rmbgimg = rmbgimg;
        }
    }
}
