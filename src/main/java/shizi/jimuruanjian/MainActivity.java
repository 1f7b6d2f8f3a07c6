/*
 * Loads word entries from the app's assets into a shared static list and shows them in a vertical
 * RecyclerView, with an index bar of the distinct initials that scrolls the list to the first word
 * having the tapped initial. The English-display flag is read from the same private preferences
 * file that SettingsActivity writes, and it is handed to the adapter when the adapter is built.
 * The options menu opens the about and settings screens or two external web pages.
 */
package shizi.jimuruanjian;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import shizi.jimuruanjian.datas.RecWordAdapter;
import shizi.jimuruanjian.datas.Utils;
import shizi.jimuruanjian.datas.WordBean;

public class MainActivity extends AppCompatActivity {
    /**
     * Static so other classes can reach the loaded entries; it is replaced each time onCreate
     * runs.
     */
    public static List<WordBean.WordInfo> wordList;
    public static int word_Index=1;
    public RecWordAdapter adapter;
    @BindView(R.id.recView) RecyclerView mRecyclerView;
    /**
     * SettingsActivity also writes this field directly, but the adapter receives the value only
     * when it is constructed in onCreate.
     */
    public static boolean showEn;
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
        ButterKnife.bind(this);
        //从assets中读取文件数据并解析成json
        wordList = new Utils().readFromAssets(MainActivity.this).getData();
        sp=getSharedPreferences("shiziJmrjSetting.txt", Activity.MODE_PRIVATE);
        // Defaults to true when the key has never been saved, matching the default in
        // SettingsActivity.
        showEn=sp.getBoolean("showEn",true);

        RecWordAdapter adapter = new RecWordAdapter(MainActivity.this,showEn);
        adapter.addDatas(wordList);
        final LinearLayoutManager manager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        IndexLayout indexLayout = findViewById(R.id.index_layout);
        // Collects initials without duplicates in order of first appearance, so the index bar
        // follows the list order; for initials A, A, B the bar gets [A, B].
        List<String> indexList = new ArrayList<>();
        for (WordBean.WordInfo wordInfo:wordList){
            if (!indexList.contains(wordInfo.getInitial())){
                indexList.add(wordInfo.getInitial());
            }
        }
        indexLayout.setIndexBarHeightRatio(0.9f);
        indexLayout.getIndexBar().setIndexsList(indexList);
        indexLayout.getIndexBar().setIndexChangeListener(new IndexBar.IndexChangeListener() {
            @Override
            public void indexChanged(String index) {
                // Scans from the top and stops at the first match, with offset 0 placing that word
                // at the top of the view; for entries A, A, B, tapping B scrolls to position 2,
                // and an initial with no match leaves the list where it is.
                for (int i = 0;i < wordList.size();i++){
                    if (index.equals(wordList.get(i).getInitial())){
                        manager.scrollToPositionWithOffset(i,0);
                        break;
                    }
                }
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button is handled before the menu switch and returns at once, so it never reaches
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        switch (item.getItemId()){
            case R.id.item_popup_about:startActivity(new Intent(MainActivity.this,AboutActivity.class));break;
            case R.id.item_popup_settings:startActivity(new Intent(MainActivity.this,SettingsActivity.class));break;
            case R.id.item_web_1:
                Uri uri = Uri.parse("http://blog.example/s/article-1.html");
              startActivity(new Intent(Intent.ACTION_VIEW,uri));
                break;
            case R.id.item_web_2:
                Uri uri1 = Uri.parse("http://blog.example/s/article-2.html");
                startActivity(new Intent(Intent.ACTION_VIEW,uri1));
                break;
        }
        // Every menu case breaks out of the switch to here after starting its activity or browser
        // intent.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
