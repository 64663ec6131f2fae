/*
 * Holds the teacher-row state that TeacherProvider reads to choose its title and its tap target.
 */
package com.nb350.nbyb.old.user.multiList;

import java.util.List;

/**
 * 老师入驻
 */
public class TeacherData {

    public boolean verified;

    /** 用户的身份编号 */
    public List<String> roles;

    public boolean submitted;

    public boolean visible;

    public List<String> contents;

    public boolean showRedDot;
}
