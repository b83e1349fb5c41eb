/*
 * Converts date strings from one SimpleDateFormat pattern to another by parsing into a
 * java.sql.Date and formatting that value back out. formatStrDate chains the two conversions, and
 * every failure reaches the caller as an IllegalArgumentException.
 */
package lib.jdb.util.calendar;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public abstract class CalendarUtil {
    
    public static String formatStrDate(String inputDate, String inputPattern, String outputPattern) {
        try {
            Date SQLDate = StrDateToSQLDate(inputDate, inputPattern);
            return SQLDateToStrDate(SQLDate, outputPattern);
        } catch (IllegalArgumentException ex) {
            throw new IllegalArgumentException(ex.getMessage());
        }
    }

    public static Date StrDateToSQLDate(String srtDate, String inputPattern) {
        try {
            // A new formatter is built on each call. A malformed pattern throws
            // IllegalArgumentException from this constructor; that is not caught here, so it
            // propagates with its own message.
            SimpleDateFormat formatInput = new SimpleDateFormat(inputPattern);
            // The parsed value's milliseconds are kept whole, so any time of day the pattern reads
            // stays in the result.
            return new Date(formatInput.parse(srtDate).getTime());
        } catch (NullPointerException ex) {
            throw new IllegalArgumentException("Valor inválido para o argumento srtDate ou inputPattern.");
        } catch (ParseException ex) {
            throw new IllegalArgumentException("Valor inválido para o argumento srtDate ou inputPattern.");
        }
    }

    public static String SQLDateToStrDate(Date SQLDate, String outputPattern) {
        try {
            SimpleDateFormat formatOutput = new SimpleDateFormat(outputPattern);          
            return formatOutput.format(SQLDate);
        } catch (NullPointerException ex) {
            throw new IllegalArgumentException("O argumento outputPattern não deve ser null.");
        } catch (IllegalArgumentException ex) {
            // Reached when the constructor rejects the pattern's syntax, for example a pattern
            // containing an unquoted letter that SimpleDateFormat does not define.
            throw new IllegalArgumentException(outputPattern + " não corresponde " +
                                               "a um valor válido para o argumento outputFormat.");
        }    
    }

}
