/*
 * Shows an image stored as a byte array in a query field and lets the user load it from a file or
 * save it to one. setJDBQuery loads the current field value and registers property, cancel and
 * insert listeners, so the shown bytes follow record moves, cancels and inserts. paint decodes
 * those bytes on each repaint and sizes them by percentage, by explicit width and height, or by
 * the panel. The width, height and percentage are kept both as strings, where null, "" or "null"
 * means automatic, and as parsed integers. setImageFromFile and the private listeners dereference
 * the query, so it must be set first.
 */
package lib.jdb.control.jdbimage;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lib.jdb.jdbquery.JDBQuery;
import lib.jdb.jdbquery.event.CancelEventAdapter;
import lib.jdb.jdbquery.event.CancelEventObject;
import lib.jdb.jdbquery.event.InsertEventAdapter;
import lib.jdb.jdbquery.event.InsertEventObject;

@Deprecated
public class JDBImage extends JPanel {

    /**
     * Decoded again from bytesImage on every paint; it is not cached between repaints.
     */
    private Image image = null;
    private byte[] bytesImage = null;
    /**
     * Integer sizes actually used for drawing; paint overwrites them whenever the matching string
     * is automatic or a percentage is active.
     */
    private Integer imgWidth = null;
    private Integer imgHeight = null;
    private Integer imgSizePercentage = 100;

    private JDBQuery jDBQuery = null;
    /**
     * The literal text "null" is used as the unset marker by all the string properties below, not
     * a Java null.
     */
    private String fieldName = "null";
    private String imageWidth = "null";
    private String imageHeight = "null";
    /**
     * Because this defaults to "100", paint applies the percentage by default, which overrides any
     * explicit width or height until this is set to null, "" or "null".
     */
    private String imageSizePercentage = "100";

    private boolean showOnCenter = false;
    private boolean fitToPanel = false;

    @Deprecated
	public JDBImage() {
        this.setBorder(BorderFactory.createLineBorder(new Color(153,153,153)));
    }

    @Deprecated
	public JDBImage(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
        this.setBorder(BorderFactory.createLineBorder(new Color(153,153,153)));
    }
    
    @Deprecated
	public JDBQuery getJDBQuery() {
        return jDBQuery;
    }

