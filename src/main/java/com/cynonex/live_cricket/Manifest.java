/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.cynonex.live_cricket;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.cynonex.live_cricket.permission.C2D_MESSAGE";
    }
}
