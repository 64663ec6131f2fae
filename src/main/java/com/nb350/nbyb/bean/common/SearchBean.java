/*
 * Models a multi-part result payload as one outer object that holds up to seven independent paged
 * sections, each a static nested class. Every section class carries the same paging fields (page
 * number, page size, total pages, total rows, first and last flags) plus a list of its own
 * ListBean row type. All values go in through plain setters and come out through getters with no
 * validation, so unset numbers read as 0, flags as false and references as null.
 * getSearchResultNum is the only logic on the outer class and adds up the totalRow of each section
 * that is present. Several row getters pass image or avatar strings through
 * ServerUrls.resolveResUrl at read time, while their setters keep the raw string.
 */
package com.nb350.nbyb.bean.common;

import android.graphics.Rect;

import com.nb350.nbyb.api.params.ServerUrls;

import java.util.List;

/**
 * Outer container with one nullable reference per section plus a state string; any section may be
 * absent, and getSearchResultNum counts an absent section as zero rows rather than failing.
 */
public class SearchBean {

    /**
     * Declared apart from the other section fields but treated exactly like them: null until
     * setAlbums runs, and counted as zero by getSearchResultNum while null.
     */
    private AlbumsBean albums;

    /**
     * Total number of hits across all result categories.
     */
    public int getSearchResultNum() {
        // The running total is built with int arithmetic, so a combined count above
        // Integer.MAX_VALUE wraps to a negative number instead of throwing.
        int num;
        // Each section is fetched once through its getter into a local, so the null check and the
        // totalRow read use the same reference.
        CoursesBean courses = getCourses();
        // Courses seeds the total directly rather than adding to a zero start. Example: courses
        // totalRow 12, videos totalRow 30 and every other section null gives 12 + 0 + 30 + 0 + 0 +
        // 0 + 0 = 42.
        num = courses != null ? courses.getTotalRow() : 0;

        CmtysBean cmty = getCmtys();
        // Each later section adds its totalRow, or 0 when it is null; because addition is used
        // throughout, the visiting order does not change the result.
        num += cmty != null ? cmty.getTotalRow() : 0;

        VideosBean video = getVideos();
        num += video != null ? video.getTotalRow() : 0;

        // This local shadows the albums field, but it is read through getAlbums, so it holds the
        // same reference as the field.
        AlbumsBean albums = getAlbums();
        num += albums != null ? albums.getTotalRow() : 0;

        LivesBean lives = getLives();
        num += lives != null ? lives.getTotalRow() : 0;

        MediaOwners mediaowners = getMediaowners();
        num += mediaowners != null ? mediaowners.getTotalRow() : 0;

        Dyns dyns = getDyns();
        num += dyns != null ? dyns.getTotalRow() : 0;

        // The sum uses each section's stored totalRow, not the size of its list: a section whose
        // list holds 10 rows but whose totalRow is 250 adds 250.
        return num;
    }

    /**
     * Like albums, these section references start as null and change only through their setters,
     * so a freshly constructed SearchBean reports a total of 0.
     */
    private CmtysBean cmtys;
    private CoursesBean courses;
    private Dyns dyns;
    private LivesBean lives;
    private MediaOwners mediaowners;
    /**
     * state is held as an opaque string: it is returned exactly as set and plays no part in
     * getSearchResultNum.
     */
    private String state;
    private VideosBean videos;

    /**
     * Section getters hand back the stored object itself, not a copy, so a caller that changes a
     * returned section changes what this SearchBean reports.
     */
    public AlbumsBean getAlbums() {
        return albums;
    }

    public CmtysBean getCmtys() {
        return cmtys;
    }

    public CoursesBean getCourses() {
        return courses;
    }

    public Dyns getDyns() {
        return dyns;
    }

    public LivesBean getLives() {
        return lives;
    }

    public MediaOwners getMediaowners() {
        return mediaowners;
    }

    public String getState() {
        return state;
    }

    public VideosBean getVideos() {
        return videos;
    }

