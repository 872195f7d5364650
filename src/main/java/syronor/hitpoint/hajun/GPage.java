/*
 * Empty class; its only content is the GListHeader type it implements.
 */
package syronor.hitpoint.hajun;

public class GPage implements GListHeader{
}
