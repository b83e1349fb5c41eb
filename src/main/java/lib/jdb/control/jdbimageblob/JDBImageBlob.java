/*
 * Shows an image stored as a byte array in a field of a JDBQuery's current record, and lets it be
 * loaded from or saved to a file. setJDBQuery registers listeners on the query, so record changes,
 * cancel and insert events reload or clear the bytes, and each such change calls repaint. paint
 * decodes the bytes and draws them at a size chosen from the width, height, percentage, centering
 * and fit settings. setImageFromFile writes a file's bytes into the field, putting the query into
 * edit mode first when needed, so a query and a field name must be set before it is called.
 */
package lib.jdb.control.jdbimageblob;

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

public class JDBImageBlob extends JPanel {

    /**
     * Rebuilt from bytesImage on every paint; bytesImage is what the listeners and file methods
     * update.
     */
    private Image image = null;
    private byte[] bytesImage = null;
    private JDBQuery jDBQuery = null;
    /**
     * Until setFieldName is called, field checks ask the query for a field literally named "null".
     */
    private String fieldName = "null";
    /**
     * A null width or height means the image's own dimension is used; a non-null percentage
     * overrides both.
     */
    private Integer imageWidth = null, imageHeight = null, imageSizePercentage = null;
    private boolean showOnCenter = false, fitToPanel = false;