    /**
     * Setters accept null; passing null drops that section out of the total that
     * getSearchResultNum computes.
     */
    public void setAlbums(AlbumsBean albums) {
        this.albums = albums;
    }

    public void setCmtys(CmtysBean cmtys) {
        this.cmtys = cmtys;
    }

    public void setCourses(CoursesBean courses) {
        this.courses = courses;
    }

    public void setDyns(Dyns dyns) {
        this.dyns = dyns;
    }

    public void setLives(LivesBean lives) {
        this.lives = lives;
    }

    public void setMediaowners(MediaOwners mediaowners) {
        this.mediaowners = mediaowners;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVideos(VideosBean videos) {
        this.videos = videos;
    }

    /**
     * Paging wrapper for one section. The six other section classes repeat this field layout with
     * their own ListBean row type, and totalRow is the only value of the wrapper that the outer
     * class reads.
     */
    public static class AlbumsBean {

        /**
         * firstPage and lastPage are stored independently of pageNumber and totalPage; no getter
         * derives one from the others, so they agree only if whoever sets them keeps them in step.
         */
        private boolean firstPage;
        private boolean lastPage;
        private int pageNumber;
        private int pageSize;
        /**
         * No code here ties totalPage to totalRow and pageSize: a totalPage of 3 for 45 rows at
         * pageSize 20 is never computed and holds only if it is set that way.
         */
        private int totalPage;
        private int totalRow;
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        /**
         * Read by getSearchResultNum; it stays 0 when never set, so an empty or unfilled section
         * adds nothing to the overall count.
         */
        public int getTotalRow() {
            return totalRow;
        }

        /**
         * Returns the stored list reference, which is null until setList runs; a caller that
         * iterates it has to handle null as well as an empty list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row type for AlbumsBean, a flat record in which bizImgSrc is the only value transformed
         * on read. Here fanscount is a double, while the LivesBean and MediaOwners rows store it
         * as an int.
         */
        public static class ListBean {

            private int bizInt;
            private String bizStr;
            private boolean pstflag;
            private String bizTitle;
            private String secondPstcode;
            private String bizParentName;
            private String nick;
            private int openflag;
            private double fanscount;
            private String bizImgSrc;
            /**
             * avatar is returned exactly as stored, unlike bizImgSrc, so the two image strings of
             * one row can come back in different forms.
             */
            private String avatar;
            private int mediamode;
            private int level;

            public String getAvatar() {
                return avatar;
            }

            public String getBizImgSrc() {
                // Resolution happens on every call rather than once at set time, so the result
                // reflects whatever ServerUrls.resolveResUrl returns when read, and the raw value
                // exists only inside this object.
                return ServerUrls.resolveResUrl(bizImgSrc);
            }

            public int getBizInt() {
                return bizInt;
            }

            public String getBizParentName() {
                return bizParentName;
            }

            public String getBizStr() {
                return bizStr;
            }

            public String getBizTitle() {
                return bizTitle;
            }

            public double getFanscount() {
                return fanscount;
            }

            public int getLevel() {
                return level;
            }

            public int getMediamode() {
                return mediamode;
            }

            public String getNick() {
                return nick;
            }

            public int getOpenflag() {
                return openflag;
            }

            public String getSecondPstcode() {
                return secondPstcode;
            }

            public boolean isPstflag() {
                return pstflag;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * Stores the string unchanged. Calling setBizImgSrc(getBizImgSrc()) therefore stores
             * the already resolved form, and the next read passes it through resolveResUrl again.
             */
            public void setBizImgSrc(String bizImgSrc) {
                this.bizImgSrc = bizImgSrc;
            }

            public void setBizInt(int bizInt) {
                this.bizInt = bizInt;
            }

            public void setBizParentName(String bizParentName) {
                this.bizParentName = bizParentName;
            }

            public void setBizStr(String bizStr) {
                this.bizStr = bizStr;
            }

            public void setBizTitle(String bizTitle) {
                this.bizTitle = bizTitle;
            }

            public void setFanscount(double fanscount) {
                this.fanscount = fanscount;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMediamode(int mediamode) {
                this.mediamode = mediamode;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setOpenflag(int openflag) {
                this.openflag = openflag;
            }

            public void setPstflag(boolean pstflag) {
                this.pstflag = pstflag;
            }

            public void setSecondPstcode(String secondPstcode) {
                this.secondPstcode = secondPstcode;
            }
        }
    }

    /**
     * Same paging layout as AlbumsBean; its rows have a different set of fields, and cover is the
     * only row string they resolve.
     */
    public static class CmtysBean {

        private int pageNumber;
        private int pageSize;
        private int totalPage;
        private int totalRow;
        private boolean firstPage;
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row type for CmtysBean, with a numeric id, several counters and timestamps kept as
         * strings, so no parsing or time-zone handling happens in this class.
         */
        public static class ListBean {

            private int id;
            private String title;
            /**
             * cover goes through ServerUrls.resolveResUrl when read, while coveralt is returned as
             * stored; the two fields are never derived from each other.
             */
            private String cover;
            private String coveralt;
            private String name;
            private String remark;
            private String descr;
            private String nick;
            private String updatetime;
            private int status;
            private int mode;
            private String createtime;
            private int delsign;
            private int bizid;
            private int jointype;
            private int tid;
            private int asstnum;
            private int dynamicnum;
            private int usernum;

            public int getAsstnum() {
                return asstnum;
            }

            public int getBizid() {
                return bizid;
            }

            public String getCover() {
                // Like the other resolving getters, this resolves on each read and leaves the
                // stored field as it was set.
                return ServerUrls.resolveResUrl(cover);
            }

            public String getCoveralt() {
                return coveralt;
            }

            /**
             * Returned exactly as set; comparing or sorting rows by time requires parsing these
             * strings first, because this class fixes no format for them.
             */
            public String getCreatetime() {
                return createtime;
            }

            public int getDelsign() {
                return delsign;
            }

            public String getDescr() {
                return descr;
            }

            public int getDynamicnum() {
                return dynamicnum;
            }

            public int getId() {
                return id;
            }

            public int getJointype() {
                return jointype;
            }

            public int getMode() {
                return mode;
            }

            public String getName() {
                return name;
            }

            public String getNick() {
                return nick;
            }

            public String getRemark() {
                return remark;
            }

            public int getStatus() {
                return status;
            }

            public int getTid() {
                return tid;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public int getUsernum() {
                return usernum;
            }

            public void setAsstnum(int asstnum) {
                this.asstnum = asstnum;
            }

            public void setBizid(int bizid) {
                this.bizid = bizid;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCoveralt(String coveralt) {
                this.coveralt = coveralt;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setDelsign(int delsign) {
                this.delsign = delsign;
            }

            public void setDescr(String descr) {
                this.descr = descr;
            }

            public void setDynamicnum(int dynamicnum) {
                this.dynamicnum = dynamicnum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setJointype(int jointype) {
                this.jointype = jointype;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setUsernum(int usernum) {
                this.usernum = usernum;
            }
        }
    }

    /**
     * Same paging layout as the other sections; its rows carry rating and score as doubles and the
     * play and favorite counts as ints.
     */
    public static class CoursesBean {

        private int pageNumber;
        private int pageSize;
        private int totalPage;
        private int totalRow;
        private boolean firstPage;
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row type for CoursesBean; bizImgSrc is the only value transformed on read, and every
         * other getter returns its field unchanged.
         */
        public static class ListBean {

            private String bizTypeCode;
            private String bizTypeName;
            private int bizInt;
            private boolean pstflag;
            private String bizTitle;
            private int openflag;
            private String bizSubHead;
            private String nick;
            /**
             * rating and score are two separate doubles; neither is computed from the other or
             * from playcount and favoritecount.
             */
            private double rating;
            private double score;
            private int playcount;
            private int favoritecount;
            private String bizImgSrc;
            private int mediamode;

            public String getBizImgSrc() {
                // Resolved at read time; the setter below keeps the raw string.
                return ServerUrls.resolveResUrl(bizImgSrc);
            }

            public int getBizInt() {
                return bizInt;
            }

            public String getBizSubHead() {
                return bizSubHead;
            }

            public String getBizTitle() {
                return bizTitle;
            }

            public String getBizTypeCode() {
                return bizTypeCode;
            }

            public String getBizTypeName() {
                return bizTypeName;
            }

            public int getFavoritecount() {
                return favoritecount;
            }

            public int getMediamode() {
                return mediamode;
            }

            public String getNick() {
                return nick;
            }

            public int getOpenflag() {
                return openflag;
            }

            public int getPlaycount() {
                return playcount;
            }

            public double getRating() {
                return rating;
            }

            public double getScore() {
                return score;
            }

            public boolean isPstflag() {
                return pstflag;
            }

            public void setBizImgSrc(String bizImgSrc) {
                this.bizImgSrc = bizImgSrc;
            }

            public void setBizInt(int bizInt) {
                this.bizInt = bizInt;
            }

            public void setBizSubHead(String bizSubHead) {
                this.bizSubHead = bizSubHead;
            }

            public void setBizTitle(String bizTitle) {
                this.bizTitle = bizTitle;
            }

            public void setBizTypeCode(String bizTypeCode) {
                this.bizTypeCode = bizTypeCode;
            }

            public void setBizTypeName(String bizTypeName) {
                this.bizTypeName = bizTypeName;
            }

            public void setFavoritecount(int favoritecount) {
                this.favoritecount = favoritecount;
            }

            public void setMediamode(int mediamode) {
                this.mediamode = mediamode;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setOpenflag(int openflag) {
                this.openflag = openflag;
            }

            public void setPlaycount(int playcount) {
                this.playcount = playcount;
            }

            public void setPstflag(boolean pstflag) {
                this.pstflag = pstflag;
            }

            public void setRating(double rating) {
                this.rating = rating;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }

    }

    /**
     * Same paging layout as the other sections. Its rows are the only ones here whose bizImgSrc
     * getter returns the stored string without resolution.
     */
    public static class Dyns {

        private int pageNumber;
        private int pageSize;
        private int totalPage;
        private int totalRow;
        private boolean firstPage;
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row type for Dyns, carrying comment, praised, play and score counters and a bizTime
         * string; both avatar and bizImgSrc come back exactly as set.
         */
        public static class ListBean {

            /**
             * type, bizmode and mediamode are plain ints; no code here maps them to named
             * constants, so their allowed values depend entirely on what fills the object.
             */
            private int type;
            private int bizmode;
            private int scorecount;
            private int bizInt;
            private boolean pstflag;
            private String bizTitle;
            private String bizSubHead;
            private String nick;
            private int commentcount;
            private String mediaLabelName;
            private String bizTime;
            private int praisedcount;
            private int playcount;
            private String bizImgSrc;
            private String avatar;
            private int mediamode;

            public String getAvatar() {
                return avatar;
            }

            public String getBizImgSrc() {
                // Unlike the bizImgSrc getters of the Albums, Courses, Lives and Videos rows, this
                // one does not call ServerUrls.resolveResUrl.
                return bizImgSrc;
            }

            public int getBizInt() {
                return bizInt;
            }

            public String getBizSubHead() {
                return bizSubHead;
            }

            public String getBizTime() {
                return bizTime;
            }

            public String getBizTitle() {
                return bizTitle;
            }

            public int getBizmode() {
                return bizmode;
            }

            public int getCommentcount() {
                return commentcount;
            }

            public String getMediaLabelName() {
                return mediaLabelName;
            }

            public int getMediamode() {
                return mediamode;
            }

            public String getNick() {
                return nick;
            }

            public int getPlaycount() {
                return playcount;
            }

            public int getPraisedcount() {
                return praisedcount;
            }

            public int getScorecount() {
                return scorecount;
            }

            public int getType() {
                return type;
            }

            public boolean isPstflag() {
                return pstflag;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBizImgSrc(String bizImgSrc) {
                this.bizImgSrc = bizImgSrc;
            }

            public void setBizInt(int bizInt) {
                this.bizInt = bizInt;
            }

            public void setBizSubHead(String bizSubHead) {
                this.bizSubHead = bizSubHead;
            }

            public void setBizTime(String bizTime) {
                this.bizTime = bizTime;
            }

            public void setBizTitle(String bizTitle) {
                this.bizTitle = bizTitle;
            }

            public void setBizmode(int bizmode) {
                this.bizmode = bizmode;
            }

            public void setCommentcount(int commentcount) {
                this.commentcount = commentcount;
            }

            public void setMediaLabelName(String mediaLabelName) {
                this.mediaLabelName = mediaLabelName;
            }

            public void setMediamode(int mediamode) {
                this.mediamode = mediamode;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setPlaycount(int playcount) {
                this.playcount = playcount;
            }

            public void setPraisedcount(int praisedcount) {
                this.praisedcount = praisedcount;
            }

            public void setPstflag(boolean pstflag) {
                this.pstflag = pstflag;
            }

            public void setScorecount(int scorecount) {
                this.scorecount = scorecount;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * Same paging layout as the other sections; its rows are the only ones here that resolve both
     * avatar and bizImgSrc on read.
     */
    public static class LivesBean {

        private int pageNumber;
        private int pageSize;
        private int totalPage;
        private int totalRow;
        private boolean firstPage;
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row type for LivesBean, holding parent code and name, a ranking, a bizTime string, an
         * int fanscount and an optional padding rectangle alongside the common title and nick
         * fields.
         */
        public static class ListBean {

            private String bizTypeCode;
            private String bizTypeName;
            private int mediamode;
            private int bizInt;
            private int level;
            private String bizStr;
            private boolean pstflag;
            private String bizTitle;
            private String nick;
            private int openflag;
            private String bizImgSrc;
            private String avatar;
            private String bizParentCode;
            private String bizParentName;
            private int bizRanking;
            private String bizTime;
            private int fanscount;
            /**
             * padding is the one object-valued field in this row; nothing creates a default, so it
             * stays null until setPadding runs.
             */
            private Rect padding;

            public String getAvatar() {
                // Both image strings of this row are resolved on read, so code that moves from an
                // Albums row to a Lives row sees avatar change from raw to resolved.
                return ServerUrls.resolveResUrl(avatar);
            }

            public String getBizImgSrc() {
                return ServerUrls.resolveResUrl(bizImgSrc);
            }

            public int getBizInt() {
                return bizInt;
            }

            public String getBizParentCode() {
                return bizParentCode;
            }

            public String getBizParentName() {
                return bizParentName;
            }

            public int getBizRanking() {
                return bizRanking;
            }

            public String getBizStr() {
                return bizStr;
            }

            public String getBizTime() {
                return bizTime;
            }

            public String getBizTitle() {
                return bizTitle;
            }

            public String getBizTypeCode() {
                return bizTypeCode;
            }

            public String getBizTypeName() {
                return bizTypeName;
            }

            public int getFanscount() {
                return fanscount;
            }

            public int getLevel() {
                return level;
            }

            public int getMediamode() {
                return mediamode;
            }

            public String getNick() {
                return nick;
            }

            public int getOpenflag() {
                return openflag;
            }

            public Rect getPadding() {
                // Returns the same Rect instance that was stored, so changing its left, top, right
                // or bottom through the result also changes this row.
                return padding;
            }

            public boolean isPstflag() {
                return pstflag;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBizImgSrc(String bizImgSrc) {
                this.bizImgSrc = bizImgSrc;
            }

            public void setBizInt(int bizInt) {
                this.bizInt = bizInt;
            }

            public void setBizParentCode(String bizParentCode) {
                this.bizParentCode = bizParentCode;
            }

            public void setBizParentName(String bizParentName) {
                this.bizParentName = bizParentName;
            }

            public void setBizRanking(int bizRanking) {
                this.bizRanking = bizRanking;
            }

            public void setBizStr(String bizStr) {
                this.bizStr = bizStr;
            }

            public void setBizTime(String bizTime) {
                this.bizTime = bizTime;
            }

            public void setBizTitle(String bizTitle) {
                this.bizTitle = bizTitle;
            }

            public void setBizTypeCode(String bizTypeCode) {
                this.bizTypeCode = bizTypeCode;
            }

            public void setBizTypeName(String bizTypeName) {
                this.bizTypeName = bizTypeName;
            }

            /**
             * Takes an int, unlike the double fanscount of AlbumsBean rows, so values copied
             * between the two row types must be converted.
             */
            public void setFanscount(int fanscount) {
                this.fanscount = fanscount;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMediamode(int mediamode) {
                this.mediamode = mediamode;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setOpenflag(int openflag) {
                this.openflag = openflag;
            }

            public void setPadding(Rect padding) {
                this.padding = padding;
            }

            public void setPstflag(boolean pstflag) {
                this.pstflag = pstflag;
            }
        }
    }

    /**
     * Same paging layout as the other sections; its rows hold label code and name, ranking and
     * fans count, and none of their strings are resolved on read.
     */
    public static class MediaOwners {

        private int pageNumber;
        private int pageSize;
        private int totalPage;
        private int totalRow;
        private boolean firstPage;
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row type for MediaOwners; every getter returns its field unchanged, including avatar.
         */
        public static class ListBean {

            private int bizInt;
            private int level;
            private boolean pstflag;
            private String bizTitle;
            private String bizSubHead;
            private int type;
            private String nick;
            private int fanscount;
            private int bizRanking;
            private String mediaLabelName;
            /**
             * Returned raw by getAvatar, unlike the LivesBean row's avatar, which passes through
             * ServerUrls.resolveResUrl.
             */
            private String avatar;
            /**
             * mediaLabelCode and mediaLabelName are stored independently; nothing here looks one
             * up from the other, so they match only if set together.
             */
            private String mediaLabelCode;
            private int mediamode;

            public String getAvatar() {
                return avatar;
            }

            public int getBizInt() {
                return bizInt;
            }

            public String getBizSubHead() {
                return bizSubHead;
            }

            public String getBizTitle() {
                return bizTitle;
            }

            public int getBizRanking() {
                return bizRanking;
            }

            public int getFanscount() {
                return fanscount;
            }

            public int getLevel() {
                return level;
            }

            public String getMediaLabelCode() {
                return mediaLabelCode;
            }

            public String getMediaLabelName() {
                return mediaLabelName;
            }

            public int getMediamode() {
                return mediamode;
            }

            public String getNick() {
                return nick;
            }

            public int getType() {
                return type;
            }

            public boolean isPstflag() {
                return pstflag;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBizInt(int bizInt) {
                this.bizInt = bizInt;
            }

            public void setBizRanking(int bizRanking) {
                this.bizRanking = bizRanking;
            }

            public void setBizSubHead(String bizSubHead) {
                this.bizSubHead = bizSubHead;
            }

            public void setBizTitle(String bizTitle) {
                this.bizTitle = bizTitle;
            }

            public void setFanscount(int fanscount) {
                this.fanscount = fanscount;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMediaLabelCode(String mediaLabelCode) {
                this.mediaLabelCode = mediaLabelCode;
            }

            public void setMediaLabelName(String mediaLabelName) {
                this.mediaLabelName = mediaLabelName;
            }

            public void setMediamode(int mediamode) {
                this.mediamode = mediamode;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setPstflag(boolean pstflag) {
                this.pstflag = pstflag;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * Same paging layout as the other sections; its rows share the padding field with the
     * LivesBean rows.
     */
    public static class VideosBean {

        private int pageNumber;
        private int pageSize;
        private int totalPage;
        private int totalRow;
        private boolean firstPage;
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRow() {
            return totalRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setFirstPage(boolean firstPage) {
            this.firstPage = firstPage;
        }

        public void setLastPage(boolean lastPage) {
            this.lastPage = lastPage;
        }

        public void setPageNumber(int pageNumber) {
            this.pageNumber = pageNumber;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRow(int totalRow) {
            this.totalRow = totalRow;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row type for VideosBean that resolves only bizImgSrc. The bizTime, commentcount, level
         * and praisedcount accessors sit ahead of the rest, but they behave like every other plain
         * getter and setter.
         */
        public static class ListBean {

            private String bizTypeCode;
            private String bizTypeName;
            private int bizInt;
            private String bizStr;
            private boolean pstflag;
            private String bizTitle;
            /**
             * Optional rectangle with no default: it stays null until setPadding runs, and it is
             * shared by reference with whoever supplied it.
             */
            private Rect padding;
            private String nick;
            private double rating;
            private int playcount;
            private int favoritecount;
            private String bizImgSrc;
            private int mediamode;
            private int commentcount;
            private int level;
            private int praisedcount;
            private String bizTime;

            public String getBizTime() {
                return bizTime;
            }

            public void setBizTime(String bizTime) {
                this.bizTime = bizTime;
            }

            public int getCommentcount() {
                return commentcount;
            }

            public void setCommentcount(int commentcount) {
                this.commentcount = commentcount;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public int getPraisedcount() {
                return praisedcount;
            }

            public void setPraisedcount(int praisedcount) {
                this.praisedcount = praisedcount;
            }

            public String getBizImgSrc() {
                // Resolved on each read; the raw value passed to setBizImgSrc stays in the field.
                return ServerUrls.resolveResUrl(bizImgSrc);
            }

            public int getBizInt() {
                return bizInt;
            }

            public String getBizStr() {
                return bizStr;
            }

            public String getBizTitle() {
                return bizTitle;
            }

            public String getBizTypeCode() {
                return bizTypeCode;
            }

            public String getBizTypeName() {
                return bizTypeName;
            }

            public int getFavoritecount() {
                return favoritecount;
            }

            public int getMediamode() {
                return mediamode;
            }

            public String getNick() {
                return nick;
            }

            public Rect getPadding() {
                // Hands back the stored Rect itself, so edits made through the returned object
                // show up in this row.
                return padding;
            }

            public int getPlaycount() {
                return playcount;
            }

            /**
             * rating is a double, as in the CoursesBean rows, and no code here computes it from
             * playcount or favoritecount.
             */
            public double getRating() {
                return rating;
            }

            public boolean isPstflag() {
                return pstflag;
            }

            public void setBizImgSrc(String bizImgSrc) {
                this.bizImgSrc = bizImgSrc;
            }

            public void setBizInt(int bizInt) {
                this.bizInt = bizInt;
            }

            public void setBizStr(String bizStr) {
                this.bizStr = bizStr;
            }

            public void setBizTitle(String bizTitle) {
                this.bizTitle = bizTitle;
            }

            public void setBizTypeCode(String bizTypeCode) {
                this.bizTypeCode = bizTypeCode;
            }

            public void setBizTypeName(String bizTypeName) {
                this.bizTypeName = bizTypeName;
            }

            public void setFavoritecount(int favoritecount) {
                this.favoritecount = favoritecount;
            }

            public void setMediamode(int mediamode) {
                this.mediamode = mediamode;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setPadding(Rect padding) {
                this.padding = padding;
            }

            public void setPlaycount(int playcount) {
                this.playcount = playcount;
            }

            public void setPstflag(boolean pstflag) {
                this.pstflag = pstflag;
            }

            public void setRating(double rating) {
                this.rating = rating;
            }
        }
    }
}
