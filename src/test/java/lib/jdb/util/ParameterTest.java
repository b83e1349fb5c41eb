/*
 * Tests Parameter, a named list of values that replaces {$name} placeholders in SQL text.
 * shiftParametersForValues leaves a placeholder unchanged when its case differs from the stored
 * name, while shiftParametersForValuesIgnoreCase matches any case. Every occurrence of a name is
 * replaced. Adding a name twice, or setting, reading or removing an unknown name, throws
 * ParameterException.
 */
package lib.jdb.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class ParameterTest {

    @Test
    public void parametersAreAddedSetRemovedAndShifted() {
        Parameter parameters = new Parameter();
        parameters.addParameter("id", "1");
        // The value carries its own quotes, and they are copied into the SQL as they are.
        parameters.addParameter("Nome", "'Ana'");
        parameters.setParameterValue("id", "2");

        assertEquals("2", parameters.getParameterValue("id"));
        assertEquals("WHERE id = 2 AND nome = 'Ana'",
                parameters.shiftParametersForValues("WHERE id = {$id} AND nome = {$Nome}"));
        assertEquals("WHERE id = {$ID} AND nome = {$nome}",
                parameters.shiftParametersForValues("WHERE id = {$ID} AND nome = {$nome}"));
        assertEquals("WHERE id = 2 AND nome = 'Ana'",
                parameters.shiftParametersForValuesIgnoreCase("WHERE id = {$ID} AND nome = {$nome}"));
        assertEquals("2 OR 2", parameters.shiftParametersForValues("{$id} OR {$id}"));
        assertEquals("2 OR 2", parameters.shiftParametersForValuesIgnoreCase("{$ID} OR {$id}"));

        parameters.removeParameter("id");
        assertEquals(1, parameters.getParameterQuantity());
        // getParameterIndex returns -1 for a name that is no longer present.
        assertEquals(-1, parameters.getParameterIndex("id"));
    }

    @Test
    public void aDuplicateOrUnknownNameThrows() {
        Parameter parameters = new Parameter();
        parameters.addParameter("id", "1");
        String[] failures = new String[4];
        Runnable[] calls = {
            () -> parameters.addParameter("id", "2"),
            () -> parameters.setParameterValue("x", "2"),
            () -> parameters.getParameterValue("x"),
            () -> parameters.removeParameter("x")
        };
        // Each call runs in its own try, so one throw does not skip the rest. A slot stays null if
        // its call does not throw, and the matching assertion then fails.
        for (int i = 0; i < calls.length; i++) {
            try {
                calls[i].run();
            } catch (ParameterException e) {
                failures[i] = e.getMessage();
            }
        }
        assertEquals("Já existe um parâmetro com esse nome: id", failures[0]);
        assertEquals("Não existe parâmetro com esse nome: x", failures[1]);
        assertEquals("Não existe parâmetro com esse nome: x", failures[2]);
        assertEquals("Não existe parâmetro com esse nome: x", failures[3]);
    }
}
