package lib.jdb.control.jdbpicture;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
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

/**
 * Componente para exibição de imagens.
 */
public class JDBPicture extends JPanel{
    
    private Image picture = null;
    private byte[] pictureBytes = null;
    private File pictureFile = null;
    private Integer pictureWidth = null;
    private Integer pictureHeight = null;
    private Integer pictureSizePercentage = null;
    private boolean showOnCenter = false;
    private boolean fitToPanel = false;
    
    /**
     * Nova instância com borda.
     */
    public JDBPicture(){
        setBorder(BorderFactory.createLineBorder( new Color( 153, 153, 153 )));
    }
    
    /**
     * Nova instância com borda.
     * @param isDoubleBuffered 
     */
    public JDBPicture(boolean isDoubleBuffered){
        super(isDoubleBuffered);
        setBorder(BorderFactory.createLineBorder( new Color( 153, 153, 153 )));
    }
    
    /**
     * Caminho do arquivo da imagem exibida.
     * @return 
     */
    public File getPictureFile() {
        return pictureFile;
    }
    
    /**
     * Carrega e exibe a imagem a partir do caminho especificado, se válido.
     * @param filePath 
     */
    public void setPictureFile(File filePath) {
        this.pictureFile = filePath;
        setPictureFromFile();
    }
    
    /**
     * Caminho do arquivo da imagem exibida.
     * @return 
     */
    public String getPicturePath() {
        return pictureFile.getAbsolutePath();
    }
    
    /**
     * Carrega e exibe a imagem a partir do caminho especificado, se válido.
     * @param filePath 
     */
    public void setPicturePath(String filePath) {
        this.pictureFile = new File(filePath);
        setPictureFromFile();
    }

    /**
     * Altura a ser usada na exibição da imagem.
     * @return 
     */
    public Integer getPictureHeight() {
        return pictureHeight;
    }

    /**
     * Altura a ser usada na exibição da imagem.
     * @param height  
     */
    public void setPictureHeight(Integer height) {
        this.pictureHeight = height; // seta a variável de altura da imagem
        this.repaint(); // Atualiza o componente
    }

    /**
     * Largura a ser usada na exibição da imagem.
     * @return 
     */
    public Integer getPictureWidth() {
        return pictureWidth;
    }

    /**
     * Largura a ser usada na exibição da imagem.
     * @param width 
     */
    public void setPictureWidth(Integer width) {
        this.pictureWidth = width; // seta a variável de largura da imagem
        this.repaint(); // Atualiza o componente
    }

    /**
     * Percentual a ser aplicado sobre a largura e altura atuais da imagem.
     * @return 
     */
    public Integer getPictureSizePercentage() {
        return pictureSizePercentage;
    }

    /**
     * Percentual a ser aplicado sobre a largura e altura atuais da imagem.
     * @param percentage 
     */
    public void setPictureSizePercentage(Integer percentage) {
        this.pictureSizePercentage = percentage; // seta a variável de percentual
        this.repaint(); // Atualiza o componente
    }

    /**
     * Indica se a imagem será exibida de modo a se encaixar no painel.
     * @return <b>true</b> se a imagem for exibida de modo a se encaixar no painel.
     * <b>false</b> não
     */
    public boolean isFitToPanel() {
        return fitToPanel;
    }

    /**
     * Define se a imagem será exibida de modo a se encaixar no painel.
     * @param fitToPanel <b>true</b> para se encaixar. <b>false</b> não
     */
    public void setFitToPanel(boolean fitToPanel) {
        this.fitToPanel = fitToPanel;
        if (fitToPanel){
            this.showOnCenter = false; // se true, seta "showOnCenter" como falso
        }
        this.repaint(); // Atualiza o componente
    }

    /**
     * Indica se a imagem será exibida na posição central do painel.
     * <b>Obs.:</b> não é válido quando "FitToPanel" está habilitado, e se
     * "ShowOnCenter" estiver "false", a imagem será exibida na posição 0, 0.
     * @return <b>true</b> se a imagem for exibida no centro.
     * <b>false</b> não
     */
    public boolean isShowOnCenter() {
        return showOnCenter;
    }

    /**
     * Define se a imagem será exibida na posição central do painel.
     * <b>Obs.:</b> não é válido quando "FitToPanel" está habilitado, e se
     * "ShowOnCenter" estiver "false", a imagem será exibida na posição 0, 0.
     * @param showOnCenter <b>true</b> para exibir na posição central.
     * <b>false</b> não
     */
    public void setShowOnCenter(boolean showOnCenter) {
        this.showOnCenter = showOnCenter;
        if (showOnCenter){
            this.fitToPanel = false; // se true, seta "FitToPanel" como false
        }
        this.repaint(); // Atualiza o componente
    }
    
