/*
 * Declares an empty class with no fields or methods.
 */
package syronor.hitpoint.hajun;

public class GDebug {
}
