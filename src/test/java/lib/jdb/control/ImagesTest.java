/*
 * Exercises three image controls on a one-row table whose binary column holds a red PNG. The tests
 * check that the image of the current row is painted, that loading a file fills the field during
 * an insert or edit, and that saveToFile writes the shown bytes. The test images are single-colour
 * 20 by 20 PNG temp files, so the colour of one painted pixel tells which image is showing.
 */
package lib.jdb.control;

import static lib.jdb.control.Gui.onEdt;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFrame;

import lib.jdb.H2;
import lib.jdb.connection.JDBConnection;
import lib.jdb.control.jdbimage.JDBImage;
import lib.jdb.control.jdbimageblob.JDBImageBlob;
import lib.jdb.control.jdbpicture.JDBPicture;
import lib.jdb.jdbquery.JDBQuery;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

@SuppressWarnings("deprecation")
public class ImagesTest {

    private JDBConnection connection;
    private JDBQuery query;
    private JFrame frame;
    private File red;
    private File blue;

    /**
     * Every pixel gets the same colour, so any point inside the image reads back as that colour.
     * The file is deleted when the JVM exits.
     */
    private static File png(Color color) throws Exception {
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        File file = File.createTempFile("imagem", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Cor do pixel (10, 10) do componente pintado. */
    private static Color pixel(JComponent component) throws Exception {
        // The component is 40 by 40 and shows a single-colour 20 by 20 image. The tests expect
        // this point to have the image's colour.
        return new Color(Gui.paint(component).getRGB(10, 10));
    }

    /**
     * Reads the bytes through plain JDBC, bypassing the query, to see what was really stored. The
     * result of rs.next is not checked, so an id with no row makes getBytes throw.
     */
    private byte[] stored(int id) throws Exception {
        try (PreparedStatement st = connection.getConnection().prepareStatement("SELECT imagem FROM foto WHERE id = ?")) {
            st.setInt(1, id);
            ResultSet rs = st.executeQuery();
            rs.next();
            return rs.getBytes(1);
        }
    }

    @Before
    public void createTable() throws Exception {
        red = png(Color.RED);
        blue = png(Color.BLUE);
        connection = H2.connect("CREATE TABLE foto (id INT PRIMARY KEY, imagem VARBINARY(10000))");
        // Row 1 is inserted with a prepared statement so the PNG's bytes go in as a binary
        // parameter.
        try (PreparedStatement st = connection.getConnection().prepareStatement("INSERT INTO foto VALUES (1, ?)")) {
            st.setBytes(1, Files.readAllBytes(red.toPath()));
            st.execute();
        }
        query = H2.newQuery(connection, "SELECT * FROM foto ORDER BY id");
    }

    private void showAndExecQuery(JComponent image) throws Exception {
        // Without a preferred size the packed control could be given zero size, and Gui.paint
        // could not build its image.
        image.setPreferredSize(new java.awt.Dimension(40, 40));
        frame = Gui.show(image);
        onEdt(() -> query.execQuery());
    }

    @After
    public void close() throws Exception {
        onEdt(() -> frame.dispose());
    }

    @Test
    public void imageBlobShowsSetsAndSavesTheField() throws Exception {
        JDBImageBlob image = new JDBImageBlob();
        image.setFieldName("imagem");
        image.setJDBQuery(query);
        showAndExecQuery(image);
        assertEquals(Color.RED, pixel(image));

        // A missing file is expected to open a message dialog, answered OK here. The query must
        // not enter edit, and the red image stays.
        Gui.answerNextDialog(javax.swing.JOptionPane.OK_OPTION);
        onEdt(() -> image.setImageFromFile(blue.getPath() + ".nao_existe"));
        assertFalse(query.isEditing());
        assertEquals(Color.RED, pixel(image));

        File out = File.createTempFile("saida", ".png");
        out.deleteOnExit();
        onEdt(() -> query.insert());
        // On a new row with no image, saveToFile is expected to return false and write nothing.
        assertFalse(image.saveToFile(out.getPath()));
        query.setNewCurrentFieldValue("id", "2");
        onEdt(() -> image.setImageFromFile(blue.getPath()));
        assertEquals(Color.BLUE, pixel(image));
        // The saved row 2 must hold exactly the bytes of the blue file, not a re-encoded image.
        onEdt(() -> query.save());
        assertArrayEquals(Files.readAllBytes(blue.toPath()), stored(2));

        onEdt(() -> query.first());
        assertEquals(Color.RED, pixel(image));
        // Back on row 1, saveToFile is expected to write the stored red bytes unchanged.
        assertTrue(image.saveToFile(out.getPath()));
        assertArrayEquals(Files.readAllBytes(red.toPath()), Files.readAllBytes(out.toPath()));
    }

    @Test
    public void deprecatedImageEditsTheField() throws Exception {
        JDBImage image = new JDBImage();
        image.setFieldName("imagem");
        image.setJDBQuery(query);
        // Before the query runs there is no image, so saveToFile is expected to return false.
        assertFalse(image.saveToFile(File.createTempFile("saida", ".png").getPath()));
        showAndExecQuery(image);
        assertEquals(Color.RED, pixel(image));

        // Unlike the insert case above, loading a file here is expected to start the edit by
        // itself.
        onEdt(() -> image.setImageFromFile(blue.getPath()));
        assertTrue(query.isEditing());
        onEdt(() -> query.save());

        assertArrayEquals(Files.readAllBytes(blue.toPath()), stored(1));
        assertEquals(Color.BLUE, pixel(image));
    }

    @Test
    public void pictureShowsAFileAndSavesIt() throws Exception {
        // This control has no query. It only shows the file set by setPicturePath and saves that
        // file's bytes.
        JDBPicture picture = new JDBPicture();
        picture.setPreferredSize(new java.awt.Dimension(40, 40));
        frame = Gui.show(picture);
        onEdt(() -> picture.setPicturePath(blue.getPath()));
        assertEquals(Color.BLUE, pixel(picture));

        File out = File.createTempFile("saida", ".png");
        out.deleteOnExit();
        assertTrue(picture.saveToFile(out.getPath()));
        assertArrayEquals(Files.readAllBytes(blue.toPath()), Files.readAllBytes(out.toPath()));
    }
}
