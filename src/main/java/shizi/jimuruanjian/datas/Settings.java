/*
 * Holds two user options, whether English descriptions are shown and a text size kept as a string,
 * in a Serializable bean with plain getters and setters.
 */
package shizi.jimuruanjian.datas;

import java.io.Serializable;

public class Settings implements Serializable {
    private boolean showEn;
    private String textSize;

    public boolean getShowEn() {
        return showEn;
    }

    public void setShowEn(boolean showEn) {
        this.showEn = showEn;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }
}
