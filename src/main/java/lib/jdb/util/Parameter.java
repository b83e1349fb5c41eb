/*
 * Holds named text values and substitutes them for {$name} placeholders in a string, either by
 * plain text replacement or by building a JDBC PreparedStatement whose placeholders become bound
 * "?" markers. Names and values live in two parallel vectors kept at matching indexes, so each add
 * or remove touches both and a name's index also locates its value. Names are matched
 * case-sensitively when stored; the IgnoreCase methods and the ignoreCase flag only relax the
 * matching against the text. Parameters are applied in the order they were added.
 */
package lib.jdb.util;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/**
 * <p>
 * Essa classe é usada para realizar a troca de strings em um texto baseado em um código definido em forma de
 * parametros.<br/>
 * Dado a string "Algum texto no valor de {@code {$valor}}", e o parâmetro "valor" como sendo "220", a string
 * retornará "Algum texto no valor de 220" conforme o uso da função {@code shiftParametersForValues(String text)}.
 *
 */
public class Parameter
{
    /**
     * Parallel to parameterValues: the name at index i owns the value at index i. Names are unique
     * and never null or empty, since addParameter rejects both.
     */
    private Vector<String> parameters;
    private Vector<String> parameterValues;

    public Parameter()
    {
        parameters = new Vector<String>();
        parameterValues = new Vector<String>();
    }

    /**
     * Appends a new name at the end. A null value is stored as "", while a repeated name (exact,
     * case-sensitive match) raises ParameterException instead of overwriting the old value.
     */
    public void addParameter(String parameterName, String parameterValue)
    {
        if (parameterName == null || parameterName.equals(""))
        {
            throw new IllegalArgumentException("Argumento \"parameterName\" inválido.");
        }

        if (parameterValue == null)
        {
            parameterValue = "";
        }

        int index = parameters.indexOf(parameterName);

        if (index == -1)
        {
            parameters.add(parameterName);
            parameterValues.add(parameterValue);
        }
        else
        {
            throw new ParameterException("Já existe um parâmetro com esse nome: " + parameterName);
        }
    }

    /**
     * Replaces the value of an existing name. Unlike addParameter, a null or empty value is
     * rejected here, so a value can only become "" by removing the parameter and adding it again.
     */
    public void setParameterValue(String parameterName, String parameterValue)
    {
        if (parameterName == null || parameterName.equals(""))
        {
            throw new IllegalArgumentException("Argumento de entrada inválido.");
        }

        if (parameterValue == null || parameterValue.equals(""))
        {
            throw new IllegalArgumentException("Argumento de entrada inválido.");
        }

        int index = parameters.indexOf(parameterName);

        if (index == -1)
        {
            throw new ParameterException("Não existe parâmetro com esse nome: " + parameterName);
        }

        parameterValues.setElementAt(parameterValue, index);
    }

    public void setParameterValue(int parameterIndex, String parameterValue)
    {
        if (parameterIndex < 0 || parameterIndex >= parameters.size())
        {
            throw new IndexOutOfBoundsException("parameterIndex < 0 || parameterIndex >= parameters.size()");
        }

        if (parameterValue == null || parameterValue.equals(""))
        {
            throw new IllegalArgumentException("Argumento de entrada inválido.");
        }

        parameterValues.setElementAt(parameterValue, parameterIndex);
    }

    /**
     * Removing shifts every later parameter down one index in both vectors, so indexes taken
     * earlier from getParameterIndex are stale after a removal.
     */
    public void removeParameter(String parameterName)
    {
        int index = parameters.indexOf(parameterName);

        if (index != -1)
        {
            parameters.removeElementAt(index);
            parameterValues.removeElementAt(index);
        }
        else
        {
            throw new ParameterException("Não existe parâmetro com esse nome: " + parameterName);
        }
    }

    public void removeParameter(int parameterIndex)
    {
        if (parameterIndex >= 0 && parameterIndex < parameters.size())
        {
            parameters.removeElementAt(parameterIndex);
            parameterValues.removeElementAt(parameterIndex);
        }
        else
        {
            throw new IndexOutOfBoundsException("parameterIndex < 0 || parameterIndex >= parameters.size()");
        }
    }

    public void removeAllParameters()
    {
        parameters.removeAllElements();
        parameterValues.removeAllElements();
    }

    public String getParameterValue(String parameterName)
    {
        int index = parameters.indexOf(parameterName);

        if (index != -1)
        {
            return parameterValues.get(index);
        }
        else
        {
            throw new ParameterException("Não existe parâmetro com esse nome: " + parameterName);
        }
    }

    public String getParameterValue(int parameterIndex)
    {
        if (parameterIndex >= 0 && parameterIndex < parameters.size())
        {
            return parameterValues.get(parameterIndex);
        }
        else
        {
            throw new IndexOutOfBoundsException("parameterIndex < 0 || parameterIndex >= parameters.size()");
        }
    }

    /**
     * Returns -1 rather than throwing when the name is absent, unlike the other name-based
     * lookups.
     */
    public int getParameterIndex(String parameterName)
    {
        int index = parameters.indexOf(parameterName);

        return index;
    }

    public String getParameterName(int parameterIndex)
    {
        if (parameterIndex >= 0 && parameterIndex < parameters.size())
        {
            return parameters.get(parameterIndex);
        }
        else
        {
            throw new IndexOutOfBoundsException("parameterIndex < 0 || parameterIndex >= parameters.size()");
        }
    }

    public int getParameterQuantity()
    {
        return parameters.size();
    }

