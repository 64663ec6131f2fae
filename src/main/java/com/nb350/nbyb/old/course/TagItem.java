/*
 * One tag: its topic, its margin Rect and its highlight flag, all set by TagAdapter.
 */
package com.nb350.nbyb.old.course;

import android.graphics.Rect;

import com.nb350.nbyb.bean.course.edu_topic;

class TagItem {
    public edu_topic topic;
    public Rect rect;
    public boolean selected;
}
