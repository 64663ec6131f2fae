/*
 * Maps a period index to a display title plus the ranking names used for user and teacher
 * requests. fromIndex is the only way to get an instance; the fragments read the teacher or user
 * name from the returned object.
 */
package com.nb350.nbyb.module.ranking;

import java.util.Arrays;
import java.util.List;

/**
 * 榜单类型
 * <p>
 * 日榜0, 周榜1, 月榜2, 总榜3
 */
public class RankingType {

    public String title, userBankName, teacherBankName;
    public int index;

    private RankingType(String title, int index, String userBankName, String teacherBankName) {
        this.title = title;
        this.index = index;
        this.userBankName = userBankName;
        this.teacherBankName = teacherBankName;
    }

    public static RankingType fromIndex(int index) {
        // The table is rebuilt on each call, so each caller gets fresh objects whose public fields
        // it can change without affecting the others.
        List<RankingType> rankingTypes = Arrays.asList(
                new RankingType("日榜", 0, "mian_u_day_bank", "mian_t_day_bank"),
                new RankingType("周榜", 1, "mian_u_week_bank", "mian_t_week_bank"),
                new RankingType("月榜", 2, "mian_u_month_bank", "mian_t_month_bank"),
                new RankingType("总榜", 3, "mian_u_total_bank", "mian_t_total_bank"));
        // Valid indices are 0–3; any other index throws IndexOutOfBoundsException.
        return rankingTypes.get(index);
    }
}
