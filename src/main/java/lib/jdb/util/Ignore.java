package lib.jdb.util;

import java.io.Serializable;

/**
 * Marcador usado pela JDBQuery para indicar que o campo não deve ser gravado
 * (simula uma operação de IGNORE do MYSQL).
 */
public class Ignore implements Serializable {
}
