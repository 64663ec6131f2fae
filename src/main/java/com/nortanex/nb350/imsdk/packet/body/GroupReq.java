/*
 * Group request body with text, an at array and an int group.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.Arrays;

public class GroupReq {
    public String c;
    public String[] at;
    public int g;

    /**
     * Arrays.toString lists the at entries and prints null for a null array. g is quoted despite
     * being an int.
     */
    @Override
    public String toString() {
        return "GroupReq{" +
                "c='" + c + '\'' +
                ", at=" + Arrays.toString(at) +
                ", g='" + g + '\'' +
                '}';
    }
}
