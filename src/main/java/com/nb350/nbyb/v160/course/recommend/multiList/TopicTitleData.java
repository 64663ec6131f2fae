/*
 * Holds the topic shown by one title row of the grid.
 */
package com.nb350.nbyb.v160.course.recommend.multiList;

import com.nb350.nbyb.bean.course.edu_topic;

class TopicTitleData {
    edu_topic topic;
}
