/*
 * Holder that wraps one topic so the category grid adapter can bind it.
 */
package com.nb350.nbyb.old.category;

import com.nb350.nbyb.bean.course.edu_topic;

class CategoryItem {
    public edu_topic topic;
}