    public JDBImageBlob() {
        super();
        this.setBorder(BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
    }

    public JDBImageBlob(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
        this.setBorder(BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
    }

    public JDBQuery getJDBQuery() {
        return jDBQuery;
    }

    public void setJDBQuery(JDBQuery jDBQuery) {
        this.jDBQuery = jDBQuery;
        // Loads the current record's image at once, so the panel shows it before any query event
        // arrives.
        refreshData();    //atualiza foto atual ao definir nova conexão.       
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

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
        repaint();
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
        repaint();
    }

    public Integer getImageSizePercentage() {
        return imageSizePercentage;
    }

    public void setImageSizePercentage(Integer imageSizePercentage) {
        this.imageSizePercentage = imageSizePercentage;
        repaint();
    }

    public boolean isFitToPanel() {
        return fitToPanel;
    }

    /**
     * fitToPanel and showOnCenter exclude each other: turning one on clears the other, while
     * turning one off leaves the other unchanged.
     */
    public void setFitToPanel(boolean fitToPanel) {
        this.fitToPanel = fitToPanel;
        if (fitToPanel) {
            this.showOnCenter = false;
        }
        repaint();
    }

    public boolean isShowOnCenter() {
        return showOnCenter;
    }

    public void setShowOnCenter(boolean showOnCenter) {
        this.showOnCenter = showOnCenter;
        if (showOnCenter) {
            this.fitToPanel = false;
        }
        repaint();
    }

    @Override
    public void paint(java.awt.Graphics g) {
        super.paint(g);
        if (bytesImage != null) {
            // The bytes are decoded again on each paint, so a new bytesImage followed by repaint
            // is all a change of picture needs.
            image = new ImageIcon(bytesImage).getImage();
            Integer imgWidth = imageWidth;
            Integer imgHeight = imageHeight;
            Integer imgSizePercentage = imageSizePercentage;
            if (imageWidth == null) {
                imgWidth = image.getWidth(null);
            }
            if (imageHeight == null) {
                imgHeight = image.getHeight(null);
            }
            // For a 200x100 image at 50 percent the size is 100x50; in a 300x200 panel the
            // centered origin is x=(300-100)/2=100 and y=(200-50)/2=75.
            if (imageSizePercentage != null) {
                imgWidth = (image.getWidth(null) * imgSizePercentage) / 100;
                imgHeight = (image.getHeight(null) * imgSizePercentage) / 100;
            }

            int jPanelWidth = this.getWidth();
            int jPanelHeight = this.getHeight();
            int x = (jPanelWidth - imgWidth) / 2;
            int y = (jPanelHeight - imgHeight) / 2;

            if (fitToPanel) {
                // Fit mode stretches the image to the whole panel and ignores the computed size
                // and offsets.
                g.drawImage(image, 0, 0, this.getWidth(), this.getHeight(), this);
            } else {
                if (showOnCenter) {
                    g.drawImage(image, x, y, imgWidth, imgHeight, this);
                } else {
                    // Neither mode is set: the image is drawn at its computed size from the
                    // top-left corner.
                    g.drawImage(image, 0, 0, imgWidth, imgHeight, this);
                }
            }
            g.dispose();
        } else {
            g.drawImage(null, 0, 0, this);
            g.dispose();
        }
    }

    /**
     * Returns the whole file content, or null after showing a message dialog when the file is
     * longer than Integer.MAX_VALUE bytes or an IOException occurs.
     */
    public byte[] getBytesFromFile(String fileName) {
        try {

            String filePath = fileName;
            File fileInput = new File(filePath);
            InputStream inputStream = new FileInputStream(fileInput);
            long fileLength = fileInput.length();
            if (fileLength > Integer.MAX_VALUE) {
                JOptionPane.showMessageDialog(null, "O arquivo é muito grante.\nNão será possível armazená-lo.");
                return null;
            } else {
                byte[] buf = new byte[(int) fileLength];

                int len;
                int offset = 0;
                // Reads until the buffer is full; the final call then asks for zero bytes, gets 0
                // and ends the loop, and an empty file yields an empty array.
                do {
                    len = inputStream.read(buf, offset, buf.length - offset);
                    offset += len;
                } while (len > 0);
                inputStream.close();
                return buf;

            }

        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.getMessage());

            return null;
        }
    }

    public void setImageFromFile(String fileName) {
        // jDBQuery is dereferenced here, so it must be set; a missing field leaves the record and
        // display unchanged.
        if (!jDBQuery.checkFieldExist(this, fieldName)) {
            return;
        }
        byte[] buf = getBytesFromFile(fileName);
        if (buf == null) {
            return; // o arquivo não foi lido: o campo fica como está
        }
        // The field can only be written while inserting or editing, so a browsed record is
        // switched to edit mode first.
        if (!jDBQuery.isInserting() & !jDBQuery.isEditing()) {
            jDBQuery.edit();
        }
        jDBQuery.setNewCurrentFieldValueAsObject(fieldName, buf);
        bytesImage = buf;
        repaint();
    }

    public boolean saveToFile(String fileName) {
        // Returns false when there is nothing to write or writing fails (after a dialog), and true
        // once all bytes are written and flushed.
        if (bytesImage == null) {
            return false; // não há imagem a salvar
        }
        try {
            File file = new File(fileName);
            OutputStream outputStream = new FileOutputStream(file);
            int len = bytesImage.length;
            outputStream.write(bytesImage, 0, len);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            return false;
        }
        return true;
    }

    public void refreshData() {
        if ((jDBQuery != null)) {
            // An empty result leaves bytesImage as it was rather than clearing it.
            if (jDBQuery.getQueryQuantity() != 0) {
                if (jDBQuery.checkFieldExist(this, fieldName)) {
                    bytesImage = (byte[]) jDBQuery.getCurrentFieldValueAsObject(this.fieldName);
                    repaint();
                }
            }
        }
    }

    /**
     * Before a cancel, the display is reloaded from the query's current field value.
     */
    private void jDBQueryBeforeCancel(CancelEventObject e) {
        if (jDBQuery.checkFieldExist(this, this.fieldName)) {
            bytesImage = (byte[]) jDBQuery.getCurrentFieldValueAsObject(this.fieldName);
            repaint();
        }
    }

    /**
     * A new record starts with an empty panel until afterInsert reloads the field.
     */
    private void jDBQueryBeforeInsert(InsertEventObject e) {
        bytesImage = null;
        repaint();
    }

    private void jDBQueryAfterInsert(InsertEventObject e) {
        if (jDBQuery.checkFieldExist(this, this.fieldName)) {
            bytesImage = (byte[]) jDBQuery.getCurrentFieldValueAsObject(this.fieldName);
            repaint();
        }
    }

    private void jDBQueryPropertyChange(java.beans.PropertyChangeEvent evt) {
        if (jDBQuery.getQueryQuantity() > 0) {
            if (jDBQuery.checkFieldExist(this, this.fieldName)) {
                // Only a "currentFieldsValues" change with a non-null old value, outside insert
                // mode, reloads the image; other property changes are ignored.
                if (evt.getPropertyName().equals("currentFieldsValues") & !jDBQuery.isInserting()) {
                    if (evt.getOldValue() != null) {
                        bytesImage = (byte[]) jDBQuery.getCurrentFieldValueAsObject(this.fieldName);
                        repaint();
                    }
                }
            }
        }
    }
}
