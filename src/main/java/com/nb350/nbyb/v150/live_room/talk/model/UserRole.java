/*
 * Three sender roles carried by each message record class.
 */
package com.nb350.nbyb.v150.live_room.talk.model;

public enum UserRole {
    system,
    Teacher,
    Manager;
}
