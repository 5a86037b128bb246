/*
 * Declares the permission name string for C2D messaging in this package.
 */
package solnoria.hesab;

public final class Manifest { 
    public final static class permission{
public static final String C2D_MESSAGE = "solnoria.hesab.permission.C2D_MESSAGE";
}
}
