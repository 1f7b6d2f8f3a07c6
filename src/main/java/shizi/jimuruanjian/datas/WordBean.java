/*
 * Plain getter-only holders. data holds one WordInfo per word, each with a name, a description, an
 * initial, a picture location and a speech resource name.
 */
package shizi.jimuruanjian.datas;

import java.util.List;

/**
 * The contents of assets/words.json, filled by Gson.
 */
public class WordBean {
    /**
     * Stays null when the JSON has no data field, since Gson leaves absent fields at their
     * defaults.
     */
    private List<WordInfo> data;

    public List<WordInfo> getData() {
        return data;
    }

    public static class WordInfo {
        private String name;
        private String wordDesc;
        private String initial;
        private String logoUrl;
        private String speechUri;

        public String getName() {
            return name;
        }

        public String getwordDesc() {
            return wordDesc;
        }

        public String getInitial() {
            return initial;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getSpeechUri() {
            return speechUri;
        }
    }
}
