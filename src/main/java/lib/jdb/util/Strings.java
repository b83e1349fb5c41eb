package lib.jdb.util;

import java.text.Normalizer;
import java.util.Vector;

/**
 * Funções de tratamento de strings usadas pelos componentes da biblioteca.
 */
public class Strings {

    /**
     * Retorna o texto sem os acentos: "José" retorna "Jose".
     */
    public static String removeAccent(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * Retorna as palavras que estão entre os delimitadores: para o texto
     * "\"nome\" \"email\"" e o delimitador '"' retorna [nome, email].
     */
    public static Vector<String> turnStringOfWordsIntoVectorOfWords(String text, char delimiter) {
        Vector<String> words = new Vector<String>();
        String[] pieces = text.split(java.util.regex.Pattern.quote(String.valueOf(delimiter)), -1);
        for (int i = 1; i < pieces.length - 1; i += 2) {
            words.add(pieces[i]);
        }
        return words;
    }

    /**
     * Retorna as palavras do texto separadas por espaços em branco: para o
     * texto "12 null 4" retorna [12, null, 4].
     */
    public static Vector<String> turnStringOfWordsIntoVectorOfWords(String text) {
        Vector<String> words = new Vector<String>();
        for (String word : text.trim().split("\\s+")) {
            if (!word.equals("")) {
                words.add(word);
            }
        }
        return words;
    }

    /**
     * Indica se a palavra, entre os delimitadores, está na cadeia de palavras,
     * sem diferenciar maiúsculas de minúsculas.
     */
    public static boolean checkWordIntoChainOfWords(String word, String chain, char delimiter) {
        String delimitedWord = delimiter + word + delimiter;
        return chain.toUpperCase().contains(delimitedWord.toUpperCase());
    }
}
