package lib.jdb.jdbsqlrepository;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * Repositório de arquivos com as SQLs usadas pela JDBQuery, JDBUpdate e
 * JDBUpdateTransaction (propriedades useSQLFile e SQLFileName).
 */
public class JDBSQLRepository implements Serializable {

    /**
     * Retorna o conteúdo do arquivo com a SQL.
     */
    public String getFileContent(String fileName) throws FileNotFoundException, IOException {
        try (FileInputStream file = new FileInputStream(fileName)) {
            return new String(file.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
