/*
 * Loads the word list by reading the words.json asset as UTF-8 text and parsing it into a WordBean
 * with Gson.
 */
package shizi.jimuruanjian.datas;

import android.app.Activity;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Utils {
    /**
     * Returns null if opening, reading or parsing fails; the stack trace is printed and nothing is
     * rethrown.
     */
    public WordBean readFromAssets(Activity activity) {
        WordBean wordBean = null;
        try
        {
            InputStream in = activity.getAssets().open("words.json");
            String result = readTextFromStream(in);
            Gson gson = new Gson();

            wordBean= gson.fromJson(result,WordBean.class);

            return wordBean;

        }catch(Exception ex){
            ex.printStackTrace();
            return wordBean;
        }

    }

    private String readTextFromStream(InputStream is) throws Exception {
        InputStreamReader input = new InputStreamReader(is,"utf-8");
        BufferedReader bufferedReader = new BufferedReader(input);
        StringBuilder buffer = new StringBuilder();
        String str;
        try {
            // readLine drops line terminators, so lines are joined with nothing between them: the
            // lines '{"a":' and '1}' become '{"a":1}', which is still valid JSON.
            while ((str = bufferedReader.readLine()) != null) {
                buffer.append(str);
            }
        } finally {
            // Closing the reader also closes the asset stream, and the finally block makes this
            // happen even when reading throws.
            bufferedReader.close();
        }
        return buffer.toString();
    }
}
