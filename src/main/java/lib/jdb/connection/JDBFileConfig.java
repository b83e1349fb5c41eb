package lib.jdb.connection;

import java.util.Properties;

/**
 * Esta classe é utilizada para efetuar a leitura dos dados de configuração da
 * conexão de um determinado banco de dados.
 */
public class JDBFileConfig {

    private String driver = null;
    private String url = null;
    private String user = null;
    private String password = null;
    private Properties properties = null;

    /**
     * Construtor objeto da classe.
     */
    public JDBFileConfig() {
        this.properties = new Properties();
    }

    /**
     * Efetua a leitura do arquivo de configuração com as informações da
     * conexão com o Banco de Dados.
     */
    public void configure(String filePath) throws JDBFileConfigException {
        try {
            java.io.FileInputStream file = new java.io.FileInputStream(filePath);
            this.properties.load(file);
            this.driver = this.properties.getProperty("driver");
            this.properties.remove("driver");

            this.url = this.properties.getProperty("url");
            this.properties.remove("url");
            this.user = this.properties.getProperty("user");
            this.password = this.properties.getProperty("password");
        } catch (java.io.FileNotFoundException e) {
            throw new JDBFileConfigException("Ocorreu um erro ao acessar o arquivo com as configurações do Banco. \n\n" + e.getMessage());
        } catch (SecurityException e) {
            throw new JDBFileConfigException("Ocorreu um erro ao acessar o arquivo com as configurações do Banco. \n\n" + e.getMessage());
        } catch (java.io.IOException e) {
            throw new JDBFileConfigException("Ocorreu um erro ao acessar o arquivo com as configurações do Banco. \n\n" + e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new JDBFileConfigException("Ocorreu um erro ao acessar o arquivo com as configurações do Banco. \n\n" + e.getMessage());
        } catch (Exception e) {
            throw new JDBFileConfigException("Ocorreu um erro ao acessar o arquivo com as configurações do Banco. \n\n" + e.getMessage());
        }
    }

    /**
     * Retorna o driver utilizado para recuperação de dados do Banco de Dados.
     */
    public String getDriver() {
        return this.driver;
    }

    /**
     * Retorna a string utilizada para conexão com um Banco de Dados.
     */
    public String getUrl() {
        return this.url;
    }

    /**
     * Retorna o usuário para acesso a rede e, consequentemente, ao Banco de
     * Dados.
     */
    public String getUser() {
        return this.user;
    }

    /**
     * Retorna a senha para acesso a rede e, consequentemente, ao Banco de
     * Dados.
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * Retorna um objeto properties com os dados para conexão com o Banco de
     * Dados.
     */
    public Properties getProperties() {
        return this.properties;
    }
}
