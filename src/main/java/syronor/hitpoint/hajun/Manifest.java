/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package syronor.hitpoint.hajun;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "syronor.hitpoint.hajun.permission.C2D_MESSAGE";
    }
}