    /**
     * refreshData runs before the listeners are added and uses the current fieldName, so set the
     * field name first if the initial image should load. Each call registers another set of
     * listeners on the given query.
     */
    @Deprecated
	public void setJDBQuery(JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        refreshData();

        if (this.jDBQuery != null) {
            this.jDBQuery.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    jDBQueryPropertyChange(evt);
                }
            });

            this.jDBQuery.addCancelEventListener(new CancelEventAdapter() {

                @Override
                public void beforeCancel(CancelEventObject e) {
                    jDBQueryBeforeCancel(e);
                }
                
            });
            
            this.jDBQuery.addInsertEventListener(new InsertEventAdapter() {

                @Override
                public void beforeInsert(InsertEventObject e) {
                    jDBQueryBeforeInsert(e);
                }

                @Override
                public void afterInsert(InsertEventObject e) {
                    jDBQueryAfterInsert(e);
                }
                
            });
        }
    }

    @Deprecated
	public String getFieldName() {
        return fieldName;
    }

    @Deprecated
	public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    @Deprecated
	public String getImageHeight() {
        return imageHeight;
    }

    /**
     * Null, "" or "null" only store the marker and leave imgHeight alone, since paint recomputes
     * it from the image. Negative or unparseable input shows a dialog and keeps both old values;
     * zero is accepted.
     */
    @Deprecated
	public void setImageHeight(String imageHeight) {
        if (imageHeight == null || imageHeight.equalsIgnoreCase("null") || imageHeight.equals("")) {
            this.imageHeight = imageHeight;
            return;
        }
        
        try {
            int number = Integer.parseInt(imageHeight);
            if (number < 0) {
                throw new NumberFormatException();
            }

            this.imgHeight = number;
            this.imageHeight = imageHeight;
            repaint();
        } catch(NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Valor de entrada inválido.\nDeve ser um número inteiro maior que zero ou \"null\".");
        }
    }

    @Deprecated
	public String getImageWidth() {
        return imageWidth;
    }

    /**
     * Same rules as setImageHeight: automatic markers are stored as-is, and negative or
     * non-numeric text is rejected with a dialog.
     */
    @Deprecated
	public void setImageWidth(String imageWidth) {
        if (imageWidth == null || imageWidth.equalsIgnoreCase("null") || imageWidth.equals("")) {
            this.imageWidth = imageWidth;
            return;
        }

        try {
            int number = Integer.parseInt(imageWidth);
            if (number < 0) {
                throw new NumberFormatException();
            }

            this.imgWidth = number;
            this.imageWidth = imageWidth;
            repaint();
        } catch(NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Valor de entrada inválido.\nDeve ser um número inteiro maior que zero ou \"null\".");
        }
    }

    @Deprecated
	public String getImageSizePercentage() {
        return imageSizePercentage;
    }

    /**
     * A parsed value scales both dimensions in paint, for example 50 turns a 400x300 image into
     * 200x150. Automatic markers switch scaling off, so the explicit width and height, or the
     * image's own size, are used instead.
     */
    @Deprecated
	public void setImageSizePercentage(String imageSizePercentage) {
        if (imageSizePercentage == null || imageSizePercentage.equalsIgnoreCase("null") || imageSizePercentage.equals("")) {
            this.imageSizePercentage = imageSizePercentage;
            return;
        }

        try {
            int percentage = Integer.parseInt(imageSizePercentage);
            if (percentage < 0) {
                throw new NumberFormatException();
            }

            this.imgSizePercentage = percentage;
            this.imageSizePercentage = imageSizePercentage;
            repaint();
        } catch(NumberFormatException e) {
            JOptionPane.showMessageDialog(null, "Valor de entrada inválido.\nDeve ser um número inteiro maior que zero ou \"null\".");
        }
    }

    @Deprecated
	public boolean isFitToPanel() {
        return fitToPanel;
    }

    /**
     * fitToPanel and showOnCenter exclude each other: turning one on turns the other off. paint
     * also checks fitToPanel first.
     */
    @Deprecated
	public void setFitToPanel(boolean fitToPanel) {
        this.fitToPanel = fitToPanel;
        
        if (fitToPanel) {
            showOnCenter = false;
        }

        repaint();
    }

    @Deprecated
	public boolean isShowOnCenter() {
        return showOnCenter;
    }

    @Deprecated
	public void setShowOnCenter(boolean showOnCenter) {
        this.showOnCenter = showOnCenter;

        if (showOnCenter) {
            fitToPanel = false;
        }

        repaint();
    }
    
    @Override
    @Deprecated
	public void paint(Graphics g) {
        super.paint(g);

        if (bytesImage != null) {
            image = new ImageIcon(bytesImage).getImage();

            if (imageWidth == null || imageWidth.equalsIgnoreCase("null") || imageWidth.equals("")) {
                imgWidth = image.getWidth(null);
            }
            if (imageHeight == null || imageHeight.equalsIgnoreCase("null") || imageHeight.equals("")) {
                imgHeight = image.getHeight(null);
            }
            
            if (imageSizePercentage != null && !imageSizePercentage.equalsIgnoreCase("null") & !imageSizePercentage.equals("")) {
                // Integer arithmetic truncates, for example width 333 at 50 percent gives 166.
                imgWidth = image.getWidth(null) * imgSizePercentage / 100;
                imgHeight = image.getHeight(null) * imgSizePercentage / 100;
            }

            int jPanelWidth = getWidth();
            int jPanelHeight = getHeight();
            
            // Centering offsets, for example a 300-wide panel and a 100-wide image give x = 100.
            // If the image is larger than the panel, the offset is negative and the image is
            // clipped on both sides.
            int x  = (jPanelWidth - imgWidth) / 2;
            int y  = (jPanelHeight - imgHeight) / 2;

            if (fitToPanel) {
                g.drawImage(image, 0, 0, getWidth(), getHeight(), this);
            } else if (showOnCenter) {
                g.drawImage(image,x,y,imgWidth,imgHeight,this);
            } else {
                g.drawImage(image, 0, 0, imgWidth, imgHeight, this);
            }

            //para liberar a memória que já não é necessária no g!
           g.dispose();
        } else {
            g.drawImage(null,0,0,this);
            //para liberar a memória que já não é necessária no g!
            g.dispose();
        }
    }
    
    @Deprecated
	public byte[] getBytesFromFile(String fileName) {
        try {
            String filePath = fileName;
            
            File fileInput = new File(filePath);
            InputStream inputStream = new FileInputStream(fileInput);

            long fileLength = fileInput.length();
            if (fileLength > Integer.MAX_VALUE) {
                // The file is too large. Handle this error
                JOptionPane.showMessageDialog(null, "O arquivo é muito grante./nNão será possível armazená-lo.");
                return null;
            }

            // Create the byte array to hold the data
            byte[] buf = new byte[(int)fileLength];

            // Read in the bytes
            int len;
            int offset = 0;
            // read may return fewer bytes than requested, so the loop keeps reading at the
            // advancing offset until read returns zero or less.
            do {
                len = inputStream.read(buf, offset, buf.length - offset);
                offset += len;
            } while(len > 0);

            inputStream.close();

            return buf;
            
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }

        return null;
    }

    @Deprecated
	public void setImageFromFile(String fileName) {

        if (!jDBQuery.checkFieldExist(this, fieldName)) {
            return;
        }
        
        try {

            String filePath = fileName;
            //nome e endereço do arquivo a ser carregado
            File fileInput = new File(filePath);

            //cria uma conexão para o arquivo
            InputStream inputStream = new FileInputStream(fileInput);

            long fileLength = fileInput.length();
            if (fileLength > Integer.MAX_VALUE) {
                // The file is too large. Handle this error
                JOptionPane.showMessageDialog(null, "O arquivo é muito grante./nNão será possível armazená-lo.");
                return;
            }

            // Create the byte array to hold the data
            byte[] buf = new byte[(int)fileLength];

            // Read in the bytes
            int len;
            int offset = 0;
            do {
                len = inputStream.read(buf, offset, buf.length - offset);
                offset += len;
            } while(len > 0);

            inputStream.close();

            // Puts the query into edit mode unless it is already inserting or editing, so the new
            // field value is recorded as a pending change.
            if (!jDBQuery.isInserting() & !jDBQuery.isEditing()) {
                jDBQuery.edit();
            }

            // Writes the bytes to the query field before showing them, so the panel and the
            // pending record hold the same array.
            jDBQuery.setNewCurrentFieldValueAsObject(fieldName, buf);
            bytesImage = buf;
            repaint();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }

    @Deprecated
	public boolean saveToFile(String fileName) {
        if (bytesImage == null) {
            return false; // não há imagem a salvar
        }
        try {
            File file = new File(fileName);
            OutputStream outputStream = new FileOutputStream(file);

            int len  = bytesImage.length;

           outputStream.write(bytesImage, 0, len);//exportação
           outputStream.flush();
           outputStream.close();

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            return false;
        }

        return true;
    }
    
    @Deprecated
	public void refreshData() {
        if (jDBQuery != null && jDBQuery.getQueryQuantity() != 0 && jDBQuery.checkFieldExist(this, fieldName)) {
            bytesImage = (byte[]) jDBQuery.getCurrentFieldValueAsObject(fieldName);
            repaint();
        }
    }
    
    /**
     * Reloads the field value when a cancel starts so that an image loaded by setImageFromFile but
     * not saved is replaced on screen.
     */
    private void jDBQueryBeforeCancel(CancelEventObject e) {
        if (jDBQuery.checkFieldExist(this, fieldName)) {
            bytesImage = (byte[]) jDBQuery.getCurrentFieldValueAsObject(fieldName);
            repaint();
        }
    }

    /**
     * A new record starts with no image, so the panel is cleared before the insert runs.
     */
    private void jDBQueryBeforeInsert(InsertEventObject e) {
        bytesImage = null;
        repaint();
    }

    /**
     * Shows whatever value the newly inserted record holds for the field once the insert
     * completes.
     */
    private void jDBQueryAfterInsert(InsertEventObject e) {
        if (jDBQuery.checkFieldExist(this, fieldName)) {
            bytesImage = (byte[]) jDBQuery.getCurrentFieldValueAsObject(fieldName);
            repaint();
        }
    }
    
    /**
     * Reacts only to "currentFieldsValues" changes with a non-null old value while not inserting,
     * so insert-time updates do not replace the image cleared by jDBQueryBeforeInsert.
     */
    private void jDBQueryPropertyChange(PropertyChangeEvent evt) {
        if (jDBQuery.getQueryQuantity() > 0 && jDBQuery.checkFieldExist(this, fieldName)) {
            if (evt.getPropertyName().equals("currentFieldsValues") & !jDBQuery.isInserting() & (evt.getOldValue() != null)) {
                bytesImage = (byte[]) jDBQuery.getCurrentFieldValueAsObject(fieldName);
                repaint();
            }
        }
    }

}