    @Override
    public void paint(Graphics g){
        super.paint(g);
        if(pictureBytes != null){
            picture = new ImageIcon(pictureBytes).getImage();
            Integer imgWidth = pictureWidth; // Variável de largura da imagem
            Integer imgHeight = pictureHeight; // Variável de altura da imagem
            Integer imgSizePercentage = pictureSizePercentage; // Variável de percentual de tamanho da imagem
            if(pictureWidth == null){ // se a largura em pixels está vazia
                imgWidth = picture.getWidth(null); // imgWidth é igual a largura original da imagem
            }
            if(pictureHeight == null){ // se a altura em pixels está vazia
                imgHeight = picture.getHeight(null); // imgHeight é igual a altura original da imagem
            }
            if(pictureSizePercentage != null){ // se o percentual não está vazio
                // imgWidth é igual a largura original * o percentual dividido por 100
                imgWidth = picture.getWidth(null) * imgSizePercentage / 100;
                // imgHeight é igual a altura original * o percentual dividido por 100
                imgHeight = picture.getHeight(null) * imgSizePercentage / 100;
            }
            // Variáveis de largura e altura da área do componente:
            // Obtém a largura da área
            int jPanelWidth = this.getWidth();
            // Obtém a altura da área
            int jPanelHeight = this.getHeight();
            // Algoritmo para centralizar a imagem
            int x = (jPanelWidth - imgWidth)/2; // obtém a posição X
            int y = (jPanelHeight - imgHeight)/2; // obtém a posição Y
            if(fitToPanel == true){ // Se "fitToPanel" estiver true
                // A imagem será exibida na área do componente
                g.drawImage(picture, 0, 0, this.getWidth(), this.getHeight(), this);
            }else{ // Se "fitToPanel" estiver false
                if(showOnCenter == true){ // Se "showOnCenter" estiver true
                    // A imagem será exibida de acordo com o especificado.
                    // Se não for especificado, conforme a largura e altura originais,
                    // localizado na posição central da área
                    g.drawImage(picture, x, y, imgWidth, imgHeight, this);
                }else{ // Se "showOnCenter" estiver false
                    // A imagem será exibida de acordo com o especificado.
                    // Se não for especificado, conforme a largura e altura originais,
                    // localizado na posição (0, 0) da área
                    g.drawImage(picture, 0, 0, imgWidth, imgHeight, this);
                }
            }
            // Restando memória
            g.dispose();
        }else{
            g.drawImage(null, 0, 0, this); // Não há imagem a ser exibida
            // Restando memória
            g.dispose();
        }
    }
    
    /**
     * Obtém a imagem a partir do caminho de arquivo e exibe-a.
     */
    public void setPictureFromFile(){
        pictureBytes = getBytesFromFile();
        this.repaint();
    }
    
    /**
     * Salva a stream do objeto (arquivo) em um arquivo especificado.
     * @param fileName
     * @return  
     */
    public boolean saveToFile(String fileName){
        if(pictureBytes == null){
            return false; // não há imagem a salvar
        }
        try{
            File file = new File(fileName);
            OutputStream os = new FileOutputStream(file);
            int len = pictureBytes.length;
            os.write(pictureBytes, 0, len);
            os.flush();
            os.close();
            return true;
        }catch(IOException e){
            JOptionPane.showMessageDialog(null,e.getMessage());
            return false;
        }
    }
    
    /**
     * Obtém um arquivo e transforma em um vetor de bytes.
     * @return byte[] contendo o objeto (arquivo).
     */
    private byte[] getBytesFromFile(){
        try{
            if(pictureFile == null){
                throw new IOException("Arquivo de imagem inválido.");
            }
            InputStream is = new FileInputStream(pictureFile);
            long fileLength = this.pictureFile.length();
            if(fileLength > Integer.MAX_VALUE){
                JOptionPane.showMessageDialog(null,
                        "O arquivo é muito grante./nNão será possível armazená-lo.");
                return null;
            }
            byte[] buf = new byte[(int)fileLength];
            int len;
            int offset = 0;
            do{
                len = is.read(buf, offset, buf.length - offset);
                offset += len;
            }while(len>0);
            is.close();
            return buf;
        }catch(IOException e){
            JOptionPane.showMessageDialog(null,e.getMessage());
            return null;
        }
    }
    
}
