/*
 * Empty beforeUpdate and afterUpdate bodies let subclasses override just the callback they need.
 */
package lib.jdb.jdbupdate.event;

public abstract class UpdateEventAdapter implements UpdateEventListener {
       public void beforeUpdate( UpdateEventObject e )
       {
       }
       public void afterUpdate(  UpdateEventObject e )
       {
       }
}
