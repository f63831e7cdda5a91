/*
 * Holds the C2D_MESSAGE permission name, scoped to this package, as a constant.
 */
package ru.drarorix.holidayskg;

public final class Manifest {

    public static final class permission {

        public final static String C2D_MESSAGE = "ru.drarorix.holidayskg.permission.C2D_MESSAGE";
    }

}
