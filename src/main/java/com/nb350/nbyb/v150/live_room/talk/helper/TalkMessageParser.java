package com.nb350.nbyb.v150.live_room.talk.helper;

import com.nb350.nbyb.v150.live_room.talk.model.TalkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息 解析器
 * <p>
 * 消息返回的是一个 二维数组,一条消息就是一行对应的4列数据
 * </p>
 */
public class TalkMessageParser {

    /**
     * 返回一条消息,找不到时返回null
     *
     * @param msgs       消息二维数组
     * @param keyCompare 需要 对比的 key
     * @return TalkInfo
     */
    public static TalkInfo findByKey(String[][] msgs, String keyCompare) {
        // The whole array is parsed on every call and scanned in order.
        List<TalkInfo> allTalks = parseAll(msgs);

        if (allTalks == null) {
            return null;
        }

        for (int i = 0; i < allTalks.size(); i++) {
            TalkInfo talkInfo = allTalks.get(i);
            // Column 2 is the key. The first matching row wins, so later duplicates are never
            // returned.
            if (talkInfo.avatarUrl != null && talkInfo.avatarUrl.equals(keyCompare)) {
                return talkInfo;
            }
        }

        return null;
    }

    /**
     * 返回最末尾的一条消息,没有消息返回null
     */
    public static TalkInfo parseLast(String[][] msgs) {
        List<TalkInfo> allTalks = parseAll(msgs);
        // A null array and an empty array both give null.
        if (allTalks == null || allTalks.size() == 0) {
            return null;
        }

        return allTalks.get(allTalks.size() - 1);
    }

    /**
     * 返回所有消息
     */
    public static List<TalkInfo> parseAll(String[][] msgs) {
        // A null array gives null, not an empty list, so callers must check for null.
        if (msgs == null) {
            return null;
        }

        List<TalkInfo> allTalks = new ArrayList<>();
        // Each row yields exactly one TalkInfo. Fields for missing columns stay unset and columns
        // after index 3 are ignored. The columns fill userId, nickname, avatarUrl and title in
        // that order: the stream url, its id, the quality key (shown as its name) and a spare
        // column. Example: {"a","b","k1","d"} gives key "k1".
        for (int i = 0; i < msgs.length; i++) {
            TalkInfo talkInfo = new TalkInfo();
            for (int j = 0; j < msgs[i].length; j++) {
                switch (j) {
                    case 0:
                        talkInfo.userId = msgs[i][j];
                        break;
                    case 1:
                        talkInfo.nickname = msgs[i][j];
                        break;
                    case 2:
                        talkInfo.avatarUrl = msgs[i][j];
                        break;
                    case 3:
                        talkInfo.title = msgs[i][j];
                        break;
                    default:
                        break;
                }
            }
            allTalks.add(talkInfo);
        }

        return allTalks;
    }
}
