/*
 * Tests helper classes: Strings removes accents and splits lists of words, CalendarUtil converts
 * between text and java.sql.Date using given patterns, and JDBCTypes maps JDBC type codes to Java
 * type names. Bad input to CalendarUtil must throw IllegalArgumentException.
 */
package lib.jdb.util;

import static org.junit.Assert.*;

import java.sql.Date;
import java.sql.Types;
import java.util.Arrays;

import lib.jdb.sql.JDBCTypes;
import lib.jdb.util.calendar.CalendarUtil;
import org.junit.Test;

public class UtilTest {

    @Test
    public void stringsSplitCheckAndRemoveAccents() {
        assertEquals("Jose Acao", Strings.removeAccent("José Ação"));
        // With a delimiter, words are taken from between the quote characters. Without one, runs
        // of spaces separate words, and leading or trailing spaces give no empty words.
        assertEquals(Arrays.asList("name", "email"), Strings.turnStringOfWordsIntoVectorOfWords("\"name\" \"email\"", '"'));
        assertEquals(Arrays.asList("12", "null", "4"), Strings.turnStringOfWordsIntoVectorOfWords(" 12  null 4 "));
        // Whole words are matched without regard to case, so EMAIL matches email but mail does
        // not.
        assertTrue(Strings.checkWordIntoChainOfWords("EMAIL", "\"name\" \"email\"", '"'));
        assertFalse(Strings.checkWordIntoChainOfWords("mail", "\"name\" \"email\"", '"'));
    }

    @Test
    public void calendarUtilConvertsDates() {
        Date date = CalendarUtil.StrDateToSQLDate("31/12/2020", "dd/MM/yyyy");
        assertEquals(Date.valueOf("2020-12-31"), date);
        assertEquals("2020-12-31", CalendarUtil.SQLDateToStrDate(date, "yyyy-MM-dd"));
        // formatStrDate reads the date with the first pattern and writes it with the second.
        assertEquals("12/31/2020", CalendarUtil.formatStrDate("31/12/2020", "dd/MM/yyyy", "MM/dd/yyyy"));
    }

    @Test
    public void calendarUtilRejectsBadInput() {
        // Unparsable text, a null date, an invalid pattern letter and a null pattern each must
        // throw IllegalArgumentException with a message. fail() runs only if a call returns
        // normally.
        Runnable[] calls = {
            () -> CalendarUtil.StrDateToSQLDate("não é data", "dd/MM/yyyy"),
            () -> CalendarUtil.StrDateToSQLDate(null, "dd/MM/yyyy"),
            () -> CalendarUtil.SQLDateToStrDate(Date.valueOf("2020-12-31"), "qq"),
            () -> CalendarUtil.formatStrDate("31/12/2020", "dd/MM/yyyy", null)
        };
        for (Runnable call : calls) {
            try {
                call.run();
                fail();
            } catch (IllegalArgumentException e) {
                assertNotNull(e.getMessage());
            }
        }
    }

    @Test
    public void jdbcTypesNamesAndRecognition() {
        assertEquals("String", JDBCTypes.getJavaTypeName(Types.VARCHAR));
        assertEquals("BigDecimal", JDBCTypes.getJavaTypeName(Types.DECIMAL));
        assertEquals("java.sql.Timestamp", JDBCTypes.getJavaTypeName(Types.TIMESTAMP));
        // Types with no mapping, such as BLOB, get the name "Object" and are not recognized.
        assertEquals("Object", JDBCTypes.getJavaTypeName(Types.BLOB));
        assertTrue(JDBCTypes.isRecognizedType(Types.BIGINT));
        assertFalse(JDBCTypes.isRecognizedType(Types.BLOB));
    }
}