    /**
     * Replaces each occurrence of {$name} with its value, one parameter at a time in insertion
     * order. The search resumes just past the inserted value, so a value containing its own
     * placeholder is not rescanned: name "a" with value "{$a}" turns "x{$a}" into "x{$a}" and
     * stops. A value holding a later parameter's placeholder is still replaced in that later pass.
     */
    public String shiftParametersForValues(String text)
    {
        String param;
        String paramValue;
        int index = 0;

        for (int i = 0; i < parameters.size(); i++)
        {
            param = "{$" + (parameters.get(i)) + "}";
            paramValue = parameterValues.get(i);

            index = text.indexOf(param);

            while (index != -1)
            {
                StringBuffer sb = new StringBuffer(text);
                sb.replace(index, index + param.length(), paramValue);
                text = sb.toString();
                index = text.indexOf(param, index + paramValue.length());
            }
        }

        return text;
    }

    /**
     * Works like shiftParametersForValues, but each search runs on a lowercased copy against a
     * lowercased placeholder. The replacement is made in the original text, so case outside the
     * placeholders is kept.
     */
    public String shiftParametersForValuesIgnoreCase(String text)
    {
        String param;
        String paramValue;
        int index = 0;

        for (int i = 0; i < parameters.size(); i++)
        {
            param = "{$" + parameters.get(i).toLowerCase() + "}";
            paramValue = parameterValues.get(i);

            index = text.toLowerCase().indexOf(param);

            while (index != -1)
            {
                StringBuffer sb = new StringBuffer(text);
                sb.replace(index, index + param.length(), paramValue);
                text = sb.toString();
                index = text.toLowerCase().indexOf(param, index + paramValue.length());
            }
        }

        return text;
    }

    /**
     * Prepara o comando SQL do texto na conexão de {@code statement}, com o mesmo tipo e concorrência de ResultSet,
     * e fecha {@code statement}, que o PreparedStatement devolvido substitui.<br/>
     * Cada parâmetro do texto, {@code {$nome}} ou entre aspas simples {@code '{$nome}'}, vira "?" e o seu valor é
     * passado ao PreparedStatement, para que nunca seja lido como parte do comando. Fora das aspas, o valor "NULL"
     * continua sendo o NULL do SQL, e um número é passado como número.
     */
    public PreparedStatement prepareStatement(Statement statement, String text, boolean ignoreCase)
            throws SQLException
    {
        StringBuilder sql = new StringBuilder();
        Vector<Object> values = new Vector<Object>();
        int index = 0;

        // as quebras de linha viram espaços, como no getSQL() de JDBQuery, JDBUpdate e JDBUpdateTransaction
        text = text.replace('\n', ' ');

        // Scans one character at a time. At each position the first parameter whose placeholder
        // matches there is consumed. The quoted form is tried before the bare one, so the
        // surrounding quotes are dropped along with the placeholder.
        while (index < text.length())
        {
            int length = 0;

            for (int i = 0; i < parameters.size() && length == 0; i++)
            {
                String param = "{$" + parameters.get(i) + "}";
                String value = parameterValues.get(i);

                if (text.regionMatches(ignoreCase, index, "'" + param + "'", 0, param.length() + 2))
                {
                    length = param.length() + 2;
                    // A quoted value is always bound as a string, even when it reads "NULL" or a
                    // number.
                    values.add(value);
                }
                else if (text.regionMatches(ignoreCase, index, param, 0, param.length()))
                {
                    length = param.length();
                    // For a bare value, "NULL" in any case binds SQL NULL, and text made of an
                    // optional minus, digits and optional decimals binds a BigDecimal. Anything
                    // else binds as a string. For example, "id = {$id}" with id "42" yields "id =
                    // ?" with BigDecimal 42 at position 1.
                    values.add(value.equalsIgnoreCase("NULL") ? null
                            : value.matches("-?\\d+(\\.\\d+)?") ? new BigDecimal(value) : value);
                }
            }

            if (length == 0)
            {
                sql.append(text.charAt(index++));
            }
            else
            {
                sql.append('?');
                index += length;
            }
        }

        PreparedStatement preparedStatement = statement.getConnection().prepareStatement(sql.toString(),
                statement.getResultSetType(), statement.getResultSetConcurrency());

        // Values were collected in text order, so position i + 1 matches the i-th "?" of the built
        // SQL.
        for (int i = 0; i < values.size(); i++)
        {
            if (values.get(i) == null)
            {
                preparedStatement.setNull(i + 1, Types.NULL);
            }
            else
            {
                preparedStatement.setObject(i + 1, values.get(i));
            }
        }

        // The original statement is closed only after preparing and binding, because its
        // connection and ResultSet settings were read above.
        statement.close();

        return preparedStatement;
    }

    /**
     * Plain case-sensitive substring test for {$name}. It does not require the name to be
     * registered in this object.
     */
    public boolean checkIfParameterExist(String parameterName, String text)
    {
        String param = "{$" + parameterName + "}";
        int index = text.indexOf(param);
        if (index != -1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean checkIfParameterExistIgnoreCase(String parameterName, String text)
    {
        String param = "{$" + parameterName.toLowerCase() + "}";
        int index = text.toLowerCase().indexOf(param);
        if (index != -1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Lists one "name - value" line per parameter, then a blank line and the raw contents of both
     * vectors.
     */
    public String toString()
    {
        String outPut = "";
        for (int i = 0; i < this.getParameterQuantity(); i++)
        {
            outPut += this.getParameterName(i) + " - " + this.getParameterValue(i) + "\n";
        }

        return outPut + "\n" + this.parameters.toString() + "\n" + this.parameterValues.toString();
    }
}
