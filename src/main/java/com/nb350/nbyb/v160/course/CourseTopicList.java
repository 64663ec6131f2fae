/*
 * Serializable wrapper that carries a list of topics as a single object.
 */
package com.nb350.nbyb.v160.course;

import com.nb350.nbyb.bean.course.edu_topic;

import java.io.Serializable;
import java.util.List;

public class CourseTopicList implements Serializable {
    public List<edu_topic> topics;
}
