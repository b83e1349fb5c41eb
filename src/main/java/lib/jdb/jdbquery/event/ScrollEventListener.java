package lib.jdb.jdbquery.event;

import java.util.EventListener;

/**
 * Ouvinte dos eventos disparados durante o deslocamento entre os registros.
 */
public interface ScrollEventListener extends EventListener {

    public void beforeScroll(ScrollEventObject e);

    public void afterScroll(ScrollEventObject e);
}
