/*
 * Holds the pair of colors for the editing state, black text on a light yellow background by
 * default, and exposes them through getters and setters.
 */
package lib.jdb.control.jdbcontrolstyle;

import java.awt.Color;

public class JDBControlStyle {

    private Color foregroundColorOnEditing = new Color(0,0,0);
    private Color backgroundColorOnEditing = new Color(255,255,102);

    public JDBControlStyle() {
    
    }
    
    /**
     * Replaces the defaults only when both colors are non-null; if either is null both defaults
     * stay, so this constructor never sets just one color. The setters do no such null check.
     */
    public JDBControlStyle(Color foregroundColorOnEditing, Color backgroundColorOnEditing) {
        if (foregroundColorOnEditing != null && backgroundColorOnEditing != null) {
            this.foregroundColorOnEditing = foregroundColorOnEditing;
            this.backgroundColorOnEditing = backgroundColorOnEditing;
        }
    }

    public Color getForegroundColorOnEditing() {
        return foregroundColorOnEditing;
    }

    public void setForegroundColorOnEditing(Color foregroundColorOnEditing) {
        this.foregroundColorOnEditing = foregroundColorOnEditing;  
    }
    
    public Color getBackgroundColorOnEditing() {
        return backgroundColorOnEditing;
    }

    public void setBackgroundColorOnEditing(Color backgroundColorOnEditing) {
        this.backgroundColorOnEditing = backgroundColorOnEditing;  
    }

}
